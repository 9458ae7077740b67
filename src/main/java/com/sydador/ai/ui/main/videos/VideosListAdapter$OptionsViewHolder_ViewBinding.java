/*
 * Butter Knife binding for a simple option row: it stores the option's TextView in the holder and
 * sends clicks on that same view to the holder's onViewClicked. unbind clears the field and
 * removes the listener.
 */
package com.sydador.ai.ui.main.videos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class VideosListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private VideosListAdapter.OptionsViewHolder target;

  private View view7f0a0489;

  @UiThread
  public VideosListAdapter$OptionsViewHolder_ViewBinding(final VideosListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so a missing tv_option_name fails
    // with a message that names both.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    // Kept so unbind can still reach the view after target is nulled.
    view7f0a0489 = view;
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
    VideosListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    // Removing the listener stops the view from calling the released holder.
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
