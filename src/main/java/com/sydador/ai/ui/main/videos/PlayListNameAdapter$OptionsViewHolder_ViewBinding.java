/*
 * Butter Knife binding for a playlist row holder: the constructor finds the row's CheckBox by id
 * and stores it in the holder, and unbind clears that field.
 */
package com.sydador.ai.ui.main.videos;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PlayListNameAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private PlayListNameAdapter.OptionsViewHolder target;

  @UiThread
  public PlayListNameAdapter$OptionsViewHolder_ViewBinding(PlayListNameAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a CheckBox.
    target.playListName = Utils.findRequiredViewAsType(source, R.id.playListName, "field 'playListName'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListNameAdapter.OptionsViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListName = null;
  }
}
