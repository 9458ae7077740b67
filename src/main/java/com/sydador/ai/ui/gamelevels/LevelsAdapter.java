/*
 * Shows the game's levels in a RecyclerView and decides each row's tick from one number fixed at
 * construction. The constructor parses the player's points once, and each bind parses the level's
 * own "N Points" text and compares the two, so different player points need a new adapter.
 */
package com.sydador.ai.ui.gamelevels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.pojo.LevelsListModel;

import java.util.ArrayList;

/**
 * The levels of a game, lowest first: each level's name and the points it needs ("N Points"),
 * with a tick on the levels the player's points have reached.
 */
public class LevelsAdapter extends RecyclerView.Adapter<LevelsAdapter.ViewHolder> {

    private ArrayList<LevelsListModel> mLevelList;
    private int points;

    public LevelsAdapter(ArrayList<LevelsListModel> mLevelList, String points) {
        this.mLevelList = mLevelList;
        // The points arrive as text and surrounding spaces are trimmed, so " 75 " gives 75; text
        // that is not a whole number, such as "abc", counts as 0, so only levels needing 0 or
        // fewer points are ticked.
        try {
            this.points = Integer.parseInt(points.trim());
        } catch (NumberFormatException e) {
            this.points = 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_level, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LevelsListModel level = mLevelList.get(position);
        holder.name.setText(level.getLevel());
        holder.points.setText(level.getPoints());
        // The level's label is cut down to its number before comparing: "100 Points" loses
        // "Points" and then the trailing space, giving 100. With 120 player points, 120 >= 100 and
        // the tick shows; with 90 it does not.
        boolean reached = points >= Integer.parseInt(level.getPoints().replace("Points", "").trim());
        // INVISIBLE rather than GONE keeps the tick's space in the row, and both branches set
        // visibility so a recycled row never keeps an earlier row's tick.
        holder.reached.setVisibility(reached ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mLevelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, points;
        ImageView reached;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            points = itemView.findViewById(R.id.points);
            reached = itemView.findViewById(R.id.reached);
        }
    }
}
