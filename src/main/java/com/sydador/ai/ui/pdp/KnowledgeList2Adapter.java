/*
 * Fills a RecyclerView from a JSON array, each row showing its entry's tabHeading. Each row has a
 * download button and a more button; each hands the row's current position to its own listener,
 * and a null listener makes its button do nothing. The adapter reads only the heading, so whatever
 * the positions are used for is up to the listeners.
 */
package com.sydador.ai.ui.pdp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The knowledge-session tabs: one row per {"tabHeading","tabData","tabButton"} entry, with a
 * download button and a "view more" button, each reporting the row's position to its own
 * listener. Views are looked up directly, without a ButterKnife binding.
 */
public class KnowledgeList2Adapter extends RecyclerView.Adapter<KnowledgeList2Adapter.ViewHolder> {

    private JSONArray mList;
    private RecyclerItemClickListener downloadListener;
    private RecyclerItemClickListener moreListener;

    public KnowledgeList2Adapter(JSONArray list, RecyclerItemClickListener downloadListener, RecyclerItemClickListener moreListener) {
        this.mList = list;
        this.downloadListener = downloadListener;
        this.moreListener = moreListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_knowledge_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A failed lookup is only logged; the recycled row keeps its earlier title.
            holder.title.setText(mList.getJSONObject(position).getString("tabHeading"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as no rows.
        return mList != null ? mList.length() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            // Both listeners are set once per holder and look up the position only at tap time, so
            // a holder rebound to another entry still reports the right index; the download and
            // more views are found here without being kept in fields.
            itemView.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (downloadListener != null)
                        downloadListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moreListener != null)
                        moreListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
