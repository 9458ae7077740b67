// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * The type a BubbleData takes its sets as; BubbleDataSet is the one kind.
 */
public interface IBubbleDataSet {
}
