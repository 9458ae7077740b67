/*
 * Connects EnrollmentDetailActivity's view fields and click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each id under a source view, casts it to the
 * field's type and assigns it straight into the activity's package-visible fields. The three
 * toolbar icons also get a click listener that forwards to onViewClicked. Those three views are
 * kept in private fields so that unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package com.sydador.ai.ui.main.enrollmentdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class EnrollmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private EnrollmentDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View ivBackClickView;

  private View ivDashboardClickView;

  private View ivNotificationClickView;

  public EnrollmentDetailActivity_ViewBinding(EnrollmentDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public EnrollmentDetailActivity_ViewBinding(final EnrollmentDetailActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted field description when an id is missing or
    // has the wrong type, so every id listed here must exist in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // All three icons share the same handler, and the clicked view is passed on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    ivDashboardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.centerName, "field 'centerName'", TextView.class);
    target.enrollId = Utils.findRequiredViewAsType(source, R.id.enrollId, "field 'enrollId'", TextView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.programName, "field 'programName'", TextView.class);
    target.batchName = Utils.findRequiredViewAsType(source, R.id.batchName, "field 'batchName'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrollmentDetailActivity target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.rlToolbar = null;
    target.centerName = null;
    target.enrollId = null;
    target.programName = null;
    target.batchName = null;

    // The listeners are removed so the icon views no longer reach the activity through the
    // anonymous listener classes.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivDashboardClickView.setOnClickListener(null);
    ivDashboardClickView = null;
    ivNotificationClickView.setOnClickListener(null);
    ivNotificationClickView = null;
  }
}
