/*
 * Loads a grid of course tiles and turns a tap on one into a student login. On creation it POSTs
 * the user id, product category, product id and age from its launch extras to the course endpoint.
 * The JSON reply is stored in contentJSON, and setUpAdapter_2 builds one tile per entry in a
 * three-column grid. A tap re-parses that tile's stored parameters, saves the student type and
 * user id, records prodCat and passes prodCat and userId to LoginPresenter. When showHomeScreen is
 * later invoked through LoginView, it saves the recorded prodCat and opens either the welcome
 * screen or the home screen, so it relies on a tile having been tapped first.
 */
package com.sydador.ai.ui.selectcourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.HomeOptionsModel;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.login.LoginPresenter;
import com.sydador.ai.ui.login.LoginView;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.home.HomeOptionsAdapter;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginView so the LoginPresenter created in onCreate can report back. Of its
 * callbacks, only showHomeScreen and showWebView act on this screen.
 */
public class SelectCourseActivity_2 extends BaseActivity implements
        LoginView
{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.applyNow)
    TextView applyNow;
    @BindView(R.id.l1)
    LinearLayout mainLayout;
    @BindView(R.id.dynamicLayout)
    LinearLayout dynamicLayout;
    /**
     * Grid that setUpAdapter_2 fills once the course response has arrived.
     */
    @BindView(R.id.studentZoneList)
    RecyclerView list;
    private HomeOptionsAdapter mOptionsAdapter;
    private List<HomeOptionsModel> mOptionsList = new ArrayList<>();
    /**
     * Backs the adapter, so tile position equals list index. Entries are only appended. Each
     * tile's linkURL holds the text of its linkURLParameters object, not a URL.
     */
    private List<HomeOptionsModel> mOptionsList2 = new ArrayList<>();
    private LoginPresenter mPresenter;
    /**
     * Null until the network reply arrives; the success listener assigns it immediately before
     * setUpAdapter_2 reads it.
     */
    private JSONObject contentJSON;
    /**
     * Set when a tile is tapped and written to the prod_cat preference in showHomeScreen. Stays ""
     * if showHomeScreen runs before any tap.
     */
    private String prodCat = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_select_coursetype;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void setListeners() {
    }

    @Override
    public boolean isValidated() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData only queues the request. Volley delivers the reply later on the main thread, so
        // mPresenter and the view state set below are ready before setUpAdapter_2 or a tile tap
        // can use them.
        getData();
        mPresenter = new LoginPresenter(this);
        tvTitle.setText("aspiration.ai");
        // Hides the l1 layout so only the tile grid is visible on this screen.
        mainLayout.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        AppUsageTrackAPI.trackAppScreenUsage("CHANGE_COURSE_PAGE_2");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds one tile per "dasboardData" entry. If the key is missing or an entry lacks a field,
     * the JSONException is caught here, no adapter is set and noResult is shown.
     */
    private void setUpAdapter_2() {

        try {
            JSONArray jsonArray = contentJSON.getJSONArray("dasboardData");

            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    HomeOptionsModel optionsModel1 = new HomeOptionsModel();
                    optionsModel1.setTitle(jsonArray.getJSONObject(i).getString("linkTitle"));
                    // Every tile gets the same base URL as its image URL; tiles differ only in
                    // title and parameters.
                    optionsModel1.setImageURL(NetworkConstants.MAIN_BASE_URL);
                    // The parameters object is kept as JSON text so the click handler can rebuild
                    // it. For example, {"userId":"U1","prodCat":"C1"} is stored as that string and
                    // re-parsed on tap.
                    optionsModel1.setLinkURL(jsonArray.getJSONObject(i).getJSONObject("linkURLParameters").toString());

                    mOptionsList2.add(optionsModel1);
                }
                mOptionsAdapter = new HomeOptionsAdapter(mOptionsList2, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {

                        try {
                            // Position comes from the adapter and indexes mOptionsList2 directly.
                            JSONObject object = new JSONObject(mOptionsList2.get(position).getLinkURL());

                            // user_type is saved before userId is read. If userId or prodCat is
                            // missing, getString throws into the catch below, leaving user_type
                            // saved but the presenter never called.
                            new DataManager(SelectCourseActivity_2.this).saveStringInPreference("user_type",
                                    "STUDENT");
                            new DataManager(SelectCourseActivity_2.this).saveStringInPreference("user_id",
                                    object.getString("userId"));

                            // Recorded before the presenter call so that showHomeScreen can later
                            // store it as prod_cat.
                            prodCat = object.getString("prodCat");

                            mPresenter.sisAuthrizeParam2(object.getString("prodCat"),
                                    object.getString("userId"), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                // Three tiles per row; seven entries, for example, give rows of 3, 3 and 1.
                list.setLayoutManager(new GridLayoutManager(SelectCourseActivity_2.this, 3));
                list.setItemAnimator(new DefaultItemAnimator());
                list.setAdapter(mOptionsAdapter);

            } else {
                // An empty dasboardData array sets no adapter and only shows the noResult text.
                noResult.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_back, R.id.applyNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.applyNow:
                //show development page screen
                startActivity(new Intent(SelectCourseActivity_2.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
                break;
        }
    }

    /**
     * Requires the launching intent to carry extras, because getExtras() is dereferenced without a
     * check. A missing individual extra yields null, and JSONObject.put with a null value leaves
     * that key out of the body.
     */
    private void getData() {
        showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + "school/sis/cbseCorner/";
            JSONObject object = new JSONObject();

            object.put("userId", getIntent().getExtras().getString("USER_ID"));
            object.put("prodCat", getIntent().getExtras().getString("PROD_CAT"));
            object.put("prodId", getIntent().getExtras().getString("PROD_ID"));
            // The age extra is sent under the key "chage", as the endpoint body uses it.
            object.put("chage", getIntent().getExtras().getString("AGE"));
            object.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + object);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, object, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            // The progress bar shown at the start of getData is hidden in both the
                            // success and the error listener.
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());

                            contentJSON = response;
                            setUpAdapter_2();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the error is only logged. No adapter is set and noResult
                            // stays hidden.
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                        }
                    })

            {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns an empty map, so no headers beyond Volley's defaults are added.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON to match the serialized JSONObject.
                    return "application/json";
                }

            };
            // Sets a 120 s timeout with one retry. With the default backoff multiplier of 1, the
            // retry waits 120000 + 120000 × 1 = 240000 ms, giving at most two attempts.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120 * 1000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sent through the application-wide Volley queue, which delivers callbacks on the main
            // thread.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSelectUsertTypeScreen() {

    }

    /**
     * Marks the user as logged in, then branches on the welcome flag. On the first login it sets
     * the flag and opens the welcome screen. Otherwise it saves prod_cat from the tapped tile and
     * user_type, then opens HomeActivity. Only the second branch writes prod_cat.
     */
    @Override
    public void showHomeScreen() {
        new DataManager(SelectCourseActivity_2.this).saveBooleanInPreference("is_logged_in", true);

        DataManager dataManager = new DataManager(SelectCourseActivity_2.this);
        if (!dataManager.getBooleanFromPreference("is_welcome_screen_visible")) {
            dataManager.saveBooleanInPreference("is_welcome_screen_visible", true);

            Intent intent = new Intent(SelectCourseActivity_2.this, WelcomeScreenActivity2.class);
            intent.putExtra("SOURCE", "LOGIN");
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the next screen cannot
            // return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            new DataManager(SelectCourseActivity_2.this).saveStringInPreference("prod_cat",
                    prodCat);
            new DataManager(SelectCourseActivity_2.this).saveStringInPreference("user_type", "STUDENT");

            Intent intent = new Intent(SelectCourseActivity_2.this, HomeActivity.class);
            intent.putExtra("SOURCE", "LOGIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showParentHomeScreen() {

    }

    @Override
    public void showDevelopMaintain(int type) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showSelectCourseActivty() {

    }

    @Override
    public void showWebView() {
        // Reached when the presenter rejects the product. It stops the spinner and shows the
        // invalid product id message.
        hideProgressBar();
        showSnackBar("Invalid ProdId! Please contact help@support.example");
    }

    @Override
    public void showUserNamePwdResponse(JSONObject object, String replyType) {

    }


    /**
     * Posts device details to saveDevice/ using the stored parent_id and user_type. On success it
     * runs the same welcome-or-home navigation as showHomeScreen.
     */
    private void saveDevice() {
        showProgressBar();
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

            String url = NetworkConstants.BASE_URL + "saveDevice/";
            JSONObject object = new JSONObject();
            object.put("userId", new DataManager(SelectCourseActivity_2.this).
                    getStringFromPreference("parent_id"));
            // Concatenating with "" turns a null device id into the text "null" rather than
            // dropping the key.
            object.put("deviceId", "" + telephonyManager.getDeviceId());
            object.put("userType", new DataManager(SelectCourseActivity_2.this).
                    getStringFromPreference("user_type"));
            object.put("deviceOS", "Android");
            object.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + object);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                    (Request.Method.POST, url, object, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            // The reply can arrive after the activity has started finishing.
                            // Preferences and navigation are skipped in that case.
                            if (!isFinishing()) {
                                new DataManager(SelectCourseActivity_2.this).saveBooleanInPreference("is_logged_in", true);

                                DataManager dataManager = new DataManager(SelectCourseActivity_2.this);
                                if (!dataManager.getBooleanFromPreference("is_welcome_screen_visible")) {
                                    dataManager.saveBooleanInPreference("is_welcome_screen_visible", true);

                                    Intent intent = new Intent(SelectCourseActivity_2.this, WelcomeScreenActivity2.class);
                                    intent.putExtra("SOURCE", "LOGIN");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    new DataManager(SelectCourseActivity_2.this).saveStringInPreference("prod_cat",
                                            prodCat);
                                    new DataManager(SelectCourseActivity_2.this).saveStringInPreference("user_type", "STUDENT");

                                    Intent intent = new Intent(SelectCourseActivity_2.this, HomeActivity.class);
                                    intent.putExtra("SOURCE", "LOGIN");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }

                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                        }
                    })

            {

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
            // Same retry policy as getData: 120 s, then 240 s on the single retry.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120 * 1000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
