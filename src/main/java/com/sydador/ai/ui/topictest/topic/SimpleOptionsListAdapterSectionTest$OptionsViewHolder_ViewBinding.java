/*
 * Connects an options row holder to its tv_option_name TextView and sends clicks on that view to
 * the holder's onViewClicked. The view is kept in a field so that unbind can remove the click
 * listener as well as clear the holder's reference.
 */
package com.sydador.ai.ui.topictest.topic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SimpleOptionsListAdapterSectionTest$OptionsViewHolder_ViewBinding implements Unbinder {
  private SimpleOptionsListAdapterSectionTest.OptionsViewHolder target;

  private View tvOptionNameView;

  public SimpleOptionsListAdapterSectionTest$OptionsViewHolder_ViewBinding(
      final SimpleOptionsListAdapterSectionTest.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    tvOptionNameView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleOptionsListAdapterSectionTest.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    tvOptionNameView.setOnClickListener(null);
    tvOptionNameView = null;
  }
}
