/*
 * Binds the title, description and icon views of a MBAOnDemandAdapter row holder from the row's
 * root view, and sets them back to null in unbind. The description field is looked up under the id
 * descirption. Calling unbind a second time throws IllegalStateException.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MBAOnDemandAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private MBAOnDemandAdapter.VideoCategoryViewHolder target;

  @UiThread
  public MBAOnDemandAdapter$VideoCategoryViewHolder_ViewBinding(
      MBAOnDemandAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.descirption, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MBAOnDemandAdapter.VideoCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.icon = null;
  }
}
