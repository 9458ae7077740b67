/*
 * Fills the bottom-sheet list with one row per graphData entry. Each row shows a serial number,
 * the module name and three counts, and rows alternate between two backgrounds. Values are read
 * with getString, so a missing key throws. The catch then stops filling that row, so the remaining
 * cells and the background keep whatever a recycled holder showed before.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import org.json.JSONArray;

public class DrillDownModuleListAdapter extends RecyclerView.Adapter<DrillDownModuleListAdapter.ViewHolder> {

    private Activity mActivity;
    private JSONArray items;
    private Context mContext;

    public DrillDownModuleListAdapter(Context mContext, JSONArray items) {
        this.items = items;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drill_mock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The serial number is position plus one, so position 0 shows "1".
        int serialNo = position + 1;
        try {
            holder.sNo.setText("" + serialNo);
            // getString also returns numeric values as text, so counts stored as numbers display
            // as written.
            holder.module.setText(items.getJSONObject(position).getString("moduleName"));
            holder.correct.setText(items.getJSONObject(position).getString("correctQuestion"));
            holder.attempt.setText(items.getJSONObject(position).getString("attemptQuestion"));
            holder.noOfQues.setText(items.getJSONObject(position).getString("noOfQuestion"));

            // Even positions, which show serial numbers 1, 3, 5 and so on, get the filled shape;
            // odd positions get the stroked one.
            if (position % 2 == 0) {
                holder.rlLayout.setBackgroundResource(R.drawable.shape_rect_gray_fill_mock_name);
            } else {
                holder.rlLayout.setBackgroundResource(R.drawable.shape_rect_gray_stroke_mock_name);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the array's length, so a null array fails here.
        return items.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.module)
        TextView module;
        @BindView(R.id.sNo)
        TextView sNo;
        @BindView(R.id.correct)
        TextView correct;
        @BindView(R.id.attempt)
        TextView attempt;
        @BindView(R.id.noOfQues)
        TextView noOfQues;
        @BindView(R.id.rl_toolbar)
        RelativeLayout rlLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
