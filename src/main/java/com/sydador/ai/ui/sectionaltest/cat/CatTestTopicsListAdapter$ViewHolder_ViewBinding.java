/*
 * Connects a CatTestTopicsListAdapter row's views to its ViewHolder fields. The constructor finds
 * each required view by id and casts it. It also installs click listeners on the take-test button
 * and the reset link that forward to the holder's onViewClicked. The listening views are kept in
 * their own fields so that unbind can detach the listeners after it has nulled the holder's
 * fields.
 */
package com.sydador.ai.ui.sectionaltest.cat;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the row's name, take-test button, reset link and button row, and sends clicks on the
 * take-test button and the reset link to onViewClicked.
 */
public class CatTestTopicsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatTestTopicsListAdapter.ViewHolder target;

  private View viewTakeTest;

  private View viewResetTest;

  @UiThread
  public CatTestTopicsListAdapter$ViewHolder_ViewBinding(final CatTestTopicsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    // The view is looked up once and then cast, so that the same instance both fills the field and
    // gets the listener; the message names both uses for the error it may throw.
    view = Utils.findRequiredView(source, R.id.takeTest, "field 'takeTest' and method 'onViewClicked'");
    target.takeTest = Utils.castView(view, R.id.takeTest, "field 'takeTest'", Button.class);
    viewTakeTest = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetTest, "field 'resetTest' and method 'onViewClicked'");
    target.resetTest = Utils.castView(view, R.id.resetTest, "field 'resetTest'", TextView.class);
    viewResetTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnslayout, "field 'btnsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatTestTopicsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testName = null;
    target.takeTest = null;
    target.resetTest = null;
    target.btnsLayout = null;

    // The listeners are removed as well as the references, because they capture the holder and
    // would otherwise keep it reachable from views that live on.
    viewTakeTest.setOnClickListener(null);
    viewTakeTest = null;
    viewResetTest.setOnClickListener(null);
    viewResetTest = null;
  }
}
