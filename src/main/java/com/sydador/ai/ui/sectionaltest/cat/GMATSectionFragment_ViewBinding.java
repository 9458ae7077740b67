/*
 * Sets GMATSectionFragment's recyclerView and parentLayout from the view passed in and clears both
 * in unbind(). A missing id or a wrong view type fails at bind time with IllegalStateException.
 */
package com.sydador.ai.ui.sectionaltest.cat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GMATSectionFragment_ViewBinding implements Unbinder {
  private GMATSectionFragment target;

  @UiThread
  public GMATSectionFragment_ViewBinding(GMATSectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GMATSectionFragment target = this.target;
    // After the first unbind() target is null, so this binding can be released only once.
    // @CallSuper makes an overriding subclass keep this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
