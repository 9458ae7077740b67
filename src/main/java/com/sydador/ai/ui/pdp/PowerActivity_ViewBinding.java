/*
 * Connects PowerActivity's annotated fields to the views in its layout using Butter Knife helpers,
 * and routes clicks on iv_back and goToPower to the activity's onViewClicked through debouncing
 * listeners. unbind later clears the fields and detaches those two listeners, and it can succeed
 * only once per binding.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PowerActivity_ViewBinding implements Unbinder {
  private PowerActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131362317;

  private View view2131362234;

  public PowerActivity_ViewBinding(PowerActivity target) {
    // With no explicit source, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PowerActivity_ViewBinding(final PowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362317 = view;
    // Butter Knife's debouncing listener ignores a repeat tap until the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goToPower, "field 'goToPower' and method 'onViewClicked'");
    target.goToPower = Utils.castView(view, R.id.goToPower, "field 'goToPower'", TextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videosList = Utils.findRequiredViewAsType(source, R.id.videosList, "field 'videosList'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PowerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.t1 = null;
    target.goToPower = null;
    target.videosList = null;
    target.list2 = null;
    target.parentLayout = null;

    // Removing the listeners drops the views' references to the activity through target.
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
  }
}
