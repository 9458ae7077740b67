/*
 * Butter Knife binding for the second playlist row holder: it stores the name TextView and the row
 * RelativeLayout in the holder, and routes clicks on the row layout to the holder's onViewClicked.
 * unbind clears both fields and removes the click listener, so a detached row no longer calls into
 * the holder.
 */
package com.sydador.ai.ui.main.videos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PlayListNameAdapter_V2$OptionsViewHolder_ViewBinding implements Unbinder {
  private PlayListNameAdapter_V2.OptionsViewHolder target;

  /**
   * Holds the clicked view so unbind can remove its listener after target has been cleared.
   */
  private View view7f0a0234;

  @UiThread
  public PlayListNameAdapter_V2$OptionsViewHolder_ViewBinding(final PlayListNameAdapter_V2.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.playListName = Utils.findRequiredViewAsType(source, R.id.playListName, "field 'playListName'", TextView.class);
    // The same lookup serves both the layout field and the click handler, so one missing id fails
    // both with this message.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    view7f0a0234 = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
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
    PlayListNameAdapter_V2.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListName = null;
    target.layout = null;

    // Removing the listener stops a held view from reaching back into the released holder.
    view7f0a0234.setOnClickListener(null);
    view7f0a0234 = null;
  }
}
