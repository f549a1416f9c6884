/*
 * Wires the three buttons of ConfirmActivity's layout to its click methods after the base binder
 * has run, and removes those listeners on unbind. The button views are kept on InnerUnbinder
 * rather than on the activity, since the activity has no fields for them. unbind uses those saved
 * references to clear each listener and then drops them.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader$$ViewBinder;

public class ConfirmActivity$$ViewBinder<T extends ConfirmActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description names the handler method and is only used in the failure message when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.btnWordList, "method 'onClickWordList'");
    unbinder.btnWordListView = view;
    // DebouncingOnClickListener suppresses a second tap that arrives right after the first, so a
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWordList();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRead, "method 'onClickRead'");
    unbinder.btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRead();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    return unbinder;
  }

  @Override protected ConfirmActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new ConfirmActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View btnWordListView;

    View btnReadView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Listeners are removed before the references are dropped so the buttons no longer call into
     * the unbound activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      btnWordListView.setOnClickListener(null);
      btnWordListView = null;
      btnReadView.setOnClickListener(null);
      btnReadView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
  }
}
