/*
 * Connects HomeActivity's fields to its layout and sends taps on fourteen views to the single
 * onViewClicked method. These are six image icons, the btnSingOut button, iv_weekly and the six
 * views twitter through telegram2. Each view that gets a listener is also kept in one of this
 * binder's view* fields so that unbind can detach it. Views that need only a field are fetched
 * with findRequiredViewAsType, and views that need only a listener get no activity field. The
 * constructor must run after the layout is set, and unbind must run only once.
 */
package com.sydador.ai.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.sydador.ai.R;

/**
 * Binds the home screen's toolbar, drawer, pager and bottom navigation, and sends the toolbar and drawer buttons' clicks to onViewClicked.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each view* field holds a view that received a click listener, and is read only by unbind,
   * which removes that listener.
   */
  private View viewBtnSingOut;

  private View viewIvMore;

  private View viewIvUpdateApp;

  private View viewIvMessage;

  private View viewIvDashboard;

  private View viewIvWeekly;

  private View viewIvNotification;

  private View viewTwitter;

  private View viewLinkedin;

  private View viewInstagram;

  private View viewFacebook;

  private View viewTelegram;

  private View viewTelegram2;

  private View viewIvParenting;

  /**
   * Roots the lookups at the window's decor view, which holds the drawer, navigation views and
   * pager only once the activity's layout is set.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The navigation view, bottom navigation and drawer get fields but no listener from this
    // binder.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Each click block follows the same pattern: look up the view, cast it into the activity
    // field, keep it in a view* field for unbind, then send debounced taps to onViewClicked with
    // the tapped view as argument.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_update_app fills the field ivAppUpdate, so renaming either one requires changing
    // this binding to match.
    view = Utils.findRequiredView(source, R.id.iv_update_app, "field 'ivAppUpdate' and method 'onViewClicked'");
    target.ivAppUpdate = Utils.castView(view, R.id.iv_update_app, "field 'ivAppUpdate'", ImageView.class);
    viewIvUpdateApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    viewIvDashboard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_parenting is bound and routed like the other icons; its view is kept in viewIvParenting,
    // which unbind releases last.
    view = Utils.findRequiredView(source, R.id.iv_parenting, "field 'iv_parenting' and method 'onViewClicked'");
    target.iv_parenting = Utils.castView(view, R.id.iv_parenting, "field 'iv_parenting'", ImageView.class);
    viewIvParenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame container, the pager and the app-name image are required, so the layout must
    // include each of them, but none gets a listener.
    target.flContainerHome = Utils.findRequiredViewAsType(source, R.id.fl_container_home, "field 'flContainerHome'", FrameLayout.class);
    target.vpContainerHome = Utils.findRequiredViewAsType(source, R.id.vp_container_home, "field 'vpContainerHome'", ViewPager.class);
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    // btnSingOut is a Button with a listener, while btnSingOut_2 below is a TextView that this
    // binder gives no listener.
    view = Utils.findRequiredView(source, R.id.btn_sing_out, "field 'btnSingOut' and method 'onViewClicked'");
    target.btnSingOut = Utils.castView(view, R.id.btn_sing_out, "field 'btnSingOut'", Button.class);
    viewBtnSingOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnSingOut_2 = Utils.findRequiredViewAsType(source, R.id.btn_sing_out_2, "field 'btnSingOut_2'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.cart_count = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cart_count'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    // Here the ids and field names differ: list fills drawerList and username fills userName.
    target.drawerList = Utils.findRequiredViewAsType(source, R.id.list, "field 'drawerList'", RecyclerView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.firstLetter = Utils.findRequiredViewAsType(source, R.id.firstLetter, "field 'firstLetter'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    // From here on the views are found with findRequiredView only and get no activity field, so
    // onViewClicked can reach them only through the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_weekly, "method 'onViewClicked'");
    viewIvWeekly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // twitter, linkedin, instagram, facebook, telegram and telegram2 share the same handler, so
    // onViewClicked receives the tapped view as its only way to tell these six apart.
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onViewClicked'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedin, "method 'onViewClicked'");
    viewLinkedin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onViewClicked'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onViewClicked'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram, "method 'onViewClicked'");
    viewTelegram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram2, "method 'onViewClicked'");
    viewTelegram2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is cleared first; the first call
   * nulls the twenty-one activity fields listed below.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the view tree after unbinding, so
    // HomeActivity code that runs later must not touch them.
    target.navView = null;
    target.bottomNavigation = null;
    target.drawerLayout = null;
    target.ivMessage = null;
    target.ivMore = null;
    target.ivAppUpdate = null;
    target.ivDashboard = null;
    target.iv_parenting = null;
    target.ivNotification = null;
    target.flContainerHome = null;
    target.vpContainerHome = null;
    target.ivAppName = null;
    target.btnSingOut = null;
    target.btnSingOut_2 = null;
    target.rlToolbar = null;
    target.cart_count = null;
    target.llOptions = null;
    target.drawerList = null;
    target.relativeLayout = null;
    target.firstLetter = null;
    target.userName = null;

    // Each of the fourteen listeners is removed and its reference dropped; the order differs from
    // the constructor's, but every view that got a listener is covered.
    viewBtnSingOut.setOnClickListener(null);
    viewBtnSingOut = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvUpdateApp.setOnClickListener(null);
    viewIvUpdateApp = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvDashboard.setOnClickListener(null);
    viewIvDashboard = null;
    viewIvWeekly.setOnClickListener(null);
    viewIvWeekly = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewLinkedin.setOnClickListener(null);
    viewLinkedin = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTelegram.setOnClickListener(null);
    viewTelegram = null;
    viewTelegram2.setOnClickListener(null);
    viewTelegram2 = null;
    viewIvParenting.setOnClickListener(null);
    viewIvParenting = null;
  }
}
