/*
 * Connects OnlinePlayerActivity to the views in its layout. The constructor finds each required
 * view by id, stores it in the activity's matching field, and sends clicks from the download,
 * delete, back and overlay views to the activity's onViewClicked. unbind reverses this by clearing
 * those fields and click listeners, and may run only once per binding.
 */
package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class OnlinePlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind call is detected.
     */
    private OnlinePlayerActivity target;

    /**
     * The four views that got click listeners are kept here so unbind can remove those listeners
     * later.
     */
    private View view7f0900b7;
    private View view7f0900bc;
    private View view7f0900bf;
    private View view7f09025c;

    /**
     * Uses the window's decor view as the search root, so the ids are looked up across the whole
     * window's view tree.
     */
    public OnlinePlayerActivity_ViewBinding(OnlinePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnlinePlayerActivity_ViewBinding(final OnlinePlayerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails straight away when the id is absent, and the message names the
        // field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        // castView checks the found view's type before it is assigned to the activity's field.
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        view7f0900b7 = view;
        // The debouncing listener ignores a repeated click until the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call this same method, so onViewClicked must tell them
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        view7f0900bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icBack2, "field 'ivBack2' and method 'onViewClicked'");
        target.ivBack2 = Utils.castView(view, R.id.icBack2, "field 'ivBack2'", ImageView.class);
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fullScreenVideoView = Utils.findRequiredViewAsType(source, R.id.fullScreen, "field 'fullScreenVideoView'", ImageView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.vdw, "field 'videoView'", VideoView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        // Kept as a plain View with no cast, so any view type works under this id.
        view = Utils.findRequiredView(source, R.id.overlay, "field 'viewOverLay' and method 'onViewClicked'");
        target.viewOverLay = view;
        view7f09025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.playList = Utils.findRequiredViewAsType(source, R.id.playList, "field 'playList'", RecyclerView.class);
        // The ExoPlayer view is bound alongside the VideoView, and each must be present in the
        // layout.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.simpleExoPlayerView, "field 'playerView'", PlayerView.class);
        target.exoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.exoPlayerLayout, "field 'exoPlayerLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OnlinePlayerActivity target = this.target;
        // A second call throws an exception rather than passing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields keeps the activity from holding on to views of a layout it no longer
        // uses.
        target.ivDownload = null;
        target.ivDelete = null;
        target.tvTitle = null;
        target.ivBack2 = null;
        target.fullScreenVideoView = null;
        target.videoView = null;
        target.tv2 = null;
        target.viewOverLay = null;
        target.tv3 = null;
        target.progress_bar = null;
        target.playList = null;
        target.playerView = null;
        target.exoPlayerLayout = null;

        // The anonymous listeners keep a reference to target, so they are removed to stop later
        // clicks from reaching the activity.
        view7f0900b7.setOnClickListener(null);
        view7f0900b7 = null;
        view7f0900bc.setOnClickListener(null);
        view7f0900bc = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
        view7f09025c.setOnClickListener(null);
        view7f09025c = null;
    }
}
