/*
 * Binds each view field of a MockDrillDownAnalysisAdapter_V2.ViewHolder to a view found by id in
 * an item layout, and sends clicks on the bookmark view to the holder's onViewClicked. The
 * constructor fills all fields in one pass and keeps the bookmark view so that unbind can remove
 * its listener later. unbind nulls every field and the stored target, so the bindings can be
 * cleared only once.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.solution;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MockDrillDownAnalysisAdapter_V2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private MockDrillDownAnalysisAdapter_V2.ViewHolder target;

  /**
   * Bookmark view kept only so unbind can remove the click listener set on it in the constructor.
   */
  private View view7f0a0084;

  @UiThread
  public MockDrillDownAnalysisAdapter_V2$ViewHolder_ViewBinding(
      MockDrillDownAnalysisAdapter_V2.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has another type; the quoted text names the field in that error.
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.notAttempted = Utils.findRequiredViewAsType(source, R.id.notAttempted, "field 'notAttempted'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvQuestionWebView = Utils.findRequiredViewAsType(source, R.id.tv_question_web_view, "field 'tvQuestionWebView'", WebView.class);
    target.subQuesVal = Utils.findRequiredViewAsType(source, R.id.subQuesVal, "field 'subQuesVal'", TextView.class);
    target.subQueslayout = Utils.findRequiredViewAsType(source, R.id.subQueslayout, "field 'subQueslayout'", LinearLayout.class);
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
    // The bookmark is looked up as a plain View first because it is both cast into a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'onViewClicked'");
    target.bookmark = Utils.castView(view, R.id.bookmark, "field 'bookmark'", TextView.class);
    view7f0a0084 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before handing
    // one on to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerKeySolution = Utils.findRequiredViewAsType(source, R.id.answerKeySolution, "field 'answerKeySolution'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockDrillDownAnalysisAdapter_V2.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.instruction = null;
    target.notAttempted = null;
    target.tvQuestion = null;
    target.tvQuestionWebView = null;
    target.subQuesVal = null;
    target.subQueslayout = null;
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
    target.bookmark = null;
    target.answerKeySolution = null;

    // Detaching the listener drops its captured reference to the holder along with the view
    // reference.
    view7f0a0084.setOnClickListener(null);
    view7f0a0084 = null;
  }
}
