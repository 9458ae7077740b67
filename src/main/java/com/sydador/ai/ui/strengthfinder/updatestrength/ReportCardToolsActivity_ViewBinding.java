/*
 * Looks up the toolbar icons, title, toolbar, dynamic container and message view of a
 * ReportCardToolsActivity and assigns them to the activity's fields. It also sends clicks on the
 * back and dashboard icons to the activity's onViewClicked. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor does the lookups and wiring. unbind
 * undoes both steps and may be called only once per binding.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ReportCardToolsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. Null afterwards marks the binding as cleared.
   */
  private ReportCardToolsActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View view2131362317;

  private View view2131362320;

  @UiThread
  public ReportCardToolsActivity_ViewBinding(ReportCardToolsActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCardToolsActivity_ViewBinding(final ReportCardToolsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362317 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLayout, "field 'dynamicLayout'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardToolsActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.dynamicLayout = null;
    target.message = null;

    // The saved views still hold the listeners that capture the activity, so those listeners are
    // removed here as well as the fields.
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
  }
}
