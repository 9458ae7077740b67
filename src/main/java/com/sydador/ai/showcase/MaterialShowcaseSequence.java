package com.sydador.ai.showcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A showcase tour: the items added are shown one after the other, each closed by its dismiss
 * button. A tour marked single use is shown until it has been finished or skipped once; that is
 * remembered in SharedPreferences under its id.
 */
public class MaterialShowcaseSequence {

    private static final String PREFERENCES_NAME = "material_showcaseview_prefs";

    private final Activity activity;
    private final Queue<MaterialShowcaseView> items = new LinkedList<>();
    private String singleUseId;
    private int position;
    private OnSequenceItemDismissedListener onItemDismissedListener;
    private OnAllItemDismissedListener onAllItemDismissedListener;

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    /** Adds a step that frames the target in a rectangle. */
    public MaterialShowcaseSequence addSequenceItem(View target, String title, String content) {
        return addItem(target, title, content, false);
    }

    /** Adds a step that frames the target in a circle, for small targets such as icons. */
    public MaterialShowcaseSequence addSequenceItem2(View target, String title, String content) {
        return addItem(target, title, content, true);
    }

    private MaterialShowcaseSequence addItem(View target, String title, String content, boolean circle) {
        MaterialShowcaseView view = new MaterialShowcaseView(activity);
        view.setTarget(target, circle);
        view.setTexts(title, content);
        items.add(view);
        return this;
    }

    public MaterialShowcaseSequence singleUse(String sequenceId) {
        this.singleUseId = sequenceId;
        return this;
    }

    public void setOnItemDismissedListener(OnSequenceItemDismissedListener listener) {
        this.onItemDismissedListener = listener;
    }

    public void setOnDismissAllClickedListener(OnAllItemDismissedListener listener) {
        this.onAllItemDismissedListener = listener;
    }

    /** Shows the first step, unless this single-use tour has been seen already. */
    public void start() {
        if (singleUseId != null && preferences().getBoolean(singleUseId, false))
            return;
        showNext();
    }

    private void showNext() {
        if (activity.isFinishing())
            return;
        MaterialShowcaseView item = items.poll();
        if (item == null) {
            markSeen();
            return;
        }
        item.setSkipVisible(onAllItemDismissedListener != null && !items.isEmpty());
        item.show(activity, new MaterialShowcaseView.DismissListener() {
            @Override
            public void onDismissed(MaterialShowcaseView view, boolean skipAll) {
                if (skipAll) {
                    items.clear();
                    markSeen();
                    if (onAllItemDismissedListener != null)
                        onAllItemDismissedListener.onAllDismissed();
                    return;
                }
                if (onItemDismissedListener != null)
                    onItemDismissedListener.onDismiss(view, position);
                position++;
                showNext();
            }
        });
    }

    private void markSeen() {
        if (singleUseId != null)
            preferences().edit().putBoolean(singleUseId, true).apply();
    }

    private SharedPreferences preferences() {
        return activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView itemView, int position);
    }

    public interface OnAllItemDismissedListener {
        void onAllDismissed();
    }
}
