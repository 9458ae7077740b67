package com.sydador.ai.ui.ranking.weeklyrank;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.ranking.monthlyrank.MontlyRankAdapter;

import java.util.List;

/**
 * Shows the rows of a leaderboard as the monthly ranking does (rank, name, points, striped), and
 * reports a tap on a row by its position.
 */
public class WeeklyRankAdapter extends MontlyRankAdapter {

    private RecyclerItemClickListener clickListener;

    public WeeklyRankAdapter(Context context, List<WeeklyRankModel> rankModelList, RecyclerItemClickListener clickListener) {
        super(context, rankModelList);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final MontlyRankAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onRecyclerItemClicked(holder.getAdapterPosition());
                }
            }
        });
    }
}
