/*
 * Connects MODVideosActivity's annotated fields and its click handler to views in the layout. The
 * constructor looks each view up under the source view, casts it to the field's type and assigns
 * it, and the four clickable views also get a listener that forwards to onViewClicked. Those four
 * views are kept in private fields so that unbind can later detach their listeners after nulling
 * every bound field on the activity. Each instance can be unbound only once.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MODVideosActivity_ViewBinding implements Unbinder {
  private MODVideosActivity target;

  private View view7f0800c4;

  private View view7f080140;

  private View view7f0800fe;

  private View view7f080088;

  public MODVideosActivity_ViewBinding(MODVideosActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MODVideosActivity_ViewBinding(final MODVideosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0800c4 = view;
    // The debouncing listener filters rapid repeat clicks and then forwards to the one handler,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in a single call and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cantAccess, "field 'cantAccess' and method 'onViewClicked'");
    target.cantAccess = Utils.castView(view, R.id.cantAccess, "field 'cantAccess'", TextView.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mbaOnDemand = Utils.findRequiredViewAsType(source, R.id.mbaOnDemand, "field 'mbaOnDemand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accessMbaOnDemand, "field 'accessMbaOnDemand' and method 'onViewClicked'");
    target.accessMbaOnDemand = Utils.castView(view, R.id.accessMbaOnDemand, "field 'accessMbaOnDemand'", Button.class);
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    MODVideosActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as used before the fields are nulled.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.progressBar = null;
    target.roundedImageView = null;
    target.download = null;
    target.cantAccess = null;
    target.mbaOnDemand = null;
    target.accessMbaOnDemand = null;
    target.recyclerView = null;
    target.footer = null;

    // Removing the listeners drops their captured reference to the activity, and the view fields
    // are then cleared.
    view7f0800c4.setOnClickListener(null);
    view7f0800c4 = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
