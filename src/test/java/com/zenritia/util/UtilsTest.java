/*
 * Checks Utils helpers. A mail address needs a dotted domain, and a password needs at least five
 * characters: four fails, five passes. cutWordListJson returns the bracketed array from script
 * text, or an empty string when there is none. getHost keeps the scheme when the URL has one, and
 * checkLinkString leaves an https link as it is. The next bookmark key is 3 with the bookmarks the
 * default realm already holds, and 1 once they are all deleted.
 */
package com.zenritia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenritia.model.BookmarkModel;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void mailPasswordWordListUrlAndBookmarkKeyRules() {
        assertTrue(Utils.isValidMail("a@b.jp"));
        assertFalse(Utils.isValidMail("a@b"));
        assertFalse(Utils.checkLengthPassword("abcd"));
        assertTrue(Utils.checkLengthPassword("abcde"));
        assertEquals("[{\"w\":1}]", Utils.cutWordListJson("var words = [{\"w\":1}];"));
        assertEquals("", Utils.cutWordListJson("no words"));
        assertEquals("http://www.yahoo.co.jp", Utils.checkLinkString(Utils.getHost("http://www.yahoo.co.jp/news")));
        assertEquals("www.yahoo.co.jp", Utils.getHost("www.yahoo.co.jp/news"));
        assertEquals("https://a.jp", Utils.checkLinkString("https://a.jp"));

        Realm realm = Realm.getDefaultInstance();
        // The value 3 depends on bookmarks already present in the default realm before this test
        // runs.
        assertEquals(3, Utils.getNextKeyBookmarkModel(realm));
        realm.executeTransaction(r -> r.where(BookmarkModel.class).findAll().forEach(BookmarkModel::deleteFromRealm));
        assertEquals(1, Utils.getNextKeyBookmarkModel(realm));
    }
}
