/*
 * Renders TestListModel entries as archive test cards. A taken test shows a progress bar and a
 * score such as 15/20; an untaken test hides the score area and shows the take-test prompt. Every
 * card shows its title and a line with the ending date. The adapter reads the caller's list
 * directly on each bind and each count.
 */
package com.sydador.ai.ui.archieves.testlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class TestListAdapter extends RecyclerView.Adapter<TestListAdapter.ViewHolder> {

    private List<TestListModel> testList;
    private Context context;

    public TestListAdapter(Context context, List<TestListModel> testList) {
        this.testList = testList;
        this.context = context;
    }

    @Override
    public TestListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_archieve, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestListAdapter.ViewHolder holder, final int position) {

        // Every toggled view gets its visibility set in both branches, so a recycled card never
        // keeps the layout of the other state.
        if (testList.get(position).isTestTaken()) {
            holder.view1.setVisibility(View.VISIBLE);
            holder.yourScoreLabel.setVisibility(View.VISIBLE);
            holder.proLayout.setVisibility(View.VISIBLE);
            holder.takeTest.setVisibility(View.GONE);

            // Scores are strings parsed on every bind, and a non-numeric value throws
            // NumberFormatException. The max is set before the progress because setProgress clamps
            // to the current max. For total "20" and yours "15", the bar gets max 20 and progress
            // 15, and the text reads 15/20.
            holder.pb.setMax(Integer.parseInt(testList.get(position).getTotalScore()));
            holder.pb.setProgress(Integer.parseInt(testList.get(position).getYourScore()));
            holder.score.setText(testList.get(position).getYourScore() + "/" + testList.get(position).getTotalScore());
        } else {
            // view1 and the label become INVISIBLE and keep their space, while proLayout becomes
            // GONE and collapses.
            holder.view1.setVisibility(View.INVISIBLE);
            holder.yourScoreLabel.setVisibility(View.INVISIBLE);
            holder.proLayout.setVisibility(View.GONE);
            holder.takeTest.setVisibility(View.VISIBLE);
        }

        holder.title.setText(testList.get(position).getName());
        holder.endingDate.setText("Test ending on " + testList.get(position).getEndingDate());
    }

    @Override
    public int getItemCount() {
        // A null list throws NullPointerException here, unlike in the month adapter.
        return testList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.endingDate)
        TextView endingDate;
        @BindView(R.id.takeTest)
        TextView takeTest;
        @BindView(R.id.pb)
        ProgressBar pb;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.testTakenLayout)
        LinearLayout testTakenLayout;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.yourScoreLabel)
        TextView yourScoreLabel;
        @BindView(R.id.proLayout)
        RelativeLayout proLayout;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }
}
