/*
 * Wires one announcement row's views into the fields of AnnouncementAdapter.ViewHolder and sends
 * clicks on the rl_toolbar container to the holder's onViewClicked. unbind undoes this: it clears
 * every field and removes the click listener, and it may run only once.
 */
package com.sydador.ai.ui.notification.annuncement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AnnouncementAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws instead of clearing
   * fields twice.
   */
  private AnnouncementAdapter.ViewHolder target;

  /**
   * Kept separately because unbind clears target.rlToolbar first but still needs this view to
   * remove its click listener.
   */
  private View rlToolbarClickView;

  public AnnouncementAdapter$ViewHolder_ViewBinding(final AnnouncementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The rl_toolbar view serves as both the rlToolbar field and the click source, so it is looked
    // up once and then cast. findRequiredView throws if the id is absent from the row layout.
    view = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar' and method 'onViewClicked'");
    target.rlToolbar = Utils.castView(view, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    rlToolbarClickView = view;
    // The Butter Knife debouncing listener drops rapid repeated clicks, so a double tap normally
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.next = null;
    target.description = null;
    target.time = null;
    target.rlToolbar = null;

    // Removing the listener drops the anonymous class's reference to the holder, which it captured
    // as the final target.
    rlToolbarClickView.setOnClickListener(null);
    rlToolbarClickView = null;
  }
}
