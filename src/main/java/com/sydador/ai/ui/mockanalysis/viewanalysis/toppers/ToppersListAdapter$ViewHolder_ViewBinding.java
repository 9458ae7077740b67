/*
 * Fills a topper row holder's four text fields from the row's views and clears them on unbind.
 * Each view is required, so the binding fails on a row layout that lacks one of these ids or has a
 * non-TextView under one.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.toppers;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ToppersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToppersListAdapter.ViewHolder target;

  @UiThread
  public ToppersListAdapter$ViewHolder_ViewBinding(ToppersListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serialNumber, "field 'serialNumber'", TextView.class);
    target.enrollId = Utils.findRequiredViewAsType(source, R.id.enrollId, "field 'enrollId'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.clPercentile = Utils.findRequiredViewAsType(source, R.id.clPercentile, "field 'clPercentile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToppersListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialNumber = null;
    target.enrollId = null;
    target.cityName = null;
    target.clPercentile = null;
  }
}
