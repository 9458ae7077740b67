/*
 * Binds the option text view of a ScoreCardButtonListAdapter row and routes its clicks to the
 * holder's onViewClicked. The constructor finds the view, casts it, and attaches a debouncing
 * click listener. It keeps the view so that unbind can detach the listener. A second unbind
 * throws.
 */
package com.sydador.ai.ui.mockanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ScoreCardButtonListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private ScoreCardButtonListAdapter.OptionsViewHolder target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View view7f0a0489;

  @UiThread
  public ScoreCardButtonListAdapter$OptionsViewHolder_ViewBinding(
      final ScoreCardButtonListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup fails immediately if tv_option_name is missing from the inflated row.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view7f0a0489 = view;
    // ButterKnife's debouncing listener drops clicks that follow in quick succession, so a fast
    // double tap yields one onViewClicked call.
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
    ScoreCardButtonListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    // Removing the listener drops its reference to the holder before the view reference is
    // cleared.
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
