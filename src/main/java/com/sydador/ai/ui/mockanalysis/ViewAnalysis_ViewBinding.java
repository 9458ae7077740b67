/*
 * Wires a ViewAnalysis to its layout. Each required id is found under the source view, cast and
 * stored in the matching field. The back arrow and the dashboard icon both get debounced click
 * listeners that call onViewClicked. The two clickable views are kept in their own fields so
 * unbind can detach both listeners after nulling the activity's fields, and a second call to
 * unbind throws IllegalStateException.
 */
package com.sydador.ai.ui.mockanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ViewAnalysis_ViewBinding implements Unbinder {
  private ViewAnalysis target;

  private View view7f0a020d;

  /**
   * Holds the dashboard icon so unbind can remove its listener.
   */
  private View view7f0a0210;

  public ViewAnalysis_ViewBinding(ViewAnalysis target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewAnalysis_ViewBinding(final ViewAnalysis target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Follows the same find, cast and listen sequence as the back arrow, so both icons share one
    // handler, which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    // The rv_rules view lands in the field named buttonList, matching its @BindView declaration in
    // ViewAnalysis.
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'buttonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.ivNotification = null;
    target.buttonList = null;

    // Both listeners are cleared, so neither anonymous listener keeps the activity reachable after
    // unbind.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
