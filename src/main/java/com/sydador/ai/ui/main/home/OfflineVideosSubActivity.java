/*
 * Shows the offline video downloads for one course, chosen by the "title" intent extra and the
 * "user_id" preference, and lets the user play, pause, resume, reload or delete them. Rows come
 * from the DAO into mVideosList, and listData holds a matching "T"/"F" highlight flag for each
 * row; both lists go to the adapter. Tapping a row checks download state and free space before
 * starting OnlinePlayerActivity, sometimes after a notice dialog. Deleting goes through the popup
 * menu and then a confirmation dialog. When downloads were running at creation, a Handler re-reads
 * the list every second; the poll is removed in onPause and onDestroy and posted again in
 * onResume.
 */
package com.sydador.ai.ui.main.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.dialogs.ViewVideoDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

public class OfflineVideosSubActivity extends BaseActivity implements FinanceArticleView {
    @BindView(R.id.parentLayout2)
    RelativeLayout mainlayout;
    /**
     * One dialog serves two cases, chosen by mode: 0 is the notice shown before playing, and 1 is
     * the not-enough-space message.
     */
    private ForgotUserNamePassswordDialog mPlayNoticeDialog;
    private ViewVideoDialog mDialo;
    private UpdateAppDialog mDeleteConfirmDialog;
    private Handler handler;
    private Runnable runnable;
    /**
     * Polling interval in milliseconds for the Handler loop in startPolling.
     */
    private int delay = 1000;
    private FinanceArticlePresenter mPresenter;
    private OfflineVideoListAdapter_2 mAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.parentlayout)
    LinearLayout parentlayout;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * One "F"/"T" flag per entry in mVideosList, at the same index, so removals must hit both
     * lists at the same position.
     */
    private ArrayList<String> listData = new ArrayList<>();
    /**
     * Index of the highlighted row; it starts at 0, so the first video is marked after loading.
     */
    private int selectedPos = 0;
    /**
     * Set by the delete menu item and read later by the confirmation dialog's positive handler.
     */
    private int selectedDelePos = 0;
    private boolean isFullScreen = false;
    /**
     * Copy of the "is_download_running" preference taken in onCreate. The poll only refreshes when
     * this is true, and the pause and resume items write the preference without changing this
     * field.
     */
    private boolean isRunnableActive = false;
    private String url = "";
    private String name = "";
    private String courseName = "";
    private DAO dao;
    /**
     * 0 lets the notice dialog's positive button start the player; 1 (space shortage) only closes
     * it.
     */
    private int mode = 0;
    private String videName = "";
    private String videUrl = "";
    private List<String> listOfVideoDire = null;
    private List<OffineVideoListModel> mVideosList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views and mAdapter must exist once super.onCreate returns, because the lines below
        // use tvTitle and, through loadOfflineVideos, mAdapter.
        super.onCreate(savedInstanceState);
        mPresenter = new FinanceArticlePresenter(this);
        // The same "title" extra is also the DAO filter in loadOfflineVideos and in the poll, so
        // getExtras() must not be null.
        tvTitle.setText(getIntent().getExtras().getString("title")+" Offline Videos");
        dao = new DAO(OfflineVideosSubActivity.this);
        // Only the exact value "1" turns on refreshing during polling; any other value, including
        // empty, leaves it off.
        if (new DataManager(OfflineVideosSubActivity.this).getStringFromPreference("is_download_running").equals("1")) {
            isRunnableActive = true;
        } else {
            isRunnableActive = false;
        }
        loadOfflineVideos();
        AppUsageTrackAPI.trackAppScreenUsage("OFFLINE_VIDEOS_SUB_PAGE");

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {

        mDialo = new ViewVideoDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });
        mDeleteConfirmDialog = new UpdateAppDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Order of steps: delete the DB row, reset the queue flag for an unfinished
                // download, remove the files, then drop the entry from both lists at the same
                // index. Any exception skips the remaining steps and just cancels the dialog.
                try {
                    dao.deleteVideo(mVideosList.get(selectedDelePos).getId());
                    // "F" marks a download that is not finished, so deleting it also sets
                    // "is_download_in_queue" back to "0".
                    if (mVideosList.get(selectedDelePos).getIsComplete().equals("F")) {
                        new DataManager(getApplicationContext()).saveStringInPreference("is_download_in_queue", "0");
                    }
                    // With an empty key the path would be the shared "Aspiration App" folder
                    // itself, so the directory removal runs only when a key is present.
                    if (!mVideosList.get(selectedDelePos).getRandomKey().equals("")) {
                        // For example, key "k1" gives <app downloads dir>/Aspiration App/k1/,
                        // which FileUtils.deleteDirectory removes with everything inside it.
                        String filepAth = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Aspiration App" + File.separator + mVideosList.get(selectedDelePos).getRandomKey() + File.separator;
                        File dir = new File(filepAth);
                        if (dir.exists()) {
                            try {
                                FileUtils.deleteDirectory(dir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    mVideosList.remove(selectedDelePos);
                    listData.remove(selectedDelePos);
                    mAdapter.notifyDataSetChanged();
                    // Only an empty list switches the screen to the "No Video Found!" state on a
                    // white background.
                    if (mVideosList.size() > 0) {

                    } else {
                        rvOptions.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                        noResult.setText("No Video Found!");
                        mainlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    // Written after every deletion that gets this far without an exception.
                    new DataManager(getApplicationContext()).saveStringInPreference("is_download_video_deleted", "1");
                } catch (Exception e) {
                    mDeleteConfirmDialog.cancel();
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mDeleteConfirmDialog.cancel();
            }
        });

        mPlayNoticeDialog = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mPlayNoticeDialog.cancel();
                if (mode == 0) {
                    // A checked box saves "offline_warn" = "1", so later taps start the player at
                    // once (see the check in the row click handler).
                    if (mPlayNoticeDialog.getChecked()) {
                        new DataManager(OfflineVideosSubActivity.this).saveStringInPreference("offline_warn", "1");
                    }
                    Intent intent = new Intent(OfflineVideosSubActivity.this, OnlinePlayerActivity.class);
                    intent.putExtra("TITLE", videName);
                    intent.putExtra("URL", videUrl);
                    startActivity(intent);

                }
            }

            @Override
            public void onNegativeButtonClick() {
                mPlayNoticeDialog.cancel();
            }
        });
        mVideosList = new ArrayList<>();
        listOfVideoDire = new ArrayList<>();

        mAdapter = new OfflineVideoListAdapter_2(this, listData, mVideosList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Any exception here, such as a stale position or a spaceRequired value that is
                // not a number, is swallowed and the tap does nothing.
                try {
                    // Clears every highlight and then marks the tapped row, so exactly one flag is
                    // "T" as long as listData matches the list.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.set(i, "F");
                    }
                    selectedPos = position;
                    listData.set(selectedPos, "T");
                    mAdapter.notifyDataSetChanged();
                    if (mVideosList.get(position).getIsComplete().equals("F")) {

                        // Compares text exactly: "100.0" gets the processing message, while "99.5"
                        // or "100" get the wait-until-complete message.
                        if (mVideosList.get(position).getPercentage().equals("100.0")) {
                            showSnackBar("Download is complete! Processing video, please Wait for sometime!");
                        } else {
                            showSnackBar("You can play video once download is complete");
                        }
                    } else {
                        videName = mVideosList.get(position).getName();
                        videUrl = mVideosList.get(position).getUrl();
                        long ava = Utils.getAvailableSpaceInMB();
                        // An empty spaceRequired skips the free-space check and plays at once.
                        if (mVideosList.get(position).getSpaceRequired().equals("")) {
                            Intent intent = new Intent(OfflineVideosSubActivity.this, OnlinePlayerActivity.class);
                            intent.putExtra("TITLE", videName);
                            intent.putExtra("URL", videUrl);
                            startActivity(intent);
                        } else {
                            long needed = Long.parseLong(mVideosList.get(position).getSpaceRequired());
                            // Requires 100 MB beyond the video's size. For example, needed 500
                            // with 650 free plays (650 > 600), while 550 free shows "You need 50
                            // MB more" from (500 − 550) + 100.
                            if (ava > (needed + 100)) {
                                String warningDismissed = new DataManager(OfflineVideosSubActivity.this).getStringFromPreference("offline_warn");
                                if (warningDismissed.equals("1")) {
                                    Intent intent = new Intent(OfflineVideosSubActivity.this, OnlinePlayerActivity.class);
                                    intent.putExtra("TITLE", videName);
                                    intent.putExtra("URL", videUrl);
                                    startActivity(intent);
                                } else {
                                    mode = 0;
                                    mPlayNoticeDialog.show();
                                    // The message text is set after show() on the same dialog
                                    // instance.
                                    mPlayNoticeDialog.setDataOffline("Sometime It takes time to load the Video. We are working on it to make application more comfortable for you.");
                                }

                            } else {
                                mode = 1;
                                mPlayNoticeDialog.show();
                                mPlayNoticeDialog.setData("You need " + ((needed - ava) + 100) + " MB more to play this video.");
                            }

                        }

                    }
                } catch (Exception e) {

                }
            }
        });
        // The adapter is attached before loadOfflineVideos fills the lists, and
        // notifyDataSetChanged then draws the rows.
        rvOptions.setAdapter(mAdapter);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpViews() {

    }

    /**
     * Builds the per-row menu for the video at pos. Finished videos ("T") hide pause, resume and
     * reload. Unfinished ones show reload disabled, plus resume when "is_download_running" is "0"
     * and pause for any other value.
     */
    public void showPopUpMenu(View v, int pos) {
        PopupMenu popup = new PopupMenu(OfflineVideosSubActivity.this, v);
        popup.getMenuInflater().inflate(R.menu.menu_options_video, popup.getMenu());

        if (mVideosList.get(pos).getIsComplete().equals("T")) {
            popup.getMenu().findItem(R.id.pause).setVisible(false);
            popup.getMenu().findItem(R.id.resume).setVisible(false);
            popup.getMenu().findItem(R.id.reload).setVisible(false);
        } else {
            popup.getMenu().findItem(R.id.reload).setEnabled(false);
            String isRunning = new DataManager(OfflineVideosSubActivity.this).getStringFromPreference("is_download_running");
            if (isRunning.equals("0")) {
                popup.getMenu().findItem(R.id.pause).setVisible(false);
                popup.getMenu().findItem(R.id.resume).setVisible(true);
            } else {
                popup.getMenu().findItem(R.id.pause).setVisible(true);
                popup.getMenu().findItem(R.id.resume).setVisible(false);
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.reload) {
                    name = mVideosList.get(pos).getName();
                    url = mVideosList.get(pos).getUrl();
                    courseName = mVideosList.get(pos).getCourseName();
                    new DataManager(getApplicationContext()).saveStringInPreference("is_download_in_queue", "0");

                    if (!mVideosList.get(selectedDelePos).getRandomKey().equals("")) {
                        String filepAth = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Aspiration App" + File.separator + mVideosList.get(selectedDelePos).getRandomKey() + File.separator;
                        File dir = new File(filepAth);
                        if (dir.exists()) {
                            try {
                                FileUtils.deleteDirectory(dir);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    dao.deleteVideo(mVideosList.get(selectedDelePos).getId());
                    mVideosList.remove(selectedDelePos);
                    listData.remove(selectedDelePos);
                    mAdapter.notifyDataSetChanged();
                    if (mVideosList.size() > 0) {
                        rvOptions.setVisibility(View.VISIBLE);
                    } else {
                        rvOptions.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                        noResult.setText("No Video Found!");
                        mainlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    new MyTask().execute(10);
                } else if (item.getItemId() == R.id.pause) {
                    // Pause and resume only write the shared preference and redraw;
                    // isRunnableActive keeps its onCreate value, so polling behaviour does not
                    // change.
                    new DataManager(OfflineVideosSubActivity.this).saveStringInPreference("is_download_running", "0");
                    mAdapter.notifyDataSetChanged();
                } else if (item.getItemId() == R.id.resume) {
                    new DataManager(OfflineVideosSubActivity.this).saveStringInPreference("is_download_running", "1");
                    mAdapter.notifyDataSetChanged();
                } else if (item.getItemId() == R.id.delete) {
                    // Delete just records the position and asks for confirmation. The removal
                    // happens in mDeleteConfirmDialog's positive handler.
                    selectedDelePos = pos;
                    mDeleteConfirmDialog.show();
                    mDeleteConfirmDialog.setData2("Are you sure you want to delete this video?");
                }

                // Returning true marks every click as handled, including ids that match no branch.
                return true;
            }
        });
        popup.show();
    }

    class MyTask extends AsyncTask<Integer, Integer, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected String doInBackground(Integer... integers) {
            return "Task Completed.";

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending callback so the poll no longer runs once the activity is destroyed.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void showArticles(JSONObject response) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Fills mVideosList for the current title and user and adds one "F" per video to listData,
     * which is assumed empty because this runs once from onCreate. An empty result adds no flags,
     * starts no polling and leaves the no-result text untouched.
     */
    private void loadOfflineVideos() {

        mVideosList.clear();

        ArrayList<OffineVideoListModel> modelArrayList = dao.getOfflineVideosSub(getIntent().getExtras().getString("title"), new DataManager(this).getStringFromPreference("user_id"));
        mVideosList.addAll(modelArrayList);
        if (mVideosList.size() > 0) {
            rvOptions.setVisibility(View.VISIBLE);

            for (int i = 0; i < mVideosList.size(); i++) {
                listData.add("F");
            }
            // selectedPos is 0 on first load, so the first row is highlighted; the size check
            // above keeps this index valid.
            listData.set(selectedPos, "T");
            mAdapter.notifyDataSetChanged();
            startPolling();
            Log.e("DAO", "DAO=====");
        }
    }

    /**
     * Each run posts itself again after delay, so the chain continues until removeCallbacks in
     * onPause or onDestroy. A refresh happens only while isRunnableActive is true.
     */
    private void startPolling() {

        try {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Polling refills mVideosList but never resizes listData. The selection
                    // flags stay at the size they had on first load.
                    if (isRunnableActive) {
                        Log.e("DAO", "DAO");
                        // The list is cleared and filled again from the DAO on every tick, so rows
                        // reflect the current database state, such as download progress.
                        mVideosList.clear();
                        ArrayList<OffineVideoListModel> modelArrayList = dao.getOfflineVideosSub(getIntent().getExtras().getString("title"), new DataManager(OfflineVideosSubActivity.this).getStringFromPreference("user_id"));
                        mVideosList.addAll(modelArrayList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The repost happens whether or not a refresh ran, so the loop keeps ticking
                    // even when inactive.
                    handler.postDelayed(runnable, delay);
                }
            };
            handler.postDelayed(runnable, delay);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {

        // Removing the callback stops the self-posting chain while the screen is not visible.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        // runnable exists only after startPolling ran, so a list that was empty at load never
        // polls after resume.
        if (runnable != null) {
            handler.postDelayed(runnable, delay);
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected int getResourceId() {
        // Layout that BaseActivity inflates for this screen; it must contain every id bound above.
        return R.layout.layout_offline_video_sub;
    }
}
