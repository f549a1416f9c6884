/*
 * Declares the login, account, word and bookmark endpoints of a web backend as a Retrofit service
 * interface, so a Retrofit instance can generate an implementation that builds each request from
 * the method's annotations. Every endpoint except sendMainContent is a form-encoded POST whose
 * @Field parameters become the request body, and every method takes the Content-Type header value
 * from its caller. A method only returns a Call, and nothing is sent until the caller executes or
 * enqueues it. Login, sign-up and main-content replies are converted into model objects, while
 * every other reply comes back as a raw ResponseBody for the caller to parse.
 */
package com.zenritia.network;

import com.zenritia.model.MercuryModel;
import com.zenritia.network.models.LoginModel;
import com.zenritia.network.models.SignUpModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DalApi {

    //login
    @POST("mobileLogin.ajax")
    @FormUrlEncoded
    Call<LoginModel> login(@Header("Content-Type") String content_type,
                           @Field("EMAIL") String email,
                           @Field("PASSWORD") String password,
                           @Field("studyLang") String studyLang);

    //IsNewUser
    @POST("checkIsNewUser.ajax")
    @FormUrlEncoded
    Call<ResponseBody> isNewUser(@Header("Content-Type") String content_type,
                                 @Field("idMail") String idMail);

    //Sign Up
    @POST("mobileSignup.ajax")
    @FormUrlEncoded
    Call<SignUpModel> signUp(@Header("Content-Type") String content_type,
                             @Field("EMAIL") String email,
                             @Field("PASSWORD") String password,
                             @Field("NAME") String name,
                             @Field("studyLang") String studyLang,
                             @Field("langNative") String langNative,
                             @Field("WORDLEVEL") String wordLevel);

    //Change Password
    @POST("resetpassword")
    @FormUrlEncoded
    Call<ResponseBody> changePassword(@Header("Content-Type") String content_type,
                                      @Field("EMAIL") String email,
                                      @Field("settingpassword") String password,
                                      @Field("settingnewpassword") String newPassword);

    //Get Main Content
    @GET("{fullUrl}")
    Call<MercuryModel> sendMainContent(@Header("Content-Type") String content_type,
                                       @Path(value = "fullUrl", encoded = true) String fullUrl,
                                       @Query("url") String url,
                                       @Header("x-api-key") String apiKey);

    //Dal Read Text
    @POST("ZenriTiaText")
    @FormUrlEncoded
    Call<ResponseBody> zenriTiaText(@Header("Cookie") String cookie,
                                   @Header("Content-Type") String content_type,
                                   @Field("comment") String comment,
                                   @Field("UID") String UID,
                                   @Field("studyLang") String studyLang,
                                   @Field("langDisplay") String langDisplay);

    //Word List
    @POST("ZenriTiaTextForMobile")
    @FormUrlEncoded
    Call<ResponseBody> getWordList(@Header("Content-Type") String content_type,
                                   @Field("comment") String comment,
                                   @Field("UID") String UID,
                                   @Field("studyLang") String studyLang,
                                   @Field("langDisplay") String langDisplay);

    //bookmarkAdd
    @POST("mobileAddToBookmark.ajax")
    @FormUrlEncoded
    Call<ResponseBody> bookmarkAdd(@Header("Content-Type") String content_type,
                                   @Field("UID") String UID,
                                   @Field("studyLang") String studyLang,
                                   @Field("word") String word,
                                   @Field("strPOS") String strPOS);

    //bookmarkDel
    @POST("mobileDeleteFromBookmark.ajax")
    @FormUrlEncoded
    Call<ResponseBody> bookmarkDel(@Header("Content-Type") String content_type,
                                   @Field("UID") String UID,
                                   @Field("studyLang") String studyLang,
                                   @Field("word") String word,
                                   @Field("strPOS") String strPOS);

    //wordUnknown
    @POST("mobileSetWordUnknown.ajax")
    @FormUrlEncoded
    Call<ResponseBody> wordUnknown(@Header("Content-Type") String content_type,
                                   @Field("UID") String UID,
                                   @Field("studyLang") String studyLang,
                                   @Field("word") String word,
                                   @Field("strPOS") String strPOS);

    //wordKnown
    @POST("mobileSetWordKnown.ajax")
    @FormUrlEncoded
    Call<ResponseBody> wordKnown(@Header("Content-Type") String content_type,
                                 @Field("UID") String UID,
                                 @Field("studyLang") String studyLang,
                                 @Field("word") String word,
                                 @Field("strPOS") String strPOS);

    //logOut
    @POST("mobileLogout.ajax")
    @FormUrlEncoded
    Call<ResponseBody> logout(@Header("Content-Type") String content_type,
                              @Field("UID") String UID,
                              @Field("EMAIL") String EMAIL);

    //getHanajInfo
    @POST("getHanajInfo.ajax")
    @FormUrlEncoded
    Call<ResponseBody> getHanajInfo(@Header("Content-Type") String content_type,
                                    @Field("UID") String UID,
                                    @Field("studyLang") String studyLang,
                                    @Field("dispMeaningLang") String dispMeaningLang,
                                    @Field("strWords") String strWords);

    //updateWordMeaning
    @POST("mobileUpdateWordMeaning.ajax")
    @FormUrlEncoded
    Call<ResponseBody> updateWordMeaning(@Header("Content-Type") String content_type,
                                         @Field("UID") String UID,
                                         @Field("studyLang") String studyLang,
                                         @Field("dispMeaningLang") String dispMeaningLang,
                                         @Field("word") String word,
                                         @Field("meaning") String meaning,
                                         @Field("pronounce") String pronounce,
                                         @Field("strPOS") String strPOS);

    //pointReadingReduce
    @POST("point_reading_reduce.ajax")
    @FormUrlEncoded
    Call<ResponseBody> pointReadingReduce(@Header("Content-Type") String content_type,
                                                          @Field("UID") String UID,
                                         @Field("EMAIL") String EMAIL);
}
