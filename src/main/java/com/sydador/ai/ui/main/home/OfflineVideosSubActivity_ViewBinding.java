/*
 * Uses ButterKnife to wire OfflineVideosSubActivity's view fields and back-button click. The
 * constructor finds each id in the source view, checks its type and stores it in the activity
 * field. unbind clears the same fields and the click listener, and it may run only once per
 * binding.
 */
package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class OfflineVideosSubActivity_ViewBinding implements Unbinder {
  private OfflineVideosSubActivity target;

  private View ivBackView;

  public OfflineVideosSubActivity_ViewBinding(OfflineVideosSubActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OfflineVideosSubActivity_ViewBinding(final OfflineVideosSubActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if iv_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.parentlayout = Utils.findRequiredViewAsType(source, R.id.parentlayout, "field 'parentlayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.parentLayout2, "field 'mainlayout'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineVideosSubActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.parentlayout = null;
    target.noResult = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.mainlayout = null;
    target.rlToolbar = null;
    target.rvOptions = null;

    // Detaching the listener stops later taps from calling into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
