/*
 * Wires the four buttons of the send screen into fields of the target activity and routes each
 * button's click to its handler. The base binder's bind runs first. Each button view is then
 * stored on the returned unbinder. Its unbind later clears the same fields and listeners in
 * reverse, which keeps the target from being reached through a stale view.
 */
package com.zenritia.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader$$ViewBinder;

public class SendActivity$$ViewBinder<T extends com.zenritia.activity.SendActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast requires super.bind to return this class's InnerUnbinder, which is what
    // createUnbinder builds. The bound views are kept on it so unbind can reach them after the
    // target's fields are nulled.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the source. The quoted text names the
    // field and click method that needed it, for the failure message.
    view = finder.findRequiredView(source, R.id.btnMainContents, "field 'btnMainContents' and method 'onClickMainContents'");
    target.btnMainContents = finder.castView(view, R.id.btnMainContents, "field 'btnMainContents'");
    unbinder.btnMainContentsView = view;
    // ButterKnife's debouncing listener drops repeated rapid clicks, so a quick double tap calls
    // the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickMainContents();
      }
    });
    view = finder.findRequiredView(source, R.id.btnClipboard, "field 'btnClipboard' and method 'onClickClipboard'");
    target.btnClipboard = finder.castView(view, R.id.btnClipboard, "field 'btnClipboard'");
    unbinder.btnClipboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClipboard();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSelectedText, "field 'btnSelectedText' and method 'onClickSelectedText'");
    target.btnSelectedText = finder.castView(view, R.id.btnSelectedText, "field 'btnSelectedText'");
    unbinder.btnSelectedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSelectedText();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // The same unbinder the base created is returned, so one unbind call tears down both the base
    // bindings and these four.
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps each clicked view separately from the target's field so its listener can still be
   * removed after the field is cleared.
   */
  protected static class InnerUnbinder<T extends com.zenritia.activity.SendActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View btnMainContentsView;

    View btnClipboardView;

    View btnSelectedTextView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The base teardown runs first. Then for each button the target field is nulled, the click
     * listener is removed and the stored view is dropped, so a late click can no longer call into
     * the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.btnMainContents = null;
      btnMainContentsView.setOnClickListener(null);
      btnMainContentsView = null;
      target.btnClipboard = null;
      btnClipboardView.setOnClickListener(null);
      btnClipboardView = null;
      target.btnSelectedText = null;
      btnSelectedTextView.setOnClickListener(null);
      btnSelectedTextView = null;
      target.btnCancel = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
  }
}
