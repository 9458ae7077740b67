/*
 * Connects GKQuizActivity's view fields and clicks to its layout with Butter Knife. Eight activity
 * fields are filled from required views. Five views send their clicks to the activity's one
 * onViewClicked method, which must switch on the id of the view it receives. unbind reverses the
 * work once: it nulls the fields, detaches every listener and forgets the target.
 */
package com.sydador.ai.ui.gkzone;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GKQuizActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what makes a second unbind throw.
   */
  private GKQuizActivity target;

  private View viewTvreportIssue;
  private View viewBtnNext;
  private View viewBtnSubmit;
  private View viewTvCloseTest;
  private View viewTvSkip;

  /**
   * Looks views up in the window's decor view, so it only works after the activity has set its
   * content.
   */
  public GKQuizActivity_ViewBinding(GKQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Missing ids or mismatched view classes make the lookup helpers throw IllegalStateException
   * with the quoted description, leaving any later fields unbound.
   */
  public GKQuizActivity_ViewBinding(final GKQuizActivity target, View source) {
    this.target = target;

    View view;
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // Debounced, so a rapid second tap is ignored until the listener re-enables; each accepted tap
    // reaches onViewClicked with this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    // parentLayout has to be a ScrollView in the layout, or castView throws.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // This view and tv_close_test are bound only for clicks; the binding's own fields keep them so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tvreport_issue, "method 'onViewClicked'");
    viewTvreportIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_test, "method 'onViewClicked'");
    viewTvCloseTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GKQuizActivity target = this.target;
    // Guards against unbinding twice; target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity gives up its view references here, so its code must not use these fields after
    // unbind.
    target.rvOptions = null;
    target.tvQuestion = null;
    target.btnNext = null;
    target.tvQuestionNo = null;
    target.parentLayout = null;
    target.btnSubmit = null;
    target.tvSkip = null;
    target.tvDate = null;

    // Each listener is removed before the reference is dropped; otherwise the anonymous listener
    // would keep the activity reachable from its view.
    viewTvreportIssue.setOnClickListener(null);
    viewTvreportIssue = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvCloseTest.setOnClickListener(null);
    viewTvCloseTest = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
  }
}
