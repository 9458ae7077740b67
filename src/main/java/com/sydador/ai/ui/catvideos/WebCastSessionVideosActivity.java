/*
 * Shows webcast session videos as one tab per group, plus a search mode that swaps the tabs for a
 * result list. onPostCreate asks the CATVideosPresenter for data. setUpWebCastSessionVideoAdapter
 * turns the videosData object into pager fragments and into a flat list for the search box's
 * suggestions. onViewClicked opens or closes search, starts voice input, or flips viewType before
 * telling the presenter. Voice results reach the search box through onActivityResult, and
 * updateSearchListView fills the result list whose rows open OnlinePlayerActivity.
 */
package com.sydador.ai.ui.catvideos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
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
import com.sydador.ai.ui.catvideos.examvideos.WebCastVideosFragment;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_2;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCastSessionVideosActivity extends BaseActivity implements CATVideosView {
    /**
     * Request code that ties the speech recognizer's reply back to onActivityResult.
     */
    private static final int REQUEST_CODE = 2;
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
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videos)
    ViewPager vpVideos;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.v2)
    View v2;
    private ArrayList<ViewPagerModel> mFragmentList;
    private String endPoint;
    private AppViewPagerAdapter mPagerAdapter;

    private CATVideosPresenter mPresenter;

    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;

    /**
     * Every video from every group, flattened into one list for the autocomplete adapter.
     * setUpWebCastSessionVideoAdapter appends to it.
     */
    private ArrayList<VideoJSONListModel> list = new ArrayList<>();
    private CustomVideoAutoCompleteAdpater_2 mAdapter;
    /**
     * Current layout mode, either LISTVIEW or GRIDVIEW. It starts as LISTVIEW, so the first toggle
     * tap switches to GRIDVIEW.
     */
    private String viewType = "LISTVIEW";

    //search
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;

    @BindView(R.id.noResult2)
    TextView noResult2;

    /**
     * Backing list of the search result RecyclerView. updateSearchListView refills it and the back
     * button empties it.
     */
    private ArrayList<VideoJSONListModel> videoJSONListModels=new ArrayList<>();
    private FundaVideoAdapterAutoComplete mVideosAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before anything else uses it; onPostCreate and the toggle click
        // both call into it. searchVideoBtn must already be bound when super.onCreate returns, or
        // the next line throws.
        mPresenter = new CATVideosPresenter(WebCastSessionVideosActivity.this);
        searchVideoBtn.setVisibility(View.VISIBLE);
        AppUsageTrackAPI.trackAppScreenUsage("WEBCAST_SESSION__VIDEO_PAGE");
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
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fetch starts here, after onCreate has finished and the presenter exists.
        mPresenter.getWebCastSessionVideos();
    }

    @Override
    public void setData() {
        Intent data = getIntent();
        if (data != null) {
            // getStringExtra returns null for an absent extra, which leaves the title empty.
            String name = data.getStringExtra("name");
            tvTitle.setText(name);
            endPoint = data.getStringExtra("end_point");
        }

        if (rlToolbar != null) {
            // Zero elevation drops the toolbar's shadow.
            ViewCompat.setElevation(rlToolbar, 0);
        }
    }

    @Override
    public void startDownload() {

    }


    @Override
    public void setUpFundaView(JSONObject jsonObject) {

    }


    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject jsonObject) {
        // A null response leaves the current tabs untouched.
        if (jsonObject != null) {
            mFragmentList.clear();
            try {
                // Expects data.videosData to be an object whose keys are group names and whose
                // values are arrays of video objects. A missing level throws JSONException, which
                // is only logged below.
                JSONObject videosObj = jsonObject.getJSONObject("data").getJSONObject("videosData");

                // The raw videosData text is stored in Preferences and saved before any fragment
                // is created.
                Preferences.getInstance().jsonData = videosObj.toString();
                Preferences.getInstance().savePreferences(this);

                Iterator<String> iterator = videosObj.keys();
                // Two iterators are needed because the first loop consumes its iterator while
                // building tabs, and the second loop walks the same keys again to collect videos.
                Iterator<String> iterator2 = videosObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each key becomes one page, and its fragment gets that key as the LABEL
                    // argument. For example, a videosData with key A holding two videos and key B
                    // holding one gives two pages, A and B. The second loop then adds all three
                    // videos to list.
                    Bundle bundle = new Bundle();
                    bundle.putString("LABEL", key);
                    WebCastVideosFragment fragment = new WebCastVideosFragment();
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(key, fragment));
                    fragment.setArguments(bundle);
                }

                // Each call builds a fresh adapter that replaces the old one, and
                // setupWithViewPager rebuilds the tabs from it.
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                vpVideos.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(vpVideos);

                while (iterator2.hasNext()) {

                    JSONArray array = videosObj.getJSONArray(iterator2.next());
                    for (int i = 0; i < array.length(); i++) {
                        VideoJSONListModel model = new VideoJSONListModel(array.getJSONObject(i));
                        list.add(model);
                    }
                }

                mAdapter = new CustomVideoAutoCompleteAdpater_2(WebCastSessionVideosActivity.this, R.layout.list_item_exam_video_autocomplete, list);
                // A threshold of 1 makes suggestions appear after the first typed character.
                etSearch.setThreshold(1);
                etSearch.setAdapter(mAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setUpWebinarView(JSONObject jsonObject) {

    }

    @Override
    public void setUpModView(JSONObject jsonObject) {

    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject jsonObject) {

    }

    @Override
    public void toggleListViews() {
        // Sends the current viewType to every WebCastVideosFragment page and skips null items and
        // pages of other types. Nothing happens before the pager adapter exists.
        if (mPagerAdapter != null) {
            for (int i = 0; i < mPagerAdapter.getCount(); i++) {
                Fragment fragment = mPagerAdapter.getItem(i);
                if (fragment != null) {
                    if (fragment instanceof WebCastVideosFragment) {
                        ((WebCastVideosFragment) fragment).toggleListView(viewType);
                    }
                }
            }
        }
    }

    @Override
    public void showProgressBar() {
        // Does nothing while the activity is finishing, and guards against the view field being
        // null.
        if (!isFinishing()) {
            if (progressBar != null)
                progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (!isFinishing()) {
            if (progressBar != null)
                progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the stored videosData text and saves it, so the payload stored in
        // setUpWebCastSessionVideoAdapter does not outlive this screen.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(WebCastSessionVideosActivity.this);
    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.aiv_toggle_view,R.id.searchVideo,R.id.voiceSearchVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While search is open, back closes search instead of leaving. The query and
                // results are cleared, and the tabs, v2 and pager return.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    etSearch.setText("");
                    videoJSONListModels.clear();
                    if(mVideosAdapter!=null) {
                        mVideosAdapter.notifyDataSetChanged();
                    }

                    tabLayout.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.VISIBLE);
                    vpVideos.setVisibility(View.VISIBLE);
                    searchListViewLayout.setVisibility(View.GONE);
                } else
                    onBackPressed();
                break;
            // The filter label is routed here but has no action.
            case R.id.tv_filter:
                break;

            case R.id.searchVideo:
                // Enters search mode: the search icon, tabs, v2 and pager hide, and the search bar
                // and result list show. The iv_back branch above undoes each of these steps.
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
                // Flips the mode and its icon and stores the choice in Preferences. It saves that
                // value before notifying the presenter.
                if (viewType.equals("GRIDVIEW")) {
                    viewType = "LISTVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_list_view);
                    Preferences.getInstance().viewType = viewType;
                } else {
                    viewType = "GRIDVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_grid_view);
                    Preferences.getInstance().viewType = viewType;
                }
                Preferences.getInstance().savePreferences(WebCastSessionVideosActivity.this);
                mPresenter.onToggleListClicked();
                break;
        }
    }


    /**
     * Launches free-form speech recognition with REQUEST_CODE, so the reply comes back through
     * onActivityResult. If nothing handles the speech intent, it opens the store listing for the
     * Google search app, first through the market scheme and then through the web address when
     * nothing handles that scheme.
     */
    private void startVoiceRecognitionActivity() {
        try {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);

        } catch (ActivityNotFoundException e) {
            // No speech recognizer installed: offer the Google app from the store
            try {
                WebCastSessionVideosActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
            } catch (android.content.ActivityNotFoundException anfe) {
                WebCastSessionVideosActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to REQUEST_CODE is used. The recognizer lists candidate phrases
        // best first, so the first one goes into the search box. Every result is still passed to
        // super.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!matches.isEmpty()) {

                String searchKey = matches.get(0);
                etSearch.setText(searchKey);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the given results into videoJSONListModels, so later changes to the caller's list do
     * not alter the rows. Each call then sets a new adapter and layout manager on the result list.
     */
    public void updateSearchListView(ArrayList<VideoJSONListModel> arrayList) {
        videoJSONListModels.clear();
        videoJSONListModels.addAll(arrayList);
        mVideosAdapter = new FundaVideoAdapterAutoComplete(videoJSONListModels, new RecyclerItemClickListener() {

            @Override
            public void onRecyclerItemClicked(int position) {
                try {

                    // A row without videoURL makes getString throw JSONException, which is logged,
                    // and nothing opens.
                    JSONObject jsonObject = videoJSONListModels.get(position).getJsonObject();
                    String videoUrl = videoJSONListModels.get(position).getJsonObject().getString("videoURL");
                    String title;
                    // The title joins sessionName, videoFileTitle, webcastTitle and startDate,
                    // skipping absent keys; every part except startDate is followed by a space.
                    // With only sessionName Algebra and webcastTitle Live, it becomes "Algebra
                    // Live " with a trailing space.
                    title = (!jsonObject.has("sessionName") ? "" : jsonObject.getString("sessionName") + " ");
                    title += (!jsonObject.has("videoFileTitle") ? "" : jsonObject.getString("videoFileTitle") + " ");
                    title += (!jsonObject.has("webcastTitle") ? "" : jsonObject.getString("webcastTitle") + " ");
                    title += (!jsonObject.has("startDate") ? "" : jsonObject.getString("startDate"));
                    // An empty URL, or one containing the text oming, shows the snackbar instead
                    // of opening the player.
                    if (!videoUrl.equals("") && !videoUrl.contains("oming")) {
                        Intent intent = new Intent(WebCastSessionVideosActivity.this, OnlinePlayerActivity.class);
                        intent.putExtra("URL", videoUrl);
                        intent.putExtra("TITLE", title);
                        startActivity(intent);
                    }
                    else
                        showSnackBar("Video Coming Soon!");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(WebCastSessionVideosActivity.this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();
        // The empty-state text shows only when there are no result rows.
        if(videoJSONListModels.size()==0) {
            noResult2.setVisibility(View.VISIBLE);
        }
        else {
            noResult2.setVisibility(View.GONE);
        }

    }
}
