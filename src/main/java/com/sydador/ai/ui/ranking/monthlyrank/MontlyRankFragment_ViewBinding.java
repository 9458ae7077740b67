/*
 * Sets the fragment's recyclerView field from the required R.id.recyclerView view under the given
 * root, failing if it is absent or not a RecyclerView, and nulls it again in unbind, which throws
 * if called a second time.
 */
package com.sydador.ai.ui.ranking.monthlyrank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MontlyRankFragment_ViewBinding implements Unbinder {
  private MontlyRankFragment target;

  public MontlyRankFragment_ViewBinding(final MontlyRankFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MontlyRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
