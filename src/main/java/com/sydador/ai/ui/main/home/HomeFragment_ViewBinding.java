/*
 * Fills HomeFragment's nine view fields from a root view the caller passes in and nulls them again
 * in unbind; no click handlers are set up. Unlike the activity bindings there is no one-argument
 * constructor, because a fragment has no window of its own, so the caller must supply its inflated
 * view.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Binds the home tab's banner pager, texts, tile grid, webcast button and pull-to-refresh.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming its field if the id is missing or the view
    // has the wrong type; lookups run in this order and stop at the first failure, leaving the
    // later fields null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.noResultFound = Utils.findRequiredViewAsType(source, R.id.noResultFound, "field 'noResultFound'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The banner ViewPager and its DotsIndicator are bound as separate fields.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    // viewWebCast is bound as a field only; this binding gives it no listener.
    target.viewWebCast = Utils.findRequiredViewAsType(source, R.id.viewWebCast, "field 'viewWebCast'", Button.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws; after unbind all nine fields
    // are null, so code touching them must run while the view is bound.
    this.target = null;

    target.tvTitle = null;
    target.noResultFound = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.vpBanner = null;
    target.dotsIndicator = null;
    target.rvOptions = null;
    target.pullToRefresh = null;
    target.viewWebCast = null;
  }
}
