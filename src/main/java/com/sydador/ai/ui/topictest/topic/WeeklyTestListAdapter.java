/*
 * Lists chapter tests. Each row shows the test's key and a takeTest button whose label and colours
 * follow the test status. Clicks on resetTest and takeTest pass the row's adapter position to two
 * listeners supplied by the caller. The row of extra buttons is hidden in every holder.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;

import java.util.ArrayList;

public class WeeklyTestListAdapter extends RecyclerView.Adapter<WeeklyTestListAdapter.ViewHolder> {

    /**
     * Stored as passed, so the caller's list and this adapter share the same items.
     */
    private ArrayList<ChapterTestModel> dataQA;
    /**
     * clickListener receives resetTest clicks and clickListener_taketest receives takeTest clicks.
     * Either may be null, and then that click is ignored.
     */
    private RecyclerItemClickListener clickListener, clickListener_taketest;
    private Context mContext;
    /**
     * topic is overwritten on every bind and holds the key of the last row bound.
     */
    private String topic, cat;


    public WeeklyTestListAdapter(String cat, Context mContext, ArrayList<ChapterTestModel> dataQA, RecyclerItemClickListener clickListener, RecyclerItemClickListener clickListener_taketest) {
        this.dataQA = dataQA;
        this.clickListener = clickListener;
        this.clickListener = clickListener;
        this.mContext = mContext;
        this.cat = cat;
        this.clickListener_taketest = clickListener_taketest;
    }

    @Override
    public WeeklyTestListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_cat_topic_section, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        topic = dataQA.get(position).getKey();
        holder.testName.setText(topic);
        // "GIVEN" shows SOLUTION in black on the curved background, and "NOT GIVEN" shows TAKE
        // TEST in white on green. Any other status leaves the button as a recycled holder last had
        // it.
        if (dataQA.get(position).getStatus().equals("GIVEN")) {
            holder.takeTest.setText("SOLUTION");
            holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_curve);
            holder.takeTest.setTextColor(Color.parseColor("#000000"));
        } else if (dataQA.get(position).getStatus().equals("NOT GIVEN")) {
            holder.takeTest.setText("TAKE TEST");
            holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_green);
            holder.takeTest.setTextColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return dataQA.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.takeTest)
        Button takeTest;
        @BindView(R.id.resetTest)
        TextView resetTest;
        @BindView(R.id.viewScoreCard)
        Button viewScoreCard;
        @BindView(R.id.accuracy)
        Button accuracy;
        @BindView(R.id.viewSolution)
        Button viewSolution;
        @BindView(R.id.bookMarks)
        Button bookMarks;
        @BindView(R.id.btnslayout)
        LinearLayout btnsLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hides the score card, accuracy, solution and bookmark buttons. Nothing in this
            // adapter makes them visible again.
            btnsLayout.setVisibility(View.GONE);
        }

        @OnClick({R.id.resetTest, R.id.takeTest})
        public void onViewClicked(View view) {

            // Dispatches by view id. getAdapterPosition can be RecyclerView.NO_POSITION (-1) while
            // an update is pending, and that value is passed to the listener unchanged.
            switch (view.getId()) {
                case R.id.resetTest:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
                case R.id.takeTest:
                    if (clickListener_taketest != null) {
                        clickListener_taketest.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }


}
