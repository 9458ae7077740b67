/*
 * Shows playlist entries as rows. Each row has a title from getData and a banner from
 * getBannerUrl, loaded through Glide. A dot and dark text mark the entry whose data equals the
 * title stored in Preferences. Row backgrounds alternate between two colors. Taps pass through the
 * holder's onViewClicked to the RecyclerItemClickListener with the row's adapter position. The
 * context used for preferences and Glide is captured in onCreateViewHolder, and binding reads it
 * afterwards.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.PlayListModel;
import com.sydador.ai.utils.Preferences;

import java.util.List;

/**
 * Recyclerview adapter for playlist videos
 */

public class PlayListVideoListAdapter extends RecyclerView.Adapter<PlayListVideoListAdapter.OptionsViewHolder> {

    /**
     * The caller's list object itself is kept, so the rows reflect that list as it stands whenever
     * a row is bound.
     */
    private List<PlayListModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private String videoTitle;
    private Activity mActivity;
    private Context context;

    public PlayListVideoListAdapter(Context context, String videoTitle,List<PlayListModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.videoTitle = videoTitle;

        // The cast means the constructor throws ClassCastException if given a context that is not
        // an Activity.
        this.mActivity = (Activity) context;

    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This is overwritten on every holder creation. onBindViewHolder depends on it for loading
        // preferences and for Glide.
        context = parent.getContext();

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_folder_3, parent, false);
        return new OptionsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        holder.tvVideoTitle.setText(optionsList.get(position).getData());

        // Preferences are reloaded on each bind, so the highlight follows whatever title is stored
        // at the moment the row is bound.
        Preferences.getInstance().loadPreferences(context);
        // Highlight the video that is currently playing
        if (Preferences.getInstance().videoTitle.equals(optionsList.get(position).getData())) {

            // For example, if the stored title is "Intro", the row whose data is "Intro" gets a
            // visible dot and black text. Every other row gets an invisible dot and #ababab text.
            // INVISIBLE keeps the dot's space, so titles stay aligned.
            holder.dot.setVisibility(View.VISIBLE);

            holder.tvVideoTitle.setTextColor(Color.parseColor("#000000"));

        } else {

            holder.dot.setVisibility(View.INVISIBLE);

            holder.tvVideoTitle.setTextColor(Color.parseColor("#ababab"));

        }

        // Positions 0, 2, 4… get white and positions 1, 3, 5… get #E9E9E9, producing a striped
        // list.
        if (position % 2 == 0) {

            holder.rlMain.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {

            holder.rlMain.setBackgroundColor(Color.parseColor("#E9E9E9"));

        }


                // If the banner URL fails to load, the placeholder drawable is shown in its place.
                Glide
                        .with(context)
                        .load(optionsList.get(position).getBannerUrl())
                        .error(R.drawable.placeholder_image_android)
                        .into(holder.imagType);



    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows zero rows rather than throwing.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;

        @BindView(R.id.imagType)
        ImageView imagType;

        @BindView(R.id.dot)
        ImageView dot;

        public OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The dot starts GONE, but every bind sets it to VISIBLE or INVISIBLE, so this state
            // only lasts until the first bind.
            dot.setVisibility(View.GONE);
        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            switch (view.getId()) {

                case R.id.rl_main:
                    // getAdapterPosition can be NO_POSITION (-1) if the row is being removed, and
                    // that value is passed on unchanged.
                    if(clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }

}
