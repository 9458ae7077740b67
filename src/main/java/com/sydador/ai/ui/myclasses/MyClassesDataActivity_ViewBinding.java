/*
 * Wires the activity's layout views into its fields and sends clicks on the back and dashboard
 * icons to onViewClicked. unbind undoes this wiring. Both icon views are also kept in this object
 * so their listeners can be removed later, because the activity's own fields are nulled first.
 */
package com.sydador.ai.ui.myclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

public class MyClassesDataActivity_ViewBinding implements Unbinder {
    private MyClassesDataActivity target;

    private View ivBackView;
    private View ivDashboardView;

    /**
     * Searches the window's decor view, so any id inside the activity's content view can be found.
     */
    public MyClassesDataActivity_ViewBinding(MyClassesDataActivity activityResultTestScreen) {
        this(activityResultTestScreen, activityResultTestScreen.getWindow().getDecorView());
    }

    public MyClassesDataActivity_ViewBinding(final MyClassesDataActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the error raised when the id is missing from the
        // layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
        target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        ivDashboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyClassesDataActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.rlToolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ivNotification = null;
        target.llOptions = null;

        // Clearing the listeners stops the views from holding the activity through the anonymous
        // click classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDashboardView.setOnClickListener(null);
        ivDashboardView = null;
    }
}
