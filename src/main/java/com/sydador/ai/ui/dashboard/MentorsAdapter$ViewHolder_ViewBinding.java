/*
 * Binds a mentor card holder's about and name texts, image view and parent layout by ID in one
 * item view, and sends clicks on the parent layout to the holder's onViewClicked. unbind clears
 * all four fields and the listener, and throws if called again.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MentorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MentorsAdapter.ViewHolder target;

  private View parentLayoutClickTarget;

  public MentorsAdapter$ViewHolder_ViewBinding(final MentorsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    // Looked up untyped so one view both fills the field and is saved in parentLayoutClickTarget,
    // the only handle left for removing its listener once the field is nulled.
    view = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'onViewClicked'");
    target.parentLayout = Utils.castView(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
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
    MentorsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.about = null;
    target.name = null;
    target.image = null;
    target.parentLayout = null;

    parentLayoutClickTarget.setOnClickListener(null);
    parentLayoutClickTarget = null;
  }
}
