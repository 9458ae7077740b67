/*
 * Binds mock rows into mock_list_item, showing a name, description and date, and sometimes a
 * response name. Each bind hides t1 or t2 when its text is empty and puts the test date in t4. t5
 * appears only for a named response whose upload status is "Not Uploaded". t3 is hidden once when
 * each holder is created. Taps on t4 pass the holder's adapter position to the listener given to
 * the constructor.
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

public class WriteMocksCAAdapter extends RecyclerView.Adapter<WriteMocksCAAdapter.ViewHolder> {
    private List<MockTestModel> mockList;
    private RecyclerItemClickListener clickListener;
    private Context mContext;
    private String testType;

    /**
     * The list reference is kept as given; clickListener may be null.
     */
    public WriteMocksCAAdapter(Context context, List<MockTestModel> mockList, String testType, RecyclerItemClickListener clickListener) {
        this.mockList = mockList;
        this.mContext = context;
        this.testType = testType;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mock_list_item, parent, false);
        return new WriteMocksCAAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WriteMocksCAAdapter.ViewHolder holder, int position) {
        // An empty description hides t2 and an empty mock name hides t1. Both branches set
        // visibility so reused holders don't keep a previous row's state.
        if (mockList.get(position).getDescription().equals("")){
            holder.t2.setVisibility(View.GONE);
        }else{
            holder.t2.setVisibility(View.VISIBLE);
        }
        if (mockList.get(position).getMock().equals("")){
            holder.t1.setVisibility(View.GONE);
        }else{
            holder.t1.setVisibility(View.VISIBLE);
        }

        holder.t1.setText(mockList.get(position).getMock());
        holder.t2.setText(mockList.get(position).getDescription());
        // t4 holds the date here and is also the clickable view, so the date text is the tap
        // target.
        holder.t4.setText(mockList.get(position).getDateOfTest());

        // t5 shows the response name only when that name is non-null and the upload status equals
        // "Not Uploaded". A null name or any other status hides t5.
        if (mockList.get(position).getResponName() != null){
            // equals is called on getUploadRespoStats, so whenever the response name is non-null
            // that status must be non-null too.
            if (mockList.get(position).getUploadRespoStats().equals("Not Uploaded")){
                holder.t5.setText(mockList.get(position).getResponName());
                holder.t5.setVisibility(View.VISIBLE);
            }else{
                holder.t5.setVisibility(View.GONE);
            }
        }else{
            holder.t5.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mockList.size();
    }


    /**
     * Non-static, so its click handler can use the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // t3 is hidden at creation and onBindViewHolder never shows it, so it stays hidden
            // when holders are reused.
            t3.setVisibility(View.GONE);
        }

        @OnClick(R.id.t4)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.t4){
                if (clickListener != null){
                    // Forwards only the position; the listener must map it back to its own list.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
