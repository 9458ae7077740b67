/*
 * Binds the option name text of one list row into its holder and sends clicks on it to the
 * holder's onViewClicked. Unbind clears the field and detaches the listener, and it may run only
 * once.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ToolsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private ToolsListAdapter.OptionsViewHolder target;

  /**
   * Kept separately so unbind can still reach the clicked view after the holder's field has been
   * nulled.
   */
  private View view7f0a0489;

  public ToolsListAdapter$OptionsViewHolder_ViewBinding(final ToolsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the row layout lacks this id, so the row layout and the holder have to stay in
    // step.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view7f0a0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ToolsListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
