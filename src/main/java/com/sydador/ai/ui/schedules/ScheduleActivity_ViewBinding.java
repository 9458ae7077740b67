/*
 * Connects a ScheduleActivity to its layout. It looks up each bound view by id, stores it in the
 * matching field, and routes clicks on iv_back to onViewClicked. The one-argument constructor
 * searches the window's decor view; the two-argument one searches any given root. unbind reverses
 * this by clearing every field and removing the click listener, and it may run only once.
 */
package com.sydador.ai.ui.schedules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ScheduleActivity_ViewBinding implements Unbinder {
    private ScheduleActivity target;

    /**
     * Kept so unbind can remove the back button's click listener after the activity's ivBack field
     * has been cleared.
     */
    private View backView;

    @UiThread
    public ScheduleActivity_ViewBinding(ScheduleActivity target) {
        // The decor view covers the whole window, so the content view must already be set for the
        // ids to be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an exception for a missing
        // iv_back reports both uses.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a click that arrives right after one it has just passed
        // on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Each lookup throws if the id is absent from the layout or the view has another type, and
        // the message names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        ScheduleActivity target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.noResult = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.rvOptions = null;
        target.shimmerViewContainer = null;

        // The listener holds the activity through the captured target, so removing it stops the
        // back button from calling into the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
