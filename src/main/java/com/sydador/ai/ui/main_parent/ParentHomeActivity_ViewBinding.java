/*
 * Wires ParentHomeActivity's annotated fields and click handler to views in the activity's layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root, so it must run after the layout is set. Each required lookup throws if the id is missing
 * or the view has the wrong type. The two clickable views are kept in fields so unbind can remove
 * their listeners; unbind then nulls every bound field and fails if it is called a second time.
 */
package com.sydador.ai.ui.main_parent;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class ParentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, which is how a second unbind is detected.
   */
  private ParentHomeActivity target;

  /**
   * Holds the iv_more view so its listener can be removed.
   */
  private View view7f0a0216;

  /**
   * Holds the sign-out button so its listener can be removed.
   */
  private View view7f0a0099;

  @UiThread
  public ParentHomeActivity_ViewBinding(ParentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentHomeActivity_ViewBinding(final ParentHomeActivity target, View source) {
    this.target = target;

    View view;
    target.flContainerHome = Utils.findRequiredViewAsType(source, R.id.fl_container_home, "field 'flContainerHome'", FrameLayout.class);
    target.vpContainerHome = Utils.findRequiredViewAsType(source, R.id.vp_container_home, "field 'vpContainerHome'", ViewPager.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sing_out, "field 'btnSingOut' and method 'onViewClicked'");
    target.btnSingOut = Utils.castView(view, R.id.btn_sing_out, "field 'btnSingOut'", Button.class);
    view7f0a0099 = view;
    // Debouncing drops clicks that follow another too closely, so a quick double tap on sign-out
    // starts only one logout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_more has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    view7f0a0216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainerHome = null;
    target.vpContainerHome = null;
    target.bottomNavigation = null;
    target.ivAppName = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.navView = null;
    target.drawerLayout = null;
    target.relativeLayout = null;
    target.btnSingOut = null;

    // Removing the listeners stops these views from reaching the activity through this binding
    // after unbind.
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a0216.setOnClickListener(null);
    view7f0a0216 = null;
  }
}
