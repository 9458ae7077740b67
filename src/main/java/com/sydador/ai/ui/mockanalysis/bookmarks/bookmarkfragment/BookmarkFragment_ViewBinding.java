/*
 * Binds five of BookmarkFragment's view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup fails if the view is absent or of another type. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.PieChart;

public class BookmarkFragment_ViewBinding implements Unbinder {
  private BookmarkFragment target;

  @UiThread
  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'recyclerView'", RecyclerView.class);
    target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the already-cleared check.
    this.target = null;

    target.recyclerView = null;
    target.scrollTo = null;
    target.chart = null;
    target.headerLayout = null;
    target.mScrollView = null;
  }
}
