/*
 * Fills a WeeklyPerofTutorialAdapter row holder with its two text views and two images, and routes
 * taps on the first image to the holder's onViewClicked. unbind clears the four fields and that
 * image's listener, and may run only once.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WeeklyPerofTutorialAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private WeeklyPerofTutorialAdapter.OptionsViewHolder target;

  private View imageClickable;

  @UiThread
  public WeeklyPerofTutorialAdapter$OptionsViewHolder_ViewBinding(
      final WeeklyPerofTutorialAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the row layout lacks the id or the view has another
    // type.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    // Only image gets a click listener; image2 is looked up as a plain field.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    // Kept so unbind can still detach the listener after target.image is cleared.
    imageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The holder's constructor reads this field right after binding to set its visibility, so it
    // must be found here.
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeeklyPerofTutorialAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.image = null;
    target.image2 = null;

    imageClickable.setOnClickListener(null);
    imageClickable = null;
  }
}
