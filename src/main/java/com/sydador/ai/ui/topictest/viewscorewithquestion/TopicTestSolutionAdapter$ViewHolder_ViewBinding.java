/*
 * Attaches every view of a solution card to a TopicTestSolutionAdapter.ViewHolder by resource id
 * and routes bookmark taps to the holder's onViewClicked. The constructor must run before the
 * holder's fields are read, and unbind() reverses all of it. It clears each field, detaches the
 * bookmark listener and drops the target. Each lookup goes through ButterKnife's Utils, which
 * throws if a required view is absent or of another type, so the layout must contain every listed
 * id.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TopicTestSolutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicTestSolutionAdapter.ViewHolder target;

  /**
   * Holds the bookmark view itself so unbind() can remove the click listener set on it, even after
   * the holder's own field has been nulled.
   */
  private View bookmarkView;

  public TopicTestSolutionAdapter$ViewHolder_ViewBinding(
      final TopicTestSolutionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionWebView = Utils.findRequiredViewAsType(source, R.id.tv_question_web_view, "field 'tvQuestionWebView'", WebView.class);
    target.subQues = Utils.findRequiredViewAsType(source, R.id.subQuesVal, "field 'subQues'", TextView.class);
    target.sublayout = Utils.findRequiredViewAsType(source, R.id.subQueslayout, "field 'sublayout'", LinearLayout.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_option_1, "field 'tvOption1'", TextView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_option_2, "field 'tvOption2'", TextView.class);
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_option_3, "field 'tvOption3'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tvOption4 = Utils.findRequiredViewAsType(source, R.id.tv_option_4, "field 'tvOption4'", TextView.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay4, "field 'lay4'", LinearLayout.class);
    target.tvOption5 = Utils.findRequiredViewAsType(source, R.id.tv_option_5, "field 'tvOption5'", TextView.class);
    target.lay5 = Utils.findRequiredViewAsType(source, R.id.lay5, "field 'lay5'", LinearLayout.class);
    View view;
    // The bookmark view is looked up once and used twice: it is cast into the holder's field and
    // it also gets the click listener.
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'boomark' and method 'onViewClicked'");
    target.boomark = Utils.castView(view, R.id.bookmark, "field 'boomark'", TextView.class);
    bookmarkView = view;
    // DebouncingOnClickListener drops taps that arrive too quickly after one it already handled.
    // It then forwards each accepted tap to the holder's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    target.notAttempted = Utils.findRequiredViewAsType(source, R.id.notAttempted, "field 'notAttempted'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicTestSolutionAdapter.ViewHolder target = this.target;
    // The target is null only after a previous unbind(), so a repeated call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instruction = null;
    target.tvQuestion = null;
    target.tvQuestionWebView = null;
    target.subQues = null;
    target.sublayout = null;
    target.tvOption1 = null;
    target.lay1 = null;
    target.tvOption2 = null;
    target.lay2 = null;
    target.tvOption3 = null;
    target.lay3 = null;
    target.tvOption4 = null;
    target.lay4 = null;
    target.tvOption5 = null;
    target.lay5 = null;
    target.boomark = null;
    target.answerKeySolution = null;
    target.notAttempted = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into a
    // holder whose fields are null.
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
  }
}
