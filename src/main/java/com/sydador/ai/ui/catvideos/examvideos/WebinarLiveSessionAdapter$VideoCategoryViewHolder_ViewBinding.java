/*
 * Connects a WebinarLiveSessionAdapter row's banner, title and container views to its holder, and
 * sends container taps to the holder's onViewClicked. The constructor fails if the row layout
 * lacks any of the three ids or holds one of the wrong type. unbind clears the fields, detaches
 * the click listener and can run only once.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WebinarLiveSessionAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private WebinarLiveSessionAdapter.VideoCategoryViewHolder target;

  private View rlMainView;

  public WebinarLiveSessionAdapter$VideoCategoryViewHolder_ViewBinding(
      WebinarLiveSessionAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    // Kept so unbind can remove the listener from the same view it was set on.
    rlMainView = view;
    // The debouncing listener drops repeat taps that arrive before clicks are re-enabled after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebinarLiveSessionAdapter.VideoCategoryViewHolder target = this.target;
    // Clearing target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImage = null;
    target.tvVideoTitle = null;
    target.rlMain = null;

    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
