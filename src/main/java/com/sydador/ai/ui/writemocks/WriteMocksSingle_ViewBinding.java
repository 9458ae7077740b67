/*
 * Wires a WriteMocksSingle screen to its layout. Fifteen views are found by id and assigned to the
 * screen's fields, and the back and notification icons get listeners that hand the tapped view to
 * the screen's onViewClicked(View). The binding also keeps those two icons in view7f0a020d and
 * view7f0a0210, since unbind() nulls the screen's fields first and then still needs the icons to
 * remove their listeners. One constructor call binds, and one unbind() call releases.
 */
package com.sydador.ai.ui.writemocks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds WriteMocksSingle's views and its two toolbar click handlers. Every field assigned here is
 * nulled in unbind().
 */
public class WriteMocksSingle_ViewBinding implements Unbinder {
  private WriteMocksSingle target;

  private View view7f0a020d;

  private View view7f0a0210;

  @UiThread
  public WriteMocksSingle_ViewBinding(WriteMocksSingle target) {
    // Searching from getWindow().getDecorView() finds the views only after setContentView has run.
    // Called earlier, the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteMocksSingle_ViewBinding(final WriteMocksSingle target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if R.id.iv_back is missing or, in
    // castView, is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener ignores taps until it re-enables itself on the main thread, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each remaining lookup is required. A layout without one of these ids fails here, and the
    // fields already assigned above stay set.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.nestedLayout = Utils.findRequiredViewAsType(source, R.id.nestedLayout, "field 'nestedLayout'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.onlineLabel = Utils.findRequiredViewAsType(source, R.id.onlineLabel, "field 'onlineLabel'", TextView.class);
    target.proctoredLabel = Utils.findRequiredViewAsType(source, R.id.proctoredLabel, "field 'proctoredLabel'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMocksSingle target = this.target;
    // With @CallSuper and this check, a subclass must call through, and unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.parentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.noResult = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.nestedLayout = null;
    target.recyclerView = null;
    target.onlineLabel = null;
    target.proctoredLabel = null;
    target.recyclerView2 = null;

    // Listeners are removed last. Each anonymous listener holds target, so leaving them on the
    // views would keep the screen reachable from its view tree.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
