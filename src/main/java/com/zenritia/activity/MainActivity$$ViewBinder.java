/*
 * Binds MainActivity's bookmark list, web view and sign-up text to their layout views, and makes a
 * tap on the sign-up text call onClickSignUp. Each field is found, then cast to the field's type.
 * On unbind, after the parent's cleanup, those fields are nulled and the sign-up listener is
 * cleared.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity$$ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rvBookmark, "field 'rvBookmark'");
    target.rvBookmark = finder.castView(view, R.id.rvBookmark, "field 'rvBookmark'");
    view = finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wvContent, "field 'wvContent'");
    // The one view serves as both a field and a click target, so it is also kept in the unbinder,
    // which needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onClickSignUp'");
    target.tvSignUp = finder.castView(view, R.id.tvSignUp, "field 'tvSignUp'");
    unbinder.tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUp();
      }
    });
    return unbinder;
  }

  @Override protected MainActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new MainActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvSignUpView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // After unbind the target fields are null, so any later use of them in the activity throws.
      target.rvBookmark = null;
      target.wvContent = null;
      target.tvSignUp = null;
      tvSignUpView.setOnClickListener(null);
      tvSignUpView = null;
    }
  }
}
