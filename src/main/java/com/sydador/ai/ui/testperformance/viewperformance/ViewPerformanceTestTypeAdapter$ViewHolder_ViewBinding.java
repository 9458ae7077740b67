/*
 * Binds one row of ViewPerformanceTestTypeAdapter. parentLayout becomes the tappable row,
 * forwarding to the holder's onViewClicked, and the three text fields receive the row's text
 * views. There is no decor-view constructor, so the row's own view must be passed as source.
 * unbind nulls the fields and removes the row listener, and throws on a second call.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of ViewPerformanceTestTypeAdapter.ViewHolder, in the form ButterKnife generates.
 */
public class ViewPerformanceTestTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private ViewPerformanceTestTypeAdapter.ViewHolder target;

  private View viewParentLayout;

  @UiThread
  public ViewPerformanceTestTypeAdapter$ViewHolder_ViewBinding(final ViewPerformanceTestTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing parentLayout throws here, and the error names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'onViewClicked'");
    target.parentLayout = Utils.castView(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    viewParentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views are found and cast in one step, with no listeners.
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.testDate = Utils.findRequiredViewAsType(source, R.id.testDate, "field 'testDate'", TextView.class);
    target.testValue = Utils.findRequiredViewAsType(source, R.id.testValue, "field 'testValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPerformanceTestTypeAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.testName = null;
    target.testDate = null;
    target.testValue = null;

    // Removing the listener also drops that listener's reference to the holder.
    viewParentLayout.setOnClickListener(null);
    viewParentLayout = null;
  }
}
