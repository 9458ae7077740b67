/*
 * Lists a JSON array in the same row layout and with the same keys as AcademicDetailAdapter. The
 * marks value is shown as it comes, with no number parsing or "N/A" substitution. If a key is
 * missing, JSONException stops the row partway, and the remaining fields keep the previous row's
 * text.
 */
package com.sydador.ai.ui.academicprofile.academicdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import org.json.JSONArray;
import org.json.JSONException;

public class CATAttemptsAdapter extends RecyclerView.Adapter<CATAttemptsAdapter.ViewHolder> {

    /**
     * Held by reference, so changes to the caller's array show up on the next bind or count.
     */
    private JSONArray acdemicListItem;

    public CATAttemptsAdapter(JSONArray acdemicListItem) {

        this.acdemicListItem = acdemicListItem;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.academic_profile_list_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        try {
            holder.courseName.setText(acdemicListItem.getJSONObject(position).getString("qualification"));
            holder.year.setText(acdemicListItem.getJSONObject(position).getString("year"));
            // An empty marks string shows as "Percentage: " with nothing after it.
            holder.percentage.setText("Percentage: " + acdemicListItem.getJSONObject(position).getString("marks"));
            holder.univName.setText("Class: " + acdemicListItem.getJSONObject(position).getString("class"));
            holder.boadrName.setText(acdemicListItem.getJSONObject(position).getString("board"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return acdemicListItem.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courseName)
        TextView courseName;
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.percentage)
        TextView percentage;
        @BindView(R.id.univName)
        TextView univName;
        @BindView(R.id.boadrName)
        TextView boadrName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
