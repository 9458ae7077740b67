/*
 * Finds the row's course icon and name views by id in the inflated row and stores them on the
 * holder, and unbind sets both fields back to null.
 */
package com.sydador.ai.ui.main.userprofile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProfileCoursesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileCoursesAdapter.ViewHolder target;

  public ProfileCoursesAdapter$ViewHolder_ViewBinding(ProfileCoursesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type.
    target.aivCourse = Utils.findRequiredViewAsType(source, R.id.aiv_course, "field 'aivCourse'", SimpleDraweeView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileCoursesAdapter.ViewHolder target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aivCourse = null;
    target.tvCourseName = null;
  }
}
