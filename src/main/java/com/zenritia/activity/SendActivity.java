/*
 * Receives a page URL and any selected text through its launch intent and turns one of three
 * sources into text for ZenriTiaActivity. Clipboard and selected text are handled at once on tap.
 * Main contents instead sends a network request, and its reply arrives later as a SuccessEvent or
 * ErrorEvent. Only events tagged SEND_A003 with type MERCURY are acted on. Loading is shown before
 * that request and hidden on either reply.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader;
import com.zenritia.model.MercuryModel;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.DLog;
import com.zenritia.util.Utils;

/**
 * Share-target screen. It offers three ways to send text to ZenriTiaActivity: the main contents
 * extracted from the URL, the clipboard, or the selected text. Every path that succeeds starts
 * ZenriTiaActivity and then finishes this screen.
 */
public class SendActivity extends BaseActivityNoHeader {

    @BindView(R.id.btnMainContents)
    TextView btnMainContents;

    @BindView(R.id.btnClipboard)
    TextView btnClipboard;

    @BindView(R.id.btnSelectedText)
    TextView btnSelectedText;

    @BindView(R.id.btnCancel)
    TextView btnCancel;

    /**
     * Starts empty, but initData replaces it with the intent extra, which is null when the extra
     * was never put, so later checks go through Utils.isEmpty rather than length.
     */
    private String mUrl = "";

    private String mTextSelected = "";

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * The two extra keys must match the ones initData reads back.
     */
    public static Intent createIntent(Context context, String url, String textSelected) {
        Intent intent = new Intent(context, SendActivity.class);
        intent.putExtra("key_url", url);
        intent.putExtra("key_text_selected", textSelected);
        return intent;
    }

    /**
     * The layout must be set before ButterKnife.bind so the bound views exist, and initData comes
     * last.
     */
    public void initView() {
        setContentView(R.layout.activity_send);
        ButterKnife.bind(this);
        initData();
    }

    public void initView(View view) {

    }

    /**
     * getStringExtra returns null for a missing key, so either field can become null here.
     */
    public void initData() {
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("key_url");
            mTextSelected = getIntent().getStringExtra("key_text_selected");
        }
        DLog.d(TAG, "mUrl=" + mUrl + " - mTextSelected=" + mTextSelected);
    }

    /**
     * The only lifecycle hook that does work. It builds the screen and reads the intent once per
     * creation.
     */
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
     * The payload is unboxed to int, so it must be an Integer. It is passed to the same showToast
     * form that takes string resource ids elsewhere in this class.
     */
    @Override
    public void onErrorEvent(ErrorEvent event) {
        if (event.getScreen() == BaseEvent.Screen.SEND_A003) {
            switch (event.getEventType()) {
                case MERCURY:
                    hideLoading();
                    Utils.showToast(this, (int) event.getData());
                    break;
            }
        }
    }

    /**
     * On a usable reply the content becomes plain text, is opened in ZenriTiaActivity and this
     * screen closes. Null or empty content leaves the screen open with an error toast.
     */
    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.SEND_A003) {
            switch (event.getEventType()) {
                case MERCURY:
                    hideLoading();
                    MercuryModel mercuryModel = (MercuryModel) event.getModel();
                    if (mercuryModel != null && !Utils.isEmpty(mercuryModel.getContent())) {
                        String data = mercuryModel.getContent();
                        // Removes every tag before fromHtml sees the text. For example "<p>Hi
                        // <b>there</b></p>" becomes "Hi there". A lone "<" with no closing ">" is
                        // kept.
                        data = data.replaceAll("<[^>]+>", "");
                        data = Utils.fromHtml(data);

                        openZenriTia(data);
                        // Finishing after starting the next screen removes this one from the back
                        // stack, so back from ZenriTiaActivity does not return here.
                        finish();
                    } else {
                        Utils.showToast(this, R.string.error_mercury_cannot_read);
                    }
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }

    private void openZenriTia(String data) {
        startActivity(ZenriTiaActivity.createIntent(this, data));
    }

    /**
     * An empty or missing URL only shows an error. When isNetwork is false this method does
     * nothing more. Otherwise the result arrives through onSuccessEvent or onErrorEvent.
     */
    @OnClick(R.id.btnMainContents)
    public void onClickMainContents() {
        if (Utils.isEmpty(mUrl)) {
            Utils.showToast(this, R.string.error_mercury_cannot_read);
        } else if (isNetwork()) {
            showLoading();
            mApplication.getDalApiImpl().sendMainContent(BaseEvent.Screen.SEND_A003, mUrl);
        }
    }

    @OnClick(R.id.btnClipboard)
    public void onClickClipboard() {
        // Click handlers already run on the UI thread, so runOnUiThread executes the Runnable
        // immediately rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLog.d(TAG, "onClickClipboard");
                String mTextClipboard = Utils.getTextClipboard(SendActivity.this);
                if (Utils.isEmpty(mTextClipboard)) {
                    Utils.showToast(SendActivity.this, R.string.error_selected_text);
                } else {
                    // Unlike the selected-text path, clipboard text is not trimmed before tags are
                    // stripped.
                    mTextClipboard = mTextClipboard.replaceAll("<[^>]+>", "");
                    openZenriTia(mTextClipboard);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.btnSelectedText)
    public void onClickSelectedText() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DLog.d(TAG, "onClickSelectedText - mTextSelected=" + mTextSelected);
                if (Utils.isEmpty(mTextSelected)) {
                    Utils.showToast(SendActivity.this, R.string.error_selected_text);
                } else {
                    // Trimmed first, so text of only spaces passes the empty check but reaches
                    // ZenriTiaActivity as an empty string.
                    String data = mTextSelected.trim();
                    data = data.replaceAll("<[^>]+>", "");
                    openZenriTia(data);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Cancel goes through the same onBackPressed path as the back key.
        onBackPressed();
    }
}
