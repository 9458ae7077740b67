/*
 * Binds VideoCategoryViewHolder's three view fields by id and wires a click listener on the
 * rl_main view that forwards to the holder's onViewClicked. unbind clears the fields and removes
 * that listener, and it may run only once.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GrammarArchieveListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private GrammarArchieveListAdapter.VideoCategoryViewHolder target;

  /**
   * Kept so that unbind can detach the listener after the holder's rlMain field has been nulled.
   */
  private View rlMainView;

  @UiThread
  public GrammarArchieveListAdapter$VideoCategoryViewHolder_ViewBinding(final GrammarArchieveListAdapter.VideoCategoryViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ttile = Utils.findRequiredViewAsType(source, R.id.title, "field 'ttile'", TextView.class);
    target.setNumbers = Utils.findRequiredViewAsType(source, R.id.setNumbers, "field 'setNumbers'", TextView.class);
    // The same view both fills rlMain and receives the click listener, so a missing rl_main id
    // fails here with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrammarArchieveListAdapter.VideoCategoryViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttile = null;
    target.setNumbers = null;
    target.rlMain = null;

    // Removing the listener drops its captured reference to the holder.
    rlMainView.setOnClickListener(null);
    rlMainView = null;
  }
}
