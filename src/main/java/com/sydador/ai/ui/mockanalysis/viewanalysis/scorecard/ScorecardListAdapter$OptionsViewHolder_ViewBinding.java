/*
 * Binds one scorecard row's views into its holder and undoes that binding. The constructor looks
 * up each required view in the row and stores it in the holder's field. It also puts a debounced
 * click listener on the section-name view, which forwards to the holder's onViewClicked. unbind
 * clears those fields and that listener, and may run only once.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ScorecardListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private ScorecardListAdapter.OptionsViewHolder target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after target.type has been
   * nulled.
   */
  private View view7f0a04b7;

  @UiThread
  public ScorecardListAdapter$OptionsViewHolder_ViewBinding(
      final ScorecardListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw at bind time, and a view of the wrong type makes
    // castView throw. In both cases the quoted text in the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    view7f0a04b7 = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.mockPercentile = Utils.findRequiredViewAsType(source, R.id.mockPercentile, "field 'mockPercentile'", TextView.class);
    target.catPercentile = Utils.findRequiredViewAsType(source, R.id.catPercentile, "field 'catPercentile'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScorecardListAdapter.OptionsViewHolder target = this.target;
    // The first unbind nulls target, so a second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.score = null;
    target.mockPercentile = null;
    target.catPercentile = null;
    target.parentLayout = null;

    view7f0a04b7.setOnClickListener(null);
    view7f0a04b7 = null;
  }
}
