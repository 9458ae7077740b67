/*
 * Connects the activity's annotated fields and click handlers to views in its layout by id. The
 * constructor looks up each view and casts it to the field's type. If a view is missing or has the
 * wrong type, it fails at once with a message naming the field. Five views get debouncing click
 * listeners: four pass the clicked view to onViewClicked(View), whose switch picks the action by
 * id, and the back icon calls the no-argument overload. unbind reverses all of this and may run
 * only once.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class EditUserPersonalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here means the bindings were already released.
     */
    private EditUserPersonalDetailsActivity target;

    /**
     * Each clickable view is kept only so that unbind can remove its listener.
     */
    private View view7f0a046b;
    private View view7f0a047e;
    private View view7f0a009b;
    private View view7f0a008e;
    private View view7f0a020d;

    public EditUserPersonalDetailsActivity_ViewBinding(EditUserPersonalDetailsActivity target) {
        // With no explicit root, lookups search the window's decor view, so the content view must
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditUserPersonalDetailsActivity_ViewBinding(final EditUserPersonalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Views without click handlers are looked up and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", ImageView.class);
        target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
        // Clickable views are looked up first and cast separately, so the same View object can be
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
        target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
        view7f0a046b = view;
        // The debouncing listener ignores further taps until the main thread's message queue runs
        // its next pass, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
        target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
        view7f0a047e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
        target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_full_name_2, "field 'tvUserName2'", EditText.class);
        target.tvUserDob = Utils.findRequiredViewAsType(source, R.id.tv_user_dob, "field 'tvUserDob'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", EditText.class);
        target.tvUserContact = Utils.findRequiredViewAsType(source, R.id.tv_user_contact, "field 'tvUserContact'", EditText.class);
        target.tvAboutUser = Utils.findRequiredViewAsType(source, R.id.tv_about_user, "field 'tvAboutUser'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0a009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view7f0a008e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
        // The back icon has no field. It is stored only for unbind and calls the no-argument
        // onViewClicked, which acts like the Back key.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EditUserPersonalDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds its views after unbinding.
        target.tvTitle = null;
        target.llOptions = null;
        target.ivUserImage = null;
        target.tvFullName = null;
        target.tvFemale = null;
        target.tvMale = null;
        target.tvUserName = null;
        target.tvUserName2 = null;
        target.tvUserDob = null;
        target.tvUserEmail = null;
        target.tvUserContact = null;
        target.tvAboutUser = null;
        target.btnSubmit = null;
        target.btnCancel = null;
        target.llButtons = null;

        // Listeners are removed because each anonymous listener captures target; otherwise the
        // views would keep the activity reachable.
        view7f0a046b.setOnClickListener(null);
        view7f0a046b = null;
        view7f0a047e.setOnClickListener(null);
        view7f0a047e = null;
        view7f0a009b.setOnClickListener(null);
        view7f0a009b = null;
        view7f0a008e.setOnClickListener(null);
        view7f0a008e = null;
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
    }
}
