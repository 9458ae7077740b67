/*
 * Fills a numbered table of mock tests, one row per position, taking the mock name, topper score
 * and user score from three parallel JSON arrays at the same index. Rows alternate between a
 * filled and an outlined gray background. Any failure while binding a row is logged and swallowed
 * rather than passed to the list.
 */
package com.sydador.ai.ui.dashboard;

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

/**
 * A table of mock rows. The row count comes from topperScores alone.
 */
public class MockListAdapter extends RecyclerView.Adapter<MockListAdapter.ViewHolder>  {
    private Activity mActivity;
    private Context mContext;
    /**
     * Three parallel arrays read by the same index; none is copied.
     */
    private JSONArray mockNames,topperScores,yourScores;

    public MockListAdapter(Context mContext, JSONArray mockNames, JSONArray topperScores, JSONArray yourScores) {
        this.mockNames=mockNames;
        this.topperScores=topperScores;
        this.yourScores=yourScores;
        this.mContext=mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sNo)
        TextView sNo;
        @BindView(R.id.mock)
        TextView mock;
        @BindView(R.id.topperScore)
        TextView s1;
        @BindView(R.id.yourScore)
        TextView s2;
        @BindView(R.id.rl_toolbar)
        RelativeLayout rlLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public MockListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.list_item_dashboard_mock, parent, false);
        MockListAdapter.ViewHolder viewHolder = new MockListAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MockListAdapter.ViewHolder holder, int position) {
        try {
            // The serial number is 1-based: position 0 shows "1".
            int i=position+1;
            holder.sNo.setText(i+"");
            // If mockNames or yourScores is shorter than topperScores, getString throws for the extra rows. The catch
            // then leaves the remaining cells and the background as a recycled holder last set
            // them.
            holder.mock.setText(mockNames.getString(position));
            // Android's JSONArray.getString coerces non-string values, so a score stored as the
            // number 72 shows as "72".
            holder.s1.setText(topperScores.getString(position));
            holder.s2.setText(yourScores.getString(position));

            // alternate row backgrounds
            if (position % 2 == 0)
            {
                // Even positions get the filled shape and odd ones the outline, so rows numbered
                // 1, 3, 5 on screen are filled.
                holder.rlLayout.setBackgroundResource(R.drawable.shape_rect_gray_fill_mock_name);
            }
            else {
                holder.rlLayout.setBackgroundResource(R.drawable.shape_rect_gray_stroke_mock_name);
            }

        } catch (Exception e) {
            // Catching Exception rather than JSONException also absorbs a null mockNames or
            // yourScores array here, leaving the row partly set.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return topperScores.length();
    }
}
