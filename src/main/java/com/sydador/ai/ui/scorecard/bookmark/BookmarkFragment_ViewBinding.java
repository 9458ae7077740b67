/*
 * Binds the bookmark fragment's list and its no-result text into the fragment's fields, and unbind
 * clears both fields again. Each lookup is required, so a layout missing either id, or holding the
 * wrong view type, throws when the binding is made.
 */
package com.sydador.ai.ui.scorecard.bookmark;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class BookmarkFragment_ViewBinding implements Unbinder {
  private BookmarkFragment target;

  public BookmarkFragment_ViewBinding(BookmarkFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BookmarkFragment target = this.target;
    // Clearing target first makes a second unbind fail loudly rather than null the fields of a
    // fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noResult = null;
  }
}
