/*
 * Binds a list row's t1, t2 and t3 text views to the holder's fields and sends taps on t3 to the
 * holder's onViewClicked. unbind clears those fields and the t3 listener, and throws if it is run
 * twice.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WhoAmIListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private WhoAmIListAdapter.VideoCategoryViewHolder target;

  private View viewT3;

  /**
   * source is the row's item view, passed in when the holder's constructor calls ButterKnife.bind.
   */
  public WhoAmIListAdapter$VideoCategoryViewHolder_ViewBinding(
      final WhoAmIListAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    // Only t3 is clickable, so it is also kept in viewT3 for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.t3, "field 't3' and method 'onViewClicked'");
    target.t3 = Utils.castView(view, R.id.t3, "field 't3'", TextView.class);
    viewT3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WhoAmIListAdapter.VideoCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;

    viewT3.setOnClickListener(null);
    viewT3 = null;
  }
}
