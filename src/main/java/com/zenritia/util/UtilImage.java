/*
 * Loads a picture from a URL off the main thread and shows it in an ImageView, keeping a progress
 * bar visible until the attempt ends. showImage passes the URL to AsyncTask_Api as the task's
 * data. callApi then fetches and decodes it in the background, and finishApi sets the picture and
 * hides the bar on the main thread.
 */
package com.zenritia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zenritia.asyntask.AsyncTask_Api;
import com.zenritia.asyntask.AsyncTask_ApiListener;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UtilImage {

    private static final String TAG = "UtilImage";
    /**
     * Connect and read timeouts in milliseconds, ten seconds each.
     */
    private static final int TIMEOUT = 10000;

    /**
     * Load image of url into the view, progress bar shown while loading
     *
     * @param context     context
     * @param imageView   view to show image
     * @param progressBar loading bar
     * @param url         image url
     */
    public static void showImage(Context context, final ImageView imageView, final ProgressBar progressBar, String url) {
        progressBar.setVisibility(View.VISIBLE);
        // The task is run on the thread pool executor rather than AsyncTask's default serial
        // queue, so several images can load at the same time.
        new AsyncTask_Api(context, new AsyncTask_ApiListener() {
            @Override
            public void initAsyncTask() {
            }

            @Override
            public Object callApi(int apiType, Object apiData) {
                try {
                    // apiData is the url handed to AsyncTask_Api below. A malformed url throws
                    // here and ends in the catch.
                    URLConnection connection = new URL((String) apiData).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    InputStream in = connection.getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, and finishApi then
                        // leaves the view unchanged.
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // Any failure, network or decoding, is logged and turned into a null result,
                    // so finishApi still runs and hides the bar.
                    DLog.w(TAG, "showImage fail url=" + apiData, e);
                    return null;
                }
            }

            @Override
            public void finishApi(int apiType, Object apiResult) {
                if (apiResult != null) {
                    imageView.setImageBitmap((Bitmap) apiResult);
                }
                // Runs on success and on failure alike.
                progressBar.setVisibility(View.GONE);
            }
        }, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
