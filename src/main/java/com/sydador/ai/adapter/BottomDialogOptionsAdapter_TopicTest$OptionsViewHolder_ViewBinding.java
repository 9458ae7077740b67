/*
 * Binds one option row's views into the adapter's view holder. The constructor finds the name
 * TextView and the layout in the inflated row, assigns them to the holder's fields, and sends
 * clicks on the name to the holder's onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.sydador.ai.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BottomDialogOptionsAdapter_TopicTest$OptionsViewHolder_ViewBinding implements Unbinder {

    private BottomDialogOptionsAdapter_TopicTest.OptionsViewHolder target;

    private View tvOptionNameView;

    public BottomDialogOptionsAdapter_TopicTest$OptionsViewHolder_ViewBinding(final BottomDialogOptionsAdapter_TopicTest.OptionsViewHolder target,
                                                                              View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the row layout has no view with this id, so a missing id
        // fails when the row is bound rather than at the first click.
        view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
        target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
        tvOptionNameView = view;
        // ButterKnife's DebouncingOnClickListener passes a click on to doClick only when it is not
        // a rapid repeat of an earlier one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BottomDialogOptionsAdapter_TopicTest.OptionsViewHolder target = this.target;
        // The target is cleared right after this check, so a second unbind call always ends here
        // with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOptionName = null;
        target.rlLayout = null;

        // The holder's tvOptionName field was nulled just above, so this saved reference is the
        // only way left to detach the listener.
        tvOptionNameView.setOnClickListener(null);
        tvOptionNameView = null;
    }
}
