/*
 * Looks up each row view of the test-list ViewHolder by id and stores it in the holder's fields,
 * failing at once if a required view is missing or has the wrong type. Clicks on the topic cell go
 * through a debouncing listener to the holder's onViewClicked. unbind reverses the work: it clears
 * the fields, detaches the listener and may run only once.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DrillAnalysisTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrillAnalysisTestAdapter.ViewHolder target;

  private View topicView;

  public DrillAnalysisTestAdapter$ViewHolder_ViewBinding(DrillAnalysisTestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", TextView.class);
    // The topic view is kept here so that unbind can still detach its listener after the holder's
    // own field has been set to null.
    topicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noOfQs = Utils.findRequiredViewAsType(source, R.id.noOfQs, "field 'noOfQs'", TextView.class);
    target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
    target.corrPercent = Utils.findRequiredViewAsType(source, R.id.corrPercent, "field 'corrPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    DrillAnalysisTestAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.topic = null;
    target.noOfQs = null;
    target.attempt = null;
    target.corrPercent = null;

    topicView.setOnClickListener(null);
    topicView = null;
  }
}
