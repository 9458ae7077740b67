/*
 * Lists the items passed in the "LIST_MODEL" intent extra and gives each row a download action and
 * a view action. Links containing ".jsp" are turned into a silent-login URL and opened in
 * WebViewActivity. Other rows whose status is "NO" first go through the presenter's feedback
 * check. That check either resumes the chosen action at once or fills a feedback dialog, whose
 * answers are posted with Volley before the action resumes. currentPosition, isDownloadHit, fUrl
 * and fileName carry the tapped row and chosen action across these asynchronous callbacks and the
 * runtime permission result.
 */
package com.sydador.ai.ui.generalawareness;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.sydador.ai.dialogs.VewManthanFeedbackDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ManthanFeedbackModel;
import com.sydador.ai.pojo.ManthanModel;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the presenter's feedback-check and submit results through ManthanView.
 */
public class GeneralAwarenessActivity extends BaseActivity implements ManthanView {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView list;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    private Uri uri;
    /**
     * Row title plus ".pdf", e.g. "Week 1" gives "Week 1.pdf"; handed to the popup menu as the
     * file name.
     */
    private String fileName = "";
    /**
     * Link of the last tapped row, with a known host prefix stripped for ".jsp" links; reused when
     * a permission grant arrives later.
     */
    private String fUrl = "";
    private ArrayList<ManthanModel> manthanModelArrayList;
    private ManthanPresenter mPresenter;
    /**
     * Index of the last tapped row; the feedback response, downlaod, view and submit all read the
     * row from here rather than taking a parameter.
     */
    private int currentPosition;
    /**
     * Filled with questions from the feedback check, then replaced by the dialog's options list;
     * submit reads entries 0 to 3, so it expects at least four.
     */
    private List<ManthanFeedbackModel> listFeedabck = new ArrayList<>();
    /**
     * Presenter-supplied values; submit sends index 2 as userId and index 1 as prodId.
     */
    private List<String> preferencesData = new ArrayList<>();
    private VewManthanFeedbackDialog manthanFeedbackDialog;
    private boolean isDownloadHit;
    /**
     * True after a download tap and false after a view tap; decides which action resumes once
     * feedback is skipped or submitted.
     */
    private GeneralAwarenessAdapter adapter;

    /**
     * The header and WebView in this layout are hidden in onCreate, so only the RecyclerView is
     * shown.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Elevation is applied only when the toolbar view was bound.
        if (rlToolbar !=null)
        {
            ViewCompat.setElevation(rlToolbar, 10.0f);
        }
        // The presenter must exist before its preferences are read; submit depends on
        // preferencesData.
        mPresenter = new ManthanPresenter(this);
        preferencesData = mPresenter.getPreferencesData();
        tvTitle.setText("General Awareness");
        header.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);

        manthanModelArrayList = getIntent().getParcelableArrayListExtra("LIST_MODEL");
        // The first listener handles the download action and the second the view action; both
        // share the same ".jsp" and feedback routing.
        adapter = new GeneralAwarenessAdapter(manthanModelArrayList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                currentPosition = position;
                isDownloadHit = true;
                uri = Uri.parse(manthanModelArrayList.get(position).getUrl());
                fileName = manthanModelArrayList.get(position).getTitle() + ".pdf";
                fUrl = manthanModelArrayList.get(position).getUrl();
                // Only the first matching host prefix is removed, so a link like <host>/x/page.jsp
                // becomes /x/page.jsp and is sent as targetURL along with the stored user_id.
                if (fUrl.contains(".jsp")) {
                    if (fUrl.contains("https://www.learnhub.example")) {
                        fUrl = fUrl.replace("https://www.learnhub.example", "");
                    } else if (fUrl.contains("https://www.learnlink.example")) {
                        fUrl = fUrl.replace("https://www.learnlink.example", "");
                    }
                    String myUrl = "https://www.learnlink.example/" + "endpoints/silentLogin/?" + "userId=" + new DataManager(GeneralAwarenessActivity.this).getStringFromPreference("user_id") + "&targetURL=" + fUrl;
                    Log.e("URL", myUrl);
                    startActivity(new Intent(GeneralAwarenessActivity.this, WebViewActivity.class).putExtra("URL", myUrl));
                } else {
                    // Rows still marked "NO" need the feedback check first; the action resumes in
                    // onCheckFeedbackResponse.
                    if (manthanModelArrayList.get(position).getStatus().equals("NO")) {
                        mPresenter.checkFeedback(manthanModelArrayList.get(position).getMathanId());
                    } else {
                        // From API 23 storage access is a runtime permission; below that it is
                        // granted at install, so the popup opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(GeneralAwarenessActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(GeneralAwarenessActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                Utils.showPopUpMenu(GeneralAwarenessActivity.this, fUrl, fileName);
                            } else {
                                // If either permission is missing, both are requested, and
                                // onRequestPermissionsResult reopens the popup with the fUrl and
                                // fileName set just above.
                                ActivityCompat.requestPermissions(GeneralAwarenessActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                            }

                        } else {
                            Utils.showPopUpMenu(GeneralAwarenessActivity.this, fUrl, fileName);
                        }
                    }
                }
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                currentPosition = position;
                // Marks this as a view request so that, after feedback, view() rather than
                // downlaod() resumes.
                isDownloadHit = false;
                fUrl = manthanModelArrayList.get(position).getUrl();
                if (fUrl.contains(".jsp")) {
                    if (fUrl.contains("https://www.learnhub.example")) {
                        fUrl = fUrl.replace("https://www.learnhub.example", "");
                    } else if (fUrl.contains("https://www.learnlink.example")) {
                        fUrl = fUrl.replace("https://www.learnlink.example", "");
                    }
                    String myUrl = "https://www.learnlink.example/" + "endpoints/silentLogin/?" + "userId=" + new DataManager(GeneralAwarenessActivity.this).getStringFromPreference("user_id") + "&targetURL=" + fUrl;
                    Log.e("URL", myUrl);
                    startActivity(new Intent(GeneralAwarenessActivity.this, WebViewActivity.class).putExtra("URL", myUrl));
                } else {
                    if (manthanModelArrayList.get(position).getStatus().equals("NO")) {
                        mPresenter.checkFeedback(manthanModelArrayList.get(position).getMathanId());
                    } else {
                        String url = manthanModelArrayList.get(position).getUrl();
                        File myFile = new File(url);
                        // Asks any installed app to show the link as a PDF through a chooser;
                        // NO_HISTORY keeps the viewer off the back stack.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(manthanModelArrayList.get(position).getUrl()), "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        Intent intent1 = Intent.createChooser(intent, "Open File");
                        try {
                            startActivity(intent1);
                        } catch (ActivityNotFoundException e) {
                            // Instruct the user to install a PDF reader
                            showSnackBar("Please install PDF Reader application to view PDF files.");
                        }
                    }
                }
            }
        });

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
        // Records a visit to this screen under a fixed key.
        AppUsageTrackAPI.trackAppScreenUsage("GENERAL_AWARENESS_PAGE");
    }

    @Override
    protected void initVariables() {
        // The dialog is built once and reused for every feedback form on this screen.
        manthanFeedbackDialog = new VewManthanFeedbackDialog(GeneralAwarenessActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The dialog's options list carries the user's checked answers, so it replaces the
                // question list before submit builds the request.
                listFeedabck = manthanFeedbackDialog.getOptionsList();
                submit();
                manthanFeedbackDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                manthanFeedbackDialog.cancel();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Only the back icon acts; the dashboard and notification cases do nothing.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE because it is requested
        // first.
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Uses fUrl and fileName from the last tap; downlaod() sets fileName and uses
                    // the same unmodified link, so both entry paths open the same file.
                    Utils.showPopUpMenu(GeneralAwarenessActivity.this,fUrl,fileName);

                } else {
                    showSnackBar("It's important to allow permission for performing download of file!");

                }
                return;
            }
        }
    }

    /**
     * Expects data.skipURLParameters.skip and, when that is not "YES", data.feedbackData; a
     * missing key raises JSONException, which is only logged, so no dialog appears and no action
     * resumes.
     */
    @Override
    public void onCheckFeedbackResponse(JSONObject response) {
        try {
            if (response != null) {
                // "YES" bypasses the form and resumes the pending action straight away.
                if (response.getJSONObject("data").getJSONObject("skipURLParameters").getString("skip").equals("YES")) {
                    if (isDownloadHit) {
                        downlaod();
                    } else {
                        view();
                    }
                } else {
                    // Cleared first so a repeated check does not append to questions from an
                    // earlier row.
                    listFeedabck.clear();
                    for (int i = 0; i < response.getJSONObject("data").getJSONArray("feedbackData").length(); i++) {
                        JSONObject json = response.getJSONObject("data").getJSONArray("feedbackData").getJSONObject(i);
                        String question = json.getString("question");
                        // Absent options default to "", so a question with two options still
                        // yields a model with four slots.
                        String option1 = "";
                        if (json.has("option1")) {
                            option1 = (json.getString("option1"));
                        }
                        String option2 = "";
                        if (json.has("option2")) {
                            option2 = (json.getString("option2"));
                        }
                        String option3 = "";
                        if (json.has("option3")) {
                            option3 = (json.getString("option3"));
                        }

                        String option4 = "";
                        if (json.has("option4")) {
                            option4 = (json.getString("option4"));
                        }


                        ManthanFeedbackModel feedbackQuestion = new ManthanFeedbackModel(question, option1 , option2,option3, option4,"");
                        listFeedabck.add(feedbackQuestion);
                        // setData and show run on every loop pass with the list built so far, and
                        // the last pass leaves all questions in the dialog; an empty feedbackData
                        // shows nothing.
                        manthanFeedbackDialog.setData("Feedback Form for Manthan \n(" + manthanModelArrayList.get(currentPosition).getTitle() + ")", listFeedabck);
                        // Skips showing when the activity is closing, since a dialog cannot be
                        // attached to a finishing window.
                        if (!isFinishing()) {
                            manthanFeedbackDialog.show();
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; submit handles its own response through the Volley listeners.
     */
    @Override
    public void onSubmitFeedbackResponse(JSONObject response) {

    }

    /**
     * Recomputes the file name from currentPosition because it may run after an asynchronous
     * feedback round-trip rather than straight after a tap.
     */
    private void downlaod() {
        uri = Uri.parse(manthanModelArrayList.get(currentPosition).getUrl());
        fileName = manthanModelArrayList.get(currentPosition).getTitle() + ".pdf";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                Utils.showPopUpMenu(this, manthanModelArrayList.get(currentPosition).getUrl(), fileName);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }

        } else {
            Utils.showPopUpMenu(this, manthanModelArrayList.get(currentPosition).getUrl(), fileName);

        }
        // Reset after every attempt, including when permission was only requested, so a later
        // resume defaults to view.
        isDownloadHit = false;
    }

    /**
     * Same chooser-based PDF opening as the view tap, but for the row at currentPosition.
     */
    private void view() {
        String url = manthanModelArrayList.get(currentPosition).getUrl();
        File myFile = new File(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(manthanModelArrayList.get(currentPosition).getUrl()), "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        Intent intent1 = Intent.createChooser(intent, "Open File");
        try {
            startActivity(intent1);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install a PDF reader
            showSnackBar("Please install PDF Reader application to view PDF files.");
        }

    }

    /**
     * Sends the four answers for the current row; the progress bar shown here is hidden in both
     * the success and the error listener.
     */
    private void submit() {
        showProgressBar();
        try {
            String URL = NetworkConstants.BASE_URL + "SubmitFeedback/";
            JSONObject jsonBody = new JSONObject();

            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodId", preferencesData.get(1));
            jsonBody.put("manthanId", manthanModelArrayList.get(currentPosition).getMathanId());
            jsonBody.put("q1", listFeedabck.get(0).getCheckedValue());
            jsonBody.put("q2", listFeedabck.get(1).getCheckedValue());
            jsonBody.put("q3", listFeedabck.get(2).getCheckedValue());
            jsonBody.put("q4", listFeedabck.get(3).getCheckedValue());
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);
            // On success the row is marked "YES" so later taps skip the feedback check, the list
            // is refreshed, and the pending download or view resumes.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    try {
                        // A response without "message" jumps to the catch, leaving the row status
                        // unchanged and no action resumed.
                        Utils.showToast(GeneralAwarenessActivity.this, response.getString("message"));
                        manthanModelArrayList.get(currentPosition).setStatus("YES");
                        adapter.notifyDataSetChanged();
                        if (isDownloadHit) {
                            downlaod();
                        } else {
                            view();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    Utils.showToast(GeneralAwarenessActivity.this, "Unable to submit feedback. Please try again.");
                }
            }) {
                // No extra headers are added; the body is declared as JSON below.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // 120000 ms gives each attempt 120 seconds, with Volley's default retry count and
            // backoff multiplier.
            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest); // Add the request to the RequestQueue.

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void createDummyContent() {
    }

}
