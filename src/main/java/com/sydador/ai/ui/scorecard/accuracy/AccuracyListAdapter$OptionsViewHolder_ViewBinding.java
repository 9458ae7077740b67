/*
 * Fills the five text views of one AccuracyListAdapter row holder from its inflated item layout,
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor reaches it once for each
 * holder created. A missing or mistyped id fails the bind with the given description.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class AccuracyListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private AccuracyListAdapter.OptionsViewHolder target;

    public AccuracyListAdapter$OptionsViewHolder_ViewBinding(AccuracyListAdapter.OptionsViewHolder target, View source) {
        this.target = target;

        target.sectionName = Utils.findRequiredViewAsType(source, R.id.sectionName, "field 'sectionName'", TextView.class);
        target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
        target.correctMarks = Utils.findRequiredViewAsType(source, R.id.correctMarks, "field 'correctMarks'", TextView.class);
        target.inCorrectMarks = Utils.findRequiredViewAsType(source, R.id.inCorrectMarks, "field 'inCorrectMarks'", TextView.class);
        target.actualScore = Utils.findRequiredViewAsType(source, R.id.actualScore, "field 'actualScore'", TextView.class);
    }

    @Override
    public void unbind() {
        AccuracyListAdapter.OptionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind throw.
        this.target = null;

        target.sectionName = null;
        target.attempt = null;
        target.correctMarks = null;
        target.inCorrectMarks = null;
        target.actualScore = null;
    }
}
