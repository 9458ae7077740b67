/*
 * Binds the row views of OnlinePracticeTestAdapter.OptionsViewHolder by looking up each field by
 * id under the row's root view. The take-test and view-solution views get debounced click
 * listeners that both call the holder's onViewClicked(View), which tells them apart by id. unbind
 * may be called only once; it clears the holder's fields and detaches both listeners.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class OnlinePracticeTestAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private OnlinePracticeTestAdapter.OptionsViewHolder target;

    /**
     * These are kept only so unbind can remove the listeners after the holder's fields have been
     * set to null.
     */
    private View takeTestClickView;
    private View viewSolutionClickView;

    public OnlinePracticeTestAdapter$OptionsViewHolder_ViewBinding(final OnlinePracticeTestAdapter.OptionsViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the row layout lacks the id, so every listed id must exist in the
        // inflated item layout.
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
        target.t8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 't8'", TextView.class);
        view = Utils.findRequiredView(source, R.id.takeTest, "field 'takeTest' and method 'onViewClicked'");
        target.takeTest = Utils.castView(view, R.id.takeTest, "field 'takeTest'", TextView.class);
        takeTestClickView = view;
        // Both listeners pass the tapped View on unchanged, so the holder's switch on view.getId()
        // decides which listener runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewSolution, "field 'viewSolution' and method 'onViewClicked'");
        target.viewSolution = Utils.castView(view, R.id.viewSolution, "field 'viewSolution'", TextView.class);
        viewSolutionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        final OnlinePracticeTestAdapter.OptionsViewHolder target = this.target;
        if (target == null) {
            // A second unbind on the same binding fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.t3 = null;
        target.t1 = null;
        target.t2 = null;
        target.t4 = null;
        target.t5 = null;
        target.t8 = null;
        target.takeTest = null;
        target.viewSolution = null;
        target.rlToolbar = null;

        takeTestClickView.setOnClickListener(null);
        takeTestClickView = null;
        viewSolutionClickView.setOnClickListener(null);
        viewSolutionClickView = null;
    }
}
