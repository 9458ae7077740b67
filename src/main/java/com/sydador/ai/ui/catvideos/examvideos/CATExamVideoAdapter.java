/*
 * Shows one row of video cards, each with a title, banner, play overlay, download icon and a
 * watched-progress bar read from the local duration table. The row's owner supplies the list, a
 * display count and two listeners. The holder sends taps on the card to the first listener and
 * taps on the download icon to the second. The card layout is chosen when each holder is created,
 * from the saved view type, so a changed setting takes effect when the adapter is rebuilt.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.DurationListModel;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CATExamVideoAdapter extends RecyclerView.Adapter<CATExamVideoAdapter.VideoCategoryViewHolder> {

    private Context context;
    private DAO dao;

    private String viewTypeValue = "";
    private List<VideoListModel> mVideosList;
    private RecyclerItemClickListener itemClickListener, itemClickListener2;
    /**
     * Number of cards shown, which may be below the list size. The fragment passes at most five,
     * so an eight-video list shows its first five.
     */
    private int size;

    // Provide a suitable constructor (depends on the kind of dataset)
    public CATExamVideoAdapter(List<VideoListModel> mVideosList,
                               RecyclerItemClickListener itemClickListener, String viewTypeValue, int size, RecyclerItemClickListener itemClickListener2) {
        this.mVideosList = mVideosList;
        this.itemClickListener = itemClickListener;
        this.itemClickListener2 = itemClickListener2;

        this.size = size;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CATExamVideoAdapter.VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and DAO are reset on every holder creation and read later by onBindViewHolder
        // for the user id and the progress lookup.
        context = parent.getContext();
        dao = new DAO(context);
        Preferences.getInstance().loadPreferences(context);

        // create a new view
        final View view;
        // "GRIDVIEW" selects the horizontal item layout; any other saved value gets the vertical
        // one.
        viewTypeValue = Preferences.getInstance().viewType;
        if (viewTypeValue.equals("GRIDVIEW")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_horizontal_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vertical_view, parent, false);
        }

        return new VideoCategoryViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final VideoCategoryViewHolder holder, final int position) {
        // An empty faculty name gives just the session name. The fragment stores "N/A" when the
        // name is missing, which is non-empty, so such a card reads "Session by N/A".
        if (!mVideosList.get(position).getFacultyName().equals(""))
            holder.tvVideoTitle.setText(mVideosList.get(position).getSessionName() + " by " + mVideosList.get(position).getFacultyName());
        else
            holder.tvVideoTitle.setText(mVideosList.get(position).getSessionName());

        ImageUtils.setImage(holder.sdvImage, mVideosList.get(position).getBannerURL());

        // The play overlay shows only for a non-empty video URL that does not contain "Coming".
        if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming")) {
            holder.thumbImage.setVisibility(View.VISIBLE);
        } else {
            holder.thumbImage.setVisibility(View.GONE);
        }

        if (mVideosList.get(position).getDocURL().equals("")) {
            holder.tvDownload.setVisibility(View.GONE);
        } else {
            holder.tvDownload.setVisibility(View.VISIBLE);
        }

        // Progress is looked up by video URL together with the saved user id. A null result means
        // no duration row exists for this user, so the bar is hidden.
        String user_id = new DataManager(context).getStringFromPreference("user_id");
        DurationListModel durationListModel = dao.isVideoPresentInDurationTable(mVideosList.get(position).getVideoURL(), user_id);
        if (durationListModel == null) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            // Both durations are stored as strings and must parse as floats, or Float.parseFloat
            // throws. For example, resume "30" of total "120" gives 0.25 times 100, which is 25,
            // and the bar is set to 25.
            float resume_dur = Float.parseFloat(durationListModel.getResumeDur());
            float total_dur = Float.parseFloat(durationListModel.getTotalDur());
            float progressValue = (resume_dur / total_dur) * 100;
            holder.progressBar.setProgress(Math.round(progressValue));
        }
    }

    // Return the size of your data (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return size;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image)
        SimpleDraweeView sdvImage;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.thumbImage)
        RelativeLayout thumbImage;
        @BindView(R.id.tv_download)
        ImageView tvDownload;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        VideoCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Dispatches on the tapped view's id. getAdapterPosition gives the card's current index,
         * which the fragment's listeners use to pick the video from their own list.
         */
        @OnClick({R.id.rl_main, R.id.tv_download})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_main:
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
                case R.id.tv_download:
                    if (itemClickListener2 != null) {
                        itemClickListener2.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
