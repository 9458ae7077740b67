/*
 * Binds the MockAnalysis screen's views to its fields and routes the back and dashboard clicks to
 * onViewClicked. The constructor looks up each required view by id under the source view, which by
 * default is the window's decor view, and casts it to the field's type. unbind clears every field
 * and removes both click listeners; a second call throws.
 */
package com.sydador.ai.ui.mockanalysis;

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

public class MockAnalysis_ViewBinding implements Unbinder {
  private MockAnalysis target;

  /**
   * Kept so that unbind can remove the click listener from the iv_back view.
   */
  private View view7f0a020d;

  /**
   * Kept so that unbind can remove the click listener from the iv_dashboard view.
   */
  private View view7f0a0210;

  public MockAnalysis_ViewBinding(MockAnalysis target) {
    // Searches the whole window, so target's layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MockAnalysis_ViewBinding(final MockAnalysis target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method named in its message, when the id is
    // absent, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // Both clickable views call target.onViewClicked, so that method must tell them apart by v's
    // id. The debouncing listener ignores repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.buttonLists = Utils.findRequiredViewAsType(source, R.id.buttonLists, "field 'buttonLists'", RecyclerView.class);
    target.mockLists = Utils.findRequiredViewAsType(source, R.id.mockLists, "field 'mockLists'", RecyclerView.class);
    target.parentlayout = Utils.findRequiredViewAsType(source, R.id.parentlayout, "field 'parentlayout'", NestedScrollView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    MockAnalysis target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.parentlayout = null;
    target.shimmerViewContainer = null;

    // Listeners are removed through the stored views, because target's fields were nulled just
    // above.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
