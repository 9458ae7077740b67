/*
 * Connects a CompemndiumDetailActivity to its layout. It fills the activity's eight view fields
 * from one root view and sends clicks on the back, dashboard and notification icons to the
 * activity's onViewClicked. Lookups run in a fixed sequence, and any missing id stops construction
 * with an exception. unbind nulls every field and detaches the three listeners, which is why those
 * clickable views are also kept in fields of their own.
 */
package com.sydador.ai.ui.compendium;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CompemndiumDetailActivity_ViewBinding implements Unbinder {
  private CompemndiumDetailActivity target;

  private View view7f0901d4;

  private View view7f090220;

  private View view7f090215;

  public CompemndiumDetailActivity_ViewBinding(CompemndiumDetailActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompemndiumDetailActivity_ViewBinding(final CompemndiumDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both the ivDashboard field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_dashboard, "field 'ivDashboard' and method 'onViewClicked'");
    target.ivDashboard = Utils.castView(view, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These four views are bound to fields only; no click handling is attached to them.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvOptions'", RecyclerView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CompemndiumDetailActivity target = this.target;
    // Calling unbind twice throws here instead of failing on the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views once bindings are
    // cleared.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.header = null;
    target.rvOptions = null;
    target.rlToolbar = null;
    target.webView = null;

    // Removing the listeners breaks the references from the views back to the activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
