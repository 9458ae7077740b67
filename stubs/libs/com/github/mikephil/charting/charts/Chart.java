// Stands in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, drawn plainly.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * A view that holds chart data and draws it with its legend, and, when a marker is set, the
 * marker above the entry tapped last.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected Entry highlighted;
    protected float phaseY = 1f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The description is kept only so it can be switched on or off. onDraw never draws it, whereas
     * MPAndroidChart draws its text at the bottom right while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.mData = data;
        this.highlighted = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /** Grows the values from 0 to their full size over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Marks the first of these entries; null or none clears the mark. */
    public void highlightValues(Entry[] entries) {
        // Unlike MPAndroidChart, whose highlightValues takes Highlight objects and can mark
        // several values, this stub takes entries and keeps only the first one.
        highlighted = entries == null || entries.length == 0 ? null : entries[0];
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected static String format(ValueFormatter formatter, float value) {
        if (formatter != null)
            return formatter.getFormattedValue(value);
        if (value == Math.rint(value))
            return String.valueOf((long) value);
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(offsetLeft), getPaddingTop() + dp(offsetTop),
                getWidth() - getPaddingRight() - dp(offsetRight), getHeight() - getPaddingBottom() - dp(offsetBottom));
        if (mData == null || mData.isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), textPaint);
            return;
        }
        if (legend.isEnabled())
            drawLegend(canvas, area);
        drawChart(canvas, area);
        if (marker != null && highlighted != null) {
            PointF anchor = markerAnchor(highlighted);
            if (anchor != null)
                drawMarker(canvas, anchor);
        }
    }

    /** Draws the data inside the given area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected abstract int legendCount();

    protected abstract String legendLabel(int index);

    protected abstract int legendColor(int index);

    /** The entry drawn at this point, if any. */
    protected Entry entryAt(float x, float y) {
        // This base gives null, so in a chart that does not override it, a tap with a marker set
        // clears the mark instead of selecting a value.
        return null;
    }

    /** Where the marker of this entry points to, if it is drawn. */
    protected PointF markerAnchor(Entry entry) {
        return null;
    }

    private void drawMarker(Canvas canvas, PointF anchor) {
        marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY(), 0));
        marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = marker.getMeasuredWidth();
        int h = marker.getMeasuredHeight();
        marker.layout(0, 0, w, h);
        // The marker is centred horizontally over the anchor, sits just above it and is clamped to
        // the view's edges. MPAndroidChart's MarkerView by default puts its top-left corner at the
        // point unless an offset is set.
        float left = Math.max(0, Math.min(anchor.x - w / 2f, getWidth() - w));
        float top = Math.max(0, anchor.y - h);
        canvas.save();
        canvas.translate(left, top);
        marker.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (marker == null)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlighted = entryAt(event.getX(), event.getY());
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Draws the legend at its place in the area and takes its room out of the area. */
    private void drawLegend(Canvas canvas, RectF area) {
        int count = legendCount();
        if (count == 0)
            return;
        textPaint.setTextSize(dp(11));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float form = dp(8);
        float gap = dp(4);
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        float yOffset = dp(legend.getYOffset());
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        boolean right = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;

        if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0;
            for (int i = 0; i < count; i++)
                width = Math.max(width, form + gap + textPaint.measureText(label(i)));
            float height = count * lineHeight + (count - 1) * ySpace;
            float left = right ? area.right - width : area.left;
            float y = top ? area.top + yOffset : area.bottom - height - yOffset;
            for (int i = 0; i < count; i++) {
                drawLegendItem(canvas, i, left, y, lineHeight, form, gap, fm);
                y += lineHeight + ySpace;
            }
            if (!legend.isDrawInsideEnabled()) {
                if (right)
                    area.right -= width + dp(6);
                else
                    area.left += width + dp(6);
            }
        } else {
            int rows = 1;
            float x = 0;
            for (int i = 0; i < count; i++) {
                float itemWidth = form + gap + textPaint.measureText(label(i));
                if (x > 0 && x + itemWidth > area.width()) {
                    rows++;
                    x = 0;
                }
                x += itemWidth + xSpace;
            }
            float height = rows * lineHeight + (rows - 1) * ySpace;
            float y = top ? area.top + yOffset : area.bottom - height - yOffset;
            x = area.left;
            for (int i = 0; i < count; i++) {
                float itemWidth = form + gap + textPaint.measureText(label(i));
                if (x > area.left && x + itemWidth > area.right) {
                    x = area.left;
                    y += lineHeight + ySpace;
                }
                drawLegendItem(canvas, i, x, y, lineHeight, form, gap, fm);
                x += itemWidth + xSpace;
            }
            if (!legend.isDrawInsideEnabled()) {
                if (top)
                    area.top += height + yOffset + dp(4);
                else
                    area.bottom -= height + yOffset + dp(4);
            }
        }
    }

    private String label(int index) {
        String label = legendLabel(index);
        return label == null ? "" : label;
    }

    private void drawLegendItem(Canvas canvas, int index, float x, float y, float lineHeight, float form,
                                float gap, Paint.FontMetrics fm) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(legendColor(index));
        float formTop = y + (lineHeight - form) / 2f;
        canvas.drawRect(x, formTop, x + form, formTop + form, paint);
        canvas.drawText(label(index), x + form + gap, y - fm.ascent, textPaint);
    }
}
