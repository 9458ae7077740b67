/*
 * Shows each downloaded video as a row with its name, a progress bar and a "percent (KB)" label,
 * and hands a tapped row's video to DownloadedFilesActivity.openBottomSheet.
 */
package com.sydador.ai.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.ui.catvideos.DownloadedFilesActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The rows of the downloaded videos: each video's name and how much of it is downloaded. Tapping
 * a row opens its download options.
 */
public class DownloadedVideoAdapter extends RecyclerView.Adapter<DownloadedVideoAdapter.ViewHolder> {

    private final Context context;
    private final DownloadedFilesActivity activity;
    /**
     * Stored as the caller's own list, not a copy. Changes made through that list show up only
     * after the caller notifies the adapter.
     */
    private final ArrayList<VideoModel> videos;

    public DownloadedVideoAdapter(Context context, DownloadedFilesActivity activity, ArrayList<VideoModel> videos) {
        this.context = context;
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_downloaded_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoModel video = videos.get(position);
        holder.title.setText(video.getVideoName());
        // The cast truncates. A percent of 42.6 fills the bar to 42, while the label below rounds
        // it to 43.
        holder.progress.setProgress((int) video.getPercent());
        // Example: a percent of 42.6 and a size of 2,097,152 give "43% (2048 KB)"; the size is
        // shown over 1024.
        holder.percent.setText(String.format(Locale.US, "%.0f%% (%d KB)", video.getPercent(), video.getSize() / 1024));
        // The lambda captures this position's video, so a recycled row opens the video it was last
        // bound to.
        holder.itemView.setOnClickListener(v -> activity.openBottomSheet(video));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Caches the three views so that binding does not call findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView percent;
        final ProgressBar progress;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_video_title);
            percent = view.findViewById(R.id.tv_percent);
            progress = view.findViewById(R.id.progress);
        }
    }
}
