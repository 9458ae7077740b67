/*
 * Wires the views of one ChildrenParentAdapter row onto its holder and routes taps on the row's
 * layout to the holder's onViewClicked. The constructor finds each required view by id and casts
 * it, keeping the clickable layout view so unbind can detach its listener later. unbind may run
 * only once: it clears every holder field and the listener, and a repeat call throws.
 */
package com.sydador.ai.ui.main_parent.children;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChildrenParentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null on unbind, which is how a repeat unbind is
   * detected.
   */
  private ChildrenParentAdapter.ViewHolder target;

  /**
   * Kept apart from target.clickableLayout so unbind can still remove the listener after the
   * holder field is nulled.
   */
  private View clickableLayoutView;

  public ChildrenParentAdapter$ViewHolder_ViewBinding(final ChildrenParentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.childImage = Utils.findRequiredViewAsType(source, R.id.childImage, "field 'childImage'", SimpleDraweeView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.childName = Utils.findRequiredViewAsType(source, R.id.childName, "field 'childName'", TextView.class);
    target.courseList = Utils.findRequiredViewAsType(source, R.id.courseList, "field 'courseList'", RecyclerView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The lookup and the cast are split here because the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.layout, "field 'clickableLayout' and method 'onViewClicked'");
    target.clickableLayout = Utils.castView(view, R.id.layout, "field 'clickableLayout'", LinearLayout.class);
    clickableLayoutView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the first one is handled,
    // so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChildrenParentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childImage = null;
    target.title = null;
    target.name = null;
    target.gender = null;
    target.childName = null;
    target.courseList = null;
    target.rlToolbar = null;
    target.clickableLayout = null;

    // Detaching the listener stops taps from reaching a holder whose fields are already null.
    clickableLayoutView.setOnClickListener(null);
    clickableLayoutView = null;
  }
}
