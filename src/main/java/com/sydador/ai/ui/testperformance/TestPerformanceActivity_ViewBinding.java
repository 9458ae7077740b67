/*
 * Fills each of TestPerformanceActivity's ten view fields by id, from the decor view or a given
 * root. It throws if any id is missing or a view has the wrong type. The back and dashboard icons
 * are wired to the activity's onViewClicked through debouncing listeners. unbind reverses all of
 * this exactly once: it nulls target, then every field, then detaches both listeners through
 * viewIvBack and viewIvDashboard.
 */
package com.sydador.ai.ui.testperformance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;

/**
 * Binds the views and clicks of TestPerformanceActivity, in the form ButterKnife generates.
 */
public class TestPerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here means the binding is already released.
   */
  private TestPerformanceActivity target;

  /**
   * Kept apart from the activity's ivBack field, which unbind nulls before this listener is
   * removed. viewIvDashboard plays the same part for the dashboard icon.
   */
  private View viewIvBack;

  private View viewIvDashboard;

  @UiThread
  public TestPerformanceActivity_ViewBinding(TestPerformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPerformanceActivity_ViewBinding(final TestPerformanceActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, so the same View can be both stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a rapid double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    viewIvDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPerformanceActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivNotification = null;
    target.ivDashboard = null;
    target.llOptions = null;
    target.parentLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.noResult = null;
    target.rlToolbar = null;

    // Listeners are detached last, through the kept views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDashboard.setOnClickListener(null);
    viewIvDashboard = null;
  }
}
