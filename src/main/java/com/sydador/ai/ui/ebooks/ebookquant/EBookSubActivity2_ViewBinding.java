/*
 * Connects EBookSubActivity2's annotated fields to views found by id under a root view, and sends
 * back-icon clicks to its onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. unbind nulls each bound field, removes the click listener and clears
 * target, so it works only once; a second call throws IllegalStateException.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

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

public class EBookSubActivity2_ViewBinding implements Unbinder {
  private EBookSubActivity2 target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131362317;

  public EBookSubActivity2_ViewBinding(EBookSubActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBookSubActivity2_ViewBinding(final EBookSubActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362317 = view;
    // The debouncing listener filters rapid repeat clicks before it forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup also fails when the id is missing or the view is not of the given
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EBookSubActivity2 target = this.target;
    // target serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.header = null;
    target.rvOptions = null;

    view2131362317.setOnClickListener(null);
    view2131362317 = null;
  }
}
