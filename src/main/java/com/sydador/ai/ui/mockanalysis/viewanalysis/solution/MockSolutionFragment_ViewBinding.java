/*
 * Binds the four views of MockSolutionFragment that carry BindView annotations. The constructor
 * finds each required view by id in the inflated layout and assigns it to the matching field.
 * unbind sets those fields back to null, and calling it a second time throws.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.solution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.mikephil.charting.charts.PieChart;

public class MockSolutionFragment_ViewBinding implements Unbinder {
    private MockSolutionFragment target;

    public MockSolutionFragment_ViewBinding(MockSolutionFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'recyclerView'", RecyclerView.class);
        target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MockSolutionFragment target = this.target;
        // target is set to null on the first call, so a repeated unbind is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.scrollTo = null;
        target.chart = null;
        target.headerLayout = null;
    }
}
