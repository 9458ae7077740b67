/*
 * Looks up every view the game home screen needs in its layout, stores each in the activity's
 * fields, and wires six clickable views to the activity's single onViewClicked(View) handler. The
 * constructor does all the binding, and unbind reverses it by clearing the fields and the click
 * listeners; unbind may be called only once. A view id missing from the layout makes construction
 * fail at once with a message naming the field or method, instead of leaving a null field to fail
 * later.
 */
package com.sydador.ai.ui.gkninja;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class GKNinjaActivity_ViewBinding implements Unbinder {
  private GKNinjaActivity target;

  /**
   * Each clickable view is also kept here so that unbind can still reach it to remove its listener
   * after the activity's fields are cleared. viewRankinglayout has no activity field at all.
   */
  private View viewUltimateNinja;
  private View viewRankinglayout;
  private View viewGameRules;
  private View viewIvBack;
  private View viewPlayed;
  private View viewBtnPlay;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content,
   * or the first required lookup fails.
   */
  public GKNinjaActivity_ViewBinding(GKNinjaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GKNinjaActivity_ViewBinding(final GKNinjaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view under source and casts it, and throws with the quoted
    // description if the id is absent or the view has another type.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself, so onViewClicked must tell them apart by the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'banner'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'onViewClicked'");
    target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", Button.class);
    viewBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.weeklyMessage = Utils.findRequiredViewAsType(source, R.id.weeklyMessage, "field 'weeklyMessage'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seeRankings = Utils.findRequiredViewAsType(source, R.id.allRanking, "field 'seeRankings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ultimateNinja, "field 'ultimateNinja' and method 'onViewClicked'");
    target.ultimateNinja = Utils.castView(view, R.id.ultimateNinja, "field 'ultimateNinja'", TextView.class);
    viewUltimateNinja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    view = Utils.findRequiredView(source, R.id.played, "field 'played' and method 'onViewClicked'");
    target.played = Utils.castView(view, R.id.played, "field 'played'", TextView.class);
    viewPlayed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gameRules, "field 'gameRules' and method 'onViewClicked'");
    target.gameRules = Utils.castView(view, R.id.gameRules, "field 'gameRules'", TextView.class);
    viewGameRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ranking layout only takes clicks and has no activity field, so unbind clears only its
    // listener.
    view = Utils.findRequiredView(source, R.id.rankinglayout, "method 'onViewClicked'");
    viewRankinglayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GKNinjaActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.banner = null;
    target.btn_play = null;
    target.vpBanner = null;
    target.dotsIndicator = null;
    target.weeklyMessage = null;
    target.parentLayout = null;
    target.recyclerView = null;
    target.seeRankings = null;
    target.ultimateNinja = null;
    target.points = null;
    target.played = null;
    target.gameRules = null;

    // Removing the listeners matters because each one holds the activity; nulling the saved views
    // then releases them as well.
    viewUltimateNinja.setOnClickListener(null);
    viewUltimateNinja = null;
    viewRankinglayout.setOnClickListener(null);
    viewRankinglayout = null;
    viewGameRules.setOnClickListener(null);
    viewGameRules = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewPlayed.setOnClickListener(null);
    viewPlayed = null;
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
  }
}
