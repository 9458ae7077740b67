// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The bubble series of a bubble chart.
 */
public class BubbleData extends ChartData<BubbleDataSet> {

    private float highlightCircleWidth = 2.5f;

    public BubbleData(List<IBubbleDataSet> dataSets) {
        super(toSets(dataSets));
    }

    private static List<BubbleDataSet> toSets(List<IBubbleDataSet> dataSets) {
        List<BubbleDataSet> sets = new ArrayList<>();
        for (IBubbleDataSet set : dataSets)
            sets.add((BubbleDataSet) set);
        return sets;
    }

    /** The width of the ring around a highlighted bubble, in dp. */
    public void setHighlightCircleWidth(float width) {
        this.highlightCircleWidth = width;
    }
}
