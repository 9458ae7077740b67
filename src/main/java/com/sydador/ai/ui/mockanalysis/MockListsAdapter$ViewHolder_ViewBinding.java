/*
 * Binds each widget field of a MockListsAdapter row holder to its view in the inflated row, and
 * clears those fields again on unbind. The constructor looks up every id in the row view and casts
 * it to TextView or RecyclerView. It fails at once if an id is absent or the view has another
 * type. unbind nulls the same fields and the stored target, so it can succeed only once per
 * binding.
 */
package com.sydador.ai.ui.mockanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class MockListsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that is how a second unbind is detected.
   */
  private MockListsAdapter.ViewHolder target;

  @UiThread
  public MockListsAdapter$ViewHolder_ViewBinding(MockListsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", TextView.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.list3 = Utils.findRequiredViewAsType(source, R.id.list3, "field 'list3'", RecyclerView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", TextView.class);
    target.label3 = Utils.findRequiredViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
    target.label4 = Utils.findRequiredViewAsType(source, R.id.label4, "field 'label4'", TextView.class);
    target.testName = Utils.findRequiredViewAsType(source, R.id.testName, "field 'testName'", TextView.class);
    target.testTime = Utils.findRequiredViewAsType(source, R.id.testTime, "field 'testTime'", TextView.class);
    target.varc1 = Utils.findRequiredViewAsType(source, R.id.varc1, "field 'varc1'", TextView.class);
    target.lrdi1 = Utils.findRequiredViewAsType(source, R.id.lrdi1, "field 'lrdi1'", TextView.class);
    target.qa1 = Utils.findRequiredViewAsType(source, R.id.qa1, "field 'qa1'", TextView.class);
    target.overall1 = Utils.findRequiredViewAsType(source, R.id.overall1, "field 'overall1'", TextView.class);
    target.varc2 = Utils.findRequiredViewAsType(source, R.id.varc2, "field 'varc2'", TextView.class);
    target.lrdi2 = Utils.findRequiredViewAsType(source, R.id.lrdi2, "field 'lrdi2'", TextView.class);
    target.qa2 = Utils.findRequiredViewAsType(source, R.id.qa2, "field 'qa2'", TextView.class);
    target.overall2 = Utils.findRequiredViewAsType(source, R.id.overall2, "field 'overall2'", TextView.class);
    target.viewAnalysis = Utils.findRequiredViewAsType(source, R.id.viewAnalysis, "field 'viewAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockListsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing, so double cleanup shows up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so any later unbind call sees null and
    // stops at the check above.
    this.target = null;

    target.label1 = null;
    target.list1 = null;
    target.list2 = null;
    target.list3 = null;
    target.label2 = null;
    target.label3 = null;
    target.label4 = null;
    target.testName = null;
    target.testTime = null;
    target.varc1 = null;
    target.lrdi1 = null;
    target.qa1 = null;
    target.overall1 = null;
    target.varc2 = null;
    target.lrdi2 = null;
    target.qa2 = null;
    target.overall2 = null;
    target.viewAnalysis = null;
  }
}
