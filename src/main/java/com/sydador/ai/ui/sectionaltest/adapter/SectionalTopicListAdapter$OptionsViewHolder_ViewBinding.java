/*
 * Connects a topic row to its OptionsViewHolder. The constructor fills the icon, the parentLayout
 * RelativeLayout and the label TextView, and routes parentLayout clicks to onViewClicked. unbind
 * nulls all three fields and removes the listener, and may run only once.
 */
package com.sydador.ai.ui.sectionaltest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SectionalTopicListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private SectionalTopicListAdapter.OptionsViewHolder target;

  private View parentLayoutView;

  @UiThread
  public SectionalTopicListAdapter$OptionsViewHolder_ViewBinding(final SectionalTopicListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The same view is both stored as the parentLayout field and used as the click target, so it
    // is looked up once.
    view = Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout' and method 'onViewClicked'");
    // castView throws, naming this field, if the view with id parentLayout is not a
    // RelativeLayout.
    target.parentLayout = Utils.castView(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    parentLayoutView = view;
    // The debouncing listener drops taps that arrive before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.label, "field 'tvOptionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionalTopicListAdapter.OptionsViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.parentLayout = null;
    target.tvOptionName = null;

    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
  }
}
