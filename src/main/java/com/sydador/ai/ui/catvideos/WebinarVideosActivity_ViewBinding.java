/*
 * Connects WebinarVideosActivity to its layout. The constructor looks up each view by id under the
 * given root, casts it to the field's type and assigns it to the activity, and it wires the back
 * and filter views to onViewClicked through debouncing click listeners. The two clickable views
 * are kept so that unbind can detach their listeners, and unbind also nulls every bound field; it
 * may run only once.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WebinarVideosActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private WebinarVideosActivity target;

    /**
     * Back view, kept only so unbind can remove its click listener.
     */
    private View view7f090267;

    /**
     * Filter view, kept for the same reason.
     */
    private View view7f0903a0;

    public WebinarVideosActivity_ViewBinding(WebinarVideosActivity target) {
        // Uses the window's decor view as the root, so any id inside the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public WebinarVideosActivity_ViewBinding(final WebinarVideosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the id is absent, so a layout
        // that lacks one of these views fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090267 = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast; a view of another type fails with the
        // field name in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rl_top_options = Utils.findRequiredViewAsType(source, R.id.rl_top_options, "field 'rl_top_options'", RelativeLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        view7f0903a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WebinarVideosActivity target = this.target;
        // target is nulled before the fields are, so a repeated call fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.noResult = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.rl_top_options = null;
        target.rlToolbar = null;
        target.etSearch = null;
        target.aivToggleView = null;
        target.tvFilter = null;
        target.progressBar = null;
        target.addDynamicView = null;

        // Removing the listeners ends the views' references to this activity through the anonymous
        // listeners.
        view7f090267.setOnClickListener(null);
        view7f090267 = null;
        view7f0903a0.setOnClickListener(null);
        view7f0903a0 = null;
    }
}
