/*
 * Shows up to two sections of mock tests whose titles and contents come from the first two keys of
 * the response's data object. onCreate creates the presenter with this activity as its view, and
 * onResume clears both lists and calls getMockLists. setUpViewPager fills the lists from the JSON
 * response, labels each section with its key and attaches a WriteMocksCAAdapter to each non-empty
 * list. Tapping a first-section row opens WriteMocksInstructionActivity. Tapping a second-section
 * row downloads the row's URL through DownloadManager. On API 23 to 28 that download first needs
 * both storage permissions, which are requested through PERMISSION_REQUEST and answered in
 * onRequestPermissionsResult.
 */
package com.sydador.ai.ui.writemocks;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksCAAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksSingleCA extends BaseActivity implements WriteMocksView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.nestedLayout)
    NestedScrollView nestedLayout;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * mAdapter lists the first data section and mAdapter2 the second; each is rebuilt on any
     * response that has rows for it.
     */
    private WriteMocksCAAdapter mAdapter, mAdapter2;
    /**
     * These lists are cleared in onResume only; setUpViewPager appends to them without clearing.
     */
    private List<MockTestModel> onlineTests = new ArrayList<>();
    private List<MockTestModel> proctoredTests = new ArrayList<>();

    WriteMocksPresenter mPresenter;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, which must already have bound them;
        // only noResult shows until a response arrives.
        mPresenter = new WriteMocksPresenter(this);
        tvTitle.setText("Write Mocks");
        noResult.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        nestedLayout.setVisibility(View.GONE);
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_CA_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        onlineTests.clear();
        proctoredTests.clear();
        // Clearing before each request lets the rows of the next response replace the old ones.
        mPresenter.getMockLists();
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                List<String> dataObjectKeys = new ArrayList<>();
                // Section names are the keys of data, in the order keys() yields them. The first
                // key fills the online list and the onlineLabel text, the second fills the
                // proctored list and proctoredLabel, and any later keys are ignored. Example: keys
                // "Mocks" then "Papers" put Mocks rows in recyclerView under the label Mocks.
                Iterator<String> keysIterator = jsonObject.getJSONObject("data").keys();
                while (keysIterator.hasNext()) {
                    dataObjectKeys.add(keysIterator.next());
                }
                // A missing section is treated as an empty array. A key whose value is not an
                // array throws JSONException.
                JSONArray onlineTestsArray = dataObjectKeys.size() > 0 ? jsonObject.getJSONObject("data").getJSONArray(dataObjectKeys.get(0)) : new JSONArray();

                JSONArray proctoredTestsArray = dataObjectKeys.size() > 1 ? jsonObject.getJSONObject("data").getJSONArray(dataObjectKeys.get(1)) : new JSONArray();

                // noResult is hidden if either array has entries, even if every entry later fails
                // to parse, and shown again when both are empty.
                if (onlineTestsArray.length() > 0 || proctoredTestsArray.length() > 0)
                    noResult.setVisibility(View.GONE);
                else
                    noResult.setVisibility(View.VISIBLE);
                for (int j = 0; j < onlineTestsArray.length(); j++) {
                    // getJSONObject(j) is outside the per-row try, so a non-object entry ends
                    // parsing through the outer catch. That happens before any adapter is set and
                    // before nestedLayout is shown.
                    JSONObject tempObject = onlineTestsArray.getJSONObject(j);
                    MockTestModel mockTestModel = null;
                    try {
                        // Every online field is required. A row missing testStatus, testTitle,
                        // testName, testLinkURL, testLinkURLParameters, qsetId or testLinkTitle is
                        // dropped without notice.
                        mockTestModel = new MockTestModel(tempObject.getString("testStatus"), tempObject.getString("testTitle"),
                                tempObject.getString("testName"), tempObject.getString("testLinkURL"), tempObject.getJSONObject("testLinkURLParameters").toString(),
                                tempObject.getString("qsetId"), tempObject.getString("testLinkTitle"), true);

                        onlineTests.add(mockTestModel);
                    } catch (JSONException ignored) {

                    }
                }

                for (int j = 0; j < proctoredTestsArray.length(); j++) {
                    JSONObject tempObject = proctoredTestsArray.getJSONObject(j);
                    MockTestModel mockTestModel = null;
                    try {
                        // Second-section rows need only testTitle, testLinkURL and testLinkTitle.
                        // testLinkTitle fills two argument slots and the rest are empty strings; a
                        // tap on these rows reads only the URL.
                        mockTestModel = new MockTestModel("", tempObject.getString("testTitle"),
                                "", tempObject.getString("testLinkURL"), "",
                                tempObject.getString("testLinkTitle"), tempObject.getString("testLinkTitle"), true);

                        proctoredTests.add(mockTestModel);
                    } catch (JSONException ignored) {

                    }
                }

                if (onlineTests.size() > 0) {
                    // An online tap opens WriteMocksInstructionActivity with an empty LEVEL, topic
                    // and type "Mock Test", and the row's sid, mock name, qset and url.
                    mAdapter = new WriteMocksCAAdapter(this, onlineTests, "#", new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            Intent intent;
                            intent = new Intent(WriteMocksSingleCA.this, WriteMocksInstructionActivity.class);
                            intent.putExtra("LEVEL", "");
                            intent.putExtra("TEST_TOPIC", "Mock Test");
                            intent.putExtra("ENCOD_ID", onlineTests.get(position).getSid());
                            intent.putExtra("TEST_TYPE", "Mock Test");
                            intent.putExtra("TEST_NAME", onlineTests.get(position).getMock());
                            intent.putExtra("QSET", onlineTests.get(position).getQset());
                            intent.putExtra("URL", onlineTests.get(position).getUrl());
                            startActivity(intent);
                        }
                    });
                    RecyclerView.LayoutManager managerAsPerLevel = new LinearLayoutManager(this);
                    ((LinearLayoutManager) managerAsPerLevel).setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(managerAsPerLevel);
                    recyclerView.setAdapter(mAdapter);

                    onlineLabel.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The section title shown is the raw key from data.
                    onlineLabel.setText(dataObjectKeys.get(0));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    onlineLabel.setVisibility(View.GONE);
                }

                if (proctoredTests.size() > 0) {
                    mAdapter2 = new WriteMocksCAAdapter(this, proctoredTests, "#", new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // From API 23 to 28, both storage permissions must be granted before
                            // downloading. If they are not, they are requested and this tap is not
                            // replayed, so the user has to tap again after granting.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                if (ContextCompat.checkSelfPermission(WriteMocksSingleCA.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(WriteMocksSingleCA.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    // The file name is the text after the last '/': a url ending
                                    // in /papers/set1.pdf saves as set1.pdf. A url with no '/'
                                    // keeps the whole string, since lastIndexOf returns -1 and the
                                    // substring starts at 0.
                                    String downloadUrl = proctoredTests.get(position).getUrl();
                                    String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length());
                                    Uri sourceUri = Uri.parse(downloadUrl);
                                    downloadFile(sourceUri, name);
                                } else {
                                    ActivityCompat.requestPermissions(WriteMocksSingleCA.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                }
                            } else {
                                // Below API 23 and from API 29 on, no storage permission is
                                // checked here and the download starts at once.
                                String downloadUrl = proctoredTests.get(position).getUrl();
                                String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1, downloadUrl.length());
                                Uri sourceUri = Uri.parse(downloadUrl);
                                downloadFile(sourceUri, name);
                            }

                        }
                    });
                    RecyclerView.LayoutManager managerAsPerLevel = new LinearLayoutManager(this);
                    ((LinearLayoutManager) managerAsPerLevel).setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView2.setLayoutManager(managerAsPerLevel);
                    recyclerView2.setAdapter(mAdapter2);

                    proctoredLabel.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.VISIBLE);
                    proctoredLabel.setText(dataObjectKeys.get(1));
                } else {
                    recyclerView2.setVisibility(View.GONE);
                    proctoredLabel.setVisibility(View.GONE);
                }

                // nestedLayout is shown for every fully parsed response, even when both lists are
                // empty and noResult is also visible.
                nestedLayout.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The toast appears before the request is built, so it shows even if enqueueing fails. Any
     * exception, such as an unusable URI, is reported with a toast and no download starts.
     */
    private void downloadFile(Uri uri, String name) {
        try {
            Utils.showToast(this, "Downloading File ....");
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The file goes to a fixed subfolder of Downloads inside this app's external files
            // directory, under the name taken from the URL. The notification stays visible while
            // downloading and after completion.
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS + File.separator + "Aspiration App", name);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // enqueue only queues the request; progress and completion are shown in the system
            // notification and are not reported back to this activity.
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception e) {
            Utils.showToast(this, "Download failed");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored. The request lists READ_EXTERNAL_STORAGE first, so
        // grantResults[0] is that permission's result.
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is checked. A grant does nothing more, so the download starts
            // on the next tap; a denial is reported, and a later tap asks again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                Utils.showToast(this, "Storage permission is required to download files");
            }
        }
    }
}
