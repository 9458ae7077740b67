/*
 * Looks up the text view and divider view of one vocabulary update row and assigns them to its
 * view holder. unbind clears both fields once.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class VocabUpdateListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private VocabUpdateListAdapter.OptionsViewHolder target;

  public VocabUpdateListAdapter$OptionsViewHolder_ViewBinding(
      VocabUpdateListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    // The divider is bound as a plain View, because only its visibility is changed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    VocabUpdateListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.view = null;
  }
}
