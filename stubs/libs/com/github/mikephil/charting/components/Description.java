// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.components;

/**
 * The chart's description; the app only switches it off, and it has no text to draw.
 */
public class Description extends ComponentBase {
}
