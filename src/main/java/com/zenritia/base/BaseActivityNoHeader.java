/*
 * Every screen extends this base, and the final Activity callbacks pass control to the abstract
 * onI… hooks. onCreate fills the application, preferences and Realm fields and registers on the
 * event bus before it calls onIOnCreate. onDestroy calls onIDestroy first and tears those down
 * after it. Results posted on the bus reach onSuccessEvent or onErrorEvent on the main thread.
 * Speech works through a list of (engine, text) pairs. callSpeak adds to the list, speakNext plays
 * its head, and the progress listener starts the next pair on the UI thread once the current one
 * ends, so only one utterance plays at a time across both engines.
 */
package com.zenritia.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.DalRealApplication;
import com.zenritia.activity.ConfirmActivity;
import com.zenritia.activity.ConfirmTTSActivity;
import com.zenritia.database.SharedPreferencesDB;
import com.zenritia.model.WordModel;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. It hands the Activity's callbacks to the onI… hooks, keeps the screen on the
 * event bus from create to destroy, and owns the loading dialog and the two speech engines.
 */
public abstract class BaseActivityNoHeader extends Activity {

    /**
     * Built from the runtime class, so each subclass gets its own name here.
     */
    protected final String TAG = getClass().getSimpleName();
    protected DalRealApplication mApplication;
    protected SharedPreferencesDB mSharedPref;
    /**
     * Opened in onCreate and closed in onDestroy, so it is usable only between those two calls.
     */
    protected Realm realm;
    /**
     * Set when the speech settings were opened; the next resume makes the engines again.
     */
    protected boolean isTTSSettingHasChanged = false;

    private ProgressDialog progressDialog;
    private TextToSpeech ttsWord, ttsMeaning;
    private ITTSListener ttsListener, ttsListener2;
    /**
     * isTTSReady is set only by the word engine's init callback, so the meaning engine's state
     * never affects checkTTSSupported. isSpeaking stays true from speakNext until onDone or
     * onError.
     */
    private boolean isTTSReady = false, isSpeaking = false;
    /**
     * Utterances waiting, spoken one after another across both engines. countQueue counts those
     * queued and not yet done.
     */
    private final List<Object[]> queueSpeak = new ArrayList<>();
    /**
     * countQueue goes up in callSpeak and down in onDone, never below zero. idUtterance grows on
     * each speak, so the ids run "speak0", "speak1" and so on.
     */
    private int countQueue = 0, idUtterance = 0;

    /**
     * Called last in onCreate, so the subclass can already use mApplication, mSharedPref, realm
     * and the event bus.
     */
    public abstract void onIOnCreate(Bundle savedInstanceState);

    public abstract void onIRestart();

    public abstract void onIStart();

    public abstract void onIResume();

    public abstract void onIPause();

    public abstract void onIStop();

    /**
     * Runs before unregistering, the dialog dismissal, the speech shutdown and the Realm close, so
     * the subclass can still use all of them here.
     */
    public abstract void onIDestroy();

    public abstract void onIActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Runs before super.onBackPressed, which finishes the screen by default.
     */
    public abstract void onIBackPressed();

    public abstract void onIUserLeaveHint();

    protected abstract void onChangeLanguage();

    /**
     * Reached through onEvent, which runs on the main thread, so the subclass may touch views.
     */
    public abstract void onErrorEvent(ErrorEvent event);

    public abstract void onSuccessEvent(SuccessEvent event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (DalRealApplication) getApplication();
        mSharedPref = mApplication.getSharedPref();
        realm = Realm.getDefaultInstance();
        // Needs the @Subscribe methods declared below. Registering before onIOnCreate lets
        // requests made in the subclass's create deliver their results here.
        mApplication.getEventBus().register(this);
        onIOnCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        onIRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        onIStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before initTTS, so the engines are rebuilt once per settings visit.
        // They are ready only after their asynchronous init, which can finish after onIResume.
        if (isTTSSettingHasChanged) {
            isTTSSettingHasChanged = false;
            initTTS();
        }
        onIResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onIPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onIStop();
    }

    @Override
    protected void onDestroy() {
        // The subclass hook comes first. Unregistering comes next so no event reaches a screen
        // being torn down. The Realm is closed last, after everything that might use it.
        onIDestroy();
        mApplication.getEventBus().unregister(this);
        hideLoading();
        shutdownTTS();
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onIActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        onIBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        onIUserLeaveHint();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuccessEvent event) {
        onSuccessEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        onErrorEvent(event);
    }

    public void showLoading() {
        // The dialog is built once and reused. With cancelable set to false, back or an outside
        // tap cannot close it; only hideLoading can.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        // dismiss keeps the object, so the next showLoading shows the same dialog. A call with no
        // dialog yet does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * True while a connection is up, else a toast and false.
     */
    public boolean isNetwork() {
        // getActiveNetworkInfo returns null when there is no network, and that case takes the
        // toast path.
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Utils.showToast(this, R.string.error_network);
        return false;
    }

    /**
     * Once after start or a return from the background, text on the clipboard opens ConfirmActivity
     * for this screen.
     */
    protected void checkOpenConfirm(BaseEvent.Screen screen) {
        // The flag is cleared before the clipboard is read, so an empty clipboard also uses up the
        // one chance.
        if (mApplication.isOpenConfirm()) {
            mApplication.setOpenConfirm(false);
            if (!Utils.isEmpty(Utils.getTextClipboard(this))) {
                startActivity(ConfirmActivity.createIntent(this, screen));
            }
        }
    }

    /**
     * Makes the speech engines: words in Japanese, meanings in the mother tongue.
     */
    public void initTTS() {
        // Shutting down first empties the queue and frees the old engines, so calling this again
        // replaces them.
        shutdownTTS();
        ttsWord = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // setLanguage returns LANG_AVAILABLE or a higher country level when Japanese is
                // usable, and a negative value when data is missing or the language is not
                // supported. Because init is asynchronous, checkTTSSupported right after initTTS
                // still sees false.
                isTTSReady = status == TextToSpeech.SUCCESS
                        && ttsWord.setLanguage(Locale.JAPANESE) >= TextToSpeech.LANG_AVAILABLE;
            }
        });
        ttsMeaning = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The meaning engine's setLanguage result is not checked, so a failure here
                    // leaves isTTSReady unchanged.
                    ttsMeaning.setLanguage(getLocaleMotherTongue());
                }
            }
        });
        // Each listener is told which engine it serves, so it picks ttsListener for words and
        // ttsListener2 for meanings.
        ttsWord.setOnUtteranceProgressListener(new SpeakProgressListener(true));
        ttsMeaning.setOnUtteranceProgressListener(new SpeakProgressListener(false));
    }

    private Locale getLocaleMotherTongue() {
        // The setting is matched, ignoring case, against each locale's English language name, so
        // the default "ENGLISH" matches "English". The first matching locale in the list wins.
        // With no match, English is used.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(mSharedPref.getSettingMotherTongue())) {
                return locale;
            }
        }
        return Locale.ENGLISH;
    }

    public void setTTSListener(ITTSListener ttsListener) {
        this.ttsListener = ttsListener;
    }

    public void setTtsListener2(ITTSListener ttsListener2) {
        this.ttsListener2 = ttsListener2;
    }

    public void initAudioManager() {
        // The volume keys on this screen then change the media stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * True once the engines are ready with Japanese; otherwise opens ConfirmTTSActivity for the screen.
     */
    public boolean checkTTSSupported(BaseEvent.Screen screen) {
        // ttsWord is null before the first initTTS, and isTTSReady is false until its init
        // succeeds with Japanese.
        if (ttsWord != null && isTTSReady) {
            return true;
        }
        startActivity(ConfirmTTSActivity.createIntent(this, screen));
        return false;
    }

    /**
     * Asks the engine to check its voice data; the result comes to onActivityResult with request 1505.
     */
    public void startInstallTTS() {
        // The subclass's onIActivityResult must look for request code 1505 to see the result.
        startActivityForResult(new Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 1505);
    }

    public void callSpeakWord(String word) {
        callSpeak(ttsWord, word);
    }

    public void callSpeakMeaning(String meaning) {
        callSpeak(ttsMeaning, meaning);
    }

    /**
     * The word is queued first, so the meaning plays only after the word's onDone.
     */
    public void callSpeakWordModel(WordModel wordModel) {
        callSpeakWord(wordModel.getWord());
        callSpeakMeaning(wordModel.getMeaning());
    }

    private void callSpeak(TextToSpeech tts, String text) {
        // A null engine (before initTTS) or empty text is dropped without being queued or counted.
        if (tts != null && !Utils.isEmpty(text)) {
            queueSpeak.add(new Object[]{tts, text});
            countQueue++;
            // While something is playing, the new pair waits until onDone calls speakNext.
            if (!isSpeaking) {
                speakNext();
            }
        }
    }

    private void speakNext() {
        if (!queueSpeak.isEmpty()) {
            // Pairs are taken from the head, so they play in the order they were queued.
            // QUEUE_FLUSH drops anything the engine itself still holds, since this list keeps the
            // order.
            Object[] next = queueSpeak.remove(0);
            isSpeaking = true;
            ((TextToSpeech) next[0]).speak((String) next[1], TextToSpeech.QUEUE_FLUSH, null, "speak" + idUtterance++);
        }
    }

    public void stopTTS() {
        queueSpeak.clear();
        countQueue = 0;
        isSpeaking = false;
        // The engines are always made and shut down together, so checking ttsWord covers
        // ttsMeaning too.
        if (ttsWord != null) {
            ttsWord.stop();
            ttsMeaning.stop();
        }
    }

    private void shutdownTTS() {
        stopTTS();
        if (ttsWord != null) {
            ttsWord.shutdown();
            ttsMeaning.shutdown();
        }
        // The fields keep their shut-down engines, so only this flag stops checkTTSSupported from
        // passing until a new init succeeds.
        isTTSReady = false;
    }

    /**
     * Hands an engine's progress to its listener on the UI thread, and speaks the next utterance once
     * one is done.
     */
    private class SpeakProgressListener extends UtteranceProgressListener {
        private final boolean isWord;

        SpeakProgressListener(boolean isWord) {
            this.isWord = isWord;
        }

        /**
         * The listener is read at callback time, so a listener set after initTTS still gets the
         * events.
         */
        private ITTSListener listener() {
            return isWord ? ttsListener : ttsListener2;
        }

        @Override
        public void onStart(final String utteranceId) {
            // UtteranceProgressListener calls arrive on a background thread. Posting to the UI
            // thread keeps the queue fields and the listener calls on one thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener() != null) listener().onTTSStart(utteranceId);
                }
            });
        }

        @Override
        public void onDone(final String utteranceId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Example: callSpeakWordModel queues word and meaning, so countQueue is 2 and
                    // the word plays. The word's onDone lowers the count to 1, starts the meaning
                    // and sends onComplete(1) to ttsListener. The meaning's onDone lowers it to 0
                    // and sends onComplete(0) to ttsListener2. onComplete therefore comes after
                    // speakNext and counts the utterance that just started.
                    isSpeaking = false;
                    countQueue = Math.max(0, countQueue - 1);
                    if (listener() != null) listener().onTTSDone(utteranceId);
                    speakNext();
                    if (listener() != null) listener().onComplete(countQueue);
                }
            });
        }

        @Override
        public void onError(final String utteranceId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag lets the next callSpeak start playing again.
                    isSpeaking = false;
                    if (listener() != null) listener().onTTSError(utteranceId);
                }
            });
        }
    }
}
