/*
 * Connects TopicsFragment's recyclerView and parentLayout fields to views in the inflated layout
 * and clears them again. The constructor requires each id to be present with the right type.
 * unbind nulls the fields and the stored target.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TopicsFragment_ViewBinding implements Unbinder {
    private TopicsFragment target;

    @UiThread
    public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicsFragment target = this.target;
        // The target is cleared on the first call, so any repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.parentLayout = null;
    }
}
