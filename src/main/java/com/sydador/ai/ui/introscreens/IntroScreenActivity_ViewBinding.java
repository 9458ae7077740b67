/*
 * Connects IntroScreenActivity's fields to views found by id and routes clicks on skip and next to
 * its onViewClicked method. A debouncing listener wraps each click. unbind() reverses all of this
 * and may run only once.
 */
package com.sydador.ai.ui.introscreens;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class IntroScreenActivity_ViewBinding implements Unbinder {
  private IntroScreenActivity target;

  /**
   * The clickable views are kept so that unbind() can remove their listeners.
   */
  private View view7f0a02b5;

  private View view7f0a00ce;

  public IntroScreenActivity_ViewBinding(IntroScreenActivity target) {
    // With no root given, the window's decor view is the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IntroScreenActivity_ViewBinding(final IntroScreenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups fail if the layout lacks a view with the id or it has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    IntroScreenActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.next = null;
    target.pager = null;
    target.dotsIndicator = null;

    // Listeners are removed so the views no longer call back into the activity after unbinding.
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
  }
}
