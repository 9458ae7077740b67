/*
 * Shows a mock test's solutions as one scrollable tab per section. onCreate reads the question-set
 * extras, styles the tab strip and calls getStats. getStats POSTs the PARAM extra, with product
 * category, module name and device type added, to BASE_URL plus the URL extra. From the response,
 * the data object is saved to Preferences.jsonData, and each usable SectionQuesInfo entry becomes
 * a MockSolutionFragment carrying its section id and option count. AppViewPagerAdapter pages these
 * fragments and the TabLayout mirrors them. onDestroy detaches the presenter and clears the saved
 * data.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.MockSolutionSectionModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.solution.MockSolutionFragment;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolutionActivity extends BaseActivity implements ScoreCardView {
    private ScoreCardPresenter mPresnter;
    /**
     * Both come from intent extras in onCreate; getStats reads QSET_NAME from the extras again for
     * the request body.
     */
    private String qSetId = "", qSetName = "";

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

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Holds one title-and-fragment pair per section, in tab order; it is created only in
     * initVariables and filled in the response handler, so it must exist before the response
     * arrives.
     */
    private ArrayList<ViewPagerModel> mFragmentList;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewCompat.setElevation takes pixels, so this raises the toolbar by 10 px, not 10 dp.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        mPresnter = new ScoreCardPresenter(this);

        // getExtras() must be non-null here or these calls throw NullPointerException; a missing
        // key gives null.
        qSetId = getIntent().getExtras().getString("QSET_ID");
        qSetName = getIntent().getExtras().getString("QSET_NAME");

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Unselected tabs use gray text and the selected tab uses tabTextColor.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
        tvTitle.setText("Solution");
        // Tabs exist only once the response to this request has been handled.
        getStats();
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setupScoreCardView(JSONObject scoreData) {

    }

    @Override
    public void setUpAccuracyView(JSONObject accuracyJson) {

    }

    @Override
    public void setUpBookMarksView(JSONObject bookmarksJson) {

    }

    @Override
    public void setUpSolutionView(JSONObject solutionJson) {

    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void setUpViewPager(JSONObject mJsonData) {

    }

    @Override
    public void refreshOtherFragment() {

    }

    @Override
    protected void onDestroy() {
        //region Detach Presenter
        if (mPresnter != null)
            mPresnter.detachView();
        //endregion
        Preferences.getInstance().jsonData = "";
        // Saves the cleared value, so the section data stored by the response handler does not
        // outlive this screen.
        Preferences.getInstance().savePreferences(SolutionActivity.this);
        super.onDestroy();
    }

    /**
     * The progress bar shown here is hidden by both the success and the error listener.
     */
    private void getStats() {
        showProgressBar();
        try {
            // Example: a URL extra of "mock/solution" sends the request to BASE_URL +
            // "mock/solution/".
            String URL = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL") + "/";
            String param = getIntent().getExtras().getString("PARAM");
            // PARAM must be the text of a JSON object; otherwise the JSONException is caught at
            // the end of this method and no request is queued.
            JSONObject jsonObject = new JSONObject(param);
            // put replaces any key of the same name already in PARAM, so these three values always
            // take precedence.
            jsonObject.put("prodCat", new DataManager(SolutionActivity.this).getStringFromPreference("prod_cat"));
            jsonObject.put("moduleName",getIntent().getExtras().getString("QSET_NAME"));
            jsonObject.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonObject);
            Log.e("URL", URL);
            JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    if (response != null) {
                        try {


                            JSONObject mJsonData = response.getJSONObject("data");
                            // The whole data object is kept in Preferences and saved, so it stays
                            // available after this callback until onDestroy clears it.
                            Preferences.getInstance().jsonData = mJsonData.toString();
                            Preferences.getInstance().savePreferences(SolutionActivity.this);
                            JSONArray jsonArray = mJsonData.getJSONArray("SectionQuesInfo");
                            List<MockSolutionSectionModel> mSectionList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Entries that are not objects are skipped: an array holding an
                                // object, a null and an object gives two sections. An object
                                // lacking sectionId, noOfOption or sectionName throws
                                // JSONException, which stops before any fragment is added.
                                if (jsonArray.optJSONObject(i) != null)
                                    mSectionList.add(new MockSolutionSectionModel(jsonArray.getJSONObject(i).getString("sectionId"),jsonArray.getJSONObject(i).getString("noOfOption"),
                                            jsonArray.getJSONObject(i).getString("sectionName")));
                            }

                            // Each section becomes one fragment whose arguments carry its option
                            // count and section id, with the section name as the tab title.
                            for (int i = 0; i < mSectionList.size(); i++) {
                                Bundle bundle = new Bundle();
                                MockSolutionFragment fragment = new MockSolutionFragment();
                                bundle.putString("NO_OF_OPTION", mSectionList.get(i).getNoOfOption());
                                bundle.putString("SEC_ID", mSectionList.get(i).getSectionId());
                                fragment.setArguments(bundle);
                                mFragmentList.add(new ViewPagerModel(mSectionList.get(i).getSectionName(), fragment));
                            }

                            // Setting the adapter goes through the fragment manager, so it is
                            // skipped once the activity is finishing; an IllegalStateException
                            // from it is caught below.
                            if (!isFinishing()) {
                                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                                viewPager.setAdapter(mPagerAdapter);
                                tabLayout.setupWithViewPager(viewPager);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    } else
                        noResult.setVisibility(View.VISIBLE);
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
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Each attempt may take up to 120000 ms (two minutes), with Volley's default retry
            // count and backoff multiplier.
            myReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley delivers both listeners on the main thread, which the view updates in them
            // need.
            BaseApplication.getInstance().addToRequestQueue(myReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
