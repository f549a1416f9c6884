package com.zenritia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader;
import com.zenritia.network.events.BaseEvent;
import com.zenritia.network.events.ErrorEvent;
import com.zenritia.network.events.SuccessEvent;

/**
 * Sort choice for the word list. The chosen code goes back as CALL_BACK_SORT.
 */
public class SortActivity extends BaseActivityNoHeader {

    /**
     * Intent SortActivity
     *
     * @param context page
     * @return intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SortActivity.class);
    }

    @Override
    protected void onChangeLanguage() {

    }

    /**
     * Init view
     */
    public void initView() {
        setContentView(R.layout.activity_sort);
        ButterKnife.bind(this);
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
     * Send the sort code in the view's tag to the word list and close
     *
     * @param v clicked view
     */
    @OnClick({R.id.btnSortDefault, R.id.btnSortAsc, R.id.btnSortDesc})
    public void onClickSort(View v) {
        mApplication.getEventBus().post(new SuccessEvent(BaseEvent.Screen.WORD_LIST, BaseEvent.EventType.CALL_BACK_SORT, Integer.parseInt((String) v.getTag())));
        finish();
    }

    /**
     * Event cancel close dialog
     */
    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        onBackPressed();
    }
}
