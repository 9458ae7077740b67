/*
 * Looks up the log-in and sign-up buttons, stores them in LoginSineUpActivity's fields and gives
 * each a debounced listener that calls onViewClicked. The listener ignores taps that arrive before
 * the first has been handled. unbind undoes both steps, after which the fields are null.
 */
package com.sydador.ai.ui.loginsignupbutton;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the log-in and sign-up buttons and sends their clicks to onViewClicked.
 */
public class LoginSineUpActivity_ViewBinding implements Unbinder {
  private LoginSineUpActivity target;

  private View viewBtnLogin;

  private View viewBtnSignup;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * or the lookups fail.
   */
  public LoginSineUpActivity_ViewBinding(LoginSineUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSineUpActivity_ViewBinding(final LoginSineUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btnSignup' and method 'onViewClicked'");
    target.btnSignup = Utils.castView(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
    viewBtnSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first; after the first call, both button fields
   * are null and the buttons no longer respond.
   */
  @Override
  public void unbind() {
    LoginSineUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.btnSignup = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSignup.setOnClickListener(null);
    viewBtnSignup = null;
  }
}
