/*
 * Finds the fragment's container for dynamic rows by id, failing at bind time if the layout lacks
 * it, and nulls the field on unbind, which may run only once.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CATExamVideosFragment_ViewBinding implements Unbinder {
  private CATExamVideosFragment target;

  public CATExamVideosFragment_ViewBinding(CATExamVideosFragment target, View source) {
    this.target = target;

    target.addDynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'addDynamicView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CATExamVideosFragment target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDynamicView = null;
  }
}
