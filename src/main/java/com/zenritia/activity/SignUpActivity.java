/*
 * Collects mail, password, retyped password, name and level, then registers and logs in the user.
 * This happens through a chain of requests whose replies come back as events tagged SIGN_UP. A
 * button tap first asks whether the mail is new. That success runs validation and the sign-up
 * request, and sign-up success sends a login with the same mail and password. Login success tells
 * the main screen through the event bus and leaves. Every error hides loading and shows a toast.
 * Meanwhile the four text fields share one watcher that toggles the button, and one focus listener
 * that scrolls the focused field into view.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.Constant;
import com.zenritia.util.Utils;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.svSignUp)
    ScrollView svSignUp;

    @BindView(R.id.etMail)
    EditText etMail;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etRetypePassword)
    EditText etRetypePassword;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.spLevel)
    Spinner spLevel;

    @BindView(R.id.btnSignUp)
    TextView btnSignUp;

    /**
     * The index into Constant.SIGN_UP_LEVELS and the spinner's starting position, so 3 must be
     * valid for both. The spinner's selection overwrites it.
     */
    private int currentIndex = 3;

    public static Intent createIntent(Context context) {
        return new Intent(context, SignUpActivity.class);
    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View view) {

    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Layout, binding and header come before initData because initData attaches listeners to the
     * bound views.
     */
    public void initView() {
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);

        showBackIcon();
        showTitle(R.string.sign_up_title);

        initData();
    }

    public void initView(View view) {

    }

    public void initData() {
        etMail.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etRetypePassword.addTextChangedListener(textWatcher);
        etName.addTextChangedListener(textWatcher);

        etMail.setOnFocusChangeListener(onFocusChangeListener);
        etPassword.setOnFocusChangeListener(onFocusChangeListener);
        etRetypePassword.setOnFocusChangeListener(onFocusChangeListener);
        etName.setOnFocusChangeListener(onFocusChangeListener);

        // The spinner position is stored as is, so the spinner's item order must match the order
        // of SIGN_UP_LEVELS.
        spLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Done on the name field calls checkSignUp directly, skipping the isNewUser request the
        // button makes. Other IME actions return false and keep their default handling.
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkSignUp();
                    handled = true;
                }
                return handled;
            }
        });

        // Puts the spinner on the default level so its display and currentIndex agree before the
        // user picks one.
        spLevel.setSelection(currentIndex);

        // Sets the button's state for the empty form, since the watcher only fires once text
        // changes.
        updateButtonSignUp();
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onIRestart() {

    }

    @Override
    public void onIStart() {

    }

    @Override
    public void onIResume() {

    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {

    }

    @Override
    public void onIDestroy() {

    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Hides the soft keyboard, passing etMail as the view handed to Utils.hideSoftKeyboard.
     */
    @Override
    public void onIBackPressed() {
        Utils.hideSoftKeyboard(SignUpActivity.this, etMail);
    }

    @Override
    public void onErrorEvent(ErrorEvent event) {
        if (event.getScreen() == BaseEvent.Screen.SIGN_UP) {
            switch (event.getEventType()) {
                case SIGN_UP:
                    hideLoading();
                    Utils.showToast(this, R.string.msg_signup_fail);
                    break;

                // Reached when the mail is already registered, so no sign-up request is sent.
                case ISNEWUSER:
                    hideLoading();
                    Utils.showToast(this, R.string.msg_signup_fail_idMail_alreadyUsed);
                    break;

                // Reached after the account was created but login failed. The screen still closes.
                case LOGIN:
                    hideLoading();
                    Utils.showToast(this, R.string.msg_login_fail);
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.SIGN_UP) {
            switch (event.getEventType()) {
                case SIGN_UP:
                    Utils.showToast(this, R.string.msg_signup_success);
                    // Loading stays shown through the login request and is hidden only when login
                    // replies.
                    login();
                    break;

                case ISNEWUSER:
                    // A new mail leads to validation and sign-up. Loading appears only if
                    // checkSignUp's checks pass.
                    checkSignUp();
                    break;

                case LOGIN:
                    hideLoading();
                    Utils.showToast(this, R.string.msg_login_success);
                    // Tells listeners for the MAIN screen that login happened. The model is null,
                    // so they get no user data through this event.
                    mApplication.getEventBus().post(
                            new SuccessEvent(BaseEvent.Screen.MAIN, BaseEvent.EventType.LOGIN, null));
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }

    @OnClick(R.id.btnSignUp)
    public void onSignUpClick() {
        isNewUser();
    }

    /**
     * The scroll runs 100 ms later on the ScrollView's queue, not at once. getTop is measured from
     * the field's parent, not from the scroll content's top.
     */
    private final void focusOnView(final View v) {
        svSignUp.postDelayed(new Runnable() {
            @Override
            public void run() {
                svSignUp.scrollTo(0, v.getTop());
            }
        }, 100);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonSignUp();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enabled when any one field has text. All empty leaves it disabled, and typing "a" in the
     * name enables it. Only the mail is trimmed here, so spaces alone in a password field count as
     * text.
     */
    private void updateButtonSignUp() {
        String mMail = etMail.getText().toString().trim();
        String mPass = etPassword.getText().toString();
        String mRetypePass = etRetypePassword.getText().toString();
        String mName = etName.getText().toString();

        btnSignUp.setEnabled(!Utils.isEmpty(mMail) || !Utils.isEmpty(mPass) || !Utils.isEmpty(mRetypePass) || !Utils.isEmpty(mName));
    }

    /**
     * hasFocus is not checked, so both gaining and losing focus schedule a scroll to that field.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focusOnView(v);
        }
    };

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. The name
     * uses checkLengthPassword, the same length rule as the password. Both passwords are trimmed
     * before comparing, so "abcd " and "abcd" match.
     */
    private void checkSignUp() {
        String mMail = etMail.getText().toString().trim();
        String mPassword = etPassword.getText().toString().trim();
        String mRetypePassword = etRetypePassword.getText().toString().trim();
        String mName = etName.getText().toString().trim();

        if (!Utils.isValidMail(mMail)) {
            Utils.showToast(this, R.string.error_msg_check_mail);
        } else if (!Utils.checkLengthPassword(mPassword)) {
            Utils.showToast(this, R.string.error_msg_longer_than_4_characters_password);
        } else if (!mPassword.equals(mRetypePassword)) {
            Utils.showToast(this, R.string.error_msg_password_does_not_match);
        } else if (!Utils.checkLengthPassword(mName)) {
            Utils.showToast(this, R.string.error_msg_longer_than_4_characters_name);
        } else {
            // Sends the trimmed fields with the fixed language "JAPANESE", the stored mother
            // tongue and the level string at currentIndex.
            showLoading();
            mApplication.getDalApiImpl().signUp(BaseEvent.Screen.SIGN_UP, mMail, mPassword,
                mName, "JAPANESE", mSharedPref.getSettingMotherTongue(),
                Constant.SIGN_UP_LEVELS[currentIndex]
            );
        }
    }

    /**
     * An invalid mail stops here before any network call. No loading is shown for this request.
     */
    private void isNewUser() {
        String idMail = etMail.getText().toString().trim();
        if (!Utils.isValidMail(idMail)) {
            Utils.showToast(this, R.string.error_msg_check_mail);
        } else {
            mApplication.getDalApiImpl().isNewUser(BaseEvent.Screen.SIGN_UP, idMail);
        }
    }

    /**
     * Rereads and trims the fields the same way checkSignUp did, so the login uses the credentials
     * just submitted for sign-up.
     */
    private void login() {
        String mMail = etMail.getText().toString().trim();
        String mPassword = etPassword.getText().toString().trim();

        mApplication.getDalApiImpl().login(BaseEvent.Screen.SIGN_UP, mMail, mPassword,
            "JAPANESE");
    }

}
