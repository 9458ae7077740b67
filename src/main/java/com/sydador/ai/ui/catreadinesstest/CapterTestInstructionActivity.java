/*
 * Shows the instructions screen that comes before a chapter quiz. onCreate reads the launching
 * extras and derives qset from ENCOD_ID. onPostCreate asks the presenter for the instructions.
 * setUpData fills the views from the returned JSON and stores instructionData. The start button
 * opens SectionSectionQuizActivity only when the checkbox is ticked and instructionData is set.
 * getStats is a second loader: it posts a JSON body built from the extras through the shared
 * Volley queue and fills the same views from the reply.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.sectionaltest.quiz.SectionSectionQuizActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CapterTestInstructionActivity extends BaseActivity implements InstructionView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.candidateIcon)
    SimpleDraweeView candidateIcon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.startTest)
    Button startTest;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    /**
     * Starts empty; nothing in this class adds to it.
     */
    private List<InstructionTestModelClass> listData = new ArrayList<>();
    private InstructionPresenter mPresenter;

    /**
     * Raw ENCOD_ID extra as it arrived; qset is derived from it in onCreate.
     */
    private String encodedId = "";

    /**
     * Set only after instructions arrive; while it is null, the start button does nothing even
     * when the checkbox is ticked.
     */
    private JSONObject instructionData;

    @Override
    protected int getResourceId() {
        return R.layout.activity_cat_readiness_test;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * Value after "qset=" up to the next "&" in ENCOD_ID, or the whole ENCOD_ID when there is no
     * such value; it is sent to the presenter and to the quiz.
     */
    private String qset = "";


    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is optional in the layout, so elevation is only applied when the bound view
        // exists.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }

        // Expects the activity to be started with extras; without them getExtras() returns null
        // and these calls throw.
        tvTitle.setText(getIntent().getExtras().getString("TEST_TYPE"));
        t1.setText(getIntent().getExtras().getString("TEST_TOPIC"));


        encodedId = getIntent().getExtras().getString("ENCOD_ID");
        try {
            Log.e("QSET_ID", encodedId);
            // Example: "x?qset=42&y=1" splits on "qset=" into ["x?", "42&y=1"], then on "&",
            // giving "42". For "x?qset=" the trailing empty part is dropped, so index 1 is missing
            // and the catch keeps the whole string.
            qset = encodedId.split("qset=")[1].split("&")[0];
        } catch (IndexOutOfBoundsException e) {
            // no "qset=" parameter: the id is used as it is
            qset = encodedId;
        }
        // Created here so that it already exists when onPostCreate runs.
        mPresenter = new InstructionPresenter(CapterTestInstructionActivity.this);
        AppUsageTrackAPI.trackAppScreenUsage("CHAPTER_TEST_INSTRUCTION_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so qset and mPresenter are already set; the title and topic extras
        // are passed again as they arrived.
        mPresenter.getInstructionResult(
                getIntent().getExtras().getString("TEST_TYPE"),
                getIntent().getExtras().getString("TEST_TOPIC"),
                qset,
                "1");
    }

    @Override
    public void setUpTopicTest(ResponseBody mResult) {

    }

    @Override
    public void setUpVideoList(ResponseBody responseBody) {

    }


    @OnClick({R.id.iv_back, R.id.iv_notification, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Back closes the screen; the notification and dashboard icons are bound but take no
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_notification:
                break;

            case R.id.iv_dashboard:
                break;
        }
    }


    @OnClick(R.id.startTest)
    public void onViewClicked() {
        // Both conditions must hold: the user accepted the terms, and instructions were loaded.
        if (chkbox.isChecked()) {
            if (null != instructionData) {
                Intent intent = new Intent(this, SectionSectionQuizActivity.class);
                // The quiz gets the extracted qset as ENCOD_ID and the untouched string as
                // ENCOD_ID_UNSPLIT, so it has both forms.
                intent.putExtra("ENCOD_ID", qset);
                intent.putExtra("ENCOD_ID_UNSPLIT", getIntent().getExtras().getString("ENCOD_ID"));
                // TEST_TOPIC fills both TEST_NAME and TEST_TOPIC.
                intent.putExtra("TEST_NAME", getIntent().getExtras().getString("TEST_TOPIC"));
                intent.putExtra("TEST_TOPIC", getIntent().getExtras().getString("TEST_TOPIC"));
                intent.putExtra("TEST_TYPE", getIntent().getExtras().getString("TEST_TYPE"));
                startActivity(intent);
                // Finishing removes this screen, so going back from the quiz does not return to
                // the instructions.
                finish();
            }
        } else {
            showSnackBar("Please read the above instructions and accept the conditions!");
        }
    }

    @Override
    public void setUpData(JSONObject mResult) {
        // A null result leaves the screen unchanged and the start button inert.
        if (null != mResult) {
            try {
                // Stored before the display fields are read, so a missing field further down still
                // leaves the start button usable with partly filled views.
                instructionData = mResult.getJSONObject("data")
                        .getJSONObject("instructions")
                        .getJSONObject("contentBody");
                t3.setText(HtmlCompat.fromHtml(mResult.getJSONObject("data")
                        .getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                ImageUtils.setImage(candidateIcon, mResult.getJSONObject("data")
                        .getJSONObject("testDisplay").getString("imageURL"));

                chkbox.setText(mResult.getJSONObject("data")
                        .getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));


                String htmlTxt = (mResult.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/"));
                // JavaScript is turned on before loading, so scripts in the HTML run when it
                // loads.
                webView.getSettings().setJavaScriptEnabled(true);
                // The empty base URL and empty history URL load the HTML as inline content rather
                // than from an address.
                webView.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getStats() {
        // Shown before the body is built; hideProgressBar is called only from the two Volley
        // callbacks.
        showProgressBar();
        JSONObject jsonBody = null;
        try {
            // The endpoint path comes from the URL extra and is appended to BASE_URL.
            String url = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL");
            // Here ENCOD_ID must be JSON object text; otherwise the constructor throws and the
            // outer catch skips the request.
            jsonBody = new JSONObject(getIntent().getExtras().getString("ENCOD_ID"));
            // Adds the stored user id and a fixed device type to the fields taken from ENCOD_ID.
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonBody);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,
                    jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mResult) {
                    hideProgressBar();
                    if (null != mResult) {
                        try {
                            // Holds the whole response here, unlike setUpData, which keeps only
                            // the contentBody object.
                            instructionData = mResult;
                            // fails with JSONException when the response has no submit URL
                            mResult.getJSONObject("data")
                                    .getJSONObject("submitLinkButton").getString("submitURL");
                            // Uses TEST_NAME, which the quiz-launch intent sets but onCreate does
                            // not read.
                            t1.setText(getIntent().getExtras().getString("TEST_NAME"));
                            t3.setText(HtmlCompat.fromHtml(mResult.getJSONObject("data")
                                    .getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                            ImageUtils.setImage(candidateIcon, mResult.getJSONObject("data")
                                    .getJSONObject("testDisplay").getString("imageURL"));

                            chkbox.setText(mResult.getJSONObject("data")
                                    .getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));


                            String htmlTxt = (mResult.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/"));
                            webView.getSettings().setJavaScriptEnabled(true);
                            // The HTML is saved to Preferences before it loads, so it remains
                            // available after this screen closes.
                            Preferences.getInstance().webViewData = htmlTxt;
                            Preferences.getInstance().savePreferences(CapterTestInstructionActivity.this);

                            webView.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", "");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request clears the progress bar and leaves the views as they were.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Sends no extra headers.
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON to match the JSONObject sent.
                    return "application/json";
                }
            };


            // Each attempt may wait up to 120000 ms; retries and backoff keep the Volley defaults.
            int socketTimeout = 120000;// 120 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // The shared application queue runs the request off the main thread and delivers
            // callbacks on it.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
