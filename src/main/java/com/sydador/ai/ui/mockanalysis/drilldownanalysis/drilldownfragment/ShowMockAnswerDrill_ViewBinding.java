/*
 * Connects ShowMockAnswerDrill's annotated fields to views found by id, and sends taps on iv_back
 * and iv_dashboard through a debouncing listener to its onViewClicked. unbind nulls every field,
 * detaches both listeners and throws if the binding was already cleared.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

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

public class ShowMockAnswerDrill_ViewBinding implements Unbinder {
  private ShowMockAnswerDrill target;

  /**
   * Kept so unbind can clear the two click listeners after the activity's fields are nulled.
   */
  private View ivBackView;

  private View ivDashboardView;

  public ShowMockAnswerDrill_ViewBinding(ShowMockAnswerDrill target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has another view type, naming the field in
   * the message.
   */
  public ShowMockAnswerDrill_ViewBinding(final ShowMockAnswerDrill target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    // rv_rules and scrollTo must be bound here before setUpMockAnswers or the scrollTo listener
    // use them.
    target.rv_rules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rv_rules'", RecyclerView.class);
    target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowMockAnswerDrill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind call fail at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rv_rules = null;
    target.scrollTo = null;

    // The anonymous listeners capture the activity, so clearing them drops the views' references
    // to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDashboardView.setOnClickListener(null);
    ivDashboardView = null;
  }
}
