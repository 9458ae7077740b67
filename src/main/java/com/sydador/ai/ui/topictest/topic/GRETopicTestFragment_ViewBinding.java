/*
 * Binds GRETopicTestFragment's recyclerView and parentLayout fields to views found in the
 * fragment's layout, and unbind clears them again.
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

public class GRETopicTestFragment_ViewBinding implements Unbinder {
    private GRETopicTestFragment target;

    @UiThread
    public GRETopicTestFragment_ViewBinding(GRETopicTestFragment target, View source) {
        this.target = target;

        // Both views are required: a missing id or a wrong type throws rather than leaving a null
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GRETopicTestFragment target = this.target;
        // Guards against unbinding twice, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.parentLayout = null;
    }
}
