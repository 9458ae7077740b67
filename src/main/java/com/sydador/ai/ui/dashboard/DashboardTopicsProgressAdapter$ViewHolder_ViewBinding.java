/*
 * Binds a topic-progress row holder's progress bar, count, label and parent layout by ID in one
 * item view, and routes clicks on the parent layout to the holder's onViewClicked. unbind clears
 * the four fields and the listener, and may run only once.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DashboardTopicsProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardTopicsProgressAdapter.ViewHolder target;

  private View parentLayoutClickTarget;

  public DashboardTopicsProgressAdapter$ViewHolder_ViewBinding(
      final DashboardTopicsProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    // The parent layout is fetched untyped so the same view can be cast into the field and kept in
    // parentLayoutClickTarget for unbind.
    view = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'onViewClicked'");
    target.parentLayout = Utils.castView(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    parentLayoutClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardTopicsProgressAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.count = null;
    target.label = null;
    target.parentLayout = null;

    // Detached through the saved view, as target.parentLayout is already null.
    parentLayoutClickTarget.setOnClickListener(null);
    parentLayoutClickTarget = null;
  }
}
