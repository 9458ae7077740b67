/*
 * Connects the six text fields of a previous-doubt row holder to their views in the row layout,
 * and clears them again in unbind. Each lookup throws if the id is missing or is not a TextView.
 * After unbind has run once, calling it again throws IllegalStateException.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PrevDoubtsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private PrevDoubtsListAdapter.OptionsViewHolder target;

  public PrevDoubtsListAdapter$OptionsViewHolder_ViewBinding(
      PrevDoubtsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately with a message naming the field, rather than leaving a null
    // for later binding code to hit.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
  }

  @Override
  public void unbind() {
    PrevDoubtsListAdapter.OptionsViewHolder target = this.target;
    // The target is nulled before the fields so that the one-use check holds even if clearing is
    // interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t6 = null;
  }
}
