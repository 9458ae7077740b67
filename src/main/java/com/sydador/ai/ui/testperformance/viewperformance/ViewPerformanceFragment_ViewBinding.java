/*
 * Binds the tabs, list and chart of a ViewPerformanceFragment and later releases them. The
 * constructor finds each view by id and stores it on the fragment. The Basic, Advanced and Expert
 * tabs each get a click listener that forwards to the fragment's onViewClicked, which tells the
 * tabs apart by view id. unbind is meant to run once when the fragment's view is destroyed; it
 * nulls the fields and detaches the three listeners.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ViewPerformanceFragment_ViewBinding implements Unbinder {

    private ViewPerformanceFragment target;
    /**
     * The tab views are kept here, apart from the fragment's fields, so unbind can detach their
     * listeners after nulling those fields.
     */
    private View basicTabView;
    private View advanceTabView;
    private View expertTabView;

    public ViewPerformanceFragment_ViewBinding(ViewPerformanceFragment target, View source) {
        this.target = target;

        // A required lookup throws if the layout lacks the id, so a layout missing any tab fails
        // at bind time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.basicTab, "field 'basicTab' and method 'onViewClicked'");
        target.basicTab = Utils.castView(view, R.id.basicTab, "field 'basicTab'", TextView.class);
        basicTabView = view;
        // The debounced listener makes a rapid double tap on a tab run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.advanceTab, "field 'advanceTab' and method 'onViewClicked'");
        target.advanceTab = Utils.castView(view, R.id.advanceTab, "field 'advanceTab'", TextView.class);
        advanceTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.expertTab, "field 'expertTab' and method 'onViewClicked'");
        target.expertTab = Utils.castView(view, R.id.expertTab, "field 'expertTab'", TextView.class);
        expertTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.listOfTest = Utils.findRequiredViewAsType(source, R.id.listOfTest, "field 'listOfTest'", RecyclerView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", HorizontalBarChart.class);
    }

    @Override
    public void unbind() {
        ViewPerformanceFragment target = this.target;
        // Clearing target before anything else makes a repeated unbind throw at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basicTab = null;
        target.advanceTab = null;
        target.expertTab = null;
        target.listOfTest = null;
        target.chart = null;

        // The listeners reference the fragment, so they are removed to stop the tab views keeping
        // it reachable.
        basicTabView.setOnClickListener(null);
        basicTabView = null;
        advanceTabView.setOnClickListener(null);
        advanceTabView = null;
        expertTabView.setOnClickListener(null);
        expertTabView = null;
    }
}
