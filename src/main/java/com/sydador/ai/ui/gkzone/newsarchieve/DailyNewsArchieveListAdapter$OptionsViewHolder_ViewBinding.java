/*
 * Binds a news-row holder's tv_option_name view to its field and forwards taps on it to the
 * holder's onViewClicked. unbind clears the field and listener and can run only once.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DailyNewsArchieveListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private DailyNewsArchieveListAdapter.OptionsViewHolder target;
    /**
     * The tapped text view is kept so unbind can clear its listener.
     */
    private View view2131362953;

    public DailyNewsArchieveListAdapter$OptionsViewHolder_ViewBinding(final DailyNewsArchieveListAdapter.OptionsViewHolder target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
        target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
        this.view2131362953 = view;
        // Debounced, so a quick double tap reports the row once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DailyNewsArchieveListAdapter.OptionsViewHolder target = this.target;
        if (target == null) {
            // Called twice, unbind throws since target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvOptionName = null;
        this.view2131362953.setOnClickListener(null);
        this.view2131362953 = null;
    }
}
