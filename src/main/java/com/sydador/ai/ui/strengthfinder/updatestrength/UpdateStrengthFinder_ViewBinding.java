/*
 * Looks up each view UpdateStrengthFinder uses, starting from the activity's decor view or a given
 * root, and stores it in the activity's fields. The back icon, the dashboard icon and the
 * updateStrength button are found untyped first, so the same View can be cast into its field and
 * also given a debouncing listener. unbind runs in this order: it nulls target, clears every
 * field, then removes the three listeners through the views kept here. It works only once, because
 * a second call finds target null and throws.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Butter Knife binding for UpdateStrengthFinder: its views, and back, dashboard and submit routed
 * to onViewClicked.
 */
public class UpdateStrengthFinder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UpdateStrengthFinder target;

  /**
   * Each of these three keeps one clicked view: the back icon here, the updateStrength button
   * next, then the dashboard icon. They let unbind remove the listeners after the activity's own
   * fields are nulled.
   */
  private View view7f0a020d;

  private View view7f0a04c6;

  private View view7f0a0210;

  public UpdateStrengthFinder_ViewBinding(UpdateStrengthFinder target) {
    // The decor view is the search root, so every bound id must already exist in the activity's
    // inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateStrengthFinder_ViewBinding(final UpdateStrengthFinder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateStrength, "field 'updateStrength' and method 'onViewClicked'");
    target.updateStrength = Utils.castView(view, R.id.updateStrength, "field 'updateStrength'", Button.class);
    view7f0a04c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLayout, "field 'dynamicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateStrengthFinder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.data = null;
    target.updateStrength = null;
    target.message = null;
    target.dynamicLayout = null;

    // Listeners are detached through the kept views, since the activity's fields were nulled just
    // above.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a04c6.setOnClickListener(null);
    view7f0a04c6 = null;
  }
}
