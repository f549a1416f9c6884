/*
 * Wires the header views of a BaseActivity after the parent binder has bound the rest. bind looks
 * up each required view in source, stores it on the target and attaches debounced click listeners
 * that forward to onClickLeft and onClickRight. The two clickable views are also kept on the
 * InnerUnbinder. This lets unbind, which must run after bind, detach those listeners and null
 * every header field once the parent has released its own bindings.
 */
package com.zenritia.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the parent's bind returning the object built by createUnbinder below,
    // which is this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.vLayoutHeader, "field 'vLayoutHeader'");
    target.vLayoutHeader = view;
    view = finder.findRequiredView(source, R.id.ivHeaderLeft, "field 'ivHeaderLeft' and method 'onClickLeft'");
    target.ivHeaderLeft = finder.castView(view, R.id.ivHeaderLeft, "field 'ivHeaderLeft'");
    // Kept here so unbind can later remove this listener.
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tvHeaderTitle, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.ivHeaderRight, "field 'ivHeaderRight' and method 'onClickRight'");
    target.ivHeaderRight = finder.castView(view, R.id.ivHeaderRight, "field 'ivHeaderRight'");
    unbinder.rightView = view;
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

  public static class InnerUnbinder<T extends BaseActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View leftView;

    View rightView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.vLayoutHeader = null;
      target.ivHeaderLeft = null;
      leftView.setOnClickListener(null);
      leftView = null;
      target.tvHeaderTitle = null;
      target.ivHeaderRight = null;
      rightView.setOnClickListener(null);
      rightView = null;
    }
  }
}
