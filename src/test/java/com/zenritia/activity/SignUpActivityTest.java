/*
 * Tests sign up end to end against the mock server. The mail is checked as new, the account is
 * made, and the user is logged in. The stored uid then hides the main screen's sign-up link. The
 * requests go out one after another, so the queued answers line up with checkIsNewUser,
 * mobileSignup and mobileLogin. fill opens a fresh screen for each case, and refused waits for a
 * toast because the answers arrive on another thread.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class SignUpActivityTest extends AppTest {

    private SignUpActivity fill(String mail, String password, String retype, String name) {
        SignUpActivity activity = start(SignUpActivity.class, SignUpActivity.createIntent(app()));
        ((EditText) activity.findViewById(R.id.etMail)).setText(mail);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etRetypePassword)).setText(retype);
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        return activity;
    }

    private void sent(String path, String body) throws Exception {
        RecordedRequest request = request();
        // With the mock server as the proxy, the request line holds the full url.
        assertEquals("POST http://www.reader.example/reader/" + path + " HTTP/1.1", request.getRequestLine());
        assertEquals(body, request.getBody().readUtf8());
    }

    private void refused(int message, String... fields) throws Exception {
        click(fill(fields[0], fields[1], fields[2], fields[3]), R.id.btnSignUp);
        await(() -> string(message).equals(toast()));
    }

    @Test
    public void signUpChecksTheMailSignsUpLogsInAndTellsMain() throws Exception {
        // Answers are queued in call order. An empty 200 passes the mail check, '{}' passes the
        // sign up, and the last answer carries the uid for login.
        answer(200, "");
        answer(200, "{}");
        answer(200, "{\"uid\":\"u1\",\"name\":\"Taro\",\"email\":\"a@b.jp\"}");
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvSignUp).getVisibility());
        // The trailing space in both passwords is trimmed before sending, as the bodies below
        // show.
        SignUpActivity activity = fill("a@b.jp", "secret ", "secret ", "Tarou");
        ((Spinner) activity.findViewById(R.id.spLevel)).setSelection(1);
        idle();
        click(activity, R.id.btnSignUp);
        await(activity::isFinishing);
        sent("checkIsNewUser.ajax", "idMail=a%40b.jp");
        sent("mobileSignup.ajax", "EMAIL=a%40b.jp&PASSWORD=secret&NAME=Tarou&studyLang=JAPANESE&langNative=ENGLISH&WORDLEVEL=N4");
        sent("mobileLogin.ajax", "EMAIL=a%40b.jp&PASSWORD=secret&studyLang=JAPANESE");
        assertEquals("u1", app().getSharedPref().getUid());
        // The main screen that is already open hides the link once the uid is stored, and a newly
        // started one begins with it hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tvSignUp).getVisibility());
        main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        assertEquals(View.GONE, main.findViewById(R.id.tvSignUp).getVisibility());
    }

    @Test
    public void badFieldsShowTheirToastAndSendNothingFurther() throws Exception {
        // Only the malformed mail is refused without a request. Each later case first passes the
        // mail check, so one answer is queued for each of them.
        refused(R.string.error_msg_check_mail, "a@b", "secret", "secret", "Tarou");
        answer(200, "");
        // abcd and Taro are exactly 4 characters, and the checks require more than 4.
        refused(R.string.error_msg_longer_than_4_characters_password, "a@b.jp", "abcd", "abcd", "Tarou");
        answer(200, "");
        refused(R.string.error_msg_password_does_not_match, "a@b.jp", "secret", "secreT", "Tarou");
        answer(200, "");
        refused(R.string.error_msg_longer_than_4_characters_name, "a@b.jp", "secret", "secret", "Taro");
        // The pause lets any late request be counted: three mail checks in all, and nothing beyond
        // them.
        Thread.sleep(200);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void aRegisteredMailOrAFailedSignUpShowsTheToast() throws Exception {
        // A 409 on the mail check means the mail is already used. After a 200 on the check, a 500
        // on sign up gives the general failure toast.
        answer(409, "");
        refused(R.string.msg_signup_fail_idMail_alreadyUsed, "a@b.jp", "secret", "secret", "Tarou");
        answer(200, "");
        answer(500, "");
        refused(R.string.msg_signup_fail, "a@b.jp", "secret", "secret", "Tarou");
    }
}
