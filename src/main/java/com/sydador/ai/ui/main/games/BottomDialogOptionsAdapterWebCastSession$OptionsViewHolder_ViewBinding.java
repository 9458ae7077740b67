/*
 * Binds a web-cast option row for BottomDialogOptionsAdapterWebCastSession: the title text, the
 * sub-line text and the enclosing layout. Here the whole layout, not the title, is the click
 * target, and its clicks go to the holder's onViewClicked. unbind nulls all three fields, detaches
 * that listener and throws if it is called a second time.
 */
package com.sydador.ai.ui.main.games;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BottomDialogOptionsAdapterWebCastSession$OptionsViewHolder_ViewBinding implements Unbinder {
  private BottomDialogOptionsAdapterWebCastSession.OptionsViewHolder target;

  /**
   * Kept so that unbind can remove the listener set on the row layout.
   */
  private View rlLayoutClickView;

  public BottomDialogOptionsAdapterWebCastSession$OptionsViewHolder_ViewBinding(BottomDialogOptionsAdapterWebCastSession.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLayout, "field 'rlLayout' and method 'onViewClicked'");
    target.rlLayout = Utils.castView(view, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    rlLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sub-option id must exist in the row layout, otherwise binding fails with the quoted
    // description.
    target.tv_sub_option = Utils.findRequiredViewAsType(source, R.id.tv_sub_option, "field 'tv_sub_option'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomDialogOptionsAdapterWebCastSession.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.rlLayout = null;
    target.tv_sub_option = null;

    rlLayoutClickView.setOnClickListener(null);
    rlLayoutClickView = null;
  }
}
