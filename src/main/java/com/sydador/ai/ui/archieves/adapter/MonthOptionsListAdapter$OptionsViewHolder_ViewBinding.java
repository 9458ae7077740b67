/*
 * Finds the option row's name TextView, stores it in the holder's field, and sends clicks on it to
 * the holder's onViewClicked through a debouncing listener. unbind then releases the field and the
 * listener once.
 */
package com.sydador.ai.ui.archieves.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MonthOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private MonthOptionsListAdapter.OptionsViewHolder target;

  private View tvOptionNameView;

  public MonthOptionsListAdapter$OptionsViewHolder_ViewBinding(MonthOptionsListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source layout, and its message names
    // both the field and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    tvOptionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MonthOptionsListAdapter.OptionsViewHolder target = this.target;
    // target is cleared before the field is nulled, so a second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    // Removing the listener drops the anonymous class, which captured the holder, from the view.
    tvOptionNameView.setOnClickListener(null);
    tvOptionNameView = null;
  }
}
