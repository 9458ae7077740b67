/*
 * Shows a JSONArray of videos in a RecyclerView, with one row per array element and that element's
 * "videoTitle" as the row text. Each row is inflated from a grid item layout, and its holder binds
 * tvVideoTitle and rlMain in its constructor. onBindViewHolder then writes the title for the row's
 * position. A click on a row's rl_main layout passes the holder's adapter position to the
 * RecyclerItemClickListener supplied at construction.
 */
package com.sydador.ai.ui.mockanalysis.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoAnalysisAdapter extends RecyclerView.Adapter<VideoAnalysisAdapter.VideoCategoryViewHolder> {

    private Context context;
    private JSONArray mVideosList;
    private RecyclerItemClickListener itemClickListener;

    /**
     * Both arguments are stored as given. A null listener makes row clicks do nothing, and a null
     * array gives an empty list.
     */
    public VideoAnalysisAdapter(JSONArray mVideosList, RecyclerItemClickListener itemClickListener) {
        this.mVideosList = mVideosList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exam_video_list_grid, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {
        try {
            // If the element is missing or has no "videoTitle" string, the exception is
            // logged and the title is cleared.
            holder.tvVideoTitle.setText(mVideosList.getJSONObject(position).getString("videoTitle"));
        } catch (JSONException e) {
            holder.tvVideoTitle.setText("");
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // For example, an array of 3 videos gives 3 rows, bound at positions 0, 1 and 2.
        return mVideosList != null ? mVideosList.length() : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        VideoCategoryViewHolder(View view) {
            super(view);
            // Binding here fills tvVideoTitle and rlMain before onBindViewHolder writes the title
            // into them.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.rl_main})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.rl_main) {
                if (itemClickListener != null){
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
                    // no current adapter position, for example after removal, so the listener can
                    // receive -1.
                    itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
