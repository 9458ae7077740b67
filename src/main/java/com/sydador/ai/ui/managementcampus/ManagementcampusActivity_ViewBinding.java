/*
 * Connects a ManagementcampusActivity to its layout. The constructor finds each bound view by id
 * under the given root, checks its type and stores it on the activity. For the back icon and the
 * purchase text it also registers a debouncing click listener that forwards to onViewClicked.
 * unbind clears every field and both listeners, and it may run only once, because a second call
 * throws IllegalStateException.
 */
package com.sydador.ai.ui.managementcampus;

import android.view.View;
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

public class ManagementcampusActivity_ViewBinding implements Unbinder {
  private ManagementcampusActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View ivBackClick;

  private View purchaseProductClick;

  @UiThread
  public ManagementcampusActivity_ViewBinding(ManagementcampusActivity target) {
    // This form searches from the window's decor view, so the activity's content view must be set
    // before it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementcampusActivity_ViewBinding(final ManagementcampusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another class. A layout that drops or retypes a view therefore fails at bind time.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // The debouncing listener keeps a burst of quick taps from calling onViewClicked several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.purchaseProduct = Utils.castView(view = Utils.findRequiredView(source, R.id.purchaseProduct, "field 'purchaseProduct' and method 'onViewClicked'"), R.id.purchaseProduct, "field 'purchaseProduct'", TextView.class);
    purchaseProductClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.noResultFoundlayout = Utils.findRequiredViewAsType(source, R.id.noResultFoundlayout, "field 'noResultFoundlayout'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementcampusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.purchaseProduct = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.noResultFoundlayout = null;
    target.rlToolbar = null;
    target.header = null;
    target.rvOptions = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    purchaseProductClick.setOnClickListener(null);
    purchaseProductClick = null;
  }
}
