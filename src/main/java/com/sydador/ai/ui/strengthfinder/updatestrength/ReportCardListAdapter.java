/*
 * Shows report card items in a RecyclerView, each either a section header line or a five-column
 * data row, all built from the same row layout. onBindViewHolder picks which part to show from the
 * model's header flag and stripes data rows by position. The adapter keeps the caller's list
 * itself rather than a copy.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class ReportCardListAdapter extends RecyclerView.Adapter<ReportCardListAdapter.ViewHolder> {

    private List<ReportCardListModel> data;
    private Context context;


    public ReportCardListAdapter(Context context, List<ReportCardListModel>list){
        this.data=list;
        this.context=context;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_report_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(data.get(position).isHeader()){

            holder.header.setVisibility(View.VISIBLE);
            holder.bak.setVisibility(View.GONE);

            holder.header.setText(data.get(position).getHeaderName());
        }else {

            // Both visibilities are set in each branch because holders are reused: a holder last
            // bound to a header would otherwise keep bak hidden.
            holder.header.setVisibility(View.GONE);
            holder.bak.setVisibility(View.VISIBLE);
            holder.t1.setText(data.get(position).getS1());
            holder.t2.setText(data.get(position).getS2());
            holder.t3.setText(data.get(position).getS3());
            holder.t4.setText(data.get(position).getS4());
            holder.t5.setText(data.get(position).getS5());

            // Parity uses the adapter position, which counts header items too. Example: a header
            // at 0 and rows at 1 and 2 give row 1 white and row 2 grey; with no headers the first
            // row is grey.
            if (position % 2 == 0) {
                holder.bak.setBackgroundColor(Color.parseColor("#dddddd"));
            } else {
                holder.bak.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts header items as well as data rows.
        return data.size();
    }

    public class ViewHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t4)
        TextView t4;
        @BindView(R.id.t5)
        TextView t5;
        @BindView(R.id.bak)
        LinearLayout bak;
        @BindView(R.id.header)
        TextView header;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
