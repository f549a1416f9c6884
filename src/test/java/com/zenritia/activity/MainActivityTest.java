/*
 * Tests the main screen's bookmark list, its header buttons, and the clipboard check it makes on
 * return. The static helpers rows and names lay out the RecyclerView at a fixed size and read each
 * row's name, and AddBookmarkActivityTest reuses names. Calling app().onCreate() again re-runs the
 * application start, so the tests can check what survives it.
 */
package com.zenritia.activity;

import static android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.network.events.BaseEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    private MainActivity main() {
        return start(MainActivity.class, null);
    }

    static RecyclerView rows(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvBookmark);
        // Nothing else sizes the list here, so it is measured and laid out at 480 by 800 pixels.
        // Only rows that fit in that area become children.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /**
     * Names of the rows laid out, top to bottom. Rows below the 800-pixel height would be missing
     * from the result.
     */
    static List<String> names(MainActivity activity) {
        RecyclerView rv = rows(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    private String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theDefaultBookmarksAreSeededOnce() {
        assertEquals(Arrays.asList("ZenriTia", "Yahoo! JAPAN"), names(main()));
        // Running the application start a second time must not add the defaults again, so the list
        // still has two rows.
        app().onCreate();
        assertEquals(Arrays.asList("ZenriTia", "Yahoo! JAPAN"), names(main()));
    }

    @Test
    public void aRowOpensItsPageALongPressEditsOrDeletesIt() {
        MainActivity activity = main();
        // Tapping the second row loads its url in the screen's WebView.
        click(rows(activity).getChildAt(1));
        assertEquals("http://www.yahoo.co.jp", shadowOf((WebView) activity.findViewById(R.id.wvContent)).getLastLoadedUrl());

        // This same row view is long-pressed again further down. The long press shows its edit and
        // delete icons.
        View row = rows(activity).getChildAt(0);
        row.performLongClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivEdit).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivDelete).getVisibility());
        click(row.findViewById(R.id.ivEdit));
        Intent edit = nextStarted();
        assertEquals(AddBookmarkActivity.class.getName(), started(edit));
        assertEquals("http://www.reader.example/reader/mobile_home", edit.getStringExtra("key_bookmark_url"));

        row.performLongClick();
        click(row.findViewById(R.id.ivDelete));
        // Deleting removes the row at once. After the application start runs again, the deleted
        // default stays gone instead of being seeded again.
        assertEquals(Arrays.asList("Yahoo! JAPAN"), names(activity));
        app().onCreate();
        assertEquals(Arrays.asList("Yahoo! JAPAN"), names(main()));
    }

    @Test
    public void theHeaderBookmarksOrSendsThePageAndSignUpOpens() {
        MainActivity activity = main();
        // The left header icon bookmarks the page loaded here, so the add screen receives this
        // url.
        activity.loadUrl("http://www.yahoo.co.jp/news");
        click(activity, R.id.ivHeaderLeft);
        Intent add = nextStarted();
        assertEquals(AddBookmarkActivity.class.getName(), started(add));
        assertEquals("http://www.yahoo.co.jp/news", add.getStringExtra("key_bookmark_url"));

        click(activity, R.id.ivHeaderRight);
        // The right header icon evaluates script in the WebView. The test feeds the callback a
        // JSON string value, and SendActivity receives the text with the quotes stripped, together
        // with the page url.
        shadowOf((WebView) activity.findViewById(R.id.wvContent)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"選んだ\"");
        Intent send = nextStarted();
        assertEquals(SendActivity.class.getName(), started(send));
        assertEquals("http://www.yahoo.co.jp/news", send.getStringExtra("key_url"));
        assertEquals("選んだ", send.getStringExtra("key_text_selected"));

        click(activity, R.id.tvSignUp);
        assertEquals(SignUpActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void comingBackWithTextOnTheClipboardOpensTheConfirmScreen() {
        clip("花");
        main();
        Intent confirm = nextStarted();
        assertEquals(ConfirmActivity.class.getName(), started(confirm));
        assertEquals(BaseEvent.Screen.MAIN, confirm.getSerializableExtra("key_screen"));
        // A second start with the same clip starts nothing, so the clipboard is not checked again
        // on a plain return.
        main();
        assertNull(nextStarted());

        // After onTrimMemory with TRIM_MEMORY_UI_HIDDEN, which the system sends when the app's UI
        // goes to the background, the next return checks the clipboard again.
        app().onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        main();
        assertEquals(ConfirmActivity.class.getName(), started(nextStarted()));

        // With the clip emptied, even a trim followed by a return starts nothing.
        clip("");
        app().onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        main();
        assertNull(nextStarted());
    }
}
