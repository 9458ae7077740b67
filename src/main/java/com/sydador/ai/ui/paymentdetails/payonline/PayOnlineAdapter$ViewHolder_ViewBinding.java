/*
 * Attaches the seven text views of a pay-online row to the fields of PayOnlineAdapter.ViewHolder
 * and later detaches them. Each lookup by id fails at once if the view is absent or is not a
 * TextView. unbind nulls the holder reference before the fields, so calling it a second time
 * throws IllegalStateException.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PayOnlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private PayOnlineAdapter.ViewHolder target;

  public PayOnlineAdapter$ViewHolder_ViewBinding(PayOnlineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, and the first one that fails aborts the constructor, leaving the
    // later fields unset.
    target.enrollId = Utils.findRequiredViewAsType(source, R.id.enrollId, "field 'enrollId'", TextView.class);
    target.enrollDate = Utils.findRequiredViewAsType(source, R.id.enrollDate, "field 'enrollDate'", TextView.class);
    target.product = Utils.findRequiredViewAsType(source, R.id.product, "field 'product'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.otherCharge = Utils.findRequiredViewAsType(source, R.id.otherCharge, "field 'otherCharge'", TextView.class);
    target.receivedAmount = Utils.findRequiredViewAsType(source, R.id.receivedAmount, "field 'receivedAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOnlineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollId = null;
    target.enrollDate = null;
    target.product = null;
    target.status = null;
    target.productPrice = null;
    target.otherCharge = null;
    target.receivedAmount = null;
  }
}
