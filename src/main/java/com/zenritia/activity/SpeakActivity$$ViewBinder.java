/*
 * Connects the speak dialog's off button, its three numbered speak buttons and its cancel button
 * to SpeakActivity. The four speak buttons all call onClickSpeak with the tapped view, and the
 * handler tells them apart only by that view's tag, which it parses as the repeat count to post.
 * Cancel calls onClickCancel. bind starts with the parent binder, then registers each button in
 * the unbinder so that unbind, after the parent cleanup, can clear every listener and drop the
 * reference.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader$$ViewBinder;

public class SpeakActivity$$ViewBinder<T extends SpeakActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on createUnbinder returning this file's InnerUnbinder, the only type with
    // these button fields.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnSpeakOff, "method 'onClickSpeak'");
    unbinder.btnSpeakOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view, not an id, is what lets one handler serve four buttons; btnSpeakOff
        // too needs a tag that Integer.parseInt accepts.
        target.onClickSpeak(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSpeak1, "method 'onClickSpeak'");
    unbinder.btnSpeak1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeak(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSpeak2, "method 'onClickSpeak'");
    unbinder.btnSpeak2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeak(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSpeak3, "method 'onClickSpeak'");
    unbinder.btnSpeak3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSpeak(p0);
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

  @Override protected SpeakActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new SpeakActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SpeakActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View btnSpeakOffView;

    View btnSpeak1View;

    View btnSpeak2View;

    View btnSpeak3View;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // The listeners are anonymous classes holding the activity, so they are removed before the
      // views are released.
      btnSpeakOffView.setOnClickListener(null);
      btnSpeakOffView = null;
      btnSpeak1View.setOnClickListener(null);
      btnSpeak1View = null;
      btnSpeak2View.setOnClickListener(null);
      btnSpeak2View = null;
      btnSpeak3View.setOnClickListener(null);
      btnSpeak3View = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
  }
}
