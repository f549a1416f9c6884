/*
 * Shows a server-processed reading of one text and opens the word list for it. The text comes in
 * the intent, and initData sends it at once through zenriTiaText tagged with DAL_READ; the
 * returned HTML string is loaded into the web view. The list icon asks getWordList for the same
 * text, and a usable answer opens WordListActivity while this screen stays open. Server answers
 * and callbacks from other screens all arrive through onSuccessEvent and onErrorEvent, filtered on
 * the DAL_READ tag. Two of those callbacks resend the text so the page is rebuilt.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.Utils;

/**
 * Reader screen. It sends the text to zenriTiaText and shows the returned HTML; the list icon
 * opens the word list of the same text.
 */
public class ZenriTiaActivity extends BaseActivity {

    /* View */
    @BindView(R.id.wvContent)
    WebView wvContent;

    /* Variable */
    private String text = "";

    /**
     * Intent ZenriTiaActivity
     *
     * @param context page
     * @param text    text to read
     * @return intent
     */
    public static Intent createIntent(Context context, String text) {
        Intent intent = new Intent(context, ZenriTiaActivity.class);
        // Read back under the same key in initData.
        intent.putExtra("key_text", text);
        return intent;
    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    /**
     * Open word list of the text
     *
     * @param view view
     */
    @Override
    protected void onClickIcRight(View view) {
        if (isNetwork()) {
            showLoading();
            // The reply arrives as a WORD_LIST event handled below.
            mApplication.getDalApiImpl().getWordList(BaseEvent.Screen.DAL_READ, text, mSharedPref.getUid(), "JAPANESE", mSharedPref.getSettingMotherTongue());
        }
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_zenri_tia);
        ButterKnife.bind(this);
        showTwoImage(R.drawable.ic_back, R.drawable.ic_list);
        showTitle(R.string.app_name);
        initData();
    }

    /**
     * Init data
     */
    public void initData() {
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is missing, which replaces the empty
            // default.
            text = getIntent().getStringExtra("key_text");
        }
        // Unlike the list icon, this first request runs without a network check.
        sendText();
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
        // Runs on every resume with DAL_READ, the same tag the event handlers below filter on.
        checkOpenConfirm(BaseEvent.Screen.DAL_READ);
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

    @Override
    public void onErrorEvent(ErrorEvent event) {
        if (event.getScreen() == BaseEvent.Screen.DAL_READ) {
            switch (event.getEventType()) {
                case DAL_READ_TEXT:
                    hideLoading();
                    Utils.showToast(this, R.string.error_msg_read_failed);
                    break;
                case WORD_LIST:
                    // Each failure clears the spinner started by sendText or by the list icon.
                    hideLoading();
                    Utils.showToast(this, R.string.error_msg_open_failed_wordlist);
                    break;
            }
        }
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.DAL_READ) {
            switch (event.getEventType()) {
                case DAL_READ_TEXT:
                    hideLoading();
                    // The model is the HTML string; with a null base URL the WebView uses
                    // about:blank as the page's base.
                    wvContent.loadDataWithBaseURL(null, (String) event.getModel(), "text/html", "UTF-8", null);
                    break;
                case WORD_LIST:
                    // The spinner is hidden inside parserWordList.
                    parserWordList((String) event.getModel());
                    break;
                // New text chosen through ConfirmActivity replaces the current one.
                case CALL_BACK_CONFIRM:
                    // Assigning before sendText matters, since sendText reads this field.
                    text = (String) event.getModel();
                    sendText();
                    break;
                // Reloads so changes made in the word list show.
                case CALL_BACK_WORD_LIST:
                    sendText();
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }

    /**
     * Send the text to be read
     */
    private void sendText() {
        showLoading();
        mApplication.getDalApiImpl().zenriTiaText(BaseEvent.Screen.DAL_READ, text, mSharedPref.getUid(), "JAPANESE", mSharedPref.getSettingMotherTongue());
    }

    /**
     * Parser word list, this screen stays open
     *
     * @param data list string json
     */
    private void parserWordList(String data) {
        // Hidden first so that both branches below leave no spinner.
        hideLoading();
        String json = Utils.cutWordListJson(data);
        // An empty result from Utils.cutWordListJson counts as failure and shows the same toast as
        // a failed request.
        if (Utils.isEmpty(json)) {
            Utils.showToast(this, R.string.error_msg_open_failed_wordlist);
        } else {
            startActivity(WordListActivity.createIntent(this, json));
        }
    }
}
