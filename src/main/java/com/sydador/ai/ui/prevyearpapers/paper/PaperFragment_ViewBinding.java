/*
 * Connects PaperFragment's three view fields to the views with matching ids in a given root view,
 * and clears them again. The constructor looks up the recycler view, the no-result text and the
 * parent layout, failing if any is absent or of the wrong type. unbind nulls the same fields and
 * may run only once per binding.
 */
package com.sydador.ai.ui.prevyearpapers.paper;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PaperFragment_ViewBinding implements Unbinder {
    private PaperFragment target;

    @UiThread
    public PaperFragment_ViewBinding(PaperFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field \'noResult\'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field \'parentLayout\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperFragment target = this.target;
        // A second unbind throws, because target has already been set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noResult = null;
        target.parentLayout = null;
    }
}
