// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart: each entry is a rectangle from 0 up to its value.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow = false;
    private final List<RectF> barRects = new ArrayList<>();
    private final List<Entry> barEntries = new ArrayList<>();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Lays the bars out in groups (see BarData.groupBars); the data must be set first. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // MPAndroidChart throws a plain RuntimeException with this message and calls
        // notifyDataSetChanged after grouping. This stub throws IllegalStateException, a subclass
        // of it, and only invalidates the view.
        if (mData == null)
            throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    @Override
    protected float xPadding() {
        // Always widens the x range by half a bar width on each side, while MPAndroidChart does so
        // only after setFitBars(true).
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        barRects.clear();
        barEntries.clear();
        float halfWidth = mData.getBarWidth() / 2f;
        float base = Math.max(yMin, Math.min(0f, yMax));
        for (BarDataSet set : mData.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float value = e.getY() * phaseY;
                RectF bar = rect(e.getX() - halfWidth, base, e.getX() + halfWidth, value);
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(rect(e.getX() - halfWidth, yMin, e.getX() + halfWidth, yMax), paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                barRects.add(bar);
                barEntries.add(e);
                if (set.isDrawValuesEnabled())
                    drawValue(canvas, set, bar, format(set.getValueFormatter(), e.getY()), value >= base);
            }
        }
    }

    private RectF rect(float x1, float y1, float x2, float y2) {
        float px1 = pixelX(x1, y1), px2 = pixelX(x2, y2);
        float py1 = pixelY(x1, y1), py2 = pixelY(x2, y2);
        return new RectF(Math.min(px1, px2), Math.min(py1, py2), Math.max(px1, px2), Math.max(py1, py2));
    }

    private void drawValue(Canvas canvas, BarDataSet set, RectF bar, String text, boolean positive) {
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float gap = dp(3);
        if (isHorizontal()) {
            float width = textPaint.measureText(text);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float end = positive ? bar.right : bar.left;
            float x = drawValueAboveBar == positive ? end + gap : end - gap - width;
            canvas.drawText(text, x, bar.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        } else {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float end = positive ? bar.top : bar.bottom;
            float y = drawValueAboveBar == positive ? end - gap - fm.descent : end + gap - fm.ascent;
            canvas.drawText(text, bar.centerX(), y, textPaint);
        }
    }

    @Override
    protected Entry entryAt(float x, float y) {
        for (int i = barRects.size() - 1; i >= 0; i--) {
            RectF r = new RectF(barRects.get(i));
            r.inset(-dp(4), -dp(4));
            if (r.contains(x, y))
                return barEntries.get(i);
        }
        return null;
    }

    @Override
    protected PointF markerAnchor(Entry entry) {
        int index = barEntries.indexOf(entry);
        if (index < 0)
            return null;
        RectF bar = barRects.get(index);
        return isHorizontal() ? new PointF(bar.right, bar.centerY()) : new PointF(bar.centerX(), bar.top);
    }
}
