/*
 * Binds a WriteMocksAdapter row. The constructor fills the holder's four text views from the row
 * view and routes clicks on t4 to the holder's onViewClicked through a debouncing listener. unbind
 * clears the holder's fields, removes that listener, and may be called only once.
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

public class WriteMocksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteMocksAdapter.ViewHolder target;

  /**
   * Held so that unbind can detach the click listener from the same view, even after the holder's
   * t4 field has been cleared.
   */
  private View t4ClickView;

  @UiThread
  public WriteMocksAdapter$ViewHolder_ViewBinding(final WriteMocksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    // t4 is looked up as a plain View first, so one reference serves both the cast field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.t4, "field 't4' and method 'onViewClicked'");
    target.t4 = Utils.castView(view, R.id.t4, "field 't4'", TextView.class);
    t4ClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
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
    WriteMocksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;

    // Removing the listener means the view no longer references the holder through this binding.
    t4ClickView.setOnClickListener(null);
    t4ClickView = null;
  }
}
