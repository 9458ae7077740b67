/*
 * Connects the activity's view fields and click handlers to views found by id under a root view,
 * and undoes that in unbind. The constructor looks up each id, casts the view to the field's type
 * and assigns it on the target. For the four clickable ids it also keeps the view in its own field
 * and installs a listener that forwards to the matching onViewClicked overload. unbind may run
 * once; it clears the target's fields and these listeners.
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

public class WriteMocksInstructionActivity_CIVIL_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private WriteMocksInstructionActivity_CIVIL target;

  /**
   * Kept so unbind can detach the listener after the target's own field has been nulled.
   */
  private View viewIvBack;

  private View viewIvDashboard;

  private View viewIvNotification;

  private View viewStartTest;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups below fail.
   */
  public WriteMocksInstructionActivity_CIVIL_ViewBinding(WriteMocksInstructionActivity_CIVIL target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteMocksInstructionActivity_CIVIL_ViewBinding(final WriteMocksInstructionActivity_CIVIL target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    viewIvDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.candidateIcon = Utils.findRequiredViewAsType(source, R.id.candidateIcon, "field 'candidateIcon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // startTest goes to the no-argument onViewClicked, which opens the quiz, while the three icons
    // above go to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.startTest, "field 'startTest' and method 'onViewClicked'");
    target.startTest = Utils.castView(view, R.id.startTest, "field 'startTest'", Button.class);
    viewStartTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", RadioButton.class);
    target.hindi = Utils.findRequiredViewAsType(source, R.id.hindi, "field 'hindi'", RadioButton.class);
    target.pgRadiGroup = Utils.findRequiredViewAsType(source, R.id.pgRadiGroup, "field 'pgRadiGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    WriteMocksInstructionActivity_CIVIL target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Listeners are removed through the views stored here because the target's fields are already
    // null; this drops the listeners' references to the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDashboard.setOnClickListener(null);
    viewIvDashboard = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewStartTest.setOnClickListener(null);
    viewStartTest = null;
  }
}
