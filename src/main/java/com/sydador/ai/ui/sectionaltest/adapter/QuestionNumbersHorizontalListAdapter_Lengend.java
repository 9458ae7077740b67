/*
 * Shows a strip of numbered circles styled by each QuestionNumberModel's state and reports taps as
 * positions to a RecyclerItemClickListener. It uses the same precedence as the main
 * question-number adapter, but it inflates the legend row layout and fills only one TextView.
 * Unread questions that are not current get circle_shape_topic_test instead of no background. The
 * caller's list is stored by reference, so model changes appear after the adapter is notified.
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
import com.sydador.ai.pojo.QuestionNumberModel;

import java.util.List;

public class QuestionNumbersHorizontalListAdapter_Lengend extends RecyclerView.Adapter<QuestionNumbersHorizontalListAdapter_Lengend.OptionsViewHolder> {

    private List<QuestionNumberModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;


    public QuestionNumbersHorizontalListAdapter_Lengend(Context context, List<QuestionNumberModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.context = context;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflation uses the parent RecyclerView's context rather than the one given to the
        // constructor.
        context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row itself.
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_option_number_section_test_legend, viewGroup, false));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int i) {
        // The order of checks sets precedence: current, then read (split by marked and answered),
        // then everything else. For example, a read, unmarked, answered question gets
        // circle_shape_option_no_answered.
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
            // Every branch sets a drawable, so a recycled row never keeps a stale background.
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_topic_test);
        }
        holder.tvOptionName.setText(optionsList.get(i).getOptionName());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    /**
     * The class is not static so that taps can reach the adapter's clickListener.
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
            // Without a listener, taps do nothing. The position passed on may be
            // RecyclerView.NO_POSITION (-1) during removal animations.
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
