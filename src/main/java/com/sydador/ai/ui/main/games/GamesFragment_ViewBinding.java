/*
 * Fills GamesFragment's title, subtitle, description and list fields from the fragment's view,
 * without any click listeners.
 */
package com.sydador.ai.ui.main.games;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class GamesFragment_ViewBinding implements Unbinder {
  private GamesFragment target;

  /**
   * source is the fragment's inflated view; a missing id or a view of the wrong type throws
   * IllegalStateException naming the field.
   */
  public GamesFragment_ViewBinding(final GamesFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
  }

  /**
   * Clears target before nulling the four fields, so a second call throws instead of running
   * twice.
   */
  @Override
  public void unbind() {
    GamesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.rvOptions = null;
  }
}
