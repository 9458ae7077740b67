/*
 * Shows a question's options as lettered rows, keeps each row's selected state in step with its
 * model, and reports taps by position to the listener. The adapter never changes the selection
 * itself; the caller updates the models and has the rows rebound.
 */
package com.sydador.ai.ui.gkzone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel_GK;

import java.util.ArrayList;

/**
 * The four options of a GK paper question, lettered A to D; the picked one shows selected. A tap
 * is reported by position.
 */
public class GKOptionsAdapter extends RecyclerView.Adapter<GKOptionsAdapter.ViewHolder> {

    private ArrayList<OptionsModel_GK> mOptionsList;
    private RecyclerItemClickListener clickListener;

    public GKOptionsAdapter(ArrayList<OptionsModel_GK> mOptionsList, RecyclerItemClickListener clickListener) {
        this.mOptionsList = mOptionsList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The option id is shown in upper case, so an id "b" appears as "B".
        holder.tvOptionNo.setText(mOptionsList.get(position).getOptionId().toUpperCase());
        holder.tvOption.setText(mOptionsList.get(position).getOption());
        // Selected is set on every bind, true or false, so a recycled row never keeps the
        // highlight of the option it showed before.
        holder.itemView.setSelected(mOptionsList.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return mOptionsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOptionNo, tvOption;

        ViewHolder(View itemView) {
            super(itemView);
            tvOptionNo = itemView.findViewById(R.id.tv_option_no);
            tvOption = itemView.findViewById(R.id.tv_option);
            // The background is set once per holder because it is the same for every row; only its
            // selected state changes between binds.
            itemView.setBackgroundResource(R.drawable.bg_tpc_option);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
