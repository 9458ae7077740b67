/*
 * Feeds a RecyclerView from a JSON array, inflating one row per entry and setting its title from
 * the entry's nested boxData.boxHeading. The download icon of each row passes the row's current
 * position to the listener given at construction; the adapter reads nothing from the entry but the
 * heading.
 */
package com.sydador.ai.ui.pdp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The newsletters of the knowledge sessions: one row per {"boxData":{"boxHeading","button":{..}}}
 * entry, whose button reports the row's position (the caller opens its buttonURL). Views are
 * looked up directly, without a ButterKnife binding.
 */
public class KnowledgeList1Adapter extends RecyclerView.Adapter<KnowledgeList1Adapter.ViewHolder> {

    private JSONArray mList;
    private RecyclerItemClickListener clickListener;

    public KnowledgeList1Adapter(JSONArray list, RecyclerItemClickListener clickListener) {
        this.mList = list;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pdp_sample_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A missing key or a non-object entry is only logged, and the recycled row keeps
            // whatever title it showed before.
            holder.title.setText(mList.getJSONObject(position).getJSONObject("boxData").getString("boxHeading"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows instead of failing.
        return mList != null ? mList.length() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView download;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            download = itemView.findViewById(R.id.download);
            // The listener is set once per holder, not on every bind, and reads getAdapterPosition
            // only when tapped, so a recycled holder reports its current row; during a pending
            // layout change that value can be RecyclerView.NO_POSITION (-1), which is passed on
            // unchecked.
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
