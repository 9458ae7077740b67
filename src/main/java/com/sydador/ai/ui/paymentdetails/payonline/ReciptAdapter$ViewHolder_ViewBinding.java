/*
 * Attaches the nine text views of a receipt row to ReciptAdapter.ViewHolder and wires clicks on
 * the receipt id to its onViewClicked method. The constructor looks up each view by id and fails
 * if one is missing or is not a TextView. unbind nulls the holder fields, removes the click
 * listener from the kept receipt view and drops that view, and it throws if called again.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ReciptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReciptAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own receiptId field has been
   * nulled.
   */
  private View receiptIdClickView;

  public ReciptAdapter$ViewHolder_ViewBinding(final ReciptAdapter.ViewHolder target, View source) {
    this.target = target;

    target.enrollId = Utils.findRequiredViewAsType(source, R.id.enrollId, "field 'enrollId'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.receiptDate = Utils.findRequiredViewAsType(source, R.id.receiptDate, "field 'receiptDate'", TextView.class);
    View view;
    // The view is fetched once as a plain View and then cast, so the same object can serve as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.receiptId, "field 'receiptId' and method 'onViewClicked'");
    target.receiptId = Utils.castView(view, R.id.receiptId, "field 'receiptId'", TextView.class);
    receiptIdClickView = view;
    // Clicks go through ButterKnife's debouncing listener, which forwards a click to onViewClicked
    // but drops a rapid repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.instType = Utils.findRequiredViewAsType(source, R.id.instType, "field 'instType'", TextView.class);
    target.instDate = Utils.findRequiredViewAsType(source, R.id.instDate, "field 'instDate'", TextView.class);
    target.instBank = Utils.findRequiredViewAsType(source, R.id.instBank, "field 'instBank'", TextView.class);
    target.instBranch = Utils.findRequiredViewAsType(source, R.id.instBranch, "field 'instBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    ReciptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollId = null;
    target.status = null;
    target.receiptDate = null;
    target.receiptId = null;
    target.amount = null;
    target.instType = null;
    target.instDate = null;
    target.instBank = null;
    target.instBranch = null;

    // The listener is removed here because the listener's closure references target, and the row
    // view can outlive this binding.
    receiptIdClickView.setOnClickListener(null);
    receiptIdClickView = null;
  }
}
