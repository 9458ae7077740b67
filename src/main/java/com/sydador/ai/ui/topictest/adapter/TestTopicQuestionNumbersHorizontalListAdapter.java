package com.sydador.ai.ui.topictest.adapter;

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
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The question-number strip of the topic and English-usage quizzes and of the topic-test
 * bookmark and incorrect-question screens: one numbered circle per label. The question on screen
 * is the one whose index the screen stored in Preferences.selectedQuestionId before refreshing
 * the strip (the selected position given at construction until then); the other circles show
 * whether their question is answered, or was seen or skipped without an answer.
 */
public class TestTopicQuestionNumbersHorizontalListAdapter extends RecyclerView.Adapter<TestTopicQuestionNumbersHorizontalListAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private RecyclerItemClickListener clickListener;
    private int selectedPosition;
    private ArrayList<QuizModel> questionList;
    private Context context;

    public TestTopicQuestionNumbersHorizontalListAdapter(List<String> optionsList, RecyclerItemClickListener clickListener, int selectedPosition, ArrayList<QuizModel> questionList) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.selectedPosition = selectedPosition;
        this.questionList = questionList;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_option_number_section_test, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int i) {
        if (i == currentPosition()) {
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no);
        } else if (questionList != null && i < questionList.size() && questionList.get(i).isAnswered()) {
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_answered);
        } else if (questionList != null && i < questionList.size()
                && (questionList.get(i).isRead() || questionList.get(i).isSkipped())) {
            holder.tvOptionName.setBackgroundResource(R.drawable.circle_shape_option_no_unanswered);
        } else {
            // Holders are recycled, so an untouched question clears the previous drawable.
            holder.tvOptionName.setBackgroundResource(0);
        }
        holder.tvOptionName.setText(optionsList.get(i));
        holder.tvOptionNameSelected.setText(optionsList.get(i));
    }

    private int currentPosition() {
        try {
            return Integer.parseInt(Preferences.getInstance().selectedQuestionId);
        } catch (NumberFormatException e) {
            return selectedPosition;
        }
    }

    @Override
    public int getItemCount() {
        return (optionsList != null) ? optionsList.size() : 0;
    }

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
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
