/*
 * Butter Knife binder for an offline video folder row: it binds the name and file-count texts and
 * the row container, and forwards taps on the container to the holder's onViewClicked. unbind
 * clears the fields and the listener and throws if called again.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class OfflineVideoListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private OfflineVideoListAdapter.OptionsViewHolder target;

  /**
   * Saved container view, needed by unbind to detach its listener.
   */
  private View llView;

  @UiThread
  public OfflineVideoListAdapter$OptionsViewHolder_ViewBinding(
      OfflineVideoListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    // The whole row container is both the layout field and the tap target, so a tap anywhere on
    // the row is forwarded.
    view = Utils.findRequiredView(source, R.id.ll, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.ll, "field 'layout'", RelativeLayout.class);
    llView = view;
    // Debounced so quick repeated taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineVideoListAdapter.OptionsViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_option = null;
    target.fileSize = null;
    target.layout = null;

    llView.setOnClickListener(null);
    llView = null;
  }
}
