/*
 * Links one performance row's views to a PeformanceWiseMocksProgressAdapter.ViewHolder. The
 * constructor finds the title text, the progress bar and the three score texts in the row view and
 * stores them in the holder. unbind clears those references and can run only once per binding.
 */
package com.sydador.ai.ui.dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class PeformanceWiseMocksProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PeformanceWiseMocksProgressAdapter.ViewHolder target;

  public PeformanceWiseMocksProgressAdapter$ViewHolder_ViewBinding(
      PeformanceWiseMocksProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.score1 = Utils.findRequiredViewAsType(source, R.id.score1, "field 'score1'", TextView.class);
    target.score2 = Utils.findRequiredViewAsType(source, R.id.score2, "field 'score2'", TextView.class);
    target.score3 = Utils.findRequiredViewAsType(source, R.id.score3, "field 'score3'", TextView.class);
  }

  @Override
  public void unbind() {
    PeformanceWiseMocksProgressAdapter.ViewHolder target = this.target;
    // A cleared target marks a second unbind, which is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pb = null;
    target.score1 = null;
    target.score2 = null;
    target.score3 = null;
  }
}
