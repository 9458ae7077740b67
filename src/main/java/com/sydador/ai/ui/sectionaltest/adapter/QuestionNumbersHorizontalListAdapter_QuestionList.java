/*
 * Shows one numbered circle per MockSolutionModel and reports taps as positions to a
 * RecyclerItemClickListener. Only the list's size is read. The circles show 1-based positions
 * rather than any field of the models, and all of them share one background. Rows reuse the legend
 * row layout and bind through ButterKnife in the holder.
 */
package com.sydador.ai.ui.sectionaltest.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;

import java.util.List;

public class QuestionNumbersHorizontalListAdapter_QuestionList extends RecyclerView.Adapter<QuestionNumbersHorizontalListAdapter_QuestionList.OptionsViewHolder> {

    private List<MockSolutionModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;


    public QuestionNumbersHorizontalListAdapter_QuestionList(Context context, List<MockSolutionModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent RecyclerView's context.
        context = viewGroup.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_option_number_section_test_legend, viewGroup, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int i) {
            // Every row gets the same drawable, so recycling cannot leave a different one behind.
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_topic_test);
        // The label is the position plus one: position 0 shows "1" and position 9 shows "10".
        holder.tvOptionName.setText((i+1)+"");
    }



    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    /**
     * The class is not static so that onViewClicked can use the adapter's clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionNumber)
        TextView tvOptionName;

        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.parentLayout})
        public void onViewClicked(View view) {
            // Taps are dropped when clickListener is null. The reported position is zero-based
            // even though the label is one-based, so the row labelled "3" reports 2.
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
