/*
 * Every lookup is required, so construction fails if any id is missing from the root view or names
 * a view of another type, and it must come after the activity's layout is set. The myClasses and
 * myAttendence views have no fields in the activity. They are held here only so unbind can take
 * their listeners off. After unbind, the activity's view fields are null.
 */
package com.sydador.ai.ui.myclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;

/**
 * Butter Knife binding for MyClassesButtonActivity: its views, and back and the two buttons
 * routed to onViewClicked.
 */
public class MyClassesButtonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call then throws.
   */
  private MyClassesButtonActivity target;

  private View view7f0a020d;

  private View viewMyClasses;

  private View viewMyAttendence;

  public MyClassesButtonActivity_ViewBinding(MyClassesButtonActivity target) {
    // The decor view covers the activity's whole window, so every id in its layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyClassesButtonActivity_ViewBinding(final MyClassesButtonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener drops repeat clicks in quick succession, and the clicked view is
    // passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    // Only the view is looked up here, since the activity keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.myClasses, "method 'onViewClicked'");
    viewMyClasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAttendence, "method 'onViewClicked'");
    viewMyAttendence = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyClassesButtonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.rvOptions = null;
    target.noResult = null;

    // Each listener captures the activity, so all three are removed to let the views drop it.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    viewMyClasses.setOnClickListener(null);
    viewMyClasses = null;
    viewMyAttendence.setOnClickListener(null);
    viewMyAttendence = null;
  }
}
