/*
 * Shows one category of videos as tabs, one per group in a server response, with list or grid
 * layout, text search and voice search. onCreate asks CATVideosPresenter for the videos, and the
 * result arrives through the CATVideosView callbacks. setUpFundaView builds a FundaVideosFragment
 * for each key under data.dataInfo and collects every video into a flat list for the search
 * field's suggestions. The toggle button flips viewType, saves it in Preferences and passes it to
 * each fragment through toggleListViews. Search mode hides the tabs and pager, and
 * updateSearchListView fills the result list and opens OnlinePlayerActivity for a tapped entry.
 */
package com.sydador.ai.ui.catvideos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.VideoJSONListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapterAutoComplete;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideosFragment;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_2;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundaVideosActivity extends BaseActivity implements CATVideosView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videos)
    ViewPager vpVideos;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.noResult2)
    TextView noResult2;
    private CATVideosPresenter mPresenter;
    private AppViewPagerAdapter mPagerAdapter;
    private ArrayList<ViewPagerModel> mFragmentList;
    /**
     * Holds either "LISTVIEW" or "GRIDVIEW". It starts as list view and is passed to each new
     * fragment under VIEWTYPE.
     */
    private String viewType = "LISTVIEW";
    private String endPoint;
    /**
     * Request code that onActivityResult checks to pick out the speech-recognition result.
     */
    private static final int REQUEST_CODE = 2;
    private List<List<VideoJSONListModel>> autoCompleteList = new ArrayList<>();
    private CustomVideoAutoCompleteAdpater_2 mAdapter;

    /**
     * Holds every video from every group and sub-array, flattened by setUpFundaView, and backs the
     * autocomplete suggestions.
     */
    private ArrayList<VideoJSONListModel> list = new ArrayList<>();
    /**
     * Current search results. updateSearchListView replaces its contents, and the back button
     * clears it when leaving search mode.
     */
    private ArrayList<VideoJSONListModel> videoJSONListModels = new ArrayList<>();
    /**
     * Last response given to setUpFundaView. The toggle does nothing while it is null.
     */
    private JSONObject json;
    private int size = 0;
    private FundaVideoAdapterAutoComplete mVideosAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CATVideosPresenter(this);
        // The toggle listener is set after the request is started. If it is tapped before the
        // pager exists, toggleListViews returns early.
        mPresenter.getFundaVideos();
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle Videos View
                if (json == null) {
                    return;
                }
                int position = vpVideos.getCurrentItem();
                if (viewType.equals("GRIDVIEW")) {
                    viewType = "LISTVIEW";
                    Preferences.getInstance().viewType = "LISTVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_list_view);
                } else {
                    viewType = "GRIDVIEW";
                    Preferences.getInstance().viewType = "GRIDVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_grid_view);
                }

                // Writes the in-memory preference fields to storage so the chosen view type is
                // saved.
                Preferences.getInstance().savePreferences(FundaVideosActivity.this);

                toggleListViews();
            }
        });

        // The tracked screen name is the intent's name extra plus "_PAGE"; a missing extra gives
        // "null_PAGE".
        AppUsageTrackAPI.trackAppScreenUsage("" + getIntent().getStringExtra("name") + "_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_funda_book_videos;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void setData() {
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            tvTitle.setText(name);
            aivToggleView.setVisibility(View.VISIBLE);
            endPoint = intent.getStringExtra("end_point");
        }
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 0);
    }

    @Override
    public void setUpFundaView(JSONObject jsonObject) {
        this.json = jsonObject;

        if (json == null)
            return;

        mFragmentList.clear();

        // The raw response is stored in Preferences and saved before any parsing.
        Preferences.getInstance().jsonData = json.toString();
        Preferences.getInstance().savePreferences(this);

        try {
            if (json.getJSONObject("data").has("dataInfo")) {

            } else {
                tabLayout.setVisibility(View.GONE);
                vpVideos.setVisibility(View.GONE);
                searchVideoBtn.setVisibility(View.GONE);
                aivToggleView.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                return;
            }

            JSONObject object = json.getJSONObject("data").getJSONObject("dataInfo");
            // Two iterators over the same keys are needed: the first is used up building tabs, and
            // the second walks the videos.
            Iterator<String> iterator1 = object.keys();
            Iterator<String> iterator2 = object.keys();

            while (iterator1.hasNext()) {
                Bundle bundle = new Bundle();
                String key = iterator1.next();
                String[] names = key.split(" ");
                String name = "";

                // Tab title is built from the initials of the key's words, skipping "and"
                for (int i = 0; i < names.length; i++) {
                    if (!names[i].equals("and")) {
                        // Consecutive spaces produce empty words. Skipping them keeps substring(0,
                        // 1) from throwing.
                        if (names[i].length() > 0) {
                            name = name + names[i].substring(0, 1);
                        }
                    }
                }

                // Each fragment gets the current view type and its group key as arguments.
                bundle.putString("VIEWTYPE", viewType);
                bundle.putString("KEY", key);
                FundaVideosFragment subjectFragment = new FundaVideosFragment();
                subjectFragment.setArguments(bundle);
                // A key whose initials form more than one letter uses the initials; otherwise the
                // whole key is the title. "Quant and Data Interpretation" gives "QDI", while
                // "Verbal" gives only "V" and so keeps "Verbal".
                if (name.length() > 1) {
                    mFragmentList.add(new ViewPagerModel(name, subjectFragment));
                } else {
                    mFragmentList.add(new ViewPagerModel(key, subjectFragment));
                }
            }
            mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
            vpVideos.setAdapter(mPagerAdapter);
            // setupWithViewPager takes the tab titles from the pager adapter. Fixed mode with fill
            // gravity spreads all tabs across the width.
            tabLayout.setupWithViewPager(vpVideos);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);

            while (iterator2.hasNext()) {
                String key = iterator2.next();
                JSONObject object2 = json.getJSONObject("data").getJSONObject("dataInfo").getJSONObject(key);
                Iterator<String> iterator = object2.keys();
                while (iterator.hasNext()) {
                    String key1 = iterator.next();

                    // Each array element becomes one VideoJSONListModel. The path from json is
                    // read again on every step and every check.
                    for (int i = 0; i < json.getJSONObject("data").getJSONObject("dataInfo").getJSONObject(key).getJSONArray(key1).length(); i++) {
                        VideoJSONListModel videoJSONListModel = new VideoJSONListModel(json.getJSONObject("data").getJSONObject("dataInfo").getJSONObject(key).getJSONArray(key1).getJSONObject(i));
                        list.add(videoJSONListModel);
                    }

                }
            }
            mAdapter = new CustomVideoAutoCompleteAdpater_2(this, R.layout.list_item_exam_video_autocomplete, list);
            // Suggestions start after one typed character.
            etSearch.setThreshold(1);
            etSearch.setAdapter(mAdapter);
            Log.e("Total Videos", "" + autoCompleteList.size());

        } catch (JSONException e) {
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUpWebinarView(JSONObject jsonObject) {
    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject jsonObject) {
    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject jsonObject) {
    }

    @Override
    public void setUpModView(JSONObject jsonObject) {
    }

    @Override
    public void startDownload() {
    }

    @Override
    public void toggleListViews() {
        // Set View of viewType to each fragment
        if (mPagerAdapter == null)
            return;
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            Fragment fragment = mPagerAdapter.getItem(i);
            if (fragment != null && fragment instanceof FundaVideosFragment) {
                ((FundaVideosFragment) fragment).toggleListView(viewType);
            }
        }
    }

    @Override
    public void showProgressBar() {
        // Skipped while the activity is finishing or when the view is not bound.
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

    @OnClick({R.id.iv_back, R.id.searchVideo, R.id.voiceSearchVideo, R.id.aiv_toggle_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back first leaves search mode: it clears the query and results and restores the
                // tabs and pager. Only outside search mode does it leave the screen.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    etSearch.setText("");
                    videoJSONListModels.clear();
                    if (mVideosAdapter != null)
                        mVideosAdapter.notifyDataSetChanged();
                    tabLayout.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    vpVideos.setVisibility(View.VISIBLE);
                    searchListViewLayout.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.searchVideo:
                // Enters search mode, where the search bar and result area replace the tabs and
                // pager.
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
            case R.id.aiv_toggle_view:

                break;
        }
    }

    /**
     * Asks for free-form speech with a prompt. If no activity handles speech recognition, it opens
     * the store listing for the Google search app through the store app. If no store app handles
     * that, it opens the listing in a browser.
     */
    private void startVoiceRecognitionActivity() {
        try {
            Intent intent = new Intent(
                    RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox"));
                startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox"));
                startActivity(webIntent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the top-ranked transcription is put into the search field.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!thingsYouSaid.isEmpty()) {
                String topText = thingsYouSaid.get(0);
                etSearch.setText(topText);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the given results into the activity's own list and builds a new adapter over it on
     * each call. Tapping a row opens that video in OnlinePlayerActivity.
     */
    public void updateSearchListView(ArrayList<VideoJSONListModel> videoJSONListModels) {
        this.videoJSONListModels.clear();
        this.videoJSONListModels.addAll(videoJSONListModels);
        mVideosAdapter = new FundaVideoAdapterAutoComplete(this.videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                JSONObject entry = null;
                try {
                    entry = FundaVideosActivity.this.videoJSONListModels.get(position).getJsonObject();
                    // A missing videoURL throws JSONException, which is caught below, and nothing
                    // opens.
                    String urlPath = FundaVideosActivity.this.videoJSONListModels.get(position).getJsonObject().getString("videoURL");
                    String sessionName = entry.has("sessionName") ? entry.getString("sessionName") + " " : "";
                    String videoFileTitle = entry.has("videoFileTitle") ? entry.getString("videoFileTitle") + " " : "";
                    String webcastTitle = entry.has("webcastTitle") ? entry.getString("webcastTitle") + " " : "";
                    String startDate = entry.has("startDate") ? entry.getString("startDate") : "";
                    // Each present field adds its text plus a space, and startDate adds no space.
                    // A sessionName of "Algebra" and a videoFileTitle of "Part 2" alone give
                    // "Algebra Part 2 ".
                    String title = sessionName + videoFileTitle + webcastTitle + startDate;

                    // An empty URL, or one containing "oming" (so both "Coming" and "coming"
                    // match), shows a snack bar instead of opening the player.
                    if (urlPath.equals("") || urlPath.contains("oming")) {
                        showSnackBar("Video Coming Soon!");
                        return;
                    }
                    Intent intent = new Intent(FundaVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", urlPath);
                    intent.putExtra("TITLE", title);
                    startActivity(intent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();
        // The no-result text follows each update: shown for zero results, hidden otherwise.
        if (this.videoJSONListModels.size() == 0)
            noResult2.setVisibility(View.VISIBLE);
        else
            noResult2.setVisibility(View.GONE);
    }
}
