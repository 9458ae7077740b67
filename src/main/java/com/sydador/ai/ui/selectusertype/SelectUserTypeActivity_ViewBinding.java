/*
 * Connects SelectUserTypeActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id, stores it in the matching activity field, and
 * for the five clickable views also installs a listener that calls onViewClicked. It keeps its own
 * references to those five views so unbind can detach their listeners. unbind clears every field
 * it set and may run only once.
 */
package com.sydador.ai.ui.selectusertype;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SelectUserTypeActivity_ViewBinding implements Unbinder {
  private SelectUserTypeActivity target;

  private View studentView;
  private View parentView;
  private View s2View;
  private View cancelView;
  private View nextView;

  public SelectUserTypeActivity_ViewBinding(SelectUserTypeActivity target) {
    // With no source given, the lookup starts from the activity window's decor view, which
    // contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserTypeActivity_ViewBinding(final SelectUserTypeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.ivAppName = Utils.findRequiredViewAsType(source, R.id.iv_app_name, "field 'ivAppName'", ImageView.class);
    // Clickable views are looked up once and then used twice: cast into the activity field, and
    // kept in a local reference so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.student, "field 'student' and method 'onViewClicked'");
    target.student = Utils.castView(view, R.id.student, "field 'student'", Button.class);
    studentView = view;
    // DebouncingOnClickListener drops a click that comes in right after another one, so a double
    // tap on a button triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", Button.class);
    parentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.s2, "field 's2' and method 'onViewClicked'");
    target.s2 = Utils.castView(view, R.id.s2, "field 's2'", TextView.class);
    s2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they are bound to fields with no listener.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.instructionLayout = Utils.findRequiredViewAsType(source, R.id.instructionLayout, "field 'instructionLayout'", LinearLayout.class);
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelectUserTypeActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of nulling fields on an
    // activity that may have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after teardown. Any later use of
    // them in the activity then throws.
    target.ivAppName = null;
    target.student = null;
    target.parent = null;
    target.s2 = null;
    target.cancel = null;
    target.next = null;
    target.t1 = null;
    target.t2 = null;
    target.instructionLayout = null;
    target.s1 = null;
    target.header = null;
    target.relativeLayout = null;

    // Removing the listeners drops each anonymous listener's reference to the activity held by
    // views that may outlive it.
    studentView.setOnClickListener(null);
    studentView = null;
    parentView.setOnClickListener(null);
    parentView = null;
    s2View.setOnClickListener(null);
    s2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
