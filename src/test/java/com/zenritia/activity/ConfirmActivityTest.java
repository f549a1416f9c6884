/*
 * Checks the confirm screen's two buttons, with the clipboard as input. Word list posts the text,
 * then either opens the word list with only the JSON array cut from the answer or shows a toast.
 * Read either starts the reader, or, when opened from the reading screen, posts the text on the
 * app's event bus. The test subscribes itself to the bus to catch that event.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.SuccessEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class ConfirmActivityTest extends AppTest {

    private final List<SuccessEvent> events = new ArrayList<>();

    /**
     * EventBus calls this for each SuccessEvent posted while the test is registered. events keeps
     * them in order.
     */
    @Subscribe
    public void onEvent(SuccessEvent event) {
        events.add(event);
    }

    private ConfirmActivity open(BaseEvent.Screen screen) {
        return start(ConfirmActivity.class, ConfirmActivity.createIntent(app(), screen));
    }

    @Test
    public void wordListPostsTheClipboardAndOpensTheCutJson() throws Exception {
        clip("<b>花を見た</b>");
        // The answer wraps the array in script text, so the list must receive only the part from
        // the first '[' to the last ']'.
        answer(200, "var words = [{\"word\":\"花\",\"know\":\"0\"}];");
        ConfirmActivity activity = open(BaseEvent.Screen.MAIN);
        click(activity, R.id.btnWordList);
        // The form's comment field must hold the clipboard text, followed by another field.
        assertTrue(request().getBody().readUtf8().contains("comment=%E8%8A%B1%E3%82%92%E8%A6%8B%E3%81%9F&"));
        // The answer arrives on another thread, so await pumps the main looper until the screen
        // closes.
        await(activity::isFinishing);
        assertEquals("[{\"word\":\"花\",\"know\":\"0\"}]", nextStarted().getStringExtra("key_data"));
    }

    @Test
    public void anAnswerWithoutWordsOrAnErrorShowsTheToast() throws Exception {
        clip("花");
        // A body with no '[' gives no list. That counts as a failure, like the 500 answer below,
        // and the screen still closes.
        answer(200, "no words");
        ConfirmActivity activity = open(BaseEvent.Screen.MAIN);
        click(activity, R.id.btnWordList);
        await(activity::isFinishing);
        assertEquals(string(R.string.error_msg_open_failed_wordlist), toast());
        assertNull(nextStarted());

        answer(500, "");
        activity = open(BaseEvent.Screen.MAIN);
        click(activity, R.id.btnWordList);
        await(activity::isFinishing);
        assertEquals(string(R.string.error_msg_open_failed_wordlist), toast());
    }

    @Test
    public void readOpensTheReaderOrHandsTheTextToTheOpenOne() throws Exception {
        clip("<i>猫</i>");
        click(open(BaseEvent.Screen.MAIN), R.id.btnRead);
        Intent reader = nextStarted();
        assertEquals(ZenriTiaActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("猫", reader.getStringExtra("key_text"));

        // Registered only around this click, so events holds just what the DAL_READ case posts.
        // The finally block unregisters even if the click throws.
        app().getEventBus().register(this);
        try {
            click(open(BaseEvent.Screen.DAL_READ), R.id.btnRead);
        } finally {
            app().getEventBus().unregister(this);
        }
        // From DAL_READ no new screen starts. The tag-free text arrives instead as the model of a
        // CALL_BACK_CONFIRM event.
        assertNull(nextStarted());
        assertEquals(BaseEvent.EventType.CALL_BACK_CONFIRM, events.get(0).getEventType());
        assertEquals("猫", events.get(0).getModel());
    }

    @Test
    public void anEmptyClipboardShowsTheToast() {
        // An empty clip gives the selected-text error and starts nothing.
        clip("");
        click(open(BaseEvent.Screen.MAIN), R.id.btnRead);
        assertEquals(string(R.string.error_selected_text), toast());
        assertNull(nextStarted());
    }
}
