/*
 * Tests the word list screen built from a JSON array. It covers which rows each segment and the
 * search show, the count in the title, sorting through SortActivity, and the star, known and
 * meaning updates sent to the server. rows lays out the list and returns its names followed by the
 * title, and shows waits until that matches an expected value. sent cuts the fixed base url off
 * the next request.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.google.gson.Gson;
import com.zenritia.AppTest;
import com.zenritia.model.WordModel;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

public class WordListActivityTest extends AppTest {

    /**
     * Five words: c and b have know 0, e has 1, a has 3 and d has 99. Only e is starred, and only
     * c has a meaning and a part of speech.
     */
    private static final String WORDS = "[{\"word\":\"c\",\"meaning\":\"C\",\"know\":\"0\",\"pos\":\"noun\"},"
            + "{\"word\":\"a\",\"know\":\"3\"},{\"word\":\"e\",\"know\":\"1\",\"bookmark\":true},"
            + "{\"word\":\"b\",\"know\":\"0\"},{\"word\":\"d\",\"know\":\"99\"}]";
    private WordListActivity list;

    private void open() throws Exception {
        list = start(WordListActivity.class, WordListActivity.createIntent(app(), WORDS));
        // The opening segment shows c, e and b out of five, leaving out a and d with know 3 and
        // 99.
        shows("c e b 3 / 5");
    }

    /** The names of the rows laid out, then the count in the title. */
    private String rows() {
        int spec = MeasureSpec.EXACTLY;
        // Tall enough in these tests for all five rows to be created as children and read.
        list.rvList.measure(MeasureSpec.makeMeasureSpec(480, spec), MeasureSpec.makeMeasureSpec(1600, spec));
        list.rvList.layout(0, 0, 480, 1600);
        String rows = "";
        for (int i = 0; i < list.rvList.getChildCount(); i++) {
            rows += ((TextView) list.rvList.getChildAt(i).findViewById(R.id.tvName)).getText() + " ";
        }
        return rows + list.toolbar_title.getText();
    }

    private void shows(String rows) throws Exception {
        try {
            // await runs first. On timeout, assertEquals reports the expected and actual text
            // instead of a bare 'timed out'.
            await(() -> rows.equals(rows()));
        } catch (AssertionError e) {
            assertEquals(rows, rows());
        }
    }

    private View row(int i, int id) {
        rows();
        return list.rvList.getChildAt(i).findViewById(id);
    }

    /** The endpoint and form of the next request. */
    private String sent() throws InterruptedException {
        RecordedRequest request = request();
        return request.getRequestLine().split(" ")[1].substring(33) + " " + request.getBody().readUtf8();
    }

    private String modes() {
        // Visibilities as numbers: 0 is VISIBLE and 8 is GONE.
        return list.getLayoutHeader().getVisibility() + " " + list.llSegment.getVisibility() + " " + list.tvCancel.getVisibility();
    }

    @Test
    public void segmentsAndSearchNarrowTheRowsAndCountThem() throws Exception {
        open();
        list.etSearch.setText("e");
        shows("e 1 / 5");
        list.didClearText();
        shows("c e b 3 / 5");
        click(list, R.id.etSearch);
        // Tapping search hides the header and segments and shows Cancel. Cancel restores them and
        // hides itself.
        assertEquals("8 8 0", modes());
        click(list.tvCancel);
        assertEquals("0 0 8", modes());

        // The third row, b, is tapped here, and the Select segment at the end then lists only b.
        click(row(2, R.id.llWordList));
        click(list, R.id.llAll);
        // All lists every word in the array's order, with a count of 5.
        shows("c a e b d 5 / 5");
        list.etSearch.setText("d");
        shows("d 1 / 5");
        list.etSearch.setText("");
        shows("c a e b d 5 / 5");
        click(list, R.id.ivHeaderRight);
        Intent last = nextStarted();
        assertEquals(WordActivity.class.getName() + " d",
                last.getComponent().getClassName() + " " + ((WordModel) last.getSerializableExtra("key_word_model")).getWord());
        // Star lists only the bookmarked word, e.
        click(list, R.id.llStar);
        shows("e 1 / 5");
        click(list, R.id.llSelect);
        shows("b 1 / 5");
    }

    @Test
    public void starAndKnownGoThroughTheServer() throws Exception {
        // The uid stored here is sent as UID in each request.
        app().getSharedPref().setUid("7");
        open();
        answer(200, "");
        click(row(0, R.id.ivFavorite));
        // c is not starred at first, so the tap adds a bookmark. The form carries the word and its
        // part of speech.
        assertEquals("mobileAddToBookmark.ajax UID=7&studyLang=JAPANESE&word=c&strPOS=noun", sent());
        // The star's selection and the known icon change only after the answer arrives, hence the
        // waits.
        await(() -> row(0, R.id.ivFavorite).isSelected());
        answer(200, "");
        click(row(0, R.id.ivStatus));
        assertTrue(sent().startsWith("mobileSetWordKnown.ajax "));
        await(() -> shadowOf(((ImageView) row(0, R.id.ivStatus)).getDrawable()).getCreatedFromResId() == R.drawable.ic_known);

        // With failing answers, the removal and unknown requests are still sent and their toasts
        // shown. The star stays selected, as checked at the end.
        answer(500, "");
        click(row(0, R.id.ivFavorite));
        assertTrue(sent().startsWith("mobileDeleteFromBookmark.ajax "));
        await(() -> string(R.string.error_msg_bookmark_api_fail).equals(toast()));
        answer(500, "");
        click(row(0, R.id.ivStatus));
        assertTrue(sent().startsWith("mobileSetWordUnknown.ajax "));
        await(() -> string(R.string.error_msg_word_unknown_api_fail).equals(toast()));
        assertTrue(row(0, R.id.ivFavorite).isSelected());
    }

    @Test
    public void sortChosenInSortActivityReordersTheRows() throws Exception {
        open();
        click(list, R.id.ivFooterSort);
        // The intent the list started is run as a real SortActivity, so its choice reaches the
        // list. Descending gives e c b, and default restores the opening order.
        click(start(SortActivity.class, nextStarted()), R.id.btnSortDesc);
        shows("e c b 3 / 5");
        click(list, R.id.ivFooterSort);
        click(start(SortActivity.class, nextStarted()), R.id.btnSortDefault);
        shows("c e b 3 / 5");
    }

    @Test
    public void savedMeaningAndPronounceReachTheServerAndTheRow() throws Exception {
        open();
        click(list, R.id.llAll);
        list.etSearch.setText("c");
        shows("c 1 / 5");
        click(row(0, R.id.ivOpen));
        Intent intent = nextStarted();
        Gson gson = new Gson(); // a copy, as the parcel would give
        // The extra is replaced with an equal but separate object, so the word screen does not
        // share the list's row object.
        intent.putExtra("key_word_model", gson.fromJson(gson.toJson(intent.getSerializableExtra("key_word_model")), WordModel.class));
        WordActivity word = start(WordActivity.class, intent);
        assertEquals("C", word.etMeaning.getText().toString());
        word.etMeaning.setText("sea");
        word.etPronounce.setText("shi");
        answer(200, "");
        click(word, R.id.tvHeaderRight);
        // UID is empty because no uid is stored in this test. meaning and pronounce are the edited
        // texts.
        assertEquals("mobileUpdateWordMeaning.ajax UID=&studyLang=JAPANESE&dispMeaningLang=ENGLISH&word=c&meaning=sea"
                + "&pronounce=shi&strPOS=noun", sent());
        await(word::isFinishing);
        // After the save, the row name shows the pronounce in brackets after the word, and the
        // meaning line shows the new meaning.
        shows("c [shi] 1 / 5");
        assertEquals("sea", ((TextView) row(0, R.id.tvMean)).getText().toString());

        // The same intent opens the screen again, and a 500 on save gives the update-failure
        // toast.
        answer(500, "");
        word = start(WordActivity.class, intent);
        click(word, R.id.tvHeaderRight);
        await(() -> string(R.string.error_msg_update_meaning_fail).equals(toast()));
    }
}
