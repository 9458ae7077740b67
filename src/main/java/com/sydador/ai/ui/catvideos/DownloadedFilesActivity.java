/*
 * Lists the videos known to the application's download tracker, shows their progress, and lets the
 * user start, pause, resume or delete each one from a bottom sheet. onCreate builds the rows once
 * through loadVideos and createList, pairing each tracked Download with saved details looked up by
 * its request id. A self-reposting runnable calls refreshList every second while the activity is
 * started; onStart posts it, and onStop and the back button remove it. Rows and tracker entries
 * are matched by comparing the row's video URL with the download's request id, both in refreshList
 * and in openBottomSheet.
 */
package com.sydador.ai.ui.catvideos;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.utils.AppUtil;
import com.sydador.ai.utils.DownloadedVideoAdapter;
import com.sydador.ai.utils.VideoModel;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadedFilesActivity extends AppCompatActivity {

    private List<Download> downloadedVideoList;
    private DownloadedVideoAdapter downloadedVideoAdapter;
    /**
     * Rows shown by the adapter. createList fills it once, and refreshList then updates or removes
     * entries in place before calling notifyDataSetChanged.
     */
    private ArrayList<VideoModel> downloadList = new ArrayList<>();
    ImageView back;
    TextView title;
    AppCompatImageView search;
    AppCompatImageView toggle;
    TextView noData;
    RecyclerView recyclerView;
    /**
     * Download found by the latest openBottomSheet call. The sheet's click listeners read this
     * field when clicked, not when they are created.
     */
    private Download download = null;
    /**
     * Created in onCreate, before onStart or onStop can run, so those two use it without a null
     * check.
     */
    private Handler handler;

    private Runnable runnableCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        recyclerView = findViewById(R.id.recycler_view_downloaded_video);
        back = findViewById(R.id.iv_back);
        search = findViewById(R.id.searchVideo);
        toggle = findViewById(R.id.aiv_toggle_view);
        back = findViewById(R.id.iv_back);
        title = findViewById(R.id.tv_title);
        noData = findViewById(R.id.noData);
        search.setVisibility(View.GONE);
        toggle.setVisibility(View.GONE);
        title.setText("Downloaded Videos");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.removeCallbacks(runnableCode);
                }

                finish();
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Rows are built before the handler exists; the first refresh happens only when onStart
        // posts the runnable.
        loadVideos();

        handler = new Handler();
        // The runnable refreshes and then reposts itself 1000 ms later, so once posted it keeps
        // running until removeCallbacks is called.
        runnableCode = new Runnable() {
            @Override
            public void run() {
                refreshList();
                handler.postDelayed(this, 1000);
            }
        };

    }

    /**
     * Builds the rows and attaches a new adapter. The empty-state text is shown only if no row
     * exists at this point; later removals in refreshList do not show it.
     */
    private void loadVideos() {
        createList();
        downloadedVideoAdapter = new DownloadedVideoAdapter(this, this, downloadList);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        recyclerView.setAdapter(downloadedVideoAdapter);

        if (downloadList.size() == 0)
            noData.setVisibility(View.VISIBLE);

    }

    /**
     * Turns each tracker entry into a row. A download whose details lookup returns null or throws
     * JSONException is skipped. If a field fails to parse, the fields set before it stay and the
     * row is still added. For example, a non-numeric duration leaves only the name and URL set.
     */
    private void createList() {
        for (Map.Entry<Uri, Download> d : BaseApplication.getInstance().getDownloadTracker().downloads.entrySet()) {
            Uri u = d.getKey();
            Download dd = d.getValue();
// u contains this download's uri.

            VideoModel videoModel = new VideoModel();

            JSONObject object = null;
            try {
                object = AppUtil.getVideoDetail(dd.request.id, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (object != null) {
                try {
                    videoModel.setVideoName(object.getString("videoName"));
                    videoModel.setVideoUrl(object.getString("videoUrl"));
                    // A duration of "125" becomes 125L. A missing key throws JSONException and a
                    // non-number throws NumberFormatException; both are caught below.
                    videoModel.setVideoDuration(Long.parseLong(object.getString("duration")));
                    videoModel.setCreatedOn(object.getString("createdOn"));
                    videoModel.setBannerUrl(object.getString("videoBannerUrl"));
                    videoModel.setPercent(dd.getPercentDownloaded());
                    videoModel.setSize(dd.getBytesDownloaded());
                    videoModel.setState(dd.state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                downloadList.add(videoModel);
            }
        }

    }

    /**
     * Matches each tracker entry to at most one row by URL. Tracker entries without a matching row
     * are not added here, so the row set never grows after createList.
     */
    private void refreshList() {

        for (Map.Entry<Uri, Download> d : BaseApplication.getInstance().getDownloadTracker().downloads.entrySet()) {
            Uri u = d.getKey();
            Download dd = d.getValue();

            for (int i = 0; i < downloadList.size(); i++) {
                if (downloadList.get(i).getVideoUrl().equals(dd.request.id)) {
                    // Removing and failed downloads leave the list. Other states, paused
                    // (stopped) ones included, copy fresh progress, byte count and state into the
                    // row.
                    if (dd.state == Download.STATE_REMOVING || dd.state == Download.STATE_FAILED){
                        // The break right after the removal keeps the loop from running on over
                        // the shifted indices.
                        downloadList.remove(i);
                    }
                    else{
                        downloadList.get(i).setPercent(dd.getPercentDownloaded());
                        downloadList.get(i).setSize(dd.getBytesDownloaded());
                        downloadList.get(i).setState(dd.state);
                    }
                    break;
                }
            }
        }

        // Runs once per pass, even when no row changed.
        downloadedVideoAdapter.notifyDataSetChanged();

    }

    /**
     * Shows actions for one row. The visible option depends on the state last copied into the row:
     * downloading shows pause, stopped shows resume, queued shows start, and any other state shows
     * none of the three. Delete and close are always wired.
     */
    public void openBottomSheet(VideoModel videoModel) {

        String videoTitle = videoModel.getVideoName();
        View view = getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_dialog,
                null);

        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);

        TextView textView = dialog.findViewById(R.id.tv_video_title);
        ImageView close = dialog.findViewById(R.id.close);
        LinearLayout downloadVideoBS = dialog.findViewById(R.id.ll_start_download);
        LinearLayout resumeDownloadBS = dialog.findViewById(R.id.ll_resume_download);
        LinearLayout pauseDownloadBS = dialog.findViewById(R.id.ll_pause_download);
        LinearLayout deleteDownload = dialog.findViewById(R.id.ll_delete_download);
        downloadVideoBS.setVisibility(View.GONE);

        if (videoModel.getState() == Download.STATE_DOWNLOADING) {
            pauseDownloadBS.setVisibility(View.VISIBLE);
            resumeDownloadBS.setVisibility(View.GONE);
        } else if (videoModel.getState() == Download.STATE_STOPPED) {
            pauseDownloadBS.setVisibility(View.GONE);
            resumeDownloadBS.setVisibility(View.VISIBLE);
        } else if (videoModel.getState() == Download.STATE_QUEUED) {
            downloadVideoBS.setVisibility(View.VISIBLE);
            pauseDownloadBS.setVisibility(View.GONE);
            resumeDownloadBS.setVisibility(View.GONE);
        } else {
            downloadVideoBS.setVisibility(View.GONE);
            pauseDownloadBS.setVisibility(View.GONE);
            resumeDownloadBS.setVisibility(View.GONE);
        }

        // Reset before the lookup so that a row with no tracker entry skips the block below. In
        // that case start, pause and resume get no listener.
        download = null;
        for (Map.Entry<Uri, Download> d : BaseApplication.getInstance().getDownloadTracker().downloads.entrySet()) {
            Uri u = d.getKey();

            if (videoModel.getVideoUrl().equals(d.getValue().request.id)) {
                download = d.getValue();
                break;
            }
        }

        textView.setText(videoTitle);

        if (download != null) {

            downloadVideoBS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseApplication.getInstance().getDownloadManager().addDownload(download.request);
                    dialog.dismiss();
                }
            });

            resumeDownloadBS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // STOP_REASON_NONE clears the stop reason, so the download manager can resume
                    // the download.
                    BaseApplication.getInstance().getDownloadManager().addDownload(download.request, Download.STOP_REASON_NONE);
                    dialog.dismiss();
                }
            });

            pauseDownloadBS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-adding the request with a non-zero stop reason moves the download to the
                    // stopped state. The next refresh copies that state into the row.
                    BaseApplication.getInstance().getDownloadManager().addDownload(download.request, 1);
                    dialog.dismiss();
                }
            });

        }
        deleteDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removal uses the row's URL as the download id, so delete works even when no
                // tracker entry was found above.
                BaseApplication.getInstance().getDownloadManager().removeDownload(videoModel.getVideoUrl());
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the refresh loop while the activity is not visible; onStart starts it again.
        handler.removeCallbacks(runnableCode);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // post runs the first refresh on the next pass of the main thread, and later refreshes
        // follow every second.
        handler.post(runnableCode);
    }
}
