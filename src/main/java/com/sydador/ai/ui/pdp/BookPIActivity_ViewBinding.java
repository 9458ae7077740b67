/*
 * Connects BookPIActivity's annotated fields to views found under a given root view, routes
 * back-arrow clicks to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches the activity's decor view. Each lookup throws IllegalStateException naming the field if
 * the id is absent or the view has the wrong type. The clicked view is kept in view7f0a020d so
 * that unbind can detach its listener.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookPIActivity_ViewBinding implements Unbinder {
    private BookPIActivity target;

    /**
     * Held only so unbind can remove the click listener set below.
     */
    private View view7f0a020d;

    public BookPIActivity_ViewBinding(BookPIActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookPIActivity_ViewBinding(final BookPIActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a020d = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one already handled,
        // so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
        target.sessionSpinner = Utils.findRequiredViewAsType(source, R.id.sessionSpinner, "field 'sessionSpinner'", Spinner.class);
        target.mentorSpinner = Utils.findRequiredViewAsType(source, R.id.mentorSpinner, "field 'mentorSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        BookPIActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.image = null;
        target.tvTitle = null;
        target.t1 = null;
        target.t2 = null;
        target.parentLayout = null;
        target.sessionSpinner = null;
        target.mentorSpinner = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
    }
}
