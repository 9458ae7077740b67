/*
 * Connects TestScorecardActivity's annotated view fields to the views in its layout, and removes
 * those links again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each required id, casts it, and attaches debounced click
 * listeners to the back and dashboard icons that call the activity's onViewClicked. unbind clears
 * every field and both listeners and may run only once.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TestScorecardActivity_ViewBinding implements Unbinder {
  private TestScorecardActivity target;

  /**
   * Back icon, kept so unbind can detach its listener after ivBack is nulled.
   */
  private View view7f0a020d;

  /**
   * Dashboard icon, kept for the same reason as the back icon.
   */
  private View view7f0a0210;

  @UiThread
  public TestScorecardActivity_ViewBinding(TestScorecardActivity target) {
    // Searches the whole window from its decor view, so the activity's content layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScorecardActivity_ViewBinding(final TestScorecardActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, and a view of another type makes castView
    // throw; the quoted text in the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // Both icons route to the activity's single onViewClicked, which branches on the view id. The
    // debouncing listener ignores further taps until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mockPercentile = Utils.findRequiredViewAsType(source, R.id.mockPercentile, "field 'mockPercentile'", TextView.class);
    target.qsetName = Utils.findRequiredViewAsType(source, R.id.qsetName, "field 'qsetName'", TextView.class);
    target.overAllScore = Utils.findRequiredViewAsType(source, R.id.overAllScore, "field 'overAllScore'", TextView.class);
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
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.buttonsList = Utils.findRequiredViewAsType(source, R.id.buttonsList, "field 'buttonsList'", RecyclerView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestScorecardActivity target = this.target;
    // The first unbind nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mockPercentile = null;
    target.qsetName = null;
    target.overAllScore = null;
    target.ivDashboard = null;
    target.rlToolbar = null;
    target.ivNotification = null;
    target.buttonsList = null;
    target.llOptions = null;
    target.recyclerView = null;

    // Listeners are removed through the saved references, because the matching fields were nulled
    // above.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
  }
}
