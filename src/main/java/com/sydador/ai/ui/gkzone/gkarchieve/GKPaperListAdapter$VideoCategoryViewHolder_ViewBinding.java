/*
 * Connects a GKPaperListAdapter row holder to its item view. The constructor looks up the title,
 * set-count and rl_main views by id and stores them in the holder. Clicks on rl_main go through a
 * debouncing listener to the holder's onViewClicked. unbind clears those fields and the listener,
 * and may run only once; a second call throws IllegalStateException.
 */
package com.sydador.ai.ui.gkzone.gkarchieve;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GKPaperListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private GKPaperListAdapter.VideoCategoryViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View rlMainView;

  public GKPaperListAdapter$VideoCategoryViewHolder_ViewBinding(
      final GKPaperListAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.ttile = Utils.findRequiredViewAsType(source, R.id.title, "field 'ttile'", TextView.class);
    target.setNumbers = Utils.findRequiredViewAsType(source, R.id.setNumbers, "field 'setNumbers'", TextView.class);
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
    GKPaperListAdapter.VideoCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttile = null;
    target.setNumbers = null;
    target.rlMain = null;

    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
