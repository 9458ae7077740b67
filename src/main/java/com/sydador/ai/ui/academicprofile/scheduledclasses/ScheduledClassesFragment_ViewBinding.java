/*
 * Binds the fragment's list, empty-result text, scroll container and inner linear layout by id
 * within the inflated root view, and clears those four fields on unbind. Each lookup throws when
 * the id is missing or the view has a different type, so the layout must contain all four.
 */
package com.sydador.ai.ui.academicprofile.scheduledclasses;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ScheduledClassesFragment_ViewBinding implements Unbinder {
  private ScheduledClassesFragment target;

  public ScheduledClassesFragment_ViewBinding(ScheduledClassesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.addDynamicViewLayout = Utils.findRequiredViewAsType(source, R.id.addDynamicViewLayout, "field 'addDynamicViewLayout'", NestedScrollView.class);
    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScheduledClassesFragment target = this.target;
    // Reached on a second unbind, after the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
    target.addDynamicViewLayout = null;
    target.addDynamicView = null;
  }
}
