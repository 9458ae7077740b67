/*
 * Binds mock test rows into mock_list_item. Each row shows the mock name in t1 and a "Take Test"
 * label in t4. Whether t2 (date or description as plain text) or t3 (description rendered from
 * HTML) is visible depends on whether the test is available. A tap on t4 reports the holder's
 * adapter position to the RecyclerItemClickListener given to the constructor. The list is held by
 * reference, so the item count and bound data follow the caller's list.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;

import java.util.List;

public class WriteMocksAdapter extends RecyclerView.Adapter<WriteMocksAdapter.ViewHolder> {
    private List<MockTestModel> mockList;
    private RecyclerItemClickListener clickListener;
    private Context mContext;
    private String testType;

    /**
     * clickListener may be null; clicks are then ignored.
     */
    public WriteMocksAdapter(Context context, List<MockTestModel> mockList, String testType,RecyclerItemClickListener clickListener) {
        this.mockList = mockList;
        this.mContext = context;
        this.testType = testType;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mock_list_item, parent, false);
        return new WriteMocksAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WriteMocksAdapter.ViewHolder holder, int position) {

        // Available tests show t4 and t2; unavailable ones hide both and show the description in
        // t3 instead. Visibility is set in both branches because holders are reused across rows.
        if (mockList.get(position).isTestAvailable()){
            holder.t4.setVisibility(View.VISIBLE);
            holder.t3.setVisibility(View.GONE);
            holder.t2.setVisibility(View.VISIBLE);

        }else {
            holder.t4.setVisibility(View.GONE);
            holder.t3.setVisibility(View.VISIBLE);
            holder.t2.setVisibility(View.GONE);
            // FROM_HTML_MODE_LEGACY turns HTML markup in the description into styled text for t3.
            holder.t3.setText(HtmlCompat.fromHtml(mockList.get(position).getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        }

        // t2 takes the test date when it is non-empty, otherwise the description if that is
        // non-empty. When both are empty, t2's text is cleared.
        if (mockList.get(position).getDateOfTest().equals("")){
            // equals is called on both getDateOfTest and getDescription, so each must be non-null
            // for every item.
            if (!mockList.get(position).getDescription().equals("")){
                holder.t2.setText( mockList.get(position).getDescription());
            } else {
                holder.t2.setText("");
            }
        }else{
            holder.t2.setText( mockList.get(position).getDateOfTest());
        }
        // t1 and t4 text are set on every bind regardless of availability, even when t4 is hidden.
        holder.t1.setText( mockList.get(position).getMock());
        holder.t4.setText("Take Test");
    }

    @Override
    public int getItemCount() {
        return mockList.size();
    }


    /**
     * Inner, non-static class, so onViewClicked can reach the adapter's clickListener.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.t4)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.t4){
                if (clickListener != null){
                    // getAdapterPosition gives the item's current position in the adapter, which
                    // the fragment uses as an index into its own list.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
