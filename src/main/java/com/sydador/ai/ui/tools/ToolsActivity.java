/*
 * Shows a tools screen whose list comes from a POST request built from the launching intent's
 * "end_point" extra and values saved in preferences. Each entry's name and JSON object are kept
 * side by side, and taps are routed by words found in the name: to other screens, a web view, an
 * address dialog or an exam-zone bottom sheet. The banner images and tagline are built from two
 * JSON strings the presenter returns, and the exam-zone list is fetched through the presenter only
 * on first use. A confirmation dialog starts a PDF download, asking for storage permissions first
 * on API 23 to 28 and resuming in the permission callback.
 */
package com.sydador.ai.ui.tools;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.BottomOptionsDialog;
import com.sydador.ai.dialogs.DownloadConfirmationDialog;
import com.sydador.ai.dialogs.VerifiedAddressDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.academicprofile.AcademicProfileActivity2;
import com.sydador.ai.ui.grammarzone.CANotesActivity;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.myclasses.MyClassesButtonActivity;
import com.sydador.ai.ui.paymentdetails.PaymentDetailsActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ToolsActivity extends BaseActivity implements ToolsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    private SimpleOptionsListAdapter mAdapter;
    /**
     * Adapter for rvOptions2, rebuilt from scratch each time the tools request succeeds.
     */
    private SimpleOptionsListAdapter mAdapter_2;
    /**
     * Exam-zone link titles, index-aligned with examZoneArray; once it is non-empty, tapping "Exam
     * Zone" reuses it instead of asking the presenter again.
     */
    private List<String> mButtonExamZoneList;
    /**
     * Tool names shown in rvOptions2, filled by both showTools and the getProfileZone response;
     * click handling reads it and dataObj at the same position.
     */
    private List<String> mToolsList;
    private List<String> mProfileZoneList;
    /**
     * JSON entries matched position for position with mToolsList, so a clicked row's "url" or
     * "addressInfo" comes from the same index.
     */
    private JSONArray dataObj;
    /**
     * Raw "data" array from showProfileZone, read by the fixed option positions of the
     * profile-zone sheet.
     */
    private JSONArray profileZoneArray;
    @BindView(R.id.rv_options_2)
    RecyclerView rvOptions2;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    private ToolsPresenter mPresenter;
    /**
     * Starts empty rather than null so it has a value before the first exam-zone response arrives.
     */
    private JSONArray examZoneArray = new JSONArray();
    /**
     * Last silent-login URL built for a "Pattern" exam-zone option.
     */
    private String url = "";
    /**
     * Shows an entry's "addressInfo"; its positive button does nothing and its negative button
     * only cancels it.
     */
    private VerifiedAddressDialog mDialog;
    private DownloadConfirmationDialog downloadConfirmationDialog;
    /**
     * Request code checked in onRequestPermissionsResult to resume the download.
     */
    private final static int PERMISSION_REQUEST = 0; // Request code for runtime permissions


    /**
     * Creates the three lists and both dialogs; each listener refers back to the dialog field,
     * which has been assigned by the time any of its buttons can be pressed.
     */
    @Override
    protected void initVariables() {
        mButtonExamZoneList = new ArrayList<>();
        mToolsList = new ArrayList<>();
        mProfileZoneList = new ArrayList<>();
        mDialog = new VerifiedAddressDialog(ToolsActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
        downloadConfirmationDialog = new DownloadConfirmationDialog(ToolsActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                // Only API 23 up to but not including 29 gets the runtime check; for example API
                // 26 checks both permissions, while API 21 or 29 goes straight to the download.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(ToolsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(ToolsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        mPresenter.downloadPDFFile();
                    } else {
                        // If either permission is missing both are requested together, and the
                        // download is started later from onRequestPermissionsResult rather than
                        // here.
                        ActivityCompat.requestPermissions(ToolsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                    }
                } else {
                    mPresenter.downloadPDFFile();
                }

                // The dialog closes on every path, including while the permission prompt is still
                // pending.
                downloadConfirmationDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                downloadConfirmationDialog.cancel();
            }
        });
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_option_detail;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the banner set-up, the exam-zone fetch and the download
        // paths, all of which call it.
        mPresenter = new ToolsPresenter(this);
        mPresenter.setUpBanner();
        AppUsageTrackAPI.trackAppScreenUsage("TOOLS_PAGE");
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so mPresenter is already set when the response handler
        // routes clicks to it.
        getProfileZone();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_tools));
        tvTitleMain.setText(getString(R.string.txt_tools));
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showTools(JSONObject toolsResponse) {
        // A response can arrive after the screen has started closing; in that case the lists and
        // views are left untouched.
        if (!isFinishing()) {
            try {
                // Replaces dataObj with the whole array; an entry without "name" throws, which
                // stops the loop and leaves mToolsList holding only the names read before it.
                dataObj = toolsResponse.getJSONArray("data");
                mToolsList.clear();
                for (int i = 0; i < dataObj.length(); i++) {
                    mToolsList.add(dataObj.getJSONObject(i).getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // mAdapter is checked for null, so the list is only refreshed when that adapter has
            // been set.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showExamZoneResponse(JSONObject response) {
        try {
            // If any entry lacks "linkTitle", the exception skips showing the sheet and leaves a
            // partly filled list.
            examZoneArray = response.getJSONArray("dashboardData");
            mButtonExamZoneList.clear();
            for (int i = 0; i < examZoneArray.length(); i++) {
                mButtonExamZoneList.add(examZoneArray.getJSONObject(i).getString("linkTitle"));
            }

            // Opening the sheet here means a first tap on "Exam Zone" shows it as soon as the
            // fetched data arrives.
            showBottomDialogForExamZone();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProfileZone(JSONObject profileZoneResponse) {
        if (!isFinishing()) {
            try {
                // Unlike the tools request, every entry is kept, so a missing "name" throws and
                // the sheet is not shown.
                profileZoneArray = profileZoneResponse.getJSONArray("data");
                mProfileZoneList.clear();
                for (int i = 0; i < profileZoneArray.length(); i++) {
                    mProfileZoneList.add(profileZoneArray.getJSONObject(i).getString("name"));
                }

                showBottomDialogForProfileZoneList();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUpBanner() {
        // Element 0 holds the banner-image JSON text and element 1 the tagline JSON text; either
        // may be null and is then skipped.
        String[] arr_object = mPresenter.getBannerImage();
        String bannerImagesObj = arr_object[0];
        String bannerTextObj = arr_object[1];
        JSONObject object;
        List<String> bannerImages;
        if (bannerImagesObj != null) {
            JSONArray bannerImagesArray = new JSONArray();
            bannerImages = new ArrayList<>();

            try {
                object = new JSONObject(bannerImagesObj);
                // On a parse error, bannerImages keeps whatever was added before the failure,
                // possibly nothing, and the adapter is still attached.
                bannerImagesArray = object.getJSONArray("toolsBannerURL");
                for (int i = 0; i < bannerImagesArray.length(); i++) {
                    bannerImages.add(bannerImagesArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String bannerPagerAdapter = new BannerPagerAdapter_String(bannerImages);
            vpBanner.setAdapter(bannerPagerAdapter);
            // Dots appear only for two or more images; for example one image hides them, although
            // the indicator is still tied to the pager.
            if (bannerImages.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);
        }
        // The subtitle is hidden whether or not any banner data exists.
        tvSubTitle.setVisibility(View.GONE);

        String text = "";
        if (bannerTextObj != null) {
            JSONArray taglineArray = new JSONArray();
            try {
                object = new JSONObject(bannerTextObj);
                taglineArray = object.getJSONArray("ToolsContent");
                for (int i = 0; i < taglineArray.length(); i++) {
                    // Parts are joined with no separator, so ["A", "B"] becomes "AB"; the text is
                    // only set after the whole array has been read.
                    text = text + taglineArray.getString(i);
                }
                tvDescription.setText(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void downloadPDFFile() {
        // The name is cut at fixed character offsets of this exact string, so editing the path
        // means recomputing both offsets.
        String mPDFPath = "http://media.study-material-download.cdn.example/acads_download_section/AFTER-12/BBA/Important%20Formulae.pdf";
        // file name part at the end of the path
        String mFileName = mPDFPath.substring(85, 109);
        downloadFile(Uri.parse(mPDFPath), mFileName);
    }

    /**
     * Back closes the screen the usual way; the notification icon is bound but does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_notification:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which belongs to READ_EXTERNAL_STORAGE, the first
        // permission in the requested array.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mPresenter.downloadPDFFile();
                } else {
                    showSnackBar("Storage permission is required to download files");
                }
                break;
            default:

        }
    }

    /**
     * Queues the file with the system DownloadManager into this app's external files directory
     * under Downloads/Learning App, with a notification that stays after completion. The returned
     * download id is not kept. Any exception, such as a failed enqueue, shows "Download failed"
     * after the "Downloading" toast has already appeared.
     */
    private void downloadFile(Uri uri, String fileName) {
        try {
            Utils.showToast(ToolsActivity.this, "Downloading File ....");
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalFilesDir(ToolsActivity.this, Environment.DIRECTORY_DOWNLOADS + File.separator + "Learning App", fileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager mManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            mManager.enqueue(request);
        } catch (Exception e) {
            Utils.showToast(ToolsActivity.this, "Download failed");
        }
    }

    /**
     * Options are handled by fixed position rather than by name: 0 academic profile, 1 personal
     * details, 2 address, 3 classes. Any other position only dismisses, so the server's order must
     * match these indexes.
     */
    private void showBottomDialogForProfileZoneList() {
        BottomOptionsDialog mBottomOptionsDialog = new BottomOptionsDialog(ToolsActivity.this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                if (position == 2) {
                    try {
                        // A "url" containing "http" opens in the web view; otherwise the entry's
                        // "addressInfo" object fills the address dialog.
                        if (profileZoneArray.getJSONObject(position).getString("url").contains("http")) {
                            Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class).putExtra("URL", profileZoneArray.getJSONObject(position).getString("url"));
                            startActivity(intent);
                        } else {
                            mDialog.show();
                            JSONObject object = profileZoneArray.getJSONObject(position).getJSONObject("addressInfo");
                            mDialog.setData(object);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (position == 0) {
                    Intent intent = new Intent(ToolsActivity.this, AcademicProfileActivity2.class);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(ToolsActivity.this, ViewUserPersonalDetailsActivity.class);
                    startActivity(intent);
                } else if (position == 3) {
                    Intent intent = new Intent(ToolsActivity.this, MyClassesButtonActivity.class);
                    startActivity(intent);
                }
                // The sheet is dismissed after every choice, including unhandled positions and
                // JSON failures.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mBottomOptionsDialog.show();
        // The title and options are supplied after show(), so the dialog must accept data while
        // already visible.
        mBottomOptionsDialog.setData("PROFILE ZONE", mProfileZoneList);

    }

    /**
     * Requires the launching intent to carry an "end_point" extra; the endpoint is appended
     * directly to the main base URL. The progress bar shown here is hidden in both the success and
     * error callbacks.
     */
    private void getProfileZone() {
        showProgressBar();
        try {
            String api = NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("end_point");
            JSONObject jsonBody = new JSONObject();
            // Each stored value is read through its own new DataManager; values come from
            // preferences saved elsewhere in the app.
            jsonBody.put("userId", new DataManager(ToolsActivity.this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(ToolsActivity.this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(ToolsActivity.this).getStringFromPreference("prod_cat"));
            jsonBody.put("ASPuserFlag", new DataManager(ToolsActivity.this).getStringFromPreference("aspUserFlag"));
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);
            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, api,
                    jsonBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject toolsResponse) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", toolsResponse.toString());
                    if (!isFinishing()) {
                        try {
                            JSONArray data = toolsResponse.getJSONArray("data");
                            dataObj = new JSONArray();
                            mToolsList.clear();
                            for (int i = 0; i < data.length(); i++) {
                                // Entries without "name" are left out of both mToolsList and
                                // dataObj, which keeps the two aligned by index.
                                if (data.getJSONObject(i).has("name")) {
                                    mToolsList.add(data.getJSONObject(i).getString("name"));
                                    dataObj.put(data.getJSONObject(i));
                                }
                            }

                            // The tapped name is tested against keywords in this order, and the
                            // first match wins. For example, "Verify Address" gives the snackbar,
                            // while a name containing both "Address" and "Acad" takes the address
                            // branch.
                            mAdapter_2 = new SimpleOptionsListAdapter(mToolsList, new RecyclerItemClickListener() {
                                @Override
                                public void onRecyclerItemClicked(int position) {
                                    if (mToolsList.get(position).contains("Address")) {
                                        if (mToolsList.get(position).contains("Verify")) {
                                            showSnackBar("Not available currently on app!");
                                        } else {
                                            try {
                                                // As in the profile sheet, an "http" URL opens the
                                                // web view; otherwise the address dialog is shown
                                                // with that entry's "addressInfo".
                                                if (dataObj.getJSONObject(position).getString("url").contains("http")) {
                                                    Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class).putExtra("URL", dataObj.getJSONObject(position).getString("url"));
                                                    startActivity(intent);
                                                } else {
                                                    mDialog.show();
                                                    JSONObject object = dataObj.getJSONObject(position).getJSONObject("addressInfo");
                                                    mDialog.setData(object);
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (mToolsList.get(position).contains("Acad")) {
                                        Intent intent = new Intent(ToolsActivity.this, AcademicProfileActivity2.class);
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("bLAW")) {
                                        Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class);
                                        try {
                                            // If the entry has no "url", the exception is only
                                            // logged and the web view still starts, with no URL
                                            // extra.
                                            intent.putExtra("URL", dataObj.getJSONObject(position).getString("url"));
                                        } catch (
                                                JSONException e) {
                                            e.printStackTrace();
                                        }
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("Exam Zone")) {
                                        // Reuses exam-zone titles fetched earlier; otherwise the
                                        // presenter fetches them, and showExamZoneResponse opens
                                        // the sheet.
                                        if (mButtonExamZoneList.size() > 0) {
                                            showBottomDialogForExamZone();
                                        } else {
                                            mPresenter.getExamZone();
                                        }
                                    } else if (mToolsList.get(position).contains("Profile")) {
                                        Intent intent = new Intent(ToolsActivity.this, ViewUserPersonalDetailsActivity.class);
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("Personal")) {
                                        Intent intent = new Intent(ToolsActivity.this, ViewUserPersonalDetailsActivity.class);
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("Payment")) {
                                        Intent intent = new Intent(ToolsActivity.this, PaymentDetailsActivity.class);
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("Class")) {
                                        Intent intent = new Intent(ToolsActivity.this, MyClassesButtonActivity.class);
                                        startActivity(intent);
                                    } else if (mToolsList.get(position).contains("Blog")) {
                                        Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class);
                                        try {
                                            intent.putExtra("URL", dataObj.getJSONObject(position).getString("url"));
                                        } catch (
                                                JSONException e) {
                                            e.printStackTrace();
                                        }
                                        startActivity(intent);
                                    }
                                }
                            });

                            // The layout manager, animator and adapter are replaced on each
                            // successful response, and the list is then made visible.
                            rvOptions2.setLayoutManager(new LinearLayoutManager(ToolsActivity.this));
                            rvOptions2.setItemAnimator(new DefaultItemAnimator());
                            rvOptions2.setAdapter(mAdapter_2);
                            rvOptions2.setVisibility(View.VISIBLE);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                // No extra headers are sent with the request.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;

                }


                // The body is declared as plain JSON, matching the JSONObject passed to the
                // request.
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Each attempt may wait up to 120000 ms, that is 120 seconds, with Volley's default
            // retry count and backoff multiplier.
            req.setRetryPolicy(new DefaultRetryPolicy(120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The shared application queue runs the request, and its callbacks arrive later on the
            // main thread.
            BaseApplication.getInstance().addToRequestQueue(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Titles are tested in order: "Previous" opens the notes screen, passing the entry's "linkURL"
     * as its "end_point". "Pattern" opens a silent-login page in the web view. Anything else shows
     * an "In-Progress" snackbar.
     */
    private void showBottomDialogForExamZone() {
        BottomOptionsDialog mBottomOptionsDialog = new BottomOptionsDialog(ToolsActivity.this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                try {

                    if (mButtonExamZoneList.get(position).contains("Previous")) {
                        Intent intent = new Intent(ToolsActivity.this, CANotesActivity.class);
                        intent.putExtra("end_point", examZoneArray.getJSONObject(position).getString("linkURL"));
                        startActivity(intent);
                    } else if (mButtonExamZoneList.get(position).contains("Pattern")) {
                        // Built from the base URL, the saved user id and the raw linkURL, for
                        // example base + "endpoints/silentLogin/?userId=42&targetURL=" + linkURL.
                        url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=" + new DataManager(ToolsActivity.this).getStringFromPreference("user_id") + "&targetURL=" + examZoneArray.getJSONObject(position).getString("linkURL");
                        Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class).putExtra("URL", url);
                        startActivity(intent);
                    } else {
                        showSnackBar("In-Progress");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The sheet is dismissed whichever branch ran, even after a JSONException.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mBottomOptionsDialog.show();
        mBottomOptionsDialog.setData("EXAM ZONE", mButtonExamZoneList);

    }

}
