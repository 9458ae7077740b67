/*
 * Shows the instructions for a section test and lets the user start it. onCreate reads the test
 * type, topic and ENCOD_ID from the intent and cuts qset out of ENCOD_ID; onPostCreate then asks
 * the presenter for instruction data. The reply arrives in setUpData. If the reply has a redirect
 * key, setUpData opens the scorecard; otherwise it fills the duration, image, checkbox text and
 * HTML instructions and keeps the reply for later. Pressing start with the box ticked and data
 * loaded opens the quiz with the qset, the unsplit ENCOD_ID, the submit URL and any timeLeft
 * value, then closes this screen.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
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

public class SectionTestInstructionActivity extends BaseActivity implements InstructionView {


    @BindView(R.id.iv_back)
    ImageView ivBack;


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.startTest)
    Button startTest;

    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.candidateIcon)
    SimpleDraweeView candidateIcon;

    private InstructionPresenter mPresenter;
    private List<InstructionTestModelClass> listData = new ArrayList<>();
    /**
     * Raw ENCOD_ID intent extra; qset is cut from it in onCreate.
     */
    private String encodedId = "";
    /**
     * data.instructions.contentBody of the last parsed reply; the start button does nothing while
     * it is null, so it serves as the loaded flag.
     */
    private JSONObject instructionData;
    /**
     * Question-set id parsed from ENCOD_ID, or all of ENCOD_ID when it has no "qset=" part. It is
     * sent both in the instruction request and to the quiz.
     */
    private String qset = "";
    /**
     * Taken from data.submitLinkButton.submitURL in setUpData and passed to the quiz as URL; it
     * stays empty until a reply is parsed that far.
     */
    private String submitUrl = "";
    /**
     * The whole last non-redirect reply, kept so the start button can read
     * data.submitLinkButton.timeLeft.
     */
    private JSONObject mainJSON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewCompat.setElevation takes pixels, so 10 here is 10 px whatever the screen density.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        // getExtras() must be non-null: this screen expects to be started with the TEST_TYPE,
        // TEST_TOPIC and ENCOD_ID extras.
        tvTitle.setText(getIntent().getExtras().getString("TEST_TYPE"));
        t1.setText(getIntent().getExtras().getString("TEST_TOPIC"));
        encodedId = getIntent().getExtras().getString("ENCOD_ID");

        try {
            Log.e("QSET_ID", encodedId);
            // Example: "id=7&qset=42&lang=en" splits into ["id=7&", "42&lang=en"], and the part
            // before the first '&' gives qset "42". Without "qset=", split returns one element, so
            // words[1] throws ArrayIndexOutOfBoundsException, a subclass of
            // IndexOutOfBoundsException, and the catch uses ENCOD_ID whole.
            String[] words = encodedId.split("qset=");
            qset = words[1].split("&")[0];
        } catch (IndexOutOfBoundsException e) {
            qset = encodedId;

        }
        // The presenter is created here so that it exists before onPostCreate sends the request.
        mPresenter = new InstructionPresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("SECTION_TEST_INSTRUCTION_PAGE");
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_cat_readiness_test;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so qset is already parsed when the request is built.
        mPresenter.getInstructionResult(getIntent().getExtras().getString("TEST_TYPE"),
                getIntent().getExtras().getString("TEST_TOPIC"), qset, "1");
    }


    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Only the back icon has an action; dashboard and notification clicks fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:

                finish();


        }
    }

    @OnClick(R.id.startTest)
    public void onViewClicked() {
        // There are two gates: the acceptance box must be ticked and instructionData must be set
        // by a parsed reply. With the box ticked but no data yet, the tap is silently ignored.
        if (chkbox.isChecked()) {
            try {
                if (instructionData != null) {
                    Intent intent = new Intent(SectionTestInstructionActivity.this, SectionSectionQuizActivity.class);
                    // The quiz receives both the parsed qset and the unsplit ENCOD_ID.
                    intent.putExtra("ENCOD_ID", qset);
                    intent.putExtra("ENCOD_ID_UNSPLIT", getIntent().getExtras().getString("ENCOD_ID"));

                    if(mainJSON!=null) {
                        // timeLeft is optional: TIME_LEFT is added only when
                        // data.submitLinkButton.timeLeft exists. If mainJSON lacks data,
                        // getJSONObject throws, the empty catch below swallows it, and the quiz is
                        // not started.
                        if (mainJSON.getJSONObject("data").has("submitLinkButton") && mainJSON.getJSONObject("data").getJSONObject("submitLinkButton").has("timeLeft")) {
                            intent.putExtra("TIME_LEFT", mainJSON.getJSONObject("data").getJSONObject("submitLinkButton").getString("timeLeft"));
                        }

                    }
                    intent.putExtra("TEST_NAME", getIntent().getExtras().getString("TEST_TOPIC"));
                    intent.putExtra("TEST_TOPIC", getIntent().getExtras().getString("TEST_TOPIC"));
                    intent.putExtra("TEST_TYPE", getIntent().getExtras().getString("TEST_TYPE"));
                    intent.putExtra("URL", submitUrl);
                    startActivity(intent);
                    // finish() removes this screen, so pressing back in the quiz does not return
                    // to the instructions.
                    finish();
                }
            } catch (JSONException e) {
            }
        } else {
            showSnackBar("Please read the above instructions and accept the conditions!");
        }
    }


    @Override
    public void setUpData(JSONObject jsonObject) {

        if (jsonObject != null) {
            try {
                // Any reply holding a redirect key, whatever its value, sends the user to the
                // scorecard for this qset instead of showing instructions.
                if (jsonObject.has("redirect")) {
                    startActivity(new Intent(SectionTestInstructionActivity.this, TestScorecardActivity.class)
                            .putExtra("QSET_ID", qset)
                            .putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_TOPIC")));
                    finish();
                } else {
                    // mainJSON is stored before parsing, so it holds the reply even if a key below
                    // is missing.
                    mainJSON = jsonObject;

                    // Each getJSONObject or getString throws JSONException on a missing key. The
                    // steps run in order, so fields set before the failing step keep their new
                    // values and the later ones stay as they were.
                    instructionData = jsonObject.getJSONObject("data").getJSONObject("instructions").getJSONObject("contentBody");
                    submitUrl = jsonObject.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitURL");
                    t3.setText(HtmlCompat.fromHtml(jsonObject.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    ImageUtils.setImage(candidateIcon, jsonObject.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                    chkbox.setText(jsonObject.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                    String htmlData = jsonObject.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                    WebSettings webSettings = webView.getSettings();
                    // JavaScript is turned on before the page loads, so scripts inside htmlData
                    // can run.
                    webSettings.setJavaScriptEnabled(true);

                    // The HTML is also put in the shared Preferences instance and saved, so it
                    // outlives this screen.
                    Preferences.getInstance().webViewData = htmlData;
                    Preferences.getInstance().savePreferences(this);

                    webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
                    // The footer is made visible only when every step above has succeeded.
                    footerLayout.setVisibility(View.VISIBLE);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    private void getStats() {

        showProgressBar();

        try {

            String mURL = getIntent().getExtras().getString("URL").contains("endpoi") ? NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("URL") : NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL");

            JSONObject jsonData = new JSONObject(getIntent().getExtras().getString("ENCOD_ID"));
            jsonData.put("userId", new DataManager(SectionTestInstructionActivity.this)
                    .getStringFromPreference("user_id"));
            jsonData.put("prodId", new DataManager(SectionTestInstructionActivity.this)
                    .getStringFromPreference("prod_id"));
            jsonData.put("prodCat", new DataManager(SectionTestInstructionActivity.this)
                    .getStringFromPreference("prod_cat"));
            jsonData.put("testGymClassic", "YES");
            jsonData.put("qset", getIntent().getExtras().getString("QSET"));
            jsonData.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonData);
            JsonObjectRequest boxedGenericRequest = new JsonObjectRequest(Request.Method.POST,
                    mURL, jsonData,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            if (response != null) {
                                try {
                                    instructionData = response.getJSONObject("data").getJSONObject("instructions").getJSONObject("contentBody");
                                    t3.setText(HtmlCompat.fromHtml(response.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                    ImageUtils.setImage(candidateIcon, response.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                                    chkbox.setText(response.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                                    String htmlData = response.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                                    WebSettings webSettings = webView.getSettings();
                                    webSettings.setJavaScriptEnabled(true);
                                    webView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();

                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            boxedGenericRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(boxedGenericRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpTopicTest(ResponseBody jsonObject) {

    }

    @Override
    public void setUpVideoList(ResponseBody jsonObject) {

    }
}
