/*
 * Binds and releases the two views of NonCatMocksFragment. The constructor looks up recyclerView
 * and noResult in the inflated view and assigns them to the fragment's fields. unbind clears those
 * fields and can run only once.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class NonCatMocksFragment_ViewBinding implements Unbinder {
  private NonCatMocksFragment target;

  @UiThread
  public NonCatMocksFragment_ViewBinding(NonCatMocksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and uses the
    // quoted field name in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonCatMocksFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
  }
}
