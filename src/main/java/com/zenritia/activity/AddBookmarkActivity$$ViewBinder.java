/*
 * Binds the four views of AddBookmarkActivity's layout onto its fields after the base binder has
 * bound its own, and clears them again on unbind. bind looks up each view by id through the
 * Finder, casts it to the field's type and stores it on the activity. The unbinder it returns is
 * the one the base binder built through createUnbinder, which is why it can be cast to this
 * class's InnerUnbinder.
 */
package com.zenritia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivityTextLeft$$ViewBinder;

public class AddBookmarkActivity$$ViewBinder<T extends AddBookmarkActivity> extends BaseActivityTextLeft$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The super call binds the base screen's views first and returns the object made by
    // createUnbinder below, so this cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // The description string is only used in the failure message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ivFavicon, "field 'ivFavicon'");
    target.ivFavicon = finder.castView(view, R.id.ivFavicon, "field 'ivFavicon'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etUrl, "field 'etUrl'");
    target.etUrl = finder.castView(view, R.id.etUrl, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    return unbinder;
  }

  /**
   * Overriding this makes the base binder create the subclass unbinder, so unbind below also
   * clears this screen's fields.
   */
  @Override protected AddBookmarkActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new AddBookmarkActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddBookmarkActivity> extends BaseActivityTextLeft$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);
      // Fields are nulled after the base unbind so the activity keeps no view references once
      // unbound.
      target.ivFavicon = null;
      target.etName = null;
      target.etUrl = null;
      target.pbLoading = null;
    }
  }
}
