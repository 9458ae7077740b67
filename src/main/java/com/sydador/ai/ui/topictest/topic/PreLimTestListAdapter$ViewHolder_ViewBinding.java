/*
 * Binds the eight view fields of a PreLimTestListAdapter.ViewHolder and sends clicks on takeTest
 * and resetTest to the holder's single onViewClicked, which tells them apart by view id. Each
 * clickable view is kept in its own field so that unbind can detach the listener set on it.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PreLimTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PreLimTestListAdapter.ViewHolder target;

    private View view7f090139;

    private View view7f0902c4;

    public PreLimTestListAdapter$ViewHolder_ViewBinding(final PreLimTestListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
        // takeTest is fetched once as a plain View and cast to Button for the field, and that same
        // view receives the click listener.
        view = Utils.findRequiredView(source, R.id.takeTest, "field 'takeTest' and method 'onViewClicked'");
        target.takeTest = Utils.castView(view, R.id.takeTest, "field 'takeTest'", Button.class);
        view7f090139 = view;
        // The debouncing listener filters out rapid repeat taps before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetTest, "field 'resetTest' and method 'onViewClicked'");
        // resetTest is bound as a TextView, not a Button; the cast fails if the layout declares a
        // type that is not a TextView.
        target.resetTest = Utils.castView(view, R.id.resetTest, "field 'resetTest'", TextView.class);
        view7f0902c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound for display only; no listener is set on them, so taps
        // there do nothing through this binding.
        target.viewScoreCard = Utils.findRequiredViewAsType(source, R.id.viewScoreCard, "field 'viewScoreCard'", Button.class);
        target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", Button.class);
        target.viewSolution = Utils.findRequiredViewAsType(source, R.id.viewSolution, "field 'viewSolution'", Button.class);
        target.bookMarks = Utils.findRequiredViewAsType(source, R.id.bookMarks, "field 'bookMarks'", Button.class);
        target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnslayout, "field 'btnsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PreLimTestListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testName = null;
        target.takeTest = null;
        target.resetTest = null;
        target.viewScoreCard = null;
        target.accuracy = null;
        target.viewSolution = null;
        target.bookMarks = null;
        target.btnsLayout = null;

        // Both stored views lose their listeners, so neither keeps a reference to the holder after
        // unbind.
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f0902c4.setOnClickListener(null);
        view7f0902c4 = null;
    }
}
