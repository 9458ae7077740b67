/*
 * Binds the views of a ShowAllFundaVideosActivity layout to the activity's fields, wires four
 * clickable views to its onViewClicked, and undoes all of it in unbind. The constructor looks up
 * each id under the given root view and assigns the cast view to the matching target field. It
 * also keeps the four clickable views in their own fields so their listeners can be removed later.
 * unbind must run after construction and only once: it clears the target's view fields first, then
 * detaches and drops the stored listeners.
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

public class ShowAllFundaVideosActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared, and a second
   * unbind then throws.
   */
  private ShowAllFundaVideosActivity target;

  /**
   * Kept only so unbind can detach the back arrow's click listener; the next three fields do the
   * same for the filter, search and voice search views.
   */
  private View view7f090128;

  private View view7f090393;

  private View view7f0905ae;

  private View view7f0905af;

  /**
   * Uses the activity window's decor view as the lookup root, so any id in the activity's content
   * can be found.
   */
  public ShowAllFundaVideosActivity_ViewBinding(ShowAllFundaVideosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowAllFundaVideosActivity_ViewBinding(final ShowAllFundaVideosActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout; the same
    // view is then cast into the field and stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090128 = view;
    // Every bound click goes to the single target.onViewClicked, which switches on the view id;
    // the debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not stored here,
    // because unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.aivToggleView = Utils.findRequiredViewAsType(source, R.id.aiv_toggle_view, "field 'aivToggleView'", AppCompatImageView.class);
    // Same pattern as the back arrow: required lookup, cast, store, then a debounced forward to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.searchVideo, "field 'searchVideoBtn' and method 'onViewClicked'");
    target.searchVideoBtn = Utils.castView(view, R.id.searchVideo, "field 'searchVideoBtn'", AppCompatImageView.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceSearchVideo, "field 'voiceSearchVideo' and method 'onViewClicked'");
    target.voiceSearchVideo = Utils.castView(view, R.id.voiceSearchVideo, "field 'voiceSearchVideo'", AppCompatImageView.class);
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListViewLayout = Utils.findRequiredViewAsType(source, R.id.searchListViewLayout, "field 'searchListViewLayout'", RelativeLayout.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", RecyclerView.class);
    target.noResult2 = Utils.findRequiredViewAsType(source, R.id.noResult2, "field 'noResult2'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the view fields are cleared, so a repeated
    // call reaches the exception instead of clearing twice.
    ShowAllFundaVideosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this constructor set, so the activity no longer holds references to the
    // layout's views.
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

    // Removing the listeners matters because each anonymous listener captures target; left in
    // place, they would keep the views pointing at the activity.
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
