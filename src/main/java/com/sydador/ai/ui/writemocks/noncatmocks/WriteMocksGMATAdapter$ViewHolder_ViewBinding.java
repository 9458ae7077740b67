/*
 * Binds a WriteMocksGMATAdapter row. The constructor assigns the holder's t1–t4 from the row view
 * and connects debounced clicks on t4 to the holder's onViewClicked. unbind reverses this by
 * nulling the fields and the listener; calling it twice throws IllegalStateException.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WriteMocksGMATAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteMocksGMATAdapter.ViewHolder target;

  /**
   * Holds the t4 view separately so the listener can be removed even after target.t4 is cleared.
   */
  private View t4ClickView;

  @UiThread
  public WriteMocksGMATAdapter$ViewHolder_ViewBinding(final WriteMocksGMATAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.t4, "field 't4' and method 'onViewClicked'");
    // castView checks that the t4 view is a TextView before assigning it, and names the field in
    // the error if it is not.
    target.t4 = Utils.castView(view, R.id.t4, "field 't4'", TextView.class);
    t4ClickView = view;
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
    WriteMocksGMATAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;

    t4ClickView.setOnClickListener(null);
    t4ClickView = null;
  }
}
