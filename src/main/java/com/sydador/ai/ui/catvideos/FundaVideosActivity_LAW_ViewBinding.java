/*
 * Binds a video-listing activity's twenty-three views into fields and routes clicks on four of
 * them (back, voice search, search and take test) to the target's onViewClicked(View); unbind
 * reverses both. All four listeners pass the clicked view, so that one handler has to tell them
 * apart by id. The lookups run in the constructor under one root view, and the first missing or
 * mistyped id throws and stops the rest. The listener views are held in this object, so unbind can
 * detach them after it has cleared the target's fields.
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
 * Binds FundaVideosActivity_LAW's views to its fields and sends their clicks to onViewClicked.
 */
public class FundaVideosActivity_LAW_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means unbind has already run.
   */
  private FundaVideosActivity_LAW target;

  /**
   * The four view_ fields hold only the views that carry listeners and are named after their ids.
   */
  private View view_iv_back;

  private View view_searchVideo;

  private View view_takeTest;

  private View view_voiceSearchVideo;

  public FundaVideosActivity_LAW_ViewBinding(FundaVideosActivity_LAW target) {
    // The decor view is the lookup root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public FundaVideosActivity_LAW_ViewBinding(final FundaVideosActivity_LAW target, View source) {
    this.target = target;

    View view;
    // aivToggleView is bound without a listener, so this binding sends no handler any taps on it.
    target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vpVideos'", ViewPager.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    // findRequiredView throws IllegalStateException naming ivBack if R.id.iv_back is not under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    // The voice search icon is bound as an AppCompatImageView and shares the single click handler.
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view_voiceSearchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is searchVideoBtn but the id is R.id.searchVideo; the description uses the field
    // name, so a lookup failure names searchVideoBtn.
    view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
    target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
    view_searchVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topHeader = Utils.findRequiredViewAsType(source, R.id.topHeader, "field 'topHeader'", TextView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
    // takeTest is a TextView that also gets a click listener; castView throws if the layout has a
    // different type under this id.
    view = Utils.findRequiredView(source, R.id.takeTest, "field 'takeTest' and method 'onViewClicked'");
    target.takeTest = Utils.castView(view, R.id.takeTest, "field 'takeTest'", TextView.class);
    view_takeTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    // v1 and v2 are bound as plain View, so any view type under these ids passes the cast.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", View.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", View.class);
  }

  @Override
  public void unbind() {
    FundaVideosActivity_LAW target = this.target;
    // A second unbind call throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aivToggleView = null;
    target.tabLayout = null;
    target.vpVideos = null;
    target.ivNotification = null;
    target.ivDashboard = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvFilter = null;
    target.rlToolbar = null;
    target.llOptions = null;
    target.ivBack = null;
    target.noResult = null;
    target.voiceSearchVideo = null;
    target.searchVideoBtn = null;
    target.topHeader = null;
    target.searchListView = null;
    target.searchLayout = null;
    target.searchListViewLayout = null;
    target.noResult2 = null;
    target.takeTest = null;
    target.etSearch = null;
    target.v1 = null;
    target.v2 = null;

    // Listeners are removed last through the kept views, since target.ivBack and the other fields
    // are null by this point.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_searchVideo.setOnClickListener(null);
    view_searchVideo = null;
    view_takeTest.setOnClickListener(null);
    view_takeTest = null;
    view_voiceSearchVideo.setOnClickListener(null);
    view_voiceSearchVideo = null;
  }
}
