/*
 * Looks up the views of QuantitativeAptitudeActivity's layout, casts them and assigns them to its
 * fields. It also routes clicks on four image views to the activity's onViewClicked. The
 * constructor does every lookup at once, and any missing or wrongly typed required view makes
 * binding fail. Each clickable view is also kept in a private field so that unbind can remove its
 * listener. unbind nulls every field it set and may run only once.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

/**
 * Null after unbind, which is how a second unbind call is detected.
 */
public class QuantitativeAptitudeActivity_ViewBinding implements Unbinder {
  private QuantitativeAptitudeActivity target;

  /**
   * Kept separately from the target's fields so that listeners can still be removed after those
   * fields are nulled.
   */
  private View ivBackView;

  private View ivDashboardView;

  private View ivNotificationView;

  private View menuOptionView;

  public QuantitativeAptitudeActivity_ViewBinding(QuantitativeAptitudeActivity target) {
    // Binding against the window's decor view searches the whole activity hierarchy for each id.
    this(target, target.getWindow().getDecorView());
  }

  public QuantitativeAptitudeActivity_ViewBinding(final QuantitativeAptitudeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so an error for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that follows another before the first has been
    // handled, so one tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are found and cast in one call and kept only on the target.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    ivDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    // Only t1 and t3 are bound; the layout ids map one-to-one onto these field names.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.testNamelist = Utils.findRequiredViewAsType(source, R.id.testNamelist, "field 'testNamelist'", RecyclerView.class);
    target.basiclist = Utils.findRequiredViewAsType(source, R.id.basiclist, "field 'basiclist'", RecyclerView.class);
    target.advancelist = Utils.findRequiredViewAsType(source, R.id.advancelist, "field 'advancelist'", RecyclerView.class);
    target.expertlist = Utils.findRequiredViewAsType(source, R.id.expertlist, "field 'expertlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.menuOption, "field 'menuOption' and method 'onViewClicked'");
    target.menuOption = Utils.castView(view, R.id.menuOption, "field 'menuOption'", ImageView.class);
    menuOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sdv_banner is a Fresco image view and mScrollView an observable scroll view; both are
    // required like the rest.
    target.sdv_banner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'sdv_banner'", SimpleDraweeView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    QuantitativeAptitudeActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.rlToolbar = null;
    target.llOptions = null;
    target.headerLayout = null;
    target.t1 = null;
    target.t3 = null;
    target.testNamelist = null;
    target.basiclist = null;
    target.advancelist = null;
    target.expertlist = null;
    target.menuOption = null;
    target.sdv_banner = null;
    target.mScrollView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDashboardView.setOnClickListener(null);
    ivDashboardView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    menuOptionView.setOnClickListener(null);
    menuOptionView = null;
  }
}
