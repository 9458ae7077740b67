/*
 * Lists top scorers from a list of JSON objects, one list_item_top_scorer row per object. Each row
 * shows the scorer's name and a score formatted as obtained over total.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopScorerAdapter extends RecyclerView.Adapter<TopScorerAdapter.OptionsViewHolder> {
    private List<JSONObject> optionsList;
    private Context context;

    public TopScorerAdapter(List<JSONObject> optionsList) {
        this.optionsList = optionsList;
    }

    @Override
    public TopScorerAdapter.OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored from the parent each time a holder is created.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_top_scorer, parent, false);

        return new TopScorerAdapter.OptionsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TopScorerAdapter.OptionsViewHolder holder, final int position) {
        // Set on every bind so that a recycled row always has the same text colour.
        holder.name.setTextColor(Color.parseColor("#3C3C3C"));
        try {
            holder.name.setText(optionsList.get(position).getString("name"));
            // Builds the score text as obtained/total, so obtainedScore 7 and totalScore 10
            // display as "7/10". If a key is missing, the JSONException stops the bind partway: a
            // missing name leaves both texts unchanged, and a missing score key leaves only the
            // score text unchanged.
            holder.score.setText(optionsList.get(position).getString("obtainedScore")+"/"+optionsList.get(position).getString("totalScore"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty and shows no rows.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score)
        TextView score;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
