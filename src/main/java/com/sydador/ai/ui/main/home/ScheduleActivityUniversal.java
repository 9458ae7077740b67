/*
 * Shows a list of links fetched from a server endpoint named by the launching intent, and opens a
 * tapped link in an external viewer if it ends in "pdf" or in the in-app web view otherwise.
 * getQuickLinks runs in onPostCreate and POSTs the user and product ids read from preferences. Its
 * response refills mLinksList, the row labels, and dataArray, the JSON entry behind each row, in
 * step. Row clicks then read dataArray at the clicked position. showArticles, the
 * FinanceArticleView callback, rewrites the same two fields, so whichever of them runs last
 * decides what the list shows.
 */
package com.sydador.ai.ui.main.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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

public class ScheduleActivityUniversal extends BaseActivity implements FinanceArticleView {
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
     * Row labels handed to the adapter; index i must describe the entry at index i of dataArray.
     */
    private List<String> mLinksList;
    private SimpleOptionsListAdapter mLinksAdapter;
    private FinanceArticlePresenter mPresenter;
    /**
     * Entries behind the rows, read on click; null until a response or showArticles sets it, and
     * the list has no rows before then.
     */
    private JSONArray dataArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FinanceArticlePresenter(this);
        // Records a visit under the screen key "QUICK_LINKS_PAGE".
        AppUsageTrackAPI.trackAppScreenUsage("QUICK_LINKS_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request starts here, after onCreate has returned.
        getQuickLinks();
    }

    @Override
    protected void initVariables() {
        // Created once; later loads clear and refill this same list object rather than replacing
        // it.
        mLinksList = new ArrayList<>();
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViews() {
        // Title comes from the "name" extra, so the launching intent must carry extras.
        tvTitle.setText(getIntent().getExtras().getString("name"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder animates only while the screen is in the foreground.
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void setUpAdapters() {
        mLinksAdapter = new SimpleOptionsListAdapter(mLinksList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    // PDFs open in an external viewer, other links in the in-app web view
                    String fileType = "";
                    int i = dataArray.getJSONObject(position).getString("linkURL").lastIndexOf('.');
                    if(i > 0) {
                        fileType = dataArray.getJSONObject(position).getString("linkURL").substring(i+1);
                    }
                    if(fileType.equals("pdf")) {
                        try {
                            // ACTION_VIEW lets the system pick an app for the URL; if none can
                            // handle it, startActivity throws ActivityNotFoundException.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dataArray.getJSONObject(position).getString("linkURL")));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            showSnackBar("Invalid URL. Please contact help@contact.example .");
                        }
                    } else {
                        // The web view screen reads the link from the "URL" extra.
                        Intent intent = new Intent(ScheduleActivityUniversal.this, WebViewActivity.class);
                        intent.putExtra("URL", dataArray.getJSONObject(position).getString("linkURL"));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Vertical list.
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mLinksAdapter);
        rvOptions.setVisibility(View.VISIBLE);

        // The placeholder is hidden as soon as the adapter is attached; rows appear later, when a
        // response notifies the adapter.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showArticles(JSONObject jsonObject) {
        // A result delivered while the activity is finishing is dropped.
        if (isFinishing()) return;

        try {
            // Here each row is labelled with its linkURL, and the whole array becomes dataArray,
            // so every index lines up. If an entry fails to parse, the rows added before it stay.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            mLinksList.clear();
            dataArray = jsonArray;
            for (int i = 0; i < jsonArray.length(); i++) {
                mLinksList.add(jsonArray.getJSONObject(i).getString("linkURL"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is null if this runs before setUpAdapters; the refilled list is then shown
        // once the adapter is created.
        if (mLinksAdapter != null) {
            mLinksAdapter.notifyDataSetChanged();
        }
    }

    private void getQuickLinks() {
        // Hidden again in both the success and the error listener.
        showProgressBar();
        // The endpoint path comes from the "end_point" extra and is appended to the base URL.
        String url = NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("end_point");
        JSONObject jsonObjectBody = new JSONObject();
        try {
            // Each id is read from preferences through a new DataManager.
            jsonObjectBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonObjectBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonObjectBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonObjectBody.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST with the JSON body; Volley delivers both listeners on the main thread.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObjectBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {
                            // dataArray holds only the entries that are shown, so row positions
                            // match its indices. An entry with neither linkTitle nor linkName is
                            // skipped.
                            JSONArray jsonArray = response.getJSONArray("data");
                            // dataArray is swapped for the new array before the loop, so labels
                            // and entries fill in step. For example, entries [{linkTitle:"A"},
                            // {other}, {linkName:"B"}] give labels ["A","B"] and dataArray [entry
                            // 0, entry 2], so tapping row 1 opens entry 2's linkURL. linkTitle
                            // wins when an entry has both keys.
                            JSONArray shownArray = new JSONArray();
                            dataArray = shownArray;
                            mLinksList.clear();
                            for(int i = 0; i < jsonArray.length(); i++) {
                                if(jsonArray.getJSONObject(i).has("linkTitle")) {
                                    mLinksList.add(jsonArray.getJSONObject(i).getString("linkTitle"));
                                    shownArray.put(jsonArray.getJSONObject(i));
                                } else if(jsonArray.getJSONObject(i).has("linkName")) {
                                    mLinksList.add(jsonArray.getJSONObject(i).getString("linkName"));
                                    shownArray.put(jsonArray.getJSONObject(i));
                                }
                            }
                            if (mLinksAdapter != null) {
                                mLinksAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                // Failures are only logged; the list keeps whatever it showed before.
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are sent.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Each attempt may wait up to 120000 ms, two minutes, with Volley's default retry count
        // and backoff multiplier.
        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonRequest.setRetryPolicy(policy);
        // Sent through the application-wide request queue.
        BaseApplication.getInstance().addToRequestQueue(jsonRequest);
    }
}
