/*
 * Binds an options row holder to its views: the constructor looks up the option-name TextView in
 * the row view and stores it on the holder, and unbind clears that field again. Unbind works only
 * once, because it nulls the stored holder and a second call finds it null and throws.
 */
package com.sydador.ai.ui.mockanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class AnalysisScoreListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private AnalysisScoreListAdapter.OptionsViewHolder target;

  @UiThread
  public AnalysisScoreListAdapter$OptionsViewHolder_ViewBinding(
      AnalysisScoreListAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisScoreListAdapter.OptionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
  }
}
