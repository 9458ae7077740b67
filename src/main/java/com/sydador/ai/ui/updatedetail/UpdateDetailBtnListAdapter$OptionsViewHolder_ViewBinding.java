/*
 * Binds the button in one row holder of UpdateDetailBtnListAdapter and sends its clicks, filtered
 * by ButterKnife's debouncing listener, to the holder's onViewClicked. unbind() clears the field
 * and the listener, and throws if it is called twice.
 */
package com.sydador.ai.ui.updatedetail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class UpdateDetailBtnListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private UpdateDetailBtnListAdapter.OptionsViewHolder target;

  /**
   * Kept so unbind() can detach the listener, which captures the holder.
   */
  private View buttonClickView;

  public UpdateDetailBtnListAdapter$OptionsViewHolder_ViewBinding(
      final UpdateDetailBtnListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDetailBtnListAdapter.OptionsViewHolder target = this.target;
    // target is nulled on the first call, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
  }
}
