/*
 * Connects an EnglishUsageQuizActivity to its question strip, question text, options list, answer
 * and header texts and buttons. The constructor stores each required view in an activity field.
 * Next, submit, close-test, top-scorer and two report-issue views send clicks through debouncing
 * listeners to the single onViewClicked. unbind clears the twelve fields and the six listeners,
 * and throws on a second call.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of EnglishUsageQuizActivity, in the form ButterKnife generates.
 */
public class EnglishUsageQuizActivity_ViewBinding implements Unbinder {
  private EnglishUsageQuizActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can detach its listener; only btnNext and
   * btnSubmit are also activity fields.
   */
  private View viewBtnNext;

  private View viewBtnSubmit;

  private View viewTvReportIssue;

  private View viewTvCloseTest;

  private View viewTopScorer;

  private View viewTvreportIssue;

  @UiThread
  public EnglishUsageQuizActivity_ViewBinding(EnglishUsageQuizActivity target) {
    // Lookups fall back to the window's decor view, so the activity's content view must be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishUsageQuizActivity_ViewBinding(final EnglishUsageQuizActivity target, View source) {
    this.target = target;

    View view;
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // Next is needed as a Button field and as a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveAnswer, "field 'subjectiveAnswer'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    // The layout must contain both tv_report_issue and tvreport_issue; each is looked up as
    // required and both clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_report_issue, "method 'onViewClicked'");
    viewTvReportIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_test, "method 'onViewClicked'");
    viewTvCloseTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close-test and top-scorer are click-only bindings; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.topScorer, "method 'onViewClicked'");
    viewTopScorer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second report-issue view, stored in viewTvreportIssue, which differs from viewTvReportIssue
    // only by case.
    view = Utils.findRequiredView(source, R.id.tvreport_issue, "method 'onViewClicked'");
    viewTvreportIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishUsageQuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated unbind throws at the check above.
    this.target = null;

    target.questionCount = null;
    target.tvQuestionNo = null;
    target.tvQuestion = null;
    target.rvOptions = null;
    target.btnNext = null;
    target.btnSubmit = null;
    target.subjectiveAnswer = null;
    target.parentLayout = null;
    target.instruction = null;
    target.noResult = null;
    target.moduleName = null;
    target.timeLeft = null;

    // Both report-issue views are detached, each through its own saved reference.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvReportIssue.setOnClickListener(null);
    viewTvReportIssue = null;
    viewTvCloseTest.setOnClickListener(null);
    viewTvCloseTest = null;
    viewTopScorer.setOnClickListener(null);
    viewTopScorer = null;
    viewTvreportIssue.setOnClickListener(null);
    viewTvreportIssue = null;
  }
}
