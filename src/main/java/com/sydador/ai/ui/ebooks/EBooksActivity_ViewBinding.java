/*
 * Connects the views of an EBooksActivity to its fields and click handler. The constructor looks
 * up each required view by id under a root view (the window's decor view by default), casts it,
 * and stores it in the activity. It gives the back, purchase and notification views debouncing
 * listeners that all forward to onViewClicked. unbind may run once: it clears the activity fields
 * and removes those three listeners, using the views kept in this object.
 */
package com.sydador.ai.ui.ebooks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class EBooksActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private EBooksActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View ivBackView;

    private View purchaseProductView;

    private View ivNotificationView;

    public EBooksActivity_ViewBinding(EBooksActivity target) {
        // Uses the window's decor view as the root, so every bound id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public EBooksActivity_ViewBinding(final EBooksActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, naming the field and method in its
        // message, so a layout change that drops a view fails at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a click that follows too closely on another, so rapid taps
        // do not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchaseProduct, "field 'purchaseProduct' and method 'onViewClicked'");
        target.purchaseProduct = Utils.castView(view, R.id.purchaseProduct, "field 'purchaseProduct'", TextView.class);
        purchaseProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
        target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        ivNotificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.noResultFoundlayout = Utils.findRequiredViewAsType(source, R.id.noResultFoundlayout, "field 'noResultFoundlayout'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    @Override
    public void unbind() {
        EBooksActivity target = this.target;
        // A second unbind call fails here because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so a failure further down still blocks a repeat
        // call.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.purchaseProduct = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.noResultFoundlayout = null;
        target.rlToolbar = null;
        target.vpBanner = null;
        target.tvTitleMain = null;
        target.tvSubTitle = null;
        target.tvDescription = null;
        target.rvOptions = null;
        target.dotsIndicator = null;

        // Listeners are removed so the views no longer hold anonymous classes referring to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        purchaseProductView.setOnClickListener(null);
        purchaseProductView = null;
        ivNotificationView.setOnClickListener(null);
        ivNotificationView = null;
    }
}
