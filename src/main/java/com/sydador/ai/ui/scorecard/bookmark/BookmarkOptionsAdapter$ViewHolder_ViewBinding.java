/*
 * Fills the three view fields of a BookmarkOptionsAdapter.ViewHolder from its item view and
 * empties them again in unbind(), so the holder has its option views only between the two calls.
 */
package com.sydador.ai.ui.scorecard.bookmark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookmarkOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarkOptionsAdapter.ViewHolder target;

  @UiThread
  public BookmarkOptionsAdapter$ViewHolder_ViewBinding(BookmarkOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the item layout lacks the id or
    // holds another view type.
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkOptionsAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOptionNo = null;
    target.ll = null;
  }
}
