/*
 * Binds the views of a WeeklyTestListAdapter row holder and routes its clicks. The constructor
 * looks up each id in source and fails if a view is missing or has the wrong type. takeTest and
 * resetTest also get debouncing click listeners that call the holder's onViewClicked. unbind nulls
 * every field and then detaches both listeners, and it throws if it is called a second time.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WeeklyTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WeeklyTestListAdapter.ViewHolder target;

    /**
     * Kept apart from target.takeTest because unbind nulls the target fields before it removes
     * this view's listener.
     */
    private View viewTakeTest;

    private View viewResetTest;

    @UiThread
    public WeeklyTestListAdapter$ViewHolder_ViewBinding(final WeeklyTestListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
        // Fetched as a plain View first so the listener can be attached. castView then checks that
        // it is a Button.
        view = Utils.findRequiredView(source, R.id.takeTest, "field 'takeTest' and method 'onViewClicked'");
        target.takeTest = Utils.castView(view, R.id.takeTest, "field 'takeTest'", Button.class);
        viewTakeTest = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before it forwards them to
        // the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // resetTest is cast to TextView, not Button, to match the holder's field type.
        view = Utils.findRequiredView(source, R.id.resetTest, "field 'resetTest' and method 'onViewClicked'");
        target.resetTest = Utils.castView(view, R.id.resetTest, "field 'resetTest'", TextView.class);
        viewResetTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewScoreCard = Utils.findRequiredViewAsType(source, R.id.viewScoreCard, "field 'viewScoreCard'", Button.class);
        target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", Button.class);
        target.viewSolution = Utils.findRequiredViewAsType(source, R.id.viewSolution, "field 'viewSolution'", Button.class);
        target.bookMarks = Utils.findRequiredViewAsType(source, R.id.bookMarks, "field 'bookMarks'", Button.class);
        target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnslayout, "field 'btnsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeeklyTestListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.testName = null;
        target.takeTest = null;
        target.resetTest = null;
        target.viewScoreCard = null;
        target.accuracy = null;
        target.viewSolution = null;
        target.bookMarks = null;
        target.btnsLayout = null;
        // Listeners are removed through the saved views because the target fields are already null
        // at this point.
        viewTakeTest.setOnClickListener(null);
        viewTakeTest = null;

        viewResetTest.setOnClickListener(null);
        viewResetTest = null;
    }
}
