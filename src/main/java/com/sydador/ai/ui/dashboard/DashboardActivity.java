/*
 * Shows a user's study dashboard: practice progress counters, a bar chart comparing the topper
 * with the user over the last three mocks, a usage pie chart, section-wise mock performance, and a
 * grid of mentor links. onCreate asks the presenter for the dashboard result. The setUpData
 * callback ignores the JSON it is given and posts its own Volley request, and the response is
 * rendered by setUpDashboardData. That method also saves the last-three-mocks report in
 * Preferences, which is where the "see all" dialog later reads it. The Videos tile opens a bottom
 * sheet whose names (mButtonNameList) and links (dataJSONArray) are filled together by
 * setUpVideoList, so the same position indexes both.
 */
package com.sydador.ai.ui.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DashboardProgressModel;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;
import com.sydador.ai.ui.catreadinesstest.InstructionPresenter;
import com.sydador.ai.ui.catreadinesstest.InstructionView;
import com.sydador.ai.ui.catvideos.FundaVideosActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity_LAW;
import com.sydador.ai.ui.catvideos.LiveSessionsSchedulesActivity;
import com.sydador.ai.ui.catvideos.MODVideosActivity;
import com.sydador.ai.ui.catvideos.NightClassesVideosActivity;
import com.sydador.ai.ui.catvideos.StrategySessionsActivity;
import com.sydador.ai.ui.catvideos.WebCastSessionVideosActivity;
import com.sydador.ai.ui.catvideos.WebinarVideosActivity;
import com.sydador.ai.ui.catvideos.examvideos.LiveWebcastActivity;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapter;
import com.sydador.ai.ui.main.home.ScheduleActivityUniversal;
import com.sydador.ai.ui.sectionaltest.SectionalTestActivity;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.writemocks.WriteMocks;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.CustomMarkerView;
import com.sydador.ai.utils.Preferences;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements InstructionView, so the presenter's results come back through setUpData,
 * setUpTopicTest and setUpVideoList.
 */
public class DashboardActivity extends BaseActivity implements InstructionView {

    @BindView(R.id.rv_tests_progress)
    RecyclerView rvTestsProgress;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.rv_mentore)
    RecyclerView rvMentore;
    @BindView(R.id.rv_mock_performance)
    RecyclerView rvMockPerformance;
    @BindView(R.id.bar_graph)
    BarChart barChart;
    @BindView(R.id.tv_vocab_ninja)
    TextView tvVocabNinja;
    @BindView(R.id.tv_gk_ninja)
    TextView tvGkNinja;
    /**
     * l1 to l4 are the four clickable tiles handled in onViewClicked: mocks, section tests, topic
     * tests and videos.
     */
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.l2)
    LinearLayout l2;
    @BindView(R.id.l3)
    LinearLayout l3;
    @BindView(R.id.l4)
    LinearLayout l4;
    @BindView(R.id.seeAll)
    TextView seeAll;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.ll_pie_chart_legends)
    LinearLayout llPieChartLegends;
    @BindView(R.id.rl_pie_chart)
    RelativeLayout rlPieChart;
    /**
     * progressBar1 to progressBar4 and count1 to count4 are filled in the same order as the
     * progress list built in setUpDashboardData: mocks, section test, topic tests, videos.
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.progressBar2)
    ProgressBar progressBar2;
    @BindView(R.id.progressBar3)
    ProgressBar progressBar3;
    @BindView(R.id.progressBar4)
    ProgressBar progressBar4;

    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.count3)
    TextView count3;
    @BindView(R.id.count4)
    TextView count4;
    @BindView(R.id.tv_label_frequency)
    TextView tvLabelFrequency;
    @BindView(R.id.ll_3_mocks)
    LinearLayout ll3Mocks;
    /**
     * Tinted with the topper's bar colour parsed in setUpLast3ReportData, so this key matches the
     * chart.
     */
    @BindView(R.id.topperScoreTint)
    AppCompatImageView topperScoreTint;
    @BindView(R.id.yourScoreTint)
    AppCompatImageView yourScoreTint;
    @BindView(R.id.tv_label_mba_zone)
    TextView tvLabelMbaZone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Holds the "data" object of the last dashboard response; setUpDashboardData replaces it on
     * every response.
     */
    private JSONObject jsonObject;
    private InstructionPresenter mPresenter;
    private List<String> preferencesData = new ArrayList<>();
    private List<String> mOptionsList;
    private List<String> mButtonNameList;
    /**
     * Shared by both bottom sheets. The close button in the videos sheet cancels whichever dialog
     * this field refers to when it is tapped.
     */
    private BottomSheetDialog dialog;
    /**
     * Raw "dashboardData" array from the videos response. Element i supplies the "linkURL" for
     * mButtonNameList entry i, because setUpVideoList adds exactly one name per element.
     */
    private JSONArray dataJSONArray;


    /**
     * Uses tvTitle and tvLabelMbaZone right after super.onCreate, so the bound views must already
     * exist by the time super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new InstructionPresenter(this);

        preferencesData = mPresenter.getPreferencesData();
        // The dashboard content itself arrives later, through the setUpData callback and the
        // Volley request it starts; parentLayout stays hidden until that response is parsed.
        mPresenter.getDashboardResult();
        tvTitle.setText("Dashboard");
        // The label reads "prod_cat" from preferences. For example, a stored "MBA" produces "Usage
        // of MBA Zone".
        tvLabelMbaZone.setText("Usage of " + new DataManager(this).getStringFromPreference("prod_cat") + " Zone");

        AppUsageTrackAPI.trackAppScreenUsage("DASHBOARD_PAGE");

    }

    /**
     * Creates the lists that setUpVideoList fills and onViewClicked checks; they must exist before
     * either runs.
     */
    @Override
    protected void initVariables() {

        mOptionsList = new ArrayList<>();
        mButtonNameList = new ArrayList<>();

    }

    /**
     * The JSON argument is not read. This callback only triggers the dashboard POST in
     * getDashboardDataVolley.
     */
    @Override
    public void setUpData(JSONObject jsonObject) {

        getDashboardDataVolley();

    }

    /**
     * Reads the "subjectOrder" object from the body and sorts its entries. It then opens
     * TopicTestActivity at position "0" with SOURCE "DASHBOARD". If reading or parsing the body
     * fails, the exception is only printed and no screen opens.
     */
    @Override
    public void setUpTopicTest(ResponseBody responseBody) {

        try {
            ArrayList<TopicTestSubjectOrderListModel> mDatList = new ArrayList<>();
            // responseBody.string() consumes the body, so it can be read only once here.
            JSONObject mJSONObject = new JSONObject(responseBody.string()).getJSONObject("subjectOrder");
            // The keys of "subjectOrder" are not fixed, so they are walked with an iterator and
            // each key/value pair becomes one model.
            Iterator keys = mJSONObject.keys();

            while (keys.hasNext()) {
                // loop to get the dynamic key
                String currentDynamicKey = (String) keys.next();
                mDatList.add(new TopicTestSubjectOrderListModel(currentDynamicKey, mJSONObject.getString(currentDynamicKey)));
            }

            // Sorting list by value
            Collections.sort(mDatList, new Comparator<TopicTestSubjectOrderListModel>() {

                // Orders the entries by their value parsed as an integer, ascending. For example,
                // values "3", "1", "2" sort to 1, 2, 3. A non-numeric value makes parseInt throw
                // NumberFormatException, which the catch below does not handle.
                @Override
                public int compare(TopicTestSubjectOrderListModel lhs, TopicTestSubjectOrderListModel rhs) {
                    // Subtraction is used as the comparison result. This is exact only while the
                    // difference fits in an int.
                    return Integer.parseInt(lhs.getValue()) - Integer.parseInt(rhs.getValue());
                }
            });

            Intent intent = new Intent(DashboardActivity.this, TopicTestActivity.class);
            intent.putExtra("POS", "0");
            intent.putExtra("SOURCE", "DASHBOARD");
            startActivity(intent);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the "dashboardData" array into the display names shown in the videos bottom sheet,
     * then opens that sheet. Both lists are cleared first, so repeated responses never append
     * duplicates.
     */
    @Override
    public void setUpVideoList(ResponseBody responseBody) {

        try {
            mOptionsList.clear();
            mButtonNameList.clear();
            // Kept in a field so that the sheet's click handler can look up the "linkURL" at the
            // tapped position.
            dataJSONArray = new JSONObject(responseBody.string()).getJSONArray("dashboardData");

            for (int i = 0; i < dataJSONArray.length(); i++) {

                // Each linkTitle is tested against fragments in order, and the first match chooses
                // the display name. For example, "webinarLink" and "WebinarLink" both contain
                // "ebinar" and become "Webinar Sessions". A title that matches both "CATDay" and
                // "night" becomes "CAT Day Classes".
                String optionKey = dataJSONArray.getJSONObject(i).getString("linkTitle");
                if (optionKey.contains("CATDay")) {

                    mButtonNameList.add("CAT Day Classes");
                } else if (optionKey.contains("night")) {
                    mButtonNameList.add("Night Classes");
                } else if (optionKey.contains("Demand")) {
                    mButtonNameList.add("MBA on Demand");
                } else if (optionKey.contains("ebinar")) {
                    mButtonNameList.add("Webinar Sessions");
                } else if (optionKey.contains("unda")) {
                    mButtonNameList.add("Funda Book Videos");
                } else if (optionKey.contains("CLATOnline")) {
                    mButtonNameList.add("CLAT Online Classes");
                }else if (optionKey.contains("smartCLAT")) {
                    mButtonNameList.add("Smart CLAT Cracker");
                }  else if (optionKey.contains("liveClasses")) {
                    mButtonNameList.add("Live Classes");
                } else if (optionKey.contains("bankOnlineClasses")) {
                    mButtonNameList.add("Bank Online Classes (Eten)");
                } else if (optionKey.contains("liveSessionsScheduleLink")) {
                    mButtonNameList.add("Live Sessions Schedule");
                } else if (optionKey.contains("liveWebcastLink")) {
                    mButtonNameList.add("Live Webcast");
                }else if (optionKey.contains("RBIOnline")) {
                    mButtonNameList.add("RBI Online Classes");
                } else {
                    // Titles that match no fragment are shown unchanged. This is why the click
                    // handler also tests some raw camelCase keys.
                    mButtonNameList.add(optionKey);
                }
            }
            // Called after the loop, so the sheet is only shown once the whole list has been
            // built. A JSON or IO failure leaves it unshown.
            showBottomDialogForVdeos();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders every dashboard section from the response's "data" object. Any missing key throws
     * JSONException, which jumps to the catch, so the remaining sections stay unset and
     * parentLayout stays hidden.
     */
    private void setUpDashboardData(JSONObject jsonObject) {
        try {
            // Overwrites the field with the "data" object. Every lookup below reads from this
            // object.
            this.jsonObject = jsonObject.getJSONObject("data");

            // Both counts are read from "gamePlayedData" and shown as text without parsing, so any
            // string value is accepted.
            tvVocabNinja.setText("Vocab Ninja: " + this.jsonObject.getJSONObject("gamePlayedData").getString("vocabNinzaCount"));
            tvGkNinja.setText("GK Ninja: " + this.jsonObject.getJSONObject("gamePlayedData").getString("gkNinzaCount"));

            JSONObject videoJSONObject = this.jsonObject.getJSONObject("videoData");
            JSONObject sectionJSONObject = this.jsonObject.getJSONObject("sectionTestData");
            JSONObject mocksJSONObject = this.jsonObject.getJSONObject("mockData");
            JSONObject topicTestJSONObject = this.jsonObject.getJSONObject("topicTestData");

            // All four sources use the keys "mockTotalCount" and "mockCount". The list order
            // (mocks, section tests, topic tests, videos) decides which progress bar and counter
            // each row fills.
            List<DashboardProgressModel> dashboardProgressModel = new ArrayList<>();
            dashboardProgressModel.add(new DashboardProgressModel(mocksJSONObject.getString("mockTotalCount"), mocksJSONObject.getString("mockCount"), "Mocks"));
            dashboardProgressModel.add(new DashboardProgressModel(sectionJSONObject.getString("mockTotalCount"), sectionJSONObject.getString("mockCount"), "Section Test"));
            dashboardProgressModel.add(new DashboardProgressModel(topicTestJSONObject.getString("mockTotalCount"), topicTestJSONObject.getString("mockCount"), "Topic Tests"));
            dashboardProgressModel.add(new DashboardProgressModel(videoJSONObject.getString("mockTotalCount"), videoJSONObject.getString("mockCount"), "Videos"));

            // A NumberFormatException from any row stops the remaining rows from updating, but the
            // rest of the dashboard still renders after this block.
            try {

                // When the total exceeds the count, the text reads count/total and the bar shows
                // count*100/total. For example, count 3 and total 12 give "3/12" and 25.
                if (Integer.parseInt(dashboardProgressModel.get(0).getTotalCount()) > Integer.parseInt(dashboardProgressModel.get(0).getCount())) {
                    count1.setText(dashboardProgressModel.get(0).getCount() + "/" + dashboardProgressModel.get(0).getTotalCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(0).getCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(0).getTotalCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar1.setProgress(Math.round(progress1));

                } else {
                    // Otherwise the two numbers swap places. For example, total 4 and count 6 show
                    // "4/6" and 4*100/6 = 66.67, which rounds to 67. With total 5 and count 5 the
                    // text is "5/5" and the bar shows 100. With both 0, 0/0 is NaN and Math.round
                    // gives 0.
                    count1.setText(dashboardProgressModel.get(0).getTotalCount() + "/" + dashboardProgressModel.get(0).getCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(0).getTotalCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(0).getCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar1.setProgress(Math.round(progress1));
                }


                // Same rule as the first row, applied to the section test counts.
                if (Integer.parseInt(dashboardProgressModel.get(1).getTotalCount()) > Integer.parseInt(dashboardProgressModel.get(1).getCount())) {
                    count2.setText(dashboardProgressModel.get(1).getCount() + "/" + dashboardProgressModel.get(1).getTotalCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(1).getCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(1).getTotalCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar2.setProgress(Math.round(progress1));

                } else {
                    count2.setText(dashboardProgressModel.get(1).getTotalCount() + "/" + dashboardProgressModel.get(1).getCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(1).getTotalCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(1).getCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar2.setProgress(Math.round(progress1));
                }


                // Same rule, applied to the topic test counts.
                if (Integer.parseInt(dashboardProgressModel.get(2).getTotalCount()) > Integer.parseInt(dashboardProgressModel.get(2).getCount())) {
                    count3.setText(dashboardProgressModel.get(2).getCount() + "/" + dashboardProgressModel.get(2).getTotalCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(2).getCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(2).getTotalCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar3.setProgress(Math.round(progress1));

                } else {
                    count3.setText(dashboardProgressModel.get(2).getTotalCount() + "/" + dashboardProgressModel.get(2).getCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(2).getTotalCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(2).getCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar3.setProgress(Math.round(progress1));
                }


                // Same rule, applied to the video counts.
                if (Integer.parseInt(dashboardProgressModel.get(3).getTotalCount()) > Integer.parseInt(dashboardProgressModel.get(3).getCount())) {
                    count4.setText(dashboardProgressModel.get(3).getCount() + "/" + dashboardProgressModel.get(3).getTotalCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(3).getCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(3).getTotalCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar4.setProgress(Math.round(progress1));

                } else {
                    count4.setText(dashboardProgressModel.get(3).getTotalCount() + "/" + dashboardProgressModel.get(3).getCount());

                    float numerator = Float.parseFloat(dashboardProgressModel.get(3).getTotalCount());
                    float denominator = Float.parseFloat(dashboardProgressModel.get(3).getCount());

                    float progress1 = (numerator * 100) / denominator;
                    progressBar4.setProgress(Math.round(progress1));
                }

            } catch (NumberFormatException ignored) {

            }

            // Saves the last-three-mocks report as a JSON string. showDialogOfAllMocks reloads and
            // parses it later, so its structure must stay the same as the one read below.
            Preferences.getInstance().dashboardData = this.jsonObject.getJSONObject("reportsData").getJSONObject("reportInLast3Mocks").toString();
            Preferences.getInstance().savePreferences(this);

            // Entry 0 of chartDataArray is treated as the topper and entry 1 as the user, in
            // setUpLast3ReportData and showDialogOfAllMocks alike.
            JSONArray chartDataArray = this.jsonObject.getJSONObject("reportsData").getJSONObject("reportInLast3Mocks").getJSONArray("chartDataArray");
            // "labels" arrives as a string holding a JSON array, so it is parsed again before
            // being passed on.
            String labels = this.jsonObject.getJSONObject("reportsData").getJSONObject("reportInLast3Mocks").getString("labels");
            setUpLast3ReportData(chartDataArray, new JSONArray(labels));
            // The pie data comes from "usageOfSiSZoneInMinutes", separate from "reportsData".
            setUpPieChartData(this.jsonObject.getJSONObject("usageOfSiSZoneInMinutes").getJSONArray("chartDataArray"));

            // Each element of "sectionWisePerformanceInMocks" is handed to the adapter unchanged,
            // and the rows are laid out vertically.
            JSONArray jsonArray = this.jsonObject.getJSONObject("reportsData").getJSONArray("sectionWisePerformanceInMocks");
            PeformanceWiseMocksProgressAdapter peformanceWiseMocksProgressAdapter = new PeformanceWiseMocksProgressAdapter(jsonArray);
            rvMockPerformance.setAdapter(peformanceWiseMocksProgressAdapter);
            rvMockPerformance.setLayoutManager(new LinearLayoutManager(this));

            JSONArray mentorArray = this.jsonObject.getJSONArray("mentorsData");
            // A tapped mentor opens WebViewActivity with that mentor's "linkURL" passed as "URL".
            // If the lookup fails, the activity still starts, just without the extra.
            MentorsAdapter mentorsAdapter = new MentorsAdapter(this, mentorArray, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    Intent intent = new Intent(DashboardActivity.this, WebViewActivity.class);
                    try {
                        intent.putExtra("URL", mentorArray.getJSONObject(position).getString("linkURL"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            });
            // The mentors are shown three per row.
            rvMentore.setLayoutManager(new GridLayoutManager(this, 3));
            rvMentore.setAdapter(mentorsAdapter);

            // The whole scroll view is revealed only after every section above has parsed without
            // a JSONException.
            parentLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }


    /**
     * Builds a donut chart from the array's "value", "color" and "label" fields. The legend is
     * drawn as TextViews added to llPieChartLegends, because the chart's own legend, entry labels
     * and value text are all hidden. A null or empty array leaves rlPieChart hidden.
     */
    private void setUpPieChartData(JSONArray chartArray) {

        try {
            if (chartArray != null && chartArray.length() > 0) {

                rlPieChart.setVisibility(View.VISIBLE);
                // The chart turns the entries into percentages itself, and the loop below also
                // pre-scales each value to a percentage.
                pieChart.setUsePercentValues(true);
                pieChart.getDescription().setEnabled(false);
                pieChart.setExtraOffsets(5, 5, 5, 5);
                pieChart.setCenterText("");
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor(Color.WHITE);
                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);
                // The hole and the transparent circle share a radius of 70, so only a thin ring is
                // drawn.
                pieChart.setHoleRadius(70f);
                pieChart.setTransparentCircleRadius(70f);
                pieChart.setDrawCenterText(false);
                pieChart.setRotationAngle(0f);
                pieChart.setRotationEnabled(false);
                pieChart.setHighlightPerTapEnabled(false);

                Legend l = pieChart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
                l.setOrientation(Legend.LegendOrientation.VERTICAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0f);
                // The built-in legend is configured but then switched off; the manual legend below
                // replaces it.
                l.setEnabled(false);

                // Transparent entry labels and value text keep the slices free of text.
                pieChart.setEntryLabelColor(Color.TRANSPARENT);
                pieChart.setEntryLabelTextSize(12f);

                ArrayList<PieEntry> yValues = new ArrayList<>();
                ArrayList<Integer> colors = new ArrayList<Integer>();
                // Sums every "value" first, so that each slice can be expressed as a share of the
                // total.
                int totalPer = 0;
                for (int j = 0; j < chartArray.length(); j++) {
                    totalPer = totalPer + chartArray.getJSONObject(j).getInt("value");
                }

                for (int k = 0; k < chartArray.length(); k++) {
                    // When every value is 0 the total is 0, so no slices or legend rows are added.
                    // This also avoids dividing by zero.
                    if (totalPer != 0) {
                        // Integer division truncates the share. For example, three values of 1
                        // give 100/3 = 33 each, a sum of 99, which the chart's percentage mode
                        // rescales to thirds.
                        int perPrat = (chartArray.getJSONObject(k).getInt("value") * 100) / totalPer;
                        yValues.add(new PieEntry((float) perPrat));
                        colors.add(Color.parseColor(chartArray.getJSONObject(k).getString("color")));

                        // One legend row per slice: the label text, with a legend shape tinted by
                        // the same "color" string as the slice.
                        TextView tv = new TextView(this);
                        tv.setText(chartArray.getJSONObject(k).getString("label"));
                        tv.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
                        tv.setTextSize(11);
                        tv.setGravity(Gravity.CENTER_VERTICAL);
                        // The drawable is tinted in place with SRC_ATOP, so only its opaque pixels
                        // take the slice colour.
                        Drawable img = getResources().getDrawable(R.drawable.shape_legend);
                        img.setColorFilter(Color.parseColor(chartArray.getJSONObject(k).getString("color")), PorterDuff.Mode.SRC_ATOP);
                        tv.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                        tv.setCompoundDrawablePadding(14);
                        llPieChartLegends.addView(tv);
                    }
                }

                llPieChartLegends.setGravity(Gravity.CENTER_VERTICAL);

                // This label is never visible, since the chart legend is disabled.
                PieDataSet dataSet = new PieDataSet(yValues, "Usage of MBA Zone");
                dataSet.setDrawIcons(false);
                dataSet.setSliceSpace(2f);
                dataSet.setSelectionShift(2f);
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                // PercentFormatter formats the values as percentages, but the value text colour
                // below makes them invisible.
                data.setValueFormatter(new PercentFormatter(pieChart));
                data.setValueTextSize(11f);
                data.setValueTextColor(Color.TRANSPARENT);
                pieChart.setData(data);
                // Clears any highlight before invalidate redraws the chart with the new data.
                pieChart.highlightValues(null);
                pieChart.invalidate();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws grouped bars for exactly three mocks: chartArray entry 0 is the topper and entry 1 is
     * the user. Each entry's "data" is a string holding a JSON array. A missing second entry, or
     * fewer than three values, throws JSONException, which leaves ll3Mocks hidden. The second
     * parameter is not read.
     */
    private void setUpLast3ReportData(JSONArray chartArray, JSONArray jsonArray) {

        try {
            if (chartArray != null && chartArray.length() > 0) {

                JSONObject topperJSONObject = chartArray.getJSONObject(0);
                // The "data" field is itself JSON text, so it is parsed a second time to get the
                // numbers.
                JSONArray topperJSONArray = new JSONArray(topperJSONObject.getString("data"));

                JSONObject yourJSONObject = chartArray.getJSONObject(1);
                JSONArray yourJSONArray = new JSONArray(yourJSONObject.getString("data"));


                // Chart Style
                barChart.getDescription().setEnabled(false);
                barChart.setDrawValueAboveBar(false);

                // Animates the bars rising along the Y axis over 2000 ms.
                barChart.animateY(2000);

                XAxis xAxis = barChart.getXAxis();
                xAxis.setDrawLabels(false);

                ArrayList<BarEntry> values1 = new ArrayList<>();
                ArrayList<BarEntry> values2 = new ArrayList<>();

                // Always reads indexes 0, 1 and 2, so the report must hold at least three values
                // per series.
                for (int k = 0; k < (3); k++) {

                    float val = (float) k;
                    values1.add(new BarEntry(val, topperJSONArray.getInt(k)));
                    values2.add(new BarEntry(val, yourJSONArray.getInt(k)));
                }

                BarDataSet set1, set2;
                // The trailing space is appended to each dataset label.
                set1 = new BarDataSet(values1, topperJSONObject.getString("label") + " " );
                set2 = new BarDataSet(values2, yourJSONObject.getString("label") + " ");
                set1.setValueTextColor(ContextCompat.getColor(this, R.color.colorWhite));

                try {
                    //split color string and get the int numbers

                    String TopperColor = chartArray.getJSONObject(0).getString("fillColor").replace("rgba(", "");
                    // "fillColor" is expected to look like rgba(r,g,b,a). Removing "rgba(" and the
                    // last character and then splitting on commas leaves r, g and b in the first
                    // three slots; the alpha value is ignored. For example, rgba(10,20,30,0.5)
                    // gives 10, 20 and 30.
                    String YourColor = chartArray.getJSONObject(1).getString("fillColor").replace("rgba(", "");

                    String TopperColor2 = TopperColor.substring(0, TopperColor.length() - 1);
                    String YourColor2 = YourColor.substring(0, YourColor.length() - 1);

                    String[] list1 = TopperColor2.split(",");

                    String[] list2 = YourColor2.split(",");

                    // The same parsed RGB is used for the bars and for the key icons, so the chart
                    // and its key always match.
                    set1.setColors(Color.rgb(Integer.parseInt(list1[0]), Integer.parseInt(list1[1]), Integer.parseInt(list1[2])));
                    set1.setDrawValues(false);
                    set2.setColors(Color.rgb(Integer.parseInt(list2[0]), Integer.parseInt(list2[1]), Integer.parseInt(list2[2])));
                    set2.setDrawValues(false);

                    topperScoreTint.setColorFilter(Color.rgb(Integer.parseInt(list1[0]), Integer.parseInt(list1[1]), Integer.parseInt(list1[2])));
                    yourScoreTint.setColorFilter(Color.rgb(Integer.parseInt(list2[0]), Integer.parseInt(list2[1]), Integer.parseInt(list2[2])));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, such as a different colour format, falls back to navy for
                    // the topper and pink for the user. The key icons then keep their previous
                    // tint.
                    set1.setColors(ContextCompat.getColor(this, R.color.colorNavyBlue));
                    set1.setDrawValues(false);
                    set2.setColors(ContextCompat.getColor(this, R.color.colorPink));
                    set2.setDrawValues(false);
                }

                BarData data = new BarData(set1, set2);
                // Value drawing is switched on for the data as a whole, but each dataset set it
                // off above.
                data.setDrawValues(true);
                data.setValueTextSize(12f);
                barChart.setData(data);
                // The bar width must be set before groupBars. With a width of 0.3, no bar space
                // and a group space of 0.2, each group is 0.8 wide. The three groups starting at 0
                // therefore span 0 to 2.4.
                barChart.getBarData().setBarWidth(0.3f);
                barChart.getXAxis().setAxisMinimum(0);
                barChart.groupBars(0, 0.2f, 0f);
                barChart.invalidate();

                // create a custom MarkerView (extend MarkerView) and specify the layout
                // to use for it
                CustomMarkerView markerView = new CustomMarkerView(this, R.layout.layout_toast_chart);
                // set the marker to the chart
                barChart.setMarker(markerView);
                // Shown only after the data and marker are in place; it stays hidden when
                // chartArray is null or empty.
                ll3Mocks.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout resource supplied to BaseActivity.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_dashboard;
    }

    @Override
    protected void setListeners() {
    }

    /**
     * One handler for the four tiles, the back arrow and "see all". Each tile opens its screen at
     * position "0".
     */
    @OnClick({R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.iv_back, R.id.seeAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.l1:
                startActivity(new Intent(this, WriteMocks.class).putExtra("POS", "0"));
                break;
            case R.id.l2:
                startActivity(new Intent(this, SectionalTestActivity.class).putExtra("POS", "0"));
                break;
            case R.id.l3:

                // Topic tests opened from here pass SOURCE "TOPIC", while the presenter path in
                // setUpTopicTest passes "DASHBOARD".
                startActivity(new Intent(this, TopicTestActivity.class).putExtra("POS", "0").putExtra("SOURCE", "TOPIC"));
                break;
            case R.id.l4:
                // Once setUpVideoList has filled the names, later taps reuse them. Otherwise the
                // presenter is asked for the list, and its reply reaches setUpVideoList, which
                // opens the sheet.
                if (mButtonNameList.size() > 0) {
                    showBottomDialogForVdeos();
                } else {
                    mPresenter.getVideosList();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.seeAll:
                showDialogOfAllMocks();
                break;

        }
    }

    /**
     * Shows the video categories in a bottom sheet. A tap maps the display name to an activity and
     * passes "name" plus, when available, the matching "linkURL" as "end_point". Any exception,
     * whether while building the sheet or on a tap, is swallowed, so nothing visible happens.
     */
    private void showBottomDialogForVdeos() {

        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            // A new dialog is created on every call and stored in the shared field that the close
            // button cancels.
            dialog = new BottomSheetDialog(this);
            TextView tvToolbarTile = view.findViewById(R.id.reportErrorLabel);
            ImageView mIvClose = view.findViewById(R.id.close);
            tvToolbarTile.setText("Videos");
            RecyclerView mRvList = view.findViewById(R.id.qNoList);

            BottomDialogOptionsAdapter mOptionsAdapter = new BottomDialogOptionsAdapter(mButtonNameList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int pos) {
                    Intent intent;
                    try {
                        // These tests run on the display names built in setUpVideoList, and the
                        // first match wins. For example, "Live Sessions Schedule" is matched
                        // before the "Schedule" test. Unmatched names open FundaVideosActivity_LAW.
                        if (mButtonNameList.get(pos).contains("CAT")) {
                            intent = new Intent(DashboardActivity.this, WebCastSessionVideosActivity.class);
                        } else if (mButtonNameList.get(pos).contains("Night")) {
                            intent = new Intent(DashboardActivity.this, NightClassesVideosActivity.class);
                        } else if (mButtonNameList.get(pos).contains("Demand")) {
                            intent = new Intent(DashboardActivity.this, MODVideosActivity.class);
                        } else if (mButtonNameList.get(pos).contains("ebinar")) {
                            // For webinar entries the choice depends on the stored "prod_cat":
                            // only an exact "MBA" opens WebinarVideosActivity.
                            if (new DataManager(DashboardActivity.this).getStringFromPreference("prod_cat").equals("MBA")) {
                                intent = new Intent(DashboardActivity.this, WebinarVideosActivity.class);
                            } else {
                                intent = new Intent(DashboardActivity.this, FundaVideosActivity_LAW.class);
                            }
                        } else if (mButtonNameList.get(pos).contains("unda")) {
                            intent = new Intent(DashboardActivity.this, FundaVideosActivity.class);
                        }else if (mButtonNameList.get(pos).contains("CLATOnlineClasses") || mButtonNameList.get(pos).contains("RBIOnlineClasses")) {
                            intent = new Intent(DashboardActivity.this, FundaVideosActivity_LAW.class);
                        }else if (mButtonNameList.get(pos).contains("liveSessionsScheduleLink") || mButtonNameList.get(pos).contains("Live Sessions Schedule")) {
                            intent = new Intent(DashboardActivity.this, LiveSessionsSchedulesActivity.class);
                        } else if (mButtonNameList.get(pos).contains("bankOnlineClassesEtenLink")) {
                            intent = new Intent(DashboardActivity.this, FundaVideosActivity_LAW.class);
                        } else if (mButtonNameList.get(pos).contains("liveWebcastLink") || mButtonNameList.get(pos).contains("liveClasses") || mButtonNameList.get(pos).contains("Live Webcast") || mButtonNameList.get(pos).contains("Live Classes")) {
                            intent = new Intent(DashboardActivity.this, LiveWebcastActivity.class);
                         } else if (mButtonNameList.get(pos).contains("Strategy")) {
                            intent = new Intent(DashboardActivity.this, StrategySessionsActivity.class);
                        }else if (mButtonNameList.get(pos).contains("Batch")) {
                            intent = new Intent(DashboardActivity.this, StrategySessionsActivity.class);
                        } else if (mButtonNameList.get(pos).contains("Schedule")) {
                            intent = new Intent(DashboardActivity.this, ScheduleActivityUniversal.class);
                        }else {
                            intent = new Intent(DashboardActivity.this, FundaVideosActivity_LAW.class);
                        }

                        // The display name travels as "name". "end_point" is taken from
                        // dataJSONArray at the same position, which relies on the two lists
                        // staying index-aligned.
                        intent.putExtra("name", mButtonNameList.get(pos));
                        // When the videos have not been fetched, the extra is left out, but the
                        // screen is still started.
                        if (dataJSONArray != null) {
                            intent.putExtra("end_point", dataJSONArray.getJSONObject(pos).getString("linkURL"));
                        }
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
            });

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DashboardActivity.this);
            mRvList.setLayoutManager(mLayoutManager);
            mRvList.setItemAnimator(new DefaultItemAnimator());
            mRvList.setAdapter(mOptionsAdapter);
            // Cancels the dialog currently held in the field, which is the one created just above
            // unless another sheet has replaced it.
            mIvClose.setOnClickListener(view1 -> dialog.cancel());

            dialog.setContentView(view);
            // Makes the Material bottom sheet container transparent, so the inflated layout's own
            // background shows through.
            View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Pop up for showing all the mocks of last three
     */
    private void showDialogOfAllMocks() {

        // Uses the saved report rather than the live fields, so it depends on setUpDashboardData
        // having stored it first. If that text is missing or fails to parse, the exception is
        // swallowed and no dialog appears.
        try {
            // Reloads the preferences from storage before reading dashboardData.
            Preferences.getInstance().loadPreferences(this);
            JSONObject object = new JSONObject(Preferences.getInstance().dashboardData);
            JSONArray chartArray = object.getJSONArray("chartDataArray");

            // Uses the same layout as the bar chart: entry 0 is the topper, entry 1 is the user,
            // and each "data" is JSON text.
            JSONObject topperJSONObject = chartArray.getJSONObject(0);
            JSONArray topperJSONArray = new JSONArray(topperJSONObject.getString("data"));
            JSONObject yourJSONObject = chartArray.getJSONObject(1);
            JSONArray yourJSONArray = new JSONArray(yourJSONObject.getString("data"));
            // Unlike the bar chart, this list is driven by the labels array, so it is not limited
            // to three entries.
            JSONArray labelsJSONArray = new JSONArray(object.getString("labels"));


            View view = getLayoutInflater().inflate(R.layout.dialog_list_all_mock, null);
            dialog = new BottomSheetDialog(this);
            RecyclerView mRvList = view.findViewById(R.id.qNoList);

            // The adapter gets the labels with the topper and user score arrays, and each row
            // pairs values by index.
            MockListAdapter mOptionsAdapter = new MockListAdapter(this, labelsJSONArray, topperJSONArray, yourJSONArray);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(DashboardActivity.this);
            mRvList.setLayoutManager(mLayoutManager);
            mRvList.setItemAnimator(new DefaultItemAnimator());
            mRvList.setAdapter(mOptionsAdapter);

            // The same transparent-background step as the videos sheet is applied before showing.
            dialog.setContentView(view);
            View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception ignored) {

        }
    }


    /**
     * Fetches the dashboard data
     **/

    private void getDashboardDataVolley() {
        // The progress indicator is hidden in both the success and the error listener, so it never
        // outlives the request.
        showProgressBar();
        try {
            // Posts to the dashboard endpoint under NetworkConstants.BASE_URL.
            final String URL = NetworkConstants.BASE_URL + "/dashboard/dashboard/";
            JSONObject jsonObject = new JSONObject();
            // The body carries the user id and the fixed product category and id from preferences,
            // plus "Android" as deviceType.
            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            // "prodCat" comes from "prod_cat_fix", while the zone label in onCreate reads
            // "prod_cat".
            jsonObject.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat_fix"));
            jsonObject.put("prodId", new DataManager(this).getStringFromPreference("prod_id_fix"));
            jsonObject.put("deviceType", "Android");
            // Logs the full request body at error level.
            Log.e("JSON_OBJECT","=== "+jsonObject);

            //print
            mPresenter.printResponse(URL, jsonObject.toString());

            // Volley delivers both listeners on the main thread, so setUpDashboardData can update
            // views directly.
            final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP",response.toString());
                            // The whole response object is passed on, and setUpDashboardData
                            // extracts its "data" child.
                            setUpDashboardData(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only logging happens; parentLayout stays hidden and no retry is
                    // made beyond the retry policy.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error","=== "+error.toString());
                }
            }) {
                /**
                 * No extra request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // An empty map sends no extra headers with the request.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares a JSON body, without adding a charset parameter.
                    return "application/json";
                }
            };
            // 120000 ms initial timeout and one retry. Volley grows the timeout by the timeout
            // times the multiplier, so the retry waits up to 240000 ms.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    1,
                    1.0f));
            // Enqueued on the application-wide request queue, so the request continues even after
            // this screen is finished.
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
