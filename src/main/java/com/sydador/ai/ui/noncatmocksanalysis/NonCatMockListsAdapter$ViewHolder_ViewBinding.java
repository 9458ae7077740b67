/*
 * Finds the eleven TextViews of a NonCatMockListsAdapter row by id and stores them in the holder's
 * fields. Binding fails if any id is missing or its view is not a TextView. unbind sets those
 * fields back to null and refuses to run twice.
 */
package com.sydador.ai.ui.noncatmocksanalysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class NonCatMockListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NonCatMockListsAdapter.ViewHolder target;

  public NonCatMockListsAdapter$ViewHolder_ViewBinding(NonCatMockListsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each description string names the field in the error raised when its view cannot be found or
    // cast.
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", TextView.class);
    target.varc1 = Utils.findRequiredViewAsType(source, R.id.varc1, "field 'varc1'", TextView.class);
    target.lrdi1 = Utils.findRequiredViewAsType(source, R.id.lrdi1, "field 'lrdi1'", TextView.class);
    target.qa1 = Utils.findRequiredViewAsType(source, R.id.qa1, "field 'qa1'", TextView.class);
    target.overall1 = Utils.findRequiredViewAsType(source, R.id.overall1, "field 'overall1'", TextView.class);
    target.varc2 = Utils.findRequiredViewAsType(source, R.id.varc2, "field 'varc2'", TextView.class);
    target.lrdi2 = Utils.findRequiredViewAsType(source, R.id.lrdi2, "field 'lrdi2'", TextView.class);
    target.qa2 = Utils.findRequiredViewAsType(source, R.id.qa2, "field 'qa2'", TextView.class);
    target.overall2 = Utils.findRequiredViewAsType(source, R.id.overall2, "field 'overall2'", TextView.class);
    target.viewAnalysis = Utils.findRequiredViewAsType(source, R.id.viewAnalysis, "field 'viewAnalysis'", TextView.class);
  }

  @Override
  public void unbind() {
    NonCatMockListsAdapter.ViewHolder target = this.target;
    if (target == null) {
      // Thrown on a second unbind, since the first one has already cleared target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.testName = null;
    target.testTime = null;
    target.varc1 = null;
    target.lrdi1 = null;
    target.qa1 = null;
    target.overall1 = null;
    target.varc2 = null;
    target.lrdi2 = null;
    target.qa2 = null;
    target.overall2 = null;
    target.viewAnalysis = null;
  }
}
