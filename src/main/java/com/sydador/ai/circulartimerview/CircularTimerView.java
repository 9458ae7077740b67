/*
 * Draws a grey track circle, an accent arc that grows clockwise from twelve o'clock, and centred
 * text, all sized from the largest square inside the padding. setCircularTimerListener has to be
 * called before startTimer, because startTimer does nothing without a listener. On each tick a
 * CountDownTimer asks the listener for the text, works out the percent elapsed and redraws. On
 * finish it forces 100 percent and notifies the listener. Restarting, calling stopTimer or
 * detaching from the window cancels the running timer.
 */
package com.sydador.ai.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sydador.ai.R;

/**
 * A countdown drawn as a ring that fills up as the time runs out, with the listener's text for the
 * time left (between a prefix and a suffix) in the middle.
 */
public class CircularTimerView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Percent of time elapsed, from 0 to 100; onDraw turns it into sweep degrees.
     */
    private float progress;
    /**
     * In pixels. The default is 4 dp times the display density, for example 4 × 2.0 = 8 px.
     */
    private float strokeWidth;
    private String prefix = "";
    private String suffix = "";
    private String text = "";
    private CircularTimerListener listener;
    /**
     * Full duration in milliseconds; it is the denominator of the progress percent.
     */
    private long totalMillis;
    private long tickMillis;
    /**
     * Non-null only while a countdown is running; onFinish and stopTimer set it back to null.
     */
    private CountDownTimer timer;

    public CircularTimerView(Context context) {
        this(context, null);
    }

    public CircularTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.colorLightGray));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorBlack));
    }

    /** How much of the ring is filled, from 0 to 100. */
    public void setProgress(float progress) {
        // Clamped so that, for example, -5 becomes 0 and 120 becomes 100, keeping the arc within
        // one full turn.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix == null ? "" : prefix;
        invalidate();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        invalidate();
    }

    /** The ring's width, in dp. */
    public void setStrokeWidthDimension(float width) {
        this.strokeWidth = width * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Sets who is told about the countdown, how long it runs (time in the given unit) and how
     * often it ticks, in milliseconds.
     */
    public void setCircularTimerListener(CircularTimerListener listener, long time, TimeFormatEnum format, long tickInterval) {
        this.listener = listener;
        // For example, a time of 30 with SECONDS gives 30000 ms.
        this.totalMillis = format.toMillis(time);
        // Raised to at least 1 ms so that a zero or negative interval never reaches
        // CountDownTimer.
        this.tickMillis = Math.max(1, tickInterval);
    }

    /** Starts the countdown from the full time, stopping one already running. */
    public void startTimer() {
        // Cancelling first means only one CountDownTimer ever updates this view.
        stopTimer();
        if (listener == null)
            return;
        // The reset and the first text happen before the timer starts, so the full time shows at
        // once instead of after the first tick.
        setProgress(0);
        text = listener.updateDataOnTick(totalMillis);
        timer = new CountDownTimer(totalMillis, tickMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                text = listener.updateDataOnTick(millisUntilFinished);
                // Elapsed share as a percent. With 30000 ms in total and 12000 ms left, (30000 −
                // 12000) × 100 / 30000 = 60.
                setProgress((totalMillis - millisUntilFinished) * 100f / totalMillis);
            }

            @Override
            public void onFinish() {
                // Cleared first, so a stopTimer call after the end, including one from a restart
                // inside onTimerFinished, finds nothing to cancel.
                timer = null;
                // The final text is requested for 0 ms left, because the ticks do not necessarily
                // reach exactly zero.
                text = listener.updateDataOnTick(0);
                setProgress(100);
                listener.onTimerFinished();
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves its window, so a detached view is not redrawn.
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square inside the padding. For example, a 200 × 300 px view with 10
        // px padding on every side gives min(180, 280) = 180.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0)
            return;
        // The centre is taken from the padded area, not from the square, so the ring stays centred
        // in a view that is not square.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half of the stroke lies outside the path, so subtracting the full stroke width keeps the
        // ring inside the square: (180 − 8) / 2 = 86.
        float radius = (size - strokeWidth) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // −90° starts the arc at twelve o'clock, and progress × 3.6 maps 100 percent to 360°; for
        // example, 60 becomes 216°.
        canvas.drawArc(oval, -90f, progress * 3.6f, false, progressPaint);
        // Text size follows the ring, so a 180 px square gives 45 px text.
        textPaint.setTextSize(size / 4f);
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically on cy.
        canvas.drawText(prefix + text + suffix, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
