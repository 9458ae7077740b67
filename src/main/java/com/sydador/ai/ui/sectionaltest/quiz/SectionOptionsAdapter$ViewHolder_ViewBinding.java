/*
 * Connects the option text, option number and container fields of a SectionOptionsAdapter row
 * holder to the row's views by id, and releases them on unbind. Each lookup requires the view to
 * exist with the stated type. The target reference is cleared before the fields, so calling unbind
 * a second time throws IllegalStateException instead of clearing again.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SectionOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SectionOptionsAdapter.ViewHolder target;

  @UiThread
  public SectionOptionsAdapter$ViewHolder_ViewBinding(SectionOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvOptionNo = Utils.findRequiredViewAsType(source, R.id.tv_option_no, "field 'tvOptionNo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
    target.tvOptionNo = null;
    target.ll = null;
  }
}
