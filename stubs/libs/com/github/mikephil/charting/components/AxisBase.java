// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the x axis and the y axes share: line, labels, grid, range and label format.
 */
public abstract class AxisBase extends ComponentBase {

    private boolean granularityEnabled = false;
    private float granularity = 1f;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean customMinimum = false;
    private float axisMinimum;
    private boolean customMaximum = false;
    private float axisMaximum;
    private ValueFormatter valueFormatter;

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    /** The smallest step between labels, when granularity is enabled. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    /** The smallest step between labels, or 0 when none is set. */
    public float getGranularity() {
        return granularityEnabled ? granularity : 0f;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return isEnabled() && drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return isEnabled() && drawGridLines;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    protected void resetAxisMinimum() {
        this.customMinimum = false;
    }

    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    /** The fixed minimum, or the given one taken from the data when none is set. */
    public float resolveMinimum(float fromData) {
        return customMinimum ? axisMinimum : fromData;
    }

    /** The fixed maximum, or the given one taken from the data when none is set. */
    public float resolveMaximum(float fromData) {
        return customMaximum ? axisMaximum : fromData;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
