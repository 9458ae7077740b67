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

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds NightClassesVideosActivity's views to its fields and sends four clicks to onViewClicked;
 * unbind undoes this and may run only once.
 */
public class NightClassesVideosActivity_ViewBinding implements Unbinder {
  private NightClassesVideosActivity target;

  private View view7f0901f7;

  private View view7f090594;

  private View view7f090607;

  private View view7f090566;

  public NightClassesVideosActivity_ViewBinding(NightClassesVideosActivity target) {
    // This form looks up views under the window's decor view, so the activity's content view must
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NightClassesVideosActivity_ViewBinding(final NightClassesVideosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept only so unbind can detach the click listener from this view.
    view7f0901f7 = view;
    // The debouncing listener ignores taps that come in right after one was handled, so a quick
    // double tap calls onViewClicked once.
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
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
    target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f090566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vpVideos'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
  }

  @Override
  public void unbind() {
    NightClassesVideosActivity target = this.target;
    // A second unbind throws. Target is cleared first, so a later call fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivDashboard = null;
    target.ivNotification = null;
    target.llOptions = null;
    target.rlToolbar = null;
    target.etSearch = null;
    target.searchLayout = null;
    target.searchVideoBtn = null;
    target.voiceSearchVideo = null;
    target.aivToggleView = null;
    target.tvFilter = null;
    target.tabLayout = null;
    target.vpVideos = null;
    target.progressBar = null;
    target.v2 = null;
    target.searchListViewLayout = null;
    target.searchListView = null;
    target.noResult2 = null;

    // The four clickable views are held here, not only on the target, so their listeners are
    // removed even though the target fields above are already null.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090566.setOnClickListener(null);
    view7f090566 = null;
  }
}
