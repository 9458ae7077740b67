/*
 * Shows a JSONArray of test rows in a RecyclerView, one row per array element. Each row has a
 * 1-based serial number and four text cells read by key with optString. A tap on the topic cell
 * reaches the ViewHolder's onViewClicked through the generated binding, which passes the adapter
 * position to the listener given to the constructor.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class DrillAnalysisTestAdapter extends RecyclerView.Adapter<DrillAnalysisTestAdapter.ViewHolder> {
    JSONArray testList;
    private Context mContext;
    private RecyclerItemClickListener clickListener;

    public DrillAnalysisTestAdapter(Context mContext, JSONArray testList, RecyclerItemClickListener listener) {
        this.testList = testList;
        this.mContext = mContext;
        this.clickListener = listener;
    }


    @Override
    public DrillAnalysisTestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_drill_test_type, parent, false);
        return new DrillAnalysisTestAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DrillAnalysisTestAdapter.ViewHolder holder, final int position) {
        // The serial number is position plus one, so position 0 shows "1".
        holder.id.setText("" + (position + 1));

        // A row missing a key shows that cell empty; the other cells still get the row's text.
        try {
            holder.topic.setText(testList.getJSONObject(position).optString("Topic"));
            holder.noOfQs.setText(testList.getJSONObject(position).optString("No of Qs"));
            holder.attempt.setText(testList.getJSONObject(position).optString("Attempt"));
            holder.corrPercent.setText(testList.getJSONObject(position).optString("Correct (%)"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read from the array on each call, so a null array fails here.
        return testList.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic)
        TextView topic;
        @BindView(R.id.noOfQs)
        TextView noOfQs;
        @BindView(R.id.attempt)
        TextView attempt;
        @BindView(R.id.corrPercent)
        TextView corrPercent;
        @BindView(R.id.id)
        TextView id;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated DrillAnalysisTestAdapter$ViewHolder_ViewBinding and
            // fills the fields below; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.topic})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.topic:
                    // With no listener, taps on the topic are ignored.
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
