/*
 * Links QSAnalysisFragment's recyclerView and noResult fields to views in its inflated layout and
 * clears them on unbind.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class QSAnalysisFragment_ViewBinding implements Unbinder {
  private QSAnalysisFragment target;

  @UiThread
  public QSAnalysisFragment_ViewBinding(QSAnalysisFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the layout lacks that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QSAnalysisFragment target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
  }
}
