/*
 * Binds the heading, knowMore and list views of BookingPageFragment's layout into its fields and
 * clears them on unbind. Each lookup is required, so a missing id throws during construction;
 * unbind() nulls the three fields and throws if called a second time.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookingPageFragment_ViewBinding implements Unbinder {
  private BookingPageFragment target;

  public BookingPageFragment_ViewBinding(BookingPageFragment target, View source) {
    this.target = target;

    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.knowMore = Utils.findRequiredViewAsType(source, R.id.knowMore, "field 'knowMore'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.knowMore = null;
    target.list = null;
  }
}
