/*
 * Draws one tour step as an overlay over the whole window. show adds it to the activity's decor
 * view, and a tap on dismiss or skip removes it and passes the skipAll flag to the listener. The
 * hole is worked out again on each layout and draw from the target's position in the window, so it
 * follows a target that moves or is sized late. onLayout then puts the text block below a target
 * in the upper half, above one in the lower half, or centred when there is no hole. The mask is
 * one even-odd path, so the hole is the target's shape cut out of the screen rectangle.
 */
package com.sydador.ai.showcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydador.ai.R;

/**
 * One step of a showcase tour: a dark layer over the whole screen with a hole around the target
 * view, and a title, a text and a dismiss button above or below the hole.
 */
public class MaterialShowcaseView extends FrameLayout {

    /** Told when this step closes; skipAll is true when the user skipped the rest of the tour. */
    interface DismissListener {
        void onDismissed(MaterialShowcaseView view, boolean skipAll);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF targetRect = new RectF();
    private final View content;
    private View target;
    private boolean circle;
    private DismissListener dismissListener;

    public MaterialShowcaseView(Activity activity) {
        super(activity);
        // FrameLayout skips onDraw by default, and without this call the mask would never be
        // painted.
        setWillNotDraw(false);
        // A clickable view consumes the touches that reach it, so taps on the dark layer do not
        // fall through to the screen beneath.
        setClickable(true);
        maskPaint.setColor(ContextCompat.getColor(activity, R.color.showcaseMaskColor));
        content = LayoutInflater.from(activity).inflate(R.layout.layout_material_showcase_content, this, false);
        addView(content);
        content.findViewById(R.id.tv_showcase_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(false);
            }
        });
        content.findViewById(R.id.tv_showcase_skip).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(true);
            }
        });
    }

    void setTarget(View target, boolean circle) {
        this.target = target;
        this.circle = circle;
    }

    void setTexts(String title, String text) {
        setText((TextView) content.findViewById(R.id.tv_showcase_title), title);
        setText((TextView) content.findViewById(R.id.tv_showcase_content), text);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** Shows or hides the button that ends the whole tour. */
    void setSkipVisible(boolean visible) {
        content.findViewById(R.id.tv_showcase_skip).setVisibility(visible ? VISIBLE : GONE);
    }

    /** Lays this step over the activity's window. */
    void show(Activity activity, DismissListener listener) {
        this.dismissListener = listener;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes itself before calling the listener, so the next step that the listener shows is not
     * laid over this one.
     */
    private void dismiss(boolean skipAll) {
        if (getParent() instanceof ViewGroup)
            ((ViewGroup) getParent()).removeView(this);
        if (dismissListener != null)
            dismissListener.onDismissed(this, skipAll);
    }

    /** Works out where the target is on this layer; empty when it is not laid out or hidden. */
    private boolean updateTargetRect() {
        // Keeps a copy of the previous hole so the method can report whether it changed, which
        // onDraw uses to ask for a new layout.
        RectF old = new RectF(targetRect);
        targetRect.setEmpty();
        if (target != null && target.isShown() && target.getWidth() > 0 && target.getHeight() > 0) {
            int[] targetLocation = new int[2];
            int[] ownLocation = new int[2];
            target.getLocationInWindow(targetLocation);
            getLocationInWindow(ownLocation);
            // Both positions are window coordinates, so subtracting this layer's own offset gives
            // the target's place inside the layer; a target at (100, 300) on a layer at (0, 24)
            // gets its top-left corner at (100, 276).
            float left = targetLocation[0] - ownLocation[0];
            float top = targetLocation[1] - ownLocation[1];
            targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
            // Pads the hole by 8 dp. At density 2 that is 16 px, so a 40x24 px target in circle
            // mode gets a radius of 20 + 16 = 36 and a 72 px square centred on the target, while
            // rectangle mode grows each side by 16 px.
            float padding = 8 * getResources().getDisplayMetrics().density;
            if (circle) {
                float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + padding;
                targetRect.set(targetRect.centerX() - radius, targetRect.centerY() - radius,
                        targetRect.centerX() + radius, targetRect.centerY() + radius);
            } else {
                targetRect.inset(-padding, -padding);
            }
        }
        // True when the hole moved, resized, appeared or became empty.
        return !old.equals(targetRect);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateTargetRect();
        // super has laid the content out by FrameLayout rules; it is laid out again here, using
        // its measured height.
        int height = content.getMeasuredHeight();
        int contentTop;
        // On a layer 1000 px high, a hole centred at y 300 puts the content's top at the hole's
        // bottom, and one centred at y 800 puts the content's bottom at the hole's top.
        if (targetRect.isEmpty())
            contentTop = (getHeight() - height) / 2;
        else if (targetRect.centerY() < getHeight() / 2f)
            contentTop = (int) targetRect.bottom;
        else
            contentTop = (int) targetRect.top - height;
        // Clamps the content onto the layer: 400 px of content starting at 800 on a 1000 px layer
        // is moved up to start at 600.
        contentTop = Math.max(0, Math.min(contentTop, getHeight() - height));
        content.layout(0, contentTop, getWidth(), contentTop + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The target may move or get its size after this layer was laid out.
        if (updateTargetRect())
            requestLayout();
        maskPath.reset();
        // With even-odd filling, the area that both shapes cover is left unpainted, so the hole
        // shows the screen beneath.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            // The circle's rectangle is square, so half its width is the radius that
            // updateTargetRect used.
            if (circle)
                maskPath.addCircle(targetRect.centerX(), targetRect.centerY(), targetRect.width() / 2f, Path.Direction.CW);
            else
                maskPath.addRect(targetRect, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
        super.onDraw(canvas);
    }
}
