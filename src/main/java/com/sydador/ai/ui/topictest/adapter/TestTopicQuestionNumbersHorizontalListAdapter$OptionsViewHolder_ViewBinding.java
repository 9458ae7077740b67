/*
 * Binds one question-number circle of the strip. Its two text views go into holder fields, and the
 * whole row (parentLayout) sends clicks to onViewClicked, which reports the adapter position to
 * the strip's listener. unbind clears the two fields and the row's listener, and a second call
 * throws.
 */
package com.sydador.ai.ui.topictest.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of TestTopicQuestionNumbersHorizontalListAdapter.OptionsViewHolder, in the form ButterKnife generates.
 */
public class TestTopicQuestionNumbersHorizontalListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private TestTopicQuestionNumbersHorizontalListAdapter.OptionsViewHolder target;

  /**
   * Kept so unbind can remove the click listener; the row view itself is not stored in a holder
   * field.
   */
  private View viewParentLayout;

  @UiThread
  public TestTopicQuestionNumbersHorizontalListAdapter$OptionsViewHolder_ViewBinding(final TestTopicQuestionNumbersHorizontalListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.optionNumber, "field 'tvOptionName'", TextView.class);
    target.tvOptionNameSelected = Utils.findRequiredViewAsType(source, R.id.optionNumberSelecetd, "field 'tvOptionNameSelected'", TextView.class);
    // Looked up only for its click, so a missing parentLayout id in the item layout fails here
    // with the method named in the error.
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onViewClicked'");
    viewParentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTopicQuestionNumbersHorizontalListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the check above.
    this.target = null;

    target.tvOptionName = null;
    target.tvOptionNameSelected = null;

    viewParentLayout.setOnClickListener(null);
    viewParentLayout = null;
  }
}
