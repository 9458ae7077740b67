/*
 * Displays a list of strings, one list_item_vocab_update_item row each, with a divider under every
 * row except the last.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class VocabUpdateListAdapter extends RecyclerView.Adapter<VocabUpdateListAdapter.OptionsViewHolder> {
    private List<String> optionsList;
    private Context context;
    public VocabUpdateListAdapter(List<String> optionsList) {
        this.optionsList = optionsList;
    }

    @Override
    public VocabUpdateListAdapter.OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_vocab_update_item, parent, false);
        return new VocabUpdateListAdapter.OptionsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VocabUpdateListAdapter.OptionsViewHolder holder, final int position) {
        // Reads the string at this position, so a null list here throws, even though getItemCount
        // reports zero for it.
        holder.tvOptionName.setText(optionsList.get(position));
        // Hide the divider after the last item
        if(position==optionsList.size()-1){
            holder.view.setVisibility(View.GONE);
        }
        else {
            // Holders are recycled, so a row that was previously last and had its divider hidden
            // must be made visible again. With 4 items, only position 3 hides the divider.
            holder.view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.view)
        View view;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
