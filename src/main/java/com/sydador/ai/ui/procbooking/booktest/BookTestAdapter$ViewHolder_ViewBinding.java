/*
 * Wires the views of a booking-test row into its ViewHolder. The constructor looks up every field
 * by id. For the five clickable views it also installs a debounced click listener that calls the
 * holder's onViewClicked with the view that was clicked, and keeps those views in fields of this
 * class. unbind reverses all of this by nulling the holder's fields and removing the five
 * listeners, and it may be called only once.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets this to null to mark the binding as
   * cleared.
   */
  private BookTestAdapter.ViewHolder target;

  /**
   * The five view fields are kept only so that unbind can detach their click listeners; they refer
   * to the same views the holder receives.
   */
  private View bookSlotView;

  private View imporTantInfoView;

  private View changeLocationView;

  private View changeLocation2View;

  private View selectSlotView;

  @UiThread
  public BookTestAdapter$ViewHolder_ViewBinding(BookTestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the holder's field,
    // saved here and given its listener.
    View view;
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.bookSlot, "field 'bookSLot' and method 'onViewClicked'");
    target.bookSLot = Utils.castView(view, R.id.bookSlot, "field 'bookSLot'", TextView.class);
    bookSlotView = view;
    // The debounced listener drops repeat clicks that come in quick succession, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the holder tells the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    target.session = Utils.findRequiredViewAsType(source, R.id.session, "field 'session'", TextView.class);
    target.testDate = Utils.findRequiredViewAsType(source, R.id.testDate, "field 'testDate'", TextView.class);
    target.accessCode = Utils.findRequiredViewAsType(source, R.id.accessCode, "field 'accessCode'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imporTantInfo, "field 'impInfo' and method 'onViewClicked'");
    target.impInfo = Utils.castView(view, R.id.imporTantInfo, "field 'impInfo'", TextView.class);
    imporTantInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailLayout1 = Utils.findRequiredViewAsType(source, R.id.detailLayout1, "field 'detailLayout1'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.id2 = Utils.findRequiredViewAsType(source, R.id.id_2, "field 'id2'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name_2, "field 'name2'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time_2, "field 'time2'", TextView.class);
    target.testSchedule = Utils.findRequiredViewAsType(source, R.id.testSchedule, "field 'testSchedule'", TextView.class);
    target.location2 = Utils.findRequiredViewAsType(source, R.id.location_2, "field 'location2'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeLocation, "field 'changeLocation' and method 'onViewClicked'");
    target.changeLocation = Utils.castView(view, R.id.changeLocation, "field 'changeLocation'", TextView.class);
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLayout2 = Utils.findRequiredViewAsType(source, R.id.parentLayout_2, "field 'parentLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changeLocation2, "field 'changeLocation2' and method 'onViewClicked'");
    target.changeLocation2 = Utils.castView(view, R.id.changeLocation2, "field 'changeLocation2'", TextView.class);
    changeLocation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // slotAvailableLayout is a RelativeLayout, while the other two layouts are LinearLayout; the
    // type in the row layout must match the type cast here.
    target.slotAvailableLayout = Utils.findRequiredViewAsType(source, R.id.slotAvailableLayout, "field 'slotAvailableLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.selectSlot, "field 'selectSlot' and method 'onViewClicked'");
    target.selectSlot = Utils.castView(view, R.id.selectSlot, "field 'selectSlot'", TextView.class);
    selectSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTestAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.name = null;
    target.time = null;
    target.bookSLot = null;
    target.session = null;
    target.testDate = null;
    target.accessCode = null;
    target.location = null;
    target.impInfo = null;
    target.detailLayout1 = null;
    target.parentLayout = null;
    target.id2 = null;
    target.name2 = null;
    target.time2 = null;
    target.testSchedule = null;
    target.location2 = null;
    target.message = null;
    target.changeLocation = null;
    target.parentLayout2 = null;
    target.changeLocation2 = null;
    target.slotAvailableLayout = null;
    target.selectSlot = null;

    // Removing the listeners also releases the holder, since each anonymous listener holds a
    // reference to target.
    bookSlotView.setOnClickListener(null);
    bookSlotView = null;
    imporTantInfoView.setOnClickListener(null);
    imporTantInfoView = null;
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
    changeLocation2View.setOnClickListener(null);
    changeLocation2View = null;
    selectSlotView.setOnClickListener(null);
    selectSlotView = null;
  }
}
