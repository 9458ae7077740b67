/*
 * Connects LevelsActivity's title, level list and play button fields to views in its layout, and
 * sends clicks on the play button and the back arrow to onViewClicked. The view7f0a0094 and
 * view7f0a020d fields keep those clickable views so that unbind can detach their listeners.
 */
package com.sydador.ai.ui.gamelevels;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class LevelsActivity_ViewBinding implements Unbinder {
  private LevelsActivity target;

  private View view7f0a0094;

  private View view7f0a020d;

  public LevelsActivity_ViewBinding(LevelsActivity target) {
    // With no explicit root, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LevelsActivity_ViewBinding(final LevelsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLevels = Utils.findRequiredViewAsType(source, R.id.rv_levels, "field 'rvLevels'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
    view7f0a0094 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LevelsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvLevels = null;
    target.btnPlay = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer point back to the activity.
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
