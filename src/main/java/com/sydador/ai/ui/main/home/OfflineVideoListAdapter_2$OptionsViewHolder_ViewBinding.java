/*
 * Wires the row views of an OptionsViewHolder from an inflated row layout and later releases them.
 * The constructor looks up each required view by resource id, casts it to the field's widget type,
 * and attaches a debouncing click listener to the row's root layout that forwards to the holder's
 * onViewClicked. It keeps the target and that root view so unbind can null every field and detach
 * the listener, and unbind may run only once per binding.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class OfflineVideoListAdapter_2$OptionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already released.
   */
  private OfflineVideoListAdapter_2.OptionsViewHolder target;

  private View rlMainView;

  @UiThread
  public OfflineVideoListAdapter_2$OptionsViewHolder_ViewBinding(
      final OfflineVideoListAdapter_2.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has another type, so the layout and holder must stay in step.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.processBar = Utils.findRequiredViewAsType(source, R.id.processBar, "field 'processBar'", ProgressBar.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.processinText = Utils.findRequiredViewAsType(source, R.id.processinText, "field 'processinText'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'fileSize'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.createdOn = Utils.findRequiredViewAsType(source, R.id.createdOn, "field 'createdOn'", TextView.class);
    // The root view is fetched once and used both as the rlMain field and as the click source, so
    // one id serves both bindings.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prLayout = Utils.findRequiredViewAsType(source, R.id.prLayout, "field 'prLayout'", RelativeLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineVideoListAdapter_2.OptionsViewHolder target = this.target;
    // A second unbind call throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.processBar = null;
    target.dot = null;
    target.options = null;
    target.tvVideoTitle = null;
    target.processinText = null;
    target.fileSize = null;
    target.tvExpiryDate = null;
    target.createdOn = null;
    target.rlMain = null;
    target.prLayout = null;
    target.progress = null;

    // Detaching the listener drops its reference to the holder, so the holder is no longer
    // reachable from the view.
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
