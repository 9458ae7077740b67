/*
 * Connects StrengthFinderFragment's annotated view fields and its click handler to the views of an
 * inflated layout, then undoes that link. The constructor finds each required id in source, casts
 * it, assigns it onto the fragment and gives the two clickable views debounced listeners that
 * forward to onViewClicked. unbind nulls the same fields, removes those listeners and may be
 * called only once.
 */
package com.sydador.ai.ui.strengthfinder.strengthfinder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class StrengthFinderFragment_ViewBinding implements Unbinder {
  private StrengthFinderFragment target;

  /**
   * view7f0a04c6 holds the updateStrength view and view7f0a021f holds the knowMore view, so unbind
   * can still detach their listeners after the fragment's fields are cleared.
   */
  private View view7f0a04c6;

  private View view7f0a021f;

  public StrengthFinderFragment_ViewBinding(final StrengthFinderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // field name appears in the message.
    target.bottomHeader = Utils.findRequiredViewAsType(source, R.id.bottomHeader, "field 'bottomHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.updateStrength, "field 'updateStrength' and method 'onViewClicked'");
    target.updateStrength = Utils.castView(view, R.id.updateStrength, "field 'updateStrength'", Button.class);
    view7f0a04c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.knowMore, "field 'knowMore' and method 'onViewClicked'");
    target.knowMore = Utils.castView(view, R.id.knowMore, "field 'knowMore'", TextView.class);
    view7f0a021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StrengthFinderFragment target = this.target;
    // target becomes null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomHeader = null;
    target.updateStrength = null;
    target.l1 = null;
    target.heading = null;
    target.knowMore = null;

    view7f0a04c6.setOnClickListener(null);
    view7f0a04c6 = null;
    view7f0a021f.setOnClickListener(null);
    view7f0a021f = null;
  }
}
