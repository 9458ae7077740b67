/*
 * Shows a list of strings as white-on-curved-background buttons and reports the tapped row's
 * position to a RecyclerItemClickListener. Each holder styles its text view once when created, and
 * binding only sets the text. Clicks reach onViewClicked through the generated binding class, and
 * onViewClicked forwards getAdapterPosition to the listener.
 */
package com.sydador.ai.ui.mockanalysis;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

public class ScoreCardButtonListAdapter extends RecyclerView.Adapter<ScoreCardButtonListAdapter.OptionsViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<String> optionsList;
    /**
     * May be null, in which case taps are ignored.
     */
    private RecyclerItemClickListener clickListener;
    private Context context;

    public ScoreCardButtonListAdapter(List<String> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Styling is the same for every row, so it is applied once per holder rather than on
            // every bind.
            tvOptionName.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
            tvOptionName.setTextColor(Color.parseColor("#FFFFFF"));
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            switch (view.getId()){
                case R.id.tv_option_name:
                    if(clickListener!=null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored from the parent only to get a LayoutInflater; it is not used elsewhere here.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        holder.tvOptionName.setText(optionsList.get(position));
    }

    @Override
    public int getItemCount() {
        return optionsList != null ? optionsList.size() : 0;
    }
}
