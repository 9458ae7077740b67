/*
 * Shows a list of WeeklyRankModel entries as rows of rank, name and points in a RecyclerView. Rows
 * are inflated from rank_list_item and filled in by position from the list given at construction,
 * with backgrounds that alternate to stripe the list.
 */
package com.sydador.ai.ui.ranking.monthlyrank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;

import java.util.List;

public class MontlyRankAdapter extends RecyclerView.Adapter<MontlyRankAdapter.ViewHolder> {
    /**
     * Holds the caller's list by reference, so entries the caller adds later show up once the
     * adapter is notified of the change.
     */
    private List<WeeklyRankModel> rankModelList;
    private Context context;

    public MontlyRankAdapter(Context context, List<WeeklyRankModel> rankModelList) {
        this.rankModelList = rankModelList;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, name, points;
        public LinearLayout parentLayout;
        public ImageView icon;

        public ViewHolder(@NonNull View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            name = view.findViewById(R.id.name);
            points = view.findViewById(R.id.points);
            // The row background is set on the view with id rl_toolbar inside rank_list_item, so
            // that layout must contain it.
            parentLayout = view.findViewById(R.id.rl_toolbar);
        }
    }


    @NonNull
    @Override
    public MontlyRankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rank_list_item, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MontlyRankAdapter.ViewHolder holder, int position) {
        // Even positions get white and odd positions get light grey, for example position 0 is
        // white, 1 is grey and 2 is white again; both branches set the colour because recycled
        // rows keep their old background.
        if (position % 2 == 0) {
            holder.parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.parentLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        // Each row's text is taken from the entry at the same position, so the list must not
        // shrink without notifying the adapter.
        holder.rank.setText(rankModelList.get(position).getRank());
        holder.name.setText(rankModelList.get(position).getName());
        holder.points.setText(rankModelList.get(position).getPoints());

    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size.
        return rankModelList.size();
    }




}
