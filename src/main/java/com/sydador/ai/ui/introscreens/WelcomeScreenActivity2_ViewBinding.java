/*
 * Connects WelcomeScreenActivity2's bound fields and its onViewClicked handler to views found
 * under a root view, and reverses that in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. skip and next get debouncing click listeners that call
 * onViewClicked, and those two views are kept in fields so unbind can remove the listeners. All
 * other fields are only looked up and cast. unbind clears the target's fields, then detaches the
 * listeners, and a second call throws.
 */
package com.sydador.ai.ui.introscreens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WelcomeScreenActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private WelcomeScreenActivity2 target;

  /**
   * Holds the skip view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f0a03bc;

  /**
   * Holds the next view for the same listener removal.
   */
  private View view7f0a02a6;

  @UiThread
  public WelcomeScreenActivity2_ViewBinding(WelcomeScreenActivity2 target) {
    // The whole window's decor view is used as the search root, so every id below must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeScreenActivity2_ViewBinding(final WelcomeScreenActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    view7f0a03bc = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one call, with the same exceptions for a missing id or a wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f0a02a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tourLayout = Utils.findRequiredViewAsType(source, R.id.tourLayout, "field 'tourLayout'", RelativeLayout.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", RelativeLayout.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", RelativeLayout.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", RelativeLayout.class);
    target.l5 = Utils.findRequiredViewAsType(source, R.id.l5, "field 'l5'", RelativeLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", LinearLayout.class);
    target.sdvBanner = Utils.findRequiredViewAsType(source, R.id.sdv_banner, "field 'sdvBanner'", SimpleDraweeView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // skip2 is only assigned here; its click listener is set by the activity in onCreate, so no
    // field keeps it for unbind.
    target.skip2 = Utils.findRequiredViewAsType(source, R.id.skip2, "field 'skip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeScreenActivity2 target = this.target;
    // Reading and clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.image = null;
    target.next = null;
    target.mainLayout = null;
    target.tourLayout = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.ivMore = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.l5 = null;
    target.footer = null;
    target.sdvBanner = null;
    target.rvOptions = null;
    target.skip2 = null;

    // Listeners are removed last, through the kept view references, because the target's fields
    // are already null.
    view7f0a03bc.setOnClickListener(null);
    view7f0a03bc = null;
    view7f0a02a6.setOnClickListener(null);
    view7f0a02a6 = null;
  }
}
