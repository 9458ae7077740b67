/*
 * Connects PDPActivity's view fields to views in the layout by id, and routes clicks on the back
 * icon, share text and details button to onViewClicked. Each required lookup throws if its id is
 * missing or has the wrong type, using the given field description in the message. unbind reverses
 * this: it nulls the fields and removes the three click listeners, and it can run only once per
 * binding.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class PDPActivity_ViewBinding implements Unbinder {
  private PDPActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View ivBackView;

  private View shareTextView;

  private View academicDetailsView;

  public PDPActivity_ViewBinding(PDPActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public PDPActivity_ViewBinding(final PDPActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needs this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts one activity or
    // sheet rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareText, "field 'shareText' and method 'onViewClicked'");
    target.shareText = Utils.castView(view, R.id.shareText, "field 'shareText'", TextView.class);
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.academicDetails, "field 'academicDetails' and method 'onViewClicked'");
    target.academicDetails = Utils.castView(view, R.id.academicDetails, "field 'academicDetails'", Button.class);
    academicDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are only looked up and cast to the field's type.
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_title_main = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tv_title_main'", TextView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    PDPActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.shareText = null;
    target.academicDetails = null;
    target.tv_description = null;
    target.tv_title_main = null;
    target.vpBanner = null;
    target.list = null;
    target.shimmerViewContainer = null;
    target.dotsIndicator = null;

    // Listeners are removed so the views no longer keep a reference to the activity through these
    // click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    academicDetailsView.setOnClickListener(null);
    academicDetailsView = null;
  }
}
