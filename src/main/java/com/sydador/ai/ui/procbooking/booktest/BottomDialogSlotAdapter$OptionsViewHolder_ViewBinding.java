/*
 * Finds the bookSLot and option TextViews in a BottomDialogSlotAdapter row and stores them in the
 * holder. Only bookSLot gets a click listener; it is debounced and calls the holder's
 * onViewClicked, while the option text only shows data. unbind clears both fields, detaches the
 * listener and throws if it is called again.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BottomDialogSlotAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private BottomDialogSlotAdapter.OptionsViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from the bookSLot view.
   */
  private View bookSLotView;

  @UiThread
  public BottomDialogSlotAdapter$OptionsViewHolder_ViewBinding(
      final BottomDialogSlotAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bookSLot, "field 'bookSLot' and method 'onViewClicked'");
    target.bookSLot = Utils.castView(view, R.id.bookSLot, "field 'bookSLot'", TextView.class);
    bookSLotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Not clickable; it only holds the slot text.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialogSlotAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookSLot = null;
    target.tvOptionName = null;

    bookSLotView.setOnClickListener(null);
    bookSLotView = null;
  }
}
