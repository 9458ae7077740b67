/*
 * Looks up the recyclerView and messageFooter views in a WeeklyRankFragment's inflated layout and
 * stores them in its fields. unbind clears those fields again.
 */
package com.sydador.ai.ui.ranking.weeklyrank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WeeklyRankFragment_ViewBinding implements Unbinder {
    private WeeklyRankFragment target;

    @UiThread
    public WeeklyRankFragment_ViewBinding(WeeklyRankFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.messageFooter = Utils.findRequiredViewAsType(source, R.id.messageFooter, "field 'messageFooter'", TextView.class);
    }

    @Override
    public void unbind() {
        WeeklyRankFragment target = this.target;
        // A second unbind finds target null and throws, so unbind may run once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.messageFooter = null;
    }
}
