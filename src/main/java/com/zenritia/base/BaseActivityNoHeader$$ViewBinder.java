package com.zenritia.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Root of the screens' binders. It binds no view; subclasses call super.bind first and get their own
 * unbinder through createUnbinder.
 */
public class BaseActivityNoHeader$$ViewBinder<T extends BaseActivityNoHeader> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return createUnbinder(target);
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends BaseActivityNoHeader> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public void unbind() {
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
    }
  }
}
