/*
 * Binds mock rows into mock_list_item, showing only the mock name in t1 and an action label in t4.
 * The label is "Take Test" when the test is available and "View Analysis" otherwise. t2 and t3 are
 * hidden once when each holder is created. Taps on t4 report the adapter position to the listener
 * given to the constructor, whatever the label reads.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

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
import com.sydador.ai.pojo.MockTestModel;

import java.util.List;

public class WriteMocksGMATAdapter extends RecyclerView.Adapter<WriteMocksGMATAdapter.ViewHolder> {
    private List<MockTestModel> mockList;
    private RecyclerItemClickListener clickListener;
    private Context mContext;
    private String testType;

    public WriteMocksGMATAdapter(Context context, List<MockTestModel> mockList, String testType,RecyclerItemClickListener clickListener) {
        this.mockList = mockList;
        this.mContext = context;
        this.testType = testType;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mock_list_item, parent, false);
        return new WriteMocksGMATAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WriteMocksGMATAdapter.ViewHolder holder, int position) {

        // The label is set in both branches so reused holders show the current row's state.
        if (mockList.get(position).isTestAvailable()){
            holder.t4.setText("Take Test");

        }else {
            holder.t4.setText("View Analysis");

        }

        holder.t1.setText( mockList.get(position).getMock());
    }

    @Override
    public int getItemCount() {
        return mockList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t4)
        TextView t4;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden here rather than in onBindViewHolder; binding never changes their visibility.
            t2.setVisibility(View.GONE);
            t3.setVisibility(View.GONE);
        }

        @OnClick(R.id.t4)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.t4){
                if (clickListener != null){
                    // Sends the adapter position; with a null listener the click is dropped.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
