/*
 * Finds the test screen's toolbar, containers, text fields, input field and its three tappable
 * views in a root view and stores each in the activity's field. Taps on the back, submit and close
 * views all go to the activity's single handler, and unbind nulls every field and removes those
 * listeners. The one-argument constructor searches the window's decor view, so the content view
 * must be set first. Each lookup is required, so a missing id or a view of another type throws
 * during binding instead of leaving a null field.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds TakeLocoTestActivity's views (written by hand in ButterKnife's generated form) and sends
 * taps on iv_back, submit and close to onViewClicked.
 */
public class TakeLocoTestActivity_ViewBinding implements Unbinder {
  private TakeLocoTestActivity target;

  /**
   * These three fields keep the tappable views for unbind, which nulls the activity's own fields
   * first and so cannot use them to remove the listeners.
   */
  private View viewIvBack;

  private View viewSubmit;

  private View viewClose;

  public TakeLocoTestActivity_ViewBinding(TakeLocoTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakeLocoTestActivity_ViewBinding(final TakeLocoTestActivity target, View source) {
    this.target = target;

    // view is reused for each tappable id: findRequiredView followed by castView lets one lookup
    // both fill the activity's field and receive the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a tap that comes right after one it has just handled, so a
    // quick double tap on submit does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler gets the tapped view, which is its only way to tell back, submit and close
        // apart.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", NestedScrollView.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLayout, "field 'dynamicLayout'", LinearLayout.class);
    target.dynamicLayout2 = Utils.findRequiredViewAsType(source, R.id.dynamicLayout2, "field 'dynamicLayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RelativeLayout.class);
    target.autoBioLayout = Utils.findRequiredViewAsType(source, R.id.autoBioLayout, "field 'autoBioLayout'", LinearLayout.class);
    target.at1 = Utils.findRequiredViewAsType(source, R.id.at1, "field 'at1'", TextView.class);
    target.at2 = Utils.findRequiredViewAsType(source, R.id.at2, "field 'at2'", TextView.class);
    // The layout id is et_Value while the field is etValue; both names must stay as they are for
    // the lookup to work.
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_Value, "field 'etValue'", EditText.class);
    target.at31 = Utils.findRequiredViewAsType(source, R.id.at31, "field 'at31'", TextView.class);
    target.at32 = Utils.findRequiredViewAsType(source, R.id.at32, "field 'at32'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeLocoTestActivity target = this.target;
    // target is nulled next, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.parentLayout = null;
    target.dynamicLayout = null;
    target.dynamicLayout2 = null;
    target.submit = null;
    target.close = null;
    target.r1 = null;
    target.autoBioLayout = null;
    target.at1 = null;
    target.at2 = null;
    target.etValue = null;
    target.at31 = null;
    target.at32 = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
