/*
 * Binds ExamInformationActivity's annotated fields to views found under the given root. The three
 * toolbar icons are wired to onViewClicked through debouncing click listeners. Each required view
 * must exist and have the declared type, or the lookup fails. The clickable views are kept in
 * fields so unbind can clear their listeners. unbind nulls the target's fields and may run only
 * once; a second call throws IllegalStateException.
 */
package com.sydador.ai.ui.examinformation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ExamInformationActivity_ViewBinding implements Unbinder {
  private ExamInformationActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View view7f0a020d;

  private View view7f0a0210;

  private View view7f0a0217;

  @UiThread
  public ExamInformationActivity_ViewBinding(ExamInformationActivity target) {
    // This form searches from the window's decor view, so the activity's content must already be
    // in place for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamInformationActivity_ViewBinding(final ExamInformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f0a0210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view7f0a0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvOptions'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInformationActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.header = null;
    target.rvOptions = null;
    target.webView = null;
    target.rlToolbar = null;

    // Listeners are removed so the views stop referring to the activity.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0210.setOnClickListener(null);
    view7f0a0210 = null;
    view7f0a0217.setOnClickListener(null);
    view7f0a0217 = null;
  }
}
