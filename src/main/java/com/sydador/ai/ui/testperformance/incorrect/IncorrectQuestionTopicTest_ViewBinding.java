/*
 * Wires the views of an IncorrectQuestionTopicTest screen to its fields and later releases them.
 * The constructor looks up each view in the source hierarchy by id, casts it to the field's type
 * and stores it on the target. The bookmark-removal icon and the solution button also get click
 * listeners, and both call the target's onViewClicked. unbind is meant to run once; after it, the
 * target's view fields are null and the two listeners are detached.
 */
package com.sydador.ai.ui.testperformance.incorrect;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class IncorrectQuestionTopicTest_ViewBinding implements Unbinder {

    /**
     * Held only until unbind runs; a null value marks the bindings as already cleared.
     */
    private IncorrectQuestionTopicTest target;
    /**
     * The two clickable views are kept apart from the target's fields so unbind can still detach
     * their listeners after those fields are nulled.
     */
    private View removeBookmarkView;
    private View solutionView;

    public IncorrectQuestionTopicTest_ViewBinding(IncorrectQuestionTopicTest target, View source) {
        this.target = target;

        target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.currentQuestionNumber, "field 'currentQuestionNumber'", TextView.class);
        // Fetched as a plain View first because the same instance is needed for the field, the
        // listener and removeBookmarkView. A required lookup throws when the id is absent instead
        // of returning null.
        View view = Utils.findRequiredView(source, R.id.removeBookmark, "field 'removeBookmark' and method 'onViewClicked'");
        target.removeBookmark = Utils.castView(view, R.id.removeBookmark, "field 'removeBookmark'", ImageView.class);
        removeBookmarkView = view;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tv_question_2 = Utils.findRequiredViewAsType(source, R.id.tv_question_2, "field 'tv_question_2'", WebView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.solution, "field 'solution' and method 'onViewClicked'");
        target.solution = Utils.castView(view, R.id.solution, "field 'solution'", Button.class);
        solutionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IncorrectQuestionTopicTest target = this.target;
        // Because target is cleared just below, a second call to unbind throws here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionCount = null;
        target.remark = null;
        target.currentQuestionNumber = null;
        target.removeBookmark = null;
        target.instruction = null;
        target.tvQuestion = null;
        target.tv_question_2 = null;
        target.rvOptions = null;
        target.solution = null;
        target.noResult = null;
        target.view2 = null;
        target.view3 = null;
        target.llBottom = null;
        target.parentLayout = null;

        // The listeners call the target's onViewClicked, so removing them breaks the link from
        // these views back to the target.
        removeBookmarkView.setOnClickListener(null);
        removeBookmarkView = null;
        solutionView.setOnClickListener(null);
        solutionView = null;
    }
}
