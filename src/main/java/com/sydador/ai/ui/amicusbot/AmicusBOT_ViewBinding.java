/*
 * Wires the AmicusBOT activity to its layout. The constructor looks up every required view id and
 * stores each view in the activity's fields. It also attaches debounced click listeners to the
 * back icon, the link text and the start button, and all three forward to onViewClicked. This
 * object keeps those three clickable views so unbind can detach their listeners. unbind reverses
 * the whole binding and may be called only once.
 */
package com.sydador.ai.ui.amicusbot;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class AmicusBOT_ViewBinding implements Unbinder {

    private AmicusBOT target;

    /**
     * These three are held only so unbind can remove the listeners set here; the target's fields
     * are nulled separately.
     */
    private View backClickView;
    private View botLinkClickView;
    private View startChattingClickView;

    public AmicusBOT_ViewBinding(AmicusBOT target) {
        // Without an explicit root, lookups search the window's decor view, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AmicusBOT_ViewBinding(final AmicusBOT target, View source) {
        this.target = target;

        View view;
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar,
                "field 'rlToolbar'", RelativeLayout.class);
        // Each view is found as a plain View first, so the same instance can be cast into the
        // field and also receive the click listener; the description names both uses for the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back,
                "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",
                ImageView.class);
        backClickView = view;
        // The debouncing listener calls doClick, which passes the clicked view on so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager,
                "field 'pager'", ViewPager.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator,
                "field 'dotsIndicator'", DotsIndicator.class);
        target.contentTitleView = Utils.findRequiredViewAsType(source, R.id.t1,
                "field 't1'", TextView.class);
        target.contentDescView = Utils.findRequiredViewAsType(source, R.id.t3,
                "field 't3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.t5,
                "field 't5' and method 'onViewClicked'");
        target.botLinkView = Utils.castView(view, R.id.t5, "field 't5'",
                TextView.class);
        botLinkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard,
                "field 'ivDashboard'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification,
                "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options,
                "field 'llOptions'", LinearLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.l1,
                "field 'l1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.startChatting,
                "field 'startChatting' and method 'onViewClicked'");
        target.startChatting = Utils.castView(view, R.id.startChatting,
                "field 'startChatting'", Button.class);
        startChattingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.botImage = Utils.findRequiredViewAsType(source, R.id.botImage,
                "field 'botImage'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        AmicusBOT target = this.target;
        // A second call throws IllegalStateException instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's later code detect an unbound state and drops its
        // references to the views.
        target.rlToolbar = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.pager = null;
        target.dotsIndicator = null;
        target.contentTitleView = null;
        target.contentDescView = null;
        target.botLinkView = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.mainLayout = null;
        target.startChatting = null;
        target.botImage = null;

        // Listeners are removed after the fields are cleared. These three views are non-null here
        // because a successful constructor has set every one of them.
        backClickView.setOnClickListener(null);
        backClickView = null;
        botLinkClickView.setOnClickListener(null);
        botLinkClickView = null;
        startChattingClickView.setOnClickListener(null);
        startChattingClickView = null;
    }
}
