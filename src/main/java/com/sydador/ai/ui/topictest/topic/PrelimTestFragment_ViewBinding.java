/*
 * Fills the fragment's recyclerView and parentLayout fields from the views with matching ids in
 * the inflated layout, and nulls them again on unbind.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PrelimTestFragment_ViewBinding implements Unbinder {
  private PrelimTestFragment target;

  public PrelimTestFragment_ViewBinding(PrelimTestFragment target, View source) {
    this.target = target;

    // These required lookups throw if the layout lacks either id or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrelimTestFragment target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
