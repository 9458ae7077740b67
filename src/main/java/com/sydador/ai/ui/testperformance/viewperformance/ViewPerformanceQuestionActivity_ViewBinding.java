/*
 * Binds the activity's views by id and its back button click, and clears them again on unbind. The
 * constructor looks up each required view under source and stores it in the activity's fields. A
 * lookup fails with the quoted description if the view is absent or of the wrong type. unbind may
 * run once; it nulls those fields and removes the click listener.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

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
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class ViewPerformanceQuestionActivity_ViewBinding implements Unbinder {
  private ViewPerformanceQuestionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  public ViewPerformanceQuestionActivity_ViewBinding(ViewPerformanceQuestionActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPerformanceQuestionActivity_ViewBinding(final ViewPerformanceQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'list'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    target.scrollTo = Utils.findRequiredViewAsType(source, R.id.scrollTo, "field 'scrollTo'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    ViewPerformanceQuestionActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.moduleName = null;
    target.list = null;
    target.headerLayout = null;
    target.scrollTo = null;
    target.mScrollView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
