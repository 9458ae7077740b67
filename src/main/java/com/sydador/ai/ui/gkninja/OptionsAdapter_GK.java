package com.sydador.ai.ui.gkninja;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.ui.topictest.viewscorewithquestion.TopicTestOptionsAdapter;

import java.util.ArrayList;

/**
 * The options of a game question: numbered, selectable rows as in the topic tests; once an answer
 * is judged (the option is no longer neutral), the right option shows green and a wrong pick red.
 */
public class OptionsAdapter_GK extends TopicTestOptionsAdapter {

    private ArrayList<OptionsModel> mOptionsList;

    public OptionsAdapter_GK(ArrayList<OptionsModel> mOptionsList, RecyclerItemClickListener recyclerItemClickListener) {
        super(mOptionsList, recyclerItemClickListener);
        this.mOptionsList = mOptionsList;
    }

    @Override
    public void onBindViewHolder(TopicTestOptionsAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OptionsModel option = mOptionsList.get(position);
        if (option.isNeutral()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_tpc_option);
        } else if (option.isCorrectAnswer()) {
            holder.itemView.setBackgroundResource(R.drawable.rectangle_background_green);
        } else if (option.isAttemptedAnswer()) {
            holder.itemView.setBackgroundResource(R.drawable.rectangle_background_red_fill);
        }
    }
}
