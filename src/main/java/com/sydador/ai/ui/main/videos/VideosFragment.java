/*
 * Shows a video section with a banner carousel, a description and a list of option buttons, and
 * sends each button tap to a screen, a bottom-sheet dialog or an external link. The view is bound
 * and the presenter created in onCreateView. onViewCreated then sets static text, builds the
 * adapter from the presenter's cached banner and content JSON, and requests the list.
 * handleVideosResult refills two parallel lists, routing keys in mOptionsList and labels in
 * mButtonNameList, which the adapter and its click handler read by the same position. Dialog state
 * (smartCATJSON, dmUser, dmPwd, url2, url) is written from the response and read later by dialog
 * buttons.
 */
package com.sydador.ai.ui.main.videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.dialogs.SmartCATCrackerDialog;
import com.sydador.ai.dialogs.VARCDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_SmartCrack;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.room.database.CLRoomDatabase;
import com.sydador.ai.room.entity.PlayList;
import com.sydador.ai.room.entity.PlayListData;
import com.sydador.ai.room.entity.PlayListPOJO;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.catvideos.DownloadedFilesActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity_LAW;
import com.sydador.ai.ui.catvideos.LiveSessionsSchedulesActivity;
import com.sydador.ai.ui.catvideos.MODVideosActivity;
import com.sydador.ai.ui.catvideos.NightClassesVideosActivity;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.catvideos.StrategySessionsActivity;
import com.sydador.ai.ui.catvideos.WebCastSessionVideosActivity;
import com.sydador.ai.ui.catvideos.WebinarVideosActivity;
import com.sydador.ai.ui.catvideos.examvideos.LiveWebcastActivity;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapter;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.main.home.ScheduleActivityUniversal;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.writemocks.VARCTest;
import com.sydador.ai.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also opens a playlist bottom sheet backed by the Room database, and a module sheet fed by a
 * separate Volley POST.
 */
public class VideosFragment extends BaseFragment implements VideosView {
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Bound to rl_main but used as the playlist trigger: tapping it opens openPlayListBottomSheet.
     */
    @BindView(R.id.rl_main)
    FrameLayout showPlaylist;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    private VideosPresenter mPresenter;
    private Unbinder unbinder;
    private SimpleOptionsListAdapter mOptionsAdapter;
    /**
     * Parallel lists kept at equal length: index i of mOptionsList is the routing key and index i
     * of mButtonNameList is the label shown for the same row.
     */
    private List<String> mOptionsList, mButtonNameList;
    /**
     * Starts as an empty object so the has() checks in the click handler work before any response
     * arrives; reading "paragraph" from it then throws a JSONException, which the handler catches.
     */
    private JSONObject smartCATJSON = new JSONObject();
    private SmartCATCrackerDialog mDialog;
    private VARCDialog mVARCDialog;
    /**
     * Filled from the presenter's preference data in setUpAdapter.
     */
    private String prodCat = "";
    private String dmUser = "";
    private String dmPwd = "";
    /**
     * url2 holds button2's buttonURL from the response, and url is the link the external-website
     * dialog opens when its positive button is pressed.
     */
    private String url1 = "";
    private String url2 = "";
    private String url = "";
    /**
     * Which of these is filled depends on the response shape: an array under "dashboardData" or an
     * object under "data". The click handler prefers dataJSONArray whenever it is non-null.
     */
    private JSONObject dataJson;
    private JSONArray dataJSONArray;
    private ExternalWebsiteDialog mExternalWebDialo;
    private PlayListNameAdapter_V2 mPlayListAdapter;
    @BindView(R.id.offlineVideos)
    TextView offlineVideos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared swipe-refresh layout; ButterKnife then fills every @BindView field
        // from it.
        View view = inflater.inflate(R.layout.fragment_games_swipe_refresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new VideosPresenter(this);
        // The downloads entry is forced visible here and opens the downloaded-files screen.
        offlineVideos.setVisibility(View.VISIBLE);
        //clicks
        offlineVideos.setOnClickListener(v -> startActivity(new Intent(getActivity(), DownloadedFilesActivity.class)));
        showPlaylist.setVisibility(View.VISIBLE);
        showPlaylist.setOnClickListener(v -> openPlayListBottomSheet());
        // A pull re-requests the list; the spinner is stopped at the top of handleVideosResult.
        pullToRefresh.setOnRefreshListener(() -> mPresenter.getVideosList());
        return view;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: setUpAdapter creates mOptionsAdapter before the request goes out, because
        // handleVideosResult only notifies the adapter when it already exists.
        super.onViewCreated(view, savedInstanceState);
        setData();
        setUpAdapter();
        mPresenter.getVideosList();
    }

    @Override
    public void initVariables() {
        // These lists must exist before setUpAdapter hands mButtonNameList to the adapter and
        // before handleVideosResult clears them.
        mOptionsList = new ArrayList<>();
        mButtonNameList = new ArrayList<>();
        // Dialog with three actions. Positive points url at button2's link and chains into the
        // external-website dialog. Unlock opens the in-app web view with the stored credentials.
        // Negative only closes.
        mDialog = new SmartCATCrackerDialog(getActivity(), new DialogListener_SmartCrack() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.cancel();
                url = url2;
                mExternalWebDialo.show();
            }

            @Override
            public void onUnlockButtonClick() {
                Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                // Without a username there is nothing to log in with, so only a snackbar is shown;
                // the dialog closes in both cases.
                if (dmUser.equals("")) {
                    showSnackBar("Not enough information to open link!");
                } else {
                    // Uri.encode percent-escapes each value so characters like spaces or '&'
                    // cannot break the query; for example "a b" becomes "a%20b".
                    mIntent.putExtra("URL", "https://www.361dm.com/cl/login/index.php?username=" + Uri.encode(dmUser) + "&password=" + Uri.encode(dmPwd));
                    startActivity(mIntent);
                }
                mDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();

            }
        });
        // The positive action here leaves url unchanged, so the external dialog opens whatever
        // link was last assigned.
        mVARCDialog = new VARCDialog(getActivity(), new DialogListener_SmartCrack() {
            @Override
            public void onPositiveButtonClick() {
                mVARCDialog.cancel();
                mExternalWebDialo.show();
            }

            @Override
            public void onUnlockButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mVARCDialog.cancel();

            }
        });
        // Shared confirmation step for leaving the app. The positive button fires ACTION_VIEW on
        // the current url, and a missing handler app becomes an "Invalid Url!" snackbar instead of
        // a crash.
        mExternalWebDialo = new ExternalWebsiteDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mExternalWebDialo.cancel();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showSnackBar("Invalid Url!");
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mExternalWebDialo.cancel();
            }
        });
    }

    private void setData() {
        // getString needs an attached context, so text is set only while the fragment is added.
        // The subtitle is hidden later in setUpAdapter, and the description is replaced there when
        // content JSON exists.
        if (isFragmentAdded()) {
            tvTitle.setText(getString(R.string.txt_videos));
            tvSubTitle.setText(getString(R.string.dummy_title));
            tvDescription.setText(getString(R.string.dummy_description));
        }
    }

    public void setUpAdapter() {
        // The presenter returns cached JSON strings: index 0 is the banner JSON and index 1 the
        // content JSON. prefData[0] is the product category.
        String[] bannerImage = this.mPresenter.getBannerImage();
        String[] prefData = this.mPresenter.getPrefData();
        this.prodCat = prefData[0];
        String mBannerJson = bannerImage[0];
        String mContentJson = bannerImage[1];
        // With no banner JSON the pager is left without an adapter. If parsing fails, whatever
        // URLs were read before the error still go to the adapter, possibly none.
        if (mBannerJson != null) {
            List<String> sliderImagesList = new ArrayList<>();
            try {
                JSONArray mJSONArray = new JSONObject(mBannerJson).getJSONArray("videosBannerURL");
                for (int i = 0; i < mJSONArray.length(); i++) {
                    sliderImagesList.add(mJSONArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BannerPagerAdapter_String mHomeBannerAdapter = new BannerPagerAdapter_String(sliderImagesList);
            vpBanner.setAdapter(mHomeBannerAdapter);
            // Dots appear only for two or more images, so a single banner shows no indicator.
            if (sliderImagesList.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);
        }
        tvSubTitle.setVisibility(View.GONE);
        if (mContentJson != null) {
            try {
                JSONArray mJSONArray = new JSONObject(mContentJson).getJSONArray("VideosContent");
                // Each entry is followed by a newline; for example ["a","b"] becomes "a\nb\n".
                String text = "";
                for (int i = 0; i < mJSONArray.length(); i++) {
                    text = text + mJSONArray.getString(i) + "\n";
                }
                tvDescription.setText(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The click handler picks one of three paths by position: the message dialog, the module
        // sheet for VARC1000, or an activity chosen by substring match on the routing key. Every
        // JSONException along the way is caught and printed.
        mOptionsAdapter = new SimpleOptionsListAdapter(mButtonNameList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    // && binds tighter than ||, so this reads (array present and its linkURL
                    // contains "#") or (key contains "messageDialog"). Either an entry whose link
                    // contains "#" or a messageDialog key opens the dialog.
                    if (dataJSONArray != null && dataJSONArray.getJSONObject(position).getString("linkURL").contains("#")
                            || mOptionsList.get(position).contains("messageDialog")) {
                        // When button2 is missing, an empty name is passed, which hides the second
                        // button in showSmartCrackerDialog.
                        if (smartCATJSON.has("button2")) {
                            showSmartCrackerDialog(mButtonNameList.get(position),
                                    smartCATJSON.getString("paragraph"),
                                    smartCATJSON.getJSONObject("button1").getString("buttonName"),
                                    smartCATJSON.getJSONObject("button2").getString("buttonName"));
                        } else {
                            showSmartCrackerDialog(mButtonNameList.get(position),
                                    smartCATJSON.getString("paragraph"),
                                    smartCATJSON.getJSONObject("button1").getString("buttonName")
                                    , "");
                        }
                    } else if (mOptionsList.get(position).contains("VARC1000")) {
                        // The module list is fetched from the linkURL of the same array entry, and
                        // the tapped label goes along as the title.
                        getStats(dataJSONArray.getJSONObject(position).getString("linkURL"), mButtonNameList.get(position));
                    } else {
                        // contains() is a substring test and the first match wins, so branch order
                        // decides the target. "ebinar" and "unda" omit the first letter so both
                        // "Webinar" and "webinar" match; a key such as "CATNightClasses" would
                        // reach the "CAT" branch before "Night".
                        Intent mIntent = null;
                        if (mOptionsList.get(position).contains("CAT")) {
                            mIntent = new Intent(getActivity(), WebCastSessionVideosActivity.class);
                        } else if (mOptionsList.get(position).contains("messageDialog")) {

                        } else if (mOptionsList.get(position).contains("Night")) {
                            mIntent = new Intent(getActivity(), NightClassesVideosActivity.class);
                        } else if (mOptionsList.get(position).contains("Demand")) {
                            mIntent = new Intent(getActivity(), MODVideosActivity.class);
                        } else if (mOptionsList.get(position).contains("ebinar")) {
                            // The category is read fresh from preferences here, shadowing the
                            // field. Only "MBA" opens the webinar screen; any other value opens
                            // the law-variant video screen.
                            DataManager db = new DataManager(getActivity());
                            String prodCat = db.getStringFromPreference("prod_cat");
                            if (prodCat.equals("MBA")) {
                                mIntent = new Intent(getActivity(), WebinarVideosActivity.class);
                            } else {
                                mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                            }
                        } else if (mOptionsList.get(position).contains("unda")) {
                            mIntent = new Intent(getActivity(), FundaVideosActivity.class);
                        } else if (mOptionsList.get(position).contains("CLATOnlineClasses")) {
                            mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                        } else if (mOptionsList.get(position).contains("RBIOnlineClasses")) {
                            mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                        } else if (mOptionsList.get(position).contains("liveSessionsScheduleLink")) {
                            mIntent = new Intent(getActivity(), LiveSessionsSchedulesActivity.class);
                        } else if (mOptionsList.get(position).contains("bankOnlineClassesEtenLink")) {
                            mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                        } else if (mOptionsList.get(position).contains("liveWebcastLink") || mOptionsList.get(position).contains("liveClasses")) {
                            mIntent = new Intent(getActivity(), LiveWebcastActivity.class);
                        } else if (mOptionsList.get(position).contains("Strategy")) {
                            mIntent = new Intent(getActivity(), StrategySessionsActivity.class);
                        } else if (mOptionsList.get(position).contains("Batch")) {
                            mIntent = new Intent(getActivity(), StrategySessionsActivity.class);
                        } else if (mOptionsList.get(position).contains("Schedule")) {
                            mIntent = new Intent(getActivity(), ScheduleActivityUniversal.class);
                        } else {
                            mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                        }
                        // Every target activity gets the label as "name" and an "end_point". The
                        // endpoint comes from the array entry's linkURL, or from the object
                        // shape's value stored under the same key.
                        mIntent.putExtra("name", mButtonNameList.get(position));
                        if (dataJSONArray != null) {
                            mIntent.putExtra("end_point", dataJSONArray.getJSONObject(position).getString("linkURL"));
                        } else {
                            mIntent.putExtra("end_point", dataJson.getString(mOptionsList.get(position)));
                        }
                        startActivity(mIntent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    @Override
    public void handleVideosResult(ResponseBody mResponse) {
        // The spinner stops before the attachment check, so a refresh ends even if the fragment is
        // no longer added. The null check covers views already cleared by unbind.
        if (pullToRefresh != null && pullToRefresh.isRefreshing()) {
            pullToRefresh.setRefreshing(false);
        }
        if (isFragmentAdded()) {
            try {
                // Both lists are cleared first so a refresh replaces the rows instead of appending
                // to them.
                this.mOptionsList.clear();
                this.mButtonNameList.clear();
                // ResponseBody.string() reads the whole body and closes it, so it can be read only
                // once.
                String msg = mResponse.string();
                JSONObject res = new JSONObject(msg);
                // Array shape: each entry's linkTitle is the label, and the same title with spaces
                // removed is the routing key. For example "Night Classes" becomes "NightClasses",
                // which later matches the "Night" branch.
                if (res.has("dashboardData")) {
                    dataJSONArray = res.getJSONArray("dashboardData");
                    for (int i = 0; i < dataJSONArray.length(); i++) {
                        this.mButtonNameList.add(dataJSONArray.getJSONObject(i).getString("linkTitle"));
                        this.mOptionsList.add(dataJSONArray.getJSONObject(i).getString("linkTitle").replaceAll(" ", ""));
                    }
                    if (res.has("data")) {
                        JSONObject mJSONObject = res.getJSONObject("data");
                        // Message-dialog content is taken from dialogContent. Credentials under
                        // button1's "buttonURL1Parameters" win over "buttonURLParameters"; if
                        // neither exists, dmUser and dmPwd keep their earlier values.
                        if (mJSONObject.has("messageDialog")) {
                            smartCATJSON = mJSONObject.getJSONObject("messageDialog").getJSONObject("dialogContent");
                            if (smartCATJSON.getJSONObject("button1").has("buttonURL1Parameters")) {
                                dmPwd = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURL1Parameters").getString("password");
                                dmUser = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURL1Parameters").getString("username");
                            } else {
                                if (smartCATJSON.getJSONObject("button1").has("buttonURLParameters")) {
                                    dmPwd = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURLParameters").getString("password");
                                    dmUser = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURLParameters").getString("username");
                                }
                            }
                            if (smartCATJSON.has("button1")) {
                                url1 = smartCATJSON.getJSONObject("button1").getString("buttonURL");
                            }
                            if (smartCATJSON.has("button2")) {
                                url2 = smartCATJSON.getJSONObject("button2").getString("buttonURL");
                            }
                        } else {
                            // Without a messageDialog entry, smartCLATCrackerModal, if present,
                            // becomes the dialog content instead.
                            if (mJSONObject.has("smartCLATCrackerModal")) {
                                smartCATJSON = mJSONObject.getJSONObject("smartCLATCrackerModal");
                            }
                        }
                    }
                } else {
                    // Object shape: each key of "data" becomes a routing key, and the matching
                    // "data" value later serves as the endpoint in the click handler.
                    dataJson = res.getJSONObject("data");
                    if (dataJson.has("messageDialog")) {
                        smartCATJSON = dataJson.getJSONObject("messageDialog").getJSONObject("dialogContent");
                        if (smartCATJSON.getJSONObject("button1").has("buttonURL1Parameters")) {
                            dmPwd = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURL1Parameters").getString("password");
                            dmUser = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURL1Parameters").getString("username");
                        } else {
                            if (smartCATJSON.getJSONObject("button1").has("buttonURLParameters")) {
                                dmPwd = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURLParameters").getString("password");
                                dmUser = smartCATJSON.getJSONObject("button1").getJSONObject("buttonURLParameters").getString("username");
                            }
                        }
                        if (smartCATJSON.has("button1")) {
                            url1 = smartCATJSON.getJSONObject("button1").getString("buttonURL");
                        }
                        if (smartCATJSON.has("button2")) {
                            url2 = smartCATJSON.getJSONObject("button2").getString("buttonURL");
                        }
                    } else {
                        if (dataJson.has("smartCLATCrackerModal")) {
                            smartCATJSON = dataJson.getJSONObject("smartCLATCrackerModal");
                        }
                    }
                    // Row order follows the order dataJson.keys() yields.
                    Iterator<String> iter = dataJson.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        this.mOptionsList.add(key);
                        // Keys are mapped to labels by substring, first match wins; for example
                        // "nightClasses" becomes "Night Classes". A messageDialog key uses its
                        // dialogHeading, and an unmatched key is shown as the raw key.
                        if (key.contains("CATDay")) {
                            this.mButtonNameList.add("CAT Day Classes");
                        } else if (key.contains("messageDialog")) {
                            this.mButtonNameList.add(dataJson.getJSONObject("messageDialog").getString("dialogHeading"));
                        } else if (key.contains("night")) {
                            this.mButtonNameList.add("Night Classes");
                        } else if (key.contains("Demand")) {
                            this.mButtonNameList.add("MBA on Demand");
                        } else if (key.contains("ebinar")) {
                            this.mButtonNameList.add("Webinar Sessions");
                        } else if (key.contains("unda")) {
                            this.mButtonNameList.add("Funda Book Videos");
                        } else if (key.contains("CLATOnline")) {
                            this.mButtonNameList.add("CLAT Online Classes");
                        } else if (key.contains("smartCLAT")) {
                            this.mButtonNameList.add("Smart CLAT Cracker");
                        } else if (key.contains("liveClasses")) {
                            this.mButtonNameList.add("Live Classes");
                        } else if (key.contains("bankOnlineClasses")) {
                            this.mButtonNameList.add("Bank Online Classes (Eten)");
                        } else if (key.contains("liveSessionsScheduleLink")) {
                            this.mButtonNameList.add("Live Sessions Schedule");
                        } else if (key.contains("liveWebcastLink")) {
                            this.mButtonNameList.add("Live Webcast");
                        } else if (key.contains("RBIOnline")) {
                            this.mButtonNameList.add("RBI Online Classes");
                        } else {
                            this.mButtonNameList.add(key);
                        }
                    }
                }
                // The adapter keeps a reference to mButtonNameList, so notifying it is enough to
                // show the refilled rows.
                if (this.mOptionsAdapter != null) {
                    mOptionsAdapter.notifyDataSetChanged();
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        } else if (mResponse != null) {
            // When the fragment is gone, the body is closed unread so its connection is released.
            mResponse.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the ButterKnife-bound view fields, which is why handleVideosResult
        // null-checks pullToRefresh.
        unbinder.unbind();
    }

    /**
     * Posts the user, product and category from preferences to an endpoint built from the entry's
     * linkURL, then hands the returned module names and links to showBottomDialogForVARC. The
     * progress bar is hidden in both the success and error listeners.
     */
    private void getStats(String LastEndPoint, String title) {
        showProgressBar();
        try {
            // Only the "/endpoints" segment is removed before the base URL is prefixed; for
            // example "/endpoints/varc" becomes BASE_URL + "/varc".
            String url = LastEndPoint.replace("/endpoints", "");
            String BASE_URL = NetworkConstants.BASE_URL + url;
            JSONObject jsonBody = new JSONObject();
            DataManager db = new DataManager(getActivity());
            jsonBody.put("userId", db.getStringFromPreference("user_id"));
            jsonBody.put("prodId", db.getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", db.getStringFromPreference("prod_cat"));
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BASE_URL, jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mJSONObject) {
                    hideProgressBar();
                    try {
                        // Expects data["VARC1000 Modules"] as an array of {linkName, linkURL}. The
                        // two lists are filled in step, so position i in the sheet maps to URL i.
                        JSONArray mJSONArray = mJSONObject.getJSONObject("data").getJSONArray("VARC1000 Modules");
                        List<String> mOptionList = new ArrayList<>();
                        List<String> mOptionListURL = new ArrayList<>();
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            mOptionList.add(mJSONArray.getJSONObject(i).getString("linkName"));
                            mOptionListURL.add(mJSONArray.getJSONObject(i).getString("linkURL"));
                        }
                        showBottomDialogForVARC(mOptionList, mOptionListURL);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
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
                // Sends no extra headers and declares a JSON body to match jsonBody.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // 120 s timeout with one retry. Volley adds timeout × multiplier on a retry, so with
            // 1.0f the single retry waits up to 240 s.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Module picker whose routing depends on fixed positions. Rows 0 and 1 open the video list
     * with SOURCE "VARC", row 2 opens the test screen, and row 3 goes through the external-link
     * dialog. Any other row just closes the sheet.
     */
    private void showBottomDialogForVARC(List<String> mOptionList, List<String> mOptionListURL) {
        try {
            View mInflatedView = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
            TextView tv_video_title = mInflatedView.findViewById(R.id.reportErrorLabel);
            ImageView close = mInflatedView.findViewById(R.id.close);
            tv_video_title.setText("VARC1000");
            RecyclerView rv_module_list = mInflatedView.findViewById(R.id.qNoList);
            BottomDialogOptionsAdapter mModuleListAdapter = new BottomDialogOptionsAdapter(mOptionList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    if (position == 0 || position == 1) {
                        Intent mIntent = new Intent(getActivity(), FundaVideosActivity_LAW.class);
                        mIntent.putExtra("name", mOptionList.get(position));
                        mIntent.putExtra("end_point", mOptionListURL.get(position));
                        mIntent.putExtra("SOURCE", "VARC");
                        startActivity(mIntent);
                    } else {
                        if (position == 2) {
                            Intent mIntent = new Intent(getActivity(), VARCTest.class);
                            mIntent.putExtra("end_point", mOptionListURL.get(position));
                            startActivity(mIntent);
                        } else {
                            if (position == 3) {
                                // url must be set before the external dialog is shown, because its
                                // positive button reads url at click time.
                                url = mOptionListURL.get(position);
                                mExternalWebDialo.show();
                            }
                        }
                    }
                    // The sheet closes after every tap, including unmatched positions.
                    mBottomSheetDialog.cancel();
                }
            });
            rv_module_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_module_list.setItemAnimator(new DefaultItemAnimator());
            rv_module_list.setAdapter(mModuleListAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.cancel();
                }
            });
            mBottomSheetDialog.setContentView(mInflatedView);
            // The sheet container is made transparent so the inflated layout's own background
            // shows through.
            View view = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Bottom-sheet twin of SmartCATCrackerDialog. Title, paragraph and button labels come from the
     * caller, and an empty button2Name hides the enroll button.
     */
    private void showSmartCrackerDialog(String title, String paragraph, String button1Name, String button2Name) {
        try {
            View mInflatedView = getLayoutInflater().inflate(R.layout.dialog_smart_cat_cracker, null);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
            ImageView close = mInflatedView.findViewById(R.id.close);
            TextView tv_msg = mInflatedView.findViewById(R.id.data1);
            Button tv_unlock = mInflatedView.findViewById(R.id.unlock);
            Button tv_enroll = mInflatedView.findViewById(R.id.enroll);
            TextView tv_label_submit_test = mInflatedView.findViewById(R.id.tv_label_submit_test);
            tv_label_submit_test.setText(title);
            tv_msg.setText(paragraph);
            tv_unlock.setText(button1Name);
            if (button2Name.equals("")) {
                tv_enroll.setVisibility(View.GONE);
            }
            tv_enroll.setText(button2Name);
            tv_enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enroll follows the same path as the dialog's positive button: url becomes
                    // url2 and the external-link confirmation is shown.
                    mBottomSheetDialog.cancel();
                    url = url2;
                    mExternalWebDialo.show();
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.cancel();
                }
            });
            tv_unlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same credential check and login link as the dialog's unlock action; the
                    // sheet closes whether or not the link opens.
                    Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                    if (dmUser.equals("")) {
                        showSnackBar("Not enough information to open link!");
                    } else {
                        mIntent.putExtra("URL", "https://www.361dm.com/cl/login/index.php?username=" + Uri.encode(dmUser) + "&password=" + Uri.encode(dmPwd));
                        startActivity(mIntent);
                    }
                    mBottomSheetDialog.cancel();
                }
            });
            mBottomSheetDialog.setContentView(mInflatedView);
            View view = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Lists saved playlists from Room and lets the user create one. Tapping a playlist loads its
     * rows, stores them as the current video list, and opens the player on the first entry.
     */
    private void openPlayListBottomSheet() {
        try {
            View mInflatedView = getLayoutInflater().inflate(R.layout.bottom_sheet_play_list, null);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
            TextView done = mInflatedView.findViewById(R.id.done);
            TextView moduleName = mInflatedView.findViewById(R.id.moduleName);
            moduleName.setText("Play Lists");
            TextView newList = mInflatedView.findViewById(R.id.newList);
            EditText newPlayListName = mInflatedView.findViewById(R.id.newPlayListName);
            RecyclerView playList = mInflatedView.findViewById(R.id.playList);
            done.setVisibility(View.GONE);
            // The database is obtained with the application context so the handle does not hold
            // this fragment's activity.
            final CLRoomDatabase db = CLRoomDatabase.getDatabase(getActivity().getApplication());
            mPlayListAdapter = new PlayListNameAdapter_V2(new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    String playListId = mPlayListAdapter.getPlayListId(position);
                    List<PlayListData> mPlayListDataList = db.playListDAO().getAllPlayListRowDataById(playListId);
                    // An empty playlist only shows a toast. Otherwise, previously saved video
                    // preferences are cleared before the new list is saved under "ALL_VIDEO_LIST"
                    // for the player to read with DATA_TYPE "4".
                    if (mPlayListDataList.size() > 0) {
                        Utils.emptyVideoSharePreferences(getActivity());
                        Utils.saveVideoArrayListType4(mPlayListDataList, "ALL_VIDEO_LIST", getActivity());
                        mBottomSheetDialog.cancel();
                        startActivity(new Intent(getActivity(), OnlinePlayerActivity.class)
                                .putExtra("URL", mPlayListDataList.get(0).getUrl())
                                .putExtra("TITLE", mPlayListDataList.get(0).getName())
                                .putExtra("DATA_TYPE", "4"));
                    } else {
                        Utils.showToast(getActivity(), "No videos found!");
                    }

                }
            });
            // The observer is tied to the view lifecycle and is also removed when the sheet is
            // dismissed, so reopening the sheet does not stack observers.
            final LiveData<List<PlayList>> playListLiveData = db.playListDAO().getAllPlayList_V2();
            final Observer<List<PlayList>> playListObserver = new Observer<List<PlayList>>() {
                @Override
                public void onChanged(List<PlayList> playLists) {
                    List<PlayListPOJO> mList = new ArrayList<>();
                    for (PlayList pl : playLists) {
                        // Ids are turned into strings with "" + id, and every row is given the
                        // flag "F".
                        mList.add(new PlayListPOJO("" + pl.getId(), pl.getName(), "F"));
                    }
                    mPlayListAdapter.setValue(mList);
                }
            };
            playListLiveData.observe(getViewLifecycleOwner(), playListObserver);
            mBottomSheetDialog.setOnDismissListener(d -> playListLiveData.removeObserver(playListObserver));
            playList.setLayoutManager(new LinearLayoutManager(getActivity()));
            playList.setItemAnimator(new DefaultItemAnimator());
            playList.setAdapter(mPlayListAdapter);
            newList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "New list" swaps the list for the name field and the done button; a
                    // successful insert swaps them back.
                    playList.setVisibility(View.GONE);
                    done.setVisibility(View.VISIBLE);
                    newPlayListName.setVisibility(View.VISIBLE);
                }
            });
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name is rejected before any insert is attempted.
                    if (newPlayListName.getText().toString().equals("")) {
                        Utils.showToast(getActivity(), "Please enter Play List name");
                    } else {
                        long id = db.playListDAO().insertPlayList(new PlayList(newPlayListName.getText().toString()));
                        // The insert's returned row id is checked, and -1 is reported as a name
                        // that already exists.
                        if (id == -1) {
                            Utils.showToast(getActivity(), "PlayList with this name already present!");
                        } else {
                            Utils.showToast(getActivity(), "Added successfully");
                            done.setVisibility(View.GONE);
                            newPlayListName.setVisibility(View.GONE);
                            playList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            mBottomSheetDialog.setContentView(mInflatedView);
            View view = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {
        }

    }


}
