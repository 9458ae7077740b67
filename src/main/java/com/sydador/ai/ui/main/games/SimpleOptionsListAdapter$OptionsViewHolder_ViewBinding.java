/*
 * Connects an options row's holder to its view with one required lookup and one debounced
 * listener, and unbind undoes both.
 */
package com.sydador.ai.ui.main.games;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the label and sends its clicks to onViewClicked through a debouncing listener.
 */
public class SimpleOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private SimpleOptionsListAdapter.OptionsViewHolder target;

  /**
   * view7f0a0489 keeps the label view only so that unbind can remove its click listener.
   */
  private View view7f0a0489;

  public SimpleOptionsListAdapter$OptionsViewHolder_ViewBinding(
      final SimpleOptionsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException naming the field and method if the row layout lacks
    // tv_option_name.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view7f0a0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws; after the first call, tvOptionName is null and
   * the label no longer responds to taps.
   */
  @Override
  public void unbind() {
    SimpleOptionsListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
