/*
 * Connects FinalQuizScoreActivity's annotated fields to views found under a root view, and wires
 * the back icon to onViewClicked. The one-argument constructor searches the activity window's
 * decor view; the other accepts any root. Every lookup is required, so a missing id or a wrong
 * view type fails while binding. unbind clears the fields and the click listener, and refuses to
 * run a second time.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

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
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.PieChart;

public class FinalQuizScoreActivity_ViewBinding implements Unbinder {
  private FinalQuizScoreActivity target;

  /**
   * Kept so unbind can remove the back icon's click listener after the target's fields are
   * cleared.
   */
  private View view7f0a020d;

  public FinalQuizScoreActivity_ViewBinding(FinalQuizScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinalQuizScoreActivity_ViewBinding(final FinalQuizScoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'list'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    FinalQuizScoreActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.moduleName = null;
    target.list = null;
    target.chart = null;
    target.headerLayout = null;
    target.scrollTo = null;
    target.mScrollView = null;

    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
