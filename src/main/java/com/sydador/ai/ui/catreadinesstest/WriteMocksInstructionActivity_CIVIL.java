/*
 * Shows a test's instructions before the user starts it, then hands the test's details on to the
 * quiz screen. onCreate copies the topic and ids out of the launching Intent. onPostCreate then
 * calls getStats, which POSTs a JSON body built from the ENCOD_ID extra plus stored user and
 * product values; its reply fills the views, the submit URL and the English and Hindi HTML. The
 * radio group's listener switches the WebView between those two HTML strings. The start button
 * forwards the Intent extras and the received submit URL to WriteMocksQuizActivityCivil, and every
 * read of getIntent().getExtras() assumes the activity was launched with extras.
 */
package com.sydador.ai.ui.catreadinesstest;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY;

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
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.writemocks.quiz.WriteMocksQuizActivityCivil;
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

public class WriteMocksInstructionActivity_CIVIL extends BaseActivity implements InstructionView {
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
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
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
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.startTest)
    Button startTest;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.english)
    RadioButton english;
    @BindView(R.id.hindi)
    RadioButton hindi;
    @BindView(R.id.pgRadiGroup)
    RadioGroup pgRadiGroup;


    private List<InstructionTestModelClass> listData = new ArrayList<>();
    private String encodedId = "";
    private String qsetId = "";
    /**
     * Filled from data.submitLinkButton.submitURL in the reply and empty until then, so starting
     * the test before a reply arrives passes an empty SUBMIT_URL.
     */
    private String submitURL = "";
    /**
     * English or default instruction HTML; webData2 holds the Hindi HTML and keeps its initial
     * value when the reply has no htmlDataHindi.
     */
    private String webData = "";
    private String webData2 = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_instruction;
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
            // Elevation is given in pixels, so 10 is a fixed raise that does not scale with screen
            // density.
            ViewCompat.setElevation(rlToolbar, 10);

        }

        tvTitle.setText(getIntent().getExtras().getString("TEST_TOPIC"));
        t1.setText(getIntent().getExtras().getString("TEST_TOPIC"));

        // Kept as a raw string for the quiz screen, while getStats separately parses the same
        // extra as a JSON object.
        encodedId = getIntent().getExtras().getString("ENCOD_ID");
        qsetId = getIntent().getExtras().getString("QSET");

        mPresenter = new InstructionPresenter(this);

        pgRadiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioBtn = findViewById(i);
                // The choice goes by the button's label, not its id: only a label of exactly
                // "Hindi" shows webData2, and any other button shows webData. Switching before the
                // reply arrives loads whatever the fields hold at that moment.
                if (radioBtn.getText().toString().equals("Hindi")) {
                    webView.loadDataWithBaseURL("", webData2,
                            "text/html", "UTF-8", "");
                } else {
                    webView.loadDataWithBaseURL("", webData,
                            "text/html", "UTF-8", "");
                }
            }
        });
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_INSTRUCTION__CIVIL_PAGE");
    }

    /**
     * The request starts here rather than in onCreate, so the fields and the radio listener set
     * there are in place before any reply is handled.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getStats();
    }

    /**
     * Three views are routed here, but only the back icon acts; clicks on the dashboard and
     * notification icons do nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) finish();
    }

    @OnClick(R.id.startTest)
    public void onViewClicked() {

        Intent intent = new Intent(this, WriteMocksQuizActivityCivil.class);
        intent.putExtra("ENCOD_ID", encodedId);
        intent.putExtra("QSET", qsetId);
        intent.putExtra("TEST_NAME", getIntent().getExtras().getString("TEST_NAME"));
        intent.putExtra("TEST_TOPIC", getIntent().getExtras().getString("TEST_TOPIC"));
        intent.putExtra("TEST_TYPE", getIntent().getExtras().getString("TEST_TYPE"));
        // Removes "/endpoints/" wherever it occurs, so "/endpoints/submitMock" becomes
        // "submitMock"; a URL containing "endpoints" without both slashes passes through
        // unchanged.
        intent.putExtra("SUBMIT_URL",
                submitURL.contains("endpoints") ? submitURL.replace("/endpoints/", "") : submitURL);
        startActivity(intent);
        // Finishing here means going back from the quiz does not return to the instructions.
        finish();
    }

    @Override
    public void setUpTopicTest(ResponseBody data) {

    }

    private JSONObject instructionData;
    /**
     * Fills the same views as getStats' reply handler but with fewer checks: testDuration and
     * htmlData are read without has(), so a reply lacking either throws JSONException. The
     * exception is only logged, and the steps after the missing key are left undone. This path
     * never sets webData2, the radio group or the saved Preferences values.
     */
    @Override
    public void setUpData(JSONObject data) {
        if (data != null) {
            try {

                instructionData = data;
                submitURL = data.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitURL");
                t1.setText(getIntent().getExtras().getString("TEST_NAME"));
                t3.setText(HtmlCompat.fromHtml(data.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), FROM_HTML_MODE_LEGACY));
                ImageUtils.setImage(candidateIcon, data.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                chkbox.setText(data.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                webData = data.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL("", webData,
                        "text/html", "UTF-8", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpVideoList(ResponseBody data) {

    }

    private InstructionPresenter mPresenter;

    /**
     * Builds the URL and body from the Intent extras, then queues a POST whose reply handler fills
     * the screen.
     */
    private void getStats() {
        showProgressBar();
        try {
            String finalURL = "";
            // The base URL depends on the path: a URL extra containing "endpoi" gets MAIN_BASE_URL
            // and anything else gets BASE_URL. For example, "/endpoints/test/instr" is joined to
            // MAIN_BASE_URL.
            if (getIntent().getExtras().getString("URL").contains("endpoi")) {
                finalURL = NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("URL");
            } else {
                finalURL = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL");
            }

            // ENCOD_ID must be a JSON object string; otherwise this throws JSONException, which is
            // caught below, and no request is queued. The stored values and fixed flags are added
            // to that object, and put overwrites any keys it already has.
            JSONObject jsonObject = new JSONObject(getIntent().getExtras().getString("ENCOD_ID"));
            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonObject.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonObject.put("prodCat",new DataManager(this).getStringFromPreference("prod_cat"));
            jsonObject.put("testGymClassic", "YES");
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, finalURL,jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Volley delivers this callback on the main thread, so the views can
                            // be updated directly.
                            hideProgressBar();
                            if (response != null) {
                                try {
                                    instructionData = response;
                                    submitURL = response.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitURL");
                                    t1.setText(getIntent().getExtras().getString("TEST_NAME"));

                                    // testDuration is optional in this reply; when it is missing,
                                    // t3 keeps its previous text.
                                    if(response.getJSONObject("data").getJSONObject("testDisplay").has("testDuration")){
                                        t3.setText(HtmlCompat.fromHtml(response.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), FROM_HTML_MODE_LEGACY));
                                    }


                                    ImageUtils.setImage(candidateIcon, response.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                                    chkbox.setText(response.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));

                                    // The language choice is shown only for the CIVIL_SERVICE
                                    // product category; otherwise the group keeps whatever
                                    // visibility the layout gives it.
                                    if(new DataManager(WriteMocksInstructionActivity_CIVIL.this).getStringFromPreference("prod_cat").equals("CIVIL_SERVICE")) {
                                        pgRadiGroup.setVisibility(View.VISIBLE);
                                    }

                                    if(response.getJSONObject("data").has("htmlDataHindi")) {
                                        webData2 = response.getJSONObject("data").getString("htmlDataHindi").replaceAll("\\/", "/");
                                    }
                                    // htmlDataEnglish is preferred; without it htmlData is
                                    // required, and a reply with neither throws before the WebView
                                    // is loaded.
                                    if(response.getJSONObject("data").has("htmlDataEnglish")) {
                                        webData = response.getJSONObject("data").getString("htmlDataEnglish").replaceAll("\\/", "/");
                                    } else {
                                        webData = response.getJSONObject("data").getString("htmlData").replaceAll("\\/", "/");
                                    }

                                    // Both HTML strings are written to the shared Preferences
                                    // instance and persisted, replacing any earlier values.
                                    Preferences.getInstance().webViewData = webData;
                                    Preferences.getInstance().webViewDataHindi = webData2;
                                    Preferences.getInstance().savePreferences(WriteMocksInstructionActivity_CIVIL.this);

                                    // The English or default HTML is shown first, regardless of
                                    // which radio button is checked.
                                    webView.getSettings().setJavaScriptEnabled(true);
                                    webView.loadDataWithBaseURL("", webData,
                                            "text/html", "UTF-8", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure only hides the progress bar and logs, so the views keep their
                    // layout text and submitURL stays empty.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    // No extra headers are sent with the request.
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // 120000 ms gives the first attempt a two-minute timeout, with Volley's default retry
            // count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            BaseApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
