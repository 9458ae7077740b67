/*
 * Looks up a drawer row's icon and title by id inside the row view and wires the whole row's click
 * to the holder's onViewClicked; unbind clears those fields and the listener once.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds a menu entry's icon and title and sends taps on the entry to onViewClicked.
 */
public class DrawerOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private DrawerOptionsListAdapter.OptionsViewHolder target;

  private View viewParentLayout;

  public DrawerOptionsListAdapter$OptionsViewHolder_ViewBinding(
      final DrawerOptionsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another type, and the lookups stop at the first failure.
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    // Only the click is bound for parentLayout, so no holder field keeps this view;
    // viewParentLayout holds it solely so unbind can detach the listener.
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
  public void unbind() {
    DrawerOptionsListAdapter.OptionsViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOption = null;
    target.tvOptionName = null;

    viewParentLayout.setOnClickListener(null);
    viewParentLayout = null;
  }
}
