/*
 * Shows a list of webcast videos fetched from the server and opens them in the player. onCreate
 * hides the grid/list toggle, attaches a search autocomplete adapter to mVideosList, and calls
 * getStats, which posts the user's stored ids to the endpoint named in the launching intent. The
 * response handler fills mVideosList from one of two JSON shapes, chosen by the stored product
 * category, then builds the CATExamVideoAdapter and sets the title. Item taps open
 * OnlinePlayerActivity. The second listener needs storage permission on Android 6.0 and later, and
 * a denied request is asked again in onRequestPermissionsResult.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.main.videos.CustomVideoAutoCompleteAdpater_4;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebcastActivity extends BaseActivity {
    /**
     * Request code used by the permission request in the adapter listener and checked in
     * onRequestPermissionsResult, so both places must use the same value.
     */
    private static final int PERMISSION_REQUEST = 0;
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
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Current layout mode, either "GRIDVIEW" or "LISTVIEW". It is passed to the adapter when the
     * adapter is built and is flipped by the toggle listener.
     */
    private String viewType = "GRIDVIEW";
    /**
     * Created only in the getStats response handler, so it stays null until the first successful
     * response.
     */
    private CATExamVideoAdapter mVideosAdapter;
    /**
     * One list object shared by the search autocomplete adapter, the video adapter and both click
     * listeners. Adapter positions index straight into it, and getStats appends to it.
     */
    private ArrayList<VideoListModel> mVideosList = new ArrayList<>();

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toggle is hidden here, so the two-column grid set in getStats stays in place unless
        // the toggle is made visible again.
        aivToggleView.setVisibility(View.GONE);
        // The autocomplete adapter is given the same mVideosList object that getStats fills later,
        // so at this point it is built over an empty list.
        CustomVideoAutoCompleteAdpater_4 adapter = new CustomVideoAutoCompleteAdpater_4(this, R.layout.list_item_exam_video_autocomplete, mVideosList);
        // Suggestions start after one typed character.
        etSearch.setThreshold(1);
        etSearch.setAdapter(adapter);
        aivToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two modes, saves the choice to Preferences, and swaps the icon
                // and the layout manager. GRIDVIEW becomes LISTVIEW with a one-column
                // LinearLayoutManager, and the reverse gives a two-column GridLayoutManager.
                if (viewType.equals("GRIDVIEW")) {
                    viewType = "LISTVIEW";
                    Preferences.getInstance().viewType = viewType;
                    Preferences.getInstance().savePreferences(LiveWebcastActivity.this);
                    aivToggleView.setImageResource(R.drawable.ic_list_view);
                    mVideosAdapter.notifyDataSetChanged();
                    recyclerView.setLayoutManager(new LinearLayoutManager(LiveWebcastActivity.this));

                } else {
                    viewType = "GRIDVIEW";
                    Preferences.getInstance().viewType = viewType;
                    Preferences.getInstance().savePreferences(LiveWebcastActivity.this);
                    aivToggleView.setImageResource(R.drawable.ic_grid_view);
                    mVideosAdapter.notifyDataSetChanged();
                    recyclerView.setLayoutManager(new GridLayoutManager(LiveWebcastActivity.this, 2));
                }
            }
        });

        // Starts the network load. The results arrive later on the Volley callback.
        getStats();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Asks again while the first result is denied or the result array is empty, as long as the
        // system may still show the request. Only the first entry, READ_EXTERNAL_STORAGE, is checked.
        if (requestCode == PERMISSION_REQUEST) {
            if ((grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void showProgressBar() {
        // The Volley callbacks can run after the activity has finished or after its views were
        // unbound, which is why both the finishing check and the null check are needed.
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (!isFinishing() && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_filter})
    public void onViewClicked(View view) {
        // Only iv_back has a case, so any other id routed here does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    /**
     * Builds a JSON POST from stored preferences and queues it with Volley. The launching intent
     * must carry an "end_point" string extra, and only JSONException is caught here.
     */
    private void getStats() {
        showProgressBar();
        try {
            // Strips "/endpoints" from the extra before appending it to BASE_URL. For example,
            // "/endpoints/live" becomes "/live", which gives BASE_URL + "/live".
            String strEndPoint = getIntent().getExtras().getString("end_point").replace("/endpoints", "");
            String url = NetworkConstants.BASE_URL + strEndPoint;

            JSONObject jsonObject = new JSONObject();
            // The body fields come from the preferences stored under user_id, prod_id and
            // prod_cat, plus a fixed deviceType of "Android".
            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonObject.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonObject.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The spinner is hidden before parsing starts, so a JSONException below leaves
                    // it hidden with no adapter set.
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        boolean isEnggOrMedical = false;
                        // The stored prod_cat selects the response shape: ENGG or MEDICAL reads
                        // data.videosData["Strategy Sessions"], and any other value reads
                        // data.bodyData.
                        if ((new DataManager(LiveWebcastActivity.this).getStringFromPreference("prod_cat").equals("ENGG")) || (new DataManager(LiveWebcastActivity.this).getStringFromPreference("prod_cat").equals("MEDICAL")))
                            isEnggOrMedical = true;
                        if (isEnggOrMedical) {
                            JSONArray jsonArray = response.getJSONObject("data").getJSONObject("videosData").getJSONArray("Strategy Sessions");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Joins the title and start date with a newline into one text, and
                                // takes the image and link from bannerURL and videoURL. getString
                                // throws JSONException if any key is missing, which aborts the
                                // rest of the parse.
                                VideoListModel m2 = new VideoListModel("", jsonArray.getJSONObject(i).getString("webcastTitle") + "\n" + jsonArray.getJSONObject(i).getString("startDate"), jsonArray.getJSONObject(i).getString("bannerURL"), jsonArray.getJSONObject(i).getString("videoURL"), "", "");
                                mVideosList.add(m2);
                            }
                        } else {
                            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("bodyData");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Entries without webcastURL are still listed, with an empty
                                // string in place of the URL. The item click handler shows those
                                // as coming soon.
                                if (jsonArray.getJSONObject(i).has("webcastURL")) {
                                    VideoListModel m2 = new VideoListModel("", jsonArray.getJSONObject(i).getString("webcastTitle"), jsonArray.getJSONObject(i).getString("banner"), jsonArray.getJSONObject(i).getString("webcastURL"), "", "");
                                    mVideosList.add(m2);
                                } else {
                                    VideoListModel m2 = new VideoListModel("", jsonArray.getJSONObject(i).getString("webcastTitle"), jsonArray.getJSONObject(i).getString("banner"), "", "", "");
                                    mVideosList.add(m2);
                                }

                            }
                        }

                        // The first listener handles taps on an item. The second, passed after
                        // viewType and the item count, opens a document menu for an item.
                        mVideosAdapter = new CATExamVideoAdapter(mVideosList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // An empty URL, or one containing "Coming", shows a snackbar
                                // instead of opening the player.
                                if (mVideosList.get(position).getVideoURL().equals("") || mVideosList.get(position).getVideoURL().contains("Coming")) {
                                    showSnackBar("Video Coming soon!");
                                } else {
                                    // Clears the stored video data, then saves the whole list
                                    // under ALL_VIDEO_LIST before starting the player. The URL,
                                    // image, title and a DATA_TYPE of "2" go along as extras.
                                    Utils.emptyVideoSharePreferences(LiveWebcastActivity.this);
                                    Utils.saveVideoArrayListType2(mVideosList, "ALL_VIDEO_LIST", LiveWebcastActivity.this);
                                    Intent intent = new Intent(LiveWebcastActivity.this, OnlinePlayerActivity.class);
                                    intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                                    intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                                    intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                                    intent.putExtra("DATA_TYPE", "2");
                                    startActivity(intent);
                                }
                            }
                        }, viewType, mVideosList.size(), new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // Storage permissions are granted at runtime from API 23. Below
                                // that they are granted at install, so the menu opens directly.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if ((ContextCompat.checkSelfPermission(LiveWebcastActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(LiveWebcastActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                                        Utils.showPopUpMenu(LiveWebcastActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                    } else {
                                        showSnackBar("Need storage permissionn for file to be downloaded.");
                                        // Requests both permissions. The answer arrives in
                                        // onRequestPermissionsResult, and once access is granted
                                        // the user must tap again to open the menu.
                                        ActivityCompat.requestPermissions(LiveWebcastActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                    }
                                } else {
                                    Utils.showPopUpMenu(LiveWebcastActivity.this, mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                }
                            }
                        });
                        tvTitle.setText(getIntent().getExtras().getString("name"));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        // The list always starts as a two-column grid, which matches the initial
                        // GRIDVIEW value of viewType.
                        recyclerView.setLayoutManager(new GridLayoutManager(LiveWebcastActivity.this, 2));
                        recyclerView.setAdapter(mVideosAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    // On failure only the spinner is hidden and the error is logged. The list and
                    // the adapter stay untouched.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the request body as JSON to the server.
                    return "application/json";
                }

            };
            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            // The retry policy just set allows 120000 ms per attempt with the default retry count.
            // Its backoff multiplier of 1.0 keeps the timeout from growing between attempts.
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
