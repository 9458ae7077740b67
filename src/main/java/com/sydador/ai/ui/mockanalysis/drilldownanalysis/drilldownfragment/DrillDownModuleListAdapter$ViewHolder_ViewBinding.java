/*
 * Looks up the six views of a module-list row and stores them in the holder: five text cells and
 * the row container found under rl_toolbar, whose background the adapter alternates. Each lookup
 * throws if the id is missing or the view has the wrong type. unbind sets every field to null and
 * refuses a second call by throwing once target has been cleared.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DrillDownModuleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrillDownModuleListAdapter.ViewHolder target;

  public DrillDownModuleListAdapter$ViewHolder_ViewBinding(DrillDownModuleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.module = Utils.findRequiredViewAsType(source, R.id.module, "field 'module'", TextView.class);
    target.sNo = Utils.findRequiredViewAsType(source, R.id.sNo, "field 'sNo'", TextView.class);
    target.correct = Utils.findRequiredViewAsType(source, R.id.correct, "field 'correct'", TextView.class);
    target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
    target.noOfQues = Utils.findRequiredViewAsType(source, R.id.noOfQues, "field 'noOfQues'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DrillDownModuleListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.module = null;
    target.sNo = null;
    target.correct = null;
    target.attempt = null;
    target.noOfQues = null;
    target.rlLayout = null;
  }
}
