/*
 * Binds the booking-rule fragment's heading, knowMore and list fields to their views, and clears
 * them again on unbind.
 */
package com.sydador.ai.ui.procbooking.bookingrule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookingRuleFragment_ViewBinding implements Unbinder {
  private BookingRuleFragment target;

  @UiThread
  public BookingRuleFragment_ViewBinding(BookingRuleFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.knowMore = Utils.findRequiredViewAsType(source, R.id.knowMore, "field 'knowMore'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingRuleFragment target = this.target;
    // Unbinding twice is an error: target is cleared before the fields, so a second call always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.knowMore = null;
    target.list = null;
  }
}
