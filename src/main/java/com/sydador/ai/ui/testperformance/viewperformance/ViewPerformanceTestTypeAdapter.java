/*
 * RecyclerView adapter over a list the caller passes in and keeps. The reference is stored, not
 * copied, so the caller must call notify methods after changing it. Each holder binds its views
 * with Butter Knife when created, onBindViewHolder only sets text, and taps reach clickListener
 * through the holder's onViewClicked.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.QuantitativeAptitudeTestTypeModel;

import java.util.List;

/**
 * Lists the topic tests taken at one level on the performance tab: each row shows the test's
 * name, the date it was taken (kept in the model's link) and its CPI (kept in the model's
 * status). A tap reports the row's position.
 */
public class ViewPerformanceTestTypeAdapter extends RecyclerView.Adapter<ViewPerformanceTestTypeAdapter.ViewHolder> {
    /**
     * Shared with the caller. getItemCount reads its size on each call.
     */
    private List<QuantitativeAptitudeTestTypeModel> testList;
    private RecyclerItemClickListener clickListener;

    public ViewPerformanceTestTypeAdapter(List<QuantitativeAptitudeTestTypeModel> testList, RecyclerItemClickListener clickListener) {
        this.testList = testList;
        this.clickListener = clickListener;
    }

    /**
     * A non-static inner class, so its click handler can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.testDate)
        TextView testDate;
        @BindView(R.id.testValue)
        TextView testValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // One call binds the four view fields and the parentLayout click.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View view) {
            // The position is read at tap time, so it follows insertions and removals made after
            // the row was bound.
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_view_performance_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.testName.setText(testList.get(position).getName());
        holder.testDate.setText(testList.get(position).getLink());
        // For example, a status of "7.5" is shown as "CPI: 7.5".
        holder.testValue.setText("CPI: " + testList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return testList.size();
    }
}
