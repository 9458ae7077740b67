/*
 * Adapter for the month grid. Each cell shows a month's entry count followed by " News", plus the
 * month key. Tapping a cell sends its adapter position to the RecyclerItemClickListener, which
 * maps the position back into the same list. The number of cells comes from the size argument
 * given at construction.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.DailyNewsArchieveListModel;

import java.util.List;

public class DailyNewsArchieveAdapter extends RecyclerView.Adapter<DailyNewsArchieveAdapter.VideoCategoryViewHolder> {
    private Context context;
    private List<DailyNewsArchieveListModel> mTestSetList;
    private RecyclerItemClickListener itemClickListener;
    /**
     * Fixed item count. It must not exceed the list's length, or onBindViewHolder would index past
     * the end. The caller passes the list size.
     */
    private int size;

    public DailyNewsArchieveAdapter(List<DailyNewsArchieveListModel> mTestSetList, RecyclerItemClickListener itemClickListener, int size) {
        this.mTestSetList = mTestSetList;
        this.itemClickListener = itemClickListener;
        this.size = size;
    }

    @NonNull
    @Override
    public VideoCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_daily_news, parent, false);
        return new VideoCategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoCategoryViewHolder holder, int position) {
        // For a model with count "12" and name "Jan-21", the title view reads "12 News" and the
        // setNumbers view reads "Jan-21".
        holder.ttile.setText(mTestSetList.get(position).getSetNumners() + " News");
        holder.setNumbers.setText(mTestSetList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid. Otherwise the count is the stored size, not the current
        // list length.
        return mTestSetList != null ? size : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView ttile;
        @BindView(R.id.setNumbers)
        TextView setNumbers;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        VideoCategoryViewHolder(@NonNull View v) {
            super(v);
            // Binding wires the rl_main tap to onViewClicked below.
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_main:
                    // Without a listener, taps are ignored.
                    if (itemClickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout
                        // update is pending, and that value is passed on unchanged.
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
