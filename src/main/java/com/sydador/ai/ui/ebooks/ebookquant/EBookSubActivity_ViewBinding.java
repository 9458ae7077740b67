/*
 * Connects EBookSubActivity's annotated fields to views found by id under a root view, and sends
 * back-icon clicks to onViewClicked. With the one-argument constructor, the root is the window's
 * decor view. unbind clears all six fields and the click listener, and it may run only once.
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

public class EBookSubActivity_ViewBinding implements Unbinder {
  private EBookSubActivity target;

  /**
   * Held so that unbind can detach the back icon's click listener.
   */
  private View view2131362317;

  public EBookSubActivity_ViewBinding(EBookSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EBookSubActivity_ViewBinding(final EBookSubActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back id makes this call throw, and the text names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The layout must contain both of these ids; a missing id, or a view of another class, makes
    // the lookup throw.
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EBookSubActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.rvRules = null;
    target.addDynamicView = null;

    // Removing the listener stops later clicks from reaching the released activity.
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
  }
}
