/*
 * Binds the layout's views into WriteMocksBookmarkFragment's fields: the constructor looks up each
 * view by id in the inflated source view and assigns it, and unbind sets the same fields back to
 * null.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.bookmark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.PieChart;

public class WriteMocksBookmarkFragment_ViewBinding implements Unbinder {
  private WriteMocksBookmarkFragment target;

  public WriteMocksBookmarkFragment_ViewBinding(WriteMocksBookmarkFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing from the layout or has the
    // wrong type, so binding fails at once rather than leaving a field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'recyclerView'", RecyclerView.class);
    target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    WriteMocksBookmarkFragment target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollTo = null;
    target.chart = null;
    target.headerLayout = null;
    target.mScrollView = null;
  }
}
