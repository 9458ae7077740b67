/*
 * Binds a month-grid row holder to its item layout. The constructor finds the title, setNumbers
 * and rl_main views in the row and stores them in the holder's fields. Taps on rl_main are sent to
 * the holder's onViewClicked. unbind clears those fields and the listener.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DailyNewsArchieveAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
    private DailyNewsArchieveAdapter.VideoCategoryViewHolder target;
    /**
     * The clickable row view is kept so unbind can remove its listener.
     */
    private View view2131362656;

    public DailyNewsArchieveAdapter$VideoCategoryViewHolder_ViewBinding(final DailyNewsArchieveAdapter.VideoCategoryViewHolder target, View source) {
        this.target = target;
        target.ttile = Utils.findRequiredViewAsType(source, R.id.title, "field 'ttile'", TextView.class);
        target.setNumbers = Utils.findRequiredViewAsType(source, R.id.setNumbers, "field 'setNumbers'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
        target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        this.view2131362656 = view;
        // A debouncing listener ignores a second tap that arrives right after the first, so a
        // double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DailyNewsArchieveAdapter.VideoCategoryViewHolder target = this.target;
        // unbind can run only once. A second call throws because target was already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ttile = null;
        target.setNumbers = null;
        target.rlMain = null;
        this.view2131362656.setOnClickListener(null);
        this.view2131362656 = null;
    }
}
