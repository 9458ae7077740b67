/*
 * Fetches the analysis videos for a question set and lists them, and a tap opens the online
 * player. onCreate reads QSET_ID and QSET_NAME. onPostCreate calls getStats, which posts the PARAM
 * extra plus product category, module name and device type, then builds a VideoAnalysisAdapter
 * from the response's "videos" array. setUpContent, from MockAnalysisView, builds the same list
 * from a JSONObject it is handed. A shimmer placeholder animates from onResume until content or an
 * error message replaces it, and it is stopped on pause.
 */
package com.sydador.ai.ui.mockanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.mockanalysis.video.VideoAnalysisAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAnalysisActivity extends BaseActivity implements MockAnalysisView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    /**
     * Replaced by a new adapter each time a video list is loaded, either through getStats or
     * through setUpContent.
     */
    private VideoAnalysisAdapter mAdapter;
    private MockAnalysisPresenter mPresenter;
    /**
     * Start empty and are overwritten from the intent extras in onCreate.
     */
    private String qsetId = "";
    private String qSetName = "";

    @Override
    protected int getResourceId() {
        // Layout id handed to BaseActivity; every view id bound above must exist in it.
        return R.layout.layout_finance_article;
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
        mPresenter = new MockAnalysisPresenter(this);
        tvTitle.setText("Video Analysis");
        // getExtras() is dereferenced directly, so the starting intent must carry extras. getStats
        // also reads the URL, PARAM and QSET_NAME extras from it.
        qsetId = getIntent().getExtras().getString("QSET_ID");
        qSetName = getIntent().getExtras().getString("QSET_NAME");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request starts here, after onCreate has set up the views. An activity recreated
        // after a configuration change sends it again.
        getStats();
        AppUsageTrackAPI.trackAppScreenUsage("VIDEO_ANALYSIS_PAGE");
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpContent(JSONObject jsonObject){

        if (jsonObject != null) {
            try {
                // Without a "videos" array, the exception is only logged and the list and shimmer
                // are left as they were.
                final JSONArray array = jsonObject.getJSONArray("videos");
                mAdapter = new VideoAnalysisAdapter(array, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            // Position indexes the same array the adapter was built from. An empty
                            // "videoURL" shows a snackbar instead of opening the player, and a
                            // missing key only logs.
                            if(array.getJSONObject(position).getString("videoURL").equals("")){
                                showSnackBar("Video not available currently!");
                            }else{
                                Intent intent = new Intent(VideoAnalysisActivity.this, OnlinePlayerActivity.class);
                                intent.putExtra("URL", array.getJSONObject(position).getString("videoURL"));
                                intent.putExtra("TITLE", array.getJSONObject(position).getString("videoTitle"));
                                startActivity(intent);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Vertical list, the LinearLayoutManager default.
                rvOptions.setLayoutManager(new LinearLayoutManager(this));
                rvOptions.setAdapter(mAdapter);

                shimmerViewContainer.stopShimmerAnimation();
                shimmerViewContainer.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void getStats() {

        showProgressBar();

        try {

            // The path comes from the URL extra plus a trailing slash. For example, an extra
            // "videoanalysis" gives BASE_URL + "videoanalysis/".
            String url = NetworkConstants.BASE_URL + getIntent().getExtras().getString("URL")+"/";
            // PARAM must be the text of a JSON object. If it is not, the outer catch logs the
            // error and no request is queued.
            JSONObject params = new JSONObject(getIntent().getExtras().getString("PARAM"));
            // These keys are added to the parsed PARAM object and replace any entries with the
            // same names.
            params.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            params.put("moduleName", getIntent().getExtras().getString("QSET_NAME"));
            params.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== "+params);

                JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress bar is hidden first, so it goes away whether parsing then
                        // succeeds or fails.
                        hideProgressBar();
                        if (response != null) {
                            try {
                                // The header is revealed only once a response has arrived, before
                                // its "videos" array is checked.
                                header.setVisibility(View.VISIBLE);
                                final JSONArray array = response.getJSONArray("videos");
                                mAdapter = new VideoAnalysisAdapter(array, new RecyclerItemClickListener() {
                                    @Override
                                    public void onRecyclerItemClicked(int position) {
                                        try {
                                            if(array.getJSONObject(position).getString("videoURL").equals("")){
                                                showSnackBar("Video not available currently!");
                                            }else{
                                                Intent intent = new Intent(VideoAnalysisActivity.this, OnlinePlayerActivity.class);
                                                intent.putExtra("URL", array.getJSONObject(position).getString("videoURL"));
                                                intent.putExtra("TITLE", array.getJSONObject(position).getString("videoTitle"));
                                                startActivity(intent);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                rvOptions.setLayoutManager(new LinearLayoutManager(VideoAnalysisActivity.this));
                                rvOptions.setAdapter(mAdapter);

                                shimmerViewContainer.stopShimmerAnimation();
                                shimmerViewContainer.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                shimmerViewContainer.stopShimmerAnimation();
                                shimmerViewContainer.setVisibility(View.GONE);
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("Error loading data! Pleas try again later!");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressBar();
                        VolleyLog.e("Error: ", error.getMessage());
                        Log.e("Error", "=== " + error.toString());
                        shimmerViewContainer.stopShimmerAnimation();
                        shimmerViewContainer.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                        noResult.setText("Error loading data! Pleas try again later!");
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // An empty map means Volley sends no extra headers with this request.
                        HashMap<String, String> headers = new HashMap<String, String>();
                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        // Declares the body as application/json without the charset parameter that
                        // Volley's JsonRequest adds by default.
                        return "application/json";
                    }
                };

            // 120 * 1000 gives a 120000 ms timeout for the first attempt. With Volley's default of
            // one retry and backoff multiplier 1, the retry's timeout grows to 240000 ms before
            // the error listener runs.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(120 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);

            // Volley delivers the response and error callbacks on the main thread, which is why
            // they can update views directly.
            BaseApplication.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, so the placeholder animates again until content or an error
        // hides the container.
        shimmerViewContainer.startShimmerAnimation();
    }
    @Override
    protected void onPause() {
        // Stopped before super.onPause so the animation does not run while the screen is in the
        // background.
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void setUpMockAnswers(JSONObject jsonObject) {

    }
}
