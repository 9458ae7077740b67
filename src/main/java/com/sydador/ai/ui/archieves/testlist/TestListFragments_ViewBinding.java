/*
 * Assigns the fragment's five layout views to its fields by id, checking each view's class and
 * throwing with the field name when a view is missing or of the wrong class. unbind nulls the
 * fields once, and a second call throws. TestListFragments creates this binding through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.sydador.ai.ui.archieves.testlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TestListFragments_ViewBinding implements Unbinder {
  private TestListFragments target;

  public TestListFragments_ViewBinding(TestListFragments target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.monthOptions = Utils.findRequiredViewAsType(source, R.id.monthOptions, "field 'monthOptions'", ImageView.class);
    target.monthName = Utils.findRequiredViewAsType(source, R.id.monthName, "field 'monthName'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    TestListFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above catches any repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.parentLayout = null;
    target.monthOptions = null;
    target.monthName = null;
    target.noResult = null;
  }
}
