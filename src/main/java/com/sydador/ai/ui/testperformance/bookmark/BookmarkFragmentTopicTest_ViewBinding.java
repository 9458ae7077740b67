/*
 * Binds the fragment's view fields to the views in its layout and routes taps on the
 * remove-bookmark icon and the solution button to onViewClicked. The constructor looks up each id
 * in source and throws if a view is missing or has the wrong type. unbind reverses this by nulling
 * the fields and click listeners, and it may run only once.
 */
package com.sydador.ai.ui.testperformance.bookmark;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookmarkFragmentTopicTest_ViewBinding implements Unbinder {
  private BookmarkFragmentTopicTest target;

  /**
   * Kept so unbind can remove this view's click listener later.
   */
  private View view2131362637;

  private View view2131362761;

  @UiThread
  public BookmarkFragmentTopicTest_ViewBinding(final BookmarkFragmentTopicTest target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type; the quoted string
    // names the field in that error.
    target.questionCount = Utils.findRequiredViewAsType(source, R.id.questionCount, "field 'questionCount'", RecyclerView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.currentQuestionNumber = Utils.findRequiredViewAsType(source, R.id.currentQuestionNumber, "field 'currentQuestionNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.removeBookmark, "field 'removeBookmark' and method 'onViewClicked'");
    target.removeBookmark = Utils.castView(view, R.id.removeBookmark, "field 'removeBookmark'", ImageView.class);
    view2131362637 = view;
    // DebouncingOnClickListener drops further clicks that come before the first one is handled, so
    // a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.instruction = Utils.findRequiredViewAsType(source, R.id.instruction, "field 'instruction'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.solution, "field 'solution' and method 'onViewClicked'");
    target.solution = Utils.castView(view, R.id.solution, "field 'solution'", Button.class);
    view2131362761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tv_question_2 = Utils.findRequiredViewAsType(source, R.id.tv_question_2, "field 'tv_question_2'", WebView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkFragmentTopicTest target = this.target;
    // A second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set to null so the fragment holds no views after unbinding.
    target.questionCount = null;
    target.remark = null;
    target.currentQuestionNumber = null;
    target.removeBookmark = null;
    target.instruction = null;
    target.tvQuestion = null;
    target.rvOptions = null;
    target.solution = null;
    target.noResult = null;
    target.view2 = null;
    target.view3 = null;
    target.llBottom = null;
    target.tv_question_2 = null;
    target.parentLayout = null;

    // Listeners are removed so the two views no longer reach the fragment.
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
    view2131362761.setOnClickListener(null);
    view2131362761 = null;
  }
}
