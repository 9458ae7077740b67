/*
 * Binds the personal-details screen's views into fields of ViewUserPersonalDetailsActivity and
 * routes clicks from five of them to its single onViewClicked method. The constructor looks up
 * each view by resource id, casts it and stores it in the activity. For clickable views it also
 * keeps the view here, so unbind can later detach the listener. unbind reverses all of this: it
 * clears the activity's fields, removes the five click listeners and drops its own references, and
 * it may run only once.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ViewUserPersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private ViewUserPersonalDetailsActivity target;

  /**
   * These five fields keep the views that received click listeners, so unbind can clear each
   * listener without looking the views up again.
   */
  private View view7f0a0090;

  private View view7f0a020d;

  private View view7f0a03b4;

  private View view7f0a04c5;

  private View view7f0a04a3;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs; a required id that is not found makes the lookup fail at once instead of
   * leaving a null field.
   */
  public ViewUserPersonalDetailsActivity_ViewBinding(ViewUserPersonalDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewUserPersonalDetailsActivity_ViewBinding(final ViewUserPersonalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // A view that is both a field and a click source is fetched as a plain View first, kept for
    // unbind, then cast; castView fails if the view under btn_edit is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    view7f0a0090 = view;
    // Every listener here forwards to the same onViewClicked, so that method must tell the
    // btn_edit, iv_back, showHide, updatePwd and tv_user_dob views apart by the clicked view
    // passed in; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showHide, "field 'showHide' and method 'onViewClicked'");
    target.showHide = Utils.castView(view, R.id.showHide, "field 'showHide'", TextView.class);
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named update while the layout id is updatePwd; the failure message names the
    // field, not the id.
    view = Utils.findRequiredView(source, R.id.updatePwd, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.updatePwd, "field 'update'", TextView.class);
    view7f0a04c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_dob, "field 'tvUserDob' and method 'onViewClicked'");
    target.tvUserDob = Utils.castView(view, R.id.tv_user_dob, "field 'tvUserDob'", TextView.class);
    view7f0a04a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imagePick = Utils.findRequiredViewAsType(source, R.id.imagePick, "field 'imagePick'", RelativeLayout.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.tvUserContact = Utils.findRequiredViewAsType(source, R.id.tv_user_contact, "field 'tvUserContact'", TextView.class);
    target.tvAboutUser = Utils.findRequiredViewAsType(source, R.id.tv_about_user, "field 'tvAboutUser'", TextView.class);
    target.etUserContact = Utils.findRequiredViewAsType(source, R.id.et_user_contact, "field 'etUserContact'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind call hits the
    // IllegalStateException instead of clearing twice.
    ViewUserPersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer holds these views, and any later access to them in
    // the activity sees null.
    target.tvTitle = null;
    target.llMain = null;
    target.btnEdit = null;
    target.progressBar = null;
    target.ivBack = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.ivUserImage = null;
    target.tvFullName = null;
    target.tvGender = null;
    target.tvUserName = null;
    target.password = null;
    target.showHide = null;
    target.update = null;
    target.tvUserDob = null;
    target.imagePick = null;
    target.tvUserEmail = null;
    target.tvUserContact = null;
    target.tvAboutUser = null;
    target.etUserContact = null;

    // Each listener captures target, so removing them also releases the activity from the views.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
    view7f0a04c5.setOnClickListener(null);
    view7f0a04c5 = null;
    view7f0a04a3.setOnClickListener(null);
    view7f0a04a3 = null;
  }
}
