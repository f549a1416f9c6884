/*
 * Binds tvHeaderRight after the parent binder has run, and sends a debounced click on it to
 * onClickRight. Unbinding clears the parent's bindings first, then this field and the click
 * listener.
 */
package com.zenritia.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;

public class BaseActivityTextLeft$$ViewBinder<T extends BaseActivityTextLeft> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder is overridden below, so the parent's bind returns this
    // class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tvHeaderRight, "field 'tvHeaderRight' and method 'onClickRight'");
    target.tvHeaderRight = finder.castView(view, R.id.tvHeaderRight, "field 'tvHeaderRight'");
    unbinder.tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight(p0);
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseActivityTextLeft> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View tvHeaderRightView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.tvHeaderRight = null;
      // Removing the listener drops the click callback's reference to the target.
      tvHeaderRightView.setOnClickListener(null);
      tvHeaderRightView = null;
    }
  }
}
