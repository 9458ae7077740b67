/*
 * Shows video categories as pager tabs plus a search mode with an autocomplete box, a result list
 * and voice input. onCreate makes a presenter and asks it for data; the presenter answers through
 * setUpFundaView, which builds one FundaVideosFragment per key of the response's "data" object and
 * flattens every nested video array into the autocomplete source. The toggle icon flips a shared
 * list/grid mode, saves it to Preferences and pushes it to every fragment, but only after that
 * data has arrived. Search results come in through updateSearchListView, which rebuilds the result
 * list and opens the player when an item is tapped.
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
import com.sydador.ai.data.DataManager;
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

public class StrategySessionsActivity extends BaseActivity implements CATVideosView {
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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videos)
    ViewPager vpVideos;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.noResult2)
    TextView noResult2;

    private CATVideosPresenter mPresenter;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Holds either "LISTVIEW" or "GRIDVIEW"; each fragment gets the value current when it was
     * created, and later changes reach fragments only through toggleListViews.
     */
    private String viewType = "LISTVIEW";
    /**
     * Request code for the speech recognizer; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Stays null until setUpFundaView parses "data", and the toggle click is ignored while it is
     * null.
     */
    private JSONObject json;
    private CustomVideoAutoCompleteAdpater_2 mAdapter;
    private List<List<VideoJSONListModel>> autoCompleteList = new ArrayList<>();
    private FundaVideoAdapterAutoComplete mVideosAdapter;
    /**
     * Backs the search result adapter; the back button clears it while leaving search mode.
     */
    private ArrayList<VideoJSONListModel> videoJSONListModels = new ArrayList<>();
    /**
     * Receives every video from every category and feeds the autocomplete adapter.
     */
    private ArrayList<VideoJSONListModel> list = new ArrayList<>();

    private int size = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CATVideosPresenter(this);
        // Loading starts right after the presenter exists; the answer arrives later through
        // setUpFundaView rather than as a return value.
        loadVideos(mPresenter);

        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (json != null) {
                    vpVideos.getCurrentItem();
                    // The toggle flips the mode, saves it, and shows the icon for the mode now
                    // active before the fragments are told.
                    if (viewType.equals("GRIDVIEW")) {
                        viewType = "LISTVIEW";
                        Preferences.getInstance().viewType = viewType;
                        Preferences.getInstance().savePreferences(StrategySessionsActivity.this);

                        aivToggleView.setImageResource(R.drawable.ic_list_view);
                    } else {
                        viewType = "GRIDVIEW";
                        Preferences.getInstance().viewType = viewType;
                        Preferences.getInstance().savePreferences(StrategySessionsActivity.this);
                        aivToggleView.setImageResource(R.drawable.ic_grid_view);
                    }
                    toggleListViews();
                }
            }
        });

        AppUsageTrackAPI.trackAppScreenUsage(screenName());
    }

    protected void loadVideos(CATVideosPresenter presenter) {
        // The stored product category picks the request: "GMAT" fetches the online video list, and
        // any other value fetches strategy sessions.
        if (new DataManager(this).getStringFromPreference("prod_cat").equals("GMAT")) {
            presenter.getOnlineVideosList();
        } else {
            presenter.getStrategySessions();
        }
    }

    /**
     * Name passed to usage tracking in onCreate.
     */
    protected String screenName() {
        return "STRATEGY_SESSION_PAGE";
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_funda_book_videos;
    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.searchVideo, R.id.voiceSearchVideo})
    public void onViewClicked(View view) {
        // One handler serves all four annotated views, so it branches on the id.
        int id = view.getId();
        if (id == R.id.iv_back) {
            // While search mode is showing, back leaves search instead of closing the screen: the
            // query and results are cleared and the tabs and pager come back.
            if (searchLayout.getVisibility() == View.VISIBLE) {
                searchVideoBtn.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                etSearch.setText("");
                videoJSONListModels.clear();
                if (mVideosAdapter != null) {
                    mVideosAdapter.notifyDataSetChanged();
                }

                tabLayout.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                vpVideos.setVisibility(View.VISIBLE);
                searchListViewLayout.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }
        } else if (id == R.id.searchVideo) {
            // Entering search hides the tabs, divider and pager and shows the result area in their
            // place.
            searchVideoBtn.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            vpVideos.setVisibility(View.GONE);
            searchListViewLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.voiceSearchVideo) {
            startVoiceRecognitionActivity();

        }
    }

    private void startVoiceRecognitionActivity() {
        // Asks for free-form speech; if no recognizer can handle the intent, the store page for
        // the Google search app is opened, first through the store app and then, if that also
        // fails, in a browser.
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException a) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox"));
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox"));
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for this request is used; its first recognized phrase goes into
        // the search box, and because the threshold is 1 the autocomplete can react to it.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (!thingsYouSaid.isEmpty()) {
                    String term = thingsYouSaid.get(0);
                    etSearch.setText(term);
                }
            }
        }
        // The parent still sees every result, including ones this activity ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initVariables() {
        // The list must exist before setUpFundaView runs, because that method clears and refills
        // it.
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setData() {
        // The title comes from the "name" extra, and the view toggle is shown only when there is a
        // launching intent.
        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            tvTitle.setText(name);
            aivToggleView.setVisibility(View.VISIBLE);
        }

        if (rlToolbar != null) {
            // Zero elevation removes the toolbar's shadow.
            ViewCompat.setElevation(rlToolbar, 0.0f);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUpFundaView(JSONObject response) {
        // A null response leaves the screen unchanged.
        if (response != null) {
            mFragmentList.clear();

            // The raw response text is saved into Preferences before parsing.
            Preferences.getInstance().jsonData = response.toString();
            Preferences.getInstance().savePreferences(StrategySessionsActivity.this);

            try {
                // Each key of "data" becomes one tab; its value is an object whose keys map to
                // arrays of video objects.
                json = response.getJSONObject("data");

                Iterator<String> iterator = json.keys();

                // A second iterator is needed because the tab loop uses up the first one.
                Iterator<String> iterator2 = json.keys();

                while (iterator.hasNext()) {
                    Fragment mFragment;
                    Bundle mBundle = new Bundle();
                    String mKeyFragmentArgument = iterator.next();

                    // Tab title is built from the initials of the key's words, skipping "and"
                    String check[] = mKeyFragmentArgument.split(" ");
                    String tabTitle = "";
                    for (int i = 0; i < check.length; i++) {
                        if (!check[i].equals("and") && check[i].length() > 0) {
                            tabTitle += check[i].substring(0, 1);
                        }
                    }

                    // The fragment reads the current mode and its category key from these
                    // arguments.
                    mBundle.putString("VIEWTYPE", viewType);
                    mBundle.putString("KEY", mKeyFragmentArgument);
                    mFragment = new FundaVideosFragment();
                    mFragment.setArguments(mBundle);

                    // Initials are used only when there are at least two: "Quant and Reasoning"
                    // gives "QR", while "Verbal" gives just "V", so the full key "Verbal" becomes
                    // the title.
                    if (tabTitle.length() > 1) {
                        mFragmentList.add(new ViewPagerModel(tabTitle, mFragment));
                    } else {
                        mFragmentList.add(new ViewPagerModel(mKeyFragmentArgument, mFragment));
                    }
                }
                // The adapter is built only after every fragment is in the list, and fixed mode
                // gives the tabs equal widths across the bar.
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                vpVideos.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(vpVideos);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);

                // Code for Search View
                while (iterator2.hasNext()) {
                    String mKeyFragmentArgument = iterator2.next();
                    Iterator<String> iterator3 = json.getJSONObject(mKeyFragmentArgument).keys();

                    while (iterator3.hasNext()) {
                        String mKey = iterator3.next();

                        // Flattens both levels in key order, so data
                        // {"A":{"x":[v1,v2]},"B":{"y":[v3]}} adds v1, v2, v3 to the list.
                        for (int j = 0; j < json.getJSONObject(mKeyFragmentArgument).getJSONArray(mKey).length(); j++) {
                            VideoJSONListModel model = new VideoJSONListModel(json.getJSONObject(mKeyFragmentArgument).getJSONArray(mKey).getJSONObject(j));
                            list.add(model);
                        }
                    }
                }

                mAdapter = new CustomVideoAutoCompleteAdpater_2(this, R.layout.list_item_exam_video_autocomplete, list);
                // A threshold of 1 makes suggestions appear after the first typed character.
                etSearch.setThreshold(1);
                etSearch.setAdapter(mAdapter);

                Log.e("Total Videos", "" + autoCompleteList.size());

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpModView(JSONObject response) {

    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject response) {

    }

    @Override
    public void startDownload() {

    }

    @Override
    public void toggleListViews() {
        // The adapter is null until setUpFundaView runs, so toggling before then does nothing;
        // only pages that are FundaVideosFragment receive the new mode.
        if (mPagerAdapter != null) {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                Fragment fragment = mPagerAdapter.getItem(i);
                if (fragment != null) {
                    if (fragment instanceof FundaVideosFragment) {
                        ((FundaVideosFragment) fragment).toggleListView(viewType);
                    }
                }
            }
        }
    }

    @Override
    public void showProgressBar() {
        // Skips the update when the activity is finishing or the view is not bound.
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

    @Override
    public void setUpWebinarView(JSONObject response) {

    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject response) {

    }

    public void updateSearchListView(ArrayList<VideoJSONListModel> l) {
        // The entries are copied into this activity's own list, so the click handler reads
        // positions from that copy; a new adapter is set on every call.
        videoJSONListModels.clear();
        videoJSONListModels.addAll(l);
        mVideosAdapter = new FundaVideoAdapterAutoComplete(videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    JSONObject object = videoJSONListModels.get(position).getJsonObject();
                    // If "videoURL" is missing, getString throws, the exception is caught below,
                    // and the tap does nothing.
                    String url = videoJSONListModels.get(position).getJsonObject().getString("videoURL");
                    String sessionName = object.has("sessionName") ? object.getString("sessionName") + " " : "";
                    String videoFileTitle = object.has("videoFileTitle") ? object.getString("videoFileTitle") + " " : "";
                    String webCastTitle = object.has("webcastTitle") ? object.getString("webcastTitle") + " " : "";
                    String startDate = object.has("startDate") ? object.getString("startDate") : "";

                    // Each present part keeps a trailing space, so with only sessionName "Intro"
                    // and webcastTitle "Algebra" the title is "Intro Algebra ".
                    String title = sessionName + videoFileTitle + webCastTitle + startDate;

                    // An empty URL, or one containing "oming" (which matches both "Coming" and
                    // "coming"), shows a snackbar instead of opening the player.
                    if (!url.equals("") &&
                            !url.contains("oming")) {
                        Intent intent = new Intent(StrategySessionsActivity.this, OnlinePlayerActivity.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("TITLE", title);
                        startActivity(intent);
                    } else {
                        showSnackBar("Video Coming Soon!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();
        // The no-result text is shown only when the copied list is empty.
        if (videoJSONListModels.size() == 0) {
            noResult2.setVisibility(View.VISIBLE);
        } else {
            noResult2.setVisibility(View.GONE);
        }
    }
}
