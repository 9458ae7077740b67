/*
 * Shows a list of progress rows, each with a type label, a count of the form smaller/larger and a
 * progress bar filled to that ratio as a percentage. Rows come from a list of
 * DashboardProgressModel held by reference, and a tap on a row reports its adapter position to the
 * click listener given at construction.
 */
package com.sydador.ai.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.DashboardProgressModel;

import java.util.List;

public class DashboardTopicsProgressAdapter extends RecyclerView.Adapter<DashboardTopicsProgressAdapter.ViewHolder> {
    private List<DashboardProgressModel> progressList;
    /**
     * May be null; clicks are then ignored.
     */
    private RecyclerItemClickListener clickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the item is being removed,
            // and that value is passed on unchanged.
            if(v.getId()==R.id.parentLayout && clickListener!=null){
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }

    public DashboardTopicsProgressAdapter(List<DashboardProgressModel> progressList, RecyclerItemClickListener clickListener) {
        this.clickListener=clickListener;
        // The list is kept, not copied, so the caller's later changes show up once the adapter is
        // notified.
        this.progressList=progressList;
    }

    @Override
    public DashboardTopicsProgressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.dashboard_progress_list_item, parent, false);
        DashboardTopicsProgressAdapter.ViewHolder viewHolder = new DashboardTopicsProgressAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DashboardTopicsProgressAdapter.ViewHolder holder, int position) {
       holder.label.setText(progressList.get(position).getType());
      // Count and total are numeric strings parsed on every bind; a non-numeric one throws
      // NumberFormatException, which is not caught. The branch puts the smaller number first, so
      // for non-negative values the bar stays at or below 100: count "3", total "10" shows "3/10"
      // and 300/10 = 30; count "12", total "10" shows "10/12" and 1000/12 = 83.3, rounded to 83.
      if(Integer.parseInt(progressList.get(position).getTotalCount())>Integer.parseInt(progressList.get(position).getCount())){
          holder.count.setText(progressList.get(position).getCount()+"/"+progressList.get(position).getTotalCount());
          float per=(Integer.parseInt(progressList.get(position).getCount())*100F)/Integer.parseInt(progressList.get(position).getTotalCount());
          holder.progressBar.setProgress(Math.round(per));
      }else {
          // Equal values land here, so 5 and 5 shows "5/5" at 100; if both are "0", 0F/0 is NaN
          // and Math.round gives 0.
          holder.count.setText(progressList.get(position).getTotalCount()+"/"+progressList.get(position).getCount());
          float per=(Integer.parseInt(progressList.get(position).getTotalCount())*100F)/Integer.parseInt(progressList.get(position).getCount());
          holder.progressBar.setProgress(Math.round(per));
      }
    }

    @Override
    public int getItemCount() {
        return progressList.size();
    }
}
