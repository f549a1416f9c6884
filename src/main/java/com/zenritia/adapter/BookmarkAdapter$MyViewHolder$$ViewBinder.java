/*
 * Binds the five view fields of a bookmark row holder and later clears them. bind creates the
 * unbinder first, looks up each view by id in the source and casts it to the field's type, then
 * returns the unbinder; unbind must come after bind, since it nulls those same fields and drops
 * its reference to the holder.
 */
package com.zenritia.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalnimsoft.dalreadwebjapaneselite.R;

public class BookmarkAdapter$MyViewHolder$$ViewBinder<T extends BookmarkAdapter.MyViewHolder> implements ViewBinder<T> {
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving
     * a null field for later code.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivEdit = finder.castView(finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'"), R.id.ivEdit, "field 'ivEdit'");
        target.ivDelete = finder.castView(finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'"), R.id.ivDelete, "field 'ivDelete'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
        target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends BookmarkAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            target.ivEdit = null;
            target.ivDelete = null;
            target.tvName = null;
            target.ivIcon = null;
            target.pbLoading = null;
            target = null;
        }
    }
}
