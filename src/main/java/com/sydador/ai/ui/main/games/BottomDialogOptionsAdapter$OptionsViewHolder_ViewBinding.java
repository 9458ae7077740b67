/*
 * Binds a BottomDialogOptionsAdapter option row: the option name text, which also takes clicks,
 * and the row layout. Clicks on the name view go through a listener to the holder's onViewClicked.
 * unbind nulls both fields, detaches that listener and throws if it is run a second time.
 */
package com.sydador.ai.ui.main.games;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BottomDialogOptionsAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private BottomDialogOptionsAdapter.OptionsViewHolder target;

  /**
   * Kept so that unbind can clear the listener set on the name view.
   */
  private View tvOptionNameClickView;

  public BottomDialogOptionsAdapter$OptionsViewHolder_ViewBinding(BottomDialogOptionsAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    tvOptionNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layout gets no click listener here, so only taps on the option name reach
    // onViewClicked.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BottomDialogOptionsAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.rlLayout = null;

    tvOptionNameClickView.setOnClickListener(null);
    tvOptionNameClickView = null;
  }
}
