/*
 * Connects a ViewQuestionAdapter.ViewHolder's fields to the views of an inflated item layout, then
 * clears them again. The constructor looks up each view in source by resource id and assigns it to
 * the matching holder field. unbind nulls the same fields and drops the holder reference, so it
 * can run only once per binding.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ViewQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewQuestionAdapter.ViewHolder target;

  public ViewQuestionAdapter$ViewHolder_ViewBinding(ViewQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The WebView with id webView goes to questionText, while the TextView with id questionText
    // goes to questionText2. findRequiredViewAsType fails if a view is missing or of another type.
    target.questionText = Utils.findRequiredViewAsType(source, R.id.webView, "field 'questionText'", WebView.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", TextView.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", TextView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", TextView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", TextView.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.option5, "field 'option5'", TextView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveAnswer, "field 'subjectiveAnswer'", TextView.class);
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    target.questionText2 = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText2'", TextView.class);
    target.bookmarkLayout = Utils.findRequiredViewAsType(source, R.id.bookmarkLayout, "field 'bookmarkLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewQuestionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.option5 = null;
    target.subjectiveAnswer = null;
    target.answerKeySolution = null;
    target.questionText2 = null;
    target.bookmarkLayout = null;
  }
}
