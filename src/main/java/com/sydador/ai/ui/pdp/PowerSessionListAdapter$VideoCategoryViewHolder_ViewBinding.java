/*
 * Binds one PowerSessionListAdapter row: its three text fields and the clickable "view" TextView
 * are looked up inside that row's own view. A click on "view" is forwarded, debounced, to the
 * holder's onViewClicked. unbind nulls the fields and removes the listener, and it throws if
 * called twice.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PowerSessionListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private PowerSessionListAdapter.VideoCategoryViewHolder target;

  private View view2131363037;

  public PowerSessionListAdapter$VideoCategoryViewHolder_ViewBinding(
      final PowerSessionListAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookups search only the row passed as source, so ids like t1 resolve within the row and not
    // in the activity layout.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", TextView.class);
    view2131363037 = view;
    // Only the "view" TextView gets a listener; the rest of the row does not react to taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerSessionListAdapter.VideoCategoryViewHolder target = this.target;
    // Guards against a second unbind, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.view = null;

    view2131363037.setOnClickListener(null);
    view2131363037 = null;
  }
}
