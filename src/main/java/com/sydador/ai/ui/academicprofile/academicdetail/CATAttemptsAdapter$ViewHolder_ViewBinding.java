/*
 * Binds the five TextView fields of a CATAttemptsAdapter row holder and clears them on unbind. The
 * ids are the same as the academic row binding because both adapters inflate the same layout.
 */
package com.sydador.ai.ui.academicprofile.academicdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CATAttemptsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CATAttemptsAdapter.ViewHolder target;

  public CATAttemptsAdapter$ViewHolder_ViewBinding(CATAttemptsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.percentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'percentage'", TextView.class);
    target.univName = Utils.findRequiredViewAsType(source, R.id.univName, "field 'univName'", TextView.class);
    target.boadrName = Utils.findRequiredViewAsType(source, R.id.boadrName, "field 'boadrName'", TextView.class);
  }

  @Override
  public void unbind() {
    CATAttemptsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind fails at this check instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
    target.year = null;
    target.percentage = null;
    target.univName = null;
    target.boadrName = null;
  }
}
