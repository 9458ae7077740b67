/*
 * Looks up the name and score text views of one top-scorer row and assigns them to its view
 * holder. unbind clears both fields once.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TopScorerAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private TopScorerAdapter.OptionsViewHolder target;

  public TopScorerAdapter$OptionsViewHolder_ViewBinding(TopScorerAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so the lookup fails with the quoted field name if the row layout
    // lacks either id.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  public void unbind() {
    TopScorerAdapter.OptionsViewHolder target = this.target;
    // A repeated unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.score = null;
  }
}
