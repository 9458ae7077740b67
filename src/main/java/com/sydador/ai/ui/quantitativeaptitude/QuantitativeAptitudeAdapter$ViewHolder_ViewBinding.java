/*
 * Attaches the seven views of one topic row to a QuantitativeAptitudeAdapter ViewHolder, and
 * clears them again on unbind. It is run through ButterKnife.bind in the holder's constructor.
 * Every view is required, so inflating a layout that lacks one of these ids fails immediately.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QuantitativeAptitudeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuantitativeAptitudeAdapter.ViewHolder target;

  public QuantitativeAptitudeAdapter$ViewHolder_ViewBinding(QuantitativeAptitudeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The layout id is testName, but it is stored in the field t1.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.testName, "field 't1'", TextView.class);
    target.basicBar = Utils.findRequiredViewAsType(source, R.id.basicBar, "field 'basicBar'", ProgressBar.class);
    target.basicBarValue = Utils.findRequiredViewAsType(source, R.id.basicBarValue, "field 'basicBarValue'", TextView.class);
    target.advanceBar = Utils.findRequiredViewAsType(source, R.id.advanceBar, "field 'advanceBar'", ProgressBar.class);
    target.advanceBarValue = Utils.findRequiredViewAsType(source, R.id.advanceBarValue, "field 'advanceBarValue'", TextView.class);
    target.expertBar = Utils.findRequiredViewAsType(source, R.id.expertBar, "field 'expertBar'", ProgressBar.class);
    target.expertBarValue = Utils.findRequiredViewAsType(source, R.id.expertBarValue, "field 'expertBarValue'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitativeAptitudeAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.basicBar = null;
    target.basicBarValue = null;
    target.advanceBar = null;
    target.advanceBarValue = null;
    target.expertBar = null;
    target.expertBarValue = null;
  }
}
