/*
 * Stores the fragment's list and root layout from its inflated view into the fragment's fields.
 * There are no click bindings, so unbind only clears the two fields, and a second call throws.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of ChapterTestFragment, in the form ButterKnife generates.
 */
public class ChapterTestFragment_ViewBinding implements Unbinder {
  private ChapterTestFragment target;

  @UiThread
  public ChapterTestFragment_ViewBinding(final ChapterTestFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTestFragment target = this.target;
    // The target is nulled first, so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
  }
}
