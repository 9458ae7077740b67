/*
 * Shows the user's classes as swipeable tabs, one tab per class group returned by the server. In
 * onCreate it reads four stored preference values through the presenter. It posts them as JSON
 * with Volley straight to the application's request queue. On success it turns each array under
 * the response's "data" object into a ScheduledClassesFragment page. In this activity the
 * presenter serves only those preference lookups. The view fields are filled by
 * MyClassesDataActivity_ViewBinding.
 */
package com.sydador.ai.ui.myclasses;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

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
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.MyClassesDataListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.academicprofile.scheduledclasses.ScheduledClassesFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyClassesDataActivity extends BaseActivity implements MyClassesView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * Tab entries built from the response, one per key of its "data" object. It is created in
     * initVariables and emptied in setUpViews, and the pager adapter is built from it.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    private MyClassesPresenter mPresenter;


    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    /**
     * Replaced in onCreate by the presenter's list, whose indices follow
     * MyClassesModel.getPreferencesData: 0 prod_cat, 1 prod_id, 2 user_id, 3 prod_direct.
     */
    private List<String> prefData = new ArrayList<>();

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void setUpViews() {
        mFragmentList.clear();
    }

    /**
     * Left empty, because the tabs on this screen come from getWorkShopSessions and not from
     * presenter callbacks such as this one or setUpMyClasseButtons.
     */
    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpMyClasseButtons(JSONObject jsonObject) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before prefData is read two lines below.
        mPresenter = new MyClassesPresenter(this);
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        // getWorkShopSessions needs all four entries. The presenter returns an empty list when it
        // has no view, and indexing that list would throw.
        prefData = mPresenter.getPreferencesData();
        // Fill gravity with scrollable mode lets many class-group tabs scroll sideways. The same
        // pair is set again after the tabs are attached to the pager.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tvTitle.setText("My Classes");
        AppUsageTrackAPI.trackAppScreenUsage("MY_CLASS_DATA_PAGE");
        // Runs last, after prefData and the tab layout are ready, because the request and its
        // callback use both.
        getWorkShopSessions();
    }

    @Override
    protected void setListeners() {

    }

    /**
     * The generated binding routes both icons here, but only iv_back has a case, so a dashboard
     * tap does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts userId, prodId, prodCat and deviceType as JSON to BASE_URL plus the stored prod_direct
     * value plus "/sis/MyClass/". The progress bar shown first is hidden in both the success and
     * the error listener.
     */
    private void getWorkShopSessions() {
        showProgressBar();
        JSONObject jsonObject;
        try {
            String url = NetworkConstants.BASE_URL + prefData.get(3) + "/sis/MyClass/";
            jsonObject = new JSONObject();
            jsonObject.put("userId", prefData.get(2));
            jsonObject.put("prodId", prefData.get(1));
            jsonObject.put("prodCat", prefData.get(0));
            Log.e("JSON_OBJECT", "=== " + jsonObject);
            jsonObject.put("deviceType", "Android");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            try {
                                // A missing "data" object, or a non-array value under one of its
                                // keys, throws JSONException and shows the toast. Tabs added
                                // before that point stay in mFragmentList with no adapter set.
                                JSONObject jsonObject1 = response.getJSONObject("data");
                                Iterator<String> iter = jsonObject1.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    JSONArray jsonArray = jsonObject1.getJSONArray(key);
                                    ArrayList<MyClassesDataListModel> myClassesDataListModelArrayList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        myClassesDataListModelArrayList.add(new MyClassesDataListModel(jsonArray.getJSONObject(i).toString()));
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("JSON_ARRAY", myClassesDataListModelArrayList);
                                    // The tab title is the key with every "Data" removed, so
                                    // "upcomingData" becomes "upcoming". A key without "Data" gets
                                    // an empty title.
                                    String label = "";
                                    if (key.contains("Data")) {
                                        label = key.replace("Data", "");
                                    }
                                    bundle.putString("LABEL", label);
                                    ScheduledClassesFragment fragment = new ScheduledClassesFragment();
                                    fragment.setArguments(bundle);
                                    mFragmentList.add(new ViewPagerModel(label, fragment));
                                    fragment.setArguments(bundle);
                                }
                                // The adapter is created once, after every key is processed, so
                                // all the tabs appear together.
                                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                                viewPager.setAdapter(mPagerAdapter);
                                tabLayout.setupWithViewPager(viewPager);
                                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(MyClassesDataActivity.this, "Unable to load classes", Toast.LENGTH_SHORT).show();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors only hide the progress bar and log the error. The
                    // user sees no message.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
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
            // Each attempt waits up to 120000 ms (two minutes) before timing out, and it is
            // retried with Volley's default retry count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Access the RequestQueue through your singleton class.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
