/*
 * Attaches the seven views of one report card row to the fields of a
 * ReportCardListAdapter.ViewHolder and later clears them. The constructor finds each id in the row
 * view and fails if any is missing or of another type. unbind nulls the same fields and works only
 * once, because it marks itself cleared by dropping target.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ReportCardListAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ReportCardListAdapter.ViewHolder target;

    public ReportCardListAdapter$ViewHolder_ViewBinding(ReportCardListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
        // bak is bound as a LinearLayout, so the row layout must use that type for this id.
        target.bak = Utils.findRequiredViewAsType(source, R.id.bak, "field 'bak'", LinearLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    }


    @Override
    public void unbind() {
        ReportCardListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.t1 = null;
        target.t2 = null;
        target.t3 = null;
        target.t4 = null;
        target.t5 = null;
        target.bak = null;
        target.header = null;
    }
}
