/*
 * Connects a ChatMainActivity to its layout. It stores the back icon and title text in the
 * activity's fields, and it sends clicks on the back icon, notification icon and purchase view to
 * the activity's single onViewClicked method. The constructor finds every view from one root view,
 * and unbind undoes each step. The three view fields are kept so that unbind can detach those
 * listeners.
 */
package com.sydador.ai.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ChatMainActivity_ViewBinding implements Unbinder {
  private ChatMainActivity target;

  private View view7f0901d4;

  private View view7f090215;

  private View view7f090227;

  public ChatMainActivity_ViewBinding(ChatMainActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMainActivity_ViewBinding(final ChatMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description text is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onViewClicked'");
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.purchaseProduct, "method 'onViewClicked'");
    view7f090227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChatMainActivity target = this.target;
    // A second unbind call fails here instead of reaching the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;

    // Clearing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
