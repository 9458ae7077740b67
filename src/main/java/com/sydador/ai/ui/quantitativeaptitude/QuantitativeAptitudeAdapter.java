/*
 * RecyclerView adapter that renders one row per QuantitativeAptitudeModel. Each row shows a test
 * name and three progress bars with their raw values beside them. The list is held by reference,
 * not copied, so any change to it must be followed by a RecyclerView notify call before rows
 * reflect it. Each value is parsed as a float when its row is bound.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.QuantitativeAptitudeModel;

import java.util.List;

public class QuantitativeAptitudeAdapter extends RecyclerView.Adapter<QuantitativeAptitudeAdapter.ViewHolder> {

    private List<QuantitativeAptitudeModel> algebraTestList;
    private Context mContext;

    public QuantitativeAptitudeAdapter(Context context, List<QuantitativeAptitudeModel> dataSet) {
        algebraTestList = dataSet;
        mContext = context;
    }

    @Override
    public QuantitativeAptitudeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to attach.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_algebra, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuantitativeAptitudeAdapter.ViewHolder viewHolder, final int i) {

        viewHolder.t1.setText(algebraTestList.get(i).getTestName());
        // The value string is parsed and rounded for the bar: "72.6" becomes 73 and "72.4" becomes
        // 72. A null or non-numeric value throws during binding.
        viewHolder.basicBar.setProgress(Math.round(Float.parseFloat(algebraTestList.get(i).getValue1())));
        viewHolder.advanceBar.setProgress(Math.round(Float.parseFloat(algebraTestList.get(i).getValue2())));
        viewHolder.expertBar.setProgress(Math.round(Float.parseFloat(algebraTestList.get(i).getValue3())));
        // The label shows the original string, so "72.6" is displayed even though the bar is at
        // 73.
        viewHolder.basicBarValue.setText(algebraTestList.get(i).getValue1());
        viewHolder.advanceBarValue.setText(algebraTestList.get(i).getValue2());
        viewHolder.expertBarValue.setText(algebraTestList.get(i).getValue3());

        if (algebraTestList.get(i).getTestType().equals("complete")) {

        } else if (algebraTestList.get(i).getTestType().equals("close")) {

        }
    }


    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list would throw here.
        return algebraTestList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.testName)
        TextView t1;
        @BindView(R.id.basicBar)
        ProgressBar basicBar;
        @BindView(R.id.basicBarValue)
        TextView basicBarValue;
        @BindView(R.id.advanceBar)
        ProgressBar advanceBar;
        @BindView(R.id.advanceBarValue)
        TextView advanceBarValue;
        @BindView(R.id.expertBar)
        ProgressBar expertBar;
        @BindView(R.id.expertBarValue)
        TextView expertBarValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // QuantitativeAptitudeAdapter$ViewHolder_ViewBinding, so the fields are ready before
            // onBindViewHolder runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
