/*
 * Shows the instruction screen that comes before a written mock test. onCreate reads the topic,
 * encoded id and question-set id from the launching intent, then getStats POSTs a JSON body to the
 * server and fills the title, duration, image, checkbox text and an HTML WebView from the reply.
 * The reply is kept in instructionData and submitURL, and the start button later reads both to
 * choose a quiz screen by the stored product category and pass on the timer, ids, names and submit
 * address. If the reply has a "redirect" key, the scorecard opens instead; if no reply has been
 * stored, pressing start shows an error dialog.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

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
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.writemocks.quiz.WriteMocksQuizActivity;
import com.sydador.ai.ui.writemocks.quiz.WriteMocksQuizActivityCACS;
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

/**
 * Activity backing the instruction layout; it implements InstructionView so a presenter can also
 * deliver data through setUpData, though the page load shown here goes straight through Volley in
 * getStats.
 */
public class WriteMocksInstructionActivity extends BaseActivity implements InstructionView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.english)
    RadioButton english;
    @BindView(R.id.hindi)
    RadioButton hindi;
    @BindView(R.id.pgRadiGroup)
    RadioGroup pgRadiGroup;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.candidateIcon)
    SimpleDraweeView candidateIcon;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.startTest)
    Button startTest;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.t1)
    TextView t1;


    /**
     * Shared dialog for every error message on this screen; the text is set after show() each time
     * it is used.
     */
    private UpdateAppDialog mAppDialog;
    private List<InstructionTestModelClass> listData = new ArrayList<>();
    /**
     * Raw ENCOD_ID extra, forwarded unchanged to the quiz screen; getStats separately parses the
     * same extra as the JSON request body.
     */
    private String encodedId = "";
    private String qsetId = "";
    /**
     * Taken from data.submitLinkButton.submitURL of the reply; stays an empty string until a reply
     * has been parsed that far.
     */
    private String submitURL = "";
    private String webData = "";
    /**
     * Hindi HTML, filled only when the reply carries htmlDataHindi; webData holds the English or
     * default HTML that is actually loaded.
     */
    private String webData2 = "";
    private String timerValue = "";
    /**
     * Whole server reply; it stays null until a reply arrives, and the start button only proceeds
     * when it is non-null.
     */
    private JSONObject instructionData;
    private InstructionPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_instruction;
    }

    /**
     * Builds the error dialog; the positive button does nothing and the negative button just
     * cancels it.
     */
    @Override
    protected void initVariables() {
        mAppDialog = new UpdateAppDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mAppDialog.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Back closes the screen; the dashboard and notification icons are bound but take no action.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dashboard:
                break;
            case R.id.iv_notification:
                break;
        }
    }

    /**
     * Requires the extras TEST_TOPIC, ENCOD_ID and QSET; getExtras() returns null when none were
     * passed, so the first getString call would throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Elevation of 10 is applied only when the toolbar view was bound.
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 10);
        tvTitle.setText(getIntent().getExtras().getString("TEST_TOPIC"));
        t1.setText(getIntent().getExtras().getString("TEST_TOPIC"));
        encodedId = getIntent().getExtras().getString("ENCOD_ID");
        qsetId = getIntent().getExtras().getString("QSET");
        mPresenter = new InstructionPresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_INSTRUCTION_PAGE");

    }


    /**
     * The network load starts here, after onCreate has set up the views and read the ids.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getStats();
    }

    /**
     * Picks the quiz screen from the stored prod_cat: "LST" goes to WriteMocksQuizActivity; "CA",
     * "CS" or "SSC" go to WriteMocksQuizActivityCACS; any other value, including an empty one,
     * falls back to WriteMocksQuizActivity.
     */
    @OnClick(R.id.startTest)
    public void onViewClicked() {
        try {
            if (instructionData != null) {
                Intent intent;
                if (new DataManager(this).getStringFromPreference("prod_cat").equals("LST"))
                    intent = new Intent(WriteMocksInstructionActivity.this, WriteMocksQuizActivity.class);
                else if (new DataManager(this).getStringFromPreference("prod_cat").equals("CA") ||
                        new DataManager(this).getStringFromPreference("prod_cat").equals("CS") ||
                        new DataManager(this).getStringFromPreference("prod_cat").equals("SSC"))
                    intent = new Intent(WriteMocksInstructionActivity.this, WriteMocksQuizActivityCACS.class);
                else
                    intent = new Intent(WriteMocksInstructionActivity.this, WriteMocksQuizActivity.class);
                intent.putExtra("ENCOD_ID", encodedId);
                intent.putExtra("QSET", qsetId);
                // TIMER prefers submitLinkButton.timeLeft, falling back to
                // submitParameter.time_left; when neither key exists, no TIMER extra is sent at
                // all.
                if (instructionData.getJSONObject("data").has("submitLinkButton")) {
                    if (instructionData.getJSONObject("data").getJSONObject("submitLinkButton").has("timeLeft"))
                        intent.putExtra("TIMER", instructionData.getJSONObject("data").getJSONObject("submitLinkButton").getString("timeLeft"));
                    else if (instructionData.getJSONObject("data").getJSONObject("submitLinkButton").has("submitParameter"))
                        intent.putExtra("TIMER", instructionData.getJSONObject("data").getJSONObject("submitLinkButton").getJSONObject("submitParameter").getString("time_left"));
                }
                intent.putExtra("TEST_NAME", getIntent().getExtras().getString("TEST_NAME"));
                intent.putExtra("TEST_TOPIC", getIntent().getExtras().getString("TEST_TOPIC"));
                intent.putExtra("TEST_TYPE", getIntent().getExtras().getString("TEST_TYPE"));
                // For a submit URL such as "/endpoints/submitTest", every "/endpoints/" is
                // removed, giving "submitTest"; a URL that contains "endpoints" without both
                // slashes passes through unchanged.
                if (submitURL.contains("endpoints"))
                    intent.putExtra("SUBMIT_URL", submitURL.replace("/endpoints/", ""));
                else
                    intent.putExtra("SUBMIT_URL", submitURL);
                startActivity(intent);
                // Closing this screen keeps Back in the quiz from returning to the instructions.
                finish();
            } else {
                mAppDialog.show();
                mAppDialog.setData("Error loading quiz! Please make sure you have instructions visible or drop a mail to support@helpdesk.example , we would love to help resolve your query.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mAppDialog.show();
            mAppDialog.setData("Error loading quiz! Please try again.");
        }

    }

    @Override
    public void setUpTopicTest(ResponseBody test) {

    }

    /**
     * Presenter callback that fills the same fields as getStats, but it requires testDuration and
     * reads only htmlData. Because instructionData is assigned first, a parse failure further down
     * still leaves the start button enabled.
     */
    @Override
    public void setUpData(JSONObject object) {
        if (object != null) {
            try {
                instructionData = object;
                submitURL = object.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitURL");
                t1.setText(getIntent().getExtras().getString("TEST_NAME"));
                t3.setText(HtmlCompat.fromHtml(object.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                ImageUtils.setImage(candidateIcon, object.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                chkbox.setText(object.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                webData = object.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                webView.getSettings().setJavaScriptEnabled(true);
                // Loads the HTML with an empty base URL, so the page has no origin to resolve
                // relative links against.
                webView.loadDataWithBaseURL("", webData, "text/html", "UTF-8", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpVideoList(ResponseBody object) {

    }


    /**
     * Builds the endpoint from the URL extra: when it contains "endpoi" it is prefixed with
     * MAIN_BASE_URL, otherwise with BASE_URL. ".jsp" is stripped and a slash appended, so
     * "topic/test.jsp" becomes BASE_URL + "topic/test/".
     */
    private void getStats() {
        showProgressBar();
        JSONObject postData = null;
        try {
            String submittestURL = "";
            if (getIntent().getExtras().getString("URL").contains("endpoi"))
                submittestURL = NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("URL").replaceAll(".jsp", "") + "/";
            else
                submittestURL = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL").replaceAll(".jsp", "") + "/";
            // ENCOD_ID must be JSON object text, because it becomes the request body; if parsing
            // fails, the catch below hides the progress bar and no request is sent.
            postData = new JSONObject(getIntent().getExtras().getString("ENCOD_ID"));
            postData.put("userId", new DataManager(WriteMocksInstructionActivity.this).getStringFromPreference("user_id"));
            postData.put("prodId", new DataManager(WriteMocksInstructionActivity.this).getStringFromPreference("prod_id"));
            postData.put("prodCat", new DataManager(WriteMocksInstructionActivity.this).getStringFromPreference("prod_cat"));
            postData.put("testGymClassic", "YES");
            postData.put("qset", getIntent().getExtras().getString("QSET"));
            postData.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + postData + "===" + submittestURL);
            // Volley delivers these callbacks on the main thread, which is why the listener can
            // update views directly.
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, submittestURL, postData,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            hideProgressBar();
                            if (response != null) {
                                try {
                                    // A "redirect" key means the test needs no instructions here,
                                    // so the scorecard opens with this question set's id and topic
                                    // name and this screen closes.
                                    if (response.has("redirect")) {
                                        startActivity(new Intent(WriteMocksInstructionActivity.this, TestScorecardActivity.class).putExtra("QSET_ID", qsetId).putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_TOPIC")));
                                        finish();
                                    } else {
                                        // Stored before the remaining fields are parsed, so even a
                                        // reply that fails further down enables the start button.
                                        instructionData = response;
                                        submitURL = response.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitURL");
                                        t1.setText(getIntent().getExtras().getString("TEST_NAME"));
                                        // testDuration is optional on this path; imageURL,
                                        // submitAcceptInstruction and submitURL are required and
                                        // throw if absent.
                                        if (response.getJSONObject("data").getJSONObject("testDisplay").has("testDuration"))
                                            t3.setText(HtmlCompat.fromHtml(response.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                        ImageUtils.setImage(candidateIcon, response.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                                        chkbox.setText(response.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                                        if (response.getJSONObject("data").has("htmlDataHindi"))
                                            webData2 = response.getJSONObject("data").getString("htmlDataHindi").replaceAll("\\/", "/");

                                        // English HTML wins when present; otherwise the generic
                                        // htmlData key is required.
                                        if (response.getJSONObject("data").has("htmlDataEnglish"))
                                            webData = response.getJSONObject("data").getString("htmlDataEnglish").replaceAll("\\/", "/");
                                        else
                                            webData = response.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                                        // The chosen HTML is also kept in the Preferences
                                        // singleton and persisted, making it available after this
                                        // screen is gone.
                                        Preferences.getInstance().webViewData = webData;
                                        Preferences.getInstance().savePreferences(WriteMocksInstructionActivity.this);

                                        webView.getSettings().setJavaScriptEnabled(true);
                                        webView.loadDataWithBaseURL("", webData, "text/html", "UTF-8", "");

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {

                // On failure only the progress bar is hidden and the error logged; instructionData
                // stays null, so pressing start shows the error dialog.
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                // Sends no extra headers beyond Volley's defaults.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Allows one retry with a backoff of 1.0, so the first attempt waits 120000 ms and the
            // retry doubles that to 240000 ms before failing.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1, 1.0f));

            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
            hideProgressBar();
        } catch (NullPointerException e) {
            e.printStackTrace();
            hideProgressBar();
        }
    }

}
