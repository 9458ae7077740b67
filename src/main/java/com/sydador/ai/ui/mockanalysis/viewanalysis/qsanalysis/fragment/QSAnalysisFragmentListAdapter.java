/*
 * Turns a JSONArray of per-question results into list rows, one row per element. Each row shows a
 * 1-based number, topic, score, attempt and accuracy, and colours the accuracy by the element's
 * questionLabel. The time section appears only when the element has a time entry. Taps on the
 * topic text reach the RecyclerItemClickListener with the row position.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.utils.Preferences;

import org.json.JSONArray;
import org.json.JSONException;

public class QSAnalysisFragmentListAdapter extends RecyclerView.Adapter<QSAnalysisFragmentListAdapter.OptionsViewHolder> {
    private JSONArray dataArray;
    private RecyclerItemClickListener clickListener;
    /**
     * Set from the parent in onCreateViewHolder and used by onBindViewHolder to load preferences,
     * so it is null until the first holder is created.
     */
    private Context context;

    public QSAnalysisFragmentListAdapter(JSONArray dataArray, RecyclerItemClickListener clickListener) {
        this.dataArray = dataArray;
        this.clickListener = clickListener;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.topic)
        TextView topic;
        @BindView(R.id.yourScore)
        TextView yourScore;
        @BindView(R.id.attempt)
        TextView attempt;
        @BindView(R.id.accuracy)
        TextView accuracy;
        @BindView(R.id.yourTime)
        TextView yourTime;
        @BindView(R.id.avgTime)
        TextView avgTime;
        @BindView(R.id.v1)
        View v1;
        @BindView(R.id.l1)
        LinearLayout l1;


        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The time section starts hidden, and onBindViewHolder decides per row whether to show
            // it.
            l1.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
        }

        @OnClick(R.id.topic)
        public void onViewClicked(View view) {
            // The listener gets the holder's current adapter position, which is also the index
            // into dataArray.
            if (view.getId() == R.id.topic && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }

    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_qs_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        Preferences.getInstance().loadPreferences(context);
        // Rows are numbered from 1, so position 0 shows "1".
        holder.id.setText((position + 1) + "");
        try {
            // Label to background: Easy-Medium is blue, Medium-Difficult orange, Tough filled red
            // and any other label green; a missing questionLabel throws and skips the rest of the
            // binding.
            if (dataArray.getJSONObject(position).getString("questionLabel").equals("Easy-Medium")) {
                holder.accuracy.setBackgroundResource(R.drawable.rectangle_background_curve_blue);
            } else if (dataArray.getJSONObject(position).getString("questionLabel").equals("Medium-Difficult")) {
                holder.accuracy.setBackgroundResource(R.drawable.rectangle_background_orange);
            } else if (dataArray.getJSONObject(position).getString("questionLabel").equals("Tough")) {
                holder.accuracy.setBackgroundResource(R.drawable.rectangle_background_red_fill);
            } else {
                holder.accuracy.setBackgroundResource(R.drawable.rectangle_background_green);
            }
            holder.topic.setText(dataArray.getJSONObject(position).getString("Topic"));
            holder.yourScore.setText(dataArray.getJSONObject(position).getString("Your Score"));
            holder.attempt.setText(dataArray.getJSONObject(position).getString("Attempt"));
            // The value gets a percent sign, so "72" displays as "72%".
            holder.accuracy.setText(dataArray.getJSONObject(position).getString("Accuracy") + "%");
            // Both branches set visibility because holders are reused: a holder that showed a
            // timed row would otherwise keep its time section on an untimed one.
            if (dataArray.getJSONObject(position).has("Your Time (in min:sec)")) {
                holder.v1.setVisibility(View.VISIBLE);
                holder.l1.setVisibility(View.VISIBLE);
                holder.yourTime.setText("Your Time (in min:sec):\n" + dataArray.getJSONObject(position).getString("Your Time (in min:sec)"));
                // The average-time key is read without a has check, so it must exist whenever the
                // your-time key does.
                holder.avgTime.setText("Avg Time of 90+%ilers (in min:sec):\n" + dataArray.getJSONObject(position).getString("Avg Time of 90+%ilers (in min:sec)"));
            } else {
                holder.v1.setVisibility(View.GONE);
                holder.l1.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            // On a JSON error, the views not yet set keep whatever text the reused holder last
            // had.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return dataArray != null ? dataArray.length() : 0;
    }
}
