/*
 * Lets the user correct the pronounce and meaning of one word and saves them through the server
 * before handing the word back to the word list. The word model arrives in the intent and fills
 * the fields. The save icon captures the edited text and starts updateWordMeaning tagged with the
 * WORD screen. The answer comes back as an event: on failure a toast is shown and the screen stays
 * open. On success the captured values are written into the model, which is posted to WORD_LIST,
 * and the screen closes.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityTextLeft;
import com.zenritia.model.WordModel;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.Utils;

/**
 * Edits the pronounce and meaning of one word. A saved word goes back to the word list as
 * CALL_BACK_WORD.
 */
public class WordActivity extends BaseActivityTextLeft {

    /* View */
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.etPronounce)
    EditText etPronounce;
    @BindView(R.id.etMeaning)
    EditText etMeaning;

    /* Model */
    private WordModel wordModel;

    /* Variable */
    private String mPronounce = "";
    /**
     * Holds the text as it was when save was tapped; the success handler copies these, not the
     * current field contents, into the model.
     */
    private String mMeaning = "";

    /**
     * Intent WordActivity
     *
     * @param context   page
     * @param wordModel word model
     * @param isFlag    not used
     * @return intent
     */
    public static Intent createIntent(Context context, WordModel wordModel, boolean isFlag) {
        Intent intent = new Intent(context, WordActivity.class);
        // Only the word model is stored; isFlag has no effect. The key must match the one initData
        // reads.
        intent.putExtra("key_word_model", wordModel);
        return intent;
    }

    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    /**
     * Save the meaning and pronounce
     *
     * @param view view
     */
    @Override
    protected void onClickIcRight(View view) {
        // Without a network nothing is captured or sent.
        if (isNetwork()) {
            mPronounce = etPronounce.getText().toString();
            mMeaning = etMeaning.getText().toString();
            // The spinner stays up until one of the event handlers below hides it for
            // UPDATE_WORD_MEANING.
            showLoading();
            mApplication.getDalApiImpl().updateWordMeaning(BaseEvent.Screen.WORD, mSharedPref.getUid(), "JAPANESE", mSharedPref.getSettingMotherTongue(), wordModel.getWord(), mMeaning, mPronounce, wordModel.getAllPosCurrentWord());
        }
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_word);
        ButterKnife.bind(this);
        showTwoImage(R.mipmap.ic_back, R.string.word_btn_save);
        showTitle(R.string.word_title);
        initData();
    }

    /**
     * Init data
     */
    public void initData() {
        if (getIntent() != null) {
            wordModel = (WordModel) getIntent().getSerializableExtra("key_word_model");
        }
        // No null check follows the intent read, so the intent must carry the word model.
        tvWord.setText(wordModel.getWord());
        etPronounce.setText(wordModel.getPronounce());
        etMeaning.setText(wordModel.getMeaning());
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
        // Events for other screens, and other event types on this screen, are ignored.
        if (event.getScreen() == BaseEvent.Screen.WORD) {
            switch (event.getEventType()) {
                case UPDATE_WORD_MEANING:
                    hideLoading();
                    Utils.showToast(this, R.string.error_msg_update_meaning_fail);
                    break;
            }
        }
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.WORD) {
            switch (event.getEventType()) {
                case UPDATE_WORD_MEANING:
                    hideLoading();
                    wordModel.setMeaning(mMeaning);
                    wordModel.setPronounce(mPronounce);
                    // The model now holds the saved values and goes to the word list as the
                    // event's payload.
                    mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.WORD_LIST, BaseEvent.EventType.CALL_BACK_WORD, wordModel));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }
}
