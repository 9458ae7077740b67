/*
 * Connects one question-number row to its OptionsViewHolder. The constructor fills both number
 * TextViews and sends clicks on parentLayout to the holder's onViewClicked. unbind undoes all of
 * this and may run only once per binding object; a second call throws.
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

public class QuestionNumbersHorizontalListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private QuestionNumbersHorizontalListAdapter.OptionsViewHolder target;

  /**
   * Kept so that unbind can remove the listener the constructor set on this exact view.
   */
  private View parentLayoutView;

  @UiThread
  public QuestionNumbersHorizontalListAdapter$OptionsViewHolder_ViewBinding(final QuestionNumbersHorizontalListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception that is thrown when the row has no view with
    // this id or the view is not a TextView.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.optionNumber, "field 'tvOptionName'", TextView.class);
    target.tvOptionNameSelected = Utils.findRequiredViewAsType(source, R.id.optionNumberSelecetd, "field 'tvOptionNameSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onViewClicked'");
    parentLayoutView = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so a double tap calls onViewClicked once.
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
    QuestionNumbersHorizontalListAdapter.OptionsViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.tvOptionNameSelected = null;

    // Clearing the listener drops the anonymous listener's reference to the holder.
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
