/*
 * Wires ShareexpActivity's ButterKnife fields and click handlers to its layout views. The
 * constructor finds each view by id and assigns it to the matching activity field. It also
 * attaches debouncing click listeners to iv_back and submit, and both listeners call
 * onViewClicked. Those two views are kept so unbind can detach their listeners. unbind then clears
 * every field it set, and it may run only once.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ShareexpActivity_ViewBinding implements Unbinder {
  private ShareexpActivity target;

  private View view2131362317;

  private View view2131362803;

  public ShareexpActivity_ViewBinding(ShareexpActivity target) {
    // Uses the window decor view as the root, so the content layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareexpActivity_ViewBinding(final ShareexpActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, for the error raised when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362317 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.percentile = Utils.findRequiredViewAsType(source, R.id.percentile, "field 'percentile'", EditText.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner3, "field 'spinner3'", Spinner.class);
    target.gdTopic = Utils.findRequiredViewAsType(source, R.id.gdTopic, "field 'gdTopic'", EditText.class);
    target.gdFeedback = Utils.findRequiredViewAsType(source, R.id.gdFeedback, "field 'gdFeedback'", EditText.class);
    target.interviewQuestions = Utils.findRequiredViewAsType(source, R.id.interviewQuestions, "field 'interviewQuestions'", EditText.class);
    target.interviewFeedback = Utils.findRequiredViewAsType(source, R.id.interviewFeedback, "field 'interviewFeedback'", EditText.class);
    target.otherTools = Utils.findRequiredViewAsType(source, R.id.otherTools, "field 'otherTools'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131362803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareexpActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.spinner1 = null;
    target.percentile = null;
    target.spinner3 = null;
    target.gdTopic = null;
    target.gdFeedback = null;
    target.interviewQuestions = null;
    target.interviewFeedback = null;
    target.otherTools = null;
    target.submit = null;

    // Removing the listeners stops these views from calling back into an activity whose bindings
    // were cleared.
    view2131362317.setOnClickListener(null);
    view2131362317 = null;
    view2131362803.setOnClickListener(null);
    view2131362803 = null;
  }
}
