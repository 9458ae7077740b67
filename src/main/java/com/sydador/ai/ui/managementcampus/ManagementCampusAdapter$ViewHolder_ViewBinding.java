/*
 * Wires a ManagementCampusAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds the row container, the name text and the icon by id, casts each one to its expected type
 * and stores it on the holder. Clicks on the row container go through a debouncing listener to the
 * holder's onViewClicked. unbind reverses this and clears the holder's fields and that listener.
 */
package com.sydador.ai.ui.managementcampus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ManagementCampusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManagementCampusAdapter.ViewHolder target;

  /**
   * Kept so unbind can detach the listener from the same view it was registered on.
   */
  private View rlMainClick;

  @UiThread
  public ManagementCampusAdapter$ViewHolder_ViewBinding(
      final ManagementCampusAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.rlMain = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'"), R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.examName = Utils.findRequiredViewAsType(source, R.id.examName, "field 'examName'", TextView.class);
    target.aivIcon = Utils.findRequiredViewAsType(source, R.id.aiv_icon, "field 'aivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementCampusAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMain = null;
    target.examName = null;
    target.aivIcon = null;

    rlMainClick.setOnClickListener(null);
    rlMainClick = null;
  }
}
