/*
 * Shows the notification screen, a toolbar over two tabs named Announcements and Events that are
 * filled in after a Volley POST returns. onCreate creates a NotificationPresenter, which checks
 * the network and calls setUpData back. setUpData ignores its argument and starts
 * getNotificationFromVolley. When a response arrives, its "data" object is saved through
 * Preferences, and the tabs are built from two AnnouncementFragment instances that differ only in
 * their KEY argument. onDestroy detaches the presenter before the activity is torn down.
 */
package com.sydador.ai.ui.notification;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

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
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.notification.annuncement.AnnouncementFragment;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity implements NotificationView {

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
    NotificationAdapter mAdapter;
    NotificationPresenter mPresenter;
    /**
     * Pages for the ViewPager, created in initVariables; each successful response adds two entries
     * to this list.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    /**
     * Holds prod_cat, prod_id and user_id, in that order, once onCreate has read them through the
     * presenter; the list is empty if the presenter had no view.
     */
    private List<String> preferencesData = new ArrayList<>();

    @Override
    protected int getResourceId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding must be complete once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mPresenter = new NotificationPresenter(this);
        tvTitle.setText(getResources().getString(R.string.txt_notification));
        preferencesData = mPresenter.getPreferencesData();
        // With a network this call comes back through setUpData, which starts the request; without
        // one, the presenter shows the no-network error instead.
        mPresenter.getNotificatonData();
        if (rlToolbar != null && tabLayout != null) {
            // The toolbar and tabs get the same 10dp-style elevation so they cast one shadow level
            // over the pager.
            ViewCompat.setElevation(rlToolbar, 10.0f);
            ViewCompat.setElevation(tabLayout, 10.0f);
        }
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void setUpData(JSONObject jsonObject) {
        // The JSONObject passed in is never read; the screen is always filled from the Volley
        // request instead.
        getNotificationFromVolley();
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // iv_dashboard is also bound to this method but has no case, so a click on it does nothing
        // here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy; the null check covers a destroy that
        // happens before onCreate created it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Shows the progress bar, then POSTs the user id and the *_fix product category and id from
     * preferences, plus fixed activeEv "YES" and deviceType "Android". Both listeners hide the
     * progress bar, but only the success path builds the tabs.
     */
    private void getNotificationFromVolley() {

        showProgressBar();
        try {
            String URLS =NetworkConstants.BASE_URL+"/getAspNotification/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat_fix"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id_fix"));
            jsonBody.put("activeEv", "YES");
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " +jsonBody);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLS, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    setUpDataFromVolley(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                // Sends no extra headers beyond those Volley adds itself.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                // Marks the body as plain JSON for the server.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // 120000 ms lets each attempt wait up to 120 seconds, with Volley's default retry
            // count and backoff multiplier.
            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setUpDataFromVolley(JSONObject response) {
        // A null response leaves the pager without an adapter.
        if (response != null) {
            try {
                // If "data" is missing or is not an object, this throws JSONException, which is
                // caught below, and no tabs are set up.
                Preferences.getInstance().jsonData = response.getJSONObject("data").toString();
                Preferences.getInstance().savePreferences(this);
                Bundle bundle_ = new Bundle();
                Bundle bundle_2 = new Bundle();
                bundle_.putString("KEY", "Announcements");
                bundle_2.putString("KEY", "Events");
                // Both tabs use AnnouncementFragment; the "KEY" argument ("Announcements" or
                // "Events") is what tells them apart.
                AnnouncementFragment fragment = new AnnouncementFragment();
                AnnouncementFragment fragmentEv = new AnnouncementFragment();
                fragment.setArguments(bundle_);
                fragmentEv.setArguments(bundle_2);
                mFragmentList.add(new ViewPagerModel("Announcements", fragment));
                mFragmentList.add(new ViewPagerModel("Events", fragmentEv));

                AppViewPagerAdapter adapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(adapter);
                // Tabs are created from the adapter's pages, so the adapter must be set on the
                // pager before this call.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
