/*
 * Connects a question-list row to its OptionsViewHolder. The constructor looks up the number
 * TextView and sends parentLayout clicks to onViewClicked, and unbind releases both. unbind may
 * run only once.
 */
package com.sydador.ai.ui.sectionaltest.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QuestionNumbersHorizontalListAdapter_QuestionList$OptionsViewHolder_ViewBinding implements Unbinder {
  private QuestionNumbersHorizontalListAdapter_QuestionList.OptionsViewHolder target;

  /**
   * Kept so that unbind can clear the listener on the same view.
   */
  private View parentLayoutView;

  @UiThread
  public QuestionNumbersHorizontalListAdapter_QuestionList$OptionsViewHolder_ViewBinding(final QuestionNumbersHorizontalListAdapter_QuestionList.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The call throws, naming this field, when the row lacks a TextView with id optionNumber.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.optionNumber, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onViewClicked'");
    parentLayoutView = view;
    // The debouncing listener ignores taps that arrive before the previous click has been
    // processed.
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
    QuestionNumbersHorizontalListAdapter_QuestionList.OptionsViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
