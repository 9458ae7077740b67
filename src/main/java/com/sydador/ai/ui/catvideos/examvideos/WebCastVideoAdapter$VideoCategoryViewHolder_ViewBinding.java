/*
 * Wires one WebCastVideoAdapter row's views into its holder's fields and routes taps to the
 * holder. The constructor looks up each view by id from the row's root and assigns it to the
 * matching holder field. The download icon and the row container share the holder's onViewClicked,
 * which tells them apart by view id. unbind reverses all of this and can run only once per
 * instance.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WebCastVideoAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private WebCastVideoAdapter.VideoCategoryViewHolder target;

  private View tvDownloadView;

  private View rlMainView;

  /**
   * Views are found with findRequiredView, so a row layout missing any of these ids, or holding
   * one of the wrong type, throws at bind time instead of leaving a null field.
   */
  public WebCastVideoAdapter$VideoCategoryViewHolder_ViewBinding(WebCastVideoAdapter.VideoCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_video_title_2, "field 'tvVideoTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    // The found view is kept in this field because unbind must later remove the listener from this
    // exact view.
    tvDownloadView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread re-enables
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'tImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebCastVideoAdapter.VideoCategoryViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again on
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvVideoTitle = null;
    target.tvVideoTitle2 = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.rlMain = null;
    target.tImage = null;

    // Listeners are removed so the row views no longer call back into the released holder.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
