/*
 * Runs a listener's callApi on a background thread and hands its result to finishApi on the UI
 * thread. The constructor stores the context, listener and data, then calls initAsyncTask right
 * away on the creating thread. With a null listener, no callback runs and the result is null.
 */
package com.zenritia.asyntask;

import android.content.Context;
import android.os.AsyncTask;

public class AsyncTask_Api extends AsyncTask<Long, Void, Object> {
    private int apiType = 0;

    private Context m_context = null;
    private Object m_apiData = null;
    AsyncTask_ApiListener m_interface = null;
    private final String TAG = getClass().getName();

    public AsyncTask_Api(Context context, AsyncTask_ApiListener i, Object apiData) {
        init(context, i, apiData);
        if (m_interface != null) m_interface.initAsyncTask();
    }

    void init(Context context, AsyncTask_ApiListener i, Object apiData) {
        m_context = context;
        m_interface = i;
        m_apiData = apiData;
    }

    @Override
    protected Object doInBackground(Long... params) {
        return m_interface == null ? null : m_interface.callApi(apiType, m_apiData);
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs on the UI thread with whatever callApi returned.
        if (m_interface != null) m_interface.finishApi(apiType, result);
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
