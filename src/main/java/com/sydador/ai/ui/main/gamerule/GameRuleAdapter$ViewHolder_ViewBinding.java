/*
 * Binds a GameRuleAdapter row holder's icon and rule text views from the row view and clears both
 * fields on unbind. A second unbind throws IllegalStateException.
 */
package com.sydador.ai.ui.main.gamerule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GameRuleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameRuleAdapter.ViewHolder target;

  public GameRuleAdapter$ViewHolder_ViewBinding(GameRuleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout; if one is missing, binding fails with the quoted
    // field description.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    GameRuleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvRule = null;
  }
}
