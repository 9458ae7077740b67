/*
 * Shows a student's course hub. It fetches a content JSON for the stored user and product, fills a
 * header, a notification block and two grids of service links, and routes each tap to the matching
 * screen. onCreate calls getData, whose Volley response stores contentJSON and then calls
 * setUpAdapter; contentJSON stays null until that response arrives. Tapping a link that carries a
 * prodCat stores it in the prodCat field and hands it to LoginPresenter. showHomeScreen, when
 * called, writes that prodCat to preferences before opening HomeActivity, unless the welcome
 * screen has not yet been shown.
 */
package com.sydador.ai.ui.selectcourse;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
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
import com.sydador.ai.ui.financearticle.FinanceArticleActivity;
import com.sydador.ai.ui.gkzone.GKZoneActivity;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.login.LoginPresenter;
import com.sydador.ai.ui.login.LoginView;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.home.HomeOptionsAdapter;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectCourseActivity extends BaseActivity implements LoginView {
    @BindView(R.id.dynamicLayout)
    LinearLayout dynamicLayout;
    @BindView(R.id.applyNow)
    TextView applyNow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t1)
    TextView headerContent;
    @BindView(R.id.t2)
    TextView notificationText;
    @BindView(R.id.l1)
    LinearLayout mainLayout;
    private List<HomeOptionsModel> mOptionsList = new ArrayList<>();
    /**
     * Reassigned for each section in setUpAdapter, so after setup it holds the second section's
     * adapter; each RecyclerView keeps its own adapter.
     */
    private HomeOptionsAdapter mOptionsAdapter;
    /**
     * Set only by getData's response and null until then; setUpAdapter and the applyNow click both
     * read it.
     */
    private JSONObject contentJSON;
    /**
     * Starts empty and takes the prodCat of the last tapped link that went to the presenter.
     * showHomeScreen and saveDevice save it as prod_cat.
     */
    private String prodCat="";
    private LoginPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_select_coursetype;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous, so the rest of onCreate runs first, and the presenter
        // exists before any link can be tapped.
        getData();
        mPresenter = new LoginPresenter(this);
        // This is the initial title; setUpAdapter replaces it with the salutation once the
        // response is delivered on the main thread.
        tvTitle.setText("learning-portal.example");
        AppUsageTrackAPI.trackAppScreenUsage("CHANGE_COURSE_PAGE");
    }

    @Override
    public void showParentHomeScreen() {

    }

    @Override
    public void showSelectCourseActivty() {

    }

    @Override
    public void showSelectUsertTypeScreen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showUserNamePwdResponse(JSONObject response, String replyType) {

    }

    /**
     * Builds the screen from contentJSON, which must already be set. Views are only appended to
     * dynamicLayout, never replaced, so a second call would add two more sections. A missing key
     * or wrong type throws JSONException, which ends the method at that point: views added so far
     * stay, and mainLayout is not made visible.
     */
    public void setUpAdapter() {

        try {
            tvTitle.setText(contentJSON.getJSONObject("data").getJSONObject("headerData").getString("salutation"));
            headerContent.setText(contentJSON.getJSONObject("data").getJSONObject("headerData").getString("content"));
            String temp = "";

            // Each notification entry is followed by "<br>" before the whole string is parsed as
            // HTML.
            for (int i = 0 ; i<contentJSON.getJSONObject("data").getJSONObject("notificationData").getJSONArray("content").length(); i++){
                // Entries "x" and "y" give "x<br>y<br>", so the text ends with a line break; an
                // empty array gives an empty string.
                temp = temp + contentJSON.getJSONObject("data").getJSONObject("notificationData").getJSONArray("content").getString(i)+"<br>";
            }
            notificationText.setText(HtmlCompat.fromHtml(temp, HtmlCompat.FROM_HTML_MODE_LEGACY ));

            // Two sections: exam services and career development services
            for (int i = 0; i < 2; i++) {
                View tag = null;
                // Each section inflates its own copy of the label-and-list layout with no parent;
                // it is added to dynamicLayout at the end of the pass.
                tag = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dynamic_grammar_archieve, null);
                final TextView tagTV = tag.findViewById(R.id.label);
                RecyclerView listOfTest = tag.findViewById(R.id.listOfTest);
                // A fresh list is built per section and captured by that section's click listener,
                // so a tapped position indexes the list shown in that grid.
                final List<HomeOptionsModel> listModels = new ArrayList<>();
                if (i == 0) {
                    tagTV.setText("Exam Services");
                    JSONArray jsonArray = contentJSON.getJSONObject("data").getJSONArray("examServicesData");
                    listModels.clear();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        HomeOptionsModel homeOptionsModel = new HomeOptionsModel();
                        homeOptionsModel.setTitle(jsonArray.getJSONObject(j).getString("linkTitle"));
                        // Icon paths are joined to MAIN_BASE_URL. linkTitle, linkIconURL and
                        // linkURL are required in every entry.
                        homeOptionsModel.setImageURL(NetworkConstants.MAIN_BASE_URL+jsonArray.getJSONObject(j).getString("linkIconURL"));
                        homeOptionsModel.setLinkURL(jsonArray.getJSONObject(j).getString("linkURL"));

                        // This section checks only that linkURLParameters is present. An entry
                        // with parameters but no prodCat or userId therefore throws and stops
                        // setup. An entry without parameters leaves the model's prodCat and userId
                        // unset.
                        if(jsonArray.getJSONObject(j).has("linkURLParameters")){
                            homeOptionsModel.setProdCat(jsonArray.getJSONObject(j).getJSONObject("linkURLParameters").getString("prodCat"));
                            homeOptionsModel.setUserId(jsonArray.getJSONObject(j).getJSONObject("linkURLParameters").getString("userId"));
                        }

                        listModels.add(homeOptionsModel);
                    }
                } else {
                    tagTV.setText("Career Development Services");
                    listModels.clear();
                    JSONArray jsonArray = contentJSON.getJSONObject("data").getJSONArray("careerDevelopmentServicesData");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        HomeOptionsModel homeOptionsModel = new HomeOptionsModel();
                        homeOptionsModel.setTitle(jsonArray.getJSONObject(j).getString("linkTitle"));
                        homeOptionsModel.setImageURL(NetworkConstants.MAIN_BASE_URL+jsonArray.getJSONObject(j).getString("linkIconURL"));
                        homeOptionsModel.setLinkURL(jsonArray.getJSONObject(j).getString("linkURL"));

                        // This section also requires prodCat inside the parameters before reading
                        // it; userId is still read without a check.
                        if(jsonArray.getJSONObject(j).has("linkURLParameters") && jsonArray.getJSONObject(j).getJSONObject("linkURLParameters").has("prodCat")){
                            homeOptionsModel.setProdCat(jsonArray.getJSONObject(j).getJSONObject("linkURLParameters").getString("prodCat"));
                            homeOptionsModel.setUserId(jsonArray.getJSONObject(j).getJSONObject("linkURLParameters").getString("userId"));
                        }
                        listModels.add(homeOptionsModel);
                    }
                }

                    mOptionsAdapter = new HomeOptionsAdapter(listModels, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // Rules are tried in order and the first match wins. An entry titled
                            // "GK Zone", or with "Finance" in its title, opens that screen
                            // whatever its link. For example, an entry with an http linkURL and a
                            // prodCat opens a web view and never reaches the presenter. Only the
                            // GK Zone branch finishes this activity.
                            if(listModels.get(position).getTitle().equals("GK Zone")){
                                startActivity(new Intent(SelectCourseActivity.this, GKZoneActivity.class));
                                finish();
                            }else
                            if (listModels.get(position).getTitle().contains("Finance")) {
                                startActivity(new Intent(SelectCourseActivity.this, FinanceArticleActivity.class));
                            }
                            else if(listModels.get(position).getLinkURL().contains("http") && listModels.get(position).getLinkURL().contains("learning-portal"))
                            {
                                // The link is wrapped in a silentLogin request that carries the
                                // stored user_id. The link is appended unencoded as targetURL.
                                String targetURL = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(SelectCourseActivity.this).getStringFromPreference("user_id")+"&targetURL="+listModels.get(position).getLinkURL();
                                startActivity(new Intent(SelectCourseActivity.this, WebViewActivity.class).putExtra("URL",targetURL));
                            }
                            else if(listModels.get(position).getLinkURL().contains("http") )
                            {
                                startActivity(new Intent(SelectCourseActivity.this, WebViewActivity.class).putExtra("URL",listModels.get(position).getLinkURL()));
                            }

                            else if(listModels.get(position).getProdCat() != null){
                                prodCat = listModels.get(position).getProdCat();
                                mPresenter.sisAuthrizeParam2(listModels.get(position).getProdCat(), listModels.get(position).getUserId(), "");
                            }else{
                                startActivity(new Intent(SelectCourseActivity.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));

                            }
                        }
                    });
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
                listOfTest.setLayoutManager(mLayoutManager);
                listOfTest.setItemAnimator(new DefaultItemAnimator());
                listOfTest.setAdapter(mOptionsAdapter);

                dynamicLayout.addView(tag);

            }
            // Reached only when both sections were built without a JSON error.
            mainLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.applyNow, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyNow:
                String linkURL = "";
                try {
                     // The button's buttonText value is used as the targetURL. If the lookup
                     // fails, linkURL stays "" and the silent-login URL opens with an empty
                     // targetURL.
                     linkURL = contentJSON.getJSONObject("data").getJSONObject("notificationData").getJSONObject("button").getString("buttonText");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String targetURL = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(SelectCourseActivity.this).getStringFromPreference("user_id")+"&targetURL="+linkURL;
                startActivity(new Intent(SelectCourseActivity.this, WebViewActivity.class).putExtra("URL",targetURL));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Posts the stored user_id, prod_cat and prod_id, with deviceType Android, to the studentzone
     * endpoint; a progress bar shows until either listener runs. On success the response becomes
     * contentJSON and drives setUpAdapter. On error the failure is only logged, so no sections are
     * built.
     */
    private void getData() {

        showProgressBar();
        try {
            String apiURL = NetworkConstants.BASE_URL + "studentzone/";
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonParams.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonParams.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonParams.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonParams);

            final JsonObjectRequest jsonOBJRequest = new JsonObjectRequest(Request.Method.POST, apiURL, jsonParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());

                    contentJSON = response;
                    setUpAdapter();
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
                    // An empty map means the request carries no extra headers.
                    HashMap<String, String> mHeaders = new HashMap<>();
                    return mHeaders;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };

            // Sets a 120-second timeout with one retry. Volley grows the timeout by timeout times
            // the multiplier 1.0, so the second attempt waits up to 240 seconds.
            jsonOBJRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1.0f));
            // The request runs on the app-wide queue, and its callbacks come back on the main
            // thread.
            BaseApplication.getInstance().addToRequestQueue(jsonOBJRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    /**
     * Marks the user as logged in. If the welcome screen has never been shown, it sets that flag
     * and opens WelcomeScreenActivity2 without saving prod_cat or user_type. Otherwise it saves
     * prodCat as prod_cat and STUDENT as user_type, then opens HomeActivity. Both paths clear the
     * task and finish this screen.
     */
    @Override
    public void showHomeScreen() {
        new DataManager(SelectCourseActivity.this).saveBooleanInPreference("is_logged_in", true);
        DataManager dataManager = new DataManager(SelectCourseActivity.this);
        boolean isWelcomeScreenVisible = dataManager.getBooleanFromPreference("is_welcome_screen_visible");
        if (!isWelcomeScreenVisible) {
            dataManager.saveBooleanInPreference("is_welcome_screen_visible", true);
            Intent intent = new Intent(SelectCourseActivity.this, WelcomeScreenActivity2.class);
            intent.putExtra("SOURCE","LOGIN");
            // NEW_TASK with CLEAR_TASK removes the existing activities, so Back cannot return
            // here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        else
        {
            new DataManager(this).saveStringInPreference("prod_cat", prodCat);
            new DataManager(this).saveStringInPreference("user_type", "STUDENT");
            Intent intent = new Intent(SelectCourseActivity.this, HomeActivity.class);
            intent.putExtra("SOURCE","LOGIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showDevelopMaintain(int typeOfUpdate) {

    }

    @Override
    public void showWebView() {
        // Stops the progress indicator and shows a snackbar about an invalid product id.
        hideProgressBar();
        showSnackBar("Invalid ProdId! Please contact help@learning-portal.example");
    }

    /**
     * Posts parent_id, the TelephonyManager device id, user_type and the OS fields to the
     * saveDevice endpoint. On success it follows the same welcome-or-home routing as
     * showHomeScreen.
     */
    private void saveDevice() {

        showProgressBar();
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String apiURL = NetworkConstants.BASE_URL + "saveDevice/";
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("userId", new DataManager(this).getStringFromPreference("parent_id"));
            // Prefixing with "" turns a null device id into the string "null", so the key is still
            // present in the JSON.
            jsonParams.put("deviceId", "" + tm.getDeviceId());
            jsonParams.put("userType", new DataManager(this).getStringFromPreference("user_type"));
            jsonParams.put("deviceOS", "Android");
            jsonParams.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonParams);

            final JsonObjectRequest jsonOBJRequest = new JsonObjectRequest(Request.Method.POST, apiURL, jsonParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());

                    // If the activity is already finishing when the response arrives, preferences
                    // and navigation are skipped; showHomeScreen has no such check.
                    if (isFinishing()) {
                        return;
                    }
                    new DataManager(SelectCourseActivity.this).saveBooleanInPreference("is_logged_in", true);
                    DataManager dataManager = new DataManager(SelectCourseActivity.this);
                    boolean isWelcomeScreenVisible = dataManager.getBooleanFromPreference("is_welcome_screen_visible");
                    if (!isWelcomeScreenVisible) {
                        dataManager.saveBooleanInPreference("is_welcome_screen_visible", true);
                        Intent intent = new Intent(SelectCourseActivity.this, WelcomeScreenActivity2.class);
                        intent.putExtra("SOURCE","LOGIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        new DataManager(SelectCourseActivity.this).saveStringInPreference("prod_cat", prodCat);
                        new DataManager(SelectCourseActivity.this).saveStringInPreference("user_type", "STUDENT");
                        Intent intent = new Intent(SelectCourseActivity.this, HomeActivity.class);
                        intent.putExtra("SOURCE","LOGIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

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
                    HashMap<String, String> mHeaders = new HashMap<>();
                    return mHeaders;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };

            jsonOBJRequest.setRetryPolicy(new DefaultRetryPolicy(120 * 1000, 1, 1.0f));
            BaseApplication.getInstance().addToRequestQueue(jsonOBJRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
