/*
 * Connects an OptionsViewHolder to its row layout. The constructor looks up five required views by
 * ID in the source view, casts each to TextView or FlexboxLayout and stores it in the holder's
 * field. unbind later sets those fields back to null.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.flexbox.FlexboxLayout;

public class AccuracyQuestionTypeAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; a null value marks a binding that has already been cleared.
   */
  private AccuracyQuestionTypeAdapter.OptionsViewHolder target;

  @UiThread
  public AccuracyQuestionTypeAdapter$OptionsViewHolder_ViewBinding(
      AccuracyQuestionTypeAdapter.OptionsViewHolder target, View source) {
    this.target = target;

    target.sectionName = Utils.findRequiredViewAsType(source, R.id.sectionName, "field 'sectionName'", TextView.class);
    target.easyFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.easyFlexBoxLayout, "field 'easyFlexBoxLayout'", FlexboxLayout.class);
    target.easyMediumFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.easyMediumFlexBoxLayout, "field 'easyMediumFlexBoxLayout'", FlexboxLayout.class);
    target.mediumFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.mediumFlexBoxLayout, "field 'mediumFlexBoxLayout'", FlexboxLayout.class);
    target.difficultFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.difficultFlexBoxLayout, "field 'difficultFlexBoxLayout'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    AccuracyQuestionTypeAdapter.OptionsViewHolder target = this.target;
    // A second unbind call fails here rather than clearing the fields again, because the first
    // call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionName = null;
    target.easyFlexBoxLayout = null;
    target.easyMediumFlexBoxLayout = null;
    target.mediumFlexBoxLayout = null;
    target.difficultFlexBoxLayout = null;
  }
}
