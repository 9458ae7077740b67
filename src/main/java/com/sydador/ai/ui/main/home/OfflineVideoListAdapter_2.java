/*
 * Turns a list of offline-video records into RecyclerView rows that show title, expiry and
 * creation text, plus either a finished-file block with its size or a download-progress block. A
 * parallel list of "T"/other flags, matched by position, picks a grey background and a visible
 * dot, while a list of one item always gets the plain background with the dot removed. Row taps go
 * through the bound holder to the RecyclerItemClickListener with the adapter position. The options
 * icon calls showPopUpMenu on the context captured in onCreateViewHolder, which must be an
 * OfflineVideosSubActivity.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.OffineVideoListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineVideoListAdapter_2 extends RecyclerView.Adapter<OfflineVideoListAdapter_2.OptionsViewHolder> {


    private List<OffineVideoListModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;
    /**
     * Per-row flags read by position; this list may be shorter than optionsList.
     */
    private List<String> listData;
    private Activity mActivity;


    public OfflineVideoListAdapter_2(Context context, ArrayList<String> listData, List<OffineVideoListModel> videosList, RecyclerItemClickListener clickListener) {
        this.optionsList = videosList;
        this.clickListener = clickListener;
        this.listData = listData;

        // The context is cast here, so callers must pass an Activity or construction throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Stored for the options click handler below, which casts it to OfflineVideosSubActivity.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_folder_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final OptionsViewHolder holder, final int position) {

        holder.tvVideoTitle.setText(optionsList.get(position).getName());
        holder.tvExpiryDate.setText("Expiring on: " + optionsList.get(position).getExpiryTime());
        holder.createdOn.setText("Created On: " + optionsList.get(position).getCreatedOn());

        Log.e("SPACE REQUIRED", "=== " + optionsList.get(position).getSpaceRequired());


        // With a single item no highlight is applied, whatever its flag says.
        if (optionsList.size() == 1) {
            holder.rlMain.setBackgroundResource(R.drawable.rectangle_background_no_curve);
            holder.dot.setVisibility(View.GONE);
        } else {
            // This check keeps the flag lookup in range when listData has fewer entries than
            // optionsList.
            if (position < listData.size()) {
                if (listData.get(position).equals("T")) {
                    holder.rlMain.setBackgroundResource(R.drawable.rectangle_background_no_curve_grey);
                    holder.dot.setVisibility(View.VISIBLE);
                } else {
                    holder.rlMain.setBackgroundResource(R.drawable.rectangle_background_no_curve);
                    holder.dot.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The completion flag is the text "T"; any other value shows the progress block instead.
        if (optionsList.get(position).getIsComplete().equals("T")) {
            holder.prLayout.setVisibility(View.GONE);
            holder.tvExpiryDate.setVisibility(View.VISIBLE);

            //find file size
            String path = optionsList.get(position).getFileAddress();
            File mFilePath = new File(path);
            if (mFilePath.exists()) {
                try {
                    // The length is in bytes, and two integer divisions by 1024 give whole
                    // megabytes: 5,767,168 bytes becomes 5632 KB and then 5 MB, and a file under 1
                    // MB shows 0 MB. Integer.parseInt throws if the kilobyte count exceeds int
                    // range, and the catch then hides the size field.
                    int size = Integer.parseInt(String.valueOf(mFilePath.length() / 1024));
                    holder.fileSize.setText("File Size: " + (size / 1024) + " MB");
                    holder.fileSize.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    holder.fileSize.setVisibility(View.GONE);
                }
            } else {
                holder.fileSize.setVisibility(View.GONE);
            }

        } else {
            holder.fileSize.setVisibility(View.GONE);
            holder.prLayout.setVisibility(View.VISIBLE);
            holder.tvExpiryDate.setVisibility(View.GONE);
            // Only the exact text "100.0" matches, and it swaps the percentage bar and text for
            // the processBar and processinText views.
            if (optionsList.get(position).getPercentage().equals("100.0")) {
                holder.progressBar.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
                holder.processBar.setVisibility(View.VISIBLE);
                holder.processinText.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.VISIBLE);
                holder.processBar.setVisibility(View.GONE);
                holder.processinText.setVisibility(View.GONE);
                holder.progress.setText(optionsList.get(position).getPercentage() + " %");
                try {
                    if (!optionsList.get(position).getPercentage().equals("")) {
                        // The percentage text is rounded to an int for the bar, so "42.6" becomes
                        // 43. Unparsable text is swallowed by the catch and leaves the bar at its
                        // previous value.
                        holder.progressBar.setProgress(Math.round(Float.parseFloat(optionsList.get(position).getPercentage())));
                    }
                } catch (Exception ex) {

                }
            }
        }


        // A new listener is set on each bind, so showPopUpMenu receives the position from this
        // bind.
        holder.options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OfflineVideosSubActivity) context).showPopUpMenu(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return optionsList != null ? optionsList.size() : 0;
    }


    /**
     * This is an inner, non-static class so onViewClicked can reach the adapter's clickListener.
     * ButterKnife.bind fills the annotated fields in the constructor.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.processBar)
        ProgressBar processBar;
        @BindView(R.id.dot)
        ImageView dot;
        @BindView(R.id.options)
        ImageView options;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.progress)
        TextView progress;
        @BindView(R.id.processinText)
        TextView processinText;
        @BindView(R.id.fileSize)
        TextView fileSize;
        @BindView(R.id.tv_expiry_date)
        TextView tvExpiryDate;
        @BindView(R.id.createdOn)
        TextView createdOn;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.prLayout)
        RelativeLayout prLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @OnClick(R.id.rl_main)
        public void onViewClicked(View v) {
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position rather than the one from binding.
            if (v.getId() == R.id.rl_main) {
                if (clickListener != null) {
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }


    }
}
