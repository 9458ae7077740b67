/*
 * Turns a list of strings into RecyclerView rows, one text view per string, and passes the tapped
 * row's adapter position to a RecyclerItemClickListener. The list is held by reference, so a
 * caller who changes it must notify the adapter; a null list shows no rows.
 */
package com.sydador.ai.ui.main.games;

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

import java.util.List;

/**
 * Shows each label as one tappable text row and reports taps by adapter position.
 */
public class SimpleOptionsListAdapter extends RecyclerView.Adapter<SimpleOptionsListAdapter.OptionsViewHolder> {

    /**
     * Held as passed in: onBindViewHolder and getItemCount read it on every call, and null counts
     * as empty.
     */
    private List<String> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public SimpleOptionsListAdapter(List<String> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        // position lies in 0..getItemCount()-1, so the list must not shrink without a matching
        // notify call.
        holder.tvOptionName.setText(optionsList.get(position));
    }

    @Override
    public int getItemCount() {
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.tv_option_name) {
                if (clickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out again, so the listener has to handle a negative
                    // position.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
