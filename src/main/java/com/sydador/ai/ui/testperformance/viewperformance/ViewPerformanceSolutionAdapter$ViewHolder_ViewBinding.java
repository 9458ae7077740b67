/*
 * Binds the twelve view fields of the adapter's ViewHolder to views found by id inside one
 * inflated row, and clears them again on unbind. The constructor does every lookup at once, and
 * unbind nulls the same twelve fields and works only once per binding.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Keeps the holder it filled so unbind knows which fields to clear; a null target marks the
 * binding as already released.
 */
public class ViewPerformanceSolutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ViewPerformanceSolutionAdapter.ViewHolder target;

  public ViewPerformanceSolutionAdapter$ViewHolder_ViewBinding(
      ViewPerformanceSolutionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The WebView with id webView goes into questionText, while the TextView with id questionText
    // goes into questionText2. Each lookup fails at construction if the id is absent from source
    // or the view is not of the given class, and the quoted field name appears in the message.
    target.questionText = Utils.findRequiredViewAsType(source, R.id.webView, "field 'questionText'", WebView.class);
    target.questionText2 = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText2'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'accuracy'", TextView.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", TextView.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", TextView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", TextView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", TextView.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.option5, "field 'option5'", TextView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveAnswer, "field 'subjectiveAnswer'", TextView.class);
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    target.bookmark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'bookmark'", ImageView.class);
    target.bookmarkLayout = Utils.findRequiredViewAsType(source, R.id.bookmarkLayout, "field 'bookmarkLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewPerformanceSolutionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws rather than nulling the fields again.
    this.target = null;

    target.questionText = null;
    target.questionText2 = null;
    target.accuracy = null;
    target.option1 = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.option5 = null;
    target.subjectiveAnswer = null;
    target.answerKeySolution = null;
    target.bookmark = null;
    target.bookmarkLayout = null;
  }
}
