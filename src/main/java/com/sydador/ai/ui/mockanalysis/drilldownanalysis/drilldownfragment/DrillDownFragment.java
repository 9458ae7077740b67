/*
 * Builds a drill-down screen for one topic from the JSON string held in Preferences. The fragment
 * argument "topic" selects a section: its tableHeading fills the header, each key of its tableData
 * becomes a labelled list, and its graphData array drives a grouped bar chart and a bottom-sheet
 * list. Views are bound in onCreateView and released through the same Unbinder in onDestroyView,
 * so all work in onViewCreated happens between the two. A JSON failure stops building at that
 * point and is only logged, but the see-all click handler is still attached.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.utils.Preferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrillDownFragment extends BaseFragment {

    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.listHeader)
    TextView listHeader;
    @BindView(R.id.listView)
    TextView listViewSee;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;
    LinearLayoutManager mLayout1;
    private Unbinder unbinder;
    /**
     * dataJSON is the selected topic's section. It stays null if there are no arguments or if
     * parsing fails before it is assigned, and showDialogOfAllDrillModule then fails inside its
     * catch.
     */
    private JSONObject dataJSONMain, dataJSON;

    @Override
    public void initVariables() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cat_mock_drill_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            try {
                // The whole stored JSON string is parsed again each time the view is created.
                dataJSONMain = new JSONObject(Preferences.getInstance().jsonData);

                dataJSON = dataJSONMain.getJSONObject(getArguments().getString("topic"));
                listHeader.setText(dataJSON.getString("tableHeading"));
                final JSONObject tableData = dataJSON.getJSONObject("tableData");
                List<String> mTopicList = new ArrayList<>();
                // Sections appear in the order that tableData.keys() returns them.
                Iterator<String> keys = tableData.keys();

                while (keys.hasNext()) {
                    mTopicList.add(keys.next());
                }

                for (int i = 0; i < mTopicList.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // With a null root the inflated view's own layout attributes are dropped, so
                    // addDynamicView gives it default LinearLayout parameters.
                    View addView = inflater.inflate(R.layout.view_dynamic_drill_analysis, null);
                    TextView label = addView.findViewById(R.id.label);
                    RecyclerView recyclerView = addView.findViewById(R.id.listOfTest);
                    label.setText(mTopicList.get(i));
                    // The anonymous listener cannot capture the loop variable itself, so it gets
                    // this final copy of the section index.
                    final int topicIndex = i;
                    final DrillAnalysisTestAdapter mAdapter = new DrillAnalysisTestAdapter(getActivity(), tableData.getJSONArray(mTopicList.get(i)), new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            Intent intent = new Intent(getActivity(), ShowMockAnswerDrill.class);
                            try {
                                // The row is looked up again at click time through section,
                                // position, "button" and "buttonURLParameters". Any missing key
                                // throws JSONException and no activity is started.
                                JSONObject jsonObject = tableData.getJSONArray(mTopicList.get(topicIndex)).getJSONObject(position).getJSONObject("button").getJSONObject("buttonURLParameters");
                                intent.putExtra("MODULE_NAME", jsonObject.getString("moduleName"));
                                intent.putExtra("MODULE_ID", jsonObject.getString("moduleId"));
                                intent.putExtra("TYPE", jsonObject.getString("type"));
                                intent.putExtra("end_point", tableData.getJSONArray(mTopicList.get(topicIndex)).getJSONObject(position).getJSONObject("button").getString("buttonURL"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Each section's list gets its own layout manager, because one layout manager
                    // cannot serve two RecyclerViews.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(mAdapter);
                    addDynamicView.addView(addView);
                }

                // The chart is built only after every section has been built, so a failing section
                // also leaves the chart unset.
                showBarChart(dataJSON.getJSONArray("graphData"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This handler is attached whether or not arguments were present.
        listViewSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogOfAllDrillModule();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    /**
     * Draws graphData as groups of three bars per entry, with x equal to the entry's index. Null
     * or empty data, or a detached fragment, leaves the chart untouched.
     */
    private void showBarChart(JSONArray graphData) {
        if (isFragmentAdded() && getActivity() != null && graphData != null && graphData.length() > 0) {
            chart.setVisibility(View.VISIBLE);

            // scaling can now only be done on x- and y-axis separately
            chart.setPinchZoom(false);

            chart.getDescription().setEnabled(false);

            chart.setDrawValueAboveBar(false);

            chart.setDrawBarShadow(false);

            chart.setDrawGridBackground(false);

            // Draw border
            chart.setDrawBorders(true);
            chart.setBorderWidth(.5f);
            chart.setBorderColor(ContextCompat.getColor(getActivity(), R.color.colorLightGray));

            chart.setScaleXEnabled(false);
            // Scaling on x is already disabled, so these minima act together with that setting and
            // pinch zoom being off.
            chart.setScaleMinima(2f, 2f);
            chart.getAxisLeft().setStartAtZero(false);
            chart.getAxisRight().setStartAtZero(false);

            XAxis xAxis = chart.getXAxis();
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0.0f);
            xAxis.setLabelRotationAngle(-45);
            // Labels an x value by truncating it to an index. For example, 0 becomes "Topic 1" and
            // 2.7 with three entries becomes "Topic 3"; anything outside the array becomes "".
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    try {
                        int pos = (int) value;
                        if (pos >= 0 && pos < graphData.length()) {
                            // This only checks that the element is a JSON object; if it is not,
                            // the label falls back to "".
                            graphData.getJSONObject(pos);
                            pos = pos + 1;
                            return "Topic " + pos;
                        } else
                            return "";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return "";
                }
            });

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawLabels(true);
            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)


            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawAxisLine(true);
            rightAxis.setDrawLabels(true);
            rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

            try {
                ArrayList<BarEntry> noOfQuestion = new ArrayList<>();
                ArrayList<BarEntry> attemptQuestion = new ArrayList<>();
                ArrayList<BarEntry> correctQuestion = new ArrayList<>();
                // getInt throws on a missing or non-numeric count, which skips setData even though
                // the chart is already visible.
                for (int i = 0; i < graphData.length(); i++) {
                    JSONObject jsonObject = graphData.getJSONObject(i);
                    noOfQuestion.add(new BarEntry(i, jsonObject.getInt("noOfQuestion")));
                    attemptQuestion.add(new BarEntry(i, jsonObject.getInt("attemptQuestion")));
                    correctQuestion.add(new BarEntry(i, jsonObject.getInt("correctQuestion")));
                }

                BarDataSet set1 = new BarDataSet(noOfQuestion, "No. of Questions ");
                set1.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorPink)});
                set1.setDrawValues(false);

                BarDataSet set2 = new BarDataSet(attemptQuestion, "Attempted ");
                set2.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorNavyBlue)});
                set2.setDrawValues(false);

                BarDataSet set3 = new BarDataSet(correctQuestion, "Correct ");
                set3.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorGreen)});
                set3.setDrawValues(false);
                // Sets are passed in this order, so each group shows Correct, Attempted and then
                // No. of Questions from left to right.
                BarData data = new BarData(set3, set2, set1);

                // groupBars places the groups using these values: each group is 3 × (0.2 + 0.05) +
                // 0.2 = 0.95 x units wide, so group i starts at x = 0.95 × i.
                float groupSpace = 0.2f;
                float barWidth = .2f;

                // set data
                chart.setData(data);

                // The bar width has to be set on the data before groupBars, which uses it to lay
                // out the groups.
                chart.getBarData().setBarWidth(barWidth);
                // restrict the x-axis range
                chart.getXAxis().setAxisMinimum(0f);

                // groupBars moves the entries of all three sets into side-by-side groups starting
                // at x = 0, so it must come after setData.
                chart.groupBars(0f, groupSpace, .05f);

                // invalidate redraws the chart with the new data.
                chart.invalidate();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so none of them may be used after this
        // point.
        unbinder.unbind();
    }

    /**
     * Lists every graphData entry in a bottom sheet. Any failure, including a null dataJSON, is
     * logged and no sheet appears.
     */
    private void showDialogOfAllDrillModule() {
        try {
            Preferences.getInstance().loadPreferences(getActivity());
            View bottomSheetView = getLayoutInflater().inflate(R.layout.dialog_list_all_drill_down, null);
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());

            final RecyclerView rlSubjects = bottomSheetView.findViewById(R.id.qNoList);
            // The sheet lists the same graphData array that the chart plots.
            DrillDownModuleListAdapter mAdapter = new DrillDownModuleListAdapter(getActivity(), dataJSON.getJSONArray("graphData"));

            rlSubjects.setLayoutManager(new LinearLayoutManager(getActivity()));
            rlSubjects.setItemAnimator(new DefaultItemAnimator());
            rlSubjects.setAdapter(mAdapter);

            mBottomSheetDialog.setContentView(bottomSheetView);
            // design_bottom_sheet is the Material BottomSheetDialog container. Making it
            // transparent lets the inflated layout's own background show.
            View bottomSheet = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
