/*
 * Binds the views of SectionSectionQuizActivity_OLD from a root view into the activity's fields
 * and sends clicks on ten of them to the activity's single onViewClicked method. Every lookup is
 * required, so the layout must contain each id with the expected view class, or construction
 * throws. unbind reverses the work: it clears the activity's fields, removes the listeners and
 * leaves this object unusable for a second unbind.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

@SuppressWarnings("ALL")
public class SectionSectionQuizActivity_OLD_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. It becomes null afterwards, which is how a repeated
   * unbind is detected.
   */
  private SectionSectionQuizActivity_OLD target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View abortTestClick,
          reportIssueClick,
          submitSectionClick,
          markForReviewClick,
          saveAndNextClick,
          subjectiveAnswerClick,
          legendClick,
          questionPaperClick,
          instructionsLegendClick,
          hideShowClick;

  public SectionSectionQuizActivity_OLD_ViewBinding(SectionSectionQuizActivity_OLD target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SectionSectionQuizActivity_OLD_ViewBinding(final SectionSectionQuizActivity_OLD target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException when the id is missing or the view is not
    // of the given class. The quoted description names the field in that message.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
    // A clickable view is found untyped first and then cast for the field. This lets the same View
    // object receive the listener and be remembered for unbind.
    View view = Utils.findRequiredView(source, R.id.abort_test, "field 'abortTest' and method 'onViewClicked'");
    target.abortTest = Utils.castView(view, R.id.abort_test, "field 'abortTest'", TextView.class);
    abortTestClick = view;
    // All ten listeners call the same onViewClicked, so the activity has to tell the clicks apart
    // by the id of the view it receives. DebouncingOnClickListener shares one enabled flag across
    // all its instances, so a click right after another on any bound view is ignored until the
    // main thread runs the re-enable that the first click posted.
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
    // questionCount is bound as a RecyclerView, so the view with this id in the layout must be a
    // RecyclerView or the lookup throws.
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.currentQuestionNumber, "field 'currentQuestionNumber'", TextView.class);
    target.attempt = Utils.findRequiredViewAsType(source, R.id.attempt, "field 'attempt'", TextView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    // The question has three bindings: tvQuestion as a TextView, this WebView and the HtmlTextView
    // below. The layout must therefore contain all three ids.
    target.tv_question_web_view = Utils.findRequiredViewAsType(source, R.id.tv_question_web_view, "field 'tv_question_web_view'", WebView.class);
    target.tvQuestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question_2, "field 'tvQuestion2'", HtmlTextView.class);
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
    // subjectiveAnswer is the one clickable view bound here that
    // SectionSectionQuizActivity_ViewBinding does not have, which is why this class has ten click
    // fields instead of nine.
    view = Utils.findRequiredView(source, R.id.subjectiveAnswer, "field 'subjectiveAnswer' and method 'onViewClicked'");
    target.subjectiveAnswer = Utils.castView(view, R.id.subjectiveAnswer, "field 'subjectiveAnswer'", TextView.class);
    subjectiveAnswerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // hideShowLayout gets no listener; in this pair, clicks are only wired to the hideShow image.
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
    SectionSectionQuizActivity_OLD target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any later call even if the
    // rest of this method throws part way through.
    this.target = null;

    // Each bound field is nulled so the activity no longer holds references to views from the
    // layout it was bound to.
    target.tvQuestion = null;
    target.rvOptions = null;
    target.tvTestTitle = null;
    target.abortTest = null;
    target.tvreportIssue = null;
    target.rlToolbar = null;
    target.questionCount = null;
    target.currentQuestionNumber = null;
    target.attempt = null;
    target.timeLeft = null;
    target.instruction = null;
    target.tv_question_web_view = null;
    target.tvQuestion2 = null;
    target.submitSection = null;
    target.markForReview = null;
    target.saveAndNext = null;
    target.noResult = null;
    target.parentLayout = null;
    target.subjectiveAnswer = null;
    target.legend = null;
    target.questionPaper = null;
    target.instructionsLegend = null;
    target.hideShowLayout = null;
    target.hideShow = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable, and the click fields are then nulled as well.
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
    subjectiveAnswerClick.setOnClickListener(null);
    subjectiveAnswerClick = null;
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
