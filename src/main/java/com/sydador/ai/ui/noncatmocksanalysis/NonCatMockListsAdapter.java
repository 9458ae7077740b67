/*
 * Feeds a RecyclerView from a JSONArray of mock objects, one row per object. Each bind copies the
 * name, the duration and two four-entry arrays into the row's text views. It also sets the row's
 * analysis button to open TestScorecardActivity with the mock's qset id and name, taken from its
 * "Detailed Reports" object. ViewHolder gets its text views through ButterKnife when a row is
 * inflated.
 */
package com.sydador.ai.ui.noncatmocksanalysis;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class NonCatMockListsAdapter extends RecyclerView.Adapter<NonCatMockListsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, so the row count and contents follow whatever the array holds at bind
     * time.
     */
    private JSONArray mockLists;

    public NonCatMockListsAdapter(Context context, JSONArray lists) {
        this.mockLists = lists;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's context, which the click
        // handler later uses to start the activity.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_non_cat_mock_analysis, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {

            // getString throws when "Mock" or "Duration (mins)" is missing; the catch below then
            // leaves the rest of this holder showing its earlier values.
            holder.testName.setText(mockLists.getJSONObject(position).getString("Mock"));
            // For example, a "Duration (mins)" of 180 shows as "180 mins".
            holder.testTime.setText(mockLists.getJSONObject(position).getString("Duration (mins)") + " mins");

            // Percentile and Score each need four entries in the order VARC, LRDI, QA, overall. A
            // missing one is shown as blank.
            holder.varc2.setText(mockLists.getJSONObject(position).getJSONArray("Percentile").optString(0));
            // Fields ending in 1 take Score entries, and those ending in 2 take Percentile entries
            // at the same index.
            holder.varc1.setText(mockLists.getJSONObject(position).getJSONArray("Score").optString(0));

            holder.lrdi2.setText(mockLists.getJSONObject(position).getJSONArray("Percentile").optString(1));
            holder.lrdi1.setText(mockLists.getJSONObject(position).getJSONArray("Score").optString(1));

            holder.qa2.setText(mockLists.getJSONObject(position).getJSONArray("Percentile").optString(2));
            holder.qa1.setText(mockLists.getJSONObject(position).getJSONArray("Score").optString(2));

            holder.overall2.setText(mockLists.getJSONObject(position).getJSONArray("Percentile").optString(3));
            holder.overall1.setText(mockLists.getJSONObject(position).getJSONArray("Score").optString(3));

            holder.viewAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TestScorecardActivity.class);
                    try {
                        // position is fixed when the row is bound, so the click reads the entry at
                        // that index; a missing key anywhere in this chain stops the launch and is
                        // only logged.
                        intent.putExtra("QSET_ID", mockLists.getJSONObject(position).getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qsetId"));
                        intent.putExtra("QSET_NAME", mockLists.getJSONObject(position).getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qsetName"));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per array element.
        return mockLists.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.testTime)
        TextView testTime;
        @BindView(R.id.varc1)
        TextView varc1;
        @BindView(R.id.lrdi1)
        TextView lrdi1;
        @BindView(R.id.qa1)
        TextView qa1;
        @BindView(R.id.overall1)
        TextView overall1;
        @BindView(R.id.varc2)
        TextView varc2;
        @BindView(R.id.lrdi2)
        TextView lrdi2;
        @BindView(R.id.qa2)
        TextView qa2;
        @BindView(R.id.overall2)
        TextView overall2;
        @BindView(R.id.viewAnalysis)
        TextView viewAnalysis;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view through
            // NonCatMockListsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
