/*
 * Shows one row per AccuracyListModel in a RecyclerView, including the Overall row that the
 * fragment appends last. Each row shows the section name, the attempt ratio, correct and incorrect
 * count-over-marks pairs, and the scored marks.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.AccuracyListModel;

import java.util.List;

public class AccuracyListAdapter extends RecyclerView.Adapter<AccuracyListAdapter.OptionsViewHolder> {

    private Context context;
    /**
     * Holds the caller's list as given; a null list yields zero items.
     */
    private List<AccuracyListModel> model;


    public AccuracyListAdapter(List<AccuracyListModel> model) {
        this.model = model;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent each time a holder is created, and is used only to get
        // an inflater.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_accuracy, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.sectionName.setText(model.get(position).getSectionName());
        holder.attempt.setText(model.get(position).getTotalAttemptedRatio());
        // The count and marks are joined with " / ": noOfCorrectResponse 12 and
        // marksCorrectResponse 24 show as "12 / 24". The incorrect column below uses the same
        // format.
        holder.correctMarks.setText(model.get(position).getNoOfCorrectResponse() + " / " + model.get(position).getMarksCorrectResponse());
        holder.inCorrectMarks.setText(model.get(position).getNoOfIncorrectResponse() + " / " + model.get(position).getMarksIncorrectResponse());
        holder.actualScore.setText(model.get(position).getScoredMarks());
    }

    @Override
    public int getItemCount() {
        return model != null ? model.size() : 0;
    }


    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sectionName)
        TextView sectionName;

        @BindView(R.id.attempt)
        TextView attempt;

        @BindView(R.id.correctMarks)
        TextView correctMarks;

        @BindView(R.id.inCorrectMarks)
        TextView inCorrectMarks;

        @BindView(R.id.actualScore)
        TextView actualScore;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated
            // AccuracyListAdapter$OptionsViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
