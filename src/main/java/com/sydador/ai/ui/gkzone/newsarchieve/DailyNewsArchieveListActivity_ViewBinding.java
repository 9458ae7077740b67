/*
 * Binds DailyNewsArchieveListActivity's fields to its layout views. It looks up the back arrow,
 * title, options row, toolbar and list by id and assigns them to the activity's fields. Back-arrow
 * taps are forwarded to the activity's onViewClicked. unbind nulls every field and detaches the
 * listener, and it can run only once.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DailyNewsArchieveListActivity_ViewBinding implements Unbinder {
    private DailyNewsArchieveListActivity target;
    /**
     * The back arrow view is kept so unbind can detach its listener.
     */
    private View view2131362317;

    public DailyNewsArchieveListActivity_ViewBinding(DailyNewsArchieveListActivity activity) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public DailyNewsArchieveListActivity_ViewBinding(final DailyNewsArchieveListActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view2131362317 = view;
        // Debouncing drops a tap that follows right after another, so one quick double tap
        // triggers back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType fails when the layout lacks the id or the view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DailyNewsArchieveListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.rvRules = null;
        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the released activity.
        this.view2131362317.setOnClickListener(null);
        this.view2131362317 = null;
    }
}
