/*
 * Shows a JSON array of work entries, one list_item_work_experience row per element. Each row
 * reads company, sector, months and designation as plain strings.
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

public class WorkExperienceAdapter extends RecyclerView.Adapter<WorkExperienceAdapter.ViewHolder> {

    /**
     * The caller's array is held without copying, so row count and contents follow it.
     */
    private JSONArray workList;

    public WorkExperienceAdapter(JSONArray workList) {

        this.workList = workList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work_experience, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // A JSONException stops this row at the failing key. Later fields keep whatever text the
        // recycled holder showed before.
        try {
            holder.company.setText(workList.getJSONObject(position).getString("company"));
            holder.sector.setText(workList.getJSONObject(position).getString("sector"));
            holder.months.setText(workList.getJSONObject(position).getString("months"));
            holder.designation.setText(workList.getJSONObject(position).getString("designation"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Equals the array length; an empty array gives zero rows and onBindViewHolder is never
        // called.
        return workList.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.designation)
        TextView designation;
        @BindView(R.id.sector)
        TextView sector;
        @BindView(R.id.months)
        TextView months;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
