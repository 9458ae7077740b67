/*
 * Shows a tutorial hint over a screen. A Builder collects the parent container, the view to
 * highlight, an optional title and message, a side and a dismiss listener, and show() passes them
 * to showTutorial. That method covers the parent with a full-size overlay, lifts and disables the
 * target, then places a popup beside the target once layout has measured it. A tap on the overlay
 * undoes the lift and the disable, removes the overlay and notifies the listener.
 */
package com.sydador.ai.utils;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.sydador.ai.R;

public class ShowCaseViewController {

    /**
     * Used only to get a LayoutInflater for the overlay and popup layouts.
     */
    private Context context;

    public ShowCaseViewController(Context context) {
        this.context = context;
    }

    public Builder builder() {
        return new Builder();
    }

    /**
     * Returns without showing anything when the target is null. parentView must be non-null,
     * because the overlay is added to it before the popup is inflated.
     */
    private void showTutorial(ViewGroup parentView, View targetView, String title, String message, int popupPosition, TutorialDismissListener tutorialDismissListener) {
        if (targetView == null)
            return;
        final View inflatedOverlay = LayoutInflater.from(context).inflate(R.layout.layout_showcase_overlay, null);
        if (inflatedOverlay == null)
            return;
        final RelativeLayout overlayView = (RelativeLayout) inflatedOverlay;
        parentView.addView(overlayView, new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // The target's elevation rises by 5 here and the click handler later subtracts the same 5,
        // so both numbers must change together. Disabling the target keeps it from reacting while
        // the overlay covers it.
        ViewCompat.setElevation(targetView, targetView.getElevation() + 5);
        targetView.setEnabled(false);
        final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_showcase_popup, null);
        if (popupView == null)
            return;
        final TextView titleView = popupView.findViewById(R.id.tv_title);
        final TextView messageView = popupView.findViewById(R.id.tv_message);
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else
            titleView.setVisibility(View.GONE);
        if (message != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else
            messageView.setVisibility(View.GONE);
        // Clears whatever the overlay layout was inflated with, so the popup becomes its only
        // child.
        overlayView.removeAllViews();
        overlayView.addView(popupView, new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The popup's width and height stay zero until the first layout pass, so placement waits
        // for this callback. The listener removes itself so that later layouts don't move the
        // popup again.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Place the popup next to the target once its size is known
                switch (popupPosition) {
                    case Position.BOTTOM: {
                        // This centers the popup on the target: target x 100,
                        // width 80 and popup width 200 give x = 100 - 60 = 40.
                        popupView.setX(targetView.getX() - ((popupView.getWidth() - targetView.getWidth()) / 2));
                        popupView.setY(targetView.getY() + targetView.getHeight() + 20);
                        break;
                    }
                    // With target y 300 and popup height 120, y = 300 - 120 - 20 = 160, which
                    // leaves a 20-pixel gap above the target.
                    case Position.TOP: {
                        popupView.setX(targetView.getX() - ((popupView.getWidth() - targetView.getWidth()) / 2));
                        popupView.setY(targetView.getY() - popupView.getHeight() - 20);
                        break;
                    }
                    case Position.LEFT: {
                        // With target x 300 and popup width 200, x = 300 - 200 - 20 = 80. The y
                        // formula centres the popup vertically on the target, the same way TOP and
                        // BOTTOM centre it horizontally.
                        popupView.setX(targetView.getX() - popupView.getWidth() - 20);
                        popupView.setY(targetView.getY() - ((popupView.getHeight() - targetView.getHeight()) / 2));
                        break;
                    }
                    case Position.RIGHT: {
                        popupView.setX(targetView.getX() + targetView.getWidth() + 20);
                        popupView.setY(targetView.getY() - ((popupView.getHeight() - targetView.getHeight()) / 2));
                        break;
                    }
                }
                // Any position other than the four constants skips every case, including the
                // Builder's default of 0, and leaves the popup where the overlay laid it out.
                ViewCompat.setElevation(popupView, 5);
            }
        });
        // A tap anywhere on the overlay dismisses it. The listener receives the target after the
        // target has been re-enabled and the overlay removed.
        overlayView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewCompat.setElevation(targetView, targetView.getElevation() - 5);
                targetView.setEnabled(true);
                parentView.removeView(overlayView);
                if (tutorialDismissListener != null)
                    tutorialDismissListener.onTutorialDismissed(targetView);
            }
        });
    }

    /**
     * This is a non-static inner class, so show() can reach the enclosing controller's context.
     * The private constructor means instances come only from builder(). Each setter returns the
     * same builder for chaining.
     */
    public class Builder {

        private ViewGroup parentView;
        private View targetView;
        private String title;
        private String message;
        private int position;
        private TutorialDismissListener dismissListener;

        private Builder() {}

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPopupPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDismissListener(TutorialDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public void show() {
            ShowCaseViewController.this.showTutorial(parentView, targetView, title, message, position, dismissListener);
        }
    }

    /**
     * These values are matched in the placement switch, and each one names the side of the target
     * where the popup appears.
     */
    public interface Position {

        int LEFT = 1;
        int TOP = 2;
        int RIGHT = 3;
        int BOTTOM = 4;
    }

    /**
     * Called once for each dismissal, with the highlighted target view.
     */
    public interface TutorialDismissListener {

        void onTutorialDismissed(View view);
    }
}
