/*
 * Attaches five views of a QuantitativeAptitudeTopicsAdapter.ViewHolder by id from its item view:
 * the progress bar, icon, parent layout, label and percent text. A lookup fails through
 * ButterKnife's Utils if a view is missing or has the wrong type. unbind nulls all five fields
 * once, and a second call throws IllegalStateException. No listeners are set here, because the
 * adapter attaches the row click itself.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QuantitativeAptitudeTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuantitativeAptitudeTopicsAdapter.ViewHolder target;

  public QuantitativeAptitudeTopicsAdapter$ViewHolder_ViewBinding(
      QuantitativeAptitudeTopicsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitativeAptitudeTopicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.icon = null;
    target.parentLayout = null;
    target.label = null;
    target.percent = null;
  }
}
