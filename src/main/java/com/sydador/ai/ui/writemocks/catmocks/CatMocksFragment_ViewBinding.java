/*
 * Binds and unbinds CatMocksFragment's view fields. The constructor looks up six views in the
 * inflated layout by id and stores each in the matching field of the target. The quoted field name
 * is used in the error raised when a view is missing or has the wrong type. unbind drops the
 * stored target and then nulls the same six fields.
 */
package com.sydador.ai.ui.writemocks.catmocks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CatMocksFragment_ViewBinding implements Unbinder {
    private CatMocksFragment target;

    public CatMocksFragment_ViewBinding(CatMocksFragment target, View source) {
        this.target = target;

        // Each lookup checks both the id and the type, so a layout without one of these ids fails
        // during bind rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        target.onlineLabel = Utils.findRequiredViewAsType(source, R.id.onlineLabel, "field 'onlineLabel'", TextView.class);
        target.proctoredLabel = Utils.findRequiredViewAsType(source, R.id.proctoredLabel, "field 'proctoredLabel'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CatMocksFragment target = this.target;
        // Clearing target first makes a second unbind fail fast here instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noResult = null;
        target.onlineLabel = null;
        target.proctoredLabel = null;
        target.recyclerView2 = null;
        target.parentLayout = null;
    }
}
