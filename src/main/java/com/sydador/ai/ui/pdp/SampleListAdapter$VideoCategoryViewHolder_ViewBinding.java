/*
 * Binds one SampleListAdapter row: the download ImageView and the title TextView are found inside
 * the row's view. Download taps go, debounced, to the holder's onViewClicked. unbind clears both
 * fields and detaches the listener, throwing if bindings were already cleared.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SampleListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private SampleListAdapter.VideoCategoryViewHolder target;

  private View view2131362082;

  public SampleListAdapter$VideoCategoryViewHolder_ViewBinding(
      final SampleListAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // The required lookup throws with the given description if the row layout has no download
    // view.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", ImageView.class);
    view2131362082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleListAdapter.VideoCategoryViewHolder target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download = null;
    target.title = null;

    view2131362082.setOnClickListener(null);
    view2131362082 = null;
  }
}
