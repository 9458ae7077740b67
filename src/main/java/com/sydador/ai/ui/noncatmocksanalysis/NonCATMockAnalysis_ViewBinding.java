/*
 * Connects NonCATMockAnalysis's view fields to the views in its layout and sends clicks on the
 * back and dashboard icons to its onViewClicked. Every id must be present, or the lookup fails
 * with an error that names the field. unbind undoes this once, clearing every field and both click
 * listeners.
 */
package com.sydador.ai.ui.noncatmocksanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class NonCATMockAnalysis_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NonCATMockAnalysis target;

  /**
   * The back and dashboard views are kept so unbind can remove the listeners attached to them.
   */
  private View viewIvBack;

  private View viewIvDashboard;

  public NonCATMockAnalysis_ViewBinding(NonCATMockAnalysis target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NonCATMockAnalysis_ViewBinding(final NonCATMockAnalysis target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when this id is missing or its view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has handled, so
    // rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    viewIvDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.buttonLists = Utils.findRequiredViewAsType(source, R.id.buttonLists, "field 'buttonLists'", RecyclerView.class);
    target.mockLists = Utils.findRequiredViewAsType(source, R.id.mockLists, "field 'mockLists'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.parentlayout = Utils.findRequiredViewAsType(source, R.id.parentlayout, "field 'parentlayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NonCATMockAnalysis target = this.target;
    if (target == null) {
      // A second call throws rather than doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.buttonLists = null;
    target.mockLists = null;
    target.shimmerViewContainer = null;
    target.parentlayout = null;

    // Removing the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDashboard.setOnClickListener(null);
    viewIvDashboard = null;
  }
}
