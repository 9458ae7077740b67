/*
 * Butter Knife binding for the videos screen: the constructor looks up nine views by id in the
 * fragment's layout and assigns them to the fragment's fields, covering the title, subtitle,
 * offline-videos and description texts, the options list, the banner pager with its dots
 * indicator, the playlist frame and the pull-to-refresh container. unbind nulls every one of those
 * fields so the fragment does not keep views after they are released. Each lookup throws if the id
 * is missing or the view has another type.
 */
package com.sydador.ai.ui.main.videos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  @UiThread
  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.offlineVideos = Utils.findRequiredViewAsType(source, R.id.offlineVideos, "field 'offlineVideos'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    // The showPlaylist field is bound to the view with id rl_main, and that view must be a
    // FrameLayout.
    target.showPlaylist = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'showPlaylist'", FrameLayout.class);
    // DotsIndicator comes from the viewpagerdotsindicator library and is bound like any platform
    // view.
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.offlineVideos = null;
    target.tvDescription = null;
    target.rvOptions = null;
    target.vpBanner = null;
    target.showPlaylist = null;
    target.dotsIndicator = null;
    target.pullToRefresh = null;
  }
}
