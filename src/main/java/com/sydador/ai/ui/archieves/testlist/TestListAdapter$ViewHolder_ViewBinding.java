/*
 * Looks up each of the nine views in a test card by id and assigns it to the matching holder
 * field. It throws an exception naming the field if an id is absent or, for the eight typed
 * lookups, if the view is of the wrong class. unbind nulls all nine fields once and throws if it
 * is called again.
 */
package com.sydador.ai.ui.archieves.testlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class TestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestListAdapter.ViewHolder target;

  public TestListAdapter$ViewHolder_ViewBinding(TestListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.endingDate = Utils.findRequiredViewAsType(source, R.id.endingDate, "field 'endingDate'", TextView.class);
    target.takeTest = Utils.findRequiredViewAsType(source, R.id.takeTest, "field 'takeTest'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.testTakenLayout = Utils.findRequiredViewAsType(source, R.id.testTakenLayout, "field 'testTakenLayout'", LinearLayout.class);
    // view1 is stored as a plain View, so this lookup makes no cast check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.yourScoreLabel = Utils.findRequiredViewAsType(source, R.id.yourScoreLabel, "field 'yourScoreLabel'", TextView.class);
    target.proLayout = Utils.findRequiredViewAsType(source, R.id.proLayout, "field 'proLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TestListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.endingDate = null;
    target.takeTest = null;
    target.pb = null;
    target.score = null;
    target.testTakenLayout = null;
    target.view1 = null;
    target.yourScoreLabel = null;
    target.proLayout = null;
  }
}
