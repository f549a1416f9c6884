/*
 * Binds the seven views of the sign-up screen into the target activity's fields. Only the sign-up
 * button gets a click listener, which calls onSignUpClick. Because of that, the button is the only
 * view kept on the unbinder. unbind nulls all seven fields and detaches that one listener.
 */
package com.zenritia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalnimsoft.dalreadwebjapaneselite.R;
import com.zenritia.base.BaseActivity$$ViewBinder;

public class SignUpActivity$$ViewBinder<T extends com.zenritia.activity.SignUpActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast requires super.bind to return this class's InnerUnbinder, as createUnbinder
    // supplies.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails if the layout lacks that id, so every one of these seven views
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.etMail, "field 'etMail'");
    target.etMail = finder.castView(view, R.id.etMail, "field 'etMail'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etRetypePassword, "field 'etRetypePassword'");
    target.etRetypePassword = finder.castView(view, R.id.etRetypePassword, "field 'etRetypePassword'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.spLevel, "field 'spLevel'");
    target.spLevel = finder.castView(view, R.id.spLevel, "field 'spLevel'");
    view = finder.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onSignUpClick'");
    target.btnSignUp = finder.castView(view, R.id.btnSignUp, "field 'btnSignUp'");
    unbinder.btnSignUpView = view;
    // The debouncing listener drops repeated rapid taps, so one burst of taps starts only one
    // isNewUser request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignUpClick();
      }
    });
    view = finder.findRequiredView(source, R.id.svSignUp, "field 'svSignUp'");
    target.svSignUp = finder.castView(view, R.id.svSignUp, "field 'svSignUp'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Only the sign-up button is stored, since it is the only view here whose listener must be
   * removed.
   */
  protected static class InnerUnbinder<T extends com.zenritia.activity.SignUpActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View btnSignUpView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base teardown first, then nulls every bound field and detaches the button's click
     * listener.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.etMail = null;
      target.etPassword = null;
      target.etRetypePassword = null;
      target.etName = null;
      target.spLevel = null;
      target.btnSignUp = null;
      btnSignUpView.setOnClickListener(null);
      btnSignUpView = null;
      target.svSignUp = null;
    }
  }
}
