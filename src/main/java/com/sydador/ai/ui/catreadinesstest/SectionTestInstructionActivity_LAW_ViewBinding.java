/*
 * Binds the instruction activity's layout views into its fields, wires two click handlers, and
 * undoes both on unbind. The constructor looks up each id under one root view, casts the result
 * and stores it on the target. The back icon and the Start button also get debouncing listeners.
 * Each of those two views is also kept in this object, so unbind can still detach its listener
 * after the target's fields are cleared. unbind must follow a completed constructor and may run
 * only once.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the instruction screen's views; back goes to onViewClicked(View) and Start to
 * onViewClicked().
 */
public class SectionTestInstructionActivity_LAW_ViewBinding implements Unbinder {
  private SectionTestInstructionActivity_LAW target;

  private View ivBackView;

  private View startTestView;

  @UiThread
  public SectionTestInstructionActivity_LAW_ViewBinding(SectionTestInstructionActivity_LAW target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SectionTestInstructionActivity_LAW_ViewBinding(final SectionTestInstructionActivity_LAW target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is not
    // under source; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields get no listener; a missing or mistyped view stops the constructor at that
    // point, with the earlier fields already assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.candidateIcon = Utils.findRequiredViewAsType(source, R.id.candidateIcon, "field 'candidateIcon'", SimpleDraweeView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.chkbox = Utils.findRequiredViewAsType(source, R.id.chkbox, "field 'chkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.startTest, "field 'startTest' and method 'onViewClicked'");
    target.startTest = Utils.castView(view, R.id.startTest, "field 'startTest'", Button.class);
    startTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.footerLayout, "field 'footerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionTestInstructionActivity_LAW target = this.target;
    // target is nulled before anything else, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.t1 = null;
    target.t3 = null;
    target.candidateIcon = null;
    target.webView = null;
    target.chkbox = null;
    target.startTest = null;
    target.footerLayout = null;

    // Removing the listeners releases the anonymous classes that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    startTestView.setOnClickListener(null);
    startTestView = null;
  }
}
