/*
 * Lets the user review and edit personal details that arrive as Intent extras, then posts them as
 * JSON to the updateFamilyDetails endpoint. onCreate builds the presenter, which calls back into
 * setData to fill the fields, and then fetches the stored preference list that supplies the user
 * id and password. Submit and cancel taps go through the presenter and back to this activity,
 * which opens one of two confirmation dialogs. Confirming the save runs submit, and confirming the
 * revert finishes the activity. The selected gender is kept in a field that the two gender views
 * toggle.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sydador.ai.dialogs.ConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserPersonalDetailsActivity extends BaseActivity implements EditUserPersonalDetailsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_full_name_2)
    EditText tvUserName2;
    @BindView(R.id.tv_user_dob)
    TextView tvUserDob;
    @BindView(R.id.tv_user_email)
    EditText tvUserEmail;
    @BindView(R.id.tv_user_contact)
    EditText tvUserContact;
    @BindView(R.id.tv_about_user)
    EditText tvAboutUser;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in onCreate; setData, submit taps and cancel taps all route through it, so it must
     * exist before any of them runs.
     */
    private EditUserPersonalDetailsPresenter mPresenter;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    /**
     * Save confirmation: the positive button sends the request, and the negative button only
     * closes the dialog.
     */
    private ConfirmationDialog confirmationDialog;
    /**
     * Discard confirmation: the positive button finishes the activity without saving, and the
     * negative button only closes the dialog.
     */
    private ConfirmationDialog confirmationDialog_cancel;
    /**
     * Holds "Male" or "Female" once setData or a gender tap sets it; if neither has run, it stays
     * empty and is posted that way.
     */
    private String gender = "";
    /**
     * Starts empty and is replaced in onCreate. submit reads index 2 as the user id and index 3 as
     * the stored password, matching the model's fixed order.
     */
    private List<String> preferencesData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after this call, so they must already be bound when it returns.
        super.onCreate(savedInstanceState);
        mPresenter = new EditUserPersonalDetailsPresenter(this);
        tvTitle.setText("Personal Details");
        // Goes through the presenter, which calls this activity's setData only while a view is
        // attached; that is what fills the fields from the Intent.
        mPresenter.setData();
        // Must come after the presenter is built. It returns the five stored values, or an empty
        // list when the presenter has no view.
        preferencesData = mPresenter.getPreferencesData();
        AppUsageTrackAPI.trackAppScreenUsage("EDIT_PERSONALDETAIL_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_edit_personal_details;
    }

    @Override
    protected void initVariables() {

        // Both dialogs are built once and reused; each later show only refreshes their texts.
        confirmationDialog = new ConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                confirmationDialog.cancel();
            }
        });

        confirmationDialog_cancel = new ConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                confirmationDialog_cancel.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setData() {

        // Any exception while reading extras is dropped, which leaves the fields set so far and
        // the earlier gender as they were; a missing GENDER extra makes the equals call below
        // throw.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // The same name extra fills both the header text and the editable name field;
                // submit reads only the editable one.
                tvFullName.setText(intent.getStringExtra("name"));
                tvUserName2.setText(intent.getStringExtra("name"));
                tvUserName.setText(intent.getStringExtra("user_name"));
                tvUserDob.setText(intent.getStringExtra("dob"));
                tvUserEmail.setText(intent.getStringExtra("user_email"));
                tvUserContact.setText(intent.getStringExtra("user_number"));
                // Any value other than exactly "Male" selects Female, and the two backgrounds are
                // swapped so only one side looks selected. Example: "male" in lower case shows
                // Female.
                if (intent.getStringExtra("GENDER").equals("Male")) {
                    tvFemale.setBackgroundResource(R.drawable.rect_gray_report_error_left);
                    tvMale.setBackgroundResource(R.drawable.drawable_male_bg);
                    gender = "Male";
                } else {
                    tvFemale.setBackgroundResource(R.drawable.drawable_female_bg);
                    tvMale.setBackgroundResource(R.drawable.rect_gray_report_error_right);
                    gender = "Female";
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * One handler serves the four views, and the id picks the action. Gender taps only change the
     * local field and the backgrounds; nothing is saved until submit.
     */
    @OnClick({R.id.btn_submit, R.id.tv_male, R.id.tv_female, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                mPresenter.onSubmitClick();
                break;
            case R.id.tv_male:
                tvFemale.setBackgroundResource(R.drawable.rect_gray_report_error_left);
                tvMale.setBackgroundResource(R.drawable.drawable_male_bg);
                gender = "Male";
                break;
            case R.id.tv_female:
                tvFemale.setBackgroundResource(R.drawable.drawable_female_bg);
                tvMale.setBackgroundResource(R.drawable.rect_gray_report_error_right);
                gender = "Female";
                break;
            case R.id.btn_cancel:
                mPresenter.onCancelClick();
                break;
        }
    }

    @Override
    public void onSubmitClick() {
        // The texts are applied again each time the save dialog opens; nothing is sent until its
        // positive button is pressed.
        confirmationDialog.show();
        confirmationDialog.setTitle("Confirmation");
        confirmationDialog.setMessage("Are you sure you want to save changes?");
        confirmationDialog.setPositiveText("Confirm Changes");
        confirmationDialog.setNegativeText("No, Go back");

    }

    @Override
    public void onCancelClick() {
        confirmationDialog_cancel.show();
        confirmationDialog_cancel.setTitle("Revert changes");
        confirmationDialog_cancel.setMessage("Changes made by you will be discarded!");
        confirmationDialog_cancel.setPositiveText("Revert changes");
        confirmationDialog_cancel.setNegativeText("Cancel");
    }

    /**
     * Does not call super, so Back never closes the screen directly. It opens the discard dialog,
     * and only that dialog's positive button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        onCancelClick();
    }

    /**
     * The back icon takes the same path as the system Back key.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Sends the edited fields as a Volley POST. Name, email, date of birth and mobile are read
     * from the views at call time, gender from the field, and the user id and password from
     * preferencesData.
     */
    private void submit() {

        // Whichever Volley listener runs hides this progress bar again.
        showProgressBar();
        try {
            String URL = NetworkConstants.BASE_URL + "/updateFamilyDetails/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("name", tvUserName2.getText().toString());
            jsonBody.put("email", tvUserEmail.getText().toString());
            jsonBody.put("dob", tvUserDob.getText().toString());
            jsonBody.put("gender", gender);
            // The stored password fills both oldPassword and password, so the request leaves it
            // unchanged.
            jsonBody.put("oldPassword", preferencesData.get(3));
            jsonBody.put("password", preferencesData.get(3));
            // These values are fixed: every request is sent as SELF from an Android device.
            jsonBody.put("familyStatus", "SELF");
            jsonBody.put("mobile", tvUserContact.getText().toString());
            jsonBody.put("deviceType", "Android");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, URL, jsonBody, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Success only shows a toast; the activity stays open and no
                            // preference is updated.
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            Utils.showToast(EditUserPersonalDetailsActivity.this, "Profile Updated suucessfully!");

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                            Utils.showToast(EditUserPersonalDetailsActivity.this, "Profile update failed. Please try again.");

                        }
                    }) {

                // Returns an empty map, so the request adds no headers of its own.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                // Marks the body as JSON, with no charset parameter.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Timeout is 120000 ms with one retry. Volley adds timeout × 1.0 before the retry, so
            // the retry may wait 240000 ms, about six minutes in all.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    1,
                    1.0f));
            // Queued on the app-wide request queue; Volley later delivers the listener callbacks
            // on the main thread.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
