/*
 * Links DevelopmentPageActivity's annotated fields to views in a layout and routes clicks on the
 * back arrow to onViewClicked, implementing ButterKnife's Unbinder so the links can be dropped
 * again. The one-argument constructor binds against the activity window's decor view, while the
 * two-argument one accepts any root view. Each lookup throws, naming the field, when the id is
 * missing from that view tree.
 */
package com.sydador.ai.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class DevelopmentPageActivity_ViewBinding implements Unbinder {
  private DevelopmentPageActivity target;

  private View ivBackView;

  public DevelopmentPageActivity_ViewBinding(DevelopmentPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopmentPageActivity_ViewBinding(final DevelopmentPageActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The click view is kept so unbind can remove its listener afterwards.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DevelopmentPageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
