/*
 * Wires a booking row's views into MyBookingAdapter.ViewHolder. The constructor finds each text
 * view by id, assigns it to the holder, and attaches a click handler to the cancel button that
 * forwards to onViewClicked. unbind reverses both steps by nulling the fields and removing the
 * listener.
 */
package com.sydador.ai.ui.procbooking.mybooking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MyBookingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBookingAdapter.ViewHolder target;

  /**
   * Kept apart from target.cancelBooking so that unbind can still reach the view to remove its
   * listener after that field has been nulled.
   */
  private View cancelBookingView;

  public MyBookingAdapter$ViewHolder_ViewBinding(final MyBookingAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", TextView.class);
    target.bookingDate = Utils.findRequiredViewAsType(source, R.id.bookingDate, "field 'bookingDate'", TextView.class);
    target.bookingId = Utils.findRequiredViewAsType(source, R.id.bookingId, "field 'bookingId'", TextView.class);
    target.testDate = Utils.findRequiredViewAsType(source, R.id.testDate, "field 'testDate'", TextView.class);
    target.testTimeInterval = Utils.findRequiredViewAsType(source, R.id.testTimeInterval, "field 'testTimeInterval'", TextView.class);
    target.accessCode = Utils.findRequiredViewAsType(source, R.id.accessCode, "field 'accessCode'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    // Fetched as a plain View first, so the same reference serves both the cast into the field and
    // the listener setup.
    view = Utils.findRequiredView(source, R.id.cancelBooking, "field 'cancelBooking' and method 'onViewClicked'");
    target.cancelBooking = Utils.castView(view, R.id.cancelBooking, "field 'cancelBooking'", TextView.class);
    cancelBookingView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyBookingAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;
    target.testTime = null;
    target.bookingDate = null;
    target.bookingId = null;
    target.testDate = null;
    target.testTimeInterval = null;
    target.accessCode = null;
    target.location = null;
    target.cancelBooking = null;

    // Removing the listener stops a click on a detached row view from reaching the holder.
    cancelBookingView.setOnClickListener(null);
    cancelBookingView = null;
  }
}
