/*
 * Fills the five views of ChildrenParentFragment from its inflated layout and clears them on
 * unbind. The constructor looks up each id and throws if one is missing or has another type, so
 * the layout must contain tv_title, tv_sub_title, tv_description, rv_options and vp_banner. unbind
 * may run once; a second call throws because target is already null.
 */
package com.sydador.ai.ui.main_parent.children;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ChildrenParentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private ChildrenParentFragment target;

  public ChildrenParentFragment_ViewBinding(ChildrenParentFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChildrenParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.rvOptions = null;
    target.vpBanner = null;
  }
}
