package com.zenritia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.google.gson.Gson;
import com.zenritia.adapter.BookmarkAdapter;
import com.zenritia.base.BaseActivity;
import com.zenritia.compoment.CustomLinearLayoutManager;
import com.zenritia.model.BookmarkModel;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: the stored bookmarks above a web view. The left icon bookmarks the open page,
 * the right one sends it with the selected text to SendActivity.
 */
public class MainActivity extends BaseActivity {

    /* View */
    @BindView(R.id.rvBookmark)
    RecyclerView rvBookmark;
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;

    /* Model */
    private List<BookmarkModel> bookmarkModels;
    private BookmarkAdapter bookmarkAdapter;

    /**
     * Open add bookmark with the current page
     *
     * @param view view
     */
    @Override
    protected void onClickIcLeft(View view) {
        startActivity(AddBookmarkActivity.createIntent(this, wvContent.getUrl(), wvContent.getTitle()));
    }

    /**
     * Open send with the current page and its selected text
     *
     * @param view view
     */
    @Override
    protected void onClickIcRight(View view) {
        wvContent.evaluateJavascript("window.getSelection().toString()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // The value comes back as a JSON string literal, quotes and escapes included.
                String selected = new Gson().fromJson(value, String.class);
                startActivity(SendActivity.createIntent(MainActivity.this, wvContent.getUrl(), selected));
            }
        });
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        showTwoImage(R.drawable.ic_add, R.drawable.ic_send);
        showTitle(R.string.app_name);
        initData();
    }

    /**
     * Init data
     */
    public void initData() {
        rvBookmark.setLayoutManager(new CustomLinearLayoutManager(this));
        // Links open inside the web view instead of an outside browser.
        wvContent.setWebViewClient(new WebViewClient());
        wvContent.getSettings().setJavaScriptEnabled(true);
        // A stored UID means a user has logged in before.
        if (!Utils.isEmpty(mSharedPref.getUid())) {
            tvSignUp.setVisibility(View.GONE);
        }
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
        // Reloaded on every resume, so bookmarks added or edited elsewhere show up. The copy keeps
        // the list removable.
        bookmarkModels = new ArrayList<>(realm.where(BookmarkModel.class).findAll());
        bookmarkAdapter = new BookmarkAdapter(this, bookmarkModels);
        rvBookmark.setAdapter(bookmarkAdapter);
        checkOpenConfirm(BaseEvent.Screen.MAIN);
    }

    @Override
    public void onIPause() {

    }

    @Override
    public void onIStop() {

    }

    @Override
    public void onIDestroy() {

    }

    @Override
    public void onIActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onIBackPressed() {

    }

    @Override
    public void onErrorEvent(ErrorEvent event) {

    }

    @Override
    public void onSuccessEvent(SuccessEvent event) {
        if (event.getScreen() == BaseEvent.Screen.MAIN && event.getEventType() == BaseEvent.EventType.LOGIN) {
            tvSignUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIUserLeaveHint() {

    }

    /**
     * Load url in the web view
     *
     * @param url url
     */
    public void loadUrl(String url) {
        wvContent.loadUrl(url);
    }

    /**
     * Delete a bookmark from the database and the list
     *
     * @param bookmarkModel bookmark model
     */
    public void deleteItemBookmark(final BookmarkModel bookmarkModel) {
        // Taken off the list first, while the object is still valid.
        bookmarkModels.remove(bookmarkModel);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                bookmarkModel.deleteFromRealm();
            }
        });
        bookmarkAdapter.notifyDataSetChanged();
    }

    /**
     * Open sign up
     */
    @OnClick(R.id.tvSignUp)
    public void onClickSignUp() {
        startActivity(SignUpActivity.createIntent(this));
    }
}
