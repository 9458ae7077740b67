/*
 * Connects a legend row to its OptionsViewHolder. The constructor fills the single number TextView
 * and sends parentLayout clicks to onViewClicked. unbind clears both, and may run only once.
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

public class QuestionNumbersHorizontalListAdapter_Lengend$OptionsViewHolder_ViewBinding implements Unbinder {
  private QuestionNumbersHorizontalListAdapter_Lengend.OptionsViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View parentLayoutView;

  @UiThread
  public QuestionNumbersHorizontalListAdapter_Lengend$OptionsViewHolder_ViewBinding(final QuestionNumbersHorizontalListAdapter_Lengend.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The call throws, naming this field, if the row has no TextView with id optionNumber.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.optionNumber, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onViewClicked'");
    parentLayoutView = view;
    // The debouncing listener drops taps that come before the previous click is handled.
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
    QuestionNumbersHorizontalListAdapter_Lengend.OptionsViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
