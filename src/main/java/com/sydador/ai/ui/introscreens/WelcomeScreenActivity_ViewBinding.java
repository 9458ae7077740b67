/*
 * Binds the welcome screen's views into the fields of a WelcomeScreenActivity and sends clicks on
 * skip, skip2, next and next2 to the activity's single onViewClicked method. The constructor looks
 * each view up by resource id under a root view, so it must run after the activity's layout is in
 * place. unbind then clears the activity fields and detaches the four click listeners. After that
 * the binding is spent, and a second unbind throws.
 */
package com.sydador.ai.ui.introscreens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Screen Welcome Screen Activity View Binding
 *
 */
public class WelcomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here is how unbind detects that the bindings were
   * already cleared.
   */
  private WelcomeScreenActivity target;
  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View viewSkip;
  private View viewSkip2;
  private View viewNext;
  private View viewNext2;

  public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target) {
    // Searches from the window's decor view, which covers every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeScreenActivity_ViewBinding(final WelcomeScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description text is only used in the exception message if no view with this id exists
    // under the root.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    viewSkip = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip2, "field 'skip2' and method 'onViewClicked'");
    target.skip2 = Utils.castView(view, R.id.skip2, "field 'skip2'", TextView.class);
    viewSkip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image takes no clicks, so it is bound by type and no separate view reference is kept for
    // it.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next2, "field 'next2' and method 'onViewClicked'");
    target.next2 = Utils.castView(view, R.id.next2, "field 'next2'", Button.class);
    viewNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.pagerLayout = Utils.findRequiredViewAsType(source, R.id.pagerLayout, "field 'pagerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WelcomeScreenActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.skip2 = null;
    target.image = null;
    target.next = null;
    target.next2 = null;
    target.mainLayout = null;
    target.pager = null;
    target.dotsIndicator = null;
    target.pagerLayout = null;

    // Each listener captures the final target, so removing it stops these views from keeping the
    // activity reachable.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewSkip2.setOnClickListener(null);
    viewSkip2 = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewNext2.setOnClickListener(null);
    viewNext2 = null;
  }
}
