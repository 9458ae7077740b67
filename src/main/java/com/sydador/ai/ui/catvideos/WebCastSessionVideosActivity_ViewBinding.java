/*
 * Binds the views of a WebCastSessionVideosActivity to its fields. Taps on the back icon, search
 * icon, voice icon, layout toggle and filter text all go to onViewClicked, matching the ids in its
 * OnClick annotation. The constructor finds every view by id under a root view and keeps each
 * clickable view in a field of its own. unbind nulls the activity's fields and then removes the
 * listeners through those kept views.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.material.tabs.TabLayout;

public class WebCastSessionVideosActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a second unbind call throws.
   */
  private WebCastSessionVideosActivity target;

  /**
   * This and the four fields below keep the clickable views, so unbind can detach their listeners
   * after the activity's own fields are null.
   */
  private View view7f0a020d;

  private View view7f0a0393;

  private View view7f0a04f3;

  private View view7f0a0057;

  private View view7f0a046c;

  /**
   * Looks views up under the window's decor view, so the content view must be set first. A
   * required view missing from the layout makes the lookup fail with the quoted description.
   */
  @UiThread
  public WebCastSessionVideosActivity_ViewBinding(WebCastSessionVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCastSessionVideosActivity_ViewBinding(final WebCastSessionVideosActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View. It is then cast into the activity's
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener filters rapid repeat taps and hands the tapped view to
    // onViewClicked, which tells the five views apart by id.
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
    view7f0a0393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view7f0a04f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aiv_toggle_view, "field 'aivToggleView' and method 'onViewClicked'");
    target.aivToggleView = Utils.castView(view, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f0a046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpVideos = Utils.findRequiredViewAsType(source, R.id.vp_videos, "field 'vpVideos'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // v2 is bound without a cast because the activity declares it as a plain View.
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
  }

  /**
   * Nulls all nineteen view fields of the activity so it holds no views after unbinding, then
   * clears the five listeners through the kept views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebCastSessionVideosActivity target = this.target;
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

    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0393.setOnClickListener(null);
    view7f0a0393 = null;
    view7f0a04f3.setOnClickListener(null);
    view7f0a04f3 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
    view7f0a046c.setOnClickListener(null);
    view7f0a046c = null;
  }
}
