/*
 * Binds an OptionsViewHolder's option-name text view and sends taps on it to the holder's
 * onViewClicked. The constructor finds the required view, casts it into the holder's field and
 * installs a debouncing click listener that forwards each accepted click. The view is also kept in
 * tvOptionNameView so that unbind can remove the listener after clearing the holder's field.
 */
package com.sydador.ai.ui.prevyearpapers.paper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PaperOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private PaperOptionsListAdapter.OptionsViewHolder target;

    /**
     * Held only so unbind can detach the click listener once target has been cleared.
     */
    private View tvOptionNameView;

    @UiThread
    public PaperOptionsListAdapter$OptionsViewHolder_ViewBinding(final PaperOptionsListAdapter.OptionsViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_option_name, "field \'tvOptionName\' and method \'onViewClicked\'");
        target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field \'tvOptionName\'", TextView.class);
        tvOptionNameView = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so one fast double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperOptionsListAdapter.OptionsViewHolder target = this.target;
        // Guards against unbinding twice; target is nulled just below, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOptionName = null;

        tvOptionNameView.setOnClickListener(null);
        tvOptionNameView = null;
    }
}
