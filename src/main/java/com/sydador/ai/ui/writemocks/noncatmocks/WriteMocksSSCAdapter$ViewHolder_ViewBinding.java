/*
 * Binds the five TextViews of a WriteMocksSSCAdapter row into its ViewHolder fields, and routes
 * clicks on t4 and t5 to the holder's onViewClicked. The two clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind clears all five holder fields
 * and both listeners, and a second call throws.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WriteMocksSSCAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WriteMocksSSCAdapter.ViewHolder target;
    private View view2131362811;
    private View view2131362812;

    /**
     * There is no one-argument form; source is the row's item view, passed when the ViewHolder
     * constructor calls ButterKnife.bind.
     */
    public WriteMocksSSCAdapter$ViewHolder_ViewBinding(final WriteMocksSSCAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        // Looked up as a plain View first so the same reference can get the listener and be kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.t4, "field 't4' and method 'onViewClicked'");
        target.t4 = Utils.castView(view, R.id.t4, "field 't4'", TextView.class);
        view2131362811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.t5, "field 't5' and method 'onViewClicked'");
        target.t5 = Utils.castView(view, R.id.t5, "field 't5'", TextView.class);
        view2131362812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public void unbind() {
        WriteMocksSSCAdapter.ViewHolder target = this.target;
        // Fails on a repeated unbind, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.t1 = null;
        target.t2 = null;
        target.t3 = null;
        target.t4 = null;
        target.t5 = null;

        // Clearing the listeners drops the link from the row views back to the holder.
        view2131362811.setOnClickListener(null);
        view2131362811 = null;
        view2131362812.setOnClickListener(null);
        view2131362812 = null;
    }
}
