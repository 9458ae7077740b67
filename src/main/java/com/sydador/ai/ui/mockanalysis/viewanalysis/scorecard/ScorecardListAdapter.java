/*
 * Displays one row per JSON object of a section array, showing its "sectionName", "Score" and
 * "Percentile" strings on a striped background. Rows are inflated in onCreateViewHolder and filled
 * in onBindViewHolder by reading the array directly at bind time, so the array must stay unchanged
 * while the list is shown. A tap on a row's section name reports that row's adapter position to
 * the listener given to the constructor.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class ScorecardListAdapter extends RecyclerView.Adapter<ScorecardListAdapter.OptionsViewHolder> {

    private JSONArray dataJSON;
    private Context context;
    private RecyclerItemClickListener clickListener;
    /**
     * Context from the constructor, used to read the stripe colors; the context field above is
     * instead taken from the parent on each inflate.
     */
    private Context mContext;

    public ScorecardListAdapter(Context mContext, JSONArray result, RecyclerItemClickListener listener) {
        dataJSON = result;
        clickListener = listener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.list_item_qs_analysis_scorecard, parent, false);
        return new OptionsViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        try {
            // Even positions (0, 2, ...) get tabOddBakgrnd and odd positions get tabEvenBakgrnd.
            // The color resource is read as text and parsed, and Color.parseColor throws
            // IllegalArgumentException if that text is not a format it accepts.
            if (position % 2 == 0){
                holder.parentLayout.setBackgroundColor(Color.parseColor(mContext.getResources().getString(R.color.tabOddBakgrnd)));
            }else {
                holder.parentLayout.setBackgroundColor(Color.parseColor(mContext.getResources().getString(R.color.tabEvenBakgrnd)));
            }
            // A missing key throws JSONException at that field, and the catch below only logs it,
            // so the views set after it in this block are not updated for this row.
            holder.mockPercentile.setText(dataJSON.getJSONObject(position).getString("Percentile"));
            holder.type.setText(dataJSON.getJSONObject(position).getString("sectionName"));
            holder.score.setText(dataJSON.getJSONObject(position).getString("Score"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list rather than an exception.
        return dataJSON != null ? dataJSON.length(): 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.mockPercentile)
        TextView mockPercentile;
        @BindView(R.id.catPercentile)
        TextView catPercentile;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Runs ScorecardListAdapter$OptionsViewHolder_ViewBinding against this row, which
            // fills the fields below and attaches the click listener.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.type})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.type:
                    if (clickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                        // no longer in the adapter, and that value is passed on unchanged.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
