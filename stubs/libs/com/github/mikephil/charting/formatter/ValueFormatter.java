// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value into the text a chart draws for it (axis labels, value labels).
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
