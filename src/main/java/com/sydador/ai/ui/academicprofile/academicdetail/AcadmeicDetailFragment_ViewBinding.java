/*
 * Binds the fragment's twelve view fields by id and connects the editDetail view to onViewClicked.
 * unbind reverses both, and calling it a second time throws.
 */
package com.sydador.ai.ui.academicprofile.academicdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class AcadmeicDetailFragment_ViewBinding implements Unbinder {
  private AcadmeicDetailFragment target;

  private View editDetailView;

  public AcadmeicDetailFragment_ViewBinding(final AcadmeicDetailFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // editDetail is looked up once and used both as the field and as the click source. The
    // description string names both uses so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.editDetail, "field 'editDetail' and method 'onViewClicked'");
    target.editDetail = Utils.castView(view, R.id.editDetail, "field 'editDetail'", TextView.class);
    // Kept so unbind can detach the click listener from the same view.
    editDetailView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the previous one, so rapid
    // taps start the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // v is bound as a plain View, so no type cast or type check happens.
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.noOfCat = Utils.findRequiredViewAsType(source, R.id.noOfCat, "field 'noOfCat'", TextView.class);
    target.overall = Utils.findRequiredViewAsType(source, R.id.overall, "field 'overall'", TextView.class);
    target.qa = Utils.findRequiredViewAsType(source, R.id.qa, "field 'qa'", TextView.class);
    target.varc = Utils.findRequiredViewAsType(source, R.id.varc, "field 'varc'", TextView.class);
    target.dilr = Utils.findRequiredViewAsType(source, R.id.dilr, "field 'dilr'", TextView.class);
    target.catAttemptLayout = Utils.findRequiredViewAsType(source, R.id.catAttemptLayout, "field 'catAttemptLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcadmeicDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.editDetail = null;
    target.pb = null;
    target.flBottom = null;
    target.v = null;
    target.noOfCat = null;
    target.overall = null;
    target.qa = null;
    target.varc = null;
    target.dilr = null;
    target.catAttemptLayout = null;

    // Removing the listener drops the anonymous class, which holds a reference to the fragment.
    editDetailView.setOnClickListener(null);
    editDetailView = null;
  }
}
