/*
 * Binds the views of a VRCDMActivity layout to the activity's fields and sends taps on the back
 * icon and the filter text to its onViewClicked method. The constructor finds each view by id
 * under a root view and keeps the two clickable views in fields of its own. unbind then nulls the
 * activity's fields and removes the listeners through those kept views.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

public class VRCDMActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private VRCDMActivity target;

  /**
   * Back icon kept here so unbind can remove its listener after target.ivBack has already been
   * cleared.
   */
  private View view7f0a020d;

  private View view7f0a046c;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public VRCDMActivity_ViewBinding(VRCDMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VRCDMActivity_ViewBinding(final VRCDMActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once as a plain View. That same instance is then cast into the field,
    // remembered for unbind and given a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener filters rapid repeat taps. It passes the tapped view on so
    // onViewClicked can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f0a046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vpVideos'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Bindings can be cleared only once: a second call finds target null and throws. The listeners
   * are removed after the fields are nulled, which works because the clickable views are held in
   * this object's own fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    VRCDMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.etSearch = null;
    target.aivToggleView = null;
    target.tvFilter = null;
    target.tabLayout = null;
    target.vpVideos = null;
    target.progressBar = null;

    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
  }
}
