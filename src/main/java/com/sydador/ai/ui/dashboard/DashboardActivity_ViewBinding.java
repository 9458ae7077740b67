/*
 * Binds the dashboard activity's view fields to views looked up by ID under one source view, and
 * routes clicks on the back icon, the four layouts l1 to l4 and the seeAll text to the activity's
 * single onViewClicked method. The constructor does all lookups and listener wiring in one pass,
 * so it has to run once the layout is inflated. Each lookup is required, and ButterKnife throws if
 * an ID is absent or the view has another type. unbind undoes it all once: it nulls every field
 * the constructor set and detaches the six listeners, and a second call throws.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class DashboardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so null here marks the binding as already released.
   */
  private DashboardActivity target;

  /**
   * Each ...ClickTarget field keeps the view that got a click listener, so unbind can still detach
   * it after it has nulled the matching field on the activity.
   */
  private View ivBackClickTarget;

  private View l1ClickTarget;

  private View l2ClickTarget;

  private View l3ClickTarget;

  private View l4ClickTarget;

  private View seeAllClickTarget;

  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Searches the window's decor view, so every view in the activity's content is reachable; call
    // it only after the content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which finds and casts in one step; the quoted text
    // only names the field in the error raised when a lookup fails.
    target.topperScoreTint = Utils.findRequiredViewAsType(source, R.id.topperScoreTint, "field 'topperScoreTint'", AppCompatImageView.class);
    target.yourScoreTint = Utils.findRequiredViewAsType(source, R.id.yourScoreTint, "field 'yourScoreTint'", AppCompatImageView.class);
    // Views that also take a click are looked up untyped first, because the same view object is
    // both cast into the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickTarget = view;
    // Each listener forwards the clicked view to onViewClicked; since six views share that one
    // method, it must tell them apart by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVocabNinja = Utils.findRequiredViewAsType(source, R.id.tv_vocab_ninja, "field 'tvVocabNinja'", TextView.class);
    target.tvGkNinja = Utils.findRequiredViewAsType(source, R.id.tv_gk_ninja, "field 'tvGkNinja'", TextView.class);
    target.rvTestsProgress = Utils.findRequiredViewAsType(source, R.id.rv_tests_progress, "field 'rvTestsProgress'", RecyclerView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_graph, "field 'barChart'", BarChart.class);
    target.rvMockPerformance = Utils.findRequiredViewAsType(source, R.id.rv_mock_performance, "field 'rvMockPerformance'", RecyclerView.class);
    target.tvLabelMbaZone = Utils.findRequiredViewAsType(source, R.id.tv_label_mba_zone, "field 'tvLabelMbaZone'", TextView.class);
    target.tvLabelFrequency = Utils.findRequiredViewAsType(source, R.id.tv_label_frequency, "field 'tvLabelFrequency'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.rvMentore = Utils.findRequiredViewAsType(source, R.id.rv_mentore, "field 'rvMentore'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", TextView.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    target.count4 = Utils.findRequiredViewAsType(source, R.id.count4, "field 'count4'", TextView.class);
    // l1 to l4 follow the same pattern as ivBack, each with its own saved click target.
    view = Utils.findRequiredView(source, R.id.l1, "field 'l1' and method 'onViewClicked'");
    target.l1 = Utils.castView(view, R.id.l1, "field 'l1'", LinearLayout.class);
    l1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l2, "field 'l2' and method 'onViewClicked'");
    target.l2 = Utils.castView(view, R.id.l2, "field 'l2'", LinearLayout.class);
    l2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l3, "field 'l3' and method 'onViewClicked'");
    target.l3 = Utils.castView(view, R.id.l3, "field 'l3'", LinearLayout.class);
    l3ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l4, "field 'l4' and method 'onViewClicked'");
    target.l4 = Utils.castView(view, R.id.l4, "field 'l4'", LinearLayout.class);
    l4ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // seeAll is bound as a TextView but is wired to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.seeAll, "field 'seeAll' and method 'onViewClicked'");
    target.seeAll = Utils.castView(view, R.id.seeAll, "field 'seeAll'", TextView.class);
    seeAllClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three layouts take no click handler, so nothing is saved for them.
    target.ll3Mocks = Utils.findRequiredViewAsType(source, R.id.ll_3_mocks, "field 'll3Mocks'", LinearLayout.class);
    target.llPieChartLegends = Utils.findRequiredViewAsType(source, R.id.ll_pie_chart_legends, "field 'llPieChartLegends'", LinearLayout.class);
    target.rlPieChart = Utils.findRequiredViewAsType(source, R.id.rl_pie_chart, "field 'rlPieChart'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second call finds target already null, because the line below clears it, and throws here
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no view references, and none of these fields may be
    // used.
    target.topperScoreTint = null;
    target.yourScoreTint = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvVocabNinja = null;
    target.tvGkNinja = null;
    target.rvTestsProgress = null;
    target.barChart = null;
    target.rvMockPerformance = null;
    target.tvLabelMbaZone = null;
    target.tvLabelFrequency = null;
    target.pieChart = null;
    target.rvMentore = null;
    target.parentLayout = null;
    target.progressBar1 = null;
    target.count1 = null;
    target.progressBar2 = null;
    target.count2 = null;
    target.progressBar3 = null;
    target.count3 = null;
    target.progressBar4 = null;
    target.count4 = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.seeAll = null;
    target.ll3Mocks = null;
    target.llPieChartLegends = null;
    target.rlPieChart = null;

    // Listeners are removed through the saved click targets, since target.ivBack and the others
    // were nulled above; this also stops the views from calling back into the released activity.
    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;
    l1ClickTarget.setOnClickListener(null);
    l1ClickTarget = null;
    l2ClickTarget.setOnClickListener(null);
    l2ClickTarget = null;
    l3ClickTarget.setOnClickListener(null);
    l3ClickTarget = null;
    l4ClickTarget.setOnClickListener(null);
    l4ClickTarget = null;
    seeAllClickTarget.setOnClickListener(null);
    seeAllClickTarget = null;
  }
}
