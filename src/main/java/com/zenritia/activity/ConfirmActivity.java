/*
 * Screen that acts on the text currently on the clipboard, after stripping anything that looks
 * like an HTML tag. Read either posts the text to the DAL_READ screen through the event bus, when
 * that is the screen it was started for, or opens ZenriTiaActivity. Word List sends the text to
 * the word-list API and waits for a SuccessEvent or ErrorEvent tagged CONFIRM, then opens
 * WordListActivity or shows an error. Most paths end with onBackPressed so this screen closes
 * itself.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.DLog;
import com.zenritia.util.Utils;

public class ConfirmActivity extends BaseActivityNoHeader {

    /* Model */
    private BaseEvent.Screen screen;

    /**
     * Intent ConfirmActivity
     *
     * @param context page
     * @param screen  screen
     * @return intent
     */
    public static Intent createIntent(Context context, BaseEvent.Screen screen) {
        Intent intent = new Intent(context, ConfirmActivity.class);
        // The screen travels as a serializable extra and initData reads it back; when absent it
        // stays null and Read falls back to opening ZenriTiaActivity.
        intent.putExtra("key_screen", screen);
        return intent;
    }

    /**
     * Override on change language
     */
    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_confirm);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Create listener view
     *
     * @param view view
     */
    public void initView(View view) {

    }

    /**
     * Init data
     */
    public void initData() {
        if (getIntent() != null) {
            screen = (BaseEvent.Screen) getIntent().getSerializableExtra("key_screen");
        }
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

    @Override
    public void onIBackPressed() {

    }

    /**
     * Event bus utils receiver error handle
     *
     * @param event error
     */
    @Override
    public void onErrorEvent(ErrorEvent event) {
        // Only events tagged CONFIRM and of type WORD_LIST are handled, so replies meant for other
        // screens are ignored.
        if (event.getScreen() == BaseEvent.Screen.CONFIRM) {
            switch (event.getEventType()) {
                case WORD_LIST:
                    hideLoading();
                    Utils.showToast(this, R.string.error_msg_open_failed_wordlist);
                    onBackPressed();
                    break;
            }
        }
    }

    /**
     * Event bus utils receiver success handle
     *
     * @param event success
     */
    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.CONFIRM) {
            switch (event.getEventType()) {
                case WORD_LIST:
                    // The event's model is cast to String because the word-list reply carries the
                    // raw response text.
                    parserWordList((String) event.getModel());
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }

    /**
     * On click it word list
     */
    @OnClick(R.id.btnWordList)
    public void onClickWordList() {
        // runOnUiThread runs the block at once when already on the UI thread, as a click handler
        // is.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String mTextClipboard = Utils.getTextClipboard(ConfirmActivity.this);
                if (Utils.isEmpty(mTextClipboard)) {
                    Utils.showToast(ConfirmActivity.this, R.string.error_selected_text);
                    onBackPressed();
                } else {
                    // The regex removes every run from a less-than sign to the next greater-than
                    // sign, so "<b>word</b>" becomes "word".
                    mTextClipboard = mTextClipboard.replaceAll("<[^>]+>", "");
                    // Without a network nothing is sent and the screen stays open.
                    if (isNetwork()) {
                        showLoading();
                        // The CONFIRM tag makes the reply events come back to onSuccessEvent and
                        // onErrorEvent here; the user id and mother tongue come from shared
                        // preferences.
                        mApplication.getDalApiImpl().getWordList(BaseEvent.Screen.CONFIRM, mTextClipboard, mSharedPref.getUid(), "JAPANESE", mSharedPref.getSettingMotherTongue());
                    }
                }
            }
        });
    }

    /**
     * Events open get Dal Read
     *
     * @param data data get clip board text
     */
    private void openZenriTia(String data) {
        startActivity(ZenriTiaActivity.createIntent(this, data));
    }

    /**
     * Click open dal read
     */
    @OnClick(R.id.btnRead)
    public void onClickRead() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String mTextClipboard = Utils.getTextClipboard(ConfirmActivity.this);
                // Unlike Word List, an empty clipboard here only shows the toast and then falls
                // through to the onBackPressed below.
                if (Utils.isEmpty(mTextClipboard)) {
                    Utils.showToast(ConfirmActivity.this, R.string.error_selected_text);
                } else {
                    mTextClipboard = mTextClipboard.replaceAll("<[^>]+>", "");
                    // When started for DAL_READ, the text is handed back over the event bus as
                    // CALL_BACK_CONFIRM instead of opening a new screen.
                    if (screen == BaseEvent.Screen.DAL_READ) {
                        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.DAL_READ, BaseEvent.EventType.CALL_BACK_CONFIRM, mTextClipboard));
                    } else {
                        openZenriTia(mTextClipboard);
                    }
                }
                onBackPressed();
            }
        });
    }

    /**
     * Event cancel close dialog
     */
    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        onBackPressed();
    }

    /**
     * Parser word list
     *
     * @param data list string json
     */
    private void parserWordList(final String data) {
        // Wrapped in runOnUiThread so the toast and the activity start happen on the UI thread
        // whatever thread delivered the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLog.d(TAG, "data=" + data);
                // The cut-out JSON is what WordListActivity receives; an empty result is treated
                // as a failure and only shows the toast.
                String json = Utils.cutWordListJson(data);
                hideLoading();
                if (Utils.isEmpty(json)) {
                    Utils.showToast(ConfirmActivity.this, R.string.error_msg_open_failed_wordlist);
                } else {
                    DLog.d(TAG, "json=" + json.trim());
                    startActivity(WordListActivity.createIntent(ConfirmActivity.this, json));
                }
                // The screen closes in both cases, after the word list screen has been started or
                // the error shown.
                onBackPressed();
            }
        });
    }
}
