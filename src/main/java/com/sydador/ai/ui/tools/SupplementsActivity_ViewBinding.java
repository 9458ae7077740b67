/*
 * Finds SupplementsActivity's five views by id, from the decor view or a given root, and casts
 * each to its field type. Only the back icon gets a listener, a debouncing one that forwards to
 * onViewClicked. unbind nulls target and the fields, removes that listener through view7f0a020d,
 * and throws if called again.
 */
package com.sydador.ai.ui.tools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydador.ai.R;

/**
 * Butter Knife binding for SupplementsActivity: its views, and the back icon routed to
 * onViewClicked.
 */
public class SupplementsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SupplementsActivity target;

  /**
   * Keeps the back icon so its listener can be removed after ivBack is nulled.
   */
  private View view7f0a020d;

  public SupplementsActivity_ViewBinding(SupplementsActivity target) {
    // The decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SupplementsActivity_ViewBinding(final SupplementsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handlers and are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.shimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerViewContainer'", ShimmerFrameLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplementsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvOptions = null;
    target.shimmerViewContainer = null;
    target.noResult = null;

    // Detached through the kept view, since ivBack is already null.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
