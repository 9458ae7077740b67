/*
 * Binds SampleListDialog's close button and list from its window content, forwarding close taps to
 * onViewClicked through a debouncing listener, and undoes all of this once in unbind.
 */
package com.sydador.ai.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SampleListDialog_ViewBinding implements Unbinder {
  private SampleListDialog target;

  private View view7f0a00d3;

  public SampleListDialog_ViewBinding(SampleListDialog target) {
    // Uses the decor view as the search root, so both ids must be in the layout set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SampleListDialog_ViewBinding(final SampleListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0a00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SampleListDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.list = null;

    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
  }
}
