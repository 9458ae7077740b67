/*
 * Finds each required view under a root view, stores it in the matching field of the target
 * activity, and sends clicks on four of them (back, filter, search button and voice search) to the
 * target's single onViewClicked handler. The one-argument constructor uses the window's decor view
 * as the root, so it can only succeed once the activity's content view is in place; any missing
 * view or wrong type throws during construction. unbind is meant to be called once, later, to null
 * every bound field and detach the four click listeners.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ShowAllWebCastVideosActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ShowAllWebCastVideosActivity target;

    /**
     * These four fields keep the views that received click listeners, so unbind can remove exactly
     * those listeners; they are non-null only between construction and unbind.
     */
    private View view7f0a020d;
    private View view7f0a046c;
    private View view7f0a0393;
    private View view7f0a04f3;

    public ShowAllWebCastVideosActivity_ViewBinding(ShowAllWebCastVideosActivity target) {
        // The decor view is the top of the window's hierarchy, so every id in the activity's
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public ShowAllWebCastVideosActivity_ViewBinding(final ShowAllWebCastVideosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message, and castView then checks the view is an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a020d = view;
        // ButterKnife's debouncing listener drops clicks that arrive too soon after a previous
        // one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Each of the four listeners passes the clicked view through unchanged, so the
                // target must branch on the view's id to tell the buttons apart.
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType combines lookup and cast in one step and fails the same way as
        // the two-step form when the view is missing or of another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
        target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
        // Filter is the second clickable view, and it shares the same handler as back.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view7f0a046c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are only assigned to fields and are not remembered here,
        // because unbind has no listener to remove from them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
        target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
        view7f0a0393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
        target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
        view7f0a04f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
        target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
        target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ShowAllWebCastVideosActivity target = this.target;
        // Guards against a second unbind, which would otherwise run on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if a later step fails, a repeat call
        // still hits the guard above.
        this.target = null;

        // Nulling every field stops the activity from holding views after unbinding; touching
        // these fields afterwards gives null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.etSearch = null;
        target.aivToggleView = null;
        target.tvFilter = null;
        target.recyclerView = null;
        target.searchLayout = null;
        target.searchVideoBtn = null;
        target.voiceSearchVideo = null;
        target.searchListViewLayout = null;
        target.searchListView = null;
        target.noResult2 = null;
        target.progressBar = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // itself captures the target activity.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
        view7f0a046c.setOnClickListener(null);
        view7f0a046c = null;
        view7f0a0393.setOnClickListener(null);
        view7f0a0393 = null;
        view7f0a04f3.setOnClickListener(null);
        view7f0a04f3 = null;
    }
}
