/*
 * Shows a JSON array of link entries in a RecyclerView, one row per array element, and fills each
 * row's title and sub-title from the element's linkTitle and linkParagraph strings. The adapter
 * inflates rows, fills them by position, and reports taps on a row's "View" label to the supplied
 * listener by adapter position. ButterKnife binds the holder's fields when the holder is built.
 */
package com.sydador.ai.ui.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class OnlineSessionEbookAdapter extends RecyclerView.Adapter<OnlineSessionEbookAdapter.VideoCategoryViewHolder> {
    private JSONArray mVideosList;
    private RecyclerItemClickListener clickListener;
    private Context context;

    public OnlineSessionEbookAdapter(JSONArray mVideosList, RecyclerItemClickListener clickListener) {
        this.mVideosList = mVideosList;
        this.clickListener = clickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_online_session_ebook, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {
        try {
            // A missing key or a non-object element throws JSONException, which is caught below.
            // The row then keeps whatever text it held before, so a recycled view may show stale
            // text, and a failure on linkParagraph leaves the new title beside an old sub-title.
            holder.title.setText(mVideosList.getJSONObject(position).getString("linkTitle"));
            holder.subTitle.setText(mVideosList.getJSONObject(position).getString("linkParagraph"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list instead of causing a crash.
        return mVideosList != null ? mVideosList.length() : 0;
    }


    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subTitle)
        TextView subTitle;
        @BindView(R.id.download)
        TextView download;

        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is set once per holder, not on each bind, so every row shows the same text
            // whatever its data.
            download.setText("View");
        }

        @OnClick(R.id.download)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.download:
                    // If the row is being removed, getAdapterPosition can return
                    // RecyclerView.NO_POSITION (-1), and the listener receives that value
                    // unchanged.
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }

}
