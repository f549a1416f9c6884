/*
 * Adds a shared header bar to BaseActivityNoHeader: the matching view binder fills the four header
 * views, and helpers set the icons, the title and the enabled state. Taps on the two icons go
 * through onClickLeft and onClickRight, which log and then hand off to the abstract onClickIcLeft
 * and onClickIcRight that each subclass must supply.
 */
package com.zenritia.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.util.DLog;

import java.lang.reflect.Method;

public abstract class BaseActivity extends BaseActivityNoHeader {

    @BindView(R.id.vLayoutHeader)
     View vLayoutHeader;
    @BindView(R.id.ivHeaderLeft)
     ImageView ivHeaderLeft;
    @BindView(R.id.tvHeaderTitle)
     TextView tvHeaderTitle;
    @BindView(R.id.ivHeaderRight)
    ImageView ivHeaderRight;

    protected void showTwoImage(int left, int right){
        ivHeaderLeft.setImageResource(left);
        ivHeaderRight.setImageResource(right);

        ivHeaderLeft.setVisibility(View.VISIBLE);
        ivHeaderRight.setVisibility(View.VISIBLE);
    }

    protected void showLeftImage(int left){
        ivHeaderLeft.setImageResource(left);

        ivHeaderLeft.setVisibility(View.VISIBLE);
        // INVISIBLE hides the right icon but keeps its space in the layout.
        ivHeaderRight.setVisibility(View.INVISIBLE);
    }

    protected void showTitle(int res){
        tvHeaderTitle.setText(getString(res));
    }

    @OnClick(R.id.ivHeaderLeft)
    protected void onClickLeft(View view) {
        DLog.d(TAG,"onClickLeft");
        this.onClickIcLeft(view);
    }

    @OnClick(R.id.ivHeaderRight)
    protected void onClickRight(View view) {
        DLog.d(TAG,"onClickRight");
        this.onClickIcRight(view);
    }

    protected abstract void onClickIcLeft(View v);

    protected abstract void onClickIcRight(View v);

    protected void showBackIcon(){
        showLeftImage(R.drawable.ic_back);
    }

    public void setRightEnable(boolean isEnable){
        ivHeaderRight.setEnabled(isEnable);
        // A disabled icon is drawn at half opacity (alpha 0.5 when isEnable is false), otherwise
        // fully opaque.
        ivHeaderRight.setAlpha(isEnable ? 1f : 0.5f);
    }

    public View getLayoutHeader() {
        return vLayoutHeader;
    }

    public void setLayoutHeader(View vLayoutHeader) {
        this.vLayoutHeader = vLayoutHeader;
    }

    // /反射调用方法
    public static Object methodInvoke(Object owner, String methodName,
                                      Class<?>[] argsClass, Object[] args) {
        // getMethod finds only public methods, inherited ones included, whose parameter types
        // match argsClass exactly. Any failure is printed and turns into null, whether in lookup,
        // access or inside the method itself. So a null result can't be told apart from a method
        // that returned null or is void.
        try {
            Method mymethod = owner.getClass().getMethod(methodName, argsClass);
            return mymethod.invoke(owner, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
