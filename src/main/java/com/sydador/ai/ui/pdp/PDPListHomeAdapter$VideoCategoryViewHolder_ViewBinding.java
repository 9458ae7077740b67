/*
 * Connects a VideoCategoryViewHolder to its item layout: the constructor looks up the title,
 * description and icon views and stores them in the holder's fields, and it sends clicks on the
 * rl_toolbar view to the holder's onViewClicked. unbind undoes all of this.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PDPListHomeAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private PDPListHomeAdapter.VideoCategoryViewHolder target;

  /**
   * Holds the clicked view so that unbind can remove the listener from the same view it was set
   * on.
   */
  private View view7f0a0364;

  public PDPListHomeAdapter$VideoCategoryViewHolder_ViewBinding(
      final PDPListHomeAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.descirption, "field 'description'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rl_toolbar, "method 'onViewClicked'");
    view7f0a0364 = view;
    // The debouncing listener lets quick repeated clicks through as a single call to onViewClicked
    // rather than one call per click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PDPListHomeAdapter.VideoCategoryViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.icon = null;

    view7f0a0364.setOnClickListener(null);
    view7f0a0364 = null;
  }
}
