/*
 * Shows a video catalogue screen whose tabs and search data come from one POST request sent when
 * the screen is created. getStats posts the user and product identifiers and stores the reply in
 * json and in Preferences. It then builds one pager tab per key of the video section and flattens
 * every video under those keys into list, which feeds the autocomplete search box. A reply that
 * includes testData fills testList and reveals the take-test button, which opens a bottom sheet of
 * tests. Toolbar taps switch between the tab view and the search panel, and the grid/list toggle
 * is pushed into each tab fragment only after a reply has arrived.
 */
package com.sydador.ai.ui.catvideos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.pojo.VideoJSONListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapterAutoComplete;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideosFragment;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_2;
import com.sydador.ai.ui.topictest.topic.PreLimTestListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundaVideosActivity_LAW extends BaseActivity implements CATVideosView {

    /**
     * Request code for the speech recognizer launch; onActivityResult only reads results carrying
     * this code.
     */
    private static final int REQUEST_CODE = 0;

    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videos)
    ViewPager vpVideos;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.topHeader)
    TextView topHeader;

    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.noResult2)
    TextView noResult2;
    @BindView(R.id.takeTest)
    TextView takeTest;

    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;

    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;

    /**
     * Tab models for the pager, one per kept key of the reply's video section; it is cleared
     * before each rebuild so tabs are not duplicated.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    private CATVideosPresenter mPresenter;
    /**
     * Either "LISTVIEW" or "GRIDVIEW"; the toggle flips between them and mirrors the value into
     * Preferences.viewType.
     */
    private String viewType = "LISTVIEW";

    /**
     * Last reply from getStats; it stays null until the first successful response, and the toggle
     * does nothing while it is null.
     */
    private JSONObject json;
    private String endPoint;

    private List<List<VideoJSONListModel>> autoCompleteList = new ArrayList<>();
    /**
     * Every video from every tab, flattened into one list, which backs the autocomplete adapter on
     * etSearch.
     */
    private ArrayList<VideoJSONListModel> list = new ArrayList<>();
    /**
     * Tests parsed from data.testData; the bottom sheet adapter reads this list and click handlers
     * index into it by position.
     */
    private ArrayList<ChapterTestModel> testList = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.searchVideo, R.id.takeTest, R.id.voiceSearchVideo})
    public void onViewClicked(View v) {
        // One handler covers four toolbar views; the back arrow first closes the search panel if
        // it is open, and only otherwise leaves the screen.
        switch (v.getId()) {
            case R.id.iv_back:
                // Closing search undoes exactly what the searchVideo case does: it restores the
                // search button, tabs, divider and pager, and hides the search panel and its
                // results.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    etSearch.setText("");

                    // Empties the list that updateSearchListView gave to the search adapter, so a
                    // reopened panel starts with no stale results.
                    videoJSONListModels.clear();

                    if (mVideosAdapter != null)
                        mVideosAdapter.notifyDataSetChanged();

                    tabLayout.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    vpVideos.setVisibility(View.VISIBLE);
                    searchListViewLayout.setVisibility(View.GONE);
                } else
                    onBackPressed();
                break;
            case R.id.searchVideo:
                // Hides the tabs and pager so the search panel and its result list take their
                // place until back is pressed.
                searchVideoBtn.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                vpVideos.setVisibility(View.GONE);
                searchListViewLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.voiceSearchVideo:
                startVoiceRecognitionActivity();
                break;
            case R.id.takeTest:
                setUpBottomSheet();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the presenter before the request is sent; getStats then talks to Volley directly
        // rather than through the presenter.
        mPresenter = new CATVideosPresenter(this);

        getStats();

        // The toggle works only after a reply has set json, because before that there are no tab
        // fragments to relayout. Each tap flips viewType, swaps the icon, persists the choice,
        // then pushes it to every fragment.
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (json != null) {
                    if (viewType.equals("GRIDVIEW")) {
                        viewType = "LISTVIEW";
                        Preferences.getInstance().viewType = "LISTVIEW";
                        aivToggleView.setImageResource(R.drawable.ic_list_view);

                    } else {
                        viewType = "GRIDVIEW";
                        Preferences.getInstance().viewType = "GRIDVIEW";
                        aivToggleView.setImageResource(R.drawable.ic_grid_view);
                    }
                    Preferences.getInstance().savePreferences(FundaVideosActivity_LAW.this);

                    toggleListViews();
                }
            }
        });

        // Screen usage is reported under the title extra with "_PAGE" appended, for example "Law"
        // becomes "Law_PAGE".
        AppUsageTrackAPI.trackAppScreenUsage(getIntent().getStringExtra("name") + "_PAGE");

        // A "VARC" source reveals the test button at once, but the reply handler later sets its
        // visibility again from whether testData yielded any tests.
        if (getIntent().getExtras().getString("SOURCE") != null && getIntent().getExtras().getString("SOURCE").equals("VARC")) {
            takeTest.setVisibility(View.VISIBLE);
        }
    }


    protected int getResourceId() {
        return R.layout.activity_funda_book_videos;
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Reads the title and end_point extras from the launching intent and removes toolbar elevation
     * so the toolbar sits flush with the tab strip.
     */
    @Override
    public void setData() {
        Intent intent = getIntent();

        if (intent != null) {
            String title = intent.getStringExtra("name");

            tvTitle.setText(title);

            aivToggleView.setVisibility(View.VISIBLE);

            endPoint = intent.getStringExtra("end_point");
        }

        if (rlToolbar != null){
            ViewCompat.setElevation(rlToolbar, 0f);
        }
    }

    @Override
    public void startDownload() {

    }

    @Override
    public void setUpFundaView(JSONObject jsonObject) {
    }

    @Override
    public void setUpModView(JSONObject jsonObject) {

    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject data) {

    }

    @Override
    public void toggleListViews() {
        if (mPagerAdapter != null) {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                Fragment fragmentAtPos = mPagerAdapter.getItem(i);

                if (fragmentAtPos != null && fragmentAtPos instanceof FundaVideosFragment) {
                    ((FundaVideosFragment) fragmentAtPos).toggleListView(viewType);
                }
            }
        }
    }

    @Override
    public void setUpWebinarView(JSONObject jsonObject) {

    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject jsonObject) {

    }


    @Override
    public void showProgressBar() {
        // Both progress methods skip the update while the activity is finishing or before the bar
        // is bound, since Volley callbacks can arrive after the user has left.
        if (!isFinishing() && progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (!isFinishing() && progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Clears the reply cached in Preferences.jsonData by the response handler, so later
        // screens do not see this screen's data.
        super.onDestroy();

        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
    }

    /**
     * Builds the request from the end_point extra with "/endpoints" removed, for example
     * "/endpoints/law" becomes "/law" and the URL becomes BASE_URL + "/law". The body carries the
     * user id, product id and product category from DataManager plus a fixed device type.
     */
    private void getStats() {
        showProgressBar();

        try {
            String endPoint = getIntent().getExtras().getString("end_point").replace("/endpoints", "");
            String url = NetworkConstants.BASE_URL + endPoint;

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonObject.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonObject.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonObject.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonObject);

            JsonObjectRequest videosRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();

                            Log.e("RESPO_OTP", response.toString());

                            // The reply is kept before any parsing, so the view toggle becomes
                            // usable even if later parsing fails.
                            json = response;

                            try {
                                // Each testData entry becomes a test model titled by testTitle,
                                // with its whole JSON text kept as the value so the bottom sheet
                                // can later read testURL from it. An entry missing testTitle is
                                // skipped and parsing goes on with the next one.
                                if (response.getJSONObject("data").has("testData")) {
                                    for (int i = 0; i < response.getJSONObject("data").getJSONArray("testData").length(); i++) {
                                        JSONObject jsonObject = response.getJSONObject("data").getJSONArray("testData").getJSONObject(i);

                                        ChapterTestModel chapterTestModel = new ChapterTestModel();

                                        try {
                                            chapterTestModel.setKey(jsonObject.getString("testTitle"));
                                            chapterTestModel.setValue(jsonObject.toString());
                                            chapterTestModel.setStatus("NOT GIVEN");

                                            testList.add(chapterTestModel);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The button is shown only when at least one test parsed; a
                                    // reply with an empty testData array hides it like a reply
                                    // without the key.
                                    if (testList.size() > 0)
                                        takeTest.setVisibility(View.VISIBLE);
                                    else
                                        takeTest.setVisibility(View.GONE);
                                } else {
                                    takeTest.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                            }

                            // Saves the raw reply text to Preferences; onDestroy later clears it.
                            Preferences.getInstance().jsonData = response.toString();
                            Preferences.getInstance().savePreferences(FundaVideosActivity_LAW.this);

                            if (json != null) {
                                mFragmentList.clear();

                                try {
                                    // The optional top-level topHeader string is shown above the
                                    // tabs when present and left hidden otherwise.
                                    if (response.has("topHeader")) {
                                        topHeader.setVisibility(View.VISIBLE);
                                        topHeader.setText(response.getString("topHeader"));
                                    }

                                    JSONObject data = json.getJSONObject("data");

                                    // An empty data object means nothing to show: tabs, pager,
                                    // search, toggle and both dividers are hidden, and only the
                                    // no-result message is displayed.
                                    if (data.toString().equals("{}")) {
                                        tabLayout.setVisibility(View.GONE);
                                        vpVideos.setVisibility(View.GONE);
                                        searchVideoBtn.setVisibility(View.GONE);
                                        aivToggleView.setVisibility(View.GONE);
                                        v1.setVisibility(View.GONE);
                                        v2.setVisibility(View.GONE);

                                        noResult.setVisibility(View.VISIBLE);
                                    } else {

                                        noResult.setVisibility(View.GONE);

                                        // The tab keys come from data.dataInfo if present, else
                                        // data.videoData, else data itself; dataInfo wins when
                                        // both exist.
                                        if (data.has("dataInfo")) {
                                            data = json.getJSONObject("data").getJSONObject("dataInfo");
                                        } else if (data.has("videoData")) {
                                            data = json.getJSONObject("data").getJSONObject("videoData");
                                        }

                                        // Two separate iterators over the same keys: the first
                                        // builds tabs and the second, after the pager is set up,
                                        // collects videos for search.
                                        Iterator<String> iter = data.keys();

                                        Iterator<String> iter1 = data.keys();

                                        while (iter.hasNext()) {

                                            Bundle bundle = new Bundle();

                                            String key = iter.next();

                                            // Note keys get no tab, but the second pass still
                                            // gathers videos from them.
                                            if(key.equals("notes") || key.equals("notesData") || key.equals("noteData")){

                                            }else{
                                                // Each fragment learns which key of the reply it
                                                // displays through the "KEY" argument.
                                                bundle.putString("KEY", key);

                                                FundaVideosFragment fragment = new FundaVideosFragment();
                                                fragment.setArguments(bundle);

                                                // Generic container keys are labelled "VIDEOS", and
                                                // any other key becomes its own tab title. For keys
                                                // bodyData, Mock and notes, the tabs are "VIDEOS"
                                                // and "Mock".
                                                if (key.equals("bodyData") || key.equals("videosData") || key.equals("data") || key.equals("videoData") || key.equals("dataTab")) {
                                                    mFragmentList.add(new ViewPagerModel("VIDEOS", fragment));
                                                }else{
                                                    mFragmentList.add(new ViewPagerModel(key, fragment));
                                                }
                                            }
                                        }

                                        // A new adapter is made on each rebuild, and the tab strip
                                        // is bound to the pager afterwards so it takes its titles
                                        // from the adapter.
                                        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                                        vpVideos.setAdapter(mPagerAdapter);

                                        tabLayout.setupWithViewPager(vpVideos);
                                        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                                        // Each value is either an array of videos or an object holding arrays of videos.
                                        while (iter1.hasNext()) {
                                            String key = iter1.next();
                                            // The first character of the value's text decides its
                                            // shape: "[" means a video array, anything else is
                                            // read as an object of video arrays. An empty string
                                            // value or a non-array sub-value throws, and the outer
                                            // catch stops search collection at that point.
                                            if (data.getString(key).substring(0, 1).equals("[")) {
                                                for (int i = 0; i < data.getJSONArray(key).length(); i++) {
                                                    VideoJSONListModel videoJSONListModel = new VideoJSONListModel(data.getJSONArray(key).getJSONObject(i));
                                                    list.add(videoJSONListModel);
                                                }
                                            } else {
                                                Iterator<String> iterr = data.getJSONObject(key).keys();

                                                while (iterr.hasNext()) {
                                                    String subKey = iterr.next();
                                                    for (int i = 0; i < data.getJSONObject(key).getJSONArray(subKey).length(); i++) {
                                                        VideoJSONListModel videoJSONListModel = new VideoJSONListModel(data.getJSONObject(key).getJSONArray(subKey).getJSONObject(i));
                                                        list.add(videoJSONListModel);
                                                    }
                                                }
                                            }
                                        }

                                        // The autocomplete adapter gets the whole flattened list,
                                        // and threshold 1 starts suggestions after one typed
                                        // character.
                                        mAdapter = new CustomVideoAutoCompleteAdpater_2(FundaVideosActivity_LAW.this, R.layout.list_item_exam_video_autocomplete, list);

                                        etSearch.setThreshold(1);
                                        etSearch.setAdapter(mAdapter);

                                        etSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // A picked suggestion clears the box and either
                                                // reports a missing video for an empty videoURL or
                                                // opens the player with that URL and videoFileTitle.
                                                // A suggestion without those fields hits the
                                                // JSONException and does nothing.
                                                VideoJSONListModel video = (VideoJSONListModel) parent.getItemAtPosition(position);
                                                try {
                                                    etSearch.setText("");

                                                    if (video.getJsonObject().getString("videoURL").equals("")) {
                                                        showSnackBar("Session Coming Soon");
                                                    } else {
                                                        Intent intent = new Intent(FundaVideosActivity_LAW.this, OnlinePlayerActivity.class);
                                                        intent.putExtra("URL", video.getJsonObject().getString("videoURL"));
                                                        intent.putExtra("TITLE", video.getJsonObject().getString("videoFileTitle"));
                                                        startActivity(intent);
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                        Log.e("Total Videos", "" + autoCompleteList.size());
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the spinner is hidden and the error is only logged, so the screen
                    // keeps its empty layout with no tabs and no retry.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Sends no extra headers beyond Volley's defaults.
                    Map<String, String> headers = new HashMap<>();

                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON, matching the JSONObject body passed to the
                    // request.
                    return "application/json";
                }
            };
            // Waits up to 120 seconds per attempt, allows one retry, and keeps the same timeout on
            // the retry because the backoff multiplier is 1.0.
            videosRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // The request goes on the app-wide Volley queue; the listeners run later on the main
            // thread, which is why the progress methods check isFinishing.
            BaseApplication.getInstance().addToRequestQueue(videosRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches free-form speech input with a prompt. If no activity can handle it, it opens the
     * store listing of the package named in the URL, first through the market: scheme and then
     * through the web store URL when no app handles market links.
     */
    private void startVoiceRecognitionActivity() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" +
                                "com.google.android.googlequicksearchbox"));
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException anfe) {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                "com.google.android.googlequicksearchbox"));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //If Voice recognition is successful then it returns RESULT_OK
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {

                // The recognizer returns its candidates best first, so only the first one is used.
                ArrayList<String> textMatchList = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!textMatchList.isEmpty()) {
                    String matches = textMatchList.get(0);

                    // Putting the spoken text in the search box lets the autocomplete adapter
                    // filter it just as if it had been typed.
                    etSearch.setText(matches);
                }
            }
        }

        // The superclass still gets every result, including ones for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Backing list for the search result recycler; updateSearchListView and the back arrow change
     * it in place, and the click handler reads from it by position.
     */
    private ArrayList<VideoJSONListModel> videoJSONListModels = new ArrayList<>();
    private FundaVideoAdapterAutoComplete mVideosAdapter;
    private CustomVideoAutoCompleteAdpater_2 mAdapter;

    /**
     * Replaces the search results with the given videos and attaches a fresh adapter and layout
     * manager to the recycler on each call. An empty list shows the second no-result message.
     */
    public void updateSearchListView(ArrayList<VideoJSONListModel> filtered_videos) {
        videoJSONListModels.clear();
        videoJSONListModels.addAll(filtered_videos);

        // A click builds a player title from whichever of sessionName, videoFileTitle,
        // webcastTitle and startDate exist, each followed by a space except startDate. An item
        // with only sessionName "A" and startDate "B" gets the title "A B".
        mVideosAdapter = new FundaVideoAdapterAutoComplete(videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    JSONObject item = videoJSONListModels.get(position).getJsonObject();

                    // # Fetch the Url.
                    String mUrl = videoJSONListModels.get(position).getJsonObject().getString("videoURL");

                    // Title is built from whichever of these fields are present.
                    String mTitle = (item.has("sessionName") ? item.getString("sessionName") + " " : "")
                            + (item.has("videoFileTitle") ? item.getString("videoFileTitle") + " " : "")
                            + (item.has("webcastTitle") ? item.getString("webcastTitle") + " " : "")
                            + (item.has("startDate") ? item.getString("startDate") : "");

                    // An empty URL or one containing that substring is treated as not yet
                    // available and only shows a message. Any other URL opens the player.
                    if (mUrl.equals("") || mUrl.contains("oming")) {
                        showSnackBar("Video Coming Soon!");
                    } else {
                        // # Intent to the Url.
                        Intent intent = new Intent(FundaVideosActivity_LAW.this, OnlinePlayerActivity.class);
                        intent.putExtra("URL", mUrl);
                        intent.putExtra("TITLE", mTitle);
                        startActivity(intent);
                    }

                } catch (JSONException jExp) {
                    jExp.printStackTrace();
                }
            }
        });

        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(this));

        searchListView.setVisibility(View.VISIBLE);
        // Called after attaching a new adapter so the list redraws even when the same RecyclerView
        // is reused.
        mVideosAdapter.notifyDataSetChanged();

        if (videoJSONListModels.size() == 0)
            noResult2.setVisibility(View.VISIBLE);
        else
            noResult2.setVisibility(View.GONE);
    }

    /**
     * Builds a bottom sheet listing testList. Tapping an item opens its testURL in WebViewActivity
     * and closes the sheet. The first click listener passed to the adapter has an empty body.
     */
    private void setUpBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_varc, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);

        TextView title = view.findViewById(R.id.title);
        RecyclerView rvTestList = view.findViewById(R.id.testList);

        title.setText("VARC Test List");

        // The adapter also receives the stored product category along with the test list and both
        // click listeners.
        PreLimTestListAdapter testListAdapter = new PreLimTestListAdapter(new DataManager(this).getStringFromPreference("prod_cat"), this, testList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(final int position) {
                try {
                    // Each test's value holds the raw JSON of its testData entry, so it is parsed
                    // again here to read testURL; an entry without testURL leaves the sheet open
                    // and only logs the error.
                    JSONObject obj = new JSONObject(testList.get(position).getValue());

                    String url = obj.getString("testURL");

                    Intent intent = new Intent(FundaVideosActivity_LAW.this, WebViewActivity.class);
                    intent.putExtra("URL", url);

                    startActivity(intent);

                    dialog.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        rvTestList.setItemAnimator(new DefaultItemAnimator());
        rvTestList.setLayoutManager(new LinearLayoutManager(this));
        rvTestList.setAdapter(testListAdapter);

        dialog.setContentView(view);
        // Clears the sheet container's own background so only the inflated layout's background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }
}
