/*
 * Asks the user how to get text-to-speech working and reports the choice to whichever screen
 * opened it. createIntent stores that screen's tag, and initData reads it back into screen. The
 * install and settings buttons post a SuccessEvent carrying the tag through the application event
 * bus before closing. Listeners match on the tag, so only the screen named in the intent acts on
 * the callback; cancel just goes back without posting.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;

/**
 * Shown when TTS is not supported. Install and setting are reported back to the calling screen.
 */
public class ConfirmTTSActivity extends BaseActivityNoHeader {

    /* Model */
    private BaseEvent.Screen screen;

    /**
     * Intent ConfirmTTSActivity
     *
     * @param context page
     * @param screen  screen to report back to
     * @return intent
     */
    public static Intent createIntent(Context context, BaseEvent.Screen screen) {
        Intent intent = new Intent(context, ConfirmTTSActivity.class);
        // Key shared with initData; changing it on one side leaves screen null.
        intent.putExtra("key_screen", screen);
        return intent;
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_confirm_tts);
        // Binding needs the layout set first, since every button is looked up in it.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Init data
     */
    public void initData() {
        if (getIntent() != null) {
            // getSerializableExtra gives null when the extra is absent, so screen stays null and
            // the callbacks carry no screen.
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
     * Install TTS data, done by the calling screen
     */
    @OnClick(R.id.btnInstall)
    public void onClickInstall() {
        mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_BACK_TTS, null));
        finish();
    }

    /**
     * Open the system TTS settings
     */
    @OnClick(R.id.btnSetting)
    public void onClickSetting() {
        // The event goes out before the settings screen is started, with a null model like the
        // install callback.
        mApplication.getEventBus().post(new SuccessEvent(screen, BaseEvent.EventType.CALL_BACK_TTS_SETTING, null));
        startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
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
