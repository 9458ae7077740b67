/*
 * Attaches AccuracyFragment's six annotated fields to views found in the fragment's inflated
 * layout, and clears them again on unbind. Each lookup fails with its description if the id is
 * missing or the view has another type. unbind runs once: it clears the target reference first, so
 * a second call throws IllegalStateException.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class AccuracyFragment_ViewBinding implements Unbinder {
    private AccuracyFragment target;

    public AccuracyFragment_ViewBinding(AccuracyFragment target, View source) {
        // ButterKnife.bind(this, view) in AccuracyFragment finds this class by its name and calls
        // this constructor with the inflated layout as source.
        this.target = target;

        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'tvNoResult'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textOutput = Utils.findRequiredViewAsType(source, R.id.textOutput, "field 'textOutput'", TextView.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccuracyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoResult = null;
        target.recyclerView = null;
        target.textOutput = null;
        target.label1 = null;
        target.recyclerView2 = null;
        target.parentLayout = null;
    }
}
