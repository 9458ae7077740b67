/*
 * Binds a toolkit row's single text view and makes it the tap target, forwarding clicks to the
 * holder's onViewClicked through a debouncing listener. unbind clears the field, then removes the
 * listener through viewTvOptionName, and throws on a second call.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of ToolKitListAdapter.OptionsViewHolder, in the form ButterKnife generates.
 */
public class ToolKitListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private ToolKitListAdapter.OptionsViewHolder target;

  /**
   * Keeps the text view so its listener can be removed after tvOptionName is nulled.
   */
  private View viewTvOptionName;

  @UiThread
  public ToolKitListAdapter$OptionsViewHolder_ViewBinding(final ToolKitListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if tv_option_name is absent from the row.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    viewTvOptionName = view;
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
    ToolKitListAdapter.OptionsViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    viewTvOptionName.setOnClickListener(null);
    viewTvOptionName = null;
  }
}
