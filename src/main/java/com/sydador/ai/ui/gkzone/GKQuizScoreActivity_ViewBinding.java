/*
 * Binds GKQuizScoreActivity's four view fields and routes the back icon's clicks to its
 * onViewClicked method. unbind can run once; it nulls the fields and detaches the one listener.
 */
package com.sydador.ai.ui.gkzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GKQuizScoreActivity_ViewBinding implements Unbinder {
  private GKQuizScoreActivity target;

  private View viewIvBack;

  /**
   * Uses the window's decor view, so the content view must be set first.
   */
  public GKQuizScoreActivity_ViewBinding(GKQuizScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GKQuizScoreActivity_ViewBinding(final GKQuizScoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if iv_back is missing or isn't an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced taps are forwarded with the tapped view, which onViewClicked checks against
    // iv_back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // The list with id rv_rules fills the field rvSolutions.
    target.rvSolutions = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvSolutions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GKQuizScoreActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.rvSolutions = null;

    // Detaching the listener drops its captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
