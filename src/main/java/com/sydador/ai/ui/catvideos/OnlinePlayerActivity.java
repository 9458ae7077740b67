/*
 * Plays one video, and lets the user switch to others from a play list. A video the DAO knows as
 * downloaded for this user is decrypted beside its stored file and played in a VideoView. Any
 * other video is streamed as HLS through an ExoPlayer, and YouTube addresses are handed to another
 * app. onCreate reads TITLE, URL and DATA_TYPE from the intent, fills the play list and calls
 * setUpVideo, which is called again for each play list tap. The per-video state (url, reportUrl,
 * seeekTime, durationSet, seekTimeAPIString) must be reset before each of those calls. Playback
 * position is kept in the DAO's duration table and reported to the server every fifth minute.
 */
package com.sydador.ai.ui.catvideos;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DurationListModel;
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.pojo.PlayListModel;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.room.entity.PlayListData;
import com.sydador.ai.ui.main.home.PlayListVideoListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.gloxey.gnm.interfaces.VolleyResponse;
import io.gloxey.gnm.managers.ConnectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selnetia.AESGeneralEncDec;

public class OnlinePlayerActivity extends BaseActivity {
    /**
     * Request code for the storage permission request; onRequestPermissionsResult only acts on
     * this code.
     */
    private static final int PERMISSION_REQUEST = 0;
    private static final int RETURN_CODE_SUCCESS = 1;
    @BindView(R.id.icBack2)
    ImageView ivBack2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.playList)
    RecyclerView playList;
    @BindView(R.id.fullScreen)
    ImageView fullScreenVideoView;

    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;


    SharedPreferences shared;
    ImageView ivBack, fullscreenButton;
    /**
     * One fullscreen flag is shared by the ExoPlayer toggle, the offline VideoView toggle, the
     * back arrow and onBackPressed, so any of them can undo what another set.
     */
    boolean fullscreen = false;
    private Runnable runnable;
    private Handler handler;
    @BindView(R.id.exoPlayerLayout)
    RelativeLayout exoPlayerLayout;
    /**
     * Kept as a field so that tapping the error overlay can prepare the same source again without
     * rebuilding it.
     */
    private HlsMediaSource hlsMediaSource;
    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    @BindView(R.id.vdw)
    VideoView videoView;
    private AESGeneralEncDec aes128 = null;
    // key used to decrypt the offline video
    private byte[] encKey;
    /**
     * Id of the offline row being played, set in setUpVideo's offline branch; while it stays ""
     * the delete dialog does nothing.
     */
    private String videoId = "";
    private UpdateAppDialog mUpdateAppDialog, mUpdateAppDialog2, mUpdateAppDialog3;
    private DAO dao;
    private int stopPosition = 0;
    /**
     * Path of the decrypted copy of an offline video; onBackPressed deletes this file when it is
     * non-empty.
     */
    private String decryptedPath = "";
    private String uId;
    /**
     * Interval of the progress polling loop in connection().
     */
    private int delay = 1000; //milliseconds
    /**
     * Tells onBackPressed which view to shrink when leaving fullscreen, and whether to save the
     * position on leaving.
     */
    private boolean runningOffline = false;
    private MediaController mediaController;
    private boolean videoRunning = true;
    private Handler callAPIhandler;
    private Runnable callAPIrunnable;
    /**
     * Playback position in milliseconds: loaded from the duration table, refreshed each second by
     * connection(), and used to seek on start, on retry and when saving.
     */
    private long seeekTime = 0;
    private UpdateAppDialog mDialo;
    /**
     * Comma-terminated list of minutes already reported for the current video.
     */
    private String seekTimeAPIString = "";
    /**
     * Set once the player first reaches STATE_READY for the current video, so the duration row is
     * checked only once per video.
     */
    private boolean durationSet = false;
    @BindView(R.id.simpleExoPlayerView)
    PlayerView playerView;
    ImageView speedChangeBtn, exo_quality;
    /**
     * Label of the chosen speed; it must match a radio button's text in the speed dialog for that
     * button to be preselected.
     */
    private String sped = "1x";
    @BindView(R.id.overlay)
    View viewOverLay;
    private ArrayList<VideoListModel> mVideosList = new ArrayList<>();
    private ArrayList<FundaVideoListModel> mVideosList2 = new ArrayList<>();
    private ArrayList<WebCastListModel> mVideosList3 = new ArrayList<>();
    /**
     * Rows of the play list adapter. listData gets one "F" for each row added here.
     */
    private ArrayList<PlayListModel> playModelList = new ArrayList<>();
    private ArrayList<String> listData = new ArrayList<>();
    private String title = "";
    private String url = "";
    /**
     * Address sent with the minute reports. It is copied before onCreate rewrites url, so reports
     * carry the address the intent gave, while the duration table is keyed by the rewritten url.
     */
    private String reportUrl = "";
    /**
     * Held so that setUpVideo can remove the previous listener before adding a new one; otherwise
     * each video switch would add one more duration handler.
     */
    private Player.EventListener playerListener;
    PlayListVideoListAdapter mAdapter = null;
    /**
     * The offline row handed to AsyncTaskExample, which reads its file address.
     */
    private OffineVideoListModel offineVideoListModel = new OffineVideoListModel();
    List<String> arrPackage;
    private boolean isShowingTrackSelectionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras TITLE and URL are required. A missing URL leaves url null, and the contains
        // checks below would then throw.
        shared = getSharedPreferences("App_settings", Context.MODE_PRIVATE);
        title = getIntent().getExtras().getString("TITLE");
        url = getIntent().getExtras().getString("URL");
        // Taken before the host rewrite below, so reportUrl keeps the address exactly as passed
        // in.
        reportUrl = url;
        uId = new DataManager(OnlinePlayerActivity.this).getStringFromPreference("user_id");

        // The current title is saved to Preferences here and again on every play list switch.
        Preferences.getInstance().videoTitle = title;
        Preferences.getInstance().savePreferences(OnlinePlayerActivity.this);

        fullscreenButton = playerView.findViewById(R.id.exo_fullscreen_icon);
        ivBack = playerView.findViewById(R.id.iv_back);
        exo_quality = playerView.findViewById(R.id.exo_quality);
        speedChangeBtn = playerView.findViewById(R.id.exo_speed);
        mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        Log.e("URL VIDEO_OLD", "===" + url);
        // the first 37 characters are the "https://" prefix plus the CDN host
        if(url.contains("stream-origin-a.media.example")){
            // Keeps everything after the prefix and puts it after the replacement base. Only the
            // URL's host part changes; its path is unchanged.
            String newUrl = url.substring(37, url.length());
            url = "https://hls-bucket-a.storage.example"+newUrl;
            Log.e("URL VIDEO_NEW", "===" + url);
        }else if(url.contains("stream-origin-b.media.example")){
            String newUrl = url.substring(37, url.length());
            url = "https://hls-bucket-b.storage.example"+newUrl;
            Log.e("URL VIDEO_NEW", "===" + url);
            // The quality button is shown only for this second host; it starts hidden for the
            // other branch.
            exo_quality.setVisibility(View.VISIBLE);
        }




        // The adaptive selector starts with default parameters. showVideoTypeDialog later narrows
        // them with a bitrate cap on this same selector, which is why the player is built with it.
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(OnlinePlayerActivity.this, videoTrackSelectionFactory);
        DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters().build();
        trackSelector.setParameters(parameters);


        // DATA_TYPE picks which saved "ALL_VIDEO_LIST" reader to use and which getters give the
        // title and address. For example, "1" reads FundaVideoListModel rows through
        // getVideoFileTitle and getVideoUrl, and "4" reads PlayListData rows through getName and
        // getUrl. Any other value adds no rows.
        if (getIntent().getExtras().getString("DATA_TYPE") != null) {
            try {
                if (getIntent().getExtras().getString("DATA_TYPE").equals("2")) {
                    mVideosList = Utils.getVideoArrayListType2("ALL_VIDEO_LIST", this);
                    for (int i = 0; i < mVideosList.size(); i++) {
                        PlayListModel model = new PlayListModel(mVideosList.get(i).getSessionName(),
                                mVideosList.get(i).getVideoURL());
                        playModelList.add(model);
                        listData.add("F");
                    }
                } else if (getIntent().getExtras().getString("DATA_TYPE").equals("1")) {
                    mVideosList2 = Utils.getVideoArrayList("ALL_VIDEO_LIST", this);
                    for (int i = 0; i < mVideosList2.size(); i++) {
                        PlayListModel model = new PlayListModel(mVideosList2.get(i).getVideoFileTitle(),
                                mVideosList2.get(i).getVideoUrl());
                        playModelList.add(model);
                        listData.add("F");
                    }
                } else if (getIntent().getExtras().getString("DATA_TYPE").equals("3")) {
                    mVideosList3 = Utils.getVideoArrayListType3("ALL_VIDEO_LIST", this);
                    for (int i = 0; i < mVideosList3.size(); i++) {
                        PlayListModel model = new PlayListModel(mVideosList3.get(i).getWebCastTitle(),
                                mVideosList3.get(i).getVideoURL());
                        playModelList.add(model);
                        listData.add("F");
                    }
                } else if (getIntent().getExtras().getString("DATA_TYPE").equals("4")) {
                    for (PlayListData video : Utils.getVideoArrayListType4("ALL_VIDEO_LIST", this)) {
                        playModelList.add(new PlayListModel(video.getName(), video.getUrl()));
                        listData.add("F");
                    }
                }
                // Any exception while reading the lists is swallowed, so the video still plays
                // with whatever rows were added.
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }

        progress_bar.setVisibility(View.GONE);

        // The player is built once for the activity and reused for every video; only onDestroy
        // releases it.
        player = new SimpleExoPlayer.Builder(OnlinePlayerActivity.this).setTrackSelector(trackSelector).setLoadControl(new DefaultLoadControl()).build();
        dao = new DAO(OnlinePlayerActivity.this);

        AppUsageTrackAPI.trackAppScreenUsage("PLAY_VIDEO_PAGE");

        // The back arrow inside the player first leaves fullscreen. Only when not fullscreen does
        // it hide the error overlay and go through onBackPressed, which saves the position and
        // removes the decrypted file.
        ivBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fullscreen) {
                            fullscreenButton.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen));
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().show();
                            }
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            // Portrait player height is 200 dp converted to pixels; at density 2.0
                            // that is 400 px.
                            params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                            playerView.setLayoutParams(params);
                            fullscreen = false;

                        } else {
                            viewOverLay.setVisibility(View.GONE);
                            OnlinePlayerActivity.this.onBackPressed();
                        }
                    }
                });


        // Plays the intent's video with the rewritten url and any saved resume position.
        setUpVideo();
    }

    /**
     * Starts a loop that runs once a second until onDestroy removes it. It reads the ExoPlayer
     * position into seeekTime and reports each fifth minute once.
     */
    private void connection() {
        handler = new Handler();
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                seeekTime = player.getCurrentPosition();
                // Whole minutes watched, by integer division. For example, 615000 ms gives 10 and
                // 299999 ms gives 4; the minute 0 counts as well.
                int minute = ((int) seeekTime) / 60000;
                // report watch progress once for every 5th minute
                if ((minute % 5) == 0) {
                    // The leading comma makes the test an exact token match. With
                    // seekTimeAPIString "0,5," and minute 5, ",0,5," contains ",5,", so minute 5
                    // is skipped. With minute 10 the list becomes "0,5,10,". Minute 1 would not
                    // match "11," either.
                    if (!("," + seekTimeAPIString).contains("," + minute + ",")) {
                        seekTimeAPIString = seekTimeAPIString + minute + ",";
                        callAPI(String.valueOf(minute));
                    }
                }
                // Posts itself again, which makes the loop repeat.
                handler.postDelayed(runnable, delay);
            }
        }, delay);
    }

    @Override
    protected void initVariables() {
        // The tap handler switches the video inside this activity instead of starting a new one.
        mAdapter = new PlayListVideoListAdapter(OnlinePlayerActivity.this, title, playModelList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Saves the position reached under the outgoing url before url is replaced. This
                // only updates an existing row and never inserts one.
                DurationListModel duraModel = dao.isVideoPresentInDurationTable(url, uId);
                if (duraModel != null) {
                    dao.updateDurationTable(String.valueOf(seeekTime), url, uId);
                }

                // An empty address, or one containing this text, is treated as not yet available,
                // and only the snackbar is shown.
                if (playModelList.get(position).getUrl().equals("") || playModelList.get(position).getUrl().contains("oming")) {
                    showSnackBar("Video coming soon!");
                }else {
                    tvTitle.setText(playModelList.get(position).getData());
                    title = playModelList.get(position).getData();
                    url = playModelList.get(position).getUrl();
                    Preferences.getInstance().videoTitle = title;
                    Preferences.getInstance().savePreferences(OnlinePlayerActivity.this);
                    mAdapter.notifyDataSetChanged();
                    // Resets the per-video state. seeekTime goes back to 0 so setUpVideo can load
                    // the new video's saved position, durationSet lets the ready callback create
                    // its duration row, and the cleared minute list lets each fifth minute be
                    // reported again.
                    seeekTime = 0;
                    durationSet = false;
                    seekTimeAPIString = "";
                    reportUrl = url;
                    // Rebinds the listeners and starts the new video, either streaming or offline.
                    setUpVideo();
                }

            }
        });
        playList.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OnlinePlayerActivity.this);
        playList.setLayoutManager(linearLayoutManager);

        // Finishes the activity on its positive button.
        mDialo = new UpdateAppDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                finish();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });


        // Confirmation shown before a download. Only its negative button has an action here: it
        // closes the dialog.
        mUpdateAppDialog = new UpdateAppDialog(this, new DialogListener() {


            @Override
            public void onNegativeButtonClick() {
                mUpdateAppDialog.cancel();
            }

            @Override
            public void onPositiveButtonClick() {

            }
        });
        // Message dialog for the queue notice, the limit notice and playback errors. Its negative
        // button closes it.
        mUpdateAppDialog2 = new UpdateAppDialog(this, new DialogListener() {


            @Override
            public void onNegativeButtonClick() {
                mUpdateAppDialog2.cancel();
            }

            @Override
            public void onPositiveButtonClick() {

            }
        });
        // Delete confirmation for the offline copy. It removes the row by videoId and closes the
        // player. With videoId "" (a streamed video) the positive button does nothing.
        mUpdateAppDialog3 = new UpdateAppDialog(this, new DialogListener() {


            @Override
            public void onPositiveButtonClick() {
                if (!videoId.equals("")) {
                    dao.deleteVideo(videoId);
                    finish();
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mUpdateAppDialog3.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.icBack2, R.id.iv_download, R.id.overlay, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icBack2:
                onBackPressed();
                break;
            case R.id.iv_delete:
                mUpdateAppDialog3.show();
                mUpdateAppDialog3.setData2("Are you sure you want to delete this video?");
                break;
            case R.id.iv_download:
                if (Utils.isNetworkAvailable(this)) {
                    // A value of "1" means another download is still queued, so this one is
                    // refused.
                    String dataQueue=new DataManager(OnlinePlayerActivity.this).getStringFromPreference("is_download_in_queue");
                    if (dataQueue.equals("1")){
                        mUpdateAppDialog2.show();
                        mUpdateAppDialog2.setData("Sorry! one video is in queue. Please download after completion of queued video. Or if queued video down is stuck, please delete from offline video page and start downloading!");
                    }else {
                        // The number of this user's offline videos, compared with the stored limit
                        // below.
                        int downloadCount =dao.getOfflineVideos(new DataManager(OnlinePlayerActivity.this).getStringFromPreference("user_id")).size();
                        // An empty video_limit is treated as no limit, so the flow goes on to the
                        // permission check and the confirmation.
                        if(new DataManager(OnlinePlayerActivity.this).getStringFromPreference("video_limit").equals("")||new DataManager(OnlinePlayerActivity.this).getStringFromPreference("video_limit")==null){
                            // The video file table is cleared before the permission check and the
                            // confirmation.
                            dao.deleteVideoFileData();
                            // Runtime permission checks exist only from Android M. Older versions
                            // go straight to the confirmation dialog.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(OnlinePlayerActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(OnlinePlayerActivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                                    mUpdateAppDialog.show();
                                    mUpdateAppDialog.setData2("Are you sure you want to download this video? Downloading in stable WiFi Internet connection is recommended.");
                                } else {
                                    // PERMISSION_REQUEST is the case handled in
                                    // onRequestPermissionsResult.
                                    ActivityCompat.requestPermissions(OnlinePlayerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }

                            } else {

                                mUpdateAppDialog.show();
                                mUpdateAppDialog.setData2("Are you sure you want to download this video? Downloading in stable WiFi Internet connection is recommended.");
                            }
                        }else if(downloadCount==Integer.parseInt(new DataManager(OnlinePlayerActivity.this).getStringFromPreference("video_limit"))){
                            mUpdateAppDialog2.show();
                            mUpdateAppDialog2.setData("Sorry! You have reached video limit of "+downloadCount+". Video can't be downloaded.");

                        }else {
                            dao.deleteVideoFileData();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(OnlinePlayerActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(OnlinePlayerActivity.this,
                                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    mUpdateAppDialog.show();
                                    mUpdateAppDialog.setData2("Are you sure you want to download this video? Downloading in stable WiFi Internet connection is recommended.");
                                } else {
                                    ActivityCompat.requestPermissions(OnlinePlayerActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }

                            } else {

                                mUpdateAppDialog.show();
                                mUpdateAppDialog.setData2("Are you sure you want to download this video? Downloading in stable WiFi Internet connection is recommended.");
                            }
                        }

                    }

                } else {
                    showSnackBar("Please connect to Internet!");
                }

                break;
            // The overlay is shown by onPlayerError. Tapping it while online prepares the kept HLS
            // source again and resumes from the last polled position.
            case R.id.overlay:
                if (Utils.isNetworkAvailable(this)) {
                    player.prepare(hlsMediaSource);
                    player.setPlayWhenReady(true);
                    player.seekTo(seeekTime);
                    viewOverLay.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // Only the first result is checked, which is READ_EXTERNAL_STORAGE because it
                // comes first in the requested array. A denial shows a message instead.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mUpdateAppDialog.show();
                    mUpdateAppDialog.setData2("Are you sure you want to download this video?");
                } else {
                    try {
                        showSnackBar("Storage permission is required to download videos!");
                    } catch (StackOverflowError e) {
                    }
                }
                // A request with another code falls through without any action.
                return;
            }
        }
    }


    /* Checks if external storage is mounted read-only */
    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equalsIgnoreCase(extStorageState);
    }


    /* Checks if external storage is mounted for read and write */
    private static boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(extStorageState);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_play_video;
    }


    @Override
    protected void onDestroy() {
        // Releases the player and stops the polling loop. handler is still null if no video ever
        // reached the ready state.
        player.release();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // While fullscreen, back only leaves fullscreen. It shrinks whichever view is showing, as
        // chosen by runningOffline, and the activity stays open.
        if (fullscreen) {
            if(runningOffline) {
                fullScreenVideoView.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                // The offline branch sizes the VideoView with the RelativeLayout params object
                // taken from playerView.
                videoView.setLayoutParams(params);
                fullscreen = false;
            }else {
                fullscreenButton.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                playerView.setLayoutParams(params);
                fullscreen = false;
            }
        } else {
            // The position is saved only for streamed playback.
            if(!runningOffline){
                // The position is stored under the url playing now. Offline playback skips this
                // update.
                DurationListModel duraModel = dao.isVideoPresentInDurationTable(url, uId);
                if (duraModel != null) {
                    dao.updateDurationTable(String.valueOf(seeekTime), url, uId);
                }
            }

            // Deleting decryptedPath on leave means the decrypted file
            // does not remain after the user backs out.
            if (!decryptedPath.equals("")) {
                File file = new File(decryptedPath);
                if (file.exists()) {
                    file.delete();
                }
            }
            // Reached only when not fullscreen, after the save and the file removal above.
            super.onBackPressed();
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, "ua"),
                new DefaultExtractorsFactory()).createMediaSource(uri);
    }

    /**
     * Speed picker. It preselects the button whose position matches sped, in the order 0.5x,
     * 0.75x, 1x, 1.25x, 1.5x, 2x, and applies a new speed as soon as another button is checked.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_speed_selection);
        dialog.setCancelable(true);
        RadioGroup rg = dialog.findViewById(R.id.speedRg);
        TextView cancel = dialog.findViewById(R.id.cancel);
        if (sped.equals("0.5x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(0);
            rdbtn.setChecked(true);
        } else if (sped.equals("0.75x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(1);
            rdbtn.setChecked(true);
        } else if (sped.equals("1x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(2);
            rdbtn.setChecked(true);
        } else if (sped.equals("1.25x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(3);
            rdbtn.setChecked(true);
        } else if (sped.equals("1.5x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(4);
            rdbtn.setChecked(true);
        } else if (sped.equals("2x")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(5);
            rdbtn.setChecked(true);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The button's own text becomes sped, so the layout's labels must be exactly these
                // strings for the chain below to match.
                sped = rb.getText().toString();
                PlaybackParameters m = null;
                if (sped.equals("0.5x")) {
                    // Only the speed changes; the second argument keeps the pitch at 1.
                    m = new PlaybackParameters(0.5f, 1f);
                } else if (sped.equals("0.75x")) {
                    m = new PlaybackParameters(0.75f, 1f);
                } else if (sped.equals("1x")) {
                    m = new PlaybackParameters(1f, 1f);
                } else if (sped.equals("1.25x")) {
                    m = new PlaybackParameters(1.25f, 1f);
                } else if (sped.equals("1.5x")) {
                    m = new PlaybackParameters(1.5f, 1f);
                } else if (sped.equals("2x")) {
                    m = new PlaybackParameters(2f, 1f);
                }

                player.setPlaybackParameters(m);

            }
        });

        dialog.show();
    }

    /**
     * Bitrate caps in bits per second used by the quality dialog; the label chosen there picks one
     * of them.
     */
    int HI_BITRATE = 1826000;
    int MI_BITRATE = 874000;
    int LO_BITRATE = 350000;
    int NORMAL_BITRATE = 5936000;
    /**
     * Starts as "720", so the first radio button is preselected on the first opening.
     */
    String selectedResolType = "720";

    /**
     * Quality picker. Labels are matched by containment, so a text such as "720p" matches "720".
     * Choosing one sets a bitrate cap on the track selector and closes the dialog.
     */
    public void showVideoTypeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_video_type_selection);
        dialog.setCancelable(true);
        RadioGroup rg = dialog.findViewById(R.id.speedRg);
        TextView cancel = dialog.findViewById(R.id.cancel);

        if (selectedResolType.contains("720")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(0);
            rdbtn.setChecked(true);
        } else if (selectedResolType.contains("320")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(1);
            rdbtn.setChecked(true);
        } else if (selectedResolType.contains("240")) {
            RadioButton rdbtn = (RadioButton) rg.getChildAt(2);
            rdbtn.setChecked(true);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                selectedResolType = rb.getText().toString();

                if (selectedResolType.contains("720")) {
                    // setForceHighestSupportedBitrate makes the selector take the best track at or
                    // under the cap. For example, choosing "320" caps the bitrate at 874000.
                    DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(HI_BITRATE).setForceHighestSupportedBitrate(true).build();

                    trackSelector.setParameters(parameters);
                } else if(selectedResolType.contains("320")){
                    DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(MI_BITRATE).setForceHighestSupportedBitrate(true).build();
                    trackSelector.setParameters(parameters);
                }else if (selectedResolType.contains("240")){
                    DefaultTrackSelector.Parameters parameters = trackSelector.buildUponParameters()
                            .setMaxVideoBitrate(LO_BITRATE).setForceHighestSupportedBitrate(true).build();
                    trackSelector.setParameters(parameters);
                }

               dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Sets up playback for the current url and title. It is called from onCreate and for each play
     * list switch, so every listener set here replaces the one set by the previous call.
     */
    private void setUpVideo() {
        tvTitle.setText(title);
        final Uri uri = Uri.parse(url);

        // The saved resume position is stored as a millisecond string; it is parsed into seeekTime
        // before any playback path seeks to it.
        DurationListModel duraModel = dao.isVideoPresentInDurationTable(url, uId);
        if (duraModel != null) {
            seeekTime = Long.parseLong(duraModel.getResumeDur());
        }

        // Hidden first; the streaming branch below shows it again.
        ivDownload.setVisibility(View.GONE);



        exo_quality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoTypeDialog();
            }
        });

        fullscreenButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (fullscreen) {
                                fullscreenButton.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen));
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().show();
                                }
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                                playerView.setLayoutParams(params);
                                fullscreen = false;

                            } else {
                                fullscreenButton.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen_close));
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().hide();
                                }
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                playerView.setLayoutParams(params);
                                fullscreen = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                });


        // Removes the previous video's listener so that only one duration handler stays attached
        // to the shared player.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }
        player.addListener(playerListener = new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The duration is only known once the player is ready, so
                // the duration row is created here. durationSet makes this run once per video, and
                // the handler check keeps connection() from starting a second polling loop.
                if (playbackState == Player.STATE_READY && !durationSet) {
                    // The first video to reach the ready state starts the polling loop; later
                    // videos reuse it because handler is then set.
                    if (handler == null) {
                        connection();
                    }
                    long dura = player.getDuration();
                    Log.e("DURA:", dura + "");
                    durationSet = true;
                    DurationListModel duraModel = dao.isVideoPresentInDurationTable(url, uId);
                    // Inserts a row only when none exists, with the resume position at "0" and the
                    // total length just read. An existing row keeps its saved resume position.
                    if (duraModel == null) {
                        duraModel = new DurationListModel();
                        duraModel.setUrl(url);
                        duraModel.setUserId(uId);
                        duraModel.setResumeDur("0");
                        duraModel.setTotalDur(String.valueOf(dura));
                        duraModel.setName(title);
                        duraModel.setVidId("N/A");
                        dao.insertDurationVideoFiles(duraModel);
                    }
                }
            }


            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }

            // On a playback error the download button is hidden, a message is shown, and the
            // overlay is made visible so a tap can retry.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                progress_bar.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
                videoRunning = false;
                mUpdateAppDialog2.show();
                mUpdateAppDialog2.setData("Error playing video! Please make sure you have internet or drop a mail to help@support.example , we would love to help resolve your query.");
                viewOverLay.setVisibility(View.VISIBLE);

            }
        });
        speedChangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        // A null result means this user has no downloaded copy of the url, so the video is
        // streamed.
        OffineVideoListModel videos = dao.isVideoPresentInDB(url, new DataManager(OnlinePlayerActivity.this).getStringFromPreference("user_id"));
        if (videos == null) {
            playerView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            fullScreenVideoView.setVisibility(View.GONE);
            ivBack2.setVisibility(View.GONE);
            ivDownload.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            runningOffline = false;
            // A YouTube address is opened in another app with ACTION_VIEW, and this player closes.
            if (url.contains("youtube.com")) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                uri);
                startActivity(viewIntent);
                finish();
            } else {

                playerView.setPlayer(player);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                        OnlinePlayerActivity.this,
                        Util.getUserAgent(OnlinePlayerActivity.this, getString(R.string.app_name)));
                hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(hlsMediaSource);
                player.setPlayWhenReady(true);
                // Starts streaming from the saved position, or from 0 when no row was found.
                player.seekTo(seeekTime);
            }

        } else {
            runningOffline = true;
            // Stops any stream from a previous video, because the offline copy plays in the
            // VideoView instead.
            player.stop();
            // Repeats the lookup done above with the same arguments.
            OffineVideoListModel model = dao.isVideoPresentInDB(url, new DataManager(OnlinePlayerActivity.this).getStringFromPreference("user_id"));
            ivDownload.setVisibility(View.GONE);
            playerView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            fullScreenVideoView.setVisibility(View.VISIBLE);
            ivBack2.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.GONE);
            videoId = model.getId();
            tv2.setText("Created On: " + model.getCreatedOn());
            tv3.setText("Expiring On: " + model.getExpiryTime());
            // Decrypting needs the stored size plus 100 MB of free space. For example, a video
            // needing 500 MB is decrypted only when more than 600 MB is free; otherwise it is
            // streamed.
            long availMB = Utils.getAvailableSpaceInMB();
            if (!model.getSpaceRequired().equals("")) {
                long spaceRRequired = Long.parseLong(model.getSpaceRequired());

                // decrypt and play locally only if there is room for the decrypted copy
                if (availMB > (spaceRRequired + 100)) {
                    Log.e("RUNNING OFFLINE OFFLINE", "TRUE");
                    try {
                        aes128 = new AESGeneralEncDec(model.getIvKey());
                        // The key is stored as space-separated decimal byte values. Each one goes
                        // through Byte.parseByte, so a value outside -128..127 throws and the
                        // video falls back to streaming.
                        String[] key = model.getKey().split(" ");
                        encKey = new byte[key.length];
                        for (int i = 0; i < encKey.length; i++) {
                            encKey[i] = Byte.parseByte(key[i]);
                        }
                        // The decrypted copy goes in the same folder as the stored file under a
                        // fixed name. For example, "/a/b/index.ts" gives
                        // "/a/b/index_output_decrypt.ts".
                        decryptedPath = model.getFileAddress().substring(0, model.getFileAddress().lastIndexOf(File.separator))
                                + File.separator + "index_output_decrypt.ts";
                        File playVideoFile = new File(decryptedPath);
                        // A decrypted copy left from earlier is played at once. Otherwise the file
                        // is decrypted in the background before playing.
                        if (playVideoFile.exists()) {
                            Uri videoUri = Uri.parse(decryptedPath);
                            videoView.setMediaController(mediaController);
                            videoView.setVideoURI(videoUri);
                            videoView.requestFocus();
                            videoView.seekTo((int) (seeekTime));
                            videoView.start();

                        } else {
                            offineVideoListModel = model;
                            new AsyncTaskExample().execute("");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failure in key setup or playback falls back to streaming the url.
                        playExoPlayerIfOfflineNotWorking(uri);
                    }
                } else {
                    Log.e("RUNNING OFFLINE ONLINE", "TRUE");
                    playExoPlayerIfOfflineNotWorking(uri);
                }

            } else {
                // An empty spaceRequired also falls back to streaming.
                playExoPlayerIfOfflineNotWorking(uri);
            }
        }

        // Fullscreen toggle for the offline VideoView. It mirrors the ExoPlayer toggle, but
        // resizes videoView with the params object taken from playerView.
        fullScreenVideoView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (fullscreen) {
                                fullScreenVideoView.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen));
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().show();
                                }
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = (int) (200 * getApplicationContext().getResources().getDisplayMetrics().density);
                                videoView.setLayoutParams(params);
                                fullscreen = false;

                            } else {
                                fullScreenVideoView.setImageDrawable(ContextCompat.getDrawable(OnlinePlayerActivity.this, R.drawable.ic_fullscreen_close));
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().hide();
                                }
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                videoView.setLayoutParams(params);
                                fullscreen = true;
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Streams the url in the ExoPlayer and hides the offline controls; this is the fallback when
     * offline playback is not possible. No seekTo follows prepare here, unlike the streaming
     * branch of setUpVideo.
     */
    private void playExoPlayerIfOfflineNotWorking(Uri uri) {
        ivDelete.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        fullScreenVideoView.setVisibility(View.GONE);
        ivBack2.setVisibility(View.GONE);
        playerView.setPlayer(player);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                getApplicationContext(),
                Util.getUserAgent(getApplicationContext(), getApplicationContext().getString(R.string.app_name)));
        hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        player.prepare(hlsMediaSource);
        player.setPlayWhenReady(true);
    }

    /**
     * The last response body received from the minute report.
     */
    private String APIResponse = "";

    /**
     * Reports that the minute has been reached for reportUrl and the stored user id, with the
     * address URL-encoded into the query. The response is stored in APIResponse by the callback,
     * so the value returned is whatever the last completed response left there; the polling caller
     * ignores it.
     */
    public String callAPI(String minute) {
        String url = NetworkConstants.MAIN_BASE_URL + "videosView/InsertVideoTime.jsp?url=" + Uri.encode(reportUrl) + "&userId=" + new DataManager(OnlinePlayerActivity.this).getStringFromPreference("user_id") + "&minute=" + minute;
        Log.e("CALL API URL: ", "==" + url);

        ConnectionManager.volleyJSONRequest(OnlinePlayerActivity.this, false, null, url, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                APIResponse = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                error.getNetworkTimeMs();
            }

            @Override
            public void isNetwork(boolean isConnected) {

            }
        });

        return APIResponse;
    }


    /**
     * Decrypts the offline file off the main thread behind a progress dialog the user cannot
     * dismiss, then plays it on the UI thread. It needs aes128, encKey, offineVideoListModel and
     * decryptedPath to be set first, which setUpVideo does before calling execute.
     */
    private class AsyncTaskExample extends AsyncTask<String, String, String> {

        ProgressDialog p;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            p = new ProgressDialog(OnlinePlayerActivity.this);
            p.setMessage("Please wait..Video is processing");
            p.setIndeterminate(false);
            p.setCancelable(false);
            p.show();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The output path is built the same way as decryptedPath in setUpVideo. That is why
                // Uri.parse(decryptedPath) below points at the file just written.
                aes128.decryptFile(encKey, offineVideoListModel.getFileAddress(), offineVideoListModel.getFileAddress().substring(0, offineVideoListModel.getFileAddress().lastIndexOf(File.separator))
                        + File.separator + "index_output_decrypt.ts");
                // decryptedPath was set in setUpVideo before this task started.
                Uri videoUri = Uri.parse(decryptedPath);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoView.setMediaController(mediaController);
                        videoView.setVideoURI(videoUri);
                        videoView.requestFocus();
                        videoView.seekTo((int) (seeekTime));
                        videoView.start();
                        // The progress dialog is closed only after playback has been started.
                        p.dismiss();
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        p.dismiss();
                        playExoPlayerIfOfflineNotWorking(Uri.parse(url));
                    }
                });
            }

            // The result is not used; onPostExecute does nothing.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }
}
