/*
 * Wires a CompendiumActivity to its layout. The constructor looks up each required view under a
 * source view, casts it and stores it in the activity's fields. It also attaches debounced click
 * listeners to the back and notification icons, and both forward to the activity's onViewClicked.
 * unbind reverses this by clearing the fields and removing both listeners, and it can run only
 * once per binding.
 */
package com.sydador.ai.ui.compendium;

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

public class CompendiumActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private CompendiumActivity target;

  /**
   * The back icon is kept so that unbind can remove its click listener.
   */
  private View view7f0a020d;

  /**
   * The notification icon is kept for the same reason: unbind removes its listener.
   */
  private View view7f0a0217;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public CompendiumActivity_ViewBinding(CompendiumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompendiumActivity_ViewBinding(final CompendiumActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception raised if the id is absent under source. The
    // view is fetched untyped first because it also receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // posted, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.purchaseProduct = Utils.findRequiredViewAsType(source, R.id.purchaseProduct, "field 'purchaseProduct'", TextView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.noResultFoundlayout = Utils.findRequiredViewAsType(source, R.id.noResultFoundlayout, "field 'noResultFoundlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompendiumActivity target = this.target;
    // Nulling target before clearing makes a second unbind call fail here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding references to its views after unbind.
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
    target.purchaseProduct = null;
    target.dotsIndicator = null;
    target.noResultFoundlayout = null;

    // Removing the listeners drops the anonymous classes, which capture target, from the views.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
  }
}
