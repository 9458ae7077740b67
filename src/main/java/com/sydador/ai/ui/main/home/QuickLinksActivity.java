/*
 * Shows a list of quick links fetched from the server and opens a tapped link in WebViewActivity.
 * onPostCreate posts the user, product and category ids read from preferences. The response's data
 * array fills mLinksList with link titles, which SimpleOptionsListAdapter displays. dataArray
 * keeps the raw entries, so a tap at position p opens entry p's linkURL. showArticles, the
 * FinanceArticleView callback, refills the same list, but with linkURL values. A shimmer
 * placeholder runs while the screen is resumed until setUpAdapters hides it.
 */
package com.sydador.ai.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickLinksActivity extends BaseActivity implements FinanceArticleView {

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
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    /**
     * This list is cleared and refilled in place rather than replaced, so the object handed to the
     * adapter is always the one that changes.
     */
    private List<String> mLinksList;

    private SimpleOptionsListAdapter mLinksAdapter;

    private FinanceArticlePresenter mPresenter;

    /**
     * Indexes line up with mLinksList positions because both loops append entries in array order.
     * It stays null until the first successful response.
     */
    private JSONArray dataArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FinanceArticlePresenter(this);
        // Records a visit to this screen under the QUICK_LINKS_PAGE key.
        AppUsageTrackAPI.trackAppScreenUsage("QUICK_LINKS_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The handlers tolerate a null adapter, so results that arrive before setUpAdapters are
        // kept in mLinksList and appear once the adapter is attached.
        getQuickLinks();
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
        // The list must exist before setUpAdapters passes it to the adapter and before any
        // response handler clears it.
        mLinksList = new ArrayList<>();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Quick Links");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer runs only while the activity is in the foreground; onPause stops it before
        // the superclass pauses.
        shimmerViewContainer.startShimmerAnimation();

    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void setUpAdapters() {
        // Position p maps to dataArray entry p, which is opened as a URL in WebViewActivity.
        mLinksAdapter = new SimpleOptionsListAdapter(mLinksList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Intent intent = new Intent(QuickLinksActivity.this, WebViewActivity.class);
                try {
                    // If the entry lacks linkURL, the exception is printed and WebViewActivity
                    // starts without a URL extra.
                    intent.putExtra("URL", dataArray.getJSONObject(position).getString("linkURL"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mLinksAdapter);
        rvOptions.setVisibility(View.VISIBLE);
        // The placeholder is removed as soon as the adapter is attached, not when data arrives, so
        // an empty list can show while the request is pending.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showArticles(JSONObject response) {

        // Skips updating views for an activity that is already closing.
        if(!isFinishing()) {
            try {
                dataArray = response.getJSONArray("data");
                mLinksList.clear();
                for(int q = 0; q < dataArray.length(); q++){
                    // In this path, each row carries the entry's linkURL rather than its title.
                    mLinksList.add(dataArray.getJSONObject(q).getString("linkURL"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (mLinksAdapter != null)
                mLinksAdapter.notifyDataSetChanged();
        }
    }

    private void getQuickLinks() {
        // The progress bar is hidden in both the success and error callbacks, so every request
        // outcome clears it.
        showProgressBar();
        String url = NetworkConstants.BASE_URL + "quickLinks/";
        JSONObject jsonObject = new JSONObject();
        try {
            // Each value is read from stored preferences through a new DataManager, forming the
            // JSON body posted to quickLinks/.
            jsonObject.put("userId", new DataManager(QuickLinksActivity.this).getStringFromPreference("user_id"));
            jsonObject.put("prodId", new DataManager(QuickLinksActivity.this).getStringFromPreference("prod_id"));
            jsonObject.put("prodCat", new DataManager(QuickLinksActivity.this).getStringFromPreference("prod_cat"));
            jsonObject.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POSTs the body to BASE_URL + "quickLinks/"; Volley runs the listeners below on the main
        // thread.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {
                            // A missing data array throws before clear, so the old rows stay. An
                            // entry without linkTitle leaves the list partly filled.
                            dataArray = response.getJSONArray("data");
                            mLinksList.clear();
                            for(int q = 0; q < dataArray.length(); q++){
                                mLinksList.add(dataArray.getJSONObject(q).getString("linkTitle"));
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (mLinksAdapter != null)
                            mLinksAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, the progress bar is hidden and the error is only logged; the list
                // keeps its previous contents.
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are sent.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON so the server parses the posted object correctly.
                return "application/json";
            }
        };


        // 120000 ms is a two-minute first timeout. With Volley's defaults of one retry and a
        // backoff multiplier of 1, the retry waits 240 s.
        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);

        // The request goes onto the application-wide queue, which outlives this activity.
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
}
