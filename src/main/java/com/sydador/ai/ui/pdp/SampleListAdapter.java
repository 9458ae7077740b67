/*
 * Lists items from a JSONArray, each row showing a title and a download icon. Rows come from
 * list_item_pdp_sample_list, bound through an inner holder. Tapping the icon passes the row's
 * adapter position to the caller's RecyclerItemClickListener, and the caller decides what the
 * download does. The title text and the icon's visibility both depend on which keys each JSON item
 * carries.
 */
package com.sydador.ai.ui.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class SampleListAdapter extends RecyclerView.Adapter<SampleListAdapter.VideoCategoryViewHolder> {

    private JSONArray mVideosList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public SampleListAdapter(JSONArray mVideosList, RecyclerItemClickListener clickListener) {
        this.mVideosList = mVideosList;
        this.clickListener = clickListener;
    }

    @Override
    public SampleListAdapter.VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pdp_sample_list, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {

        try {
            // Items come in two shapes. With "contentData", that value is the title; otherwise
            // "Title" is used. In both shapes the icon shows only when "contentLink" exists. For
            // example, {"Title":"Guide","contentLink":"x"} shows "Guide" with the icon, and
            // {"contentData":"Intro"} shows "Intro" without it.
            if(mVideosList.getJSONObject(position).has("contentData")){
                holder.title.setText(mVideosList.getJSONObject(position).getString("contentData"));
                if(mVideosList.getJSONObject(position).has("contentLink")){
                    holder.download.setVisibility(View.VISIBLE);
                }else {
                    holder.download.setVisibility(View.GONE);
                }
            }else {
                holder.title.setText(mVideosList.getJSONObject(position).getString("Title"));
                // Visibility is set in both directions because holders are recycled. A row without
                // a link must hide an icon left visible by an earlier item.
                holder.download.setVisibility(mVideosList.getJSONObject(position).has("contentLink") ? View.VISIBLE : View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list.
        return mVideosList != null ? mVideosList.length() : 0;
    }


    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.download)
        ImageView download;

        VideoCategoryViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        /**
         * Only the download icon is clickable; tapping the title reports nothing.
         */
        @OnClick(R.id.download)
        public void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.download:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }

    }

}
