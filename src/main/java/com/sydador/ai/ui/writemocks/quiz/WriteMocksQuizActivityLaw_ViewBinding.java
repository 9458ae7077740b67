/*
 * Binds WriteMocksQuizActivityLaw's views from a root view into the activity's fields, and sends
 * taps on eight views to its shared onViewClicked method. The views that carry listeners are also
 * kept privately, so that unbind() can later detach those listeners and null every bound field.
 * Binding must happen after the layout is inflated, and unbind() works only once.
 */
package com.sydador.ai.ui.writemocks.quiz;

import android.view.View;
import android.widget.Button;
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

/**
 * Binds WriteMocksQuizActivityLaw: its views and the eight views whose taps go to onViewClicked.
 */
public class WriteMocksQuizActivityLaw_ViewBinding implements Unbinder {
    /**
     * Null after unbind(). A second unbind() checks this field and throws.
     */
    private WriteMocksQuizActivityLaw target;
    /**
     * These fields exist only so unbind() can remove the eight click listeners. Five of these
     * views (legend, questionPaper, instructionsLegend, abort_test, markForReview) are not stored
     * in the activity.
     */
    private View view2131362804;
    private View view2131362362;
    private View view2131362257;
    private View view2131362361;
    private View view2131362605;
    private View view2131362308;
    private View view2131361799;
    private View view2131362413;

    public WriteMocksQuizActivityLaw_ViewBinding(WriteMocksQuizActivityLaw target) {
        // The lookups search the window's decor view, which holds views only once the content view
        // is set.
        this(target, target.getWindow().getDecorView());
    }

    public WriteMocksQuizActivityLaw_ViewBinding(final WriteMocksQuizActivityLaw target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view whose class does not match the cast,
        // throws with the quoted description in the message.
        View view;
        target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submitSection, "field 'submitSection' and method 'onViewClicked'");
        target.submitSection = Utils.castView(view, R.id.submitSection, "field 'submitSection'", Button.class);
        view2131362804 = view;
        // The debouncing listener ignores rapid repeat taps before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_toolbar is cast to LinearLayout here, so the layout must declare it as one.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", LinearLayout.class);
        target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
        target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.currentQuestionNumber, "field 'currentQuestionNumber'", TextView.class);
        target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.legend2, "field 'legend2' and method 'onViewClicked'");
        target.legend2 = Utils.castView(view, R.id.legend2, "field 'legend2'", TextView.class);
        view2131362362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.hideShow, "field 'hideShow' and method 'onViewClicked'");
        target.hideShow = Utils.castView(view, R.id.hideShow, "field 'hideShow'", ImageView.class);
        view2131362257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hideShowLayout = Utils.findRequiredViewAsType(source, R.id.hideShowLayout, "field 'hideShowLayout'", LinearLayout.class);
        target.sectionName = Utils.findRequiredViewAsType(source, R.id.sectionName, "field 'sectionName'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        // The activity field swipeIcon maps to the id introIcon, and the two names differ.
        target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.introIcon, "field 'swipeIcon'", ImageView.class);
        // Only the click handler is bound for legend, so no activity field is written.
        view = Utils.findRequiredView(source, R.id.legend, "method 'onViewClicked'");
        view2131362361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.questionPaper, "method 'onViewClicked'");
        view2131362605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.instructionsLegend, "method 'onViewClicked'");
        view2131362308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.abort_test, "method 'onViewClicked'");
        view2131361799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.markForReview, "method 'onViewClicked'");
        view2131362413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws IllegalStateException if the bindings were already cleared.
     */
    public void unbind() {
        WriteMocksQuizActivityLaw target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These are the fields the constructor set. They are all null after this, so later use in
        // the activity would throw NullPointerException.
        target.tvTestTitle = null;
        target.submitSection = null;
        target.rlToolbar = null;
        target.questionCount = null;
        target.currentQuestionNumber = null;
        target.timeLeft = null;
        target.noResult = null;
        target.legend2 = null;
        target.parentLayout = null;
        target.hideShow = null;
        target.hideShowLayout = null;
        target.sectionName = null;
        target.pager = null;
        target.swipeIcon = null;

        // The eight saved views are non-null because construction either completed or threw.
        // Clearing their listeners stops them from holding the activity.
        view2131362804.setOnClickListener(null);
        view2131362804 = null;
        view2131362362.setOnClickListener(null);
        view2131362362 = null;
        view2131362257.setOnClickListener(null);
        view2131362257 = null;
        view2131362361.setOnClickListener(null);
        view2131362361 = null;
        view2131362605.setOnClickListener(null);
        view2131362605 = null;
        view2131362308.setOnClickListener(null);
        view2131362308 = null;
        view2131361799.setOnClickListener(null);
        view2131361799 = null;
        view2131362413.setOnClickListener(null);
        view2131362413 = null;
    }
}
