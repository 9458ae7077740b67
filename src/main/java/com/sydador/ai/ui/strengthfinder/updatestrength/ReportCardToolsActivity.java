/*
 * Builds a report card screen from a server response. onCreate asks StrengthFinderPresenter for
 * the result at the intent's "URL" extra, and setUpViewPager turns each element of the response's
 * "data" array into an inflated section with a title, five column labels and a RecyclerView of
 * rows fed through ReportCardListAdapter. A section's index in the array picks which five JSON
 * keys are read, with fixed sets for indexes 0, 1 and 2. "tableData" is read either as a flat row
 * array or as an object of named row groups. A JSON error that escapes a section ends the loop and
 * keeps earlier sections on screen.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.strengthfinder.StrengthFinderPresenter;
import com.sydador.ai.ui.strengthfinder.StrengthFinderView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCardToolsActivity extends BaseActivity implements StrengthFinderView {


    @BindView(R.id.dynamicLayout)
    LinearLayout dynamicLayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.message)
    TextView message;

    private List<ReportCardMainListModel> mainList;
    private List<String> typeStrength;
    private List<Integer> topicIdList;
    private List<Integer> displayIdList;
    private JSONObject displayArrayObject;
    /**
     * The loops below declare their own local i, so this field never holds the section index.
     */
    private int i = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;


    StrengthFinderPresenter mPresenter;


    /**
     * The lists are created here, and setUpViewPager appends to mainList, so this must run before
     * a response is handled.
     */
    @Override
    protected void initVariables() {
        mainList = new ArrayList<>();
        typeStrength = new ArrayList<>();
        topicIdList = new ArrayList<>();
        displayIdList = new ArrayList<>();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_report_card;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new StrengthFinderPresenter(this);
        tvTitle.setText("Report Card");
        // The launching intent must carry extras, and its "URL" string is the address handed to
        // the presenter.
        mPresenter.getReportCardResult(getIntent().getExtras().getString("URL"));
        AppUsageTrackAPI.trackAppScreenUsage("REPORT_CARD_PAGE");
    }


    @Override
    public void setUpViewPager(JSONObject response) {

        // A timer hides the progress bar 5000 ms later, not when parsing ends, so the bar shows
        // for those five seconds whatever the outcome.
        showProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
            }
        }, 5000);


        // A null response builds nothing, though the progress bar above still shows and hides.
        if (response != null) {

            try {

                // Made visible before any parsing, so it appears even if "data" is missing. Its
                // text is only set once a section finishes.
                message.setVisibility(View.VISIBLE);


                // A missing or non-array "data" goes to the outer catch, and no section is built.
                JSONArray dataArray = response.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent, so the item's root layout attributes are not
                    // applied. dynamicLayout supplies default layout params when the view is added
                    // at the end of the iteration.
                    View addView = inflater.inflate(R.layout.view_dynamic_report_card_item, null);
                    TextView label = addView.findViewById(R.id.label);
                    final TextView t1 = addView.findViewById(R.id.t1);
                    final TextView t2 = addView.findViewById(R.id.t2);
                    final TextView t3 = addView.findViewById(R.id.t3);
                    final TextView t4 = addView.findViewById(R.id.t4);
                    final TextView t5 = addView.findViewById(R.id.t5);

                    // Column labels depend only on the index, so a fourth or later section keeps
                    // whatever labels the item layout defines.
                    if (i == 0) {
                        t1.setText("Mock Name");
                        t2.setText("Test Live Date");
                        t3.setText("Subm. Date");
                        t4.setText("Score");
                        t5.setText("Avg of top 100");
                    } else if (i == 1) {
                        t1.setText("Test ID/Name");
                        t2.setText("Duration");
                        t3.setText("Max. Marks");
                        t4.setText("Status");
                        t5.setText("Marks");
                    } else if (i == 2) {
                        t1.setText("Topic");
                        t2.setText("Basic");
                        t3.setText("Advance");
                        t4.setText("Basic Attempt");
                        t5.setText("Advance Attempt");
                    }

                    final RecyclerView recyclerView = addView.findViewById(R.id.listView);
                    final LinearLayout subDynamicLayout = addView.findViewById(R.id.subDynamicLayout);
                    // A missing "title" throws to the outer catch, so this section and all later
                    // ones are dropped.
                    label.setText(dataArray.getJSONObject(i).getString("title"));


                    // One list per section, handed to both the adapter and strengthModel, so both
                    // refer to the same rows.
                    final List<ReportCardListModel> strengthList = new ArrayList<>();
                    final ReportCardMainListModel strengthModel = new ReportCardMainListModel();
                    strengthModel.setStrengthType(dataArray.getJSONObject(i).getString("title"));


                    // The first attempt reads "tableData" as a flat array, and the catch retries
                    // it as an object of named groups. A missing key inside a row also lands in
                    // the catch. For a flat array the catch keeps the rows already in
                    // strengthList and shows the section with those.
                    try {


                        JSONArray tableData = dataArray.getJSONObject(i).getJSONArray("tableData");

                        for (int k = 0; k < tableData.length(); k++) {


                            // Set per row, so an empty tableData array, like the grouped path
                            // below, leaves both views as the layout defines them.
                            subDynamicLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            ReportCardListModel reportCardListModel = new ReportCardListModel();

                            // For an index above 2 no branch matches, so each row creates a model
                            // that is never added, and the section shows an empty list.
                            if (i == 0) {


                                reportCardListModel.setS1(tableData.getJSONObject(k).getString("Mock Name"));
                                reportCardListModel.setS2(tableData.getJSONObject(k).getString("Test Live Date"));
                                // The JSON keys are the full column names, which the labels above
                                // sometimes shorten, such as "Submission Date" shown under "Subm.
                                // Date".
                                reportCardListModel.setS3(tableData.getJSONObject(k).getString("Submission Date"));
                                reportCardListModel.setS4(tableData.getJSONObject(k).getString("Score"));
                                reportCardListModel.setS5(tableData.getJSONObject(k).getString("Avg of top 100"));

                                strengthList.add(reportCardListModel);


                            } else if (i == 1) {

                                reportCardListModel.setS1(tableData.getJSONObject(k).getString("Test ID/Name"));
                                reportCardListModel.setS2(tableData.getJSONObject(k).getString("Duration"));
                                reportCardListModel.setS3(tableData.getJSONObject(k).getString("Max. Marks"));
                                reportCardListModel.setS4(tableData.getJSONObject(k).getString("Status"));
                                reportCardListModel.setS5(tableData.getJSONObject(k).getString("Marks"));

                                strengthList.add(reportCardListModel);
                            } else if (i == 2) {

                                reportCardListModel.setS1(tableData.getJSONObject(k).getString("Topic"));
                                reportCardListModel.setS2(tableData.getJSONObject(k).getString("Basic"));
                                reportCardListModel.setS3(tableData.getJSONObject(k).getString("Advance"));
                                reportCardListModel.setS4(tableData.getJSONObject(k).getString("Basic Attempt"));
                                reportCardListModel.setS5(tableData.getJSONObject(k).getString("Advance Attempt"));

                                strengthList.add(reportCardListModel);

                            }
                        }

                        // The adapter is attached after the loop, so it receives the finished
                        // list.
                        recyclerView.setLayoutManager(new LinearLayoutManager(ReportCardToolsActivity.this));
                        recyclerView.setAdapter(new ReportCardListAdapter(ReportCardToolsActivity.this, strengthList));


                    } catch (JSONException e) {

                        // When "tableData" is not a plain array, read it as an object of grouped arrays
                        JSONObject tableData = dataArray.getJSONObject(i).optJSONObject("tableData");
                        if (tableData == null) {
                            // If tableData is neither an object nor an array, the original
                            // exception is rethrown to the outer catch, which ends the loop
                            // without adding this section.
                            if (dataArray.getJSONObject(i).optJSONArray("tableData") == null) throw e;
                            tableData = new JSONObject();
                        }

                        List<String> strings = new ArrayList<>();

                        // Keys are copied to a list so they can be indexed by k, and each key
                        // becomes a header item ahead of its group's rows.
                        Iterator<String> iter = tableData.keys();

                        while (iter.hasNext()) {
                            String key = iter.next();
                            strings.add(key);
                        }

                        // Example, with keys taken in the order A then B: {"A":[r1,r2],"B":[r3]}
                        // yields header A, r1, r2, header B, r3, five items in all. The adapter
                        // stripes r1 white, r2 grey and r3 grey by their positions 1, 2 and 4.
                        for (int k = 0; k < strings.size(); k++) {

                            ReportCardListModel reportCardListModel_head = new ReportCardListModel();
                            reportCardListModel_head.setHeaderName(strings.get(k));
                            reportCardListModel_head.setHeader(true);
                            strengthList.add(reportCardListModel_head);

                            // A group whose value is not an array, or a row missing a key, throws
                            // out of this catch to the outer one, which ends the loop.
                            JSONArray jsonArray = tableData.getJSONArray(strings.get(k));

                            for (int l = 0; l < jsonArray.length(); l++) {

                                ReportCardListModel reportCardListModel = new ReportCardListModel();
                                // For indexes above 2 none of these branches match, so such a
                                // section gets one header item per group and no data rows.
                                if (i == 0) {
                                    // Data rows are flagged non-header so the adapter shows their
                                    // five columns instead of the header line.
                                    reportCardListModel.setHeader(false);
                                    reportCardListModel.setS1(jsonArray.getJSONObject(l).getString("Mock Name"));
                                    reportCardListModel.setS2(jsonArray.getJSONObject(l).getString("Test Live Date"));
                                    reportCardListModel.setS3(jsonArray.getJSONObject(l).getString("Submission Date"));
                                    reportCardListModel.setS4(jsonArray.getJSONObject(l).getString("Score"));
                                    reportCardListModel.setS5(jsonArray.getJSONObject(l).getString("Avg of top 100"));

                                    strengthList.add(reportCardListModel);


                                }
                                else if (i == 1) {
                                    reportCardListModel.setHeader(false);
                                    reportCardListModel.setS1(jsonArray.getJSONObject(l).getString("Test ID/Name"));
                                    reportCardListModel.setS2(jsonArray.getJSONObject(l).getString("Duration"));
                                    reportCardListModel.setS3(jsonArray.getJSONObject(l).getString("Max. Marks"));
                                    reportCardListModel.setS4(jsonArray.getJSONObject(l).getString("Status"));
                                    reportCardListModel.setS5(jsonArray.getJSONObject(l).getString("Marks"));

                                    strengthList.add(reportCardListModel);

                                }
                                else if (i == 2) {
                                    reportCardListModel.setHeader(false);
                                    reportCardListModel.setS1(jsonArray.getJSONObject(l).getString("Topic"));
                                    reportCardListModel.setS2(jsonArray.getJSONObject(l).getString("Basic"));
                                    reportCardListModel.setS3(jsonArray.getJSONObject(l).getString("Advance"));
                                    reportCardListModel.setS4(jsonArray.getJSONObject(l).getString("Basic Attempt"));
                                    reportCardListModel.setS5(jsonArray.getJSONObject(l).getString("Advance Attempt"));

                                    strengthList.add(reportCardListModel);

                                }
                            }
                        }

                        recyclerView.setLayoutManager(new LinearLayoutManager(ReportCardToolsActivity.this));
                        recyclerView.setAdapter(new ReportCardListAdapter(ReportCardToolsActivity.this, strengthList));

                    }

                    // The section view is added only after its rows are built. A section that
                    // fails to the outer catch is never added, while earlier sections stay.
                    dynamicLayout.addView(addView);
                    strengthModel.setStrengthList(strengthList);
                    mainList.add(strengthModel);


                    // A fresh formatter on each pass renders the current time as year/month/day
                    // hours:minutes:seconds in the default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
                    Date date = new Date();
                    String datetoday = simpleDateFormat.format(date);

                    String userName = new DataManager(this).getStringFromPreference("user_name");
                    // Rewritten after every completed section, so the text shown is the one from
                    // the last section that completed.
                    message.setText(userName +  " Report Card "+datetoday);


                }


            } catch (JSONException e) {
                // The error is only logged: the screen keeps the sections added so far and shows
                // no error.
                e.printStackTrace();

            }
        }
    }


    /**
     * Back closes the activity, and the handler switches on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dashboard:
                break;
        }
    }

    @Override
    public void onSubmit(JSONObject response) {
        // A null response is ignored. Otherwise data.message is shown as a short toast, and a
        // missing key is only logged.
        if (response != null) {
            try {
                Toast.makeText(ReportCardToolsActivity.this, response.getJSONObject("data").getString("message"), Toast.LENGTH_SHORT).show();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onDestroy() {
        // mPresenter is assigned only in onCreate, so it is checked before detaching.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
