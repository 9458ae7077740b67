/*
 * Connects the GameRules layout's views to the activity's fields and routes clicks on the back
 * image and the play button to onViewClicked; unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any root it is
 * given. Every lookup is required, so a missing or wrongly typed view throws during construction.
 * Unbind may run once only; a second call throws.
 */
package com.sydador.ai.ui.gamerules;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GameRules_ViewBinding implements Unbinder {
  private GameRules target;

  /**
   * Both click views are kept so unbind can remove their listeners after the target's fields have
   * been nulled.
   */
  private View ivBackClickView;

  private View startTestClickView;

  public GameRules_ViewBinding(GameRules target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameRules_ViewBinding(final GameRules target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener suppresses a repeat click that follows another too closely, so one
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'list'", RecyclerView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'startTest' and method 'onViewClicked'");
    target.startTest = Utils.castView(view, R.id.btn_play, "field 'startTest'", Button.class);
    startTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLabelTerms = Utils.findRequiredViewAsType(source, R.id.tv_label_terms, "field 'tvLabelTerms'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameRules target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.list = null;
    target.rlToolbar = null;
    target.startTest = null;
    target.tvLabelTerms = null;
    target.noResult = null;
    target.chkbox = null;
    target.footer = null;
    target.headerLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity held through
    // target.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    startTestClickView.setOnClickListener(null);
    startTestClickView = null;
  }
}
