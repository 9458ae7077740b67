/*
 * Sets FundaVideosFragment's two view fields from its inflated root view, failing when either view
 * id is missing, and sets them back to null on unbind.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class FundaVideosFragment_ViewBinding implements Unbinder {
  private FundaVideosFragment target;

  public FundaVideosFragment_ViewBinding(FundaVideosFragment target, View source) {
    this.target = target;

    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
    target.dataList = Utils.findRequiredViewAsType(source, R.id.list, "field 'dataList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FundaVideosFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDynamicView = null;
    target.dataList = null;
  }
}
