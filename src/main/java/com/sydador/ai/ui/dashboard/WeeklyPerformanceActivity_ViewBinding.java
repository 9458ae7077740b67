/*
 * Connects WeeklyPerformanceActivity's fields to its layout. The back icon, title and learn link
 * are found in the view tree, and a tap on the back icon is forwarded to onViewClicked. unbind
 * clears the fields and the back icon's listener, and may run only once.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WeeklyPerformanceActivity_ViewBinding implements Unbinder {
  private WeeklyPerformanceActivity target;

  private View ivBackView;

  @UiThread
  public WeeklyPerformanceActivity_ViewBinding(WeeklyPerformanceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyPerformanceActivity_ViewBinding(final WeeklyPerformanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.learn = Utils.findRequiredViewAsType(source, R.id.learn, "field 'learn'", TextView.class);
  }

  @Override
  public void unbind() {
    WeeklyPerformanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.learn = null;

    // The view was kept in its own field so its listener can still be removed after target.ivBack
    // has been cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
