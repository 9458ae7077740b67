/*
 * Fills the course-name field of a ChildrenCourseAdapter row holder from the row view, and empties
 * it again on unbind.
 */
package com.sydador.ai.ui.main_parent.children;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ChildrenCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildrenCourseAdapter.ViewHolder target;

  public ChildrenCourseAdapter$ViewHolder_ViewBinding(ChildrenCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.t1 is absent or is not a TextView, so the row layout
    // must contain one.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildrenCourseAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseName = null;
  }
}
