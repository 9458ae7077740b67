/*
 * Binds OptionsViewHolder's examName and icon views from a row's root view. Taps on examName are
 * routed, with debouncing, to the holder's onViewClicked. unbind clears both fields and the
 * listener, and throws if called twice.
 */
package com.sydador.ai.ui.examinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ExamInformationOptionsListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private ExamInformationOptionsListAdapter.OptionsViewHolder target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View view7f0a0151;

  @UiThread
  public ExamInformationOptionsListAdapter$OptionsViewHolder_ViewBinding(
      final ExamInformationOptionsListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.examName, "field 'examName' and method 'onViewClicked'");
    target.examName = Utils.castView(view, R.id.examName, "field 'examName'", TextView.class);
    view7f0a0151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.aiv_icon, "field 'icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInformationOptionsListAdapter.OptionsViewHolder target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examName = null;
    target.icon = null;

    view7f0a0151.setOnClickListener(null);
    view7f0a0151 = null;
  }
}
