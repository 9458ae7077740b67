/*
 * Fills the four text-view fields of a scheduled-class row holder by looking each id up inside the
 * given root view, and sets those fields back to null on unbind. A lookup fails with an exception
 * when the id is missing from the layout or the view found there is not a TextView.
 */
package com.sydador.ai.ui.academicprofile.scheduledclasses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SceduledClassesListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private SceduledClassesListAdapter.OptionsViewHolder target;

  public SceduledClassesListAdapter$OptionsViewHolder_ViewBinding(
      SceduledClassesListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.facultyName = Utils.findRequiredViewAsType(source, R.id.facultyName, "field 'facultyName'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SceduledClassesListAdapter.OptionsViewHolder target = this.target;
    // A second unbind meets a null target here, since the first call already cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.facultyName = null;
    target.dateTime = null;
    target.description = null;
  }
}
