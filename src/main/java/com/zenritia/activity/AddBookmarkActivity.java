/*
 * Screen that shows a bookmark's name, URL and favicon for editing and saves it to Realm. Callers
 * start it with one of the createIntent methods, which pass the URL and name as extras.
 * onIOnCreate inflates the layout, binds the views and runs initData, which fills the fields and
 * looks up a stored bookmark with the same URL. The right header button runs checkSave, which
 * updates that bookmark or creates a new one with the next id inside one Realm transaction, then
 * leaves the screen.
 */
package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityTextLeft;
import com.zenritia.model.BookmarkModel;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;
import com.zenritia.util.DLog;
import com.zenritia.util.UtilImage;
import com.zenritia.util.Utils;

import io.realm.Realm;

public class AddBookmarkActivity extends BaseActivityTextLeft {

    /* View */
    @BindView(R.id.ivFavicon)
    ImageView ivFavicon;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etUrl)
    EditText etUrl;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    /* Model */
    private BookmarkModel bookmarkModel;

    /* Variable */
    private String mUrl = "";
    /**
     * Start as empty strings; initData replaces the URL and name from the intent extras, and mIcon
     * holds the favicon address built from the URL's host.
     */
    private String mName = "";
    private String mIcon = "";

    /**
     * Create intent add bookmark
     *
     * @param context    page
     * @param url        url
     * @param nameString name
     * @return intent
     */
    public static Intent createIntent(Context context, String url, String nameString) {
        Intent intent = new Intent(context, AddBookmarkActivity.class);
        // These extra keys must match the ones initData reads back.
        intent.putExtra("key_bookmark_url", url);
        intent.putExtra("key_bookmark_name", nameString);
        return intent;
    }

    /**
     * Create intent edit bookmark
     *
     * @param context       page
     * @param bookmarkModel bookmark model
     * @return intent
     */
    public static Intent createIntent(Context context, BookmarkModel bookmarkModel) {
        Intent intent = new Intent(context, AddBookmarkActivity.class);
        // The edit variant passes the same two extras as the add variant, so initData finds the
        // stored bookmark again by its URL.
        intent.putExtra("key_bookmark_url", bookmarkModel.getUrl());
        intent.putExtra("key_bookmark_name", bookmarkModel.getName());
        return intent;
    }

    /**
     * Activation Back
     *
     * @param view view
     */
    @Override
    protected void onClickIcLeft(View view) {
        onBackPressed();
    }

    /**
     * Save bookmark click
     *
     * @param view view
     */
    @Override
    protected void onClickIcRight(View view) {
        checkSave();
    }

    /**
     * onChangeLanguage
     */
    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init View
     */
    public void initView() {
        setContentView(R.layout.activity_add_bookmark);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Create listener view
     *
     * @param view view
     */
    public void initView(View view) {

    }

    /**
     * Init data
     */
    public void initData() {
        showTwoImage(R.mipmap.ic_back, R.string.bookmark_btn_save);
        showTitle(R.string.bookmark_edit_title);
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("key_bookmark_url");
            mName = getIntent().getStringExtra("key_bookmark_name");
        }
        // A result of -1 means no bundled icon, so the favicon is fetched from the site's
        // /favicon.ico through UtilImage while the progress bar shows; any other value is used
        // directly as a drawable resource id.
        int idIcon = Utils.getIconDefault(mUrl);
        mIcon = Utils.checkLinkString(Utils.getHost(mUrl)) + "/favicon.ico";
        DLog.d(TAG, "mUrl=" + mUrl + " - mName=" + mName + " - idIcon=" + idIcon + " - mIcon=" + mIcon);
        if (idIcon == -1) {
            UtilImage.showImage(this, ivFavicon, pbLoading, mIcon);
        } else {
            ivFavicon.setImageResource(idIcon);
        }
        etName.setText(mName);
        etUrl.setText(mUrl);
        // A match here turns the screen into an edit of that bookmark; null means checkSave will
        // create a new record instead. The realm instance comes from the base class.
        bookmarkModel = realm.where(BookmarkModel.class).equalTo("url", mUrl).findFirst();
        // Places the cursor after the last character of the name and gives the field focus so the
        // user can edit it at once.
        etName.setSelection(etName.getText().length());
        etName.setCursorVisible(true);
        etName.setFocusableInTouchMode(true);
        etName.setFocusable(true);
        etName.requestFocus();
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

    }

    @Override
    public void onIUserLeaveHint() {

    }

    /**
     * Check with save or not save
     */
    private void checkSave() {
        // These locals shadow the fields and take the text as edited, not the values from the
        // intent; they are final so the transaction can read them.
        final String mName = etName.getText().toString();
        final String mUrl = etUrl.getText().toString();
        // Both fields must be non-empty; otherwise nothing is written and a toast is shown while
        // the screen stays open.
        if (!Utils.isEmpty(mName) && !Utils.isEmpty(mUrl)) {
            showLoading();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only a new record gets an id from the next key, so an edited bookmark keeps
                    // its original id.
                    if (bookmarkModel == null) {
                        bookmarkModel = realm.createObject(BookmarkModel.class);
                        bookmarkModel.setId(Utils.getNextKeyBookmarkModel(realm));
                    }
                    bookmarkModel.setUrl(mUrl);
                    bookmarkModel.setName(mName);
                    // The screen closes as soon as the new values are set on the record.
                    hideLoading();
                    onBackPressed();
                }
            });
        } else {
            Utils.showToast(this, R.string.msg_bookmark_fail_to_upload);
        }
    }
}
