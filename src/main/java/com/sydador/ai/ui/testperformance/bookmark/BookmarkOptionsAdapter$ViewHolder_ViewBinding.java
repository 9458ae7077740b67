/*
 * Looks up the three views of a BookmarkOptionsAdapter row by id and stores them in the holder's
 * fields. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls
 * the fields and works once per binding.
 */
package com.sydador.ai.ui.testperformance.bookmark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookmarkOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookmarkOptionsAdapter.ViewHolder target;

  public BookmarkOptionsAdapter$ViewHolder_ViewBinding(BookmarkOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BookmarkOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.tvOption = null;
    target.tvOptionNo = null;
    target.ll = null;
  }
}
