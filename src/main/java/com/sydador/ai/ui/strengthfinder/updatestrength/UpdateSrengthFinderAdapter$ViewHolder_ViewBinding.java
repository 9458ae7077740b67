/*
 * Finds the six row views inside a list item and assigns them to an
 * UpdateSrengthFinderAdapter.ViewHolder's fields, and unbind clears them again. No click listeners
 * are attached here; the holder wires its radio buttons itself after binding.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class UpdateSrengthFinderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateSrengthFinderAdapter.ViewHolder target;

  @UiThread
  public UpdateSrengthFinderAdapter$ViewHolder_ViewBinding(
      UpdateSrengthFinderAdapter.ViewHolder target, View source) {
    // Retained so unbind can null the same holder's fields.
    this.target = target;

    // Each lookup fails if the id is missing from the item view or is not of the expected widget
    // type, so the inflated row layout must contain all six.
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    target.radioGrplayout = Utils.findRequiredViewAsType(source, R.id.radioGrplayout, "field 'radioGrplayout'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.imprW = Utils.findRequiredViewAsType(source, R.id.imprW, "field 'imprW'", RadioButton.class);
    target.strengthS = Utils.findRequiredViewAsType(source, R.id.strengthS, "field 'strengthS'", RadioButton.class);
    target.strengthGroup = Utils.findRequiredViewAsType(source, R.id.strengthGroup, "field 'strengthGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateSrengthFinderAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleName = null;
    target.radioGrplayout = null;
    target.header = null;
    target.imprW = null;
    target.strengthS = null;
    target.strengthGroup = null;
  }
}
