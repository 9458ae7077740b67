/*
 * Shows rows built from the JSON object of each VideoJSONListModel, using the same row layout as
 * FundaVideoAdapter. Binding only writes a title, assembled from optional JSON keys, into
 * tvVideoTitle; the other bound views stay as the layout defines them. A tap on the row passes the
 * adapter position to the single listener given to the constructor.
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
import com.sydador.ai.pojo.VideoJSONListModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundaVideoAdapterAutoComplete extends RecyclerView.Adapter<FundaVideoAdapterAutoComplete.VideoCategoryViewHolder> {

    private RecyclerItemClickListener itemClickListener;
    private List<VideoJSONListModel> mVideosList;
    private Context context;

    public FundaVideoAdapterAutoComplete(List<VideoJSONListModel> mVideosList, RecyclerItemClickListener itemClickListener) {
        this.mVideosList = mVideosList;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exam_video_list_grid, parent, false);
        return new FundaVideoAdapterAutoComplete.VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {

        try {

            JSONObject jsonObject = mVideosList.get(position).getJsonObject();

            // Each key is read only when present, and missing keys add nothing. Every part except
            // startDate is followed by a space. For example, sessionName "A", webcastTitle "W" and
            // startDate "D" give "A W D", while a lone videoFileTitle "V" gives "V " with a
            // trailing space.
            String title =               jsonObject.has("sessionName") ? jsonObject.getString("sessionName") + " " : ""   ;
            title = title + (jsonObject.has("videoFileTitle") ? jsonObject.getString("videoFileTitle")  + " ": "") ;
            title = title + (jsonObject.has("webcastTitle") ? jsonObject.getString("webcastTitle") + " " : "") ;
            title = title + (jsonObject.has("startDate") ? jsonObject.getString("startDate") : "") ;


            // Only the list title view is filled. The grid title view keeps whatever text the
            // layout gives it.
            holder.tvVideoTitle.setText(title);

        } catch (JSONException e) {

        }
    }

    @Override
    public int getItemCount() {
        // The count is the list's own size, so every bound position is a valid index into
        // mVideosList.
        return mVideosList.size();
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.thumbnail)
        AppCompatImageView thumbnail;
        @BindView(R.id.listViewLayout)
        RelativeLayout listViewLayout;
        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @BindView(R.id.sdv_image_layout)
        CardView sdvImageLayout;
        @BindView(R.id.tv_video_title_grid_view)
        TextView tvVideoTitleGridView;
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

        // only the row itself reacts; the download buttons are bound but do nothing here
        @OnClick({R.id.rl_main, R.id.download, R.id.download2})
        public void onViewClicked(View view) {
            // getAdapterPosition is read at tap time, so it reflects the row's current place in
            // the adapter.
            switch (view.getId()) {
                case R.id.rl_main:
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
