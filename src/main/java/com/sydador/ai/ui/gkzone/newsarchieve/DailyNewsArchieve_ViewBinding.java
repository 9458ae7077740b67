/*
 * Binds DailyNewsArchieve's toolbar, options row and list fields to its layout and sends back-icon
 * clicks to its onViewClicked method. Every lookup is required, so a layout lacking one of these
 * ids fails the binding with IllegalStateException. unbind works once and undoes both the fields
 * and the listener.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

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

public class DailyNewsArchieve_ViewBinding implements Unbinder {
  private DailyNewsArchieve target;

  private View viewIvBack;

  /**
   * Relies on the decor view holding the activity's content, so it must run after the content view
   * is set.
   */
  public DailyNewsArchieve_ViewBinding(DailyNewsArchieve target) {
    this(target, target.getWindow().getDecorView());
  }

  public DailyNewsArchieve_ViewBinding(final DailyNewsArchieve target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener captures target, forwarding only taps that are not quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // llOptions and rlToolbar have to be a LinearLayout and a RelativeLayout respectively, or the
    // typed lookup throws.
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DailyNewsArchieve target = this.target;
    // Target is null only after an earlier unbind, which makes this call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.rvRules = null;

    // Removing the listener before dropping the view keeps the activity from staying reachable
    // through its back icon.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
