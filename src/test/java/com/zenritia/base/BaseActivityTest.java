/*
 * Tests BaseActivity through its subclasses and helpers. The header's right button is ignored
 * while disabled, and in MainActivity it evaluates a script that reads the web view's selection
 * once enabled. SignUpActivity hides that button. methodInvoke returns what the method it calls by
 * reflection returns. AsyncTask_Api calls the listener's init, runs callApi with the given data
 * off the main thread, and then hands its result to finishApi on the main thread.
 */
package com.zenritia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.activity.MainActivity;
import com.zenritia.activity.SignUpActivity;
import com.zenritia.asyntask.AsyncTask_Api;
import com.zenritia.asyntask.AsyncTask_ApiListener;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class BaseActivityTest extends AppTest {

    private void tap(View view) {
        // A real down-and-up touch sequence is sent instead of performClick, so the tap goes
        // through the view's touch handling; idle then runs the work it queued.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void theHeaderTakesRightTapsOnlyWhenEnabled() {
        MainActivity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        WebView web = main.findViewById(R.id.wvContent);
        main.setRightEnable(false);
        tap(main.findViewById(R.id.ivHeaderRight));
        // While the button is disabled, no script reaches the web view.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        main.setRightEnable(true);
        tap(main.findViewById(R.id.ivHeaderRight));
        assertEquals("window.getSelection().toString()", shadowOf(web).getLastEvaluatedJavascript());

        SignUpActivity back = start(SignUpActivity.class, SignUpActivity.createIntent(app()));
        assertEquals(View.INVISIBLE, back.findViewById(R.id.ivHeaderRight).getVisibility());
    }

    @Test
    public void methodInvokeAndTheApiTaskRunTheirCalls() throws Exception {
        StringBuilder sb = new StringBuilder("a");
        // StringBuilder.append returns the builder itself, so the same instance coming back shows
        // the invoked method's return value is passed on.
        assertSame(sb, BaseActivity.methodInvoke(sb, "append", new Class[]{String.class}, new Object[]{"x"}));
        assertEquals("ax", sb.toString());

        Thread main = Thread.currentThread();
        // A Vector is used because the callbacks add from both the worker thread and the main
        // thread.
        List<String> calls = new Vector<>();
        new AsyncTask_Api(app(), new AsyncTask_ApiListener() {
            public void initAsyncTask() {
                calls.add("init");
            }

            public Object callApi(int apiType, Object apiData) {
                // The suffix records the thread check, so "call dtrue" means the data "d" arrived
                // off the main thread.
                calls.add("call " + apiData + (Thread.currentThread() != main));
                return "r";
            }

            public void finishApi(int apiType, Object result) {
                calls.add("finish " + result + (Thread.currentThread() == main));
            }
        }, "d").execute();
        await(() -> calls.size() == 3);
        assertEquals(Arrays.asList("init", "call dtrue", "finish rtrue"), calls);
    }
}
