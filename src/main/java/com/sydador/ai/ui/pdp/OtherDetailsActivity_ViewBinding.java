/*
 * Binds OtherDetailsActivity's view fields to the views in its layout and routes taps on the back
 * arrow to its onViewClicked. The one-argument constructor looks the views up in the activity's
 * window decor view, so the content view must be set before binding. Each required lookup throws
 * if the id is missing or the view has the wrong type. unbind sets every bound field to null,
 * detaches the click listener, and throws if it is called twice.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OtherDetailsActivity_ViewBinding implements Unbinder {
    private OtherDetailsActivity target;

    /**
     * Held only so that unbind can remove the back arrow's listener.
     */
    private View view7f0a020d;

    public OtherDetailsActivity_ViewBinding(OtherDetailsActivity target) {
        // getDecorView is the root of the whole window, so the lookups find views anywhere in the
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public OtherDetailsActivity_ViewBinding(final OtherDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message when this lookup fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a020d = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks until a task posted to the
        // main thread re-enables it, so a quick double tap does not call onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
        target.examCount = Utils.findRequiredViewAsType(source, R.id.examCount, "field 'examCount'", TextView.class);
        target.addExam = Utils.findRequiredViewAsType(source, R.id.addExam, "field 'addExam'", TextView.class);
        target.callCount = Utils.findRequiredViewAsType(source, R.id.callCount, "field 'callCount'", TextView.class);
        target.addCall = Utils.findRequiredViewAsType(source, R.id.addCall, "field 'addCall'", TextView.class);
        target.updateGoals = Utils.findRequiredViewAsType(source, R.id.updateGoals, "field 'updateGoals'", TextView.class);
        target.goalsAchieved = Utils.findRequiredViewAsType(source, R.id.goalsAchieved, "field 'goalsAchieved'", TextView.class);
        target.piAchieved = Utils.findRequiredViewAsType(source, R.id.piAchieved, "field 'piAchieved'", TextView.class);
        target.whoAmI = Utils.findRequiredViewAsType(source, R.id.whoAmI, "field 'whoAmI'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws above instead of setting the fields
        // to null again.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.image = null;
        target.t1 = null;
        target.t2 = null;
        target.t3 = null;
        target.parentLayout = null;
        target.examCount = null;
        target.addExam = null;
        target.callCount = null;
        target.addCall = null;
        target.updateGoals = null;
        target.goalsAchieved = null;
        target.piAchieved = null;
        target.whoAmI = null;

        // The anonymous listener holds a reference to the activity, so it is detached from the
        // view here.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
    }
}
