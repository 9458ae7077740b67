/*
 * Binds each view field of EnglishUsageSolutionAdapter.ViewHolder to its view in an inflated row
 * by resource id, then clears those fields again on unbind. The constructor does all the lookups
 * at once. unbind may run only once, because the first call drops the target reference that the
 * second one checks.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

/**
 * Implements Unbinder, so a single instance both performs the lookups and can later undo them.
 */
public class EnglishUsageSolutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private EnglishUsageSolutionAdapter.ViewHolder target;

  /**
   * Runs on the UI thread: each id is looked up under source and cast to the type of the matching
   * holder field.
   */
  @UiThread
  public EnglishUsageSolutionAdapter$ViewHolder_ViewBinding(EnglishUsageSolutionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, and the quoted field description goes into the message. A row layout lacking any of
    // these eighteen ids therefore fails here, at construction, rather than at first use.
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
    target.boomark = Utils.findRequiredViewAsType(source, R.id.bookmark, "field 'boomark'", TextView.class);
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
    target.notAttempted = Utils.findRequiredViewAsType(source, R.id.notAttempted, "field 'notAttempted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishUsageSolutionAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call nulls the target reference below, so a repeat
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the holder stops referencing
    // the row's views. The holder must not touch these fields after this point.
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
  }
}
