package com.zenritia.base;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnimsoft.dalreadwebjapaneselite.R;

/**
 * Header whose right side is a word instead of an image. A tap on the word reaches onClickIcRight.
 */
public abstract class BaseActivityTextLeft extends BaseActivity {

    @BindView(R.id.tvHeaderRight)
    TextView tvHeaderRight;

    /**
     * Shows the left image and the string right as the tappable word.
     */
    @Override
    protected void showTwoImage(int left, int right) {
        showLeftImage(left);
        ivHeaderRight.setVisibility(View.GONE);
        tvHeaderRight.setText(right);
        tvHeaderRight.setVisibility(View.VISIBLE);
    }
}
