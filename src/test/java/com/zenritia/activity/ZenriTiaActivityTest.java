/*
 * Robolectric tests of ZenriTiaActivity against queued HTTP answers, each test queuing one answer
 * for every request it expects. Opening the activity sends the text to the ZenriTiaText endpoint
 * and loads the returned HTML into wvContent. The header's right button asks ZenriTiaTextForMobile
 * for a word list and opens it or shows a toast. Event-bus callbacks make the activity read again,
 * with either new text or its current text.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.network.events.BaseEvent.EventType;
import com.zenritia.network.events.BaseEvent.Screen;
import com.zenritia.network.events.SuccessEvent;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class ZenriTiaActivityTest extends AppTest {

    /**
     * HANA is the form field the request body must carry for the text that open passes, and its
     * trailing & makes it match only as a whole field followed by another.
     */
    private static final String HANA = "comment=%E8%8A%B1&";

    private ZenriTiaActivity open() {
        return start(ZenriTiaActivity.class, ZenriTiaActivity.createIntent(app(), "花"));
    }

    private String sent(String endpoint) throws Exception {
        RecordedRequest request = request();
        // The space after the endpoint keeps ZenriTiaText from matching a request to
        // ZenriTiaTextForMobile.
        assertTrue(request.getRequestLine().contains("/reader/" + endpoint + " "));
        return request.getBody().readUtf8();
    }

    @Test
    public void readsTheTextAndShowsTheHtml() throws Exception {
        answer(200, "<p>読み</p>");
        ZenriTiaActivity activity = open();
        String body = sent("ZenriTiaText");
        assertTrue(body, body.contains(HANA) && body.contains("studyLang=JAPANESE"));
        await(() -> {
            ShadowWebView.LoadDataWithBaseURL load = shadowOf(activity.wvContent).getLastLoadDataWithBaseURL();
            return load != null && "<p>読み</p>".equals(load.data);
        });
    }

    @Test
    public void wordListOpensTheCutJsonOrShowsTheToast() throws Exception {
        answer(200, "");
        // The answers serve, in order, the first read, a word list with script around its array,
        // and a body with no array.
        answer(200, "x=[{\"word\":\"花\"}];");
        answer(200, "none");
        ZenriTiaActivity activity = open();
        sent("ZenriTiaText");
        click(activity, R.id.ivHeaderRight);
        assertTrue(sent("ZenriTiaTextForMobile").contains(HANA));
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Only the array cut out of the second answer reaches the next activity, as key_data.
        assertEquals("[{\"word\":\"花\"}]", nextStarted().getStringExtra("key_data"));
        click(activity, R.id.ivHeaderRight);
        // The third answer, "none", has no array, so no list opens and the toast appears.
        await(() -> toast() != null);
        assertEquals(string(R.string.error_msg_open_failed_wordlist), toast());
    }

    @Test
    public void callbacksSendTheNewOrCurrentTextAndAFailedReadingShowsTheToast() throws Exception {
        answer(200, "");
        answer(200, "");
        answer(500, "");
        open();
        sent("ZenriTiaText");
        app().getEventBus().post(new SuccessEvent(Screen.DAL_READ, EventType.CALL_BACK_CONFIRM, "新しい"));
        // fresh is the comment field expected for the text posted in the confirm callback.
        String fresh = "comment=%E6%96%B0%E3%81%97%E3%81%84&";
        assertTrue(sent("ZenriTiaText").contains(fresh));
        app().getEventBus().post(new SuccessEvent(Screen.DAL_READ, EventType.CALL_BACK_WORD_LIST, null));
        // The word-list callback carries null and sends the text currently shown, which is now the
        // text from the confirm callback.
        assertTrue(sent("ZenriTiaText").contains(fresh));
        await(() -> toast() != null);
        // That third read gets the 500 answer, which shows the read-failed toast.
        assertEquals(string(R.string.error_msg_read_failed), toast());
    }
}
