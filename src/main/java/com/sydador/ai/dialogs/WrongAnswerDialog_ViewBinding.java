/*
 * Binds a WrongAnswerDialog's text views and its two buttons by looking each one up in a view
 * tree, and releases them again on unbind. The constructor finds every required view, failing at
 * once if one is missing or of the wrong type, and stores it on the dialog. It also attaches click
 * listeners to the restart and close buttons that both lead into the dialog's onViewClicked.
 * unbind may run only once; it nulls the dialog's fields and detaches both listeners.
 */
package com.sydador.ai.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WrongAnswerDialog_ViewBinding implements Unbinder {
  private WrongAnswerDialog target;

  private View btnRestartView;

  private View btnCloseView;

  public WrongAnswerDialog_ViewBinding(WrongAnswerDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WrongAnswerDialog_ViewBinding(final WrongAnswerDialog target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvOptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_option_number, "field 'tvOptionNumber'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvLabelGameOver = Utils.findRequiredViewAsType(source, R.id.tv_label_game_over, "field 'tvLabelGameOver'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
      target.pointsScored = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsScored'", TextView.class);
      target.streakText = Utils.findRequiredViewAsType(source, R.id.streakText, "field 'streakText'", TextView.class);
      target.tvLabelCorrectOption = Utils.findRequiredViewAsType(source, R.id.tv_label_correct_option, "field 'tvLabelCorrectOption'", TextView.class);
    // The description string only appears in the exception thrown when the id is missing from the
    // tree.
    view = Utils.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'onViewClicked'");
    target.btnRestart = Utils.castView(view, R.id.btn_restart, "field 'btnRestart'", Button.class);
    // Keeps the raw view so unbind can still detach its listener after the dialog's own field has
    // been nulled.
    btnRestartView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // cannot restart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both buttons share this handler; the dialog tells them apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WrongAnswerDialog target = this.target;
    // A second unbind throws instead of silently running again, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvOptionNumber = null;
    target.tvAnswer = null;
    target.tvLabelGameOver = null;
    target.subTitle = null;
    target.pointsScored = null;
    target.streakText = null;
    target.tvLabelCorrectOption = null;
    target.btnRestart = null;
    target.btnClose = null;

    // Removing the listeners drops their captured reference to the dialog, so a button that
    // outlives the dialog does not keep it in memory.
    btnRestartView.setOnClickListener(null);
    btnRestartView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
