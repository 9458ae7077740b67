/*
 * Connects a TopicTestQuizActivity to its question strip, question pager, header texts and the
 * hide/show control. The constructor stores each required view in an activity field. Submit,
 * hide/show, close-test and report-issue clicks go through debouncing listeners to the single
 * onViewClicked, which tells them apart by id. unbind clears the eleven fields and the four
 * listeners, and throws if called again.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binds the views and clicks of TopicTestQuizActivity, in the form ButterKnife generates.
 */
public class TopicTestQuizActivity_ViewBinding implements Unbinder {
  private TopicTestQuizActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener after the activity
   * fields are cleared.
   */
  private View viewBtnSubmit;

  private View viewHideShow;

  private View viewTvCloseTest;

  private View viewTvreportIssue;

  @UiThread
  public TopicTestQuizActivity_ViewBinding(TopicTestQuizActivity target) {
    // Lookups fall back to the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicTestQuizActivity_ViewBinding(final TopicTestQuizActivity target, View source) {
    this.target = target;

    View view;
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Submit is both a field and a click source, so it is found once and cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    // hideShow is also stored as an ImageView, while hideShowLayout is bound separately without a
    // click.
    view = Utils.findRequiredView(source, R.id.hideShow, "field 'hideShow' and method 'onViewClicked'");
    target.hideShow = Utils.castView(view, R.id.hideShow, "field 'hideShow'", ImageView.class);
    viewHideShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hideShowLayout = Utils.findRequiredViewAsType(source, R.id.hideShowLayout, "field 'hideShowLayout'", LinearLayout.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.moduleName = Utils.findRequiredViewAsType(source, R.id.moduleName, "field 'moduleName'", TextView.class);
    // The introIcon id is stored in the field swipeIcon.
    target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.introIcon, "field 'swipeIcon'", ImageView.class);
    // Close-test and report-issue are click-only; a missing id still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.tv_close_test, "method 'onViewClicked'");
    viewTvCloseTest = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicTestQuizActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.questionCount = null;
    target.pager = null;
    target.btnSubmit = null;
    target.tvQuestionNo = null;
    target.timeLeft = null;
    target.hideShow = null;
    target.hideShowLayout = null;
    target.noResult = null;
    target.parentLayout = null;
    target.moduleName = null;
    target.swipeIcon = null;

    // Removing the listeners drops their references to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewHideShow.setOnClickListener(null);
    viewHideShow = null;
    viewTvCloseTest.setOnClickListener(null);
    viewTvCloseTest = null;
    viewTvreportIssue.setOnClickListener(null);
    viewTvreportIssue = null;
  }
}
