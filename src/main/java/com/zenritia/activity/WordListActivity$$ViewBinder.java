/*
 * Binds the views and click handlers of WordListActivity on top of the bindings the base binder
 * makes. bind calls the base bind first and casts its result to this class's InnerUnbinder, which
 * createUnbinder is overridden to build. Each view is then looked up as required and stored in the
 * activity's field. Views with a click method also get a DebouncingOnClickListener and are kept in
 * the unbinder. unbind later uses that to detach the listeners and null both its own references
 * and the activity's fields.
 */
package com.zenritia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity$$ViewBinder;

public class WordListActivity$$ViewBinder<T extends com.zenritia.activity.WordListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast only holds if the base bind returns the object built by createUnbinder below; the
    // view fields added here live on that subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the given description in its message when the layout has no view
    // with this id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onClickSegment'");
    target.llAll = view;
    unbinder.llAllView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSegment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivAll, "field 'ivAll'");
    // castView converts the found view to the field's declared type and reports the description if
    // the view is of another type.
    target.ivAll = finder.castView(view, R.id.ivAll, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.llUnknown, "field 'llUnknown' and method 'onClickSegment'");
    target.llUnknown = view;
    unbinder.llUnknownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSegment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivUnknown, "field 'ivUnknown'");
    target.ivUnknown = finder.castView(view, R.id.ivUnknown, "field 'ivUnknown'");
    view = finder.findRequiredView(source, R.id.llStar, "field 'llStar' and method 'onClickSegment'");
    target.llStar = view;
    unbinder.llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSegment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivStar, "field 'ivStar'");
    target.ivStar = finder.castView(view, R.id.ivStar, "field 'ivStar'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect' and method 'onClickSegment'");
    target.llSelect = view;
    unbinder.llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSegment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // The search field is both stored with its own type and given a click listener, so it is kept
    // in the unbinder as well as in the activity.
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'onEtSearchClick'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    unbinder.etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onTvCancelClick'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvCancelClick();
      }
    });
    // llSegment and rvList only need field assignment; they get no listener, so the unbinder does
    // not track them.
    view = finder.findRequiredView(source, R.id.llSegment, "field 'llSegment'");
    target.llSegment = view;
    view = finder.findRequiredView(source, R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rvList, "field 'rvList'");
    // The footer icons have no field in the activity; they are kept only in the unbinder so their
    // listeners can be removed on unbind.
    view = finder.findRequiredView(source, R.id.ivFooterSort, "method 'clickFooterSort'");
    unbinder.ivFooterSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFooterSort();
      }
    });
    view = finder.findRequiredView(source, R.id.ivFooterSpeak, "method 'clickFooterSpeak'");
    unbinder.ivFooterSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFooterSpeak();
      }
    });

    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Supplies the subclass unbinder so the cast in bind succeeds and the extra view references
    // have somewhere to live.
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds each view that received a click listener, because unbind must reach those views after
   * the activity's own fields are cleared.
   */
  protected static class InnerUnbinder<T extends com.zenritia.activity.WordListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View llAllView;
    View llUnknownView;
    View llStarView;
    View llSelectView;
    View etSearchView;
    View tvCancelView;
    View ivFooterSortView;
    View ivFooterSpeakView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The base bindings are released first; then each field is nulled and each listener removed,
      // so the views no longer hold anonymous listeners that reference the activity.
      super.unbind(target);
      target.llAll = null;
      llAllView.setOnClickListener(null);
      llAllView = null;
      target.ivAll = null;
      target.llUnknown = null;
      llUnknownView.setOnClickListener(null);
      llUnknownView = null;
      target.ivUnknown = null;
      target.llStar = null;
      llStarView.setOnClickListener(null);
      llStarView = null;
      target.ivStar = null;
      target.llSelect = null;
      llSelectView.setOnClickListener(null);
      llSelectView = null;
      target.ivSelect = null;
      target.toolbar_title = null;
      target.etSearch = null;
      etSearchView.setOnClickListener(null);
      etSearchView = null;
      target.tvCancel = null;
      tvCancelView.setOnClickListener(null);
      tvCancelView = null;
      target.llSegment = null;
      target.rvList = null;
      ivFooterSortView.setOnClickListener(null);
      ivFooterSortView = null;
      ivFooterSpeakView.setOnClickListener(null);
      ivFooterSpeakView = null;
    }
  }
}
