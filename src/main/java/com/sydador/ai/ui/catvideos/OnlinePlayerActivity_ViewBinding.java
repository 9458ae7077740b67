package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sydador.ai.R;

public class OnlinePlayerActivity_ViewBinding implements Unbinder {
  private OnlinePlayerActivity target;

  private View view7f0a020d;

  @UiThread
  public OnlinePlayerActivity_ViewBinding(OnlinePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePlayerActivity_ViewBinding(final OnlinePlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerView, "field 'playerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.playerView = null;

    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
  }
}
