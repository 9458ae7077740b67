/*
 * Binds one solution row's views to a SectionTestSolutionAdapter.ViewHolder and routes taps on the
 * bookmark icon to the holder's onViewClicked. ButterKnife.bind in the holder's constructor
 * creates this object, so every field is set before the constructor goes on to use them. unbind
 * nulls the fields and removes the click listener it installed.
 */
package com.sydador.ai.ui.scorecard.solution;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SectionTestSolutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionTestSolutionAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the click listener after the target's field has been cleared.
   */
  private View bookMarkView;

  @UiThread
  public SectionTestSolutionAdapter$ViewHolder_ViewBinding(final SectionTestSolutionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.questionText = Utils.findRequiredViewAsType(source, R.id.webView, "field 'questionText'", WebView.class);
    target.questionText2 = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText2'", TextView.class);
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.option1 = Utils.findRequiredViewAsType(source, R.id.option1, "field 'option1'", TextView.class);
    target.bookmarkLayout = Utils.findRequiredViewAsType(source, R.id.bookmarkLayout, "field 'bookmarkLayout'", RelativeLayout.class);
    target.option2 = Utils.findRequiredViewAsType(source, R.id.option2, "field 'option2'", TextView.class);
    target.option3 = Utils.findRequiredViewAsType(source, R.id.option3, "field 'option3'", TextView.class);
    target.option4 = Utils.findRequiredViewAsType(source, R.id.option4, "field 'option4'", TextView.class);
    target.option5 = Utils.findRequiredViewAsType(source, R.id.option5, "field 'option5'", TextView.class);
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    target.subjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.subjectiveAnswer, "field 'subjectiveAnswer'", TextView.class);
    // A single lookup serves both the bookMarkIcon field and the click handler, so the error text
    // names both users of the id.
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookMarkIcon' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found under R.id.bookmark is not an
    // ImageView.
    target.bookMarkIcon = Utils.castView(view, R.id.bookmark, "field 'bookMarkIcon'", ImageView.class);
    bookMarkView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still pending, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionTestSolutionAdapter.ViewHolder target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
    target.questionText2 = null;
    target.instruction = null;
    target.option1 = null;
    target.bookmarkLayout = null;
    target.option2 = null;
    target.option3 = null;
    target.option4 = null;
    target.option5 = null;
    target.answerKeySolution = null;
    target.subjectiveAnswer = null;
    target.bookMarkIcon = null;

    // Removing the listener drops the anonymous class's reference to the old holder.
    bookMarkView.setOnClickListener(null);
    bookMarkView = null;
  }
}
