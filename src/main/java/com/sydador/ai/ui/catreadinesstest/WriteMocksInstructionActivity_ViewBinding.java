/*
 * Wires WriteMocksInstructionActivity's fields to views and routes clicks, following the same
 * steps as the LAW binding. Beyond the shared toolbar, text, WebView, button and checkbox views,
 * it also binds two RadioButtons, english and hindi, and the RadioGroup pgRadiGroup. Only the
 * back, dashboard, notification and start views get listeners, and those four are kept so unbind
 * can detach them. Construction must follow layout inflation, because each lookup throws if its id
 * is missing.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WriteMocksInstructionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private WriteMocksInstructionActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners later.
   */
  private View ivBackView;

  private View ivDashboardView;

  private View ivNotificationView;

  private View startTestView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity.
   */
  public WriteMocksInstructionActivity_ViewBinding(WriteMocksInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteMocksInstructionActivity_ViewBinding(final WriteMocksInstructionActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the IllegalStateException message thrown when this id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps. It captures the final target, tying the
    // view to the activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Back, dashboard and notification all reach the one-argument onViewClicked, which gets
        // the clicked view.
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
        // The start button reaches the no-argument onViewClicked instead.
        target.onViewClicked();
      }
    });
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
    // The radio views are bound as plain fields with no listeners. Their selection is only read by
    // the activity itself.
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", RadioButton.class);
    target.hindi = Utils.findRequiredViewAsType(source, R.id.hindi, "field 'hindi'", RadioButton.class);
    target.pgRadiGroup = Utils.findRequiredViewAsType(source, R.id.pgRadiGroup, "field 'pgRadiGroup'", RadioGroup.class);
  }

  /**
   * Nulls all nineteen fields, then detaches the four listeners, dropping every link this binding
   * holds to the activity.
   */
  @Override
  public void unbind() {
    WriteMocksInstructionActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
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
    target.english = null;
    target.hindi = null;
    target.pgRadiGroup = null;

    // Detaching each listener removes the view's reference to the captured activity before the
    // stored view is released.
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
