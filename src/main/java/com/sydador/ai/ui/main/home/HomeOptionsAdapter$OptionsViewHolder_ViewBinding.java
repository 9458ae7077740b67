/*
 * Binds one home tile: the SimpleDraweeView icon and the title are found by id inside the tile
 * view, and taps on its parentLayout reach the holder's onViewClicked through a debouncing
 * listener.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.R;

/**
 * Binds a tile's icon and title and sends taps on the tile to onViewClicked.
 */
public class HomeOptionsAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private HomeOptionsAdapter.OptionsViewHolder target;

  private View viewParentLayout;

  public HomeOptionsAdapter$OptionsViewHolder_ViewBinding(
      final HomeOptionsAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // sdv_option must be a SimpleDraweeView in the tile layout, or this throws
    // IllegalStateException.
    target.sdvOption = Utils.findRequiredViewAsType(source, R.id.sdv_option, "field 'sdvOption'", SimpleDraweeView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parentLayout, "method 'onViewClicked'");
    // Stored only so unbind can detach the listener; the holder has no field for this view.
    viewParentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOptionsAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail with the exception above.
    this.target = null;

    target.sdvOption = null;
    target.tvOptionName = null;

    viewParentLayout.setOnClickListener(null);
    viewParentLayout = null;
  }
}
