/*
 * Shows a knowledge page whose text and two lists come from a JSON response requested through
 * PDPPresenter in onPostCreate. showEbooks reads the "dataContent" array by fixed position.
 * Elements 0 and 1 give intro texts, element 2 is itself an array of newsletter boxes for list1,
 * and element 3 holds a heading, a paragraph and the tab array for list2. Newsletter taps open a
 * built URL in another app. Tab taps either download a file through DownloadManager after storage
 * permission checks, or open KnowledgePDPViewMoreDialog with that tab's data.
 */
package com.sydador.ai.ui.pdp;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.KnowledgePDPViewMoreDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.Utils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeActivity extends BaseActivity implements PDPView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Request code that onRequestPermissionsResult matches to recognise this screen's storage
     * request.
     */
    private static final int PERMISSION_REQUEST = 0;
    private PDPPresenter mPresenter;
    private KnowledgePDPViewMoreDialog moreDialog;

    @Override
    protected int getResourceId() {
        return R.layout.activity_pdp_knowledge;
    }

    @Override
    protected void initVariables() {
        // The only place moreDialog is assigned; the view-more handler reuses this one instance
        // for every tap.
        moreDialog=new KnowledgePDPViewMoreDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter = new PDPPresenter(this);
        mPresenter.setUpAdapters();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.getKnowledgeData();
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Returns early while finishing or on null data. A JSONException in any lookup is logged and
     * skips the rest of the block, including both list setups.
     */
    @Override
    public void showEbooks(JSONObject data) {
        if (isFinishing() || data == null)
            return;

        try {
            // dataContent must hold at least four elements; with fewer, getJSONObject throws.
            t1.setText(data.getJSONObject("data").getJSONArray("dataContent").getJSONObject(0).getString("innerContent"));
            t3.setText(data.getJSONObject("data").getJSONArray("dataContent").getJSONObject(3).getString("contentHeading"));
            t4.setText(data.getJSONObject("data").getJSONArray("dataContent").getJSONObject(3).getJSONObject("contentBody").getString("paragraphText"));
            t2.setText(data.getJSONObject("data").getJSONArray("dataContent").getJSONObject(1).getString("innerContent"));

            JSONArray tabArray = data.getJSONObject("data").getJSONArray("dataContent").getJSONObject(3).getJSONObject("contentBody").getJSONArray("ContentBodyTab");
            // Element 2 is read as an array, unlike the objects around it.
            JSONArray newsLetterArray = data.getJSONObject("data").getJSONArray("dataContent").getJSONArray(2);
            KnowledgeList1Adapter newsLetterAdapter = new KnowledgeList1Adapter(newsLetterArray, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        // The URL is the base URL, then the stored "prod_cat" preference, then
                        // "/sis/pdp/", then the box's buttonURL. For example, a category "abc" and
                        // buttonURL "x.html" give the base URL followed by "abc/sis/pdp/x.html".
                        String url = NetworkConstants.MAIN_BASE_URL + (new DataManager(KnowledgeActivity.this)).getStringFromPreference("prod_cat") + "/sis/pdp/" + newsLetterArray.getJSONObject(position).getJSONObject("boxData").getJSONObject("button").getString("buttonURL");
                        Log.e("URL", url);
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        // ACTION_VIEW hands the link to whichever app handles it; if none does,
                        // the ActivityNotFoundException below is swallowed and the tap has no
                        // visible effect.
                        startActivity(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                    }
                }

            });


            KnowledgeList2Adapter tabAdapter = new KnowledgeList2Adapter(tabArray, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // From Android 6.0 storage permissions are granted at run time, so both must
                    // be held before downloading. Older versions hold them from install and go
                    // straight to the download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ContextCompat.checkSelfPermission(KnowledgeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(KnowledgeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            try {
                                String url = tabArray.getJSONObject(position).getJSONObject("tabButton").getString("buttonURL");
                                // file name is the last path segment of the URL
                                String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
                                Uri uri = Uri.parse(url);
                                downloadFile(uri, fileName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Asks for both permissions without downloading, so the user must tap
                            // the tab again once they are granted.
                            ActivityCompat.requestPermissions(KnowledgeActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                        }
                    } else {
                        try {
                            String url = tabArray.getJSONObject(position).getJSONObject("tabButton").getString("buttonURL");
                            // For ".../docs/guide.pdf" this yields "guide.pdf". A URL with no '/'
                            // has lastIndexOf -1 and yields the whole string, and one ending in
                            // '/' yields an empty name.
                            String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
                            Uri uri = Uri.parse(url);
                            downloadFile(uri, fileName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new RecyclerItemClickListener() {
                // View-more handler: shows the shared dialog, then fills it with the tab's
                // "tabHeading" and its "tabData" array.
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        moreDialog.show();
                        moreDialog.setData(tabArray.getJSONObject(position).getString("tabHeading"), tabArray.getJSONObject(position).getJSONArray("tabData"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each RecyclerView gets a vertical LinearLayoutManager; without a layout manager it
            // would lay out no rows.
            list2.setAdapter(tabAdapter);
            list2.setLayoutManager(new LinearLayoutManager(KnowledgeActivity.this));

            list1.setAdapter(newsLetterAdapter);
            list1.setLayoutManager(new LinearLayoutManager(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        parentLayout.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Queues a download of uri into this app's external files area, under the Downloads directory
     * in an "Aspiration App" folder, named fileName, with a notification that stays after
     * completion. The first toast appears before the request is built, so it shows even if queuing
     * fails. Failures such as a non-HTTP(S) URI, which DownloadManager.Request rejects, are logged
     * and reported with a second toast.
     */
    private void downloadFile(Uri uri, String fileName) {
        try {
            Utils.showToast(this, "Downloading File ....");
            DownloadManager.Request mRequest = new DownloadManager.Request(uri);
            mRequest.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS + File.separator + "Aspiration App", fileName);
            mRequest.allowScanningByMediaScanner();
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager mManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            mManager.enqueue(mRequest);
        } catch (Exception e) {
            Log.e("Download", "Enqueue failed", e);
            Utils.showToast(this, "Unable to download file");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is examined. A denial is reported, and a later tap asks again.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Utils.showToast(this, "Storage permission is required to download files");
            }
        }
    }
}
