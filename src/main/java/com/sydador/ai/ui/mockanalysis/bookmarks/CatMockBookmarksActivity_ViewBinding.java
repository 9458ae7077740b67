/*
 * Connects a CatMockBookmarksActivity to its layout. The constructor finds each required id under
 * the source view, casts it and stores it in the activity's field. The back arrow and the
 * dashboard icon both get debounced listeners that forward clicks to onViewClicked, and both
 * clickable views are also kept here. unbind nulls the activity's fields, then removes both
 * listeners, and throws if it is called a second time. The one-argument constructor searches the
 * window's decor view, so the layout must be set before binding.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

public class CatMockBookmarksActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private CatMockBookmarksActivity target;

  private View view7f0a020d;

  /**
   * The dashboard icon is kept alongside the back arrow so unbind can remove both listeners.
   */
  private View view7f0a0210;

  public CatMockBookmarksActivity_ViewBinding(CatMockBookmarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CatMockBookmarksActivity_ViewBinding(final CatMockBookmarksActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and handler if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The second clickable view reuses the local variable, so it is saved in its own field before
    // the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The tab strip and pager are required here, so the activity can use them in onCreate without
    // a null check succeeding or failing on layout alone.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CatMockBookmarksActivity target = this.target;
    // Prevents a second unbind from running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivNotification = null;
    target.llOptions = null;

    // Removing both listeners drops the anonymous classes' references to the activity.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
