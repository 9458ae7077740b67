/*
 * Connects the views of one adapter row to an OptionsViewHolder and later disconnects them. The
 * constructor looks up each row view by id, stores it in the holder's field, and routes clicks on
 * the topic text to the holder's onViewClicked; unbind reverses this once.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QSAnalysisFragmentListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private QSAnalysisFragmentListAdapter.OptionsViewHolder target;

  private View topicView;

  @UiThread
  public QSAnalysisFragmentListAdapter$OptionsViewHolder_ViewBinding(
      final QSAnalysisFragmentListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the row layout lacks that id.
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
    target.topic = Utils.castView(view, R.id.topic, "field 'topic'", TextView.class);
    // The topic view is kept here so unbind can still remove its click listener after the holder's
    // field is nulled.
    topicView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.yourScore = Utils.findRequiredViewAsType(source, R.id.yourScore, "field 'yourScore'", TextView.class);
    target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
    target.yourTime = Utils.findRequiredViewAsType(source, R.id.yourTime, "field 'yourTime'", TextView.class);
    target.avgTime = Utils.findRequiredViewAsType(source, R.id.avgTime, "field 'avgTime'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QSAnalysisFragmentListAdapter.OptionsViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.topic = null;
    target.yourScore = null;
    target.attempt = null;
    target.accuracy = null;
    target.yourTime = null;
    target.avgTime = null;
    target.v1 = null;
    target.l1 = null;

    // Detaching the listener drops its reference to the holder.
    topicView.setOnClickListener(null);
    topicView = null;
  }
}
