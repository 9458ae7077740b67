/*
 * Lists the elements of a JSON array in a RecyclerView, one list_item_ca_notes_list row per
 * element, showing each element's "Title". Tapping a row's viewNotes view reports that row's
 * position to the RecyclerItemClickListener given at construction. The adapter does not act on the
 * item itself; the listener decides what a tap means.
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
import org.json.JSONObject;

public class CANotesListAdapter extends RecyclerView.Adapter<CANotesListAdapter.VideoCategoryViewHolder> {

    /**
     * Read by index on every bind; a null array gives an empty list.
     */
    private JSONArray mVideosList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public CANotesListAdapter(JSONArray affilated, RecyclerItemClickListener clickListener) {
        this.mVideosList = affilated;
        this.clickListener = clickListener;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_item_ca_notes_list, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, final int position) {
        try {
            // A non-object element or a missing "Title" is logged, and the row keeps whatever text
            // it showed before, because recycled holders are not reset here.
            JSONObject object = mVideosList.getJSONObject(position);
            holder.title.setText(object.getString("Title"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mVideosList != null ? mVideosList.length() : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewNotes)
        TextView view;
        @BindView(R.id.title)
        TextView title;

        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.viewNotes})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.viewNotes) {
                // With a null listener, taps do nothing. getAdapterPosition can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed, and that value is
                // passed on unchanged.
                if (clickListener != null)
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
