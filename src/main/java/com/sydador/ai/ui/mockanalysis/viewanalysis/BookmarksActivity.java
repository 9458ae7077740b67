/*
 * Shows a question set's bookmarked questions as swipeable tabs, one tab per section. onCreate
 * reads the intent extras, styles the tab strip and calls getStats. getStats POSTs the PARAM
 * extra, with product category, module name and device type added, to BASE_URL plus the URL extra.
 * On success the response's data object is cached in Preferences.jsonData, which onDestroy resets
 * to an empty string. The keys of its sectionObj are then paired by position with numberOfSection
 * entries to make one WriteMocksBookmarkFragment per tab; without sectionObj the server's
 * bookmarkMessage is shown instead. setUpBookMarksView, a ScoreCardView callback, builds the same
 * tabs from a response object passed in.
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
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.pojo.MockSolutionSectionModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.bookmark.WriteMocksBookmarkFragment;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScoreCardView so ScoreCardPresenter can call back into it; of those callbacks only
 * setUpBookMarksView does any work, and the rest are empty.
 */
public class BookmarksActivity extends BaseActivity implements ScoreCardView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * One entry per tab, holding its title and fragment. Both tab builders append to it, so
     * initVariables must have created it before a response arrives, and the adapter is handed the
     * whole list afterwards.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    private ScoreCardPresenter mPresnter;
    private String qSetId = "";
    private String qSetName = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rlToolbar != null) {
            // Lifts the toolbar by 10 pixels so it casts a shadow over the tab content; this is
            // skipped if the field is null.
            ViewCompat.setElevation(rlToolbar, 10);
        }
        // Kept only so onDestroy can detach this view from it.
        mPresnter = new ScoreCardPresenter(this);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line throws. A missing QSET_ID or QSET_NAME just yields null.
        qSetId = getIntent().getExtras().getString("QSET_ID");
        qSetName = getIntent().getExtras().getString("QSET_NAME");
        // Scrollable mode lets any number of section tabs fit by scrolling instead of squeezing
        // them to the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The first colour is for unselected tab labels, the second for the selected one.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
        tvTitle.setText("Bookmarks");
        // Runs last so the tab strip is already styled when the response attaches the pager to it.
        getStats();
    }

    /**
     * Builds and queues the bookmark request; the result only arrives later on the listeners,
     * which fill the tabs or the no-result text.
     */
    private void getStats() {
        // Both the success and the error listener hide it again.
        showProgressBar();
        try {
            // With a URL extra of "bookmarks" the address is BASE_URL + "bookmarks/"; the trailing
            // slash is always appended.
            String URL = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL") + "/";
            // PARAM must hold a JSON object's text, or the JSONException is caught below and no
            // request is sent. put replaces same-named keys, so prodCat, moduleName and deviceType
            // override any values PARAM carried.
            JSONObject jsonObject = new JSONObject(getIntent().getExtras().getString("PARAM"));
            jsonObject.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonObject.put("moduleName", getIntent().getExtras().getString("QSET_NAME"));
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);
            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST,
                    URL, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            // Hidden before parsing, so a malformed body that throws below still
                            // leaves the progress bar off.
                            hideProgressBar();
                            if (response != null) {
                                try {
                                    JSONObject obj = response.getJSONObject("data");
                                    // The whole data object is persisted as a string; onDestroy
                                    // blanks it again when the screen closes.
                                    Preferences.getInstance().jsonData = obj.toString();
                                    Preferences.getInstance().savePreferences(BookmarksActivity.this);
                                    // Read before the sectionObj check, so a response without
                                    // numberOfSection throws here and shows neither tabs nor the
                                    // message.
                                    JSONArray jsonArray = obj.getJSONArray("numberOfSection");
                                    List<MockSolutionSectionModel> sectionList = new ArrayList<>();
                                    List<String> sectionKeyList = new ArrayList<>();
                                    if (obj.has("sectionObj")) {
                                        // Section keys are collected in the order keys() yields
                                        // them, and that order decides which numberOfSection entry
                                        // each key is paired with.
                                        Iterator<?> keys = obj.getJSONObject("sectionObj").keys();
                                        while (keys.hasNext()) {
                                            String key = (String) keys.next();
                                            sectionKeyList.add(key);
                                        }
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            sectionList.add(new MockSolutionSectionModel("", jsonArray.getJSONObject(i).getString("noOfOption"), jsonArray.getJSONObject(i).getString("sectionName")));
                                        }
                                        // Pairs by index: key i takes section i's option count and
                                        // name. For example, keys [q, v] with sections
                                        // [{noOfOption 4, Quant}, {noOfOption 5, Verbal}] give a
                                        // Quant fragment with NO_OF_OPTION 4 and KEY q, and a
                                        // Verbal fragment with 5 and v. The number of tabs follows
                                        // the number of keys.
                                        for (int i = 0; i < sectionKeyList.size(); i++) {
                                            Bundle bundle = new Bundle();
                                            WriteMocksBookmarkFragment fragment = new WriteMocksBookmarkFragment();
                                            bundle.putString("NO_OF_OPTION", sectionList.get(i).getNoOfOption());
                                            bundle.putString("KEY", sectionKeyList.get(i));
                                            fragment.setArguments(bundle);
                                            mFragmentList.add(new ViewPagerModel(sectionList.get(i).getSectionName(), fragment));
                                        }
                                        // The adapter is created only after every fragment is in
                                        // the list; setupWithViewPager then fills the tab strip
                                        // from the pager's pages.
                                        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                                        viewPager.setAdapter(mPagerAdapter);
                                        tabLayout.setupWithViewPager(viewPager);
                                    } else {
                                        // Without sectionObj no tabs are built, and the server's
                                        // bookmarkMessage text is shown in their place.
                                        noResult.setText(obj.getString("bookmarkMessage"));
                                        noResult.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A null body shows noResult with whatever text the layout gives
                                // it.
                                noResult.setVisibility(View.VISIBLE);
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged: no tabs are built and noResult stays as it was.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }

            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Overrides JsonRequest's default, which appends a UTF-8 charset, so the
                    // Content-Type is exactly application/json.
                    return "application/json";
                }
            };

            // 120 seconds is 120,000 ms per attempt, used with the default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.SECONDS.toMillis(120),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Hands the request to BaseApplication's shared queue; the listeners above run when it
            // completes.
            BaseApplication.getInstance().addToRequestQueue(stringRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Click target for the back and dashboard icons, wired by BookmarksActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing triggers onDestroy, which clears the cached bookmark JSON.
                finish();
                break;
            case R.id.iv_dashboard:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter so it no longer holds this activity, then resets the shared
        // jsonData and saves it before the base teardown runs.
        if (mPresnter != null)
            mPresnter.detachView();
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(BookmarksActivity.this);
        super.onDestroy();

    }

    @Override
    public void setupScoreCardView(JSONObject obj) {

    }

    @Override
    public void setUpViewPager(JSONObject response) {

    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void setUpSolutionView(JSONObject currentObj) {

    }

    @Override
    public void setUpAccuracyView(JSONObject currentObj) {

    }

    @Override
    public void setUpBookMarksView(JSONObject obj) {
        if (obj != null) {
            try {
                JSONObject jsonObject = obj.getJSONObject("data");
                JSONArray jsonArray = jsonObject.getJSONArray("numberOfSection");
                List<MockSolutionSectionModel> sectionList = new ArrayList<>();
                List<String> sectionKeyList = new ArrayList<>();
                Iterator<?> keys = jsonObject.getJSONObject("sectionObj").keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    sectionKeyList.add(key);
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    sectionList.add(new MockSolutionSectionModel("", jsonArray.getJSONObject(i).getString("noOfOption"), jsonArray.getJSONObject(i).getString("sectionName")));
                }
                // Keys and sections are paired by index as in getStats, but each fragment here
                // receives only NO_OF_OPTION.
                for (int i = 0; i < sectionKeyList.size(); i++) {
                    Bundle bundle = new Bundle();
                    WriteMocksBookmarkFragment fragment = new WriteMocksBookmarkFragment();
                    List<MockSolutionModel> qaList = new ArrayList<>();
                    JSONArray sectionArray = jsonObject.getJSONObject("sectionObj").getJSONArray(sectionKeyList.get(i));
                    for (int j = 0; j < sectionArray.length(); j++) {
                        if (sectionList.get(i).getNoOfOption().equals("4")) {
                            qaList.add(new MockSolutionModel(sectionArray.getJSONObject(j).getJSONObject("removeBookmarkButton").getJSONObject("buttonParameter").getString("questionId"),
                                    sectionArray.getJSONObject(j).getString("userRemarks"),
                                    sectionArray.getJSONObject(j).getJSONObject("option1Obj").getString("optionText"),
                                    "",
                                    sectionArray.getJSONObject(j).getJSONObject("option2Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option3Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option4Obj").getString("optionText"),
                                    "",
                                    sectionArray.getJSONObject(j).getString("questionSolution"),
                                    sectionArray.getJSONObject(j).getString("correctAns"),
                                    sectionArray.getJSONObject(j).getString("questionInstruction"),
                                    sectionArray.getJSONObject(j).getString("questionTxt"),
                                    sectionArray.getJSONObject(j).getString("questionType")));
                        } else if (sectionList.get(i).getNoOfOption().equals("5")) {
                            qaList.add(new MockSolutionModel(sectionArray.getJSONObject(j).getJSONObject("removeBookmarkButton").getJSONObject("buttonParameter").getString("questionId"),
                                    sectionArray.getJSONObject(j).getString("userRemarks"),
                                    sectionArray.getJSONObject(j).getJSONObject("option1Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option5Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option2Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option3Obj").getString("optionText"),
                                    sectionArray.getJSONObject(j).getJSONObject("option4Obj").getString("optionText"),
                                    "",
                                    sectionArray.getJSONObject(j).getString("questionSolution"),
                                    sectionArray.getJSONObject(j).getString("correctAns"),
                                    sectionArray.getJSONObject(j).getString("questionInstruction"),
                                    sectionArray.getJSONObject(j).getString("questionTxt"),
                                    sectionArray.getJSONObject(j).getString("questionType")));
                        }
                    }
                    bundle.putString("NO_OF_OPTION", sectionList.get(i).getNoOfOption());
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(sectionList.get(i).getSectionName(), fragment));
                }
                // Same pager setup as getStats, run after all fragments are added.
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else
            noResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshOtherFragment() {

    }
}
