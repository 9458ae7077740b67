/*
 * Binds a WriteMocksCAAdapter row, which has a fifth text view t5 besides t1–t4. The constructor
 * assigns all five from the row view and sends debounced clicks on t4 to the holder's
 * onViewClicked. unbind nulls all five fields and detaches the t4 listener, throwing if the
 * binding was already cleared.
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

public class WriteMocksCAAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteMocksCAAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the listener after target.t4 has already been set to null.
   */
  private View t4ClickView;

  @UiThread
  public WriteMocksCAAdapter$ViewHolder_ViewBinding(final WriteMocksCAAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    // The message names both the field and the method because t4 is used for binding and for click
    // handling.
    view = Utils.findRequiredView(source, R.id.t4, "field 't4' and method 'onViewClicked'");
    target.t4 = Utils.castView(view, R.id.t4, "field 't4'", TextView.class);
    t4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // t5 is looked up after the click wiring; a missing t5 id makes the bind fail.
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMocksCAAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;

    // Removing the listener breaks the link from the view back to the holder.
    t4ClickView.setOnClickListener(null);
    t4ClickView = null;
  }
}
