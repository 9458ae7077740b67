/*
 * Shows webinar sessions. On create the presenter is built and the screen visit is logged. After
 * creation the presenter is asked for sessions, and it calls back into setUpWebinarView with a
 * JSON response. That method reads data.body.bodyData and either shows its text as a no-result
 * message or inflates one section per inner array into addDynamicView: a sideways row of live
 * sessions, then a sideways row of webcast videos. Taps store the chosen link in the shared url
 * field and show one confirmation dialog, whose positive button opens that url, while stream links
 * go straight to the in-app player.
 */
package com.sydador.ai.ui.catvideos;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.catvideos.examvideos.CATExamVideoAdapter;
import com.sydador.ai.ui.catvideos.examvideos.WebinarLiveSessionAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of its presenter callbacks, only setData, setUpWebinarView and the progress-bar pair change the
 * screen; the others have empty bodies.
 */
public class WebinarVideosActivity extends BaseActivity implements CATVideosView {

    /**
     * The views below are filled in from their ids by WebinarVideosActivity_ViewBinding and set
     * back to null by its unbind, so code that may run late checks for null, as the toolbar and
     * progress-bar handlers do.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_top_options)
    RelativeLayout rl_top_options;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.aiv_toggle_view)
    AppCompatImageView aivToggleView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Receives one inflated section per array in bodyData, with the live row placed before the
     * webcast row.
     */
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;

    private CATVideosPresenter mPresenter;
    /**
     * One confirmation dialog serves every external link; it opens whatever url holds at the
     * moment its positive button is pressed.
     */
    private ExternalWebsiteDialog mExternalWebDialo;
    /**
     * Link from the most recent tap: the item listeners write it just before showing the dialog,
     * and the dialog's positive button reads it.
     */
    private String url = "";
    /**
     * Request code that onRequestPermissionsResult matches to recognise the storage prompt raised
     * from the webcast row.
     */
    private static final int PERMISSION_REQUEST = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onPostCreate asks it for sessions; Android runs
        // onPostCreate only after onCreate has returned.
        mPresenter = new CATVideosPresenter(this);
        // Logged on every creation, so a configuration change that recreates the activity logs the
        // screen again.
        AppUsageTrackAPI.trackAppScreenUsage("WEBINAR_VIDEOS_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_webinar_videos;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
        // The listener reads url when the button is pressed, not when the dialog is built, so this
        // single dialog works for every row and item.
        mExternalWebDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Cancelling first means the dialog is already gone when no app can handle the
                // link and only the snackbar appears.
                mExternalWebDialo.cancel();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Uri.parse does not validate its input, so a link that no app can open shows
                    // up here as ActivityNotFoundException rather than earlier.
                    showSnackBar("Invalid Url!");
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mExternalWebDialo.cancel();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Starts the fetch; the response comes back through setUpWebinarView.
        mPresenter.getWebinarSeesions();
    }

    @OnClick({R.id.iv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        // Back is handed to onBackPressed; no other id has a case here.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    public void startDownload() {

    }

    @Override
    public void setData() {
        if (getIntent() != null) {
            // This placeholder title is replaced by bodyTitle once setUpWebinarView gets an array
            // response.
            tvTitle.setText("Webinar Sessions");
            aivToggleView.setVisibility(View.GONE);
        }
        // Zero elevation removes the toolbar shadow; the null check covers a call after the views
        // were unbound.
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 0.0f);
    }

    @Override
    public void setUpModView(JSONObject jsonObject) {

    }

    @Override
    public void setUpWebinarView(JSONObject jsonObject) {

        try {

            // Both arrays start empty, so a one-section response leaves the webcast array empty
            // and the loop reads nothing out of bounds.
            JSONArray liveSessionJSONArray = new JSONArray();
            JSONArray webCastSessionJSONArray = new JSONArray();
            // Number of sections to build: 1 or 2 from the length of bodyData, otherwise 0, in
            // which case only the title is set.
            int sectionCount = 0;

            // bodyData is either an array of session sections or a plain message
            if (jsonObject.getJSONObject("data").getJSONObject("body").getString("bodyData").contains("[")) {

                // Example: bodyData [[x,y]] gives one live row with two cards; bodyData [[]] shows
                // the no-result message and builds no row, because the loop below skips an empty
                // live list.
                if (jsonObject.getJSONObject("data").getJSONObject("body").getJSONArray("bodyData").length() == 1) {
                    liveSessionJSONArray = jsonObject.getJSONObject("data").getJSONObject("body").getJSONArray("bodyData").getJSONArray(0);
                    sectionCount = 1;
                    if (liveSessionJSONArray.length() == 0) {
                        noResult.setVisibility(View.VISIBLE);
                        rl_top_options.setVisibility(View.GONE);
                        noResult.setText("No Result Found!");
                    }
                }

                // Example: [[x],[u,v,w]] builds a live row with one card and a webcast row with
                // three; a length other than 1 or 2 leaves sectionCount at 0 and builds nothing.
                if (jsonObject.getJSONObject("data").getJSONObject("body").getJSONArray("bodyData").length() == 2) {
                    liveSessionJSONArray = jsonObject.getJSONObject("data").getJSONObject("body").getJSONArray("bodyData").getJSONArray(0);
                    webCastSessionJSONArray = jsonObject.getJSONObject("data").getJSONObject("body").getJSONArray("bodyData").getJSONArray(1);
                    sectionCount = 2;
                }
                // A missing bodyTitle throws before the loop, so the catch below then skips every
                // section.
                tvTitle.setText(jsonObject.getJSONObject("data").getJSONObject("body").getString("bodyTitle"));
                // Index 0 always builds the live layout and index 1 the webcast layout, so the
                // order of the arrays inside bodyData decides which gets which.
                for (int i = 0; i < sectionCount; i++) {
                    LayoutInflater layoutInflater = (LayoutInflater)
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each section inflates its own view tree, so its label, list and adapter are
                    // separate from the other section's.
                    View view = layoutInflater.inflate(R.layout.view_dynamic_video_list_item, null);
                    TextView label = view.findViewById(R.id.label);
                    TextView seeAll = view.findViewById(R.id.seeAll);
                    TextView noData = view.findViewById(R.id.noData);
                    RecyclerView listOfTest = view.findViewById(R.id.listOfTest);
                    if (i == 0) {
                        label.setText("Live Sessions");
                        ArrayList<VideoListModel> mLiveSessionsList = new ArrayList<>();
                        for (int j = 0; j < liveSessionJSONArray.length(); j++) {
                            // Live cards carry webcastButton.buttonUrl as the last constructor
                            // argument, and the click handler reads the link back with
                            // getVideoURLParam. A missing webcastTitle, banner or webcastButton
                            // throws and ends the whole method in the catch, keeping only rows
                            // already added.
                            mLiveSessionsList.add(new VideoListModel("",
                                    liveSessionJSONArray.getJSONObject(j).getString("webcastTitle"),
                                    liveSessionJSONArray.getJSONObject(j).getString("banner"),
                                    "",
                                    "",
                                    liveSessionJSONArray.getJSONObject(j).getJSONObject("webcastButton").getString("buttonUrl")));
                        }
                        // The listener captures this list, so position indexes the same items the
                        // adapter was given.
                        WebinarLiveSessionAdapter webinarLiveSessionAdapter = new WebinarLiveSessionAdapter(mLiveSessionsList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // A value containing "http" is used as it is. Anything else is
                                // treated as a path and appended to the fixed site prefix, so
                                // "abc" becomes prefix + "abc". Both routes go through the
                                // confirmation dialog.
                                if (mLiveSessionsList.get(position).getVideoURLParam().contains("http")) {
                                    url = mLiveSessionsList.get(position).getVideoURLParam();
                                    mExternalWebDialo.show();
                                } else {
                                    url = "https://www.tutorhub.example/" + mLiveSessionsList.get(position).getVideoURLParam();
                                    mExternalWebDialo.show();
                                }
                            }
                        });
                        seeAll.setVisibility(View.GONE);
                        // The horizontal manager lays each section out as one sideways-scrolling
                        // row.
                        LinearLayoutManager manager = new LinearLayoutManager(WebinarVideosActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        listOfTest.setItemAnimator(new DefaultItemAnimator());

                        listOfTest.setLayoutManager(manager);
                        listOfTest.setAdapter(webinarLiveSessionAdapter);
                        // An empty live list adds no row, while the webcast row below is added
                        // even when it holds no items.
                        if (mLiveSessionsList.size() > 0) {
                            addDynamicView.addView(view);
                        }
                    } else {
                        label.setText("Webcast Sessions");
                        ArrayList<VideoListModel> mVideosList = new ArrayList<>();
                        for (int j = 0; j < webCastSessionJSONArray.length(); j++) {
                            // Items with a title key use title, banner and videoURL; the rest use
                            // webcastTitle, banner and webcastButton.buttonVideoURL. Both shapes
                            // put the link in the fourth constructor argument, which the tap
                            // handler reads with getVideoURL.
                            if(webCastSessionJSONArray.getJSONObject(j).has("title")) {
                                mVideosList.add(new VideoListModel("", webCastSessionJSONArray.getJSONObject(j).getString("title"),
                                        webCastSessionJSONArray.getJSONObject(j).getString("banner"),
                                        webCastSessionJSONArray.getJSONObject(j).getString("videoURL"),
                                        "",
                                        ""));
                            } else {
                                mVideosList.add(new VideoListModel("", webCastSessionJSONArray.getJSONObject(j).getString("webcastTitle"),
                                        webCastSessionJSONArray.getJSONObject(j).getString("banner"),
                                        webCastSessionJSONArray.getJSONObject(j).getJSONObject("webcastButton").getString("buttonVideoURL"),
                                        "",
                                        ""));
                            }
                        }
                        // Arguments are the items, the tap handler, the GRIDVIEW mode, the item
                        // count and a second listener that opens Utils.showPopUpMenu with the
                        // item's document URL and session name.
                        CATExamVideoAdapter catExamVideoAdapter = new CATExamVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // Stored data is cleared and the full list saved under
                                // ALL_VIDEO_LIST before the tap is routed, so this happens
                                // whichever branch below runs, including the coming-soon case.
                                Utils.emptyVideoSharePreferences(WebinarVideosActivity.this);
                                Utils.saveVideoArrayListType2(mVideosList, "ALL_VIDEO_LIST", WebinarVideosActivity.this);

                                // Order matters. Empty URLs and any containing "oming" (which
                                // matches both "coming" and "Coming") are rejected first. Then
                                // ".m3u8" streams open in the in-app player with DATA_TYPE "2".
                                // Finally "http" and relative URLs go through the external-site
                                // dialog, as for live sessions.
                                if (mVideosList.get(position).getVideoURL().equals("")
                                        || mVideosList.get(position).getVideoURL().contains("oming")) {
                                    showSnackBar("Video coming soon!");
                                } else if (mVideosList.get(position).getVideoURL().contains(".m3u8")) {
                                    // Example: a URL ending in playlist.m3u8 starts
                                    // OnlinePlayerActivity with URL, TITLE, IMG_URL and DATA_TYPE
                                    // extras and never shows the dialog.
                                    Intent intent = new Intent(WebinarVideosActivity.this, OnlinePlayerActivity.class);
                                    intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                                    intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                                    intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                                    intent.putExtra("DATA_TYPE", "2");
                                    startActivity(intent);
                                } else if (mVideosList.get(position).getVideoURL().contains("http")) {
                                    url = mVideosList.get(position).getVideoURL();
                                    mExternalWebDialo.show();
                                } else {
                                    url = "https://www.tutorhub.example/" + mVideosList.get(position).getVideoURL();
                                    mExternalWebDialo.show();
                                }
                            }
                        }, "GRIDVIEW", mVideosList.size(), new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {

                                // Storage permissions are asked for at runtime from API 23; below
                                // that they are granted at install, so the menu opens directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // Both read and write must be granted; if either is missing,
                                    // both are requested and this tap does not open the menu.
                                    if (ContextCompat.checkSelfPermission(WebinarVideosActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                            ContextCompat.checkSelfPermission(WebinarVideosActivity.this,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        Utils.showPopUpMenu(WebinarVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                    } else {
                                        showSnackBar("Need storage permissionn for file to be downloaded.");
                                        ActivityCompat.requestPermissions(WebinarVideosActivity.this, new String[]{
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                PERMISSION_REQUEST);
                                    }
                                } else {
                                    Utils.showPopUpMenu(WebinarVideosActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                }
                            }
                        });
                        LinearLayoutManager manager = new LinearLayoutManager(WebinarVideosActivity.this, LinearLayoutManager.HORIZONTAL, false);
                        // The see-all link is hidden; its listener saves the list like a tap does
                        // and opens ShowAllVideosActivity titled with this section's label.
                        seeAll.setVisibility(View.GONE);
                        seeAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.emptyVideoSharePreferences(WebinarVideosActivity.this);
                                Utils.saveVideoArrayListType2(mVideosList, "ALL_VIDEO_LIST", WebinarVideosActivity.this);
                                Intent intent = new Intent(WebinarVideosActivity.this, ShowAllVideosActivity.class);
                                intent.putExtra("TITLE", label.getText().toString());
                                startActivity(intent);
                            }
                        });
                        listOfTest.setItemAnimator(new DefaultItemAnimator());

                        listOfTest.setLayoutManager(manager);
                        listOfTest.setAdapter(catExamVideoAdapter);
                        addDynamicView.addView(view);
                    }
                }
            }
            else {
                // Non-array bodyData is shown as the message text itself, and the top options row
                // is hidden.
                noResult.setVisibility(View.VISIBLE);
                rl_top_options.setVisibility(View.GONE);
                noResult.setText(jsonObject.getJSONObject("data").getJSONObject("body").getString("bodyData"));
            }
        } catch (JSONException e) {
            // A parse failure only prints the stack trace: rows already added stay on screen and
            // the remaining ones are not built.
            e.printStackTrace();
        }
    }

    @Override
    public void toggleListViews() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. A denial asks for both permissions again only while the
        // system can still show the prompt.
        if (requestCode == PERMISSION_REQUEST) {
            // The first result belongs to READ_EXTERNAL_STORAGE, the first permission in both
            // request arrays.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(WebinarVideosActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(WebinarVideosActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject infocampus) {

    }

    @Override
    public void setUpFundaView(JSONObject jsonArray) {

    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject webcastSession) {

    }

    @Override
    public void showProgressBar() {
        // The isFinishing and null checks let the presenter call this while the activity is
        // closing or after its views were unbound, without touching a released view.
        if (!this.isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        // Same guard as showProgressBar, since the response can arrive after the screen has
        // closed.
        if (!this.isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
