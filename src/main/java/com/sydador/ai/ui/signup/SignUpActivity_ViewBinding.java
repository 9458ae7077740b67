/*
 * Binds the sign-up screen's views to fields of SignUpActivity and wires five of them to its click
 * handler, then undoes all of it in unbind. The constructor looks up each view by id under a root
 * view and assigns it to the activity. For cancel, next, dob, iv_back and sendOtp it also keeps
 * the view in a field and attaches a debouncing click listener that forwards to onViewClicked.
 * unbind later removes the listeners from those kept views, so it must run once, after
 * construction, when the activity's views are no longer needed.
 */
package com.sydador.ai.ui.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.textfield.TextInputEditText;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SignUpActivity target;

  /**
   * These five View fields hold the clickable views so unbind can remove their listeners without
   * looking them up again.
   */
  private View cancelView;

  private View nextView;

  private View dobView;

  private View ivBackView;

  private View sendOtpView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has a different type, so a layout missing any of these ids stops binding at that point.
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops repeated taps that arrive while an earlier one is pending,
    // and passes the tapped view so a single onViewClicked can tell cancel, next, dob and iv_back
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.resendOtpLabel = Utils.findRequiredViewAsType(source, R.id.resendOtpLabel, "field 'resendOtpLabel'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", TextInputEditText.class);
    target.otp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'otp'", EditText.class);
    target.otp2 = Utils.findRequiredViewAsType(source, R.id.otp2, "field 'otp2'", EditText.class);
    target.otp3 = Utils.findRequiredViewAsType(source, R.id.otp3, "field 'otp3'", EditText.class);
    target.otp4 = Utils.findRequiredViewAsType(source, R.id.otp4, "field 'otp4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dob, "field 'dob' and method 'onViewClicked'");
    target.dob = Utils.castView(view, R.id.dob, "field 'dob'", TextView.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", TextInputEditText.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.childLayout = Utils.findRequiredViewAsType(source, R.id.childLayout, "field 'childLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendOtp, "field 'sendOtp' and method 'onViewClicked'");
    target.sendOtp = Utils.castView(view, R.id.sendOtp, "field 'sendOtp'", TextView.class);
    sendOtpView = view;
    // Unlike the other four listeners, this one calls the no-argument onViewClicked, so a sendOtp
    // tap is handled separately from the overload that takes a view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Clearing target before anything else makes a second call throw here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppName = null;
    target.cancel = null;
    target.next = null;
    target.header = null;
    target.resendOtpLabel = null;
    target.fullName = null;
    target.otp = null;
    target.otp2 = null;
    target.otp3 = null;
    target.otp4 = null;
    target.dob = null;
    target.mobileNumber = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.emailAddress = null;
    target.genderRadioGroup = null;
    target.list = null;
    target.childLayout = null;
    target.sendOtp = null;
    target.l1 = null;
    target.l2 = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sendOtpView.setOnClickListener(null);
    sendOtpView = null;
  }
}
