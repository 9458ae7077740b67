/*
 * Connects an EnglishUsageQuizActivityNew to its question pager, question-number strip, header
 * texts and buttons. The constructor stores each required view in an activity field. Submit, next,
 * report-issue, close-test and top-scorer clicks all go through debouncing listeners to the single
 * onViewClicked, which tells them apart. unbind nulls every field and detaches every listener, and
 * throws if the binding was already cleared.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Binds the views and clicks of EnglishUsageQuizActivityNew, in the form ButterKnife generates.
 */
public class EnglishUsageQuizActivityNew_ViewBinding implements Unbinder {
  private EnglishUsageQuizActivityNew target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener; only btnSubmit is
   * also stored in an activity field.
   */
  private View viewBtnSubmit;

  private View viewBtnNext;

  private View viewTvreportIssue;

  private View viewTvCloseTest;

  private View viewTopScorer;

  @UiThread
  public EnglishUsageQuizActivityNew_ViewBinding(EnglishUsageQuizActivityNew target) {
    // Without an explicit root, lookups run over the whole window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishUsageQuizActivityNew_ViewBinding(final EnglishUsageQuizActivityNew target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    // Submit is both a field and a click source, so it is found once and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    // The introIcon id is stored in the field swipeIcon.
    target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.introIcon, "field 'swipeIcon'", ImageView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    // Next, report-issue, close-test and top-scorer are bound for clicks only; each id must still
    // exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvreport_issue, "method 'onViewClicked'");
    viewTvreportIssue = view;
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
    view = Utils.findRequiredView(source, R.id.topScorer, "method 'onViewClicked'");
    viewTopScorer = view;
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
    EnglishUsageQuizActivityNew target = this.target;
    // The target is nulled before clearing, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.questionCount = null;
    target.tvQuestionNo = null;
    target.moduleName = null;
    target.btnSubmit = null;
    target.timeLeft = null;
    target.swipeIcon = null;
    target.parentLayout = null;
    target.noResult = null;

    // Listeners are removed after the fields are cleared; the view* references above are still
    // needed for that step.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvreportIssue.setOnClickListener(null);
    viewTvreportIssue = null;
    viewTvCloseTest.setOnClickListener(null);
    viewTvCloseTest = null;
    viewTopScorer.setOnClickListener(null);
    viewTopScorer = null;
  }
}
