/*
 * Looks up the two text views by id and assigns them to the fragment's fields, then clears those
 * fields again on unbind.
 */
package com.sydador.ai.ui.procbooking.contactus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ConatctUsFragment_ViewBinding implements Unbinder {
  private ConatctUsFragment target;

  public ConatctUsFragment_ViewBinding(ConatctUsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or if that view is not a TextView.
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.subHeading = Utils.findRequiredViewAsType(source, R.id.subHeading, "field 'subHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    ConatctUsFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heading = null;
    target.subHeading = null;
  }
}
