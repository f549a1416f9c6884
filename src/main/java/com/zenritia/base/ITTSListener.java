package com.zenritia.base;

/**
 * Callbacks of one speech engine, on the UI thread. onComplete gets how many utterances are still queued.
 */
public interface ITTSListener {
    void onTTSStart(String utteranceId);

    void onTTSDone(String utteranceId);

    void onTTSError(String utteranceId);

    void onComplete(int size);
}
