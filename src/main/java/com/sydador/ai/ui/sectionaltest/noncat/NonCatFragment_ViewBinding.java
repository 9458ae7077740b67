/*
 * Connects NonCatFragment's recyclerView and parentLayout fields to views in the inflated layout
 * and clears them on unbind. The constructor looks each view up by id and fails if one is missing
 * or of another type. unbind drops the target first and nulls both fields, so a second call throws
 * IllegalStateException.
 */
package com.sydador.ai.ui.sectionaltest.noncat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class NonCatFragment_ViewBinding implements Unbinder {
  private NonCatFragment target;

  @UiThread
  public NonCatFragment_ViewBinding(NonCatFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NonCatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
