/*
 * Shows test performance for one topic as a list of past tests split into three difficulty tabs
 * and a horizontal bar chart of total versus correct questions per difficulty. onCreateView binds
 * the views, reads the topic from the arguments and asks TestPerformancePresenter for the results.
 * setUpRecyclerView receives the result JSON, splits it into Basic, Advanced and Expert lists,
 * selects the Basic tab and draws the chart. Tapping a test records its qsetId and name and
 * requests its questions, and setUpQuestion fills and opens the solutions dialog. Switching tabs
 * copies the matching prepared list into the single list the adapter displays.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.VewPerofrmanceSolutionsDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.QuantitativeAptitudeTestTypeModel;
import com.sydador.ai.ui.testperformance.TestPerformancePresenter;
import com.sydador.ai.ui.testperformance.TestPerformanceView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPerformanceFragment extends BaseFragment implements TestPerformanceView {

    LinearLayoutManager mLayout1;
    ViewPerformanceTestTypeAdapter mAdapter;
    @BindView(R.id.basicTab)
    TextView basicTab;
    @BindView(R.id.advanceTab)
    TextView advanceTab;
    @BindView(R.id.expertTab)
    TextView expertTab;
    @BindView(R.id.listOfTest)
    RecyclerView listOfTest;
    @BindView(R.id.chart1)
    HorizontalBarChart chart;
    Unbinder unbinder;
    /**
     * Per-difficulty tests built by createContent. They are cleared on every new result, so a
     * refresh replaces their contents rather than appending to them.
     */
    private List<QuantitativeAptitudeTestTypeModel> basicTestTypeList = new ArrayList<>();
    private List<QuantitativeAptitudeTestTypeModel> advanceTestTypeList = new ArrayList<>();
    private List<QuantitativeAptitudeTestTypeModel> expertTestTypeList = new ArrayList<>();
    /**
     * This is the one list instance passed to the adapter. Tab switches and new results clear and
     * refill it in place and then notify the adapter, rather than assigning a new list.
     */
    private List<QuantitativeAptitudeTestTypeModel> adapterList;
    private JSONObject jsonObject;
    private JSONArray questionArray;
    private VewPerofrmanceSolutionsDialog mDialog;
    private TestPerformancePresenter mPresenter;
    /**
     * Empty until a test is tapped, so the first performance request is sent with an empty id.
     * After a tap it holds the last tapped test, and refreshData reuses it.
     */
    private String qsetId = "";
    /**
     * moduleName comes from the TOPIC argument; solutionSetName is the tapped test's name, shown
     * in the dialog title.
     */
    private String moduleName, solutionSetName = "";
    private ArrayList<BarEntry> barEntry;
    /**
     * Holds one bookmarkedCount string per question, in the same order as questionArray, and is
     * passed to the dialog together with it.
     */
    private List<String> bookMarkStatus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_view_performance, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        mLayout1 = new LinearLayoutManager(getActivity());
        mLayout1.setOrientation(RecyclerView.VERTICAL);

        // The fragment must be created with arguments; if getArguments() returned null, this line
        // would throw.
        moduleName = getArguments().getString("TOPIC");

        adapterList = new ArrayList<>();
        bookMarkStatus = new ArrayList<>();
        // The click callback reads adapterList at the tapped position, so it picks from whichever
        // tab is currently shown.
        mAdapter = new ViewPerformanceTestTypeAdapter(adapterList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                qsetId = adapterList.get(position).getQsetId();
                solutionSetName = adapterList.get(position).getName();

                // mPresenter is assigned further down in onCreateView. This callback only runs on
                // a later tap, by which time mPresenter is set.
                mPresenter.getQuestionData(moduleName, qsetId);

            }
        });
        listOfTest.setAdapter(mAdapter);
        listOfTest.setLayoutManager(mLayout1);

        // Created after the views are bound and the adapter is attached, because the results it
        // delivers are written straight into them.
        mPresenter = new TestPerformancePresenter(this);
        mPresenter.getPeformanceResult(moduleName, qsetId);

        return rootView;

    }


    /**
     * No listeners are set up here; taps are bound through the annotation on onViewClicked.
     */
    @Override
    public void setListeners() {

    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a grouped horizontal bar chart with one group per difficulty, pairing correct answers
     * with total questions. It does nothing unless the fragment is added, the activity exists and
     * the result object is non-empty. Axis setup runs first. If any of the six counts under data
     * is missing, the JSONException skips the data step and leaves a configured chart with no new
     * bars.
     */
    private void showBarChart(JSONObject object) {

        if (isFragmentAdded() && getActivity() != null && object != null && object.length() > 0) {

            chart.setVisibility(View.VISIBLE);
            chart.setPinchZoom(false);
            Description emptyDescription = chart.getDescription();
            emptyDescription.setEnabled(false);
            chart.setDrawValueAboveBar(false);
            chart.setDrawBarShadow(false);
            chart.setDrawGridBackground(false);
            chart.setDrawBorders(true);
            chart.setBorderWidth(0.5f);
            chart.setBorderColor(ContextCompat.getColor(getActivity(), R.color.colorLightGray));
            chart.setScaleXEnabled(false);

            Legend l = chart.getLegend();
            l.setEnabled(false);

            YAxis yAxis_left = chart.getAxisLeft();
            YAxis yAxis_right = chart.getAxisRight();
            yAxis_left.setStartAtZero(false);
            yAxis_right.setStartAtZero(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setLabelRotationAngle(-45f);
            // Labels follow the x indexes used below: 0 is Expert, 1 is Advanced, and any other
            // value, including 2, is Basic.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int val = (int) value;
                    if (val == 0) {
                        return "Expert";
                    } else if (val == 1) {
                        return "Advanced";
                    } else {
                        return "Basic";
                    }


                }

            });


            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(true);
            leftAxis.setDrawLabels(true);
            leftAxis.setAxisMinimum(0f);


            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(true);
            rightAxis.setDrawAxisLine(true);
            rightAxis.setDrawLabels(true);
            rightAxis.setAxisMinimum(0f);

            try {
                float barWidth;
                float barSpace;
                float groupSpace;


                ArrayList<BarEntry> yVals1 = new ArrayList<>();
                ArrayList<BarEntry> yVals2 = new ArrayList<>();


                // Index i fixes the difficulty: 0 reads the expert counts, 1 the advanced counts
                // and 2 the basic counts, matching the axis labels.
                for (int i = 0; i < 3; i++) {

                    if (i == 0) {
                        yVals1.add(new BarEntry(i, object.getJSONObject("data").getInt("expertTotalQues")));
                        yVals2.add(new BarEntry(i, object.getJSONObject("data").getInt("expertCorrectQues")));

                    } else if (i == 1) {

                        yVals1.add(new BarEntry(i, object.getJSONObject("data").getInt("advancedTotalQues")));
                        yVals2.add(new BarEntry(i, object.getJSONObject("data").getInt("advancedCorrectQues")));
                    } else {

                        yVals1.add(new BarEntry(i, object.getJSONObject("data").getInt("basicTotalQues")));
                        yVals2.add(new BarEntry(i, object.getJSONObject("data").getInt("basicCorrectQues")));
                    }
                }


                BarDataSet set1;
                set1 = new BarDataSet(yVals1, "No. of Questions ");
                set1.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorNavyBlue)});
                set1.setDrawValues(false);

                BarDataSet set2;
                set2 = new BarDataSet(yVals2, "Correct ");
                set2.setColors(new int[]{ContextCompat.getColor(getActivity(), R.color.colorGreen)});
                set2.setDrawValues(false);

                // set2 is listed first, so in each group the Correct bar comes before the No. of
                // Questions bar.
                BarData data = new BarData(set2, set1);
                chart.setData(data);

                // With two sets, each group spans 2 × (0.2 + 0.05) + 0.2 = 0.7 on the x axis.
                // groupBars must follow setData and setBarWidth because it moves the existing
                // entries into groups using that width, starting from x = 0.
                barWidth = 0.2f;
                barSpace = 0.05f;
                groupSpace = 0.2f;
                chart.getBarData().setBarWidth(barWidth);
                chart.getXAxis().setAxisMinimum(0);
                chart.groupBars(0, groupSpace, barSpace);
                chart.invalidate();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls unbind once for each created view; a second call on the same binding would throw
        // because the binding refuses to clear twice.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public void initVariables() {
        questionArray = new JSONArray();
        // Creates the dialog that setUpQuestion reuses for every tapped test.
        mDialog = new VewPerofrmanceSolutionsDialog(getActivity());

    }

    /**
     * All three tabs follow the same steps: reset every tab to the unselected look, highlight the
     * tapped one, copy its prepared list into adapterList and refresh the adapter. The middle tab
     * is highlighted with a plain colour, while the outer tabs use shaped drawables.
     */
    @OnClick({R.id.advanceTab, R.id.basicTab, R.id.expertTab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advanceTab:
                setBackGround();
                advanceTab.setBackgroundColor(Color.parseColor("#F15A22"));
                advanceTab.setTextColor(Color.parseColor("#FFFFFF"));
                adapterList.clear();
                adapterList.addAll(advanceTestTypeList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.basicTab:
                setBackGround();
                basicTab.setBackgroundResource(R.drawable.shape_view_orange_basic);
                basicTab.setTextColor(Color.parseColor("#FFFFFF"));
                adapterList.clear();
                adapterList.addAll(basicTestTypeList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.expertTab:
                setBackGround();
                expertTab.setBackgroundResource(R.drawable.shape_view_orange_expert);
                expertTab.setTextColor(Color.parseColor("#FFFFFF"));
                adapterList.clear();
                adapterList.addAll(expertTestTypeList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Restores all three tabs to the unselected look, with white backgrounds and text in #F15A22,
     * the same colour the selected Advanced tab uses as its background.
     */
    private void setBackGround() {
        basicTab.setBackgroundResource(R.drawable.shape_view_white_basic);
        advanceTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
        basicTab.setTextColor(Color.parseColor("#F15A22"));
        advanceTab.setTextColor(Color.parseColor("#F15A22"));
        expertTab.setBackgroundResource(R.drawable.shape_view_white_expert);
        expertTab.setTextColor(Color.parseColor("#F15A22"));
    }

    /**
     * Rebuilds the three per-difficulty lists from data.testInfo. The lists are cleared first, so
     * if data or testInfo is missing the outer catch leaves them all empty. Each of the three
     * passes scans the whole array and keeps only its own levels: Basic or WANNABE, then Advanced
     * or GOING STRONG, then Expert. An entry with any other level goes into no list. For example,
     * entries with the levels Basic, GOING STRONG, Expert and Other give one entry each to the
     * basic, advanced and expert lists, and the last entry is dropped.
     */
    private void createContent(JSONObject jsonObject) {


        try {
            basicTestTypeList.clear();
            advanceTestTypeList.clear();
            expertTestTypeList.clear();
            JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("testInfo");


            for (int i = 0; i < jsonArray.length(); i++) {


                // Because each entry has its own try, an entry missing a field is logged and
                // skipped while the remaining entries are still added.
                try {

                    if (jsonArray.getJSONObject(i).getString("difficultyLevel").equals("Basic")
                    ||jsonArray.getJSONObject(i).getString("difficultyLevel").equals("WANNABE")) {
                        final QuantitativeAptitudeTestTypeModel basicTestTypeModel = new QuantitativeAptitudeTestTypeModel(
                                jsonArray.getJSONObject(i).getString("difficultyLevel"),
                                jsonArray.getJSONObject(i).getString("testDate"),
                                jsonArray.getJSONObject(i).getString("testName"),
                                jsonArray.getJSONObject(i).getString("CPI"),
                                jsonArray.getJSONObject(i).getString("aeQsetId"));
                        basicTestTypeList.add(basicTestTypeModel);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            for (int i = 0; i < jsonArray.length(); i++) {

                try {

                    if (jsonArray.getJSONObject(i).getString("difficultyLevel").equals("Advanced")
                    ||jsonArray.getJSONObject(i).getString("difficultyLevel").equals("GOING STRONG")) {
                        final QuantitativeAptitudeTestTypeModel advanceTestTypeModel = new QuantitativeAptitudeTestTypeModel(
                                jsonArray.getJSONObject(i).getString("difficultyLevel"),
                                jsonArray.getJSONObject(i).getString("testDate"),
                                jsonArray.getJSONObject(i).getString("testName"),
                                jsonArray.getJSONObject(i).getString("CPI"),
                                jsonArray.getJSONObject(i).getString("aeQsetId"));
                        advanceTestTypeList.add(advanceTestTypeModel);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            for (int i = 0; i < jsonArray.length(); i++) {

                try {

                    if (jsonArray.getJSONObject(i).getString("difficultyLevel").equals("Expert")) {
                        final QuantitativeAptitudeTestTypeModel expertTestTypeModel = new QuantitativeAptitudeTestTypeModel(
                                jsonArray.getJSONObject(i).getString("difficultyLevel"),
                                jsonArray.getJSONObject(i).getString("testDate"),
                                jsonArray.getJSONObject(i).getString("testName"),
                                jsonArray.getJSONObject(i).getString("CPI"),
                                jsonArray.getJSONObject(i).getString("aeQsetId"));
                        expertTestTypeList.add(expertTestTypeModel);
                    }
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Ignores a null result. Otherwise it rebuilds the lists, reselects the Basic tab whatever tab
     * was shown before, and redraws the chart from the same object.
     */
    @Override
    public void setUpRecyclerView(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.jsonObject = jsonObject;
            createContent(this.jsonObject);
            setBackGround();
            basicTab.setBackgroundResource(R.drawable.shape_view_orange_basic);
            basicTab.setTextColor(Color.parseColor("#FFFFFF"));
            adapterList.clear();
            adapterList.addAll(basicTestTypeList);
            mAdapter.notifyDataSetChanged();
            showBarChart(this.jsonObject);
        }

    }

    /**
     * Reads data.questionsInfo for the tapped test and collects each question's bookmarkedCount by
     * index. The dialog opens only after every question has been read, so a missing key throws
     * before show and no dialog appears. The bookmark list is recreated on each call so counts
     * from a previous test do not carry over.
     */
    @Override
    public void setUpQuestion(JSONObject jsonObject) {
        try {
            questionArray = jsonObject.getJSONObject("data").getJSONArray("questionsInfo");
            bookMarkStatus = new ArrayList<>();
            for (int i=0;i<questionArray.length();i++) {

                bookMarkStatus.add(questionArray.
                        getJSONObject(i).getString("bookmarkedCount"));

            }

            mDialog.show();
            mDialog.setData("Solution for " + solutionSetName, questionArray, mPresenter,bookMarkStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-requests the performance result for the topic and the last tapped qsetId, but only while
     * the fragment is added.
     */
    public void refreshData() {

        if (isFragmentAdded()) {
            mPresenter.getPeformanceResult(moduleName, qsetId);
        }

    }

    /**
     * Nothing else is refreshed from this screen.
     */
    @Override
    public void refreshOtherFragment() {
    }

}
