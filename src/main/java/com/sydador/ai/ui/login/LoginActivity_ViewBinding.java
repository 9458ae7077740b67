/*
 * Binds the login screen's views into a LoginActivity's fields. These cover the email and password
 * inputs and their layouts, the Google sign-in button, the forgot-username and forgot-password
 * form, the username choice group and the logout message banner. Seven of the views forward clicks
 * to the activity's single onViewClicked, which has to tell them apart by the clicked view. The
 * rest are assigned and given no listeners. Views are looked up by resource id under a root view,
 * so construction must follow inflation of the layout that holds every one of these ids. unbind
 * reverses all of it once.
 */
package com.sydador.ai.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Login Activity View Binding
 *
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on that to reject a second call.
   */
  private LoginActivity target;
  /**
   * The seven clickable views are kept here so unbind can clear their listeners independently of
   * the activity's own fields.
   */
  private View viewForgotUsernameLabel;
  private View viewForgotPasswordLabel;
  private View viewBtnSignIn;
  private View viewCreateAccount;
  private View viewBtnGetpassword;
  private View viewGotToLogin;
  private View viewCloseLogoutMessage;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and throws if the id is absent or the view has
    // a different type.
    target.etUserEmail = Utils.findRequiredViewAsType(source, R.id.et_user_email, "field 'etUserEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", TextInputEditText.class);
    // Bound only as a field with no click listener here, so any handling of this button is up to
    // the activity.
    target.signInButtonLo = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'signInButtonLo'", SignInButton.class);
    target.etUserEmailLayout = Utils.findRequiredViewAsType(source, R.id.et_user_email_layout, "field 'etUserEmailLayout'", TextInputLayout.class);
    target.etPasswordLayout = Utils.findRequiredViewAsType(source, R.id.et_password_layout, "field 'etPasswordLayout'", TextInputLayout.class);
    // Clickable views take two steps, an untyped lookup kept for listener removal and then a typed
    // cast stored in the field.
    view = Utils.findRequiredView(source, R.id.forgotUsernameLabel, "field 'forgotUsernameLabel' and method 'onViewClicked'");
    target.forgotUsernameLabel = Utils.castView(view, R.id.forgotUsernameLabel, "field 'forgotUsernameLabel'", TextView.class);
    viewForgotUsernameLabel = view;
    // The debouncing listener drops clicks that come in quick succession, so a rapid double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPasswordLabel, "field 'forgotPasswordLabel' and method 'onViewClicked'");
    target.forgotPasswordLabel = Utils.castView(view, R.id.forgotPasswordLabel, "field 'forgotPasswordLabel'", TextView.class);
    viewForgotPasswordLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain bindings in this constructor attach no listener, so unbind only nulls
    // their fields.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.rememberMe, "field 'rememberMe'", CheckBox.class);
    target.loginInWebBrowser = Utils.findRequiredViewAsType(source, R.id.loginInWebBrowser, "field 'loginInWebBrowser'", CheckBox.class);
    // btnSignIn is cast to MaterialButton, so the layout view with this id must be that type or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", MaterialButton.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccount' and method 'onViewClicked'");
    target.createAccount = Utils.castView(view, R.id.createAccount, "field 'createAccount'", TextView.class);
    viewCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    target.forgotHeader = Utils.findRequiredViewAsType(source, R.id.forgotHeader, "field 'forgotHeader'", TextView.class);
    // The forgot-credentials inputs are plain EditText fields, unlike the TextInputEditText fields
    // of the sign-in form.
    target.etForgotEmail = Utils.findRequiredViewAsType(source, R.id.et_forgot_email, "field 'etForgotEmail'", EditText.class);
    // The field name differs from its id, et_forgot_mobilenumber, so a search by either name alone
    // misses the other.
    target.etForgotMobile = Utils.findRequiredViewAsType(source, R.id.et_forgot_mobilenumber, "field 'etForgotMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getpassword, "field 'btnGetpassword' and method 'onViewClicked'");
    target.btnGetpassword = Utils.castView(view, R.id.btn_getpassword, "field 'btnGetpassword'", Button.class);
    viewBtnGetpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotToLogin, "field 'gotToLogin' and method 'onViewClicked'");
    target.gotToLogin = Utils.castView(view, R.id.gotToLogin, "field 'gotToLogin'", TextView.class);
    viewGotToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // forgotLayout and loginLayout are bound separately, so the activity can switch between the
    // sign-in and forgot-credentials forms.
    target.forgotLayout = Utils.findRequiredViewAsType(source, R.id.forgotLayout, "field 'forgotLayout'", LinearLayout.class);
    target.chooseUserNameLabel = Utils.findRequiredViewAsType(source, R.id.chooseUserNameLabel, "field 'chooseUserNameLabel'", TextView.class);
    // Only the group is bound; any radio buttons inside it are not bound as fields here.
    target.userNameGroup = Utils.findRequiredViewAsType(source, R.id.userNameGroup, "field 'userNameGroup'", RadioGroup.class);
    // The close icon is an ImageView, and its clicks reach onViewClicked like those of the buttons
    // and labels.
    view = Utils.findRequiredView(source, R.id.closeLogoutMessage, "field 'closeLogoutMessage' and method 'onViewClicked'");
    target.closeLogoutMessage = Utils.castView(view, R.id.closeLogoutMessage, "field 'closeLogoutMessage'", ImageView.class);
    viewCloseLogoutMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; a missing id at any earlier lookup throws before this line is
    // reached, leaving the activity partly bound.
    target.logoutMessageLayout = Utils.findRequiredViewAsType(source, R.id.logoutMessageLayout, "field 'logoutMessageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than failing on the already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the fields keeps the activity from referencing its views after unbind.
    target.etUserEmail = null;
    target.etPassword = null;
    target.signInButtonLo = null;
    target.etUserEmailLayout = null;
    target.etPasswordLayout = null;
    target.forgotUsernameLabel = null;
    target.forgotPasswordLabel = null;
    target.message = null;
    target.rememberMe = null;
    target.loginInWebBrowser = null;
    target.btnSignIn = null;
    target.createAccount = null;
    target.ivAppName = null;
    target.loginLayout = null;
    target.forgotHeader = null;
    target.etForgotEmail = null;
    target.etForgotMobile = null;
    target.btnGetpassword = null;
    target.gotToLogin = null;
    target.forgotLayout = null;
    target.chooseUserNameLabel = null;
    target.userNameGroup = null;
    target.closeLogoutMessage = null;
    target.logoutMessageLayout = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable.
    viewForgotUsernameLabel.setOnClickListener(null);
    viewForgotUsernameLabel = null;
    viewForgotPasswordLabel.setOnClickListener(null);
    viewForgotPasswordLabel = null;
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewCreateAccount.setOnClickListener(null);
    viewCreateAccount = null;
    viewBtnGetpassword.setOnClickListener(null);
    viewBtnGetpassword = null;
    viewGotToLogin.setOnClickListener(null);
    viewGotToLogin = null;
    viewCloseLogoutMessage.setOnClickListener(null);
    viewCloseLogoutMessage = null;
  }
}
