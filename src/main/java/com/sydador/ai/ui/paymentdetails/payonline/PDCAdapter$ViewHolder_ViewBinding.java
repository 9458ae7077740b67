/*
 * Attaches the seven text views of a PDC list row to the fields of PDCAdapter.ViewHolder and later
 * detaches them. The constructor looks up each view by id inside the row and fails at once if one
 * is absent or is not a TextView. unbind clears the holder reference before nulling every field,
 * so a second call throws instead of running twice.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PDCAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PDCAdapter.ViewHolder target;

  public PDCAdapter$ViewHolder_ViewBinding(PDCAdapter.ViewHolder target, View source) {
    this.target = target;

    target.enrollId = Utils.findRequiredViewAsType(source, R.id.enrollId, "field 'enrollId'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.pdcDate = Utils.findRequiredViewAsType(source, R.id.pdcDate, "field 'pdcDate'", TextView.class);
    target.pdcAmount = Utils.findRequiredViewAsType(source, R.id.pdcAmount, "field 'pdcAmount'", TextView.class);
    target.instNo = Utils.findRequiredViewAsType(source, R.id.instNo, "field 'instNo'", TextView.class);
    target.instBank = Utils.findRequiredViewAsType(source, R.id.instBank, "field 'instBank'", TextView.class);
    target.instBranch = Utils.findRequiredViewAsType(source, R.id.instBranch, "field 'instBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    PDCAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollId = null;
    target.status = null;
    target.pdcDate = null;
    target.pdcAmount = null;
    target.instNo = null;
    target.instBank = null;
    target.instBranch = null;
  }
}
