/*
 * Connects LegalZoneActivity's fields and click handlers to its views. It looks up each id in a
 * source view, by default the window's decor view, casts it to the field's type and assigns it on
 * the activity. Six views get a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * undoes this by nulling the activity's fields and removing each listener, and it can run only
 * once per binding.
 */
package com.sydador.ai.ui.gkninja;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class LegalZoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private LegalZoneActivity target;

    /**
     * These view references are kept only so unbind can remove their click listeners.
     */
    private View view7f0a020d;
    private View view7f0a04bb;
    private View view7f0a0094;
    private View view7f0a033b;
    private View view7f0a01ae;
    private View view7f0a0304;

    public LegalZoneActivity_ViewBinding(LegalZoneActivity target) {
        // The decor view is used as the root so the lookups cover the whole window, which needs
        // the activity's content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public LegalZoneActivity_ViewBinding(final LegalZoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the text names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a020d = view;
        // The debouncing listener ignores a click that comes too soon after another, so quick
        // double taps don't start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnsLayout, "field 'btnsLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.updateLayout, "field 'updateLayout'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ultimateNinja, "field 'ultimateNinja' and method 'onViewClicked'");
        target.ultimateNinja = Utils.castView(view, R.id.ultimateNinja, "field 'ultimateNinja'", TextView.class);
        view7f0a04bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.weeklyMessage = Utils.findRequiredViewAsType(source, R.id.weeklyMessage, "field 'weeklyMessage'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'banner'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.gameRules, "field 'gameRules' and method 'onViewClicked'");
        target.gameRules = Utils.castView(view, R.id.gameRules, "field 'gameRules'", TextView.class);
        view7f0a01ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // seeRankings is bound as a field but gets no listener.
        target.seeRankings = Utils.findRequiredViewAsType(source, R.id.allRanking, "field 'seeRankings'", TextView.class);
        view = Utils.findRequiredView(source, R.id.played, "field 'played' and method 'onViewClicked'");
        target.played = Utils.castView(view, R.id.played, "field 'played'", TextView.class);
        view7f0a0304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'btn_play' and method 'onViewClicked'");
        target.btn_play = Utils.castView(view, R.id.btn_play, "field 'btn_play'", Button.class);
        view7f0a0094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView_updates = Utils.findRequiredViewAsType(source, R.id.recyclerView_updates, "field 'recyclerView_updates'", RecyclerView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        // rankinglayout gets a listener but no field, and onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.rankinglayout, "method 'onViewClicked'");
        view7f0a033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LegalZoneActivity target = this.target;
        // Calling unbind a second time throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen bound fields are nulled, so the activity no longer holds the views after
        // unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.btnsLayout = null;
        target.updateLayout = null;
        target.rlToolbar = null;
        target.ultimateNinja = null;
        target.weeklyMessage = null;
        target.banner = null;
        target.gameRules = null;
        target.seeRankings = null;
        target.played = null;
        target.points = null;
        target.btn_play = null;
        target.recyclerView = null;
        target.recyclerView_updates = null;
        target.parentLayout = null;
        target.vpBanner = null;
        target.dotsIndicator = null;

        // Removing the listeners drops each view's reference to the target through its anonymous
        // listener.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
        view7f0a04bb.setOnClickListener(null);
        view7f0a04bb = null;
        view7f0a0094.setOnClickListener(null);
        view7f0a0094 = null;
        view7f0a033b.setOnClickListener(null);
        view7f0a033b = null;
        view7f0a01ae.setOnClickListener(null);
        view7f0a01ae = null;
        view7f0a0304.setOnClickListener(null);
        view7f0a0304 = null;
    }
}
