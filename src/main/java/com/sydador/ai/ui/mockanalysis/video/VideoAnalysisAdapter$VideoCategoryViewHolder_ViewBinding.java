/*
 * Connects a VideoCategoryViewHolder to its row view. It looks up the title TextView and the
 * rl_main layout by id, and each lookup throws if the id is absent or the view has the wrong type.
 * Debounced clicks on rl_main are routed to the holder's onViewClicked. unbind releases the fields
 * and the listener, and it may run only once.
 */
package com.sydador.ai.ui.mockanalysis.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class VideoAnalysisAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private VideoAnalysisAdapter.VideoCategoryViewHolder target;

  /**
   * Keeps the rl_main view after the constructor so unbind can remove the click listener it was
   * given.
   */
  private View view7f0a0360;

  public VideoAnalysisAdapter$VideoCategoryViewHolder_ViewBinding(final VideoAnalysisAdapter.VideoCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoAnalysisAdapter.VideoCategoryViewHolder target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.rlMain = null;

    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
  }
}
