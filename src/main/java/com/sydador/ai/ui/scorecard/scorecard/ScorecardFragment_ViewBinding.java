/*
 * Binds ScorecardFragment's views for ButterKnife. ButterKnife.bind in the fragment's onCreateView
 * builds this object from the inflated layout, and the constructor assigns seven views to the
 * fragment's fields. The fragment keeps this object as its Unbinder, and onDestroyView calls
 * unbind, which nulls those same fields.
 */
package com.sydador.ai.ui.scorecard.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ScorecardFragment_ViewBinding implements Unbinder {
  private ScorecardFragment target;

  @UiThread
  public ScorecardFragment_ViewBinding(ScorecardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type; the quoted text names the field in that message.
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", TextView.class);
    target.percentile1 = Utils.findRequiredViewAsType(source, R.id.percentile1, "field 'percentile1'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", TextView.class);
    target.percentile2 = Utils.findRequiredViewAsType(source, R.id.percentile2, "field 'percentile2'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.totalScoreValue = Utils.findRequiredViewAsType(source, R.id.totalScoreValue, "field 'totalScoreValue'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScorecardFragment target = this.target;
    // Clearing target before nulling the fields makes a second call fail here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score1 = null;
    target.percentile1 = null;
    target.score2 = null;
    target.percentile2 = null;
    target.lay1 = null;
    target.totalScoreValue = null;
    target.lay2 = null;
  }
}
