/*
 * Connects a GRETopicTestActivity to the views of its layout. The one-argument constructor
 * searches the activity's window decor view; the two-argument one looks up each required id, casts
 * it and stores it in an activity field. Back-button clicks go through a debouncing listener to
 * onViewClicked. unbind clears those fields and detaches the listener, and may run only once per
 * binding.
 */
package com.sydador.ai.ui.topictest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;

/**
 * Binds the toolbar, the tabs and their pager, and sends the back button's clicks to onViewClicked.
 */
public class GRETopicTestActivity_ViewBinding implements Unbinder {
  private GRETopicTestActivity target;

  /**
   * Holds the back button on its own so unbind can still detach its listener after the activity
   * field is cleared.
   */
  private View viewIvBack;

  public GRETopicTestActivity_ViewBinding(GRETopicTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GRETopicTestActivity_ViewBinding(final GRETopicTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no iv_back view; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GRETopicTestActivity target = this.target;
    // The target is nulled below, so a second unbind reaches this check and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.noResult = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the activity, so the view no longer keeps the
    // activity alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
