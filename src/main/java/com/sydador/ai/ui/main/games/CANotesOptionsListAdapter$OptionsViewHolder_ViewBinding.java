/*
 * Binds a CANotesOptionsListAdapter row. The textValue view goes into tvOptionName, and the
 * rl_main layout goes into rlMain, which is also the click target routed to onViewClicked. unbind
 * nulls both fields, removes the listener and throws IllegalStateException if it has already run.
 */
package com.sydador.ai.ui.main.games;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CANotesOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private CANotesOptionsListAdapter.OptionsViewHolder target;

  /**
   * Kept so that unbind can clear the listener set on the row layout.
   */
  private View rlMainClickView;

  public CANotesOptionsListAdapter$OptionsViewHolder_ViewBinding(CANotesOptionsListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The field name and the id differ, so a missing textValue id is reported under the
    // description for tvOptionName.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.textValue, "field 'tvOptionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CANotesOptionsListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.rlMain = null;

    rlMainClickView.setOnClickListener(null);
    rlMainClickView = null;
  }
}
