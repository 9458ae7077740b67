/*
 * Looks up each view in the given root, assigns it to the activity's package-visible fields, and
 * keeps the two clickable views in its own fields so unbind can take their listeners off again.
 * unbind can run only once: it clears the five activity fields and both listeners, then drops its
 * reference to the activity.
 */
package com.sydador.ai.ui.writemocks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the toolbar and container views of SectionTestGRE. Back and dashboard taps both route to
 * its onViewClicked.
 */
public class SectionTestGRE_ViewBinding implements Unbinder {
    private SectionTestGRE target;
    private View view2131362317;
    private View view2131362320;

    public SectionTestGRE_ViewBinding(SectionTestGRE target) {
        // Uses the window's decor view as the root, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SectionTestGRE_ViewBinding(final SectionTestGRE target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error message.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131362317 = view;
        // The debouncing listener passes a tap to doClick and drops rapid repeat taps, so
        // onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
        target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        view2131362320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
    }

    public void unbind() {
        SectionTestGRE target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.rlToolbar = null;
        target.addDynamicView = null;

        // Removing the listeners stops the views from keeping the activity reachable through these
        // anonymous listeners.
        view2131362317.setOnClickListener(null);
        view2131362317 = null;
        view2131362320.setOnClickListener(null);
        view2131362320 = null;
    }
}
