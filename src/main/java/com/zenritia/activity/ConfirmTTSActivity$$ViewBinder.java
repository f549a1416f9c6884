/*
 * Wires the three buttons of the TTS confirm layout to ConfirmTTSActivity's click methods and
 * undoes that wiring on unbind. bind first lets the parent binder attach its own views and build
 * the unbinder. It then looks up each button, keeps it in the unbinder and sets a listener that
 * calls the matching target method. On unbind, the parent's cleanup runs first, then each listener
 * is cleared and each kept view dropped.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader$$ViewBinder;

public class ConfirmTTSActivity$$ViewBinder<T extends ConfirmTTSActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this file's InnerUnbinder; the button
    // fields live only there.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so a renamed
    // button id breaks binding when the screen is bound.
    view = finder.findRequiredView(source, R.id.btnInstall, "method 'onClickInstall'");
    unbinder.btnInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstall();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSetting, "method 'onClickSetting'");
    unbinder.btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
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

  @Override protected ConfirmTTSActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new ConfirmTTSActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ConfirmTTSActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View btnInstallView;

    View btnSettingView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      btnInstallView.setOnClickListener(null);
      btnInstallView = null;
      btnSettingView.setOnClickListener(null);
      btnSettingView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
  }
}
