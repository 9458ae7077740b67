/*
 * Connects a MockSrillAnswerListAdapter.OptionsViewHolder to the views of one inflated list row.
 * The constructor finds each field's view by id in source and assigns it, and sends clicks on
 * answerKeySolution and bookmark to the holder's onViewClicked. unbind reverses this by nulling
 * every field and removing both click listeners, and it may be called only once per binding.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MockSrillAnswerListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MockSrillAnswerListAdapter.OptionsViewHolder target;

  /**
   * The answerKeySolution and bookmark views are kept here only so unbind can detach their
   * listeners after the holder's fields are cleared.
   */
  private View answerKeySolutionView;

  private View bookmarkView;

  public MockSrillAnswerListAdapter$OptionsViewHolder_ViewBinding(
      final MockSrillAnswerListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has another type,
    // so the row layout must contain all ten ids.
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    view = Utils.findRequiredView(source, R.id.answerKeySolution, "field 'answerKeySolution' and method 'onViewClicked'");
    target.answerKeySolution = Utils.castView(view, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    answerKeySolutionView = view;
    // The debouncing listener drops rapid repeat clicks, then calls onViewClicked with the clicked
    // view, whose id tells the holder which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'onViewClicked'");
    target.bookmark = Utils.castView(view, R.id.bookmark, "field 'bookmark'", ImageView.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", TextView.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", TextView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", TextView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", TextView.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.option5, "field 'option5'", TextView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.optionLayout, "field 'optionLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MockSrillAnswerListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instruction = null;
    target.question = null;
    target.answerKeySolution = null;
    target.bookmark = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.option5 = null;
    target.optionLayout = null;

    // The anonymous listeners capture the holder, so clearing them drops the views' references to
    // it.
    answerKeySolutionView.setOnClickListener(null);
    answerKeySolutionView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
  }
}
