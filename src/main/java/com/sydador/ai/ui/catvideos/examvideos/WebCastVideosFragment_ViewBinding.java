/*
 * Looks up the fragment's RecyclerView and See All text view by id and assigns them to its fields,
 * failing if either is missing or of the wrong type; unbind clears both fields and throws if
 * called a second time.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WebCastVideosFragment_ViewBinding implements Unbinder {
  private WebCastVideosFragment target;

  public WebCastVideosFragment_ViewBinding(WebCastVideosFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.seeAll = Utils.findRequiredViewAsType(source, R.id.seeAll, "field 'seeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    WebCastVideosFragment target = this.target;
    // Nulling target before the fields makes repeat calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.seeAll = null;
  }
}
