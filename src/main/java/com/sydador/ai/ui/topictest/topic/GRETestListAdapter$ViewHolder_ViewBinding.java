/*
 * Attaches a GRETestListAdapter.ViewHolder to its row views: the constructor fills the holder's
 * text and layout fields and sends layout clicks to onViewClicked, and unbind reverses both, after
 * which this binding cannot be reused.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GRETestListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GRETestListAdapter.ViewHolder target;

    private View view7f090134;

    public GRETestListAdapter$ViewHolder_ViewBinding(final GRETestListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // One lookup serves both the field and the click handler; a missing or wrongly typed view
        // makes ButterKnife's Utils throw instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
        target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
        view7f090134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GRETestListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.layout = null;

        // Removing the listener drops the view's reference to the holder.
        view7f090134.setOnClickListener(null);
        view7f090134 = null;
    }
}
