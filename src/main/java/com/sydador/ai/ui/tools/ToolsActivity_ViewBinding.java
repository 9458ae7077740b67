/*
 * Binds the views of the tools activity's layout into the activity's fields, and sends clicks on
 * the back and notification icons to its onViewClicked method. The constructor looks up each id
 * under a source view and casts it to the field's type. It throws at once if any required view is
 * absent. Unbind reverses this work by nulling every field and detaching the two click listeners.
 * All lookups happen in the two-argument constructor, so unbind runs after it and only once.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ToolsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private ToolsActivity target;

  /**
   * Keeps the back icon view so unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view7f0a020d;

  private View view7f0a0217;

  /**
   * Uses the window's decor view as the search root, so each id below must exist somewhere in the
   * activity's whole view tree, and the content view must already be set.
   */
  public ToolsActivity_ViewBinding(ToolsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolsActivity_ViewBinding(final ToolsActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View so the same reference serves as the field, as the click target
    // and as the saved view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into a single doClick, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.rvOptions2 = Utils.findRequiredViewAsType(source, R.id.rv_options_2, "field 'rvOptions2'", RecyclerView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    ToolsActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call already nulled
    // the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.vpBanner = null;
    target.tvTitleMain = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.rvOptions = null;
    target.rvOptions2 = null;
    target.dotsIndicator = null;

    // Listeners are removed through the saved view references, because the activity's ivBack and
    // ivNotification fields are already null at this point.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
  }
}
