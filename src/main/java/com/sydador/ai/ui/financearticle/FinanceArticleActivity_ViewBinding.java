/*
 * Connects FinanceArticleActivity's view fields to views looked up by id under a source view,
 * which is the window's decor view by default. Only the back icon gets a click listener, and it
 * forwards to onViewClicked. unbind clears the fields and that listener, and it may be called only
 * once.
 */
package com.sydador.ai.ui.financearticle;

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

public class FinanceArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks the bindings as released.
   */
  private FinanceArticleActivity target;

  /**
   * The back icon is kept here so unbind can remove its click listener.
   */
  private View view7f0a020d;

  public FinanceArticleActivity_ViewBinding(FinanceArticleActivity target) {
    // With no source view given, views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceArticleActivity_ViewBinding(final FinanceArticleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // Debouncing drops extra taps made before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These views are bound without listeners, so tapping them does nothing through this class.
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    FinanceArticleActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.rvOptions = null;
    target.shimmerViewContainer = null;

    // Detaching the listener stops it from calling into the released activity.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
