// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a left and a right value axis: grid, labels, axis lines and border
 * are drawn here, the data by the subclass. Values are plotted against the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    private boolean scaleXEnabled = true;
    private float scaleMinX = 1f;
    private float scaleMinY = 1f;

    /** The plotting area and the ranges of the last draw. */
    protected final RectF content = new RectF();
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored but never read. This stub has no touch zooming, whereas in MPAndroidChart this lets
     * two fingers scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** The border width, in dp. */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /**
     * Stored but never read, so x scaling by gesture, on by default in MPAndroidChart, does not
     * exist here.
     */
    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    /**
     * Stored but never read. MPAndroidChart sets the view port's minimum scale factors from these,
     * limiting how far the chart can zoom out.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        this.scaleMinX = scaleX;
        this.scaleMinY = scaleY;
    }

    /** True when the x axis runs down the side and the values run across. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room kept on each side of the outermost x values, in x units. */
    protected abstract float xPadding();

    /** Draws the entries inside content, using the ranges in xMin..yMax. */
    protected abstract void drawData(Canvas canvas);

    /** The pixel x of a point. */
    protected float pixelX(float x, float y) {
        if (isHorizontal())
            return content.left + (y - yMin) / (yMax - yMin) * content.width();
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    /** The pixel y of a point. */
    protected float pixelY(float x, float y) {
        if (isHorizontal())
            return content.top + (x - xMin) / (xMax - xMin) * content.height();
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float pad = xPadding();
        xMin = xAxis.resolveMinimum(mData.getXMin() - pad);
        xMax = xAxis.resolveMaximum(mData.getXMax() + pad);
        if (xMax <= xMin)
            xMax = xMin + 1f;
        float[] left = valueRange(axisLeft);
        // The right axis gets its own range and labels, but every value is plotted against the
        // left range. MPAndroidChart plots each data set against the axis named by its
        // AxisDependency.
        float[] right = valueRange(axisRight);
        yMin = left[0];
        yMax = left[1];

        textPaint.setTextSize(dp(10));
        textPaint.setColor(Color.DKGRAY);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float labelGap = dp(4);

        List<Float> leftTicks = ticks(left[0], left[1], axisLeft.getGranularity());
        List<Float> rightTicks = ticks(right[0], right[1], axisRight.getGranularity());
        List<Float> xTicks = ticks(xMin, xMax, xAxis.getGranularity());
        float leftWidth = widest(axisLeft, leftTicks);
        float rightWidth = widest(axisRight, rightTicks);
        float xWidth = widest(xAxis, xTicks);
        boolean xAtBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());

        content.set(area.left + dp(4), area.top + dp(4), area.right - dp(4), area.bottom - dp(4));
        if (isHorizontal()) {
            if (xAxis.isDrawLabelsEnabled())
                content.left += xWidth + labelGap;
            if (axisLeft.isDrawLabelsEnabled())
                content.top += textHeight + labelGap;
            if (axisRight.isDrawLabelsEnabled())
                content.bottom -= textHeight + labelGap;
        } else {
            if (axisLeft.isDrawLabelsEnabled())
                content.left += leftWidth + labelGap;
            if (axisRight.isDrawLabelsEnabled())
                content.right -= rightWidth + labelGap;
            if (xAxis.isDrawLabelsEnabled()) {
                float height = (float) (Math.abs(Math.sin(angle)) * xWidth + Math.abs(Math.cos(angle)) * textHeight) + labelGap;
                if (xAtBottom)
                    content.bottom -= height;
                else
                    content.top += height;
            }
        }
        if (content.width() <= 0 || content.height() <= 0)
            return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));

        // Value axes: the left one in the left range, the right one in its own.
        drawValueAxis(canvas, axisLeft, leftTicks, left, true, fm, labelGap);
        drawValueAxis(canvas, axisRight, rightTicks, right, false, fm, labelGap);

        // X axis
        for (float x : xTicks) {
            String label = format(xAxis.getValueFormatter(), x);
            if (isHorizontal()) {
                float py = pixelY(x, 0);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, content.left - labelGap, py - (fm.ascent + fm.descent) / 2f, textPaint);
                }
            } else {
                float px = pixelX(x, 0);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    float py = xAtBottom ? content.bottom + labelGap - fm.ascent : content.top - labelGap - fm.descent;
                    if (angle == 0) {
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(label, px, py, textPaint);
                    } else {
                        canvas.save();
                        canvas.translate(px, xAtBottom ? content.bottom + labelGap : content.top - labelGap);
                        canvas.rotate(xAxis.getLabelRotationAngle());
                        textPaint.setTextAlign(xAxis.getLabelRotationAngle() < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        canvas.drawText(label, 0, -(fm.ascent + fm.descent) / 2f, textPaint);
                        canvas.restore();
                    }
                }
            }
        }

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            if (isHorizontal())
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            else if (xAtBottom)
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            else
                canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            if (isHorizontal())
                canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            else
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            if (isHorizontal())
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            else
                canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (drawBorders) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(content, paint);
        }
    }

    private void drawValueAxis(Canvas canvas, YAxis axis, List<Float> ticks, float[] range, boolean isLeft,
                               Paint.FontMetrics fm, float labelGap) {
        for (float v : ticks) {
            float fraction = (v - range[0]) / (range[1] - range[0]);
            if (isHorizontal()) {
                float px = content.left + fraction * content.width();
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float py = isLeft ? content.top - labelGap - fm.descent : content.bottom + labelGap - fm.ascent;
                    canvas.drawText(format(axis.getValueFormatter(), v), px, py, textPaint);
                }
            } else {
                float py = content.bottom - fraction * content.height();
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float px = isLeft ? content.left - labelGap : content.right + labelGap;
                    canvas.drawText(format(axis.getValueFormatter(), v), px, py - (fm.ascent + fm.descent) / 2f, textPaint);
                }
            }
        }
    }

    /** The axis range: its fixed ends, else 0 or the data's lowest value up to 10% above the highest. */
    private float[] valueRange(YAxis axis) {
        // The low end always reaches down to 0 and gets no extra room. MPAndroidChart's YAxis by
        // default starts at the lowest value and leaves 10% of the range below it as well as above
        // the highest.
        float dataMin = Math.min(0f, mData.getYMin());
        float dataMax = mData.getYMax();
        float min = axis.resolveMinimum(dataMin);
        float max = axis.resolveMaximum(dataMax + (dataMax - min) * 0.1f);
        if (max <= min)
            max = min + 1f;
        return new float[]{min, max};
    }

    /** About six evenly spaced values from min to max, never closer than the granularity. */
    private static List<Float> ticks(float min, float max, float granularity) {
        List<Float> ticks = new ArrayList<>();
        double raw = (max - min) / 6.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step = residual > 5 ? 10 * magnitude : residual > 2 ? 5 * magnitude : residual > 1 ? 2 * magnitude : magnitude;
        if (granularity > 0 && step < granularity)
            step = granularity;
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-6 && ticks.size() < 50; v += step)
            ticks.add((float) v);
        return ticks;
    }

    private float widest(AxisBase axis, List<Float> ticks) {
        if (!axis.isDrawLabelsEnabled())
            return 0f;
        float width = 0f;
        for (float v : ticks)
            width = Math.max(width, textPaint.measureText(format(axis.getValueFormatter(), v)));
        return width;
    }

    @Override
    protected int legendCount() {
        return mData.getDataSets().size();
    }

    @Override
    protected String legendLabel(int index) {
        return mData.getDataSets().get(index).getLabel();
    }

    @Override
    protected int legendColor(int index) {
        return mData.getDataSets().get(index).getColor(0);
    }
}
