/*
 * Builds one row per SectionTestListModel from the list it is given, held rather than copied. A
 * row's look comes only from its test status and from the "prod_cat" preference. The take-test
 * button and the reset link are bound through the holder's onViewClicked, which routes each click
 * to one of the two listeners with the row's adapter position. Callers change a model's status and
 * call notifyDataSetChanged to redraw, as GMATSectionFragment does in onResume.
 */
package com.sydador.ai.ui.sectionaltest.cat;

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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestListModel;

import java.util.ArrayList;

/**
 * One row per section test: its name and a take-test button whose label follows the test status.
 * A given test also shows the reset link (for GMAT, where it opens the score card, labelled so).
 */
public class CatTestTopicsListAdapter extends RecyclerView.Adapter<CatTestTopicsListAdapter.ViewHolder> {

    /**
     * Used only to build a DataManager for the "prod_cat" lookup during binding.
     */
    private Context mContext;
    private ArrayList<SectionTestListModel> dataQA;
    /**
     * This listener gets the reset link's clicks, which carry the "SCORE CARD" label when the
     * product is GMAT.
     */
    private RecyclerItemClickListener clickListenerResetOrScorecard;
    private RecyclerItemClickListener clickListenerTakeTest;

    /**
     * clickListenerResetOrScorecard handles the reset link, and clickListenerTakeTest the
     * take-test button.
     */
    public CatTestTopicsListAdapter(Context context, ArrayList<SectionTestListModel> dataQA,
                                    RecyclerItemClickListener clickListenerResetOrScorecard,
                                    RecyclerItemClickListener clickListenerTakeTest) {
        this.mContext = context;
        this.dataQA = dataQA;
        this.clickListenerResetOrScorecard = clickListenerResetOrScorecard;
        this.clickListenerTakeTest = clickListenerTakeTest;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cat_topic_section, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.testName.setText(dataQA.get(position).getTestQsetName());
        // The match is exact and case-sensitive: any status other than "GIVEN" gets the green
        // "TAKE TEST" style and hides the reset link. Both branches set every property, so a
        // recycled holder never keeps the other state.
        if (dataQA.get(position).getTestStatus().equals("GIVEN")) {
            holder.takeTest.setText("SOLUTION");
            holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_curve);
            holder.takeTest.setTextColor(Color.parseColor("#000000"));
            holder.resetTest.setVisibility(View.VISIBLE);
        } else {
            holder.takeTest.setText("TAKE TEST");
            holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_green);
            holder.takeTest.setTextColor(Color.parseColor("#FFFFFF"));
            holder.resetTest.setVisibility(View.GONE);
        }
        // The label is chosen on every bind, whatever the status, but it is seen only on given
        // rows, because the link is hidden on all the others.
        if (new DataManager(mContext).getStringFromPreference("prod_cat").equals("GMAT"))
            holder.resetTest.setText("SCORE CARD");
        else
            holder.resetTest.setText("RESET");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever reads it.
        return dataQA != null ? dataQA.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.takeTest)
        Button takeTest;
        @BindView(R.id.resetTest)
        TextView resetTest;
        @BindView(R.id.btnslayout)
        LinearLayout btnsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once for each new holder. The button row is never shown again anywhere in this
            // adapter.
            btnsLayout.setVisibility(View.GONE);
        }

        @OnClick({R.id.takeTest, R.id.resetTest})
        public void onViewClicked(View view) {
            // The same handler serves both bound views, so the view id picks the listener; a
            // missing listener makes the click do nothing.
            switch (view.getId()) {
                case R.id.takeTest:
                    if (clickListenerTakeTest != null)
                        clickListenerTakeTest.onRecyclerItemClicked(getAdapterPosition());
                    break;
                case R.id.resetTest:
                    if (clickListenerResetOrScorecard != null)
                        clickListenerResetOrScorecard.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
