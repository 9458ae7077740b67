/*
 * Binds the company, designation, sector and months TextViews of a WorkExperienceAdapter row
 * holder and nulls them on unbind. A missing id or a view of the wrong type fails the constructor.
 */
package com.sydador.ai.ui.academicprofile.academicdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WorkExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkExperienceAdapter.ViewHolder target;

  public WorkExperienceAdapter$ViewHolder_ViewBinding(WorkExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.designation = Utils.findRequiredViewAsType(source, R.id.designation, "field 'designation'", TextView.class);
    target.sector = Utils.findRequiredViewAsType(source, R.id.sector, "field 'sector'", TextView.class);
    target.months = Utils.findRequiredViewAsType(source, R.id.months, "field 'months'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkExperienceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.company = null;
    target.designation = null;
    target.sector = null;
    target.months = null;
  }
}
