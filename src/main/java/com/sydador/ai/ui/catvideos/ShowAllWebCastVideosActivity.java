/*
 * Shows every webcast video from a stored list in a grid or a single-column list, with a search
 * box that suggests and shows matching videos. onCreate loads the list once and shares it with the
 * main adapter, the autocomplete adapter and every click handler. A toolbar icon switches between
 * grid and list by building a new adapter and layout manager. Tapping a video opens
 * OnlinePlayerActivity, and the second item action opens a document menu once storage access is
 * granted. Voice input fills the search box, and updateSearchListView shows the matching results.
 */
package com.sydador.ai.ui.catvideos;

import android.Manifest;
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

import androidx.annotation.Nullable;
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
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapterAutoComplete5;
import com.sydador.ai.ui.catvideos.examvideos.WebCastVideoAdapter;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_5;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

public class ShowAllWebCastVideosActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;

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

    /**
     * Current layout mode, either "GRIDVIEW" or "LISTVIEW". It is a field rather than a local so
     * that the toggle's anonymous listener can reassign it, because locals captured by inner
     * classes must be effectively final. It starts as "GRIDVIEW" to match the two-column grid set
     * in onCreate.
     */
    private String viewType="GRIDVIEW";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toggle icon is shown here in code, so its visibility in the layout file is not
        // enough on its own to reveal it.
        aivToggleView.setVisibility(View.VISIBLE);
        // The list is read under the key "ALL_VIDEO_LIST". The click listeners below index this
        // same list object with the position the adapter reports, so the adapter and the listeners
        // must see the same order.
        ArrayList<WebCastListModel> webTypeListModels=Utils.getVideoArrayListType3("ALL_VIDEO_LIST",ShowAllWebCastVideosActivity.this);
        // The first listener plays a video and the second opens the document menu. The current
        // viewType tells the adapter how to lay out each item.
        WebCastVideoAdapter videosAdapter = new WebCastVideoAdapter(webTypeListModels, webTypeListModels.size(), new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // An empty URL, or one containing "Coming", marks a video that is not yet
                // available, so a snackbar is shown instead of opening the player.
                if (webTypeListModels.get(position).getVideoURL().equals("") || webTypeListModels.get(position).getVideoURL().contains("Coming")){
                    showSnackBar("Video Coming soon!");
                } else {
                    Intent intent = new Intent(ShowAllWebCastVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", webTypeListModels.get(position).getVideoURL());
                    intent.putExtra("IMG_URL", webTypeListModels.get(position).getBannerURL());
                    intent.putExtra("TITLE", webTypeListModels.get(position).getWebCastTitle());
                    // DATA_TYPE "3" is passed as a string, and every path in this activity that
                    // launches the player sends the same value.
                    intent.putExtra("DATA_TYPE", "3");
                    startActivity(intent);
                }
            }
        },viewType, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Runtime permission checks apply only from Android M onward. Below that, storage
                // permissions are granted at install time, so the menu opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both storage permissions must be granted. If either is missing, both are
                    // requested together under PERMISSION_REQUEST, and the menu is not opened on
                    // this tap.
                    if (ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                    } else {
                        showSnackBar("Need storage permissionn for file to be downloaded.");
                        ActivityCompat.requestPermissions(ShowAllWebCastVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                    }
                } else {
                    Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                }
            }
        });
        String categoryName = getIntent().getStringExtra("TITLE");
        // Only the exact values "" and " " fall back to the default title. For example, "Maths" is
        // shown as it is, " " becomes "All Videos", and two spaces would be shown as blank text.
        if (!categoryName.equals("") && !categoryName.equals(" ")) {
            tvTitle.setText(categoryName);
        } else {
            tvTitle.setText("All Videos");
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, matching the initial "GRIDVIEW" mode.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(videosAdapter);
        CustomVideoAutoCompleteAdpater_5 customAutoCompleteAdapter = new CustomVideoAutoCompleteAdpater_5(ShowAllWebCastVideosActivity.this, R.layout.list_item_exam_video_autocomplete, webTypeListModels);
        // With a threshold of 1, suggestions from the autocomplete adapter appear after the first
        // typed character.
        etSearch.setThreshold(1);
        etSearch.setAdapter(customAutoCompleteAdapter);

        // Each tap flips viewType and the icon, then builds a fresh adapter with the new mode so
        // items are laid out for it. It then swaps the layout manager between a linear list and a
        // two-column grid, over the same list and with the same click behaviour.
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewType.equals("GRIDVIEW")) {
                    // viewType is updated before the adapter is built, so the new adapter receives
                    // "LISTVIEW".
                    viewType="LISTVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_list_view);

                    WebCastVideoAdapter videosAdapter = new WebCastVideoAdapter(webTypeListModels, webTypeListModels.size(), new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (webTypeListModels.get(position).getVideoURL().equals("") || webTypeListModels.get(position).getVideoURL().contains("Coming")){
                                showSnackBar("Session Coming Soon");
                            }   else {
                                Intent intent = new Intent(ShowAllWebCastVideosActivity.this, OnlinePlayerActivity.class);
                                intent.putExtra("URL", webTypeListModels.get(position).getVideoURL());
                                intent.putExtra("IMG_URL", webTypeListModels.get(position).getBannerURL());
                                intent.putExtra("TITLE", webTypeListModels.get(position).getWebCastTitle());
                                intent.putExtra("DATA_TYPE", "3");
                                startActivity(intent);
                            }
                        }
                    },viewType, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                                } else {
                                    showSnackBar("Need storage permissionn for file to be downloaded.");
                                    ActivityCompat.requestPermissions(ShowAllWebCastVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }
                            } else {
                                Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                            }
                        }
                    });
                    // On toggle the title is set from the extra, with the same fallback to "All
                    // Videos".
                    String categoryName = getIntent().getStringExtra("TITLE");
                    tvTitle.setText(!categoryName.equals("") && !categoryName.equals(" ") ? categoryName : "All Videos");
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // A linear manager gives a single column for list mode.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ShowAllWebCastVideosActivity.this));
                    recyclerView.setAdapter(videosAdapter);
                } else {
                    // This switches back to grid mode: the icon returns to the grid image and the
                    // layout returns to two columns.
                    viewType="GRIDVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_grid_view);

                    WebCastVideoAdapter videosAdapter = new WebCastVideoAdapter(webTypeListModels, webTypeListModels.size(), new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (webTypeListModels.get(position).getVideoURL().equals("") || webTypeListModels.get(position).getVideoURL().contains("Coming")){
                                showSnackBar("Video Coming Soon");
                            }
                            else {
                                Intent intent = new Intent(ShowAllWebCastVideosActivity.this, OnlinePlayerActivity.class);
                                intent.putExtra("URL", webTypeListModels.get(position).getVideoURL());
                                intent.putExtra("TITLE", webTypeListModels.get(position).getWebCastTitle());
                                intent.putExtra("IMG_URL", webTypeListModels.get(position).getBannerURL());
                                intent.putExtra("DATA_TYPE", "3");
                                startActivity(intent);
                            }
                        }
                    },viewType, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(ShowAllWebCastVideosActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                                } else {
                                    showSnackBar("Need storage permissionn for file to be downloaded.");
                                    ActivityCompat.requestPermissions(ShowAllWebCastVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }
                            } else {
                                Utils.showPopUpMenu(ShowAllWebCastVideosActivity.this, webTypeListModels.get(position).getDocURL(), webTypeListModels.get(position).getWebCastTitle());
                            }
                        }
                    });
                    String categoryName = getIntent().getStringExtra("TITLE");
                    tvTitle.setText(!categoryName.equals("") && !categoryName.equals(" ") ? categoryName : "All Videos");
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(new GridLayoutManager(
                            ShowAllWebCastVideosActivity.this, 2));
                    recyclerView.setAdapter(videosAdapter);
                }
            }
        });
        // Records a visit to this screen under a fixed screen tag.
        AppUsageTrackAPI.trackAppScreenUsage("SHOW_ALL_WEBCAST_VIDEO_PAGE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // Without storage access the document menu stays unavailable; the user may tap again
                    showSnackBar("Need storage permissionn for file to be downloaded.");
                }
            }
        }
    }

    /**
     * super runs first, then the shared video preferences are cleared through Utils. The iv_back
     * button also reaches this method when search is closed, so both exits clear them.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.emptyVideoSharePreferences(this);
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }


    /**
     * Skips the update once the activity is finishing, and the null check covers the case where
     * the bar is not bound.
     */
    @Override
    public void showProgressBar() {
        if (isFinishing()) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same guards as showProgressBar, setting the bar to GONE instead.
     */
    @Override
    public void hideProgressBar() {
        if (isFinishing()) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }



    // Search Code here
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.noResult2)
    TextView noResult2;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    /**
     * Stays null until the first call to updateSearchListView, so the back handler checks it
     * before notifying.
     */
    private FundaVideoAdapterAutoComplete5 mVideosAdapter;

    /**
     * Clicks are bound by ButterKnife from the listed view ids. The back icon has two roles: while
     * search is open it closes search, otherwise it acts as the system back. The filter id is
     * bound but does nothing.
     */
    @OnClick({R.id.iv_back, R.id.searchVideo, R.id.voiceSearchVideo, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closing search reverses what the search button did. It clears the query and the
                // shared result list, then refreshes the search adapter so it does not keep
                // showing removed rows. Finally it brings back the main list.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    etSearch.setText("");
                    // The list is cleared in place because mVideosAdapter holds this same
                    // instance, and notifyDataSetChanged then shows an empty search list.
                    videoJSONListModels.clear();
                    if (mVideosAdapter != null) {
                        mVideosAdapter.notifyDataSetChanged();
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    searchListViewLayout.setVisibility(View.GONE);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.searchVideo:
                // Opening search hides the search button and the main list, and shows the search
                // box and the results area.
                searchVideoBtn.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                searchListViewLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.voiceSearchVideo:
                startVoiceRecognitionActivity();
                break;
            case R.id.tv_filter:
                break;
        }
    }


    //Voice Searching
    private void startVoiceRecognitionActivity() {
        // Asks the speech recognizer for free-form input with a prompt. If no app can handle the
        // request, the handler below opens a store listing for a speech recognizer app.
        try {
            // Free-form model with a prompt. The result comes back to onActivityResult under
            // REQUEST_CODE.
            Intent voiceSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            // REQUEST_CODE (2) is matched in onActivityResult to pick out this result.
            startActivityForResult(voiceSearchIntent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            try {
                // The market: scheme opens the listing in a store app. If none is installed, the
                // inner catch falls back to the same listing as a web URL. That second launch is
                // not wrapped in another catch.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox"));
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e2) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful recognition result under this activity's request code is handled.
        // Other results go straight to super.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Uses the first recognized phrase. Setting it on the AutoCompleteTextView starts
            // filtering as if the user had typed it, because the threshold is 1.
            if (!results.isEmpty()) {
                String query = results.get(0);
                etSearch.setText(query);
            }
        }
        // super is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The request code for the storage permission request, matched in onRequestPermissionsResult.
     * It must be a compile-time constant to be used as a switch case label.
     */
    private static final int PERMISSION_REQUEST = 0;
    private static final int REQUEST_CODE = 2;
    /**
     * Holds the search results. The same instance is handed to FundaVideoAdapterAutoComplete5, so
     * it is always changed in place, never reassigned.
     */
    private ArrayList<WebCastListModel> videoJSONListModels = new ArrayList<>();

    /**
     * Replaces the shared result list with newlist and builds a fresh adapter around it. It then
     * shows the list in a single column and toggles the "no result" label. For example, passing an
     * empty list empties the list view and makes noResult2 visible, while a list of three items
     * shows three rows and hides the label.
     */
    public void updateSearchListView(ArrayList<WebCastListModel> newlist) {
        // Clearing before adding means results from an earlier query never mix with the new ones.
        videoJSONListModels.clear();
        videoJSONListModels.addAll(newlist);
        mVideosAdapter = new FundaVideoAdapterAutoComplete5(videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                String webUrl = videoJSONListModels.get(position).getVideoURL();
                // Matching "oming" catches both "Coming" and "coming". As in the main list, an
                // empty URL also counts as unavailable.
                if (webUrl.equals("") || webUrl.contains("oming")) {
                    showSnackBar("Video Coming Soon!");
                } else {
                    Intent intent = new Intent(ShowAllWebCastVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", webUrl);
                    intent.putExtra("TITLE", videoJSONListModels.get(position).getWebCastTitle());
                    intent.putExtra("IMG_URL", videoJSONListModels.get(position).getBannerURL());
                    intent.putExtra("DATA_TYPE", "3");
                    startActivity(intent);
                }
            }
        });
        // Setting a new adapter on every call replaces the previous one, which is why
        // mVideosAdapter is reassigned each time.
        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();
        // The label is decided after the list is refilled, so it reflects the new results.
        if (videoJSONListModels.size() == 0) {
            noResult2.setVisibility(View.VISIBLE);
        } else {
            noResult2.setVisibility(View.GONE);
        }
    }
}
