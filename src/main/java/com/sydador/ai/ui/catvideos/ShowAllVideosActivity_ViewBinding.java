/*
 * Looks up seventeen views by id under a source view, casts each to the type of its field, and
 * stores it on ShowAllVideosActivity. Four of them (back, filter, search and voice search) also
 * get click listeners that all call the activity's single onViewClicked handler with the clicked
 * view. The constructor does all the binding at once. unbind then nulls every field and detaches
 * the four listeners, and it may run only once per binding.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sydador.ai.R;

/**
 * Binds ShowAllVideosActivity's views to its fields and sends their clicks to onViewClicked.
 */
public class ShowAllVideosActivity_ViewBinding implements Unbinder {
  private ShowAllVideosActivity target;

  /**
   * The four view fields keep the views that got listeners, because the activity's fields are
   * nulled before the listeners are removed.
   */
  private View view_iv_back;

  private View view_tv_filter;

  private View view_searchVideo;

  private View view_voiceSearchVideo;

  /**
   * The decor view only holds these ids after the activity's layout is set, so this form must be
   * called after setContentView.
   */
  public ShowAllVideosActivity_ViewBinding(ShowAllVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or its view has the wrong type; fields bound
   * before the failure stay set.
   */
  public ShowAllVideosActivity_ViewBinding(final ShowAllVideosActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    // Each debounced listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view_tv_filter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    // The error message uses the field name searchVideoBtn, not the id searchVideo, so a missing
    // view is reported under that name.
    view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
    target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
    view_searchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view_voiceSearchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
    // The progress_bar id is stored in the camel-case field progressBar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ShowAllVideosActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what lets the check above catch a repeated call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.etSearch = null;
    target.aivToggleView = null;
    target.tvFilter = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.searchVideoBtn = null;
    target.voiceSearchVideo = null;
    target.searchListViewLayout = null;
    target.searchListView = null;
    target.noResult2 = null;
    target.progressBar = null;

    // Each listener holds the final target parameter, so a listener left attached would keep the
    // activity reachable through its view.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_filter.setOnClickListener(null);
    view_tv_filter = null;
    view_searchVideo.setOnClickListener(null);
    view_searchVideo = null;
    view_voiceSearchVideo.setOnClickListener(null);
    view_voiceSearchVideo = null;
  }
}
