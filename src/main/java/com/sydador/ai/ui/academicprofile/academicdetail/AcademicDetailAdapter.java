/*
 * Shows a JSON array of education entries as RecyclerView rows, one row per element. Each element
 * should carry the keys qualification, year, marks, class and board. Marks are normalised to two
 * decimals, and any unusable value shows "N/A".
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

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

public class AcademicDetailAdapter extends RecyclerView.Adapter<AcademicDetailAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's array and does not copy it; the row count and contents follow
     * whatever that array holds when RecyclerView asks.
     */
    private JSONArray acdemicListItem;

    public AcademicDetailAdapter(JSONArray acdemicListItem) {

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

            // Pattern "0.00" always prints two decimals: "72.5" becomes 72.50 and "80" becomes
            // 80.00.
            DecimalFormat df = new DecimalFormat("0.00");

            if (acdemicListItem.getJSONObject(position).has("marks")) {
                // A missing key, an empty string or the literal "N/A" all show "Percentage: N/A".
                if (!acdemicListItem.getJSONObject(position).getString("marks").equals("") && !acdemicListItem.getJSONObject(position).getString("marks").equals("N/A")) {
                    try {
                        // Values containing a dot are parsed as float and others as int. For
                        // example, "7e1" has no dot, so Integer.parseInt throws and the catch
                        // shows N/A. A value above the int range also falls to N/A.
                        float percent = acdemicListItem.getJSONObject(position).getString("marks").contains(".") ? Float.parseFloat(acdemicListItem.getJSONObject(position).getString("marks")) : Integer.parseInt(acdemicListItem.getJSONObject(position).getString("marks"));
                        holder.percentage.setText("Percentage: " + df.format(percent));
                    } catch (NumberFormatException e) {
                        holder.percentage.setText("Percentage: N/A");
                    }
                } else
                    holder.percentage.setText("Percentage: N/A");
            } else
                holder.percentage.setText("Percentage: N/A");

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

    /**
     * The holder is bound by ButterKnife through the generated $ViewHolder_ViewBinding class.
     */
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
