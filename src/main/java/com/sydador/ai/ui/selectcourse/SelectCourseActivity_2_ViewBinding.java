/*
 * Wires SelectCourseActivity_2's annotated fields and click handler to its layout. The constructor
 * looks up each required view by id in the given root, casts it and assigns it to the activity's
 * field. It attaches onViewClicked to the back and applyNow views, keeping those two views so
 * their listeners can be detached later. unbind clears the fields and listeners and may be called
 * only once per binding.
 */
package com.sydador.ai.ui.selectcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SelectCourseActivity_2_ViewBinding implements Unbinder {
  private SelectCourseActivity_2 target;

  private View viewIvBack;

  private View viewApplyNow;

  public SelectCourseActivity_2_ViewBinding(SelectCourseActivity_2 target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourseActivity_2_ViewBinding(final SelectCourseActivity_2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout missing iv_back
    // fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener without searching the layout again.
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyNow, "field 'applyNow' and method 'onViewClicked'");
    target.applyNow = Utils.castView(view, R.id.applyNow, "field 'applyNow'", TextView.class);
    viewApplyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.l1, "field 'mainLayout'", LinearLayout.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLayout, "field 'dynamicLayout'", LinearLayout.class);
    // The list field is bound to the studentZoneList view.
    target.list = Utils.findRequiredViewAsType(source, R.id.studentZoneList, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCourseActivity_2 target = this.target;
    // A second unbind call throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.t1 = null;
    target.t2 = null;
    target.noResult = null;
    target.applyNow = null;
    target.mainLayout = null;
    target.dynamicLayout = null;
    target.list = null;

    // Detaches the click listeners so the views no longer hold a reference back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewApplyNow.setOnClickListener(null);
    viewApplyNow = null;
  }
}
