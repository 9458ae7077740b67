// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;

import java.util.List;

/**
 * A bubble chart: each entry is a circle at (x, y) whose area follows its size. The value text
 * of a bubble is its size run through the formatter.
 */
public class BubbleChart extends BarLineChartBase<BubbleData> {

    public BubbleChart(Context context) {
        super(context);
    }

    public BubbleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return Math.max(0.5f, (mData.getXMax() - mData.getXMin()) * 0.05f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The largest size is taken over every data set together, so each bubble's radius is
        // scaled against the biggest bubble in the whole chart. MPAndroidChart's renderer instead
        // scales each set by that set's own largest size.
        float maxSize = 0f;
        for (BubbleDataSet set : mData.getDataSets())
            for (BubbleEntry e : set.getEntries())
                maxSize = Math.max(maxSize, Math.abs(e.getSize()));
        float maxRadius = Math.min(content.width(), content.height()) / 10f;
        for (BubbleDataSet set : mData.getDataSets()) {
            List<BubbleEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BubbleEntry e = entries.get(i);
                float cx = pixelX(e.getX(), e.getY() * phaseY);
                float cy = pixelY(e.getX(), e.getY() * phaseY);
                float radius = maxSize > 0 ? maxRadius * (float) Math.sqrt(Math.abs(e.getSize()) / maxSize) : maxRadius;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawCircle(cx, cy, radius, paint);
                Drawable icon = e.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(12);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(12);
                    icon.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled())
                    drawLines(canvas, format(set.getValueFormatter(), e.getSize()), cx, cy, set);
            }
        }
    }

    private void drawLines(Canvas canvas, String text, float cx, float cy, BubbleDataSet set) {
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        String[] lines = text.split("\n");
        float y = cy - lines.length * lineHeight / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, cx, y, textPaint);
            y += lineHeight;
        }
    }
}
