/*
 * Shows one row per mock test from a list of JSON strings, and parses each string again every time
 * its row is bound. onBindViewHolder fills the name and duration. It turns the Sections, Score and
 * Percentile arrays into three horizontal nested lists backed by AnalysisScoreListAdapter. It also
 * wires the analysis button to open TestScorecardActivity with question-set extras read from
 * "Detailed Reports". The context field is shared: the constructor sets it, onCreateViewHolder
 * replaces it with the parent's context, and later binds and click handlers use that value.
 */
package com.sydador.ai.ui.mockanalysis;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MockListsAdapter extends RecyclerView.Adapter<MockListsAdapter.ViewHolder> {

    /**
     * Used for the nested layout managers and for starting the scorecard screen. After the first
     * onCreateViewHolder it holds the RecyclerView's context, not the one given to the
     * constructor.
     */
    private Context mContext;
    /**
     * Each entry is the text of one JSON object, and position indexes this list directly. The
     * caller's list is kept as given, so a change to it takes effect only after the adapter is
     * notified.
     */
    private List<String> mockLists;

    public MockListsAdapter(Context context,  List<String> mList) {
        mContext = context;
        mockLists = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context so that binds and clicks use the context of the
        // list the rows live in.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved.
        View contactView = inflater.inflate(R.layout.list_item_cat_mock_analysis, parent, false);
        MockListsAdapter.ViewHolder viewHolder = new MockListsAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MockListsAdapter.ViewHolder holder, int position) {
        try {
            // Needs the keys "Mock", "Duration (mins)", "Sections", "Percentile" and "Score". A
            // JSONException stops binding at the first one missing, and the row is then cleared
            // so nothing a recycled holder showed is left behind.
            final JSONObject dataObject = new JSONObject(mockLists.get(position));
            holder.testName.setText(dataObject.getString("Mock"));
            holder.testTime.setText(dataObject.getString("Duration (mins)")+" mins");

            // Filled in parallel, one per nested list. Entries line up column by column only when
            // the three JSON arrays have the same length.
            List<String> scores = new ArrayList<>();
            List<String> percent = new ArrayList<>();
            List<String> sections = new ArrayList<>();

            for(int i = 0; i < dataObject.getJSONArray("Sections").length(); i++){
                // Multi-word section names are shown as their initials
                if(dataObject.getJSONArray("Sections").getString(i).contains(" ")){
                    // Builds initials, for example "Quantitative Aptitude" becomes "QA".
                    String[] tokens = dataObject.getJSONArray("Sections").getString(i).split(" ");
                    StringBuilder builder = new StringBuilder();
                    if (tokens.length > 0) {
                        for (int j = 0; j < tokens.length; j++) {
                            // Repeated or leading spaces split into empty tokens, and these are
                            // skipped. For example "Logical  Reasoning" splits into "Logical", "",
                            // "Reasoning" and gives "LR".
                            if (tokens[j].length() > 0)
                                builder.append(tokens[j].substring(0, 1));
                        }
                    }
                    sections.add(String.valueOf(builder));
                }else {
                    sections.add(dataObject.getJSONArray("Sections").getString(i));
                }

            }

            // getString also accepts numeric entries and returns their text, so the nested lists
            // always receive strings.
            for(int i = 0; i < dataObject.getJSONArray("Percentile").length(); i++){
                percent.add(dataObject.getJSONArray("Percentile").getString(i));
            }

            for(int i = 0; i < dataObject.getJSONArray("Score").length(); i++){
                scores.add(dataObject.getJSONArray("Score").getString(i));
            }

            // Every bind replaces the layout manager and adapter of all three nested lists, so a
            // recycled holder shows only the current row's values.
            holder.list1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.list2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.list3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // Sections go to list1, scores to list2 and percentiles to list3.
            holder.list1.setAdapter(new AnalysisScoreListAdapter(sections));
            holder.list2.setAdapter(new AnalysisScoreListAdapter(scores));
            holder.list3.setAdapter(new AnalysisScoreListAdapter(percent));

            // The listener captures this row's parsed object and reads "Detailed Reports" only at
            // click time. If those keys are missing, a click just logs the exception and opens
            // nothing.
            holder.viewAnalysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TestScorecardActivity.class);
                    try {
                        // "qset" is preferred and "qsetId" is the fallback. Whichever is found
                        // goes into both the QSET and QSET_ID extras.
                        if(dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").has("qset")){
                            intent.putExtra("QSET", dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qset"));
                            intent.putExtra("QSET_ID", dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qset"));
                        }else {
                            intent.putExtra("QSET", dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qsetId"));
                            intent.putExtra("QSET_ID", dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qsetId"));
                        }
                        intent.putExtra("QSET_NAME", dataObject.getJSONObject("Detailed Reports").getJSONObject("buttonURLParameters").getString("qsetName"));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            holder.testName.setText("");
            holder.testTime.setText("");
            holder.list1.setAdapter(null);
            holder.list2.setAdapter(null);
            holder.list3.setAdapter(null);
            holder.viewAnalysis.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, because size is called on it
        // directly.
        return mockLists.size();
    }

    /**
     * ButterKnife.bind fills these fields through the generated ViewBinding class, which assigns
     * them directly. They must stay non-private, and their types must match the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label1)
        TextView label1;

        @BindView(R.id.list1)
        RecyclerView list1;

        @BindView(R.id.list2)
        RecyclerView list2;

        @BindView(R.id.list3)
        RecyclerView list3;

        @BindView(R.id.label2)
        TextView label2;

        @BindView(R.id.label3)
        TextView label3;

        @BindView(R.id.label4)
        TextView label4;

        @BindView(R.id.testName)
        TextView testName;

        @BindView(R.id.testTime)
        TextView testTime;

        @BindView(R.id.varc1)
        TextView varc1;

        @BindView(R.id.lrdi1)
        TextView lrdi1;

        @BindView(R.id.qa1)
        TextView qa1;

        @BindView(R.id.overall1)
        TextView overall1;

        @BindView(R.id.varc2)
        TextView varc2;

        @BindView(R.id.lrdi2)
        TextView lrdi2;

        @BindView(R.id.qa2)
        TextView qa2;

        @BindView(R.id.overall2)
        TextView overall2;

        @BindView(R.id.viewAnalysis)
        TextView viewAnalysis;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen in the constructor, before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
