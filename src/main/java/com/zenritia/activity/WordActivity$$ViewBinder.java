/*
 * Binds WordActivity's word label and its pronounce and meaning inputs, on top of whatever the
 * parent binder attaches. No click handlers are set here, so the unbinder holds no views of its
 * own and unbind only nulls the three target fields after the parent's cleanup.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityTextLeft$$ViewBinder;

public class WordActivity$$ViewBinder<T extends WordActivity> extends BaseActivityTextLeft$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvWord, "field 'tvWord'");
    // castView checks the found view against the field's type, so swapping the widget type in the
    // layout fails here rather than later.
    target.tvWord = finder.castView(view, R.id.tvWord, "field 'tvWord'");
    view = finder.findRequiredView(source, R.id.etPronounce, "field 'etPronounce'");
    target.etPronounce = finder.castView(view, R.id.etPronounce, "field 'etPronounce'");
    view = finder.findRequiredView(source, R.id.etMeaning, "field 'etMeaning'");
    target.etMeaning = finder.castView(view, R.id.etMeaning, "field 'etMeaning'");
    return unbinder;
  }

  @Override protected WordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new WordActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WordActivity> extends BaseActivityTextLeft$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      target.tvWord = null;
      target.etPronounce = null;
      target.etMeaning = null;
    }
  }
}
