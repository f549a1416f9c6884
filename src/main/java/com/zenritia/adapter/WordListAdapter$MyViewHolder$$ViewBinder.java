/*
 * Binds the seven view fields of a word list row holder and later clears them. bind creates the
 * unbinder, resolves each required view by id in the source, casts it to the field's type, and
 * returns the unbinder. Calling unbind after use sets those fields to null and releases the
 * holder, so the views are no longer reachable through it.
 */
package com.zenritia.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalnimsoft.dalreadwebjapaneselite.R;

public class WordListAdapter$MyViewHolder$$ViewBinder<T extends WordListAdapter.MyViewHolder> implements ViewBinder<T> {
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Any id missing from the inflated layout makes its required lookup fail at bind time instead
     * of producing a null field.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.llWordList = finder.castView(finder.findRequiredView(source, R.id.llWordList, "field 'llWordList'"), R.id.llWordList, "field 'llWordList'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvMean = finder.castView(finder.findRequiredView(source, R.id.tvMean, "field 'tvMean'"), R.id.tvMean, "field 'tvMean'");
        target.ivFavorite = finder.castView(finder.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite'"), R.id.ivFavorite, "field 'ivFavorite'");
        target.ivStatus = finder.castView(finder.findRequiredView(source, R.id.ivStatus, "field 'ivStatus'"), R.id.ivStatus, "field 'ivStatus'");
        target.ivSpeak = finder.castView(finder.findRequiredView(source, R.id.ivSpeak, "field 'ivSpeak'"), R.id.ivSpeak, "field 'ivSpeak'");
        target.ivOpen = finder.castView(finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'"), R.id.ivOpen, "field 'ivOpen'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends WordListAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            target.llWordList = null;
            target.tvName = null;
            target.tvMean = null;
            target.ivFavorite = null;
            target.ivStatus = null;
            target.ivSpeak = null;
            target.ivOpen = null;
            target = null;
        }
    }
}
