/*
 * Binds the row's name text view to tvOptionName and forwards its clicks, through a debouncing
 * listener, to the holder's onViewClicked. unbind clears the field and the listener, and it throws
 * if called twice.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class EbooksListAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private EbooksListAdapter.VideoCategoryViewHolder target;

  private View view2131362953;

  public EbooksListAdapter$VideoCategoryViewHolder_ViewBinding(
      final EbooksListAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws when the row layout has no tv_option_name view; the text names the field and method
    // in that message.
    view = Utils.findRequiredView(source, R.id.tv_option_name, "field 'tvOptionName' and method 'onViewClicked'");
    target.tvOptionName = Utils.castView(view, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    view2131362953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EbooksListAdapter.VideoCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;

    // Dropping the listener ends click delivery to the released holder.
    view2131362953.setOnClickListener(null);
    view2131362953 = null;
  }
}
