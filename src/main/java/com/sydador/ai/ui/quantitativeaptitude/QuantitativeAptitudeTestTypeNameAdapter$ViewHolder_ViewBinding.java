/*
 * Binds the testName TextView of a QuantitativeAptitudeTestTypeNameAdapter.ViewHolder from its row
 * view. unbind clears it, and since target is nulled first, a second unbind throws
 * IllegalStateException.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QuantitativeAptitudeTestTypeNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuantitativeAptitudeTestTypeNameAdapter.ViewHolder target;

  public QuantitativeAptitudeTestTypeNameAdapter$ViewHolder_ViewBinding(
      QuantitativeAptitudeTestTypeNameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitativeAptitudeTestTypeNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;
  }
}
