/*
 * Shows the video sessions stored under the key ALL_VIDEO_LIST in a RecyclerView that can be
 * switched between a two-column grid and a single-column list, plus an autocomplete search field
 * and voice search. Tapping an item opens OnlinePlayerActivity with its URL, banner and title,
 * unless the URL is empty or marks it as coming soon. The item's second action opens a popup for
 * the session's document once storage permissions are granted. Toolbar and search buttons route
 * through onViewClicked, voice results fill the search field, and updateSearchListView replaces
 * the contents of a separate search result panel.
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

import androidx.annotation.NonNull;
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
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.catvideos.examvideos.CATExamVideoAdapter;
import com.sydador.ai.ui.catvideos.examvideos.FundaVideoAdapterAutoComplete4;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_4;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

public class ShowAllVideosActivity extends BaseActivity {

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
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.searchVideo)
    AppCompatImageView searchVideoBtn;
    @BindView(R.id.voiceSearchVideo)
    AppCompatImageView voiceSearchVideo;
    @BindView(R.id.searchListViewLayout)
    RelativeLayout searchListViewLayout;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    @BindView(R.id.noResult2)
    TextView noResult2;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Either "GRIDVIEW" or "LISTVIEW"; it is passed to each new CATExamVideoAdapter and flipped by
     * the toggle button, and it starts as grid to match the two-column layout set in onCreate.
     */
    private String viewType = "GRIDVIEW";
    /**
     * Stays null until updateSearchListView first runs, which is why the back-arrow branch checks
     * it before notifying.
     */
    private FundaVideoAdapterAutoComplete4 mVideosAdapter;
    /**
     * Backing list for the search result panel; it is cleared when the search panel closes and
     * replaced wholesale by updateSearchListView, with the adapter reading it in place.
     */
    private ArrayList<VideoListModel> videoJSONListModels = new ArrayList<>();

    @Override
    protected int getResourceId() {
        // Layout this activity's views are bound from.
        return R.layout.activity_show_all_videos;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the code sent by the item document action is handled; any other request code is
        // ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // A denial, or an empty result from a cancelled prompt, shows a notice; the prompt
                // is shown again on the next download attempt.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    showSnackBar("Need storage permissionn for file to be downloaded.");
                }
                break;
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed on every back press, including the one that onViewClicked
        // triggers from the back arrow when the search panel is closed.
        Utils.emptyVideoSharePreferences(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are used straight after this call, so super.onCreate must already have
        // inflated the layout and bound the fields.
        super.onCreate(savedInstanceState);
        // Declared final so every anonymous listener below can capture it; the initial adapter,
        // both toggled adapters and the autocomplete adapter all share this one list.
        final ArrayList<VideoListModel> mVideosList = Utils.getVideoArrayListType2("ALL_VIDEO_LIST", this);
        aivToggleView.setVisibility(View.VISIBLE);
        // The adapter takes two listeners, the main tap that plays a video and the document
        // action, along with the current viewType and the item count.
        CATExamVideoAdapter mExamsAdapter = new CATExamVideoAdapter(mVideosList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // A session is treated as playable only if its URL is non-empty and does not
                // contain "Coming"; for example, a URL of "Coming Soon" shows the snackbar instead
                // of starting the player.
                if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming")) {
                    Intent intent = new Intent(ShowAllVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                    intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                    intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                    // DATA_TYPE is sent as the string "2", not as an int extra.
                    intent.putExtra("DATA_TYPE", "2");
                    startActivity(intent);
                } else {
                    showSnackBar("Session Coming Soon");
                }
            }
        }, viewType, mVideosList.size(), new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Below Android M, storage permissions are granted at install time, so the popup
                // opens directly; from M on, both READ and WRITE must be granted at runtime first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ShowAllVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission((ShowAllVideosActivity.this), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                    } else {
                        showSnackBar("Need storage permissionn for file to be downloaded.");
                        // The request uses PERMISSION_REQUEST so that onRequestPermissionsResult
                        // can recognise the answer; the user has to tap the item again after
                        // granting.
                        ActivityCompat.requestPermissions(ShowAllVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                    }
                } else {
                    Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                }
            }
        });

        String title = getIntent().getStringExtra("TITLE");
        // An empty title or a single space falls back to "All Videos"; any other value, for
        // example two spaces, is shown as it is.
        if (title.equals("") || title.equals(" ")) {
            tvTitle.setText("All Videos");
        } else {
            tvTitle.setText(title);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, matching the initial "GRIDVIEW" value that was passed to the adapter above.
        recyclerView.setLayoutManager(new GridLayoutManager(ShowAllVideosActivity.this, 2));
        recyclerView.setAdapter(mExamsAdapter);

        CustomVideoAutoCompleteAdpater_4 customAdapter = new CustomVideoAutoCompleteAdpater_4(ShowAllVideosActivity.this,
                R.layout.list_item_exam_video_autocomplete,
                mVideosList);

        // Suggestions appear after the first typed character.
        etSearch.setThreshold(1);
        etSearch.setAdapter(customAdapter);

        // Each tap flips viewType and the icon, then builds a fresh adapter over the same list in
        // the new mode and swaps the layout manager to match.
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewType.equals("GRIDVIEW")) {
                    // viewType is updated before the adapter is built, so the new adapter receives
                    // "LISTVIEW".
                    viewType = "LISTVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_list_view);
                    CATExamVideoAdapter mExamsAdapter = new CATExamVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming")) {
                                Intent intent = new Intent(ShowAllVideosActivity.this, OnlinePlayerActivity.class);
                                intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                                intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                                intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                                intent.putExtra("DATA_TYPE", "2");
                                startActivity(intent);
                            } else {
                                showSnackBar("Session Coming Soon");
                            }
                        }
                    }, viewType, mVideosList.size(), new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(ShowAllVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission((ShowAllVideosActivity.this), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                } else {
                                    showSnackBar("Need storage permissionn for file to be downloaded.");
                                    ActivityCompat.requestPermissions(ShowAllVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }
                            } else {
                                Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                            }
                        }
                    });

                    // A blank title leaves the current text unchanged, which is "All Videos" as
                    // set in onCreate.
                    String title = getIntent().getStringExtra("TITLE");
                    if (!title.equals("") && !title.equals(" ")) {
                        tvTitle.setText(title);
                    }

                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Single-column list for list mode.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ShowAllVideosActivity.this));
                    recyclerView.setAdapter(mExamsAdapter);
                } else {
                    // Switching back restores the two-column grid with a new adapter built in
                    // "GRIDVIEW" mode.
                    viewType = "GRIDVIEW";
                    aivToggleView.setImageResource(R.drawable.ic_grid_view);
                    CATExamVideoAdapter mExamsAdapter = new CATExamVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming")) {
                                Intent intent = new Intent(ShowAllVideosActivity.this, OnlinePlayerActivity.class);
                                intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                                intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                                intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                                intent.putExtra("DATA_TYPE", "2");
                                startActivity(intent);
                            } else {
                                showSnackBar("Session Coming Soon");
                            }
                        }
                    }, viewType, mVideosList.size(), new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(ShowAllVideosActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission((ShowAllVideosActivity.this), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                } else {
                                    showSnackBar("Need storage permissionn for file to be downloaded.");
                                    ActivityCompat.requestPermissions(ShowAllVideosActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }
                            } else {
                                Utils.showPopUpMenu(ShowAllVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                            }
                        }
                    });

                    String title = getIntent().getStringExtra("TITLE");
                    if (!title.equals("") && !title.equals(" ")) {
                        tvTitle.setText(title);
                    }

                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(new GridLayoutManager(ShowAllVideosActivity.this, 2));
                    recyclerView.setAdapter(mExamsAdapter);
                }
            }
        });
        // Reports this screen once per onCreate, including when the activity is recreated.
        AppUsageTrackAPI.trackAppScreenUsage("SHOW_ALL_VIDEO_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void showProgressBar() {
        // Skips the update while the activity is finishing or before the progress bar has been
        // bound.
        if (!ShowAllVideosActivity.this.isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (!ShowAllVideosActivity.this.isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filter, R.id.searchVideo, R.id.voiceSearchVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow has two roles: with the search panel open it closes search and
                // restores the main list, and otherwise it performs a normal back press.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    searchVideoBtn.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.GONE);
                    // Clearing the text and the result list, then notifying the adapter, leaves
                    // the panel empty the next time search is opened.
                    etSearch.setText("");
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
                // Opening search hides the search button and the main list and shows the search
                // field and the result panel; the back arrow reverses each of these.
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
            // Asks for free-form speech; REQUEST_CODE ties the answer to onActivityResult.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...");
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            // With no recognizer installed, it opens the store listing for the package named in
            // the URL, first through the market scheme and then through a web link if no app
            // handles that scheme.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.google.android.googlequicksearchbox")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.googlequicksearchbox")));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result, such as a cancelled recognizer, changes nothing here
        // and is passed on to super.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            if (!result.isEmpty()) {
                // The recognizer returns its matches best-first, so only the top match is placed
                // in the search field.
                String query = result.get(0);
                etSearch.setText(query);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each constant tags its own request: PERMISSION_REQUEST for the storage prompt and
     * REQUEST_CODE for the voice recognizer.
     */
    private static final int PERMISSION_REQUEST = 0;
    private static final int REQUEST_CODE = 2;

    /**
     * The given results are copied into the field, and the click listener reads from that field,
     * so positions always refer to the list that the adapter shows.
     */
    public void updateSearchListView(ArrayList<VideoListModel> videoJSONListModels) {
        this.videoJSONListModels.clear();
        this.videoJSONListModels.addAll(videoJSONListModels);
        mVideosAdapter = new FundaVideoAdapterAutoComplete4(this.videoJSONListModels, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                String url = ShowAllVideosActivity.this.videoJSONListModels.get(position).getVideoURL();
                // Matching "oming" catches both "Coming" and "coming"; for example, "coming soon"
                // shows the snackbar. Unlike the main list, no IMG_URL extra is sent from here.
                if (!url.equals("") && !url.contains("oming")) {
                    Intent intent = new Intent(ShowAllVideosActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("URL", url);
                    intent.putExtra("TITLE", ShowAllVideosActivity.this.videoJSONListModels.get(position).getSessionName());
                    intent.putExtra("DATA_TYPE", "2");
                    startActivity(intent);
                } else {
                    showSnackBar("Video Coming Soon!");
                }
            }
        });
        // A new adapter and layout manager are created on every update rather than reusing the
        // previous ones.
        searchListView.setAdapter(mVideosAdapter);
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        searchListView.setVisibility(View.VISIBLE);
        mVideosAdapter.notifyDataSetChanged();

        // An empty result shows the noResult2 message, and any result hides it again.
        if (this.videoJSONListModels.size() == 0) {
            noResult2.setVisibility(View.VISIBLE);
        } else {
            noResult2.setVisibility(View.GONE);
        }

    }
}
