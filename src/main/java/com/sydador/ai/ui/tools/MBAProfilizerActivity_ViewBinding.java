/*
 * Connects MBAProfilizerActivity to its layout. The constructor finds each listed view by id under
 * a root view, casts it to the field's type and stores it on the activity. For the back,
 * notification, FAQ and edit views it also installs a click listener that forwards to the
 * activity. unbind reverses this by clearing the activity's view fields and removing the four
 * listeners, and it may run only once per binding.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.github.mikephil.charting.charts.BubbleChart;

public class MBAProfilizerActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private MBAProfilizerActivity target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View ivBackClickView;
    private View faqsClickView;
    private View btnEditClickView;
    private View ivNotificationClickView;

    public MBAProfilizerActivity_ViewBinding(MBAProfilizerActivity target) {
        // With no explicit root, lookups start from the window's decor view. The activity's
        // content must already be in place, or findRequiredView throws for the first missing id.
        this(target, target.getWindow().getDecorView());
    }

    public MBAProfilizerActivity_ViewBinding(final MBAProfilizerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error. castView then checks that the found view has
        // the expected type.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one call. The back,
        // notification and edit views all pass the View to onViewClicked(View), which switches on
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        ivNotificationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.bubbleChart = Utils.findRequiredViewAsType(source, R.id.BubbleChart, "field 'bubbleChart'", BubbleChart.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
        target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
        target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
        view = Utils.findRequiredView(source, R.id.faqs, "field 'faqs' and method 'onViewClicked'");
        target.faqs = Utils.castView(view, R.id.faqs, "field 'faqs'", TextView.class);
        faqsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The FAQ view calls the no-argument onViewClicked() overload instead, because
                // that handler takes no View.
                target.onViewClicked();
            }
        });
        target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onViewClicked'");
        target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
        btnEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final MBAProfilizerActivity target = this.target;
        if (target == null) {
            // Calling unbind twice is treated as an error, not as a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even a failure partway through still marks this
        // binding as used.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.t1 = null;
        target.bubbleChart = null;
        target.t2 = null;
        target.t3 = null;
        target.t4 = null;
        target.t5 = null;
        target.t6 = null;
        target.faqs = null;
        target.disclaimer = null;
        target.webView = null;
        target.webView2 = null;
        target.btn_edit = null;

        // Removing the listeners stops the views from holding references back to the activity
        // through the anonymous listeners.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivNotificationClickView.setOnClickListener(null);
        ivNotificationClickView = null;
        faqsClickView.setOnClickListener(null);
        faqsClickView = null;
        btnEditClickView.setOnClickListener(null);
        btnEditClickView = null;
    }
}
