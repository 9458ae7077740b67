/*
 * Shows a list of strings as rows, one row per string, each inflated from the simple options
 * layout with its string set as the option-name text. The adapter keeps the list it was given, so
 * a caller that changes that list must tell the adapter to refresh.
 */
package com.sydador.ai.ui.mockanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class AnalysisScoreListAdapter extends RecyclerView.Adapter<AnalysisScoreListAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private Context context;
    public AnalysisScoreListAdapter(List<String> optionsList) {
        this.optionsList = optionsList;
    }
    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options_3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, final int position) {
        holder.tvOptionName.setText(optionsList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and onBindViewHolder never indexes
        // into it.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills tvOptionName from this row view here, which must happen before
            // onBindViewHolder sets its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
