/*
 * Binds a video-listing activity's twenty views into fields and sends clicks on four of them
 * (back, view toggle, search and voice search) to the target's onViewClicked(View); unbind
 * reverses both. Because every listener passes the clicked view, the handler must tell the four
 * apart by id. The constructor does all lookups under one root view, and the first missing or
 * mistyped id throws and leaves later fields unassigned. The listener views are kept here, so
 * unbind can detach them after clearing the target's fields.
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
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;

/**
 * Binds FundaVideosActivity's views to its fields and sends their clicks to onViewClicked.
 */
public class FundaVideosActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the binding is already
   * cleared.
   */
  private FundaVideosActivity target;

  /**
   * Each view_ field keeps one listener-carrying view so unbind can reach it after the target's
   * fields are cleared.
   */
  private View view_iv_back;

  private View view_searchVideo;

  private View view_voiceSearchVideo;

  private View view_aiv_toggle_view;

  public FundaVideosActivity_ViewBinding(FundaVideosActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FundaVideosActivity_ViewBinding(final FundaVideosActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vpVideos'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    // The toggle icon is one of the four clickable views, and its clicks arrive at the same
    // handler as back and search.
    view = Utils.findRequiredView(source, R.id.aiv_toggle_view, "field 'aivToggleView' and method 'onViewClicked'");
    target.aivToggleView = Utils.castView(view, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    view_aiv_toggle_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Dashboard and notification icons get fields only; this binding attaches no listener to them.
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The field is searchVideoBtn while the id is R.id.searchVideo; a failure message quotes the
    // field name.
    view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
    target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
    view_searchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view_voiceSearchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    // Only v2 is bound, so the layout needs no R.id.v1 for this binding.
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", View.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
  }

  @Override
  public void unbind() {
    FundaVideosActivity target = this.target;
    // Nulling target right after this check makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpVideos = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.rlToolbar = null;
    target.llOptions = null;
    target.aivToggleView = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.etSearch = null;
    target.progressBar = null;
    target.searchVideoBtn = null;
    target.searchLayout = null;
    target.voiceSearchVideo = null;
    target.searchListView = null;
    target.searchListViewLayout = null;
    target.v2 = null;
    target.noResult = null;
    target.noResult2 = null;

    // The kept views are used here because the target's matching fields were nulled above.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_searchVideo.setOnClickListener(null);
    view_searchVideo = null;
    view_voiceSearchVideo.setOnClickListener(null);
    view_voiceSearchVideo = null;
    view_aiv_toggle_view.setOnClickListener(null);
    view_aiv_toggle_view = null;
  }
}
