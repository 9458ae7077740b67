/*
 * Looks up the fragment's RecyclerView and no-result TextView in the inflated layout and assigns
 * them to its fields; unbind clears them again, and it can be called only once.
 */
package com.sydador.ai.ui.scorecard.solution;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SolutionFragment_ViewBinding implements Unbinder {
  private SolutionFragment target;

  public SolutionFragment_ViewBinding(SolutionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SolutionFragment target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
  }
}
