/*
 * Wires a CANotesListAdapter row holder by finding the viewNotes text view and the title view
 * inside the row. It points viewNotes clicks at the holder's onViewClicked and clears both fields
 * and the listener again in unbind. A missing id or wrong view type makes the constructor throw,
 * and unbind may run only once.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CANotesListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
    private CANotesListAdapter.VideoCategoryViewHolder target;

    /**
     * Kept so unbind can detach the listener from the same view it was set on.
     */
    private View view7f0a04e3;

    public CANotesListAdapter$VideoCategoryViewHolder_ViewBinding(final CANotesListAdapter.VideoCategoryViewHolder target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.viewNotes, "field 'view' and method 'onViewClicked'");
        target.view = Utils.castView(view, R.id.viewNotes, "field 'view'", TextView.class);
        view7f0a04e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        CANotesListAdapter.VideoCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat unbind hits the check above.
        this.target = null;

        target.view = null;
        target.title = null;

        view7f0a04e3.setOnClickListener(null);
        view7f0a04e3 = null;
    }
}
