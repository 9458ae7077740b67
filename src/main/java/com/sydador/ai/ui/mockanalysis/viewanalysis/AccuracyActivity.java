/*
 * Shows the accuracy statistics for one question set. onCreate reads the set's extras and calls
 * getStats, which posts a JSON request to a URL built from the intent's URL and PARAM extras. The
 * response fills two lists: section rows from data.overallData.overallTableData and a breakdown
 * from data.breakupData.breakupTableData. It also fills a summary text and a heading. The "no
 * result" label stays visible until a response parses without error; then it is hidden and
 * parentLayout is shown. setUpAccuracyView does the same parsing for a response handed to it, and
 * it also appends an "Overall" row.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.AccuracyListModel;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.ui.scorecard.accuracy.AccuracyListAdapter;
import com.sydador.ai.ui.scorecard.accuracy.AccuracyQuestionTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccuracyActivity extends BaseActivity implements ScoreCardView {

    @BindView(R.id.textOutput)
    TextView textOutput;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;


    private Unbinder unbinder;

    /**
     * Both stay empty strings until onCreate reads the QSET_ID and QSET_NAME extras.
     */
    private String qSetId = "";
    private String qSetName = "";
    private ScoreCardPresenter mPresnter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_accuracy;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10.0F);
        }

        // The presenter takes this activity as its view and is detached again in onDestroy.
        mPresnter = new ScoreCardPresenter(this);

        // getExtras returns null when the intent carries no extras, so launching without them
        // throws here. A missing key only yields null.
        qSetId = getIntent().getExtras().getString("QSET_ID");
        qSetName = getIntent().getExtras().getString("QSET_NAME");
        // getStats only queues the request. Volley delivers the response later on the main thread,
        // after onCreate returns, so the label made visible below is in place before any result
        // can hide it.
        getStats();

        tvNoResult.setVisibility(View.VISIBLE);
        tvTitle.setText("Accuracy");
    }


    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // iv_dashboard clicks are routed here too, but they match no branch and have no effect.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate having failed before the presenter was created.
        if (mPresnter != null) {
            mPresnter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void setupScoreCardView(JSONObject jsonObject) {

    }

    @Override
    public void setUpBookMarksView(JSONObject jsonObject) {

    }

    @Override
    public void setUpSolutionView(JSONObject jsonObject) {

    }

    /**
     * Parses the same response shape as the getStats listener. A null object leaves the screen
     * unchanged.
     */
    @Override
    public void setUpAccuracyView(JSONObject jsonObject) {
        if (jsonObject != null) {
            List<AccuracyListModel> listModelList = new ArrayList<>();
            try {
                // Walks data, then overallData, then overallTableData. A missing key at any level
                // throws JSONException, which skips everything after it.
                JSONArray jsonArr = jsonObject.getJSONObject("data").getJSONObject("overallData").getJSONArray("overallTableData");
                for (int i = 0; i < jsonArr.length(); i++) {


                    AccuracyListModel accuracyListModel = new AccuracyListModel(
                            jsonArr.getJSONObject(i).getString("scoredMarks"),
                            jsonArr.getJSONObject(i).getString("totalAttemptedRatio"),
                            jsonArr.getJSONObject(i).getString("marksCorrectResponse"),
                            jsonArr.getJSONObject(i).getString("sectionName"),
                            jsonArr.getJSONObject(i).getString("noOfCorrectResponse"),
                            jsonArr.getJSONObject(i).getString("noOfIncorrectResponse"),
                            jsonArr.getJSONObject(i).getString("marksIncorrectResponse"));

                    listModelList.add(accuracyListModel);
                }
                // The extra row copies element 0's figures under the name "Overall". For example,
                // sections A and B give the rows A, B, Overall, and the Overall row repeats A's
                // numbers.
                if (jsonArr.length() > 0) {
                    AccuracyListModel listModel = new AccuracyListModel(jsonArr.getJSONObject(0).getString("scoredMarks"),
                            jsonArr.getJSONObject(0).getString("totalAttemptedRatio"),
                            jsonArr.getJSONObject(0).getString("marksCorrectResponse")
                            , "Overall", jsonArr.getJSONObject(0).getString("noOfCorrectResponse")
                            , jsonArr.getJSONObject(0).getString("noOfIncorrectResponse")
                            , jsonArr.getJSONObject(0).getString("marksIncorrectResponse"));
                    listModelList.add(listModel);
                }
                AccuracyListAdapter accuracyListAdapter = new AccuracyListAdapter(listModelList);
                recyclerView.setAdapter(accuracyListAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                // testOutput and contentTitle fill the summary text and the heading of the second
                // list.
                textOutput.setText(jsonObject.getJSONObject("data").getJSONObject("overallData").getString("testOutput"));
                label1.setText(jsonObject.getJSONObject("data").getJSONObject("breakupData").getString("contentTitle"));
                JSONArray breakupTableData = jsonObject.getJSONObject("data").getJSONObject("breakupData").getJSONArray("breakupTableData");
                AccuracyQuestionTypeAdapter questionTypeAdapter = new AccuracyQuestionTypeAdapter(this, breakupTableData);
                recyclerView2.setAdapter(questionTypeAdapter);
                recyclerView2.setLayoutManager(new LinearLayoutManager(this));
                // This is reached only when every lookup above succeeded, so the layout is shown
                // and the empty label is hidden together.
                parentLayout.setVisibility(View.VISIBLE);

                tvNoResult.setVisibility(View.GONE);

            } catch (JSONException e) {
                // A failure partway leaves whatever was already set. For example, if testOutput is
                // missing, the first list has its adapter, but tvNoResult stays visible and
                // parentLayout is not shown by this call.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewPager() {

    }

    /**
     * Shows the progress bar, builds the request body and queues a POST whose listeners hide the
     * bar and, on success, fill the screen.
     */
    private void getStats() {
        showProgressBar();
        try {
            // For example, a URL extra of "accuracy" gives BASE_URL followed by "accuracy/".
            String urlForHit = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL") + "/";
            // PARAM must hold the text of a JSON object. Otherwise this throws JSONException, the
            // catch at the end runs, and no request is queued.
            JSONObject jsonParam = new JSONObject(getIntent().getExtras().getString("PARAM"));
            // put replaces any prodCat, moduleName or deviceType keys that PARAM already
            // contained.
            jsonParam.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonParam.put("moduleName", getIntent().getExtras().getString("QSET_NAME"));
            jsonParam.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonParam);
            JsonObjectRequest mRequest = new JsonObjectRequest
                    (Request.Method.POST, urlForHit, jsonParam,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // The bar is hidden before parsing, so it disappears whether
                                    // or not the body parses.
                                    hideProgressBar();
                                    if (response != null) {
                                        List<AccuracyListModel> listModelList = new ArrayList<>();
                                        try {
                                            // This uses the same path as setUpAccuracyView, but no
                                            // "Overall" row is appended here, so the list has
                                            // exactly one row per array element.
                                            JSONArray jsonArr = response.getJSONObject("data").getJSONObject("overallData").getJSONArray("overallTableData");
                                            for (int i = 0; i < jsonArr.length(); i++) {


                                                AccuracyListModel accuracyListModel = new AccuracyListModel(
                                                        jsonArr.getJSONObject(i).getString("scoredMarks"),
                                                        jsonArr.getJSONObject(i).getString("totalAttemptedRatio"),
                                                        jsonArr.getJSONObject(i).getString("marksCorrectResponse"),
                                                        jsonArr.getJSONObject(i).getString("sectionName"),
                                                        jsonArr.getJSONObject(i).getString("noOfCorrectResponse"),
                                                        jsonArr.getJSONObject(i).getString("noOfIncorrectResponse"),
                                                        jsonArr.getJSONObject(i).getString("marksIncorrectResponse"));

                                                listModelList.add(accuracyListModel);
                                            }

                                            AccuracyListAdapter accuracyListAdapter = new AccuracyListAdapter(listModelList);
                                            recyclerView.setAdapter(accuracyListAdapter);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(AccuracyActivity.this));

                                            // Any missing key from here on leaves the first list
                                            // filled while the empty label stays visible.
                                            textOutput.setText(response.getJSONObject("data").getJSONObject("overallData").getString("testOutput"));
                                            label1.setText(response.getJSONObject("data").getJSONObject("breakupData").getString("contentTitle"));
                                            JSONArray breakupTableData = response.getJSONObject("data").getJSONObject("breakupData").getJSONArray("breakupTableData");
                                            AccuracyQuestionTypeAdapter questionTypeAdapter = new AccuracyQuestionTypeAdapter(AccuracyActivity.this, breakupTableData);
                                            recyclerView2.setAdapter(questionTypeAdapter);
                                            recyclerView2.setLayoutManager(new LinearLayoutManager(AccuracyActivity.this));
                                            parentLayout.setVisibility(View.VISIBLE);

                                            tvNoResult.setVisibility(View.GONE);

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure only the progress bar changes, so the "no result" label
                            // set in onCreate remains.
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                        }
                    }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns an empty map, so this request adds no headers of its own.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Replaces Volley's default JSON content type, which also names a charset,
                    // with the bare type.
                    return "application/json";
                }
            };
            // Sets a 120000 ms (120 s) timeout with Volley's default single retry and backoff
            // multiplier of 1. The retry's timeout grows by timeout times the multiplier, so the
            // first attempt waits up to 120 s and the retry up to 240 s.
            mRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The request joins the application-wide queue, and both listeners run on the main
            // thread.
            BaseApplication.getInstance().addToRequestQueue(mRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshOtherFragment() {

    }
}
