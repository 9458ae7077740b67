/*
 * Fills DigitalIdCardActivity's four view fields from its layout and gives the back arrow a
 * debounced listener that calls onViewClicked. Only the back arrow's view is kept here, because
 * its listener is the only one unbind must detach; the other three views are plain lookups.
 */
package com.sydador.ai.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.R;

/**
 * Binds the toolbar, the photo and the card's details, and sends the back button's clicks to onViewClicked.
 */
public class DigitalIdCardActivity_ViewBinding implements Unbinder {
  private DigitalIdCardActivity target;

  private View viewIvBack;

  public DigitalIdCardActivity_ViewBinding(DigitalIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing or the view has
   * the wrong type, so the layout must contain all four views.
   */
  public DigitalIdCardActivity_ViewBinding(final DigitalIdCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvUserImage = Utils.findRequiredViewAsType(source, R.id.sdv_user_image, "field 'sdvUserImage'", SimpleDraweeView.class);
    target.tvCardDetails = Utils.findRequiredViewAsType(source, R.id.tv_card_details, "field 'tvCardDetails'", TextView.class);
  }

  /**
   * A second call throws because target is cleared first; after the first call, all four activity
   * fields are null and must not be used.
   */
  @Override
  public void unbind() {
    DigitalIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.sdvUserImage = null;
    target.tvCardDetails = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
