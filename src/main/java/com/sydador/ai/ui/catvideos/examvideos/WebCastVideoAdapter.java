/*
 * Shows web cast entries as rows with a banner, a title, a play marker, a download icon and a
 * watch-progress bar. The owner passes the list, how many leading entries to show and two click
 * listeners, one for the row and one for the download icon. onCreateViewHolder captures the
 * context and a DAO that onBindViewHolder later uses. Each bind re-reads the stored list/grid
 * choice so the two title views follow it. Watch progress comes from a stored resume/total pair
 * looked up by video URL and user id.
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
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DurationListModel;
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class WebCastVideoAdapter extends RecyclerView.Adapter<WebCastVideoAdapter.VideoCategoryViewHolder> {
/**
 * Shared with the owner; only the first size entries are ever bound.
 */
private ArrayList<WebCastListModel> mVideosList;
private Context context;
private RecyclerItemClickListener itemClickListener;
private RecyclerItemClickListener itemClickListener2;
private DAO dao;
    private String viewTypeValue = "";
/**
 * Row count reported to RecyclerView; the fragment in this package passes at most the list's
 * length.
 */
private int size=0;



public WebCastVideoAdapter(ArrayList<WebCastListModel> mVideosList,int size,RecyclerItemClickListener itemClickListener,String viewTypeValue,RecyclerItemClickListener itemClickListener2) {
this.mVideosList = mVideosList;
this.itemClickListener = itemClickListener;
this.size=size;
this.viewTypeValue=viewTypeValue;
this.itemClickListener2=itemClickListener2;
}

@Override
public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
// Context and DAO are stored here because onBindViewHolder needs both, and RecyclerView creates a
// holder before binding any.
context = parent.getContext();
dao = new DAO(context);
Preferences.getInstance().loadPreferences(context);
// Re-read on every holder creation so new holders follow the current list/grid choice. Holders
// already built get their title visibility reapplied in onBindViewHolder.
viewTypeValue=Preferences.getInstance().viewType;
View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_vertical_view, parent, false);
return new VideoCategoryViewHolder(view);
        }

@Override
public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {

        holder.tvVideoTitle.setText(mVideosList.get(position).getWebCastTitle());
        holder.tvVideoTitle2.setText(mVideosList.get(position).getWebCastTitle());
        Preferences.getInstance().loadPreferences(context);
        viewTypeValue=Preferences.getInstance().viewType;
        // Exactly one title view is visible: the second one in grid mode, the first one for any
        // other stored value.
        holder.tvVideoTitle2.setVisibility(viewTypeValue.equals("GRIDVIEW") ? View.VISIBLE : View.GONE);
        holder.tvVideoTitle.setVisibility(viewTypeValue.equals("GRIDVIEW") ? View.GONE : View.VISIBLE);
    // An empty video URL or one containing "Coming" hides the play marker; the fragment uses the
    // same test to refuse playback.
    if ( mVideosList.get(position).getVideoURL().equals("")||mVideosList.get(position).getVideoURL().contains("Coming")){
        holder.tImage.setVisibility(View.GONE);
    }
    else{
        holder.tImage.setVisibility(View.VISIBLE);
    }
    // Banner paths without "https" are treated as relative, e.g. "img/a.png" is loaded from
    // MAIN_BASE_URL + "img/a.png".
    if (mVideosList.get(position).getBannerURL().contains("https")) {
        ImageUtils.setImage(holder.sdvImage, mVideosList.get(position).getBannerURL());
    }else{
        ImageUtils.setImage(holder.sdvImage, NetworkConstants.MAIN_BASE_URL + mVideosList.get(position).getBannerURL());
    }

        // The download icon shows only when the entry has a document URL.
        if ( mVideosList.get(position).getDocURL().equals(""))
        holder.tvDownload.setVisibility(View.GONE);
        else holder.tvDownload.setVisibility(View.VISIBLE);

    DataManager dm=new DataManager(context);
    String id=dm.getStringFromPreference("user_id");
    // A null result means no saved progress for this video and user, so the bar is hidden.
    DurationListModel durationModel=dao.isVideoPresentInDurationTable(mVideosList.get(position).getVideoURL(),id);
    if (durationModel==null){
        holder.progressBar.setVisibility(View.GONE);
    }else{

            holder.progressBar.setVisibility(View.VISIBLE);

        float resume=Float.parseFloat(durationModel.getResumeDur());
        float total=Float.parseFloat(durationModel.getTotalDur());
        // Both durations are parsed from strings; resume "45" and total "180" give 25.0, which is
        // rounded and set as 25.
        float percentage=(resume/total)*100;
        holder.progressBar.setProgress(Math.round(percentage));
    }
        }

@Override
public int getItemCount() {
        // Returns the cap rather than the list length, so with 8 entries and size 5 only five rows
        // appear.
        if (mVideosList != null) return size;
        return 0;
        }

/**
 * Title visibility is set here and again on each bind; onBindViewHolder writes the same text to both title views.
 */
class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
    @BindView(R.id.tv_video_title_2)
    TextView tvVideoTitle2;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_download)
        ImageView tvDownload;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.thumbImage)
    RelativeLayout tImage;

    VideoCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // viewTypeValue is the adapter's field, set in onCreateViewHolder just before this
        // constructor runs.
        if (viewTypeValue.equals("GRIDVIEW")){
            tvVideoTitle2.setVisibility(View.VISIBLE);
            tvVideoTitle.setVisibility(View.GONE);
        }
   else {
            tvVideoTitle2.setVisibility(View.GONE);
            tvVideoTitle.setVisibility(View.VISIBLE);

        }
        }

    /**
     * getAdapterPosition gives the row's current index in the adapter, which the listeners use to
     * index the same list.
     */
    @OnClick({R.id.rl_main, R.id.tv_download})
        public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main:
                // Row taps and download taps go to separate listeners; a null listener is skipped
                // and the tap does nothing.
                if (itemClickListener != null)
                    itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                break;
            case R.id.tv_download:
                if (itemClickListener2 != null)
                    itemClickListener2.onRecyclerItemClicked(getAdapterPosition());
                break;
        }
        }

        }

}
