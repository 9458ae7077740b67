/*
 * Binds the views of SectionSectionQuizActivity from a root view into the activity's fields and
 * sends clicks on nine of them to the activity's single onViewClicked method. The content
 * container bound here is a ViewPager, and none of the question TextView, WebView or HtmlTextView
 * fields of the _OLD binding appear. Every lookup is required, so a missing or mistyped view makes
 * construction throw. unbind reverses the work, and it can run only once.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

@SuppressWarnings("ALL")
public class SectionSectionQuizActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect whether it has already run.
   */
  private SectionSectionQuizActivity target;

  /**
   * Nine views, one for each bound listener, are kept so unbind can detach their listeners.
   */
  private View abortTestClick,
          reportIssueClick,
          submitSectionClick,
          markForReviewClick,
          saveAndNextClick,
          legendClick,
          questionPaperClick,
          instructionsLegendClick,
          hideShowClick;

  public SectionSectionQuizActivity_ViewBinding(SectionSectionQuizActivity target) {
    // The decor view is used as the root, so the activity's layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SectionSectionQuizActivity_ViewBinding(final SectionSectionQuizActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has the wrong class.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The field swipeIcon is filled from the view with id introIcon, so renaming either one means
    // updating this line.
    target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.introIcon, "field 'swipeIcon'", ImageView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    // The untyped View is kept for the listener and for unbind, and the cast copy goes into the
    // activity's field.
    View view = Utils.findRequiredView(source, R.id.abort_test, "field 'abortTest' and method 'onViewClicked'");
    target.abortTest = Utils.castView(view, R.id.abort_test, "field 'abortTest'", TextView.class);
    abortTestClick = view;
    // Every listener here forwards to the same onViewClicked, which must branch on the clicked
    // view's id. The debouncing gate is shared across all these listeners, so a rapid second tap
    // on any of them is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvreport_issue, "field 'tvreportIssue' and method 'onViewClicked'");
    target.tvreportIssue = Utils.castView(view, R.id.tvreport_issue, "field 'tvreportIssue'", TextView.class);
    reportIssueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", LinearLayout.class);
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.currentQuestionNumber, "field 'currentQuestionNumber'", TextView.class);
    // Unlike the _OLD binding, no attempt or instruction fields are bound, so the layout does not
    // need those ids.
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitSection, "field 'submitSection' and method 'onViewClicked'");
    target.submitSection = Utils.castView(view, R.id.submitSection, "field 'submitSection'", Button.class);
    submitSectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.markForReview, "field 'markForReview' and method 'onViewClicked'");
    target.markForReview = Utils.castView(view, R.id.markForReview, "field 'markForReview'", Button.class);
    markForReviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveAndNext, "field 'saveAndNext' and method 'onViewClicked'");
    target.saveAndNext = Utils.castView(view, R.id.saveAndNext, "field 'saveAndNext'", Button.class);
    saveAndNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.legend, "field 'legend' and method 'onViewClicked'");
    target.legend = Utils.castView(view, R.id.legend, "field 'legend'", TextView.class);
    legendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionPaper, "field 'questionPaper' and method 'onViewClicked'");
    target.questionPaper = Utils.castView(view, R.id.questionPaper, "field 'questionPaper'", TextView.class);
    questionPaperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.instructionsLegend, "field 'instructionsLegend' and method 'onViewClicked'");
    target.instructionsLegend = Utils.castView(view, R.id.instructionsLegend, "field 'instructionsLegend'", TextView.class);
    instructionsLegendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hideShowLayout is bound without a listener; only hideShow below reacts to clicks.
    target.hideShowLayout = Utils.findRequiredViewAsType(source, R.id.hideShowLayout, "field 'hideShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hideShow, "field 'hideShow' and method 'onViewClicked'");
    target.hideShow = Utils.castView(view, R.id.hideShow, "field 'hideShow'", ImageView.class);
    hideShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SectionSectionQuizActivity target = this.target;
    // Calling unbind twice ends here with an exception, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a later call is rejected even if a step below
    // throws.
    this.target = null;

    // Each field is nulled so the activity keeps no references to views from its old layout.
    target.pager = null;
    target.swipeIcon = null;
    target.tvTestTitle = null;
    target.abortTest = null;
    target.tvreportIssue = null;
    target.rlToolbar = null;
    target.questionCount = null;
    target.currentQuestionNumber = null;
    target.timeLeft = null;
    target.submitSection = null;
    target.markForReview = null;
    target.saveAndNext = null;
    target.noResult = null;
    target.parentLayout = null;
    target.legend = null;
    target.questionPaper = null;
    target.instructionsLegend = null;
    target.hideShowLayout = null;
    target.hideShow = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable, and each stored view is then dropped.
    abortTestClick.setOnClickListener(null);
    abortTestClick = null;
    reportIssueClick.setOnClickListener(null);
    reportIssueClick = null;
    submitSectionClick.setOnClickListener(null);
    submitSectionClick = null;
    markForReviewClick.setOnClickListener(null);
    markForReviewClick = null;
    saveAndNextClick.setOnClickListener(null);
    saveAndNextClick = null;
    legendClick.setOnClickListener(null);
    legendClick = null;
    questionPaperClick.setOnClickListener(null);
    questionPaperClick = null;
    instructionsLegendClick.setOnClickListener(null);
    instructionsLegendClick = null;
    hideShowClick.setOnClickListener(null);
    hideShowClick = null;
  }
}
