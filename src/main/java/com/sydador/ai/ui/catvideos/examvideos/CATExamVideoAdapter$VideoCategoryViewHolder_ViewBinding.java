/*
 * Wires the exam-video row's views into its holder and routes taps on the row and its download
 * icon to the holder's onViewClicked. The constructor looks up each view by id and keeps the two
 * clickable views so that unbind can clear their listeners. unbind then nulls every bound field
 * and may run only once.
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

public class CATExamVideoAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private CATExamVideoAdapter.VideoCategoryViewHolder target;

  private View tvDownloadView;

  private View rlMainView;

  public CATExamVideoAdapter$VideoCategoryViewHolder_ViewBinding(
      final CATExamVideoAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent from the inflated
    // layout, so both item layouts the adapter can inflate must contain all six ids.
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.thumbImage, "field 'thumbImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", ImageView.class);
    tvDownloadView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap opens one player or one menu.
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
  }

  @Override
  public void unbind() {
    CATExamVideoAdapter.VideoCategoryViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvVideoTitle = null;
    target.thumbImage = null;
    target.tvDownload = null;
    target.progressBar = null;
    target.rlMain = null;

    // Listeners are cleared through the stored views because the holder's fields were already
    // nulled above.
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
