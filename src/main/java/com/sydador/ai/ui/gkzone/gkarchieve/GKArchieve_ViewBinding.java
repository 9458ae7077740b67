/*
 * Attaches a GKArchieve activity to its views. The one-argument constructor searches the window's
 * decor view. The two-argument one looks up each field by id and fails if a required view is
 * missing. The back arrow's click goes through a debouncing listener to onViewClicked. unbind
 * nulls every bound field and removes that listener, and throws IllegalStateException on a second
 * call.
 */
package com.sydador.ai.ui.gkzone.gkarchieve;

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

public class GKArchieve_ViewBinding implements Unbinder {
  private GKArchieve target;

  /**
   * Held so that unbind can clear the listener set on the back arrow.
   */
  private View ivBackView;

  public GKArchieve_ViewBinding(GKArchieve target) {
    // The decor view spans the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public GKArchieve_ViewBinding(final GKArchieve target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GKArchieve target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.rvRules = null;
    target.addDynamicView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
