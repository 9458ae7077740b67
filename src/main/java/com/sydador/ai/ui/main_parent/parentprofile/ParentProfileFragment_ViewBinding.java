/*
 * Finds the banner pager and the three text views by id in the inflated view and sets them on the
 * fragment, throwing if any is missing or of another type. unbind nulls all four fields, after
 * which the fragment's setUserData sees a null tvTitle and drops late replies. A second unbind
 * throws.
 */
package com.sydador.ai.ui.main_parent.parentprofile;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the tab's banner pager, the name, the username and the last log-in.
 */
public class ParentProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; the check in unbind relies on it.
   */
  private ParentProfileFragment target;

  public ParentProfileFragment_ViewBinding(final ParentProfileFragment target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
  }
}
