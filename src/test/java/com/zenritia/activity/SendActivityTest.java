/*
 * Tests the send screen's three ways of getting text for the reader. The first asks the parser
 * service for the page's main contents. The second takes the clipboard, and the third the
 * selection passed in the intent. The mock server acts as the HTTP proxy, so the parser request is
 * seen with its full url, and empty input must be refused with a toast before any request.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.util.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SendActivityTest extends AppTest {

    private SendActivity open(String url, String selected) {
        return start(SendActivity.class, SendActivity.createIntent(app(), url, selected));
    }

    @Test
    public void mainContentsAsksTheParserAndOpensThePlainText() throws Exception {
        // The parser's JSON content field is HTML, and the reader must receive it as plain text.
        answer(200, "{\"title\":\"t\",\"url\":\"u\",\"content\":\"<p>本文</p>\"}");
        SendActivity activity = open("http://a.example/p?q=1", "");
        click(activity, R.id.btnMainContents);
        String line = request().getRequestLine();
        assertTrue(line, line.startsWith("GET " + Constant.MERCURY_URL + "?url=http%3A%2F%2Fa.example%2Fp%3Fq%3D1 "));
        await(activity::isFinishing);
        Intent reader = nextStarted();
        assertEquals(ZenriTiaActivity.class.getName(), reader.getComponent().getClassName());
        // trim is needed because converting a paragraph from HTML can leave line breaks around the
        // text.
        assertEquals("本文", reader.getStringExtra("key_text").trim());
    }

    @Test
    public void aParserErrorOrEmptyContentShowsTheToast() throws Exception {
        // Two answers are queued in order: the first click meets the 502 and the second the empty
        // content. Both give the same toast.
        answer(502, "");
        answer(200, "{\"content\":\"\"}");
        SendActivity activity = open("http://a.example/", "");
        for (int shown = 1; shown <= 2; shown++) {
            click(activity, R.id.btnMainContents);
            // Copied into an effectively final local so the lambda can use it. await then waits
            // until exactly that many toasts have been shown.
            int count = shown;
            await(() -> ShadowToast.shownToastCount() == count);
            assertEquals(string(R.string.error_mercury_cannot_read), toast());
        }
        assertNull(nextStarted());
    }

    @Test
    public void clipboardAndSelectionOpenTheReaderWithoutTags() {
        clip("<b>猫</b>");
        // Both clipboard and selection lose their tags, and the selection's surrounding spaces are
        // trimmed as well.
        SendActivity activity = open("", " <i>犬</i> ");
        click(activity, R.id.btnClipboard);
        assertTrue(activity.isFinishing());
        assertEquals("猫", nextStarted().getStringExtra("key_text"));
        // A fresh screen is needed because the clipboard tap finished the first one.
        click(open("", " <i>犬</i> "), R.id.btnSelectedText);
        assertEquals("犬", nextStarted().getStringExtra("key_text"));
    }

    @Test
    public void emptyUrlClipboardAndSelectionShowTheirToasts() {
        clip("");
        SendActivity activity = open("", "");
        click(activity, R.id.btnMainContents);
        assertEquals(string(R.string.error_mercury_cannot_read), toast());
        click(activity, R.id.btnClipboard);
        assertEquals(string(R.string.error_selected_text), toast());
        click(activity, R.id.btnSelectedText);
        assertEquals(string(R.string.error_selected_text), toast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(nextStarted());
        // An empty url is refused before any request is made, so the server sees none.
        assertEquals(0, server.getRequestCount());
    }
}
