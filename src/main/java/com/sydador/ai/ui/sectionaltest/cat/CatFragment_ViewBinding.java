/*
 * Binds the recycler view and the parent layout of CatFragment by id, and nulls them on unbind,
 * which CatFragment calls from onDestroyView. A second unbind throws because target is already
 * null.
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

public class CatFragment_ViewBinding implements Unbinder {
  private CatFragment target;

  @UiThread
  public CatFragment_ViewBinding(CatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or if the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
