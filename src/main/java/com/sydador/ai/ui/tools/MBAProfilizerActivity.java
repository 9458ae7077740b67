/*
 * Shows a profile screen. On creation it asks a ToolsPresenter for profile data and logs a
 * screen-usage event. When showProfileZone receives the JSON response, it fills the header,
 * footer, note and feedback text views, loads an HTML table into the WebView, and hands the chart
 * rows to showBubbleChart. Those rows form a table whose first row holds column headers; each
 * later row becomes one bubble, grouped into three coloured data sets by its quality column. The
 * @BindView fields are assigned by MBAProfilizerActivity_ViewBinding, and toolbar and edit clicks
 * arrive through onViewClicked(View).
 */
package com.sydador.ai.ui.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.updatedetail.UpdateDetailActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MBAProfilizerActivity extends BaseActivity implements ToolsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.BubbleChart)
    BubbleChart bubbleChart;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.faqs)
    TextView faqs;
    @BindView(R.id.disclaimer)
    TextView disclaimer;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webView2)
    TextView webView2;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    /**
     * Created in onCreate and used again in onPostCreate. Android always calls onPostCreate after
     * onCreate, so it is set by the time getToolsResult runs.
     */
    private ToolsPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with this activity as its ToolsView, and the profile request is
        // made straight after it exists.
        mPresenter = new ToolsPresenter(this);
        mPresenter.getMBAProfilizer();
        AppUsageTrackAPI.trackAppScreenUsage("MBA_PROFILIZER_PAGE");

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This relies on onCreate having already created mPresenter.
        mPresenter.getToolsResult();

    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_mba_profilizer;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void setUpViews() {
        tvTitle.setText("MBA Profilizer");
    }

    @Override
    public void showTools(JSONObject jsonObject) {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpBanner() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showProfileZone(JSONObject jsonObject) {
        // Once the activity is finishing, every view update is skipped, so a late response does
        // not touch a closing screen.
        if (!isFinishing()) {
            try {
                // Expected shape: data.chartData with header, footer and chart arrays;
                // data.notesData with at least two strings; data.feedbackData with body and
                // heading; and data.tableData as an HTML string. A missing key or a short array
                // throws JSONException, which is caught below. Every step after the failing one,
                // including the chart, is then skipped, while views set before it keep their new
                // text.
                JSONObject chartData = jsonObject.getJSONObject("data").getJSONObject("chartData");

                JSONArray notesData = jsonObject.getJSONObject("data").getJSONArray("notesData");
                JSONObject feedbackData = jsonObject.getJSONObject("data").getJSONObject("feedbackData");


                t1.setText(chartData.getJSONArray("header").getString(0));
                t2.setText(chartData.getJSONArray("footer").getString(0));
                t3.setText(chartData.getJSONArray("footer").getString(1));

                t4.setText(notesData.getString(0));
                t5.setText(notesData.getString(1));

                t6.setText(feedbackData.getString("body"));
                disclaimer.setText(feedbackData.getString("heading"));

                String content = jsonObject.getJSONObject("data").getString("tableData");
                // replaceAll takes a regex, so the four-backslash literal matches one backslash.
                // Every backslash is removed, turning escaped markup such as <td class=\"a\"> into
                // <td class="a">.
                content = content.replaceAll("\\\\", "");


                webView.getSettings().setJavaScriptEnabled(true);
                // The cleaned string is loaded as a text/html page in UTF-8.
                webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
                //set WebViewClient
                webView.setWebViewClient(new WebViewClient() {
                    // Both callbacks only defer to the base WebViewClient. Having a client
                    // installed keeps link navigation inside this WebView instead of handing it to
                    // another app.
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }

                });
                // The chart is built last, after all text views and the table have been filled.
                showBubbleChart(chartData.getJSONArray("chart"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void downloadPDFFile() {

    }

    @Override
    public void showExamZoneResponse(JSONObject jsonObject) {

    }

    @OnClick(R.id.faqs)
    public void onViewClicked() {


    }

    BubbleData bubbleData;
    BubbleDataSet bubbleDataSet;
    ArrayList bubbleEntries;

    private void showBubbleChart(JSONArray graphData) {
        // A null or empty array leaves the chart untouched, so it keeps whatever visibility the
        // layout gave it.
        if (graphData != null && graphData.length() > 0) {
            bubbleChart.setVisibility(View.VISIBLE);
            bubbleChart.setPinchZoom(false);
            bubbleChart.getDescription().setEnabled(false);
            bubbleChart.setDrawGridBackground(false);

            bubbleChart.setDrawBorders(true);
            bubbleChart.setBorderWidth(0.5f);
            bubbleChart.setBorderColor(ContextCompat.getColor(this, R.color.colorLightGray));
            Legend l = bubbleChart.getLegend();
            l.setEnabled(true);

            XAxis xAxis = bubbleChart.getXAxis();
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(2);
            xAxis.setCenterAxisLabels(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);

            // The right axis copies the left axis's 0–110 range and 25-step grid but hides its
            // labels and line. Its grid lines therefore fall on the same values as the left axis.
            YAxis axisRight = bubbleChart.getAxisRight();
            axisRight.setGranularityEnabled(true);
            axisRight.setGranularity(25);
            axisRight.setDrawGridLines(true);
            axisRight.setDrawAxisLine(false);
            axisRight.setDrawLabels(false);
            axisRight.setAxisMinimum(0f);
            axisRight.setAxisMaximum(110f);

            YAxis axisLeft = bubbleChart.getAxisLeft();
            axisLeft.setGranularityEnabled(true);
            axisLeft.setGranularity(25);
            axisLeft.setDrawGridLines(true);
            axisLeft.setDrawAxisLine(true);
            axisLeft.setDrawLabels(true);
            axisLeft.setAxisMaximum(110f);
            axisLeft.setAxisMinimum(0f);
            axisLeft.setValueFormatter(new ValueFormatter() {
                final String low = "Low";
                final String medium = "Medium";
                final String high = "high";

                // Each tick is mapped to a band by its integer part: 0 gives "Lowest(0)", 1–25
                // Low, 26–50 Medium, 51–75 high, and anything above 75 the top label. With
                // granularity 25, ticks at 0, 25, 50, 75 and 100 each get one band label; a value
                // of 30.0 would read Medium.
                public String getFormattedValue(float value) {
                    int yValue = (int) value;
                    if (yValue == 0) {
                        return "Lowest(" + yValue + ")";
                    } else if (yValue > 0 && yValue <= 25) {
                        return low;
                    } else if (yValue > 25 && yValue <= 50) {
                        return medium;
                    } else if (yValue > 50 && yValue <= 75) {
                        return high;
                    } else {
                        return "Heighest(100)";
                    }
                }
            });

            try {
                ArrayList<BubbleEntry> nonFillEntries = new ArrayList<>();
                ArrayList<BubbleEntry> noFillEntries = new ArrayList<>();
                ArrayList<BubbleEntry> matchFillEntries = new ArrayList<>();
                // Column index of the quality value. It stays 3 if no header after column 0 reads
                // "quality" in any case; if several do, the last one wins.
                int qualityIndex = 3;
                JSONArray headers = graphData.getJSONArray(0);
                for (int i = 1; i < headers.length(); i++) {
                    if (headers.getString(i).equalsIgnoreCase("quality"))
                        qualityIndex = i;
                }
                // Row 0 holds the headers, so data rows start at 1. Each row gives x from column 1
                // and y from column 2, both read as ints, and the bubble size is the row index i
                // so the label formatter can find the row again. Matching is case-insensitive, and
                // any quality other than the two named ones goes to matchFillEntries. For example,
                // row i = 3 marked "No Match" becomes an entry of size 3 in noFillEntries.
                for (int i = 1; i < graphData.length(); i++) {
                    JSONArray row = graphData.getJSONArray(i);
                    String quality = row.getString(qualityIndex);
                    if (quality.equalsIgnoreCase("Non IIMS"))
                        nonFillEntries.add(new BubbleEntry(row.getInt(1), row.getInt(2), i, getDrawable(R.drawable.drawable_bubble_non_iims)));
                    else if (quality.equalsIgnoreCase("No Match"))
                        noFillEntries.add(new BubbleEntry(row.getInt(1), row.getInt(2), i, getDrawable(R.drawable.drawable_bubble_no_match)));
                    else
                        matchFillEntries.add(new BubbleEntry(row.getInt(1), row.getInt(2), i, getDrawable(R.drawable.drawable_bubble_strong)));
                }
                // Each set is sorted by x, the order MPAndroidChart expects when it looks entries
                // up by x value. Sorting leaves each entry's size alone, so the link back to its
                // row survives.
                Collections.sort(nonFillEntries, new EntryXComparator());
                Collections.sort(noFillEntries, new EntryXComparator());
                Collections.sort(matchFillEntries, new EntryXComparator());

                BubbleDataSet nonFillDataSet = new BubbleDataSet(nonFillEntries, "Non IIMs");
                nonFillDataSet.setColor(Color.parseColor("#666363ff"));
                nonFillDataSet.setDrawValues(true);
                nonFillDataSet.setDrawIcons(true);

                BubbleDataSet matchFillDataSet = new BubbleDataSet(matchFillEntries, "Strong Match-IIMs");
                matchFillDataSet.setColor(Color.parseColor("#6600205f"));
                matchFillDataSet.setDrawValues(true);
                matchFillDataSet.setDrawIcons(true);

                BubbleDataSet noFillDataSet = new BubbleDataSet(noFillEntries, "No Match");
                noFillDataSet.setColor(Color.parseColor("#66f06292"));
                noFillDataSet.setDrawValues(true);
                noFillDataSet.setDrawIcons(true);

                // The data sets are added in this order, which is also the order they appear in
                // the legend.
                List<IBubbleDataSet> drawingDataSet = new ArrayList<>();
                drawingDataSet.add(nonFillDataSet);
                drawingDataSet.add(matchFillDataSet);
                drawingDataSet.add(noFillDataSet);

                BubbleData data = new BubbleData(drawingDataSet);
                data.setDrawValues(true);
                data.setValueTextSize(7f);
                data.setValueTextColor(Color.BLACK);
                data.setHighlightCircleWidth(1.5f);
                data.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // The bubble size holds the row index in graphData; its first column is the label.
                        int indexOfData = (int) value;

                        String label = "";
                        try {
                            label = graphData.getJSONArray(indexOfData).getString(0);
                            // Every space becomes a line break so a multi-word label stacks; "A B"
                            // is drawn on two lines. A size with no matching row throws
                            // JSONException, and that bubble gets an empty label.
                            if (label.contains(" "))
                                label = label.replace(" ", "\n");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return label;
                    }
                });

                // setData replaces any earlier chart data, and invalidate() makes the chart redraw
                // with it.
                bubbleChart.setData(data);
                bubbleChart.invalidate();
            } catch (JSONException e) {
                // Any bad header or row read above lands here, so no chart data is set at all.
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.btn_edit, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Dispatches by the clicked view's id. Back closes the screen through onBackPressed, the
        // edit button opens UpdateDetailActivity, and the notification icon is accepted but does
        // nothing here.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_edit:
                startActivity(new Intent(MBAProfilizerActivity.this, UpdateDetailActivity.class));
                break;
            case R.id.iv_notification:
                break;
        }
    }
}
