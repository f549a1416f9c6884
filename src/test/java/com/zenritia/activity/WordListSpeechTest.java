/*
 * Robolectric tests of how WordListActivity reads its words aloud with two TextToSpeech engines,
 * one for words and one for meanings. They cover reading the whole list through SpeakActivity,
 * repeating a single row, and the path taken when Japanese speech is not available. open starts
 * the list from three words and hands the word engine a successful init. row forces a layout so
 * that row views exist, lit reports which row is highlighted, and next steps the main looper until
 * one more utterance has been spoken.
 */
package com.zenritia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.AppTest;
import com.zenritia.adapter.WordListAdapter;
import com.zenritia.model.WordModel;
import com.zenritia.network.events.BaseEvent;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

/**
 * ShadowTextToSpeech plays each utterance on the main looper (start, then done) and the list reads on
 * for ever, so while it reads these tests step the looper one task at a time instead of idling it.
 */
public class WordListSpeechTest extends AppTest {

    private WordListActivity list;
    /**
     * Shadows of the activity's two engines, taken again by each open call.
     */
    private ShadowTextToSpeech word, meaning;

    private void open(boolean japanese) throws Exception {
        if (japanese) ShadowTextToSpeech.addLanguageAvailability(Locale.JAPANESE);
        // The middle word has no "meaning" key, so reading it speaks the word alone, as the "w1
        // w1" expected in the first test shows.
        list = start(WordListActivity.class, WordListActivity.createIntent(app(), "[{\"word\":\"w0\",\"meaning\":\"m0\","
                + "\"know\":\"0\"},{\"word\":\"w1\",\"know\":\"0\"},{\"word\":\"w2\",\"meaning\":\"m2\",\"know\":\"0\"}]"));
        // The adapter is set after start returns, so the test waits for it before it touches rows
        // or engines.
        await(() -> list.rvList.getAdapter() != null);
        // The engines are read by the activity's field names ttsWord and ttsMeaning, so renaming
        // those fields breaks these tests at runtime, not at compile time.
        word = shadowOf((TextToSpeech) ReflectionHelpers.getField(list, "ttsWord"));
        meaning = shadowOf((TextToSpeech) ReflectionHelpers.getField(list, "ttsMeaning"));
        // Only the word engine gets the init callback, and it is given by hand as SUCCESS.
        word.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * The view is measured and laid out at a fixed 480 by 1600 on every call, so the RecyclerView
     * creates and binds its children in a test with no real layout pass. i indexes the laid-out
     * children, not the adapter.
     */
    private View row(int i, int id) {
        int spec = MeasureSpec.EXACTLY;
        list.rvList.measure(MeasureSpec.makeMeasureSpec(480, spec), MeasureSpec.makeMeasureSpec(1600, spec));
        list.rvList.layout(0, 0, 480, 1600);
        return list.rvList.getChildAt(i).findViewById(id);
    }

    /** The row list reading highlights, or -1. */
    private int lit() {
        // A row counts as highlighted when its model's speak value is 2, and the first such row
        // wins.
        List<WordModel> models = ((WordListAdapter) list.rvList.getAdapter()).getWordModels();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getSpeak() == 2) return i;
        }
        return -1;
    }

    private int spoken() {
        // The total grows by one for each utterance on either engine, which is how next detects
        // progress.
        return word.getSpokenTextList().size() + meaning.getSpokenTextList().size();
    }

    /** Plays until the next utterance is spoken, and returns it. */
    private String next() {
        int words = word.getSpokenTextList().size(), all = spoken();
        // Looper tasks are run one at a time until the total changes, and the test fails after 100
        // tasks with no new utterance.
        for (int i = 0; spoken() == all; i++) {
            assertTrue("nothing more spoken", i < 100);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The utterance comes from the word engine if its list grew, and otherwise from the
        // meaning engine.
        return (word.getSpokenTextList().size() > words ? word : meaning).getLastSpokenText();
    }

    @Test
    public void speakTwiceReadsEveryRowTwiceAndTheHighlightFollows() throws Exception {
        open(true);
        click(list, R.id.ivFooterSpeak);
        // The footer icon starts SpeakActivity, and its second button starts the reading, whose
        // first word is spoken before any looper step, so said starts with it.
        start(SpeakActivity.class, nextStarted()).findViewById(R.id.btnSpeak2).performClick();
        String said = word.getLastSpokenText(), lit = "";
        for (int i = 0; i < 10; i++) {
            // an utterance is spoken once the one before is done, after that one's start moved the highlight
            said += " " + next();
            lit += lit();
        }
        // Each row's word and meaning are read twice before the next row, w1 has no meaning, and
        // after w2 the reading wraps to w0, which is why the loop stops after ten.
        assertEquals("w0 m0 w0 m0 w1 w1 w2 m2 w2 m2 w0", said);
        // Each digit is the row of the utterance before the one next returned, so the digits trail
        // said by one: the fourth, after w1, is still 0 from m0, and the last, after w0, is 2 from
        // m2.
        assertEquals("0000112222", lit);
        // Row 2 is the highlighted row here, so its background has the speak colour.
        assertEquals(list.getColor(R.color.colorBackgroundWordListSpeak), ((ColorDrawable) row(2, R.id.llWordList).getBackground()).getColor());

        // A second footer tap stops the reading: no row stays highlighted and the count stays at
        // the 11 gathered above.
        click(list, R.id.ivFooterSpeak);
        assertEquals(-1, lit());
        assertEquals(11, spoken());
    }

    @Test
    public void aRowsSpeakToggleReadsItUntilTappedAgain() throws Exception {
        open(true);
        row(2, R.id.ivSpeak).performClick();
        // Tapping row 2's icon repeats only that row, w2 then m2 then w2 again.
        assertEquals("w2 m2 w2", word.getLastSpokenText() + " " + next() + " " + next());
        assertTrue(row(2, R.id.ivSpeak).isSelected());
        row(2, R.id.ivSpeak).performClick();
        // The looper is fully idled, so the count of 3 shows the reading stopped at the second
        // tap; otherwise idling would keep speaking.
        idle();
        assertFalse(row(2, R.id.ivSpeak).isSelected());
        assertEquals(3, spoken());
    }

    @Test
    public void withoutJapaneseSpeechTheListOffersTheInstallAndAPassMakesTheEnginesAgain() throws Exception {
        open(false);
        // With Japanese not made available in open, a row tap opens the confirm screen for the
        // word list and speaks nothing.
        click(row(0, R.id.ivSpeak));
        Intent confirm = nextStarted();
        assertEquals(ConfirmTTSActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(BaseEvent.Screen.WORD_LIST, confirm.getSerializableExtra("key_screen"));
        assertEquals(0, spoken());

        click(start(ConfirmTTSActivity.class, confirm), R.id.btnInstall);
        // The check for speech data is started for a result by the list itself, not by the confirm
        // screen.
        ShadowActivity.IntentForResult check = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(1505, check.requestCode);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A passing check makes a new engine, which getLastTextToSpeechInstance now returns.
        shadowOf(list).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertNotSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
        // A failing check opens the confirm screen again.
        shadowOf(list).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(ConfirmTTSActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
