/*
 * Wires a QuantitativeAptitudeTestTypeAdapter.ViewHolder to its row views. The constructor finds
 * the icon, parent layout and test value views in the source view and stores them on the holder.
 * It also gives the parent layout a click listener that forwards to the holder's onViewClicked.
 * unbind undoes all of this once, nulling the holder's fields and detaching the listener.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QuantitativeAptitudeTestTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuantitativeAptitudeTestTypeAdapter.ViewHolder target;

  /**
   * Keeps the parent layout view so unbind can still remove its click listener after the holder's
   * field has been nulled.
   */
  private View view7f0a02e1;

  public QuantitativeAptitudeTestTypeAdapter$ViewHolder_ViewBinding(
      final QuantitativeAptitudeTestTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.icon, "field 'image'", ImageView.class);
    // The parent layout is both a bound field and a click target, so it is found once as a plain
    // View, then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'onViewClicked'");
    target.parentLayout = Utils.castView(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    view7f0a02e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.testValue = Utils.findRequiredViewAsType(source, R.id.testValue, "field 'testValue'", TextView.class);
  }

  @Override
  public void unbind() {
    QuantitativeAptitudeTestTypeAdapter.ViewHolder target = this.target;
    // Nulling target before clearing makes a second unbind throw here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.parentLayout = null;
    target.testValue = null;

    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
  }
}
