/*
 * Shows live sessions as horizontal-layout rows with a banner and the session name, and reports
 * which row was tapped. Each bind reads the entry at the given position straight from the list
 * passed in. getItemCount follows that list's current size and returns zero for a null list. A tap
 * on the row container is passed to the listener as the row's adapter position.
 */
package com.sydador.ai.ui.catvideos.examvideos;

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
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class WebinarLiveSessionAdapter extends RecyclerView.Adapter<WebinarLiveSessionAdapter.VideoCategoryViewHolder> {
    /**
     * Kept by reference, so the owner must call a notify method after changing it for the rows to
     * update.
     */
    private List<VideoListModel> mLiveSessionList;
    private Context context;
    private RecyclerItemClickListener itemClickListener;

    public WebinarLiveSessionAdapter(List<VideoListModel> mLiveSessionList, RecyclerItemClickListener itemClickListener) {
        this.mLiveSessionList = mLiveSessionList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_horizontal_view, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {
        holder.tvVideoTitle.setText(mLiveSessionList.get(position).getSessionName());
        // The banner URL is used as given, with no base URL added in front.
        ImageUtils.setImage(holder.sdvImage, mLiveSessionList.get(position).getBannerURL());
    }

    @Override
    public int getItemCount() {
        if (mLiveSessionList != null) return mLiveSessionList.size();
        return 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_main:
                    // A null listener makes taps do nothing; getAdapterPosition gives the index
                    // into mLiveSessionList.
                    if (itemClickListener != null)
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
