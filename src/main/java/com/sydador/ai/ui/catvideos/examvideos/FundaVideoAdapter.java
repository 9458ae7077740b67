/*
 * Feeds a RecyclerView with one row per FundaVideoListModel, and each row holds both a list layout
 * and a grid layout. onCreateViewHolder inflates the row and captures the Context and a DAO that
 * onBindViewHolder later uses, so binding relies on RecyclerView creating a holder before binding
 * it. Binding fills the titles, image and download buttons from the model. It then reads the saved
 * view mode from Preferences to show one layout and its progress bar, whose value comes from the
 * watched duration stored for the current user. Taps go through the holder's onViewClicked to one
 * of the two listeners given to the constructor.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DurationListModel;
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FundaVideoAdapter extends RecyclerView.Adapter<FundaVideoAdapter.VideoCategoryViewHolder> {

    private RecyclerItemClickListener itemClickListener, itemClickListener2;
    private List<FundaVideoListModel> mVideosList;
    private Context context;
    private String viewType;
    private DAO dao;
    /**
     * Row count reported to RecyclerView. It comes from the constructor's max, not from the list's
     * length.
     */
    private int size;


    public FundaVideoAdapter(List<FundaVideoListModel> mVideosList, RecyclerItemClickListener itemClickListener1, int max, String viewType, RecyclerItemClickListener itemClickListener2) {
        this.mVideosList = mVideosList;
        this.itemClickListener = itemClickListener1;
        this.itemClickListener2 = itemClickListener2;
        this.size = max;
        this.viewType = viewType;

    }


    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        // A new DAO is made for each created holder, but it is stored in one field, so every row
        // binds with the most recently created DAO.
        dao = new DAO(context);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exam_video_list_grid, parent, false);
        return new FundaVideoAdapter.VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {

        // Both title views get the same text, the file title and the subtopic name separated by a
        // space, because either layout may be the one shown.
        holder.tvVideoTitle.setText(mVideosList.get(position).getVideoFileTitle()+ " " + mVideosList.get(position).getVideoSubTopicName());
        holder.tvVideoTitleGridView.setText(mVideosList.get(position).getVideoFileTitle() + " " + mVideosList.get(position).getVideoSubTopicName());
        // The thumbnail is hidden when the video URL contains "Video" or is empty, and shown
        // otherwise. Both states are set explicitly because a recycled holder keeps the previous
        // row's visibility.
        if (mVideosList.get(position).getVideoUrl().contains("Video") || mVideosList.get(position).getVideoUrl().isEmpty())
            holder.thumbnail.setVisibility(View.GONE);
        else
            holder.thumbnail.setVisibility(View.VISIBLE);
        // An encrypted URL that already contains "http" is loaded as it is. Any other value is
        // treated as a path under MAIN_BASE_URL.
        if (mVideosList.get(position).getVideoEncryptedUrl().contains("http"))
            ImageUtils.setImage(holder.sdvImage, mVideosList.get(position).getVideoEncryptedUrl());
        else
            ImageUtils.setImage(holder.sdvImage, (NetworkConstants.MAIN_BASE_URL + mVideosList.get(position).getVideoEncryptedUrl()));

        // The download buttons appear only when the video id contains "http".
        if (mVideosList.get(position).getVideoId().contains("http")) {
            holder.download.setVisibility(View.VISIBLE);
            holder.download2.setVisibility(View.VISIBLE);
        } else {
            holder.download.setVisibility(View.GONE);
            holder.download2.setVisibility(View.GONE);
        }

        // Preferences are reloaded on every bind, so the layout follows the latest saved value.
        // Any value other than "GRIDVIEW" selects the list layout.
        Preferences.getInstance().loadPreferences(context);
        if (Preferences.getInstance().viewType.equals("GRIDVIEW")) {
            holder.gridViewLayout.setVisibility(View.VISIBLE);
            holder.listViewLayout.setVisibility(View.GONE);

            DataManager dataManager = new DataManager(context);
            // The lookup is keyed by the video URL and the user id stored in preferences. A null
            // result means there is no saved position, and the grid's progress bar is hidden.
            DurationListModel model = dao.isVideoPresentInDurationTable(mVideosList.get(position).getVideoUrl(), dataManager.getStringFromPreference("user_id"));

            if (model == null)
                holder.pro2.setVisibility(View.GONE);
            else {
                holder.pro2.setVisibility(View.VISIBLE);

                // watched share of the video, in percent
                float progress = (Float.parseFloat(model.getResumeDur()) / Float.parseFloat(model.getTotalDur())) * 100;
                // The durations are strings parsed as floats. For example, resume "30" and total
                // "120" give 30/120 × 100 = 25. A result of 45.6 would round to 46 before the int
                // cast.
                long p = Math.round(progress);
                holder.pro2.setProgress((int) p);
            }


        } else {
            holder.gridViewLayout.setVisibility(View.GONE);
            holder.listViewLayout.setVisibility(View.VISIBLE);

            DataManager dataManager = new DataManager(context);
            // Same lookup and percentage as the grid branch, but this one drives the list layout's
            // bar, pro1.
            DurationListModel model = dao.isVideoPresentInDurationTable(mVideosList.get(position).getVideoUrl(), dataManager.getStringFromPreference("user_id"));

            if (model == null)
                holder.pro1.setVisibility(View.GONE);
            else {
                holder.pro1.setVisibility(View.VISIBLE);

                float progress = (Float.parseFloat(model.getResumeDur()) / Float.parseFloat(model.getTotalDur())) * 100;
                long p = Math.round(progress);
                holder.pro1.setProgress((int) p);
            }
        }


    }

    @Override
    public int getItemCount() {
        // With a non-null list this returns size, so the list must hold at least size entries:
        // onBindViewHolder calls get(position) for every position below size. A null list gives
        // zero rows.
        return mVideosList != null ? size : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.progressBar)
        ProgressBar pro1;
        @BindView(R.id.progressBar2)
        ProgressBar pro2;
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

        /**
         * rl_main goes to the first listener, and both download views go to the second. Each
         * listener receives getAdapterPosition, and a null listener makes that tap do nothing.
         */
        @OnClick({R.id.rl_main, R.id.download, R.id.download2})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_main:
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;

                case R.id.download:
                    if (itemClickListener2 != null)
                        itemClickListener2.onRecyclerItemClicked(getAdapterPosition());
                    break;

                case R.id.download2:
                    if (itemClickListener2 != null)
                        itemClickListener2.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }

    }

}
