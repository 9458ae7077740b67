/*
 * Links BookTestFragment's list and noResult fields to views found by id in the inflated layout,
 * and fails at once if either view is missing or has the wrong type. unbind clears both fields and
 * can run only once.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookTestFragment_ViewBinding implements Unbinder {
  private BookTestFragment target;

  @UiThread
  public BookTestFragment_ViewBinding(BookTestFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'list'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTestFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.noResult = null;
  }
}
