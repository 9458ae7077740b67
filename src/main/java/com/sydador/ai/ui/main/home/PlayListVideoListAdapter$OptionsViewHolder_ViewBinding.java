/*
 * Connects a playlist row's holder fields to the views inside that row and sends taps on the row
 * container to the holder's onViewClicked. unbind undoes all of this. The constructor looks up
 * each id under the source view and throws if a view is missing or has the wrong type. unbind
 * clears the fields and the click listener, and it can only run once.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PlayListVideoListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private PlayListVideoListAdapter.OptionsViewHolder target;

  private View rlMainClickView;

  public PlayListVideoListAdapter$OptionsViewHolder_ViewBinding(
      PlayListVideoListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", ImageView.class);
    target.imagType = Utils.findRequiredViewAsType(source, R.id.imagType, "field 'imagType'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    // rl_main is fetched as a plain View first, so the same reference can be cast into the field
    // and also kept in rlMainClickView for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainClickView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding one to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PlayListVideoListAdapter.OptionsViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
    target.imagType = null;
    target.tvVideoTitle = null;
    target.rlMain = null;

    rlMainClickView.setOnClickListener(null);
    rlMainClickView = null;
  }
}
