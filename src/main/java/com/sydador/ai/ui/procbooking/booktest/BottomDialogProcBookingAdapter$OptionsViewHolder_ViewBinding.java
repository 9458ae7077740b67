/*
 * Finds the option TextView in a BottomDialogProcBookingAdapter row, stores it in the holder and
 * sends its clicks to the holder's onViewClicked. It uses a debouncing listener, which ignores a
 * tap that follows too closely on the last one. unbind clears the field, removes the listener and
 * throws if it is called a second time.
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

public class BottomDialogProcBookingAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private BottomDialogProcBookingAdapter.OptionsViewHolder target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View tvOptionNameView;

  @UiThread
  public BottomDialogProcBookingAdapter$OptionsViewHolder_ViewBinding(
      final BottomDialogProcBookingAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    tvOptionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomDialogProcBookingAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    // Removing the listener stops a later tap from reaching a holder whose fields are now null.
    tvOptionNameView.setOnClickListener(null);
    tvOptionNameView = null;
  }
}
