/*
 * Shows a stored list of videos in a RecyclerView that the toggle icon switches between a
 * two-column grid and a one-column list, with a search bar, voice input and a per-item download
 * menu. Tapping an item either opens OnlinePlayerActivity with the video's URL and title or shows
 * a snackbar when the URL is empty or contains "oming". The download action checks both storage
 * permissions before Utils.showPopUpMenu is called. The viewType field is shared by the first
 * adapter and the toggle handler. Search results live in videoJSONListModels and are shown through
 * an adapter that updateSearchListView rebuilds, while onActivityResult copies the top speech
 * match into the search box.
 */
package com.sydador.ai.ui.catvideos;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapter;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapterAutoComplete2;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_3;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

public class ShowAllFundaVideosActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_options)

    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.noResult2)
    TextView noResult2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Request code for the speech recognizer; onActivityResult reads results only when it sees
     * this value.
     */
    private static final int REQUEST_CODE = 2;
    /**
     * Search-results adapter, null until updateSearchListView runs once, which is why the back
     * handler checks it before notifying.
     */
    private FundaVideoAdapterAutoComplete2 mVideosAdapter;
    /**
     * Current layout mode, starting as GRIDVIEW to match the two-column GridLayoutManager set in
     * onCreate. The toggle flips it before building each new adapter, so that adapter receives the
     * new mode.
     */
    private String viewType = "GRIDVIEW";
    /**
     * Backing list for search results, shared by the search adapter and its click listener, so a
     * clicked position is looked up in its current contents. updateSearchListView refills it, and
     * leaving search mode clears it.
     */
    private ArrayList<FundaVideoListModel> videoJSONListModels = new ArrayList<>();
    private int size = 0;
    /**
     * Request code sent with the storage permission request in both download paths.
     */
    private static final int PERMISSION_REQUEST = 0;

    @Override
    protected int getResourceId() {
        return R.layout.activity_show_all_videos;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made visible before the list check, so the icon shows even when there is no list; its
        // click handler then does nothing.
        aivToggleView.setVisibility(View.VISIBLE);


        // The list comes from Utils under the key ALL_VIDEO_LIST. When it is null or empty, no
        // adapter, title or search adapter is set, and the grid stays empty.
        ArrayList<FundaVideoListModel> mVideosList = Utils.getVideoArrayList("ALL_VIDEO_LIST", this);
        if (mVideosList != null) {
            if (mVideosList.size() > 0) {

                RecyclerItemClickListener clickListener = new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // An empty URL, or one containing the substring "oming", is not playable
                        // here and only shows a snackbar. Any other URL is passed on with its
                        // title and DATA_TYPE "1".
                        if (mVideosList.get(position).getVideoUrl().equals("") || mVideosList.get(position).getVideoUrl().contains("oming")){
                            showSnackBar("Session Coming Soon");
                        } else {
                            Intent intent = new Intent(ShowAllFundaVideosActivity.this, OnlinePlayerActivity.class);
                            intent.putExtra("URL", mVideosList.get(position).getVideoUrl());
                            intent.putExtra("TITLE", mVideosList.get(position).getVideoFileTitle());
                            intent.putExtra("DATA_TYPE", "1");
                            startActivity(intent);
                        }
                    }
                };

                RecyclerItemClickListener downloadClickListener = new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // Below API 23 storage permissions are granted at install time, so the
                        // menu opens straight away. From API 23 on, both READ and WRITE must
                        // already be granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if ((ContextCompat.checkSelfPermission(
                                    ShowAllFundaVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(ShowAllFundaVideosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                                Utils.showPopUpMenu(ShowAllFundaVideosActivity.this, mVideosList.get(position).getVideoId(), mVideosList.get(position).getVideoFileTitle());
                            } else {
                                final String[] PERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                // Asks for both permissions under PERMISSION_REQUEST; this click
                                // ends here without opening the menu.
                                ActivityCompat.requestPermissions(
                                        ShowAllFundaVideosActivity.this, PERMISSION, PERMISSION_REQUEST);
                            }
                        } else {
                            Utils.showPopUpMenu(ShowAllFundaVideosActivity.this, mVideosList.get(position).getVideoId(), mVideosList.get(position).getVideoFileTitle());
                        }
                    }
                };

                // The adapter gets the list, the item and download listeners, the item count and
                // the current viewType, which is GRIDVIEW at this point.
                FundaVideoAdapter mVideoAdapter = new FundaVideoAdapter(mVideosList, clickListener, mVideosList.size(), viewType, downloadClickListener);
                String videoType = getIntent().getStringExtra("TITLE");
                // Only an empty string or a single space falls back to "All Videos". A title of
                // two spaces, for example, is shown as is.
                if (videoType.equals("") || videoType.equals(" ")) {
                    tvTitle.setText("All Videos");

                } else {
                    tvTitle.setText(videoType);

                }
                RecyclerView.LayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setLayoutManager(mGridLayoutManager);
                recyclerView.setAdapter(mVideoAdapter);


                CustomVideoAutoCompleteAdpater_3 customSearchAdapter = new CustomVideoAutoCompleteAdpater_3(this, R.layout.list_item_exam_video_autocomplete, mVideosList);
                // A threshold of 1 lets suggestions from the same video list appear after one
                // typed character.
                etSearch.setThreshold(1);
                etSearch.setAdapter(customSearchAdapter);

            }
        }


        // Each tap rebuilds both the layout manager and the adapter. Tapping from GRIDVIEW gives
        // LISTVIEW with a LinearLayoutManager, and tapping again restores a two-column grid.
        aivToggleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Repeats the list check from above because this listener is set even when the
                // list was null or empty.
                if (mVideosList != null && mVideosList.size() > 0) {
                    if (viewType.equals("GRIDVIEW")) {
                        viewType = "LISTVIEW";
                        aivToggleView.setImageResource(R.drawable.ic_list_view);
                        // Each switch builds a new adapter with the new viewType, so items are
                        // laid out for that mode. These adapters open the same download menu as
                        // the first one.
                        recyclerView.setLayoutManager(new LinearLayoutManager(ShowAllFundaVideosActivity.this));

                        recyclerView.setAdapter(new FundaVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // Same rule as the first item listener: an empty URL or one
                                // containing "oming" gives the snackbar, and any other URL opens
                                // the player.
                                if (mVideosList.get(position).getVideoUrl().equals("") || mVideosList.get(position).getVideoUrl().contains("oming")){
                                    showSnackBar("Session Coming Soon");
                                } else {
                                    Intent intent = new Intent(ShowAllFundaVideosActivity.this, OnlinePlayerActivity.class);
                                    intent.putExtra("URL", mVideosList.get(position).getVideoUrl());
                                    intent.putExtra("TITLE", mVideosList.get(position).getVideoFileTitle());
                                    intent.putExtra("DATA_TYPE", "1");
                                    startActivity(intent);
                                }

                            }
                        }, mVideosList.size(), viewType, (position) -> {
                            openDownloadMenu(mVideosList, position);
                        }));
                    } else {
                        // Switching back to the grid sets the grid icon and a two-column
                        // GridLayoutManager, then builds a fresh adapter with GRIDVIEW.
                        viewType = "GRIDVIEW";
                        aivToggleView.setImageResource(R.drawable.ic_grid_view);
                        recyclerView.setLayoutManager(new GridLayoutManager(ShowAllFundaVideosActivity.this, 2));
                        recyclerView.setAdapter(new FundaVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                if (mVideosList.get(position).getVideoUrl().equals("") || mVideosList.get(position).getVideoUrl().contains("oming")){
                                    showSnackBar("Session Coming Soon");
                                } else {
                                    Intent intent = new Intent(ShowAllFundaVideosActivity.this, OnlinePlayerActivity.class);
                                    intent.putExtra("URL", mVideosList.get(position).getVideoUrl());
                                    intent.putExtra("TITLE", mVideosList.get(position).getVideoFileTitle());
                                    intent.putExtra("DATA_TYPE", "1");
                                    startActivity(intent);
                                }
                            }
                        }, mVideosList.size(), viewType, (position) -> {
                            openDownloadMenu(mVideosList, position);
                        }));

                    }
                }
            }
        });

        // Records the screen usage once per onCreate, after the list setup, whether or not a list
        // was found.
        AppUsageTrackAPI.trackAppScreenUsage("SHOW_ALL_FUNDA_VIDEO_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Does the same check as the download listener in onCreate as one condition. The API test
     * short-circuits, so on old devices the permission calls are never made.
     */
    private void openDownloadMenu(ArrayList<FundaVideoListModel> videos, int position) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))) {
            // Reads id and title from the list passed in, by adapter position.
            Utils.showPopUpMenu(this, videos.get(position).getVideoId(), videos.get(position).getVideoFileTitle());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void showProgressBar() {
        // Skips the change while the activity is finishing, and also when the view was never
        // bound.
        if (!isFinishing()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void hideProgressBar() {
        // Same guards as showProgressBar, but sets GONE so the bar takes no layout space.
        if (!isFinishing()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has started closing the activity. The toolbar back icon
        // reaches this too when search is hidden, so both ways out clear the stored video data.
        Utils.emptyVideoSharePreferences(this);
    }

    /**
     * et_search is bound to this handler but has no case in the switch, so a click on it does
     * nothing here.
     */
    @OnClick({R.id.iv_back, R.id.searchVideo, R.id.et_search, R.id.voiceSearchVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // While search is open, back closes search mode instead of leaving. It restores
                // the search button and the main grid, empties the query and results, and hides
                // the results panel.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    etSearch.setText("");
                    videoJSONListModels.clear();
                    if (mVideosAdapter != null) {
                        // Guarded because the results adapter exists only after
                        // updateSearchListView has run.
                        mVideosAdapter.notifyDataSetChanged();
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    searchListViewLayout.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                break;

            case R.id.searchVideo:
                // Entering search mode hides the search button and the main grid and shows the
                // search bar and results panel. The results list stays as it was until
                // updateSearchListView fills it.
                searchVideoBtn.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                searchListViewLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.voiceSearchVideo:
                startVoiceRecognitionActivity();
                break;
        }
    }


    private void startVoiceRecognitionActivity() {
        try {
            // A free-form language model suits open spoken queries rather than fixed commands. The
            // prompt is shown by the recognizer.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);

        } catch (ActivityNotFoundException e) {
            String appPackageName = "com.google.android.googlequicksearchbox";
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results of the speech request are used; any other request code or a
        // cancel goes straight to super.
        if (requestCode == REQUEST_CODE
                && resultCode == Activity.RESULT_OK) {
            ArrayList<String> thingsYouSaid = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);


            // The recognizer lists matches best first, so index 0 is the top guess. An empty list
            // leaves the search text unchanged.
            if (!thingsYouSaid.isEmpty()) {
                String variableAudio = thingsYouSaid.get(0);
                etSearch.setText(variableAudio);
            }
        }

        // Called last, so other result handling still happens after the speech text is placed.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateSearchListView(ArrayList<FundaVideoListModel> list) {
        // Copies into the field instead of keeping the caller's list, so the click listener below
        // indexes the same data the adapter shows.
        videoJSONListModels.clear();
        videoJSONListModels.addAll(list);
        // A new adapter is built on every call and stored in mVideosAdapter, so the back handler
        // notifies the most recent one.
        mVideosAdapter = new FundaVideoAdapterAutoComplete2(videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                String videoUrlvalue = videoJSONListModels.get(position).getVideoUrl();
                // Same rule as the main list: an empty URL or one containing "oming" is not
                // played, though the snackbar text here reads "Video Coming Soon!".
                if (videoUrlvalue.equals("") || videoUrlvalue.contains("oming")){
                    showSnackBar("Video Coming Soon!");
                } else {
                    Intent intent = new Intent(ShowAllFundaVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", videoUrlvalue);
                    intent.putExtra("TITLE", videoJSONListModels.get(position).getVideoFileTitle());
                    intent.putExtra("DATA_TYPE", "1");
                    startActivity(intent);
                }
            }
        });
        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(ShowAllFundaVideosActivity.this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();

        // Shows noResult2 only for an empty result: zero items make it visible, and three items,
        // for example, hide it while the list shows all three.
        if (videoJSONListModels.size() == 0) {
            noResult2.setVisibility(View.VISIBLE);
        } else {
            noResult2.setVisibility(View.GONE);
        }

    }

}
