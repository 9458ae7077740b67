/*
 * Connects WeeklyPerformanceTutorial's fields to its layout. The back icon, title and two
 * RecyclerViews are found in the view tree, and a tap on the back icon is forwarded to
 * onViewClicked. unbind clears all four fields and the icon's listener, and throws if called a
 * second time.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WeeklyPerformanceTutorial_ViewBinding implements Unbinder {
  private WeeklyPerformanceTutorial target;

  private View ivBackView;

  @UiThread
  public WeeklyPerformanceTutorial_ViewBinding(WeeklyPerformanceTutorial target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyPerformanceTutorial_ViewBinding(final WeeklyPerformanceTutorial target, View source
  ) {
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
    // Each lookup throws, naming the field, if the id is absent or the view is not a RecyclerView.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RecyclerView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeeklyPerformanceTutorial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.l1 = null;
    target.l2 = null;

    // The view was kept in its own field so the listener can be detached here even though
    // target.ivBack is already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
