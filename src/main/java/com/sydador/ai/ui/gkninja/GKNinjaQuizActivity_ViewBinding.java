/*
 * Binds the game quiz screen's views to fields of GKNinjaQuizActivity, and three of them (next,
 * report issue and close test) send their clicks to the activity's onViewClicked(View). The
 * constructor does all lookups and wiring at once and fails on the first id missing from the
 * layout. unbind may be called once; it clears the fields and detaches the three listeners.
 */
package com.sydador.ai.ui.gkninja;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GKNinjaQuizActivity_ViewBinding implements Unbinder {
  private GKNinjaQuizActivity target;

  /**
   * Kept so that unbind can still detach the listeners after the activity's own fields are nulled.
   */
  private View viewBtnNext;
  private View viewTvreportIssue;
  private View viewTvCloseTest;

  /**
   * The decor view is the search root, so the activity's content must already be set.
   */
  public GKNinjaQuizActivity_ViewBinding(GKNinjaQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GKNinjaQuizActivity_ViewBinding(final GKNinjaQuizActivity target, View source) {
    this.target = target;

    View view;
    target.quizLayout = Utils.findRequiredViewAsType(source, R.id.quizLayout, "field 'quizLayout'", ScrollView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // findRequiredView followed by castView splits the lookup so the same view can be stored in
    // the field and also given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    // Debounced: clicks that arrive before the main thread's next pass are dropped, so one tap on
    // next does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'bottomlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvreport_issue, "field 'tvreportIssue' and method 'onViewClicked'");
    target.tvreportIssue = Utils.castView(view, R.id.tvreport_issue, "field 'tvreportIssue'", TextView.class);
    viewTvreportIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
    target.currentPoint = Utils.findRequiredViewAsType(source, R.id.currentPoint, "field 'currentPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close_test, "field 'closeTest' and method 'onViewClicked'");
    target.closeTest = Utils.castView(view, R.id.tv_close_test, "field 'closeTest'", TextView.class);
    viewTvCloseTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are bound for display only and take no clicks here.
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.ultimateNinja = Utils.findRequiredViewAsType(source, R.id.ultimateNinja, "field 'ultimateNinja'", TextView.class);
    target.played = Utils.findRequiredViewAsType(source, R.id.played, "field 'played'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GKNinjaQuizActivity target = this.target;
    // Unbinding twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quizLayout = null;
    target.rvOptions = null;
    target.btn_next = null;
    target.tvQuestion = null;
    target.tvQuestionNo = null;
    target.bottomlayout = null;
    target.tvreportIssue = null;
    target.tvDate = null;
    target.timer = null;
    target.currentPoint = null;
    target.closeTest = null;
    target.points = null;
    target.ultimateNinja = null;
    target.played = null;
    target.labelLayout = null;

    // Detaching the listeners drops their hold on the activity, which each one captures in order
    // to call onViewClicked.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvreportIssue.setOnClickListener(null);
    viewTvreportIssue = null;
    viewTvCloseTest.setOnClickListener(null);
    viewTvCloseTest = null;
  }
}
