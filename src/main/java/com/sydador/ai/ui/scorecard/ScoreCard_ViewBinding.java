/*
 * Connects the ScoreCard activity's fields to views in its layout, and wires the back and
 * dashboard icons to its onViewClicked handler. The constructor looks up each id under a root
 * view, checks its type and stores it in the target's field. It also keeps the two clickable
 * views, so that unbind can later remove their listeners. unbind reverses all of this once: it
 * clears every field and listener, and a second call fails.
 */
package com.sydador.ai.ui.scorecard;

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

public class ScoreCard_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private ScoreCard target;

    /**
     * These two views are kept only so that unbind can detach their click listeners.
     */
    private View ivBackView;
    private View ivDashboardView;

    public ScoreCard_ViewBinding(ScoreCard target) {
        // Uses the activity window's decor view as the lookup root, so any view in the whole
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreCard_ViewBinding(final ScoreCard target, View source) {
        this.target = target;

        View view;
        // Fails with this description if the id is absent under source, so a layout that lacks a
        // required view breaks at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view on,
        // so that onViewClicked can tell the back and dashboard icons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
        target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        ivDashboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ScoreCard target = this.target;
        // The target is cleared before the fields, which is what makes a second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.rlToolbar = null;
        target.parentLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.noResult = null;
        target.ivNotification = null;
        target.llOptions = null;

        // Removing the listeners drops the anonymous listener objects that hold a reference to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDashboardView.setOnClickListener(null);
        ivDashboardView = null;
    }
}
