/*
 * Fills a bottom sheet with option rows, each with a main label and an optional second line,
 * striped by position. A tapped row reports its position to the listener, which is set once per
 * holder and reads the position only when the row is tapped.
 */
package com.sydador.ai.ui.gkzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.TwoTypesStringModel;

import java.util.List;

/**
 * Bottom-sheet option rows with a label (type1) and a second line (type2), hidden when empty. A tap
 * on the row reports its position to the listener.
 */
public class BottomDialogOptionsAdapterTwoType extends RecyclerView.Adapter<BottomDialogOptionsAdapterTwoType.OptionsViewHolder> {

    private List<TwoTypesStringModel> optionsList;
    private RecyclerItemClickListener clickListener;

    public BottomDialogOptionsAdapterTwoType(List<TwoTypesStringModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bottom_dialog_options_web_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        TwoTypesStringModel model = optionsList.get(position);
        holder.tvOptionName.setText(model.getType1());
        // Both null and "" hide the second line, and GONE frees its space so a one-line row stays
        // short. The else branch sets VISIBLE again because a recycled holder may still be hidden
        // from an earlier row.
        if (model.getType2() == null || model.getType2().equals("")) {
            holder.tvSubOption.setVisibility(View.GONE);
        } else {
            holder.tvSubOption.setVisibility(View.VISIBLE);
            holder.tvSubOption.setText(model.getType2());
        }
        // Even rows light gray, odd rows white, as in the other option adapters.
        if (position % 2 == 0) {
            holder.rlLayout.setBackgroundResource(R.color.colorLightGray);
        } else {
            holder.rlLayout.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        TextView tvOptionName;
        TextView tvSubOption;
        RelativeLayout rlLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            tvSubOption = itemView.findViewById(R.id.tv_sub_option);
            rlLayout = itemView.findViewById(R.id.rlLayout);
            // Taps are taken on rlLayout, the same view that carries the stripe, so the tap area
            // matches the colored area.
            rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener the rows do nothing when tapped. Otherwise the position
                    // at tap time is reported, so a row that shifted after binding reports its
                    // current index.
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}
