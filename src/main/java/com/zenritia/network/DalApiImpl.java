/*
 * Each request method builds a DalApi call from the application and hands it to enqueue with the
 * calling screen and an event type. The callback posts exactly one event per call: a SuccessEvent
 * holding the body, with a ResponseBody read into a String, or an ErrorEvent. Subscribers such as
 * BaseActivityNoHeader tell results apart by screen and type. The login UID is written to the
 * shared preferences before its event is posted. Page-parser errors always carry one string
 * resource instead of the code or message.
 */
package com.zenritia.network;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.DalRealApplication;
import com.zenritia.network.events.BaseEvent.EventType;
import com.zenritia.network.events.BaseEvent.Screen;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.network.models.LoginModel;
import com.zenritia.util.Constant;
import com.zenritia.util.DLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls DalApi and posts each answer on the application's EventBus: a SuccessEvent with the model (a
 * body is read as a String), or an ErrorEvent for a non-2xx answer or a failed call.
 */
public class DalApiImpl {

    private static final String TAG = "DalApiImpl";
    /**
     * Content type sent with every form request; the page-parser call sends JSON instead.
     */
    private static final String FORM = "application/x-www-form-urlencoded";
    private final DalRealApplication mApplication;

    public DalApiImpl(DalRealApplication application) {
        this.mApplication = application;
    }

    /**
     * A success stores the UID, the one getUid reads.
     */
    public void login(Screen screen, String mail, String password, String studyLang) {
        enqueue(mApplication.getDalApi().login(FORM, mail, password, studyLang), screen, EventType.LOGIN);
    }

    /**
     * A success only for a mail not yet registered.
     */
    public void isNewUser(Screen screen, String mail) {
        // The server side decides what counts as registered; here both outcomes go through enqueue
        // like any other call.
        enqueue(mApplication.getDalApi().isNewUser(FORM, mail), screen, EventType.ISNEWUSER);
    }

    public void signUp(Screen screen, String mail, String password, String name, String studyLang,
                       String langNative, String wordLevel) {
        enqueue(mApplication.getDalApi().signUp(FORM, mail, password, name, studyLang, langNative, wordLevel),
                screen, EventType.SIGN_UP);
    }

    public void getWordList(Screen screen, String text, String uid, String studyLang, String langDisplay) {
        enqueue(mApplication.getDalApi().getWordList(FORM, text, uid, studyLang, langDisplay), screen, EventType.WORD_LIST);
    }

    public void zenriTiaText(Screen screen, String text, String uid, String studyLang, String langDisplay) {
        enqueue(mApplication.getDalApi().zenriTiaText(null, FORM, text, uid, studyLang, langDisplay),
                screen, EventType.DAL_READ_TEXT);
    }

    /**
     * The page parser's answer; its error carries the string resource to show.
     */
    public void sendMainContent(Screen screen, String url) {
        // The parser's address and key come from Constant and are passed with the page's url.
        enqueue(mApplication.getDalApi().sendMainContent("application/json", Constant.MERCURY_URL, url,
                Constant.MERCURY_API_KEY), screen, EventType.MERCURY);
    }

    public void bookmarkAdd(Screen screen, String uid, String studyLang, String word, String strPOS) {
        enqueue(mApplication.getDalApi().bookmarkAdd(FORM, uid, studyLang, word, strPOS), screen, EventType.BOOKMARK_ADD);
    }

    public void bookmarkDel(Screen screen, String uid, String studyLang, String word, String strPOS) {
        enqueue(mApplication.getDalApi().bookmarkDel(FORM, uid, studyLang, word, strPOS), screen, EventType.BOOKMARK_DEL);
    }

    public void wordUnknown(Screen screen, String uid, String studyLang, String word, String strPOS) {
        enqueue(mApplication.getDalApi().wordUnknown(FORM, uid, studyLang, word, strPOS), screen, EventType.WORD_UNKNOWN);
    }

    public void wordKnown(Screen screen, String uid, String studyLang, String word, String strPOS) {
        enqueue(mApplication.getDalApi().wordKnown(FORM, uid, studyLang, word, strPOS), screen, EventType.WORD_KNOWN);
    }

    public void updateWordMeaning(Screen screen, String uid, String studyLang, String dispMeaningLang, String word,
                                  String meaning, String pronounce, String strPOS) {
        enqueue(mApplication.getDalApi().updateWordMeaning(FORM, uid, studyLang, dispMeaningLang, word, meaning,
                pronounce, strPOS), screen, EventType.UPDATE_WORD_MEANING);
    }

    /**
     * Generic over the body type, so one callback serves calls that return models, raw bodies or
     * anything else.
     */
    private <M> void enqueue(Call<M> call, final Screen screen, final EventType type) {
        call.enqueue(new Callback<M>() {
            @Override
            public void onResponse(Call<M> call, Response<M> response) {
                // A non-2xx answer posts its status code, for example 404 as an Integer, except
                // for MERCURY, where postError swaps it for a string resource.
                if (!response.isSuccessful()) {
                    postError(screen, type, response.code());
                    return;
                }
                // An empty 2xx body, for example a 204, gives null, and null is posted as the
                // model.
                Object model = response.body();
                try {
                    if (model instanceof ResponseBody) {
                        // string() reads the whole body into memory and closes it. A read error
                        // goes to the failure path.
                        model = ((ResponseBody) model).string();
                    }
                } catch (IOException e) {
                    // Reuses onFailure, so a read error posts the exception message like a failed
                    // call.
                    onFailure(call, e);
                    return;
                }
                if (model instanceof LoginModel) {
                    // Stored before posting, so a subscriber that handles the LOGIN success can
                    // already read getUid.
                    mApplication.getSharedPref().setUid(((LoginModel) model).getUid());
                }
                mApplication.getEventBus().post(new SuccessEvent(screen, type, model));
            }

            @Override
            public void onFailure(Call<M> call, Throwable t) {
                DLog.w(TAG, type + " failed", t);
                // The message may be null, in which case the ErrorEvent carries null.
                postError(screen, type, t.getMessage());
            }
        });
    }

    private void postError(Screen screen, EventType type, Object data) {
        // For MERCURY the data is replaced by the string resource whatever the failure was. Other
        // types keep the status code or message.
        mApplication.getEventBus().post(new ErrorEvent(screen, type,
                type == EventType.MERCURY ? R.string.error_mercury_cannot_read : data));
    }
}
