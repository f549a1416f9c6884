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

/**
 * Speak choice for the word list. The chosen repeat count goes back as CALL_BACK_SPEAK.
 */
public class SpeakActivity extends BaseActivityNoHeader {

    /**
     * Intent SpeakActivity
     *
     * @param context page
     * @return intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SpeakActivity.class);
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_speak);
        ButterKnife.bind(this);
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

    @Override
    public void onErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {

    }

    @Override
    public void onIUserLeaveHint() {

    }

    /**
     * Send the repeat count in the view's tag to the word list and close
     *
     * @param v clicked view
     */
    @OnClick({R.id.btnSpeakOff, R.id.btnSpeak1, R.id.btnSpeak2, R.id.btnSpeak3})
    public void onClickSpeak(View v) {
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.WORD_LIST, BaseEvent.EventType.CALL_BACK_SPEAK, Integer.parseInt((String) v.getTag())));
        finish();
    }

    /**
     * Event cancel close dialog
     */
    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        onBackPressed();
    }
}
