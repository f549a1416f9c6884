/*
 * Binds ZenriTiaActivity's web view field to the layout and nulls it on unbind, after the parent
 * binder has attached and later released its own views. No listeners are set, so the unbinder
 * keeps no views of its own.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity$$ViewBinder;

public class ZenriTiaActivity$$ViewBinder<T extends ZenriTiaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'");
    // castView fails if the layout's view is not a WebView.
    target.wvContent = finder.castView(view, R.id.wvContent, "field 'wvContent'");
    return unbinder;
  }

  @Override protected ZenriTiaActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new ZenriTiaActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ZenriTiaActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.wvContent = null;
    }
  }
}
