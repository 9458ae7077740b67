/*
 * Turns a list of ToppersListModel into rows of list_item_toppers, one per entry, writing each
 * entry's serial number, enrolment id, city and percentile into the row's text views. The list is
 * kept by reference and never modified here, so its owner changes it and then calls
 * notifyDataSetChanged.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.toppers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.ToppersListModel;

import java.util.List;

/**
 * One row per topper: rank, enrolment id, city and percentile.
 */
public class ToppersListAdapter extends RecyclerView.Adapter<ToppersListAdapter.ViewHolder> {

    private List<ToppersListModel> mToppersList;

    public ToppersListAdapter(List<ToppersListModel> mToppersList) {
        this.mToppersList = mToppersList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_toppers, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToppersListModel topper = mToppersList.get(position);
        holder.serialNumber.setText(topper.getSerialNumber());
        holder.enrollId.setText(topper.getEnrollId());
        holder.cityName.setText(topper.getCityName());
        holder.clPercentile.setText(topper.getClPercentile());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mToppersList != null ? mToppersList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serialNumber)
        TextView serialNumber;
        @BindView(R.id.enrollId)
        TextView enrollId;
        @BindView(R.id.cityName)
        TextView cityName;
        @BindView(R.id.clPercentile)
        TextView clPercentile;

        ViewHolder(View itemView) {
            super(itemView);
            // Assigns the four text fields from itemView here, so they are set before any
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
