/*
 * Sets the fragment's recyclerView field from the required R.id.recyclerView view under the given
 * root, and nulls that field again in unbind. A missing view or one of another type fails in the
 * constructor instead of leaving the field null.
 */
package com.sydador.ai.ui.notification.event;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sydador.ai.R;

/**
 * Binds EventsFragment's views to its fields.
 */
public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // The first unbind nulls target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
