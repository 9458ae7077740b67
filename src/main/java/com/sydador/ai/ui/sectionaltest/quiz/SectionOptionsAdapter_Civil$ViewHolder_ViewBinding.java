/*
 * Connects the option text, option number and container fields of a SectionOptionsAdapter_Civil
 * row holder to views of the row layout by id, and releases them again. Lookups fail when a view
 * is missing or has another type. unbind clears the stored target before nulling the three fields,
 * so a repeated call throws IllegalStateException.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SectionOptionsAdapter_Civil$ViewHolder_ViewBinding implements Unbinder {
  private SectionOptionsAdapter_Civil.ViewHolder target;

  @UiThread
  public SectionOptionsAdapter_Civil$ViewHolder_ViewBinding(SectionOptionsAdapter_Civil.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionOptionsAdapter_Civil.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOptionNo = null;
    target.ll = null;
  }
}
