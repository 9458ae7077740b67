/*
 * Binds a UserProfileFragment's view fields and click handling to an inflated layout, and later
 * undoes that binding. The constructor looks up each view by id under source and stores it in the
 * fragment's fields. For seven clickable views it installs a listener that forwards to the
 * fragment's single onViewClicked handler, which must tell the views apart by the View it
 * receives. Those seven views are also kept here so that unbind can detach their listeners. unbind
 * may run only once, after the constructor has finished.
 */
package com.sydador.ai.ui.main.userprofile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserProfileFragment target;

  /**
   * These views are held only so unbind can clear their listeners. Each anonymous listener
   * captures target, so a listener left attached would keep the fragment reachable from its view.
   */
  private View llCourseClickable;
  private View tvPersonalDetailsClickable;
  private View tvEnrollmentDetailClickable;
  private View tvAcademicProfileClickable;
  private View viewWeeklyPerformanceClickable;
  private View tvPaymentDetailsClickable;
  private View changeCourseClickable;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view has another type. The quoted text names the field in that message.
    target.sdvUserImage = Utils.findRequiredViewAsType(source, R.id.sdv_user_image, "field 'sdvUserImage'", SimpleDraweeView.class);
    target.tvUserFullame = Utils.findRequiredViewAsType(source, R.id.tv_user_full_name, "field 'tvUserFullame'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.aivCourse = Utils.findRequiredViewAsType(source, R.id.aiv_course, "field 'aivCourse'", SimpleDraweeView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    View view;
    // A clickable view is fetched once as a plain View and then cast for the typed field. The
    // uncast reference gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_course, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    llCourseClickable = view;
    // The debouncing base class ignores a click that arrives before the previous click has been
    // reset on the main thread, so two very quick taps give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_details, "field 'tvPersonalDetails' and method 'onViewClicked'");
    target.tvPersonalDetails = Utils.castView(view, R.id.tv_personal_details, "field 'tvPersonalDetails'", TextView.class);
    tvPersonalDetailsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // label is only looked up. It gets no listener and no clickable field.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_enrollment_detail, "field 'tvEnrollmentDetail' and method 'onViewClicked'");
    target.tvEnrollmentDetail = Utils.castView(view, R.id.tv_enrollment_detail, "field 'tvEnrollmentDetail'", TextView.class);
    tvEnrollmentDetailClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_academic_profile, "field 'tvAcademicProfile' and method 'onViewClicked'");
    target.tvAcademicProfile = Utils.castView(view, R.id.tv_academic_profile, "field 'tvAcademicProfile'", TextView.class);
    tvAcademicProfileClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_weekly_performance, "field 'viewWeeklyPerformance' and method 'onViewClicked'");
    target.viewWeeklyPerformance = Utils.castView(view, R.id.view_weekly_performance, "field 'viewWeeklyPerformance'", TextView.class);
    viewWeeklyPerformanceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_details, "field 'tvPaymentDetails' and method 'onViewClicked'");
    target.tvPaymentDetails = Utils.castView(view, R.id.tv_payment_details, "field 'tvPaymentDetails'", TextView.class);
    tvPaymentDetailsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // changeCourse is bound for clicks only, with no fragment field, so unbind clears its listener
    // but has nothing to null on target.
    view = Utils.findRequiredView(source, R.id.changeCourse, "method 'onViewClicked'");
    changeCourseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local and the field is cleared first, so any later call fails the
    // null check.
    UserProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the fragment, so the fragment keeps no views of this layout after
    // unbind.
    target.sdvUserImage = null;
    target.tvUserFullame = null;
    target.tvUserName = null;
    target.aivCourse = null;
    target.tvCourseName = null;
    target.llCourse = null;
    target.tvPersonalDetails = null;
    target.label = null;
    target.tvEnrollmentDetail = null;
    target.tvAcademicProfile = null;
    target.viewWeeklyPerformance = null;
    target.tvPaymentDetails = null;

    // Detaching the listeners releases the anonymous classes that capture target. These fields are
    // set only by the constructor, so unbind assumes construction completed.
    llCourseClickable.setOnClickListener(null);
    llCourseClickable = null;
    tvPersonalDetailsClickable.setOnClickListener(null);
    tvPersonalDetailsClickable = null;
    tvEnrollmentDetailClickable.setOnClickListener(null);
    tvEnrollmentDetailClickable = null;
    tvAcademicProfileClickable.setOnClickListener(null);
    tvAcademicProfileClickable = null;
    viewWeeklyPerformanceClickable.setOnClickListener(null);
    viewWeeklyPerformanceClickable = null;
    tvPaymentDetailsClickable.setOnClickListener(null);
    tvPaymentDetailsClickable = null;
    changeCourseClickable.setOnClickListener(null);
    changeCourseClickable = null;
  }
}
