/*
 * Shows a list of FundaVideoListModel items in a RecyclerView, one row per entry, using the
 * list_item_exam_video_list_grid layout. onCreateViewHolder inflates a row and wraps it in a
 * VideoCategoryViewHolder, whose constructor binds its fields. onBindViewHolder then writes the
 * title text for that row's position. A click on the row's rl_main view goes through onViewClicked
 * to the listener given to the constructor, along with the holder's adapter position.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.FundaVideoListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FundaVideoAdapterAutoComplete2 extends RecyclerView.Adapter<FundaVideoAdapterAutoComplete2.VideoCategoryViewHolder> {

    private Context context;
    private List<FundaVideoListModel> mVideosList;
    private RecyclerItemClickListener itemClickListener;

    public FundaVideoAdapterAutoComplete2(List<FundaVideoListModel> mVideosList, RecyclerItemClickListener itemClickListener) {
        // The caller's own list is stored, not a copy, so later changes to it appear in
        // getItemCount and in the next bind. It must not be null, or getItemCount throws.
        this.mVideosList = mVideosList;
        // May be null, in which case row clicks are ignored.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exam_video_list_grid, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {
        // Only tvVideoTitle is filled: the file title and subtopic name joined by one space, so
        // "Limits" and "Part 1" give "Limits Part 1"; a null part prints as "null".
        holder.tvVideoTitle.setText(mVideosList.get(position).getVideoFileTitle() + " " + mVideosList.get(position).getVideoSubTopicName());
    }

    @Override
    public int getItemCount() {
        return mVideosList.size();
    }


    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        AppCompatImageView thumbnail;
        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @BindView(R.id.sdv_image_layout)
        CardView sdvImageLayout;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_video_title_grid_view)
        TextView tvVideoTitleGridView;
        @BindView(R.id.listViewLayout)
        RelativeLayout listViewLayout;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.download2)
        TextView download2;
        @BindView(R.id.gridViewLayout)
        RelativeLayout gridViewLayout;


        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rl_main, R.id.download, R.id.download2})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_main:
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed or updates are pending, and the listener receives that
                        // value unchanged.
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
