/*
 * Connects the sort dialog's three sort buttons and its cancel button to SortActivity. All three
 * sort buttons call the same onClickSort and hand it the clicked view. That is how the handler
 * tells them apart: it reads the sort code from that view's tag. The cancel button calls
 * onClickCancel, and each button is kept in the unbinder so unbind can remove its listener and
 * drop the reference.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityNoHeader$$ViewBinder;

public class SortActivity$$ViewBinder<T extends SortActivity> extends BaseActivityNoHeader$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.btnSortDefault, "method 'onClickSort'");
    unbinder.btnSortDefaultView = view;
    // Debounced, so a quick double tap does not post a second sort callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped button; onClickSort parses its tag as an integer, so each sort button
        // needs a numeric string tag in the layout.
        target.onClickSort(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSortAsc, "method 'onClickSort'");
    unbinder.btnSortAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSort(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSortDesc, "method 'onClickSort'");
    unbinder.btnSortDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSort(p0);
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

  @Override protected SortActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new SortActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SortActivity> extends BaseActivityNoHeader$$ViewBinder.InnerUnbinder<T> {
    View btnSortDefaultView;

    View btnSortAscView;

    View btnSortDescView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Each listener is cleared before its view is dropped, since the listeners capture the
      // activity and would otherwise keep it reachable through the views.
      btnSortDefaultView.setOnClickListener(null);
      btnSortDefaultView = null;
      btnSortAscView.setOnClickListener(null);
      btnSortAscView = null;
      btnSortDescView.setOnClickListener(null);
      btnSortDescView = null;
      btnCancelView.setOnClickListener(null);
      btnCancelView = null;
    }
  }
}
