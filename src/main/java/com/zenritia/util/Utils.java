package com.zenritia.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.model.BookmarkModel;

import io.realm.Realm;

public class Utils {

    /**
     * Check string is null or empty
     *
     * @param str string
     * @return true when null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Show a short toast
     *
     * @param context context
     * @param resId   string resource
     */
    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hide the soft keyboard of the view's window
     *
     * @param context context
     * @param view    view holding the keyboard
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Get text of the primary clip
     *
     * @param context context
     * @return clipboard text, "" when none
     */
    public static String getTextClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Check mail address form
     *
     * @param mail mail
     * @return true when valid
     */
    public static boolean isValidMail(String mail) {
        return !isEmpty(mail) && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    /**
     * Check text is longer than 4 characters
     *
     * @param str password or name
     * @return true when longer than 4
     */
    public static boolean checkLengthPassword(String str) {
        return str != null && str.length() > 4;
    }

    /**
     * Get host of url, e.g. "http://www.yahoo.co.jp/news" gives "www.yahoo.co.jp"
     *
     * @param url url, with or without scheme
     * @return host, "" when none
     */
    public static String getHost(String url) {
        if (isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        if (isEmpty(host)) {
            host = Uri.parse("http://" + url).getHost();
        }
        return host == null ? "" : host;
    }

    /**
     * Add "http://" to a link without scheme
     *
     * @param link host or url
     * @return link with scheme, "" when empty
     */
    public static String checkLinkString(String link) {
        if (isEmpty(link)) {
            return "";
        }
        String lower = link.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            return link;
        }
        return "http://" + link;
    }

    /**
     * Get bundled icon of the default bookmarks
     *
     * @param url url of bookmark
     * @return drawable id, -1 when none
     */
    public static int getIconDefault(String url) {
        String host = getHost(url);
        if (host.equalsIgnoreCase("www.reader.example")) {
            return R.drawable.ic_bookmark_reader;
        } else if (host.equalsIgnoreCase("www.yahoo.co.jp")) {
            return R.drawable.ic_bookmark_yahoo;
        }
        return -1;
    }

    /**
     * Get next id of bookmark
     *
     * @param realm realm
     * @return max id + 1, 1 when none
     */
    public static int getNextKeyBookmarkModel(Realm realm) {
        Number max = realm.where(BookmarkModel.class).max("id");
        return max == null ? 1 : max.intValue() + 1;
    }

    /**
     * Cut the json array out of the word list body
     *
     * @param body response body
     * @return text from the first '[' to the last ']', "" when none
     */
    public static String cutWordListJson(String body) {
        if (isEmpty(body)) {
            return "";
        }
        int start = body.indexOf('[');
        int end = body.lastIndexOf(']');
        if (start < 0 || end < start) {
            return "";
        }
        return body.substring(start, end + 1);
    }

    /**
     * Convert html to plain text
     *
     * @param html html
     * @return plain text
     */
    public static String fromHtml(String html) {
        if (html == null) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
