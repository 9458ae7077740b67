/*
 * Ties AccuracyActivity's annotated fields to views found under a root view: the window's decor
 * view for the one-argument constructor, or a given view otherwise. Each lookup throws if the id
 * is absent or the view has the wrong type. iv_back and iv_dashboard get debounced listeners that
 * forward to onViewClicked, and both views are kept so their listeners can be removed. unbind
 * nulls all ten fields and both listeners, and it may run only once.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class AccuracyActivity_ViewBinding implements Unbinder {
  private AccuracyActivity target;

  /**
   * Kept so unbind can clear the listener on iv_back.
   */
  private View view7f0a020d;

  /**
   * Kept so unbind can clear the listener on iv_dashboard.
   */
  private View view7f0a0210;

  public AccuracyActivity_ViewBinding(AccuracyActivity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set for these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccuracyActivity_ViewBinding(final AccuracyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener drops a second click that arrives before the re-enable posted to the
    // main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are looked up without listeners because they take no clicks.
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'tvNoResult'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textOutput = Utils.findRequiredViewAsType(source, R.id.textOutput, "field 'textOutput'", TextView.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccuracyActivity target = this.target;
    // The target is cleared right after this check, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.tvNoResult = null;
    target.recyclerView = null;
    target.textOutput = null;
    target.label1 = null;
    target.recyclerView2 = null;
    target.parentLayout = null;

    // Removing the listeners drops the references that the anonymous listeners hold back to the
    // activity.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
