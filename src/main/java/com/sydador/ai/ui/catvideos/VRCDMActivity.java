/*
 * Shows a screen of video tabs fetched from the server, plus a search box over all videos.
 * onCreate posts a JSON request built from the launching intent's end_point and ids kept in stored
 * preferences. The response handler saves the raw JSON into Preferences and fills parallel
 * practice-paper title and URL lists from data.testData. It then creates one FundaVideosFragment
 * tab per key of data.videoData and flattens every video entry into the autocomplete source. The
 * grid/list toggle rebuilds the same tabs from the saved json with the other view type and returns
 * to the tab that was showing, and onDestroy empties the stored JSON.
 */
package com.sydador.ai.ui.catvideos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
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
import com.sydador.ai.dialogs.BottomOptionsDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.VideoJSONListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideosFragment;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_2;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VRCDMActivity extends BaseActivity implements CATVideosView {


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
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.vp_videos)
    ViewPager vpVideos;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private CATVideosPresenter mPresenter;
    private String endPoint;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Either LISTVIEW or GRIDVIEW; passed to each tab fragment as its VIEWTYPE argument and
     * flipped by the toggle button.
     */
    private String viewType = "LISTVIEW";
    /**
     * Last server response; stays null until onResponse runs, and the toggle does nothing while it
     * is null.
     */
    private JSONObject json;
    /**
     * Every video object from all tabs and groups, used as the search suggestion source.
     */
    private ArrayList<VideoJSONListModel> list = new ArrayList<>();
    //Adapter of autocompleteTextview
    private CustomVideoAutoCompleteAdpater_2 mAdapter;
    private List<List<VideoJSONListModel>> autoCompleteList = new ArrayList<>();
    private BottomOptionsDialog mBottomOptionsDialog;
    /**
     * Filled in the same order as practicePaperURLList, so index i of one list matches index i of
     * the other.
     */
    private List<String> practicePaperList;
    private List<String> practicePaperURLList;
    @Override
    protected int getResourceId() {
        return R.layout.activity_funda_book_videos;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
        practicePaperList = new ArrayList<>();
        practicePaperURLList = new ArrayList<>();
        // The option position is used directly as an index into practicePaperURLList, so options
        // must follow the order of practicePaperList; a position past its end throws
        // IndexOutOfBoundsException.
        mBottomOptionsDialog = new BottomOptionsDialog(this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                Intent intent = new Intent(VRCDMActivity.this, WebViewActivity.class);
                intent.putExtra("URL",practicePaperURLList.get(position));
                startActivity(intent);
                // A null dialog still opens the web page; only the dismiss step is skipped.
                if (dialog != null)
                    dialog.dismiss();
            }
        });

    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void setData() {
        // Title and end_point both come from the launching intent; when there is no intent, the
        // title and endPoint stay unset and the toggle stays hidden.
        Intent intent = getIntent();

        if (intent != null) {
            String title = intent.getStringExtra("name");

            tvTitle.setText(title);

            aivToggleView.setVisibility(View.VISIBLE);

            endPoint = intent.getStringExtra("end_point");
        }

        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 0F);
        }

    }

    /**
     * These view callbacks have empty bodies, so a call to any of them changes nothing; this
     * screen builds its tabs from the response handled in getStats.
     */
    @Override
    public void startDownload() {

    }

    @Override
    public void setUpModView(JSONObject json) {

    }

    @Override
    public void setUpFundaView(JSONObject json) {

    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject json) {

    }

    @Override
    public void setUpWebinarView(JSONObject json) {

    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject json) {

    }

    @Override
    public void showProgressBar() {
        // The isFinishing check lets network callbacks call this after the user has left the
        // screen without touching views that are being torn down.
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to both the back view and tv_filter, but only the back view's id leads to an action.
     */
    @OnClick({R.id.iv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CATVideosPresenter(this);
        // Starts the request at once; its callbacks run later on the main thread, after onCreate
        // has returned.
        getStats();


        // aivToggleView must already be bound when super.onCreate returns, or this call throws
        // NullPointerException.
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (json != null) {
                        // Remembered before the adapter is replaced, because the new adapter
                        // starts the pager at its first page; it is restored at the end.
                        int selectedPosition = vpVideos.getCurrentItem();
                        // Example: on tab 2 in LISTVIEW, a tap switches viewType to GRIDVIEW with
                        // the grid icon, rebuilds every tab with VIEWTYPE GRIDVIEW, then returns
                        // to tab 2.
                        if (viewType.equals("GRIDVIEW")) {
                            viewType = "LISTVIEW";
                            aivToggleView.setImageResource(R.drawable.ic_list_view);
                        } else {
                            viewType = "GRIDVIEW";
                            aivToggleView.setImageResource(R.drawable.ic_grid_view);
                        }
                        // Old tabs are dropped so each key appears once; new fragments are needed
                        // because the view type reaches them only through their arguments.
                        mFragmentList.clear();
                        JSONObject obj = json.getJSONObject("data").getJSONObject("videoData");
                        Iterator<String> keys = obj.keys();
                        obj.keys();
                        while (keys.hasNext()) {
                            Bundle bundle = new Bundle();
                            String title = keys.next();
                            bundle.putString("VIEWTYPE", viewType);
                            bundle.putString("KEY", title);
                            FundaVideosFragment mFundaVideosFragment = new FundaVideosFragment();
                            mFundaVideosFragment.setArguments(bundle);
                            mFragmentList.add(new ViewPagerModel(title, mFundaVideosFragment));
                        }
                        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                        vpVideos.setAdapter(mPagerAdapter);
                        tabLayout.setupWithViewPager(vpVideos);
                        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        tabLayout.setTabMode(TabLayout.MODE_FIXED);
                        vpVideos.setCurrentItem(selectedPosition);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        // Reports that this screen was opened, once per onCreate.
        AppUsageTrackAPI.trackAppScreenUsage("VRCDM_PAGE");
    }

    private void getStats(){
        showProgressBar();
        try {
            // Example: an end_point of /endpoints/videos becomes /videos, which is appended to
            // BASE_URL. Missing extras or a missing end_point throw NullPointerException here,
            // which the JSONException catch below does not handle.
            String endPointt=getIntent().getExtras().getString("end_point").replace("/endpoints","");
            String URL=NetworkConstants.BASE_URL+endPointt;
            JSONObject params = new JSONObject();
            // The body carries the stored user, product and category ids plus a fixed device type.
            params.put("userId",new DataManager(this).getStringFromPreference("user_id"));
            params.put("prodId",new DataManager(this).getStringFromPreference("prod_id"));
            params.put("prodCat",new DataManager(this).getStringFromPreference("prod_cat"));
            params.put("deviceType","Android");
            Log.e("JSON_OBJECT","=== "+params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Hidden first, so the spinner goes away even when parsing below
                            // fails.
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            json=response;
                            if(json!=null){
                                // The raw response is saved to Preferences before any tab fragment
                                // is created.
                                Preferences.getInstance().jsonData=json.toString();
                                Preferences.getInstance().savePreferences(VRCDMActivity.this);
                                // Clearing before rebuilding means a later response replaces the
                                // tabs instead of adding to them.
                                mFragmentList.clear();
                                try {
                                    // A response lacking data.testData or data.videoData throws
                                    // JSONException, which is caught below, so neither tabs nor
                                    // search suggestions get set up.
                                    if (json.getJSONObject("data").getJSONArray("testData").length() > 0) {
                                        for (int i= 0;i<json.getJSONObject("data").getJSONArray("testData").length();i++){
                                            practicePaperList.add(json.getJSONObject("data").getJSONArray("testData").getJSONObject(i).getString("testTitle"));
                                            practicePaperURLList.add(json.getJSONObject("data").getJSONArray("testData").getJSONObject(i).getString("testURL"));
                                        }
                                    }
                                    JSONObject obj = json.getJSONObject("data").getJSONObject("videoData");
                                    Iterator<String> keys = obj.keys();
                                    // A second iterator over the same keys is taken now because
                                    // the first one is used up by the tab loop.
                                    Iterator<String> keyss = obj.keys();
                                    // Example: videoData {"A": {"x": [v1, v2]}, "B": {"y": [v3]}}
                                    // gives two tabs, A and B, and the loop further down fills
                                    // list with v1, v2 and v3.
                                    while (keys.hasNext()) {
                                        Bundle bundle = new Bundle();
                                        String title = keys.next();
                                        bundle.putString("VIEWTYPE", viewType);
                                        bundle.putString("KEY", title);
                                        FundaVideosFragment mFundaVideosFragment = new FundaVideosFragment();
                                        mFundaVideosFragment.setArguments(bundle);
                                        mFragmentList.add(new ViewPagerModel(title, mFundaVideosFragment));
                                    }
                                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                                    vpVideos.setAdapter(mPagerAdapter);
                                    tabLayout.setupWithViewPager(vpVideos);
                                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                                    String titleKey;
                                    // Each tab's value is an object whose values are arrays of
                                    // video objects, and every element of every array becomes one
                                    // VideoJSONListModel in list.
                                    while (keyss.hasNext()) {
                                        titleKey = keyss.next();
                                        Iterator<String> keyss2 = json.getJSONObject("data").getJSONObject("videoData").getJSONObject(titleKey).keys();
                                        while (keyss2.hasNext()) {
                                            String key = keyss2.next();
                                            for (int i = 0; i < json.getJSONObject("data").getJSONObject("videoData").getJSONObject(titleKey).getJSONArray(key).length(); i++) {
                                                VideoJSONListModel videoModel = new VideoJSONListModel(json.getJSONObject("data").getJSONObject("videoData").getJSONObject(titleKey).getJSONArray(key).getJSONObject(i));
                                                list.add(videoModel);
                                            }
                                        }
                                    }
                                    mAdapter = new CustomVideoAutoCompleteAdpater_2(VRCDMActivity.this, R.layout.list_item_exam_video_autocomplete, list);
                                    // Suggestions appear after a single typed character.
                                    etSearch.setThreshold(1);
                                    etSearch.setAdapter(mAdapter);
                                    etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                            // position refers to the filtered suggestions, not the full list
                                            VideoJSONListModel model = (VideoJSONListModel) adapterView.getItemAtPosition(i);
                                            try {
                                                etSearch.setText("");
                                                // An entry with an empty videoURL shows a
                                                // coming-soon message instead of opening the player;
                                                // a missing videoURL key throws and is only logged.
                                                if(model.getJsonObject().getString("videoURL").equals("")){
                                                    showSnackBar("Session Coming Soon");
                                                }else{
                                                    // The player receives the video's URL, and its
                                                    // videoFileTitle as TITLE.
                                                    Intent intent = new Intent(VRCDMActivity.this, OnlinePlayerActivity.class);
                                                    intent.putExtra("URL", model.getJsonObject().getString("videoURL"));
                                                    intent.putExtra("TITLE", model.getJsonObject().getString("videoFileTitle"));
                                                    startActivity(intent);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });

                                    Log.e("Total Videos", "" + autoCompleteList.size());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the spinner is hidden and the error is only logged, so
                            // the tabs stay empty and nothing is retried beyond the retry policy.
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                        }
                    })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }
                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON; the params object above is serialized as that
                    // body.
                    return "application/json";
                }
            };

            // Each attempt waits up to 120000 ms before timing out, using Volley's default retry
            // count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request goes through the app-wide queue, so getStats returns before any response
            // arrives.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void toggleListViews() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the JSON saved in onResponse and persists the empty value, so the stored response
        // lasts only as long as this activity.
        Preferences.getInstance().jsonData="";
        Preferences.getInstance().savePreferences(this);
    }
}
