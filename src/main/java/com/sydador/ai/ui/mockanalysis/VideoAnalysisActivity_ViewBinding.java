/*
 * Connects a VideoAnalysisActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it on the activity, and routes back-arrow clicks to the
 * activity's onViewClicked. unbind reverses this by nulling those fields and removing the click
 * listener, and it may run only once per binding. The one-argument constructor searches the
 * window's decor view, so the activity's content must already be set when it is called.
 */
package com.sydador.ai.ui.mockanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class VideoAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks this binding as already
   * cleared.
   */
  private VideoAnalysisActivity target;

  /**
   * Kept only so unbind can take the click listener off the back arrow.
   */
  private View view7f0a020d;

  public VideoAnalysisActivity_ViewBinding(VideoAnalysisActivity target) {
    // The whole window's decor view becomes the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public VideoAnalysisActivity_ViewBinding(final VideoAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the message names both the field and the
    // handler method that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining view is required too, so a layout missing any of these ids fails here rather
    // than later on a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoAnalysisActivity target = this.target;
    // A second unbind fails here instead of running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.header = null;
    target.noResult = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.rvOptions = null;
    target.shimmerViewContainer = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
