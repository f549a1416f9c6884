/*
 * Callbacks AsyncTask_Api invokes at creation, on its worker thread, and with the result.
 */
package com.zenritia.asyntask;

public interface AsyncTask_ApiListener
{
    public void initAsyncTask();
    public Object callApi(int apiType, Object apiData);
    public void finishApi(int apiType, Object apiResult);
}
