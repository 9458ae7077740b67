/*
 * Binds a mock-table row holder's serial, name and two score texts and its row layout by ID in one
 * item view. There is no click handling, so unbind only clears the five fields, and it throws if
 * the binding was already released.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MockListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MockListAdapter.ViewHolder target;

  public MockListAdapter$ViewHolder_ViewBinding(MockListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mock = Utils.findRequiredViewAsType(source, R.id.mock, "field 'mock'", TextView.class);
    target.sNo = Utils.findRequiredViewAsType(source, R.id.sNo, "field 'sNo'", TextView.class);
    // The field names do not follow the IDs: s1 takes the topperScore view, s2 the yourScore view,
    // and rlLayout the rl_toolbar view.
    target.s1 = Utils.findRequiredViewAsType(source, R.id.topperScore, "field 's1'", TextView.class);
    target.s2 = Utils.findRequiredViewAsType(source, R.id.yourScore, "field 's2'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MockListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mock = null;
    target.sNo = null;
    target.s1 = null;
    target.s2 = null;
    target.rlLayout = null;
  }
}
