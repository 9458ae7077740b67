/*
 * Wires WriteMocksInstructionActivity_LAW's annotated fields to views and routes clicks. The
 * constructor looks up each id under a source view, assigns the activity fields and attaches
 * debouncing click listeners to the back, dashboard, notification and start views. Those four
 * views are also kept here so unbind can detach their listeners after clearing every activity
 * field. Binding must happen after the layout is set, because every lookup is required.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WriteMocksInstructionActivity_LAW_ViewBinding implements Unbinder {
  /**
   * Doubles as the cleared flag: unbind sets it to null and refuses a second call.
   */
  private WriteMocksInstructionActivity_LAW target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivDashboardView;

  private View ivNotificationView;

  private View startTestView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be inflated.
   */
  public WriteMocksInstructionActivity_LAW_ViewBinding(WriteMocksInstructionActivity_LAW target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteMocksInstructionActivity_LAW_ViewBinding(final WriteMocksInstructionActivity_LAW target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one call. The listener captures
    // target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Back, dashboard and notification all share onViewClicked(View), which chooses what to do
        // by the view id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    ivDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.candidateIcon = Utils.findRequiredViewAsType(source, R.id.candidateIcon, "field 'candidateIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.startTest, "field 'startTest' and method 'onViewClicked'");
    target.startTest = Utils.castView(view, R.id.startTest, "field 'startTest'", Button.class);
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The start button calls the no-argument overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
  }

  /**
   * Fields are nulled before listeners are detached. Both steps drop this class's links to the
   * activity once the screen is torn down.
   */
  @Override
  public void unbind() {
    WriteMocksInstructionActivity_LAW target = this.target;
    // A second unbind throws instead of failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.candidateIcon = null;
    target.ivNotification = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t5 = null;
    target.t6 = null;
    target.webView = null;
    target.t7 = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.startTest = null;
    target.chkbox = null;

    // Removing the listener breaks the view's reference to the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDashboardView.setOnClickListener(null);
    ivDashboardView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
