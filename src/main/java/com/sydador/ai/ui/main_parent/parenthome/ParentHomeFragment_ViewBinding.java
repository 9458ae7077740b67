/*
 * Finds the banner pager and the title by id in the inflated view and assigns them to the
 * fragment, throwing if either is absent or of the wrong type. unbind nulls both once; a second
 * call throws.
 */
package com.sydador.ai.ui.main_parent.parenthome;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the tab's banner pager and title.
 */
public class ParentHomeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the cleared marker: unbind sets it to null and refuses to run when it already is.
   */
  private ParentHomeFragment target;

  public ParentHomeFragment_ViewBinding(final ParentHomeFragment target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.tvTitle = null;
  }
}
