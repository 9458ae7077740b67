/*
 * Attaches the option row's three views to a TopicTestOptionsAdapter.ViewHolder by id through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type. unbind()
 * sets those fields and the stored target to null, so a second unbind() call throws
 * IllegalStateException because the target is already gone.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TopicTestOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicTestOptionsAdapter.ViewHolder target;

  public TopicTestOptionsAdapter$ViewHolder_ViewBinding(TopicTestOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicTestOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOptionNo = null;
    target.ll = null;
  }
}
