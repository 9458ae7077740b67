/*
 * Butter Knife binder for a message row holder: the constructor looks up three views by id in the
 * row's source view, stores them in the holder's fields, and routes taps on the message text to
 * the holder's onViewClicked. unbind reverses this by clearing the fields and the listener, and
 * may run only once.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MessageListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MessageListAdapter.OptionsViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder field itself has been cleared.
   */
  private View tvOptionNameView;

  @UiThread
  public MessageListAdapter$OptionsViewHolder_ViewBinding(MessageListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the row layout has no such id; the same view serves as both
    // the bound field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    tvOptionNameView = view;
    // The debouncing listener ignores repeated taps in quick succession before forwarding to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOptionName2 = Utils.findRequiredViewAsType(source, R.id.tv_option_name_2, "field 'tvOptionName2'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.OptionsViewHolder target = this.target;
    // A second call fails here instead of dereferencing the already cleared view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.tvOptionName2 = null;
    target.rl_main = null;

    tvOptionNameView.setOnClickListener(null);
    tvOptionNameView = null;
  }
}
