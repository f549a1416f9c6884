/*
 * Drives the bookmark form and checks what gets stored. save opens AddBookmarkActivity with the
 * given intent, fills the name and url, and taps the header's right text. The tests then read the
 * bookmarks back from Realm or from the main screen's list. The store starts with two default
 * bookmarks, and the counts of two rely on that.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.model.BookmarkModel;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AddBookmarkActivityTest extends AppTest {

    /**
     * Every stored bookmark, in Realm's order. The first entry is the first default.
     */
    private List<BookmarkModel> stored() {
        return Realm.getDefaultInstance().where(BookmarkModel.class).findAll();
    }

    private AddBookmarkActivity save(Intent intent, String name, String url) {
        AddBookmarkActivity activity = start(AddBookmarkActivity.class, intent);
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        ((EditText) activity.findViewById(R.id.etUrl)).setText(url);
        click(activity, R.id.tvHeaderRight);
        return activity;
    }

    @Test
    public void aSavedBookmarkIsListedOnMain() {
        String url = "http://www.yahoo.co.jp/news";
        // isFinishing shows that a valid save closes the form. The new row is then listed after
        // the two defaults.
        assertTrue(save(AddBookmarkActivity.createIntent(app(), url, "News"), "ニュース", url).isFinishing());
        assertEquals(Arrays.asList("ZenriTia", "Yahoo! JAPAN", "ニュース"),
                MainActivityTest.names(start(MainActivity.class, null)));
    }

    @Test
    public void savingAnExistingBookmarkChangesIt() {
        BookmarkModel first = Realm.getDefaultInstance().where(BookmarkModel.class).findFirst();
        // A form built from an existing model edits that record instead of adding one, so the
        // count stays at two and the first record takes the new name.
        save(AddBookmarkActivity.createIntent(app(), first), "Reader", first.getUrl());
        assertEquals(2, stored().size());
        assertEquals("Reader", stored().get(0).getName());
    }

    @Test
    public void anEmptyNameOrUrlIsRefused() {
        // An empty name keeps the form open and shows the failure toast. In the second call, an
        // empty url adds nothing either.
        assertFalse(save(AddBookmarkActivity.createIntent(app(), "http://www.yahoo.co.jp/a", ""), "", "http://www.yahoo.co.jp/a").isFinishing());
        assertEquals(string(R.string.msg_bookmark_fail_to_upload), toast());
        save(AddBookmarkActivity.createIntent(app(), "", ""), "A", "");
        assertEquals(2, stored().size());
    }
}
