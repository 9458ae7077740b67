/*
 * Binds SelectCourseActivity's fields to its layout and routes clicks on the back and applyNow
 * views to its onViewClicked. The constructor finds each required id under the given root and
 * assigns the cast view to the matching field. The layout ids t1 and t2 are bound to headerContent
 * and notificationText. unbind nulls those fields and detaches both listeners; a second call
 * throws.
 */
package com.sydador.ai.ui.selectcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  private View viewIvBack;

  private View viewApplyNow;

  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    // The decor view root lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing, naming both the field and the handler in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so unbind can detach its listener.
    viewIvBack = view;
    // Debouncing drops rapid repeat clicks before the activity's handler sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The generic t1 and t2 ids map to the header and notification text fields.
    target.headerContent = Utils.findRequiredViewAsType(source, R.id.t1, "field 'headerContent'", TextView.class);
    target.notificationText = Utils.findRequiredViewAsType(source, R.id.t2, "field 'notificationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyNow, "field 'applyNow' and method 'onViewClicked'");
    target.applyNow = Utils.castView(view, R.id.applyNow, "field 'applyNow'", TextView.class);
    viewApplyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.l1, "field 'mainLayout'", LinearLayout.class);
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamicLayout, "field 'dynamicLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCourseActivity target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.headerContent = null;
    target.notificationText = null;
    target.applyNow = null;
    target.mainLayout = null;
    target.dynamicLayout = null;

    // Removing the listeners drops the captured reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewApplyNow.setOnClickListener(null);
    viewApplyNow = null;
  }
}
