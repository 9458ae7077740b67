/*
 * Binds an OptionsViewHolder to its item view. examName is looked up, cast and given a debounced
 * click listener that calls the holder's onViewClicked, and icon is looked up and cast. unbind
 * clears both fields and the listener, and it throws if called a second time.
 */
package com.sydador.ai.ui.compendium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CompendiumOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private CompendiumOptionsListAdapter.OptionsViewHolder target;

  /**
   * Kept so that unbind can detach the examName click listener.
   */
  private View view7f0a0151;

  public CompendiumOptionsListAdapter$OptionsViewHolder_ViewBinding(
      final CompendiumOptionsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.examName, "field 'examName' and method 'onViewClicked'");
    target.examName = Utils.castView(view, R.id.examName, "field 'examName'", TextView.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.aiv_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompendiumOptionsListAdapter.OptionsViewHolder target = this.target;
    // Because target is nulled right after this check, any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.icon = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
