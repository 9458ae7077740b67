/*
 * Shows a horizontal strip of question numbers, where each circle's background encodes that
 * question's state, and reports taps as adapter positions to a RecyclerItemClickListener.
 * onCreateViewHolder inflates a row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then styles the row from the QuestionNumberModel at that position. The
 * constructor stores the caller's list itself, not a copy, so flag changes made elsewhere appear
 * once the adapter is told to redraw.
 */
package com.sydador.ai.ui.sectionaltest.adapter;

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
import com.sydador.ai.pojo.QuestionNumberModel;

import java.util.List;

public class QuestionNumbersHorizontalListAdapter extends RecyclerView.Adapter<QuestionNumbersHorizontalListAdapter.OptionsViewHolder> {

    private List<QuestionNumberModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;


    public QuestionNumbersHorizontalListAdapter(Context context, List<QuestionNumberModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the RecyclerView's own context, so rows are
        // inflated with the parent's theme.
        context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself. Passing the parent
        // still gives the row correct layout params.
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_option_number_section_test, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionNumbersHorizontalListAdapter.OptionsViewHolder holder, int i) {
        // The current question always wins. Read questions choose from four drawables by marked
        // and answered: a read, marked, unanswered question gets circle_shape_option_no_reviewed.
        // Every other question falls through to no background.
        if (optionsList.get(i).isCurrentlySelected()) {
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no);

        } else if (optionsList.get(i).isRead()) {
            if(optionsList.get(i).isMarked()) {
                if(optionsList.get(i).isAnswered()) {
                    holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_reviewed_answered);
                } else {
                    holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_reviewed);
                }
            } else {
                if(optionsList.get(i).isAnswered()) {
                    holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_answered);
                } else {
                    holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_unanswered);
                }
            }

        }
        else {
            // Resource id 0 removes the background. This is needed because a recycled holder may
            // still carry a drawable from an earlier position.
            holder.tvOptionName.setBackgroundResource(0);
        }
        // Both TextViews get the same name, and the row layout decides which one is visible.
        holder.tvOptionName.setText(optionsList.get(i).getOptionName());
        holder.tvOptionNameSelected.setText(optionsList.get(i).getOptionName());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    /**
     * The class is not static so that onViewClicked can reach the adapter's clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionNumber)
        TextView tvOptionName;

        @BindView(R.id.optionNumberSelecetd)
        TextView tvOptionNameSelected;

        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.parentLayout})
        public void onViewClicked(View view) {
            // Taps are ignored when no listener was given. getAdapterPosition can return
            // RecyclerView.NO_POSITION (-1) while a row is being removed, and the listener
            // receives that value as it is.
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
