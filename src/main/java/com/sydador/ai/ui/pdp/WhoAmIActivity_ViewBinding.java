/*
 * Connects WhoAmIActivity's layout views to its fields and routes taps on iv_back and checkSamples
 * to onViewClicked. It keeps both clicked views so that unbind can detach their listeners. Each
 * lookup fails if the layout lacks the id. unbind nulls the fields and listeners, and a second
 * call throws because target is already cleared.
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

public class WhoAmIActivity_ViewBinding implements Unbinder {
  private WhoAmIActivity target;

  private View viewIvBack;

  private View viewCheckSamples;

  public WhoAmIActivity_ViewBinding(WhoAmIActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WhoAmIActivity_ViewBinding(final WhoAmIActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // checkSamples has no field in the activity; only viewCheckSamples keeps it, so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.checkSamples, "method 'onViewClicked'");
    viewCheckSamples = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WhoAmIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.t1 = null;
    target.t2 = null;
    target.parentLayout = null;
    target.list = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCheckSamples.setOnClickListener(null);
    viewCheckSamples = null;
  }
}
