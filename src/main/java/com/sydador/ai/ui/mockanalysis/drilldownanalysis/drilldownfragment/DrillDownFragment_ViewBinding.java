/*
 * Assigns the fragment's chart, header, see-all text and dynamic container from the inflated
 * layout, throwing if any id is missing or has the wrong type. unbind sets the same four fields to
 * null and throws if it is called a second time.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.mikephil.charting.charts.BarChart;

public class DrillDownFragment_ViewBinding implements Unbinder {
  private DrillDownFragment target;

  public DrillDownFragment_ViewBinding(DrillDownFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", BarChart.class);
    target.listHeader = Utils.findRequiredViewAsType(source, R.id.listHeader, "field 'listHeader'", TextView.class);
    target.listViewSee = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listViewSee'", TextView.class);
    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrillDownFragment target = this.target;
    // Once target is cleared, a repeated unbind fails here instead of writing null into fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.listHeader = null;
    target.listViewSee = null;
    target.addDynamicView = null;
  }
}
