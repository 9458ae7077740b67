/*
 * Binding for WriteMocksCSFragment: the constructor finds ten views by id in the inflated source
 * and assigns them to the fragment's @BindView fields. Unbind sets those fields back to null and
 * forgets the fragment. The fragment's onCreateView creates this binding through ButterKnife.bind,
 * and its onDestroyView calls unbind, so the fields are usable only between those two callbacks.
 */
package com.sydador.ai.ui.writemocks.catmocks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WriteMocksCSFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, further unbind calls throw.
   */
  private WriteMocksCSFragment target;

  @UiThread
  public WriteMocksCSFragment_ViewBinding(WriteMocksCSFragment target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws here with the field name in the message, which
    // aborts onCreateView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.onlineLabel = Utils.findRequiredViewAsType(source, R.id.onlineLabel, "field 'onlineLabel'", TextView.class);
    target.proctoredLabel = Utils.findRequiredViewAsType(source, R.id.proctoredLabel, "field 'proctoredLabel'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", NestedScrollView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The id is addDynamicView while the field is dynamicView; the fragment adds one inflated
    // section per test group to this layout.
    target.dynamicView = Utils.findRequiredViewAsType(source, R.id.addDynamicView, "field 'dynamicView'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteMocksCSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so a repeated unbind is rejected by the check above.
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
    target.onlineLabel = null;
    target.proctoredLabel = null;
    target.recyclerView2 = null;
    target.scrollView = null;
    target.scrollView2 = null;
    target.list = null;
    target.dynamicView = null;
    target.parentLayout = null;
  }
}
