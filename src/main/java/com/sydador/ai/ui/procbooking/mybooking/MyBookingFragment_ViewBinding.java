/*
 * Finds the RecyclerView by id, assigns it to the fragment's list field, and nulls that field
 * again on unbind.
 */
package com.sydador.ai.ui.procbooking.mybooking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MyBookingFragment_ViewBinding implements Unbinder {
  private MyBookingFragment target;

  public MyBookingFragment_ViewBinding(MyBookingFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or if that view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBookingFragment target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
