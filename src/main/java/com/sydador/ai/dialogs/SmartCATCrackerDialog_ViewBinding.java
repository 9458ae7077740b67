/*
 * Binds SmartCATCrackerDialog's five annotated views from its window content and connects close,
 * unlock and enroll to onViewClicked through debouncing listeners. It keeps those three views so
 * unbind can detach their listeners later. The constructor that takes only the dialog searches
 * from its decor view, so the layout must already be set. A missing id or a wrong view type throws
 * while binding.
 */
package com.sydador.ai.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SmartCATCrackerDialog_ViewBinding implements Unbinder {
  private SmartCATCrackerDialog target;

  private View view7f0a00d3;

  private View view7f0a04c0;

  private View view7f0a0134;

  public SmartCATCrackerDialog_ViewBinding(SmartCATCrackerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartCATCrackerDialog_ViewBinding(final SmartCATCrackerDialog target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first, so one reference serves both the field cast and the copy kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0a00d3 = view;
    // Repeat taps that arrive before the listener's re-enable step has run on the main thread are
    // dropped, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.data1 = Utils.findRequiredViewAsType(source, R.id.data1, "field 'data1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unlock, "field 'unlock' and method 'onViewClicked'");
    target.unlock = Utils.castView(view, R.id.unlock, "field 'unlock'", Button.class);
    view7f0a04c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_label_submit_test = Utils.findRequiredViewAsType(source, R.id.tv_label_submit_test, "field 'tv_label_submit_test'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enroll, "field 'enroll' and method 'onViewClicked'");
    target.enroll = Utils.castView(view, R.id.enroll, "field 'enroll'", Button.class);
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartCATCrackerDialog target = this.target;
    // target marks the binding as live, and clearing it first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.data1 = null;
    target.unlock = null;
    target.tv_label_submit_test = null;
    target.enroll = null;

    // Detaching the listeners drops each view's hold on the dialog, which ran through the
    // anonymous listener class.
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a04c0.setOnClickListener(null);
    view7f0a04c0 = null;
    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}
