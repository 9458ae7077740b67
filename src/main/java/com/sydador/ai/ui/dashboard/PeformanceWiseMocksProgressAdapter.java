/*
 * Shows one RecyclerView row per element of a JSONArray of performance results. Each bind reads
 * the element's title and three counts, which are stored as strings and parsed to ints. It draws
 * them as three score labels and a two-layer progress bar whose maximum is the question total.
 */
package com.sydador.ai.ui.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import org.json.JSONArray;
import org.json.JSONException;

public class PeformanceWiseMocksProgressAdapter extends
        RecyclerView.Adapter<PeformanceWiseMocksProgressAdapter.ViewHolder> {

    /**
     * Kept as given, and getItemCount reads its length on every call, so the row count follows the
     * array's current size.
     */
    private JSONArray performanceData;

    public PeformanceWiseMocksProgressAdapter(JSONArray performanceData) {
        this.performanceData = performanceData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_performance_wise_progress, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Counts are parsed from strings. A missing key throws JSONException, which is handled
            // below and skips the rest of this row's bind.
            int total = Integer.parseInt(performanceData.getJSONObject(position).getString("totalNumberOfQuestions"));
            int correct = Integer.parseInt(performanceData.getJSONObject(position).getString("correctAttempts"));
            int all = Integer.parseInt(performanceData.getJSONObject(position).getString("totalAttempts"));
            holder.title.setText(performanceData.getJSONObject(position).getString("title"));

            // The first two labels end in a separator, so the row reads correct | attempted |
            // total, for example "7 |", "12 |", "20".
            holder.score1.setText(correct + " |");
            holder.score2.setText(all + " |");
            holder.score3.setText(total + "");
            // Max is set before the two progress values, so they are clamped against this row's
            // total rather than a recycled row's. With total 20, correct 7 and all 12, the bar
            // fills 7 of 20 over a secondary band of 12 of 20.
            holder.pb.setMax(total);
            holder.pb.setProgress(correct);
            holder.pb.setSecondaryProgress(all);
            if (correct == 0)
                holder.pb.setProgress(0);
            if (all == 0)
                holder.pb.setSecondaryProgress(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return performanceData.length();
    }


    /**
     * ButterKnife.bind fills the annotated fields from the row view, using the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.score1)
        TextView score1;
        @BindView(R.id.score2)
        TextView score2;
        @BindView(R.id.score3)
        TextView score3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
