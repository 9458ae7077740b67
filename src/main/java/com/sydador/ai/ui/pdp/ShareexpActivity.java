/*
 * Collects an interview-experience form: an exam spinner, an institute spinner and free-text
 * fields, posted as JSON to a feedback endpoint. onPostCreate asks the presenter for the form
 * data, and showEbooks takes a form-data JSON object, fills the exam list and loads the institute
 * list for the first exam. Picking another exam in spinner1 refills the shared institute list in
 * place so spinner3 follows. Submit checks the fields in a fixed order, then sends a Volley POST;
 * on success a dialog appears whose positive button clears the text fields.
 */
package com.sydador.ai.ui.pdp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareexpActivity extends BaseActivity implements PDPView {

    /**
     * Success dialog, built in initVariables and shown only after a submit gets a success
     * response.
     */
    private ForgotUserNamePassswordDialog mDialog;
    /**
     * Adapter for spinner3 that wraps the instiuteName list itself, so changing that list and
     * calling notifyDataSetChanged updates the spinner without swapping adapters.
     */
    private ArrayAdapter<String> mAdapter2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.percentile)
    EditText percentile;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.gdTopic)
    EditText gdTopic;
    @BindView(R.id.gdFeedback)
    EditText gdFeedback;
    @BindView(R.id.interviewQuestions)
    EditText interviewQuestions;
    @BindView(R.id.interviewFeedback)
    EditText interviewFeedback;
    @BindView(R.id.otherTools)
    EditText otherTools;
    @BindView(R.id.submit)
    TextView submit;

    private PDPPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the views are bound by the time super.onCreate returns, since tvTitle is used
        // right away.
        tvTitle.setText("Share Experience");
        mPresenter = new PDPPresenter(this);
        mPresenter.setUpAdapters();

        // Refill the institute list with the options that depend on the selected exam
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Looks up dependentOptionValues by the selected exam's name: position 2 reads
                    // examName.get(2) and uses that string as the key. spinner1 gets its adapter
                    // only in showEbooks, after examName and mAdapter2 are built, so both exist
                    // when this runs.
                    instituteNameArray = mainDataJSON.getJSONObject("data").getJSONObject("formData")
                            .getJSONArray("formData").getJSONObject(0).getJSONObject("dependentOptionValues").getJSONArray(examName.get(position));

                    // Clears and refills the list instead of assigning a new one, because
                    // mAdapter2 holds a reference to this exact ArrayList.
                    instiuteName.clear();
                    for (int i = 0; i < instituteNameArray.length(); i++) {
                        instiuteName.add(instituteNameArray.getString(i));
                    }
                    mAdapter2.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_pdp_share;
    }

    @Override
    public void setUpViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    protected void initVariables() {

        // The positive button closes the dialog and empties the six text fields; both spinners
        // keep their current selection.
        mDialog = new ForgotUserNamePassswordDialog(ShareexpActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.cancel();

                percentile.setText("");
                gdTopic.setText("");
                gdFeedback.setText("");
                interviewQuestions.setText("");
                interviewFeedback.setText("");
                otherTools.setText("");
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so the presenter already exists when the form data is requested.
        mPresenter.getShareFormData();
    }

    /**
     * Full form-data response, kept so the exam listener can look up institute lists after the
     * first load.
     */
    private JSONObject mainDataJSON;
    private JSONArray instituteNameArray;
    private ArrayList<String> instiuteName;
    /**
     * Exam names in optionValues order; a spinner1 position is an index into this list.
     */
    private ArrayList<String> examName;

    @Override
    public void showEbooks(JSONObject successResponse) {
        // Skips all view updates once the activity is finishing; a null response is ignored the
        // same way.
        if (!isFinishing()) {
            if (successResponse != null) {
                try {
                    mainDataJSON = successResponse;
                    JSONArray exanNameArray = mainDataJSON.getJSONObject("data").getJSONObject("formData")
                            .getJSONArray("formData").getJSONObject(0).getJSONArray("optionValues");
                    // The starting institute list is the one keyed by the first exam name, which
                    // matches spinner1's default position 0. An empty optionValues array makes
                    // getString(0) throw, and the catch then leaves both spinners without
                    // adapters.
                    instituteNameArray = mainDataJSON.getJSONObject("data").getJSONObject("formData")
                            .getJSONArray("formData").getJSONObject(0).getJSONObject("dependentOptionValues").getJSONArray(exanNameArray.getString(0));

                    examName = new ArrayList<>();
                    for (int i = 0; i < exanNameArray.length(); i++) {
                        examName.add(exanNameArray.getString(i));
                    }

                    instiuteName = new ArrayList<>();
                    for (int i = 0; i < instituteNameArray.length(); i++) {
                        instiuteName.add(instituteNameArray.getString(i));
                    }
                    // mAdapter2 must wrap instiuteName itself so that later in-place refills show
                    // up in spinner3.
                    mAdapter2 = new ArrayAdapter<>(this,
                            android.R.layout.simple_spinner_item, instiuteName);

                    spinner1.setAdapter(new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, examName));
                    spinner3.setAdapter(mAdapter2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                // Checks run top to bottom and only the first empty field is reported, so a form
                // missing both percentile and GD topic shows only the percentile message;
                // otherTools is optional and never checked.
                if (percentile.getText().toString().equals("")) {
                    showSnackBar("Please enter percentile");
                } else if (gdTopic.getText().toString().equals("")) {
                    showSnackBar("Please enter GD Topic");
                } else if (gdFeedback.getText().toString().equals("")) {
                    showSnackBar("Please enter GD Feedback");
                } else if (interviewQuestions.getText().toString().equals("")) {
                    showSnackBar("Please enter Interview Questions");
                } else if (interviewFeedback.getText().toString().equals("")) {
                    showSnackBar("Please enter Interview Feedback");
                } else if (spinner1.getSelectedItem() == null || spinner3.getSelectedItem() == null) {
                    showSnackBar("Please select exam and institute");
                } else {
                    submitFeedback();
                }
                break;
        }
    }


    private void submitFeedback() {
        showProgressBar();
        try {
            // The endpoint path puts the prod_cat preference between BASE_URL and the fixed
            // FeedbackForm suffix.
            String url = NetworkConstants.BASE_URL + new DataManager(ShareexpActivity.this).getStringFromPreference("prod_cat") + "/sis/pdp/FeedbackForm/";

            JSONObject submitData = new JSONObject();
            submitData.put("userId", new DataManager(ShareexpActivity.this).getStringFromPreference("user_id"));
            submitData.put("prodId", new DataManager(ShareexpActivity.this).getStringFromPreference("prod_id"));
            submitData.put("examName", spinner1.getSelectedItem().toString());
            // The interviewId key carries the text of the item selected in spinner3.
            submitData.put("interviewId", spinner3.getSelectedItem().toString());
            submitData.put("percentile", percentile.getText().toString());
            submitData.put("gdTopic", gdTopic.getText().toString());
            submitData.put("gdFeedback", gdFeedback.getText().toString());
            submitData.put("interviewQuestions", interviewQuestions.getText().toString());
            submitData.put("interviewFeedback", interviewFeedback.getText().toString());
            submitData.put("others", otherTools.getText().toString());
            submitData.put("deviceType", "Android");

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, submitData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject successResponse) {
                            // The progress bar is hidden on both the success and the error path.
                            hideProgressBar();
                            Log.e("RESPO_OTP", successResponse.toString());
                            mDialog.show();
                            mDialog.setData("You have successfully Submitted.");
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent.
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON to match the JSONObject payload.
                    return "application/json";
                }
            };
            // Each attempt may wait up to 120000 ms (two minutes) before timing out, with Volley's
            // default retry count and backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
