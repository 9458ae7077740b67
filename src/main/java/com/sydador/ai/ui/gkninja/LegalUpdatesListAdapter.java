/*
 * Lists plain strings as tappable rows, one per entry, and reports the tapped position to a
 * listener that may be null.
 */
package com.sydador.ai.ui.gkninja;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

/**
 * Shows each update (or link) title as one tappable text row and reports taps by adapter position;
 * the caller opens the link of that position. Views are looked up directly (no ButterKnife).
 */
public class LegalUpdatesListAdapter extends RecyclerView.Adapter<LegalUpdatesListAdapter.OptionsViewHolder> {

    /**
     * Read on every bind and count, so changes to this list show only after the caller notifies
     * the adapter.
     */
    private List<String> updatesList;
    private RecyclerItemClickListener clickListener;

    public LegalUpdatesListAdapter(List<String> updatesList, RecyclerItemClickListener clickListener) {
        this.updatesList = updatesList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.tvOptionName.setText(updatesList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (updatesList != null) ? updatesList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            tvOptionName = view.findViewById(R.id.tv_option_name);
            // Only the text view takes taps, so touching any part of the row outside it reports
            // nothing; with a null listener, taps are ignored.
            tvOptionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at tap time, so it matches the row's current place
                        // in the list.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}
