/*
 * Binds each view field of a MockBookmarkAdapter.ViewHolder to its child view in the inflated item
 * layout, and releases those bindings later. The constructor looks up every required id under
 * source, casts each view to the widget type the field expects, and routes clicks on the bookmark
 * view through a debouncing listener to the holder's onViewClicked. unbind may run only once: it
 * clears the stored target, nulls every bound field and removes the bookmark click listener
 * through the view reference it kept.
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

public class MockBookmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MockBookmarkAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still reach the bookmark view and detach its listener after the
   * target's fields are nulled.
   */
  private View bookmarkView;

  @UiThread
  public MockBookmarkAdapter$ViewHolder_ViewBinding(MockBookmarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type; the quoted text names the field in that error.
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
    // The bookmark view is looked up once and then serves both as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.bookmark, "field 'bookmark' and method 'onViewClicked'");
    target.bookmark = Utils.castView(view, R.id.bookmark, "field 'bookmark'", TextView.class);
    bookmarkView = view;
    // The debouncing listener drops a click that arrives while the previous click is still being
    // handled, so rapid taps reach onViewClicked once.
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
    MockBookmarkAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released.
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

    // Detaching the listener drops the anonymous listener's reference to the old target.
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
  }
}
