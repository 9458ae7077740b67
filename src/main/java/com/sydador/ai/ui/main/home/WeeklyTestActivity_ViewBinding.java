/*
 * Connects WeeklyTestActivity's toolbar, options list, notification icon, shimmer container and
 * empty-result text to their views and routes taps on the back arrow to onViewClicked. The
 * one-argument constructor binds against the window's decor view; unbind nulls every bound field,
 * detaches the back listener and may be called only once.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydador.ai.R;

/**
 * Binds the views and clicks of WeeklyTestActivity, in the form ButterKnife generates.
 */
public class WeeklyTestActivity_ViewBinding implements Unbinder {
  private WeeklyTestActivity target;

  private View viewIvBack;

  @UiThread
  public WeeklyTestActivity_ViewBinding(WeeklyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyTestActivity_ViewBinding(final WeeklyTestActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is found once and serves both as the ivBack field and as the click source;
    // viewIvBack keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a tap that follows too closely on the last, so finishing or
    // going back is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The remaining lookups bind fields only and get no listeners; the first missing or wrongly
    // typed id throws and leaves the later fields unset.
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyTestActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.llOptions = null;
    target.rvOptions = null;
    target.ivNotification = null;
    target.shimmerViewContainer = null;
    target.noResult = null;

    // Dropping the listener removes the view's reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
