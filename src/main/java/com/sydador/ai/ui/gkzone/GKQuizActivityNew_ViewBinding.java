/*
 * Connects GKQuizActivity's fields and click handling to its layout through Butter Knife. The
 * constructor looks up each required view by id and casts it into the activity's fields. It also
 * hooks five views to the activity's single onViewClicked handler, so that handler must tell them
 * apart by view id. The binding keeps its own references to all five clickable views, because two
 * of them (report issue and close test) have no activity field and unbind needs every one to
 * remove its listener. A binding can be unbound once; after that target is null and another call
 * throws.
 */
package com.sydador.ai.ui.gkzone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GKQuizActivityNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses that null to detect a repeated call.
   */
  private GKQuizActivityNew target;

  private View viewTvreportIssue;
  private View viewBtnNext;
  private View viewBtnSubmit;
  private View viewTvCloseTest;
  private View viewTvSkip;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every required lookup fails.
   */
  public GKQuizActivityNew_ViewBinding(GKQuizActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType throws IllegalStateException naming the quoted
   * field or method when the id is absent from source or the view has another type, so one missing
   * view stops the binding at that point.
   */
  public GKQuizActivityNew_ViewBinding(final GKQuizActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    viewTvSkip = view;
    // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself, then
    // forwards the view to onViewClicked; the anonymous class captures target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQuestionNo = Utils.findRequiredViewAsType(source, R.id.tv_question_no, "field 'tvQuestionNo'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.layoutFull = Utils.findRequiredViewAsType(source, R.id.layoutFull, "field 'layoutFull'", RelativeLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ScrollView.class);
    // The introIcon id fills the field named swipeIcon.
    target.swipeIcon = Utils.findRequiredViewAsType(source, R.id.introIcon, "field 'swipeIcon'", ImageView.class);
    // Click-only binding: this view gets a listener but no activity field, so viewTvreportIssue is
    // the only reference that lets unbind reach it.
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
    // Target is read and cleared before any other work, so a second unbind fails at the check
    // instead of nulling fields twice.
    GKQuizActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, activity code that still reads them gets null instead of a view
    // from the torn-down layout.
    target.tvSkip = null;
    target.tvQuestionNo = null;
    target.tvQuestion = null;
    target.rvOptions = null;
    target.btnNext = null;
    target.btnSubmit = null;
    target.tvDate = null;
    target.pager = null;
    target.layoutFull = null;
    target.parentLayout = null;
    target.swipeIcon = null;

    // Clearing each listener breaks the view-to-listener-to-activity chain held by the anonymous
    // classes, and the binding then drops its own view references too.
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
