/*
 * Shows a list of words handed over as JSON, filtered by a segment (all, unknown, bookmarked,
 * selected) and a search text, optionally sorted, with bookmark and known/unknown requests and
 * text-to-speech reading. initView builds the UI and calls initData. initData parses the JSON into
 * the application's word list and starts callAsyncTask. That task's callApi rebuilds
 * filterWordModels from the application list, and finishApi hands the result to the adapter. Row
 * actions store the row in indexAdapter before a request, and onSuccessEvent later updates that
 * same row. List reading queues utterances and records per-row counts in sizeSpeak; the TTS start
 * callbacks then use checkAndUpdateTTS to move the highlighted row.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.adapter.WordListAdapter;
import com.zenritia.asyntask.AsyncTask_Api;
import com.zenritia.asyntask.AsyncTask_ApiListener;
import com.zenritia.base.BaseActivity;
import com.zenritia.base.ITTSListener;
import com.zenritia.compoment.ClearableEditText;
import com.zenritia.compoment.CustomLinearLayoutManager;
import com.zenritia.model.SortWordModel;
import com.zenritia.model.WordListModel;
import com.zenritia.model.WordModel;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.DLog;
import com.zenritia.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Besides the lifecycle hooks, the adapter calls the public callFavorite, callStatus, callSpeak,
 * callOpen and callLayoutSelect with a row and its position.
 */
public class WordListActivity extends BaseActivity implements AsyncTask_ApiListener, ClearableEditText.Listener {
    @BindView(R.id.llAll)
    View llAll;
    @BindView(R.id.llUnknown)
    View llUnknown;
    @BindView(R.id.llStar)
    View llStar;
    @BindView(R.id.llSelect)
    View llSelect;
    @BindView(R.id.ivAll)
    ImageView ivAll;
    @BindView(R.id.ivUnknown)
    ImageView ivUnknown;
    @BindView(R.id.ivStar)
    ImageView ivStar;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.etSearch)
    ClearableEditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSegment)
    View llSegment;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    /**
     * Segment codes: 0 all, 1 unknown, 2 bookmarked, 3 selected. It starts at 1 to match the
     * unknown tab that initData marks selected.
     */
    private int indexSegment = 1;
    /**
     * An empty mSearch matches every word, since String.contains("") is true; data is the raw JSON
     * read from the intent extra.
     */
    private String mSearch = "", data;
    private WordListAdapter wordListAdapter;
    /**
     * Position of the row last acted on; success events and single-row reading read the row at
     * this position, so it must be set before the request or speech starts.
     */
    private int indexAdapter = -1;
    /**
     * Sort code: 0 keeps filter order, 1, 3 and 4 sort ascending with SortWordModel, and 2 sorts
     * in reverse.
     */
    private int mSort = 0;
    /**
     * Number of passes when reading the whole list; 0 means reading is off, and the TTS callbacks
     * stop speech whenever they see 0.
     */
    private int mSpeak = 0;
    private List<WordModel> filterWordModels;
    /**
     * When true, a change in search text reruns the full segment filter; when false, the text
     * narrows filterWordModels in place without rebuilding it.
     */
    private boolean isChangeData = true;
    private Handler handlerUI;

    /**
     * countSpeak counts the utterances started for the entry being read, and indexSpeak is that
     * entry's position in sizeSpeak and the adapter.
     */
    private int countSpeak = 0, indexSpeak = 0;
    /**
     * One entry per row, holding the number of utterances queued for it over all passes.
     */
    private List<Integer> sizeSpeak;
    /**
     * isSpeakItem is true while one row is read on its own, so start callbacks do not move the
     * highlight; isStop is set once the activity stops.
     */
    private boolean isSpeakItem = false, isStop = false;

    /**
     * The JSON must describe a list of WordModel; initData reads it back under the same "key_data"
     * key.
     */
    public static Intent createIntent(Context context, String data) {
        Intent intent = new Intent(context, WordListActivity.class);
        intent.putExtra("key_data", data);
        return intent;
    }

    @Override
    protected void onClickIcLeft(View v) {
        onBackPressed();
    }

    @Override
    protected void onClickIcRight(View v) {
        // The right toolbar icon opens the last row of the current list; setRightEnable turns it
        // off when the list is empty.
        callOpenVCLastItem();
    }

    @Override
    protected void onChangeLanguage() {
    }

    public void initView() {
        // The layout must be set before ButterKnife.bind, since binding looks up every view id in
        // it.
        setContentView(R.layout.activity_word_list);
        ButterKnife.bind(this);
        showTitle(R.string.word_list_title);
        showTwoImage(R.drawable.ic_back, R.drawable.ic_folder);
        etSearch.setIconLocation(ClearableEditText.Location.RIGHT_CLEAR);
        etSearch.setClearIconVisible(false);
        etSearch.setListener(this);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new CustomLinearLayoutManager(this));
        // Refreshes the title with the shown / total word counts
        handlerUI = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Shows the rows listed against the full application list, for example "12" of
                // "40". Messages are only sent after the adapter exists, so wordListAdapter is
                // non-null here.
                toolbar_title.setText(getString(R.string.word_list_size, String.valueOf(wordListAdapter.getItemCount()), String.valueOf(mApplication.getWordList().size())));
                return false;
            }
        });
        initAudioManager();
        initData();
    }

    public void initView(View v) {
    }

    public void initData() {
        // sizeSpeak starts empty so that a TTS callback arriving before any list reading finds a
        // list.
        sizeSpeak = new ArrayList<>();
        initTTS();
        filterWordModels = new ArrayList<>();
        // Marks the unknown tab to match the initial indexSegment of 1.
        llUnknown.setSelected(true);
        ivUnknown.setSelected(true);

        if (getIntent() != null) {
            data = getIntent().getStringExtra("key_data");
        }
        Gson gson = new GsonBuilder().create();
        Type listType = new TypeToken<List<WordModel>>() {
        }.getType();
        // Gson maps the JSON array to WordModel objects through the TypeToken, which keeps the
        // generic element type at runtime.
        List<WordModel> temp = gson.fromJson(data, listType);

        // The application object holds the master list; every segment filter and every edit writes
        // back into mApplication.getWordList().
        mApplication.setWordListModel(new WordListModel(temp));

        // Both registered listeners below run the same logic, so speech is handled the same
        // whichever listener the base class notifies.
        setTTSListener(new ITTSListener() {
            @Override
            public void onTTSStart(String utteranceId) {
                // In list mode with reading still on, each started utterance advances the
                // highlight; a stopped activity, mSpeak of 0 or unsupported TTS ends speech
                // instead.
                if (!isStop && mSpeak != 0 && checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
                    if (!isSpeakItem) {
                        checkAndUpdateTTS();
                    }
                } else {
                    customStopTTS();
                }
            }

            @Override
            public void onTTSDone(String utteranceId) {
                DLog.d(TAG, "listener 1 - isStop=" + isStop + " - mSpeak=" + mSpeak);
                if (isStop || mSpeak == 0 || !checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
                    customStopTTS();
                }
            }

            @Override
            public void onTTSError(String utteranceId) {
                // Clears every row's speaking mark so no row stays highlighted after a failed
                // utterance.
                customStopTTS();
                updateWordModeSpeak(-1, 0);
            }

            @Override
            public void onComplete(int size) {
                // A size of zero or less starts speech again: the single row at indexAdapter when
                // isSpeakItem, otherwise the whole list for mSpeak passes.
                if (size <= 0) {
                    if (isSpeakItem) {
                        checkCallSpeakText(wordListAdapter.getWordModels().get(indexAdapter));
                    } else {
                        callSpeakText(mSpeak);
                    }
                }
            }
        });
        setTtsListener2(new ITTSListener() {
            @Override
            public void onTTSStart(String utteranceId) {
                if (!isStop && mSpeak != 0 && checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
                    if (!isSpeakItem) {
                        checkAndUpdateTTS();
                    }
                } else {
                    customStopTTS();
                }
            }

            @Override
            public void onTTSDone(String utteranceId) {
                DLog.d(TAG, "listener 2 - isStop=" + isStop + " - mSpeak=" + mSpeak);
                if (isStop || mSpeak == 0 || !checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
                    customStopTTS();
                }
            }

            @Override
            public void onTTSError(String utteranceId) {
                customStopTTS();
                updateWordModeSpeak(-1, 0);
            }

            @Override
            public void onComplete(int size) {
                if (size <= 0) {
                    if (isSpeakItem) {
                        checkCallSpeakText(wordListAdapter.getWordModels().get(indexAdapter));
                    } else {
                        callSpeakText(mSpeak);
                    }
                }
            }
        });
        callAsyncTask();
    }

    @Override
    public void onIOnCreate(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onIRestart() {
    }

    @Override
    public void onIStart() {
    }

    @Override
    public void onIResume() {
        // Speech stopped while the activity was hidden, so the highlight is cleared and the flag
        // reset to let reading resume.
        if (isStop) {
            DLog.d(TAG, "update listview");
            updateWordModeSpeak(-1, 0);
            isStop = false;
        }
    }

    @Override
    public void onIPause() {
    }

    @Override
    public void onIStop() {
        // Setting isStop makes the next TTS start or done callback stop speech.
        isStop = true;
    }

    @Override
    public void onIDestroy() {
    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {
        callBackTTS(requestCode, resultCode);
    }

    private void callBackTTS(int requestCode, int resultCode) {
        // A passed voice check sets TTS up again. Any other result sends the user to ConfirmTTSActivity.
        if (requestCode == 1505) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                initTTS();
            } else {
                startActivity(ConfirmTTSActivity.createIntent(this, BaseEvent.Screen.WORD_LIST));
            }
        }
    }

    @Override
    public void onIBackPressed() {
        // Going back tells the DAL_READ screen, through the event bus, that the word list closed.
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.DAL_READ, BaseEvent.EventType.CALL_BACK_WORD_LIST, null));
    }

    @Override
    public void onErrorEvent(ErrorEvent event) {
        // Only events for this screen count; each failure shows a toast, and showError also hides
        // the loading indicator started by the request.
        if (event.getScreen() == BaseEvent.Screen.WORD_LIST) {
            switch (event.getEventType()) {
                case BOOKMARK_ADD:
                    showError(R.string.error_msg_bookmark_api_fail);
                    break;
                case BOOKMARK_DEL:
                    showError(R.string.error_msg_bookmark_api_fail);
                    break;
                case WORD_KNOWN:
                    showError(R.string.error_msg_word_unknown_api_fail);
                    break;
                case WORD_UNKNOWN:
                    showError(R.string.error_msg_word_unknown_api_fail);
                    break;
            }

        }
    }

    private void showError(int idStr) {
        Utils.showToast(this, idStr);
        hideLoading();
    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        // Bookmark add/delete and known/unknown successes map to codes 0 to 3 of
        // updateWordListModel, which edits the row at indexAdapter.
        if (event.getScreen() == BaseEvent.Screen.WORD_LIST) {
            switch (event.getEventType()) {
                case BOOKMARK_ADD:
                    updateWordListModel(0);
                    break;
                case BOOKMARK_DEL:
                    updateWordListModel(1);
                    break;
                case WORD_KNOWN:
                    updateWordListModel(2);
                    break;
                case WORD_UNKNOWN:
                    updateWordListModel(3);
                    break;
                case CALL_BACK_WORD:
                    // A word edited on another screen comes back here and replaces the entries
                    // with the same text.
                    WordModel temp = (WordModel) event.getModel();
                    if (temp != null) {
                        DLog.d(TAG, "indexAdapter=" + indexAdapter + " - " + temp.toString());
                        openCallBack(temp);
                    }
                    break;
                case CALL_BACK_SORT:
                    int tempSort = (int) event.getModel();
                    // Refiltering only runs when the sort code really changed, which avoids a
                    // reload when the same order is chosen again.
                    if (tempSort != mSort) {
                        mSort = tempSort;
                        callAsyncTask();
                    }
                    break;
                case CALL_BACK_SPEAK:
                    int tempSpeak = (int) event.getModel();
                    if (checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
                        // A list reading request turns off single-row mode and uses the chosen
                        // value as the number of passes.
                        isSpeakItem = false;
                        mSpeak = tempSpeak;
                        callSpeakText(mSpeak);
                    }
                    break;
                case CALL_BACK_TTS:
                    startInstallTTS();
                    break;
                case CALL_BACK_TTS_SETTING:
                    isTTSSettingHasChanged = true;
                    break;
            }
        }
    }

    @Override
    public void onIUserLeaveHint() {
    }

    /**
     * Replaces the edited word, matched by its text, in the application list, the current filter and,
     * when a search narrowed the rows in place, the rows shown, then redraws the existing rows.
     */
    private void openCallBack(WordModel wordModel) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDataWordListModel(wordModel);
                updateDataWordFilter(wordModel);
                // When searching narrowed the list in place, the adapter holds its own list, which
                // must also receive the new object.
                if (!isChangeData) {
                    for (int i = 0; i < wordListAdapter.getWordModels().size(); i++) {
                        if (wordListAdapter.getWordModels().get(i).getWord().equals(wordModel.getWord())) {
                            wordListAdapter.getWordModels().set(i, wordModel);
                            break;
                        }
                    }
                }
                updateAdapter();
            }
        });
    }

    /**
     * Single-row reading repeats while list reading is on and the row is still marked as speaking;
     * tapping the row again clears its mark and so ends the loop here.
     */
    private void checkCallSpeakText(WordModel w) {
        if (checkTTSSupported(BaseEvent.Screen.WORD_LIST) && mSpeak != 0 && w.getSpeak() != 0) {
            callSpeakText(w);
        } else {
            customStopTTS();
            updateWordModeSpeak(-1, 0);
        }
    }

    private void callSpeakText(WordModel w) {
        callSpeakWordModel(w);
    }

    // Queues every listed word and meaning "size" times, remembering how many utterances belong to each entry
    private void callSpeakText(int size) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Counters reset so checkAndUpdateTTS starts from the first entry of the new
                // queue.
                countSpeak = 0;
                indexSpeak = 0;
                // Speech in progress is stopped before the new queue is built, so old utterances
                // do not shift the counts in sizeSpeak.
                customStopTTS();
                if (!checkTTSSupported(BaseEvent.Screen.WORD_LIST) || size == 0) {
                    updateWordModeSpeak(-1, 0);
                } else {
                    sizeSpeak = new ArrayList<>();
                    for (WordModel w : wordListAdapter.getWordModels()) {
                        for (int i = 0; i < size; i++) {
                            if (!Utils.isEmpty(w.getWord()) || !Utils.isEmpty(w.getMeaning())) {
                                int count = 0;
                                String word = w.getWord();
                                if (!Utils.isEmpty(word)) {
                                    count = count + 1;
                                }
                                String meaning = w.getMeaning();
                                if (!Utils.isEmpty(meaning)) {
                                    count = count + 1;
                                }
                                // With size 2, a row with both word and meaning queues word,
                                // meaning, word, meaning and records 4 once, on its first pass.
                                if (i == 0) {
                                    sizeSpeak.add(size * count);
                                }
                                callSpeakWord(word);
                                callSpeakMeaning(meaning);
                            } else {
                                // A row with neither word nor meaning queues nothing; its 0 entry
                                // keeps the later rows' indexes.
                                sizeSpeak.add(0);
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    private void updateWordListModel(int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Known/unknown writes "3" for known and "1" for unknown, the values the unknown
                // filter and callStatus compare against; the edited row is then copied into the
                // application list by word text.
                if (mApplication.getWordList() != null && wordListAdapter.getWordModels() != null) {
                    switch (index) {
                        case 0:
                            wordListAdapter.getWordModels().get(indexAdapter).setBookmark(true);
                            break;
                        case 1:
                            wordListAdapter.getWordModels().get(indexAdapter).setBookmark(false);
                            break;
                        case 2:
                            wordListAdapter.getWordModels().get(indexAdapter).setKnow("3");
                            break;
                        case 3:
                            wordListAdapter.getWordModels().get(indexAdapter).setKnow("1");
                            break;
                    }
                    updateDataWordListModel(wordListAdapter.getWordModels().get(indexAdapter));
                    updateAdapter();
                    hideLoading();
                }
            }
        });
    }

    /**
     * Replaces the first application entry whose word text equals the given word; if no entry
     * matches, the list is left unchanged.
     */
    private void updateDataWordListModel(WordModel wordModel) {
        for (int i = 0; i < mApplication.getWordList().size(); i++) {
            if (mApplication.getWordList().get(i).getWord().equals(wordModel.getWord())) {
                DLog.d(TAG, "w=" + mApplication.getWordList().get(i).getWord() + " - filter=" + wordModel.getWord());
                DLog.d(TAG, "start " + mApplication.getWordList().get(i).toString());
                mApplication.getWordList().set(i, wordModel);
                DLog.d(TAG, "end " + mApplication.getWordList().get(i).toString());
                break;
            }
        }
    }

    /**
     * Same first-match replacement as above, applied to the current segment's filtered list.
     */
    private void updateDataWordFilter(WordModel wordModel) {
        for (int i = 0; i < filterWordModels.size(); i++) {
            if (filterWordModels.get(i).getWord().equals(wordModel.getWord())) {
                DLog.d(TAG, "w=" + filterWordModels.get(i).getWord() + " - filter=" + wordModel.getWord());
                DLog.d(TAG, "start " + filterWordModels.get(i).toString());
                filterWordModels.set(i, wordModel);
                DLog.d(TAG, "end " + filterWordModels.get(i).toString());
                break;
            }
        }
    }

    @OnClick({R.id.llAll, R.id.llUnknown, R.id.llStar, R.id.llSelect})
    public void onClickSegment(View v) {
        // A tap on the tab already selected does nothing; otherwise all tabs and icons are cleared
        // and only the tapped pair is selected.
        if (!v.isSelected()) {
            llAll.setSelected(false);
            llUnknown.setSelected(false);
            llStar.setSelected(false);
            llSelect.setSelected(false);
            ivAll.setSelected(false);
            ivUnknown.setSelected(false);
            ivStar.setSelected(false);
            ivSelect.setSelected(false);
            if (v == llAll) {
                indexSegment = 0;
                ivAll.setSelected(true);
            } else if (v == llUnknown) {
                indexSegment = 1;
                ivUnknown.setSelected(true);
            } else if (v == llStar) {
                indexSegment = 2;
                ivStar.setSelected(true);
            } else {
                indexSegment = 3;
                ivSelect.setSelected(true);
            }
            v.setSelected(true);
            // With text "ab" in the search, filterWordModels is already narrowed, so later edits
            // must rerun the full filter to widen it again. With an empty search the filter holds
            // the whole segment and can be narrowed in place.
            isChangeData = !Utils.isEmpty(mSearch);
            callAsyncTask();
        }
    }

    @OnClick(R.id.etSearch)
    public void onEtSearchClick() {
        // Search mode hides the header and the segment tabs to make room for the cancel button.
        getLayoutHeader().setVisibility(View.GONE);
        llSegment.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        etSearch.setCursorVisible(true);
    }

    @OnClick(R.id.tvCancel)
    public void onTvCancelClick() {
        // Cancel only restores the layout and hides the keyboard; the search text and filtered
        // rows stay as they are.
        getLayoutHeader().setVisibility(View.VISIBLE);
        llSegment.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        etSearch.setCursorVisible(false);
        Utils.hideSoftKeyboard(this, etSearch);
    }

    @OnClick(R.id.ivFooterSort)
    public void clickFooterSort() {
        startActivity(SortActivity.createIntent(this));
    }

    @OnClick(R.id.ivFooterSpeak)
    public void clickFooterSpeak() {
        // List reading is stopped and cleared before the choice screen opens; a new pass count
        // arrives later as a CALL_BACK_SPEAK event.
        mSpeak = 0;
        stopTTS();
        updateWordModeSpeak(-1, 0);
        startActivity(SpeakActivity.createIntent(this));
    }

    @Override
    public void didClearText() {
        // Clearing resets mSearch so the next filter matches every word.
        etSearch.setText("");
        mSearch = "";
        initDataFromSearch();
    }

    @Override
    public void onTextChanged(String text) {
        // Skips repeated notifications carrying the same text, which would otherwise refilter for
        // nothing.
        if (!mSearch.equals(text)) {
            mSearch = text;
            initDataFromSearch();
        }
    }

    private void initDataFromSearch() {
        DLog.d(TAG, "onTextChanged - isChangeData=" + isChangeData);
        if (isChangeData) {
            callAsyncTask();
        } else {
            searchFilterWordModel(mSearch);
        }
    }

    @Override
    public void reLoad() {
    }

    private void updateAdapter() {
        updateAdapter(false);
    }

    /**
     * The first call creates the adapter over filterWordModels. Later calls swap in
     * filterWordModels only when isNewData is true; otherwise they redraw rows already edited in
     * place. The right icon is enabled only when rows exist.
     */
    private void updateAdapter(boolean isNewData) {
        DLog.d(TAG, "updateAdapter - isNewData= " + isNewData);
        if (wordListAdapter == null) {
            wordListAdapter = new WordListAdapter(this, filterWordModels, indexSegment);
            rvList.setAdapter(wordListAdapter);
        } else {
            if (isNewData) {
                wordListAdapter.updateData(filterWordModels, indexSegment);
            }
        }
        wordListAdapter.notifyDataSetChanged();
        setRightEnable(wordListAdapter.getItemCount() > 0);
        handlerUI.sendEmptyMessage(0);
        hideLoading();
    }

    /**
     * Without network nothing is sent and no loading indicator is shown; otherwise an existing
     * bookmark is deleted and a missing one added, and the result arrives as an event.
     */
    public void callFavorite(WordModel wordModel, int indexAdapter) {
        DLog.d(TAG, "callFavorite - wordModel=" + wordModel.toString() + " - indexAdapter=" + indexAdapter);
        this.indexAdapter = indexAdapter;
        if (isNetwork()) {
            showLoading();
            if (wordModel.isBookmark()) {
                mApplication.getDalApiImpl().bookmarkDel(BaseEvent.Screen.WORD_LIST, mSharedPref.getUid(), "JAPANESE", wordModel.getWord(), wordModel.getAllPosCurrentWord());
            } else {
                mApplication.getDalApiImpl().bookmarkAdd(BaseEvent.Screen.WORD_LIST, mSharedPref.getUid(), "JAPANESE", wordModel.getWord(), wordModel.getAllPosCurrentWord());
            }
        }
    }

    public void callStatus(WordModel wordModel, int indexAdapter) {
        DLog.d(TAG, "callStatus - wordModel=" + wordModel.toString() + " - indexAdapter=" + indexAdapter);
        this.indexAdapter = indexAdapter;
        if (isNetwork()) {
            showLoading();
            // A word marked "3" is sent as unknown, any other value as known; success then sets
            // "1" or "3" on the row.
            if (wordModel.getKnow().equalsIgnoreCase("3")) {
                mApplication.getDalApiImpl().wordUnknown(BaseEvent.Screen.WORD_LIST, mSharedPref.getUid(), "JAPANESE", wordModel.getWord(), wordModel.getAllPosCurrentWord());
            } else {
                mApplication.getDalApiImpl().wordKnown(BaseEvent.Screen.WORD_LIST, mSharedPref.getUid(), "JAPANESE", wordModel.getWord(), wordModel.getAllPosCurrentWord());
            }
        }
    }

    /**
     * Tapping a silent row reads it alone with mSpeak 1 and marks it with speak value 1; tapping
     * the row being read only clears the marks, and onComplete then stops.
     */
    public void callSpeak(WordModel wordModel, int indexAdapter) {
        DLog.d(TAG, "callSpeak - wordModel=" + wordModel.toString() + " - indexAdapter=" + indexAdapter);
        this.indexAdapter = indexAdapter;
        if (checkTTSSupported(BaseEvent.Screen.WORD_LIST)) {
            customStopTTS();
            isSpeakItem = true;
            if (wordModel.getSpeak() == 0) {
                mSpeak = 1;
                updateWordModeSpeak(indexAdapter, 1);
                callSpeakText(wordModel);
            } else {
                updateWordModeSpeak(-1, 0);
            }
        }
    }

    public void callOpen(WordModel wordModel, int indexAdapter) {
        DLog.d(TAG, "callOpen - wordModel=" + wordModel.toString() + " - indexAdapter=" + indexAdapter);
        this.indexAdapter = indexAdapter;
        startActivity(WordActivity.createIntent(this, wordModel, false));
    }

    /**
     * Does nothing when the adapter does not exist yet or has no rows.
     */
    private void callOpenVCLastItem() {
        if (wordListAdapter != null) {
            int size = wordListAdapter.getItemCount();
            if (size > 0) {
                startActivity(WordActivity.createIntent(this, wordListAdapter.getWordModels().get(size - 1), false));
            }
        }
    }

    public void callLayoutSelect(WordModel wordModel, int indexAdapter) {
        // In the selected segment the toggle is ignored, so rows cannot be unselected from that
        // tab.
        if (indexSegment != 3) {
            this.indexAdapter = indexAdapter;
            wordListAdapter.getWordModels().get(indexAdapter).setSelect(!wordModel.isSelect());
            updateAdapter();
        }
    }

    /**
     * Reading stops and every speak flag resets. The filter takes words containing the text from
     * filterWordModels, and the matches go only to the adapter, so a shorter text later widens the
     * list again.
     */
    private void searchFilterWordModel(String mSearch) {
        DLog.d(TAG, "searchFilterWordModel - mSearch=" + mSearch);
        mSpeak = 0;
        customStopTTS();
        updateWordModeSpeak(-1, 0);
        List<WordModel> temp = new ArrayList<>();
        for (WordModel w : filterWordModels) {
            w.setSpeak(0);
            if (w.getWord().contains(mSearch)) {
                temp.add(w);
            }
        }
        wordListAdapter.updateData(temp, indexSegment);
        handlerUI.sendEmptyMessage(0);
    }

    /**
     * Called from callApi; it drops recycled row views before filterWordModels is replaced. Code 1
     * and any unknown segment value fall to the unknown filter.
     */
    private void sortWordList(int indexSegment, String mSearch) {
        if (mApplication.getWordList() != null) {
            rvList.getRecycledViewPool().clear();
            switch (indexSegment) {
                case 0:
                    filterWordModels = initWordListAll(mApplication.getWordList(), mSearch);
                    break;
                case 2:
                    filterWordModels = initWordListFavorite(mApplication.getWordList(), mSearch);
                    break;
                case 3:
                    filterWordModels = initWordListSelect(mApplication.getWordList(), mSearch);
                    break;
                default:
                    filterWordModels = initWordListUnknown(mApplication.getWordList(), mSearch);
                    break;
            }

            if (mSort != 0) {
                switch (mSort) {
                    case 1:
                        Collections.sort(filterWordModels, new SortWordModel());
                        break;
                    case 2:
                        Collections.sort(filterWordModels, Collections.reverseOrder(new SortWordModel()));
                        break;
                    case 3:
                        Collections.sort(filterWordModels, new SortWordModel());
                        break;
                    case 4:
                        Collections.sort(filterWordModels, new SortWordModel());
                        break;
                }
            }
        }
    }

    /**
     * Every filter resets the speak flag on the whole application list, not only on the words it
     * keeps.
     */
    private List<WordModel> initWordListAll(List<WordModel> wordModels, String mSearch) {
        List<WordModel> temp = new ArrayList<>();
        for (WordModel w : wordModels) {
            w.setSpeak(0);
            if (w.getWord().contains(mSearch)) {
                temp.add(w);
            }
        }
        return temp;
    }

    private List<WordModel> initWordListUnknown(List<WordModel> wordModels, String mSearch) {
        List<WordModel> temp = new ArrayList<>();
        for (WordModel w : wordModels) {
            w.setSpeak(0);
            // Unknown means the know value is neither "3" nor "99", compared ignoring case, and
            // the word contains the search text.
            if (!w.getKnow().equalsIgnoreCase("3") && !w.getKnow().equalsIgnoreCase("99") && w.getWord().contains(mSearch)) {
                temp.add(w);
            }
        }
        return temp;
    }

    private List<WordModel> initWordListFavorite(List<WordModel> wordModels, String mSearch) {
        List<WordModel> temp = new ArrayList<>();
        for (WordModel w : wordModels) {
            w.setSpeak(0);
            if (w.isBookmark() && w.getWord().contains(mSearch)) {
                temp.add(w);
            }
        }
        return temp;
    }

    private List<WordModel> initWordListSelect(List<WordModel> wordModels, String mSearch) {
        List<WordModel> temp = new ArrayList<>();
        for (WordModel w : wordModels) {
            w.setSpeak(0);
            if (w.isSelect() && w.getWord().contains(mSearch)) {
                temp.add(w);
            }
        }
        return temp;
    }

    private void callAsyncTask() {
        // Reading is stopped and cleared before the rebuild, because the new rows would not match
        // the counts in sizeSpeak.
        showLoading();
        mSpeak = 0;
        customStopTTS();
        updateWordModeSpeak(-1, 0);

        AsyncTask_Api asyncTask_api = new AsyncTask_Api(this, this, null);
        asyncTask_api.execute();
    }

    private void customStopTTS() {
        stopTTS();
    }

    @Override
    public void initAsyncTask() {
    }

    @Override
    public Object callApi(int apiType, Object apiData) {
        // The filtered list is stored in a field rather than returned, so finishApi reads it back
        // through updateAdapter(true).
        sortWordList(indexSegment, mSearch);
        return null;
    }

    @Override
    public void finishApi(int apiType, Object apiResult) {
        updateAdapter(true);
    }

    // Moves the speaking highlight to the next entry once all utterances of the current one have started
    private void checkAndUpdateTTS() {
        countSpeak++;
        // With sizeSpeak [4, 0, 2], starts 1 to 4 stay on entry 0. On start 5 the count becomes 1
        // and the index moves to entry 1, and the zero entry makes the loop move on to entry 2.
        while (countSpeak > sizeSpeak.get(indexSpeak)) {
            countSpeak = 1;
            indexSpeak++;
        }
        if (indexSpeak > wordListAdapter.getItemCount()) {
            indexSpeak = 0;
        }
        DLog.d(TAG, "countSpeak=" + countSpeak + " - indexSpeak=" + indexSpeak + " - sizeSpeak.get(indexSpeak)=" + sizeSpeak.get(indexSpeak) + " - wordListAdapter.getItemCount()=" + wordListAdapter.getItemCount());
        // The highlight and scroll happen once per entry, on its first utterance.
        if (countSpeak == 1) {
            updateWordModeSpeak(indexSpeak, 2, true);
        }
    }

    private void updateWordModeSpeak(int index, int valueSpeak) {
        updateWordModeSpeak(index, valueSpeak, false);
    }

    private void updateWordModeSpeak(int index, int valueSpeak, boolean isScroll) {
        updateWordModeSpeak(index, valueSpeak, true, isScroll);
    }

    /**
     * Sets valueSpeak on the row at index and 0 on all others, so index -1 clears every row.
     * Values used are 1 for single-row and 2 for list reading; scrolling goes to indexSpeak, not
     * index.
     */
    private void updateWordModeSpeak(int index, int valueSpeak, boolean isUpdate, boolean isScroll) {
        DLog.d(TAG, "index=" + index + " - valueSpeak=" + valueSpeak);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wordListAdapter != null) {
                    for (int i = 0; i < wordListAdapter.getItemCount(); i++) {
                        wordListAdapter.getWordModels().get(i).setSpeak(i == index ? valueSpeak : 0);
                    }
                    if (isUpdate) {
                        wordListAdapter.notifyDataSetChanged();
                    }
                    if (isScroll) {
                        rvList.getLayoutManager().scrollToPosition(indexSpeak);
                    }
                }
            }
        });

    }
}
