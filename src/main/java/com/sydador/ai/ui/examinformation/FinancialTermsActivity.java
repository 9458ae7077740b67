/*
 * Fetches a list of links from a server endpoint and shows each link's title in a RecyclerView,
 * then opens a chosen link outside the app after the user confirms. onCreate calls getData, which
 * posts a JSON body built from stored preferences and the Intent's "end_point" extra. The response
 * callback fills mOptionsList and the shownIndex position map, then attaches a new adapter. A row
 * click turns the entry's "linkURL" into an absolute address and stores it in the url field. The
 * confirmation dialog built in initVariables reads url when the user accepts, so url must be set
 * before mDialo.show() is called.
 */
package com.sydador.ai.ui.examinformation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinancialTermsActivity extends BaseActivity implements ExamInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    private ExamInfoPresenter mPresenter;

    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView rvOptions;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    private ExamInformationOptionsListAdapter mOptionsAdapter;
    private List<String> mOptionsList = new ArrayList<>();
    private ExternalWebsiteDialog mDialo;
    /**
     * Address picked by the most recent row click; the dialog's positive button reads it, so it is
     * always assigned before the dialog is shown.
     */
    private String url = "";
    private List<String> dataList = new ArrayList<>();
    private JSONArray dataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ExamInfoPresenter(this);
        getData();
        AppUsageTrackAPI.trackAppScreenUsage("FINANCIAL_TERMS_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void initVariables() {
        // Accepting closes the dialog and hands url to whatever app handles ACTION_VIEW for it;
        // declining only closes the dialog.
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @Override
    public void setUpViews() {
        if (rlToolbar!=null){
            ViewCompat.setElevation(rlToolbar,10);
        }
        // The toolbar title comes from the "title" extra that the launching Intent supplies.
        tvTitle.setText(getIntent().getExtras().getString("title"));
        // The layout also holds a header and a WebView, but this screen shows only the link list.
        header.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        rvOptions.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Dashboard and notification clicks also arrive here but match no case, so only the back icon
     * has an effect.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setUpAdapters() {

    }

    private void getData() {

        showProgressBar();
        try {
            // The endpoint path is appended to the base URL; for example, with an extra
            // "links/list" the request goes to MAIN_BASE_URL + "links/list".
            String apiURL = NetworkConstants.MAIN_BASE_URL + getIntent().getExtras().getString("end_point");
            JSONObject jsonObject = new JSONObject();
            // The user and product identifiers are read from stored preferences and sent with a
            // fixed fileType and deviceType.
            jsonObject.put("userId", new DataManager(FinancialTermsActivity.this).getStringFromPreference("user_id"));
            jsonObject.put("prodCat", new DataManager(FinancialTermsActivity.this).getStringFromPreference("prod_cat"));
            jsonObject.put("prodId", new DataManager(FinancialTermsActivity.this).getStringFromPreference("prod_id"));
            jsonObject.put("fileType", "PAPER");
            jsonObject.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonObject);
            JsonObjectRequest linksRequest = new JsonObjectRequest(Request.Method.POST, apiURL,
                    jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    final JSONArray pageData;
                    // shownIndex maps each row position to the index of its entry in pageData.
                    // Entries without "linkTitle" get no row, so if entry 1 lacks a title, rows 0
                    // and 1 map to entries 0 and 2.
                    final List<Integer> shownIndex = new ArrayList<>();
                    try {
                        // If the response has no "data" array, the outer catch handles it and no
                        // adapter is attached, so the list stays empty.
                        pageData = response.getJSONArray("data");
                        for (int i = 0; i < pageData.length(); i++) {

                            // A click position is mapped through shownIndex to the pageData entry
                            // whose "linkTitle" is shown in that row.
                            try {
                                mOptionsList.add(pageData.getJSONObject(i).getString("linkTitle"));
                                shownIndex.add(i);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        mOptionsAdapter = new ExamInformationOptionsListAdapter(dataArray, mOptionsList, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // Positions outside the mapped range are ignored.
                                if (position < 0 || position >= shownIndex.size())
                                    return;
                                try {
                                    // Translate the row position into the pageData index before
                                    // reading the link.
                                    position = shownIndex.get(position);
                                    String link = pageData.getJSONObject(position).getString("linkURL");
                                    // Absolute http and https links are used unchanged, and any
                                    // other link containing "//" gets an "https:" prefix. All
                                    // remaining links are treated as paths on the base URL, so
                                    // "files/a.pdf" becomes MAIN_BASE_URL + "files/a.pdf".
                                    if (link.startsWith("http://") || link.startsWith("https://")) {
                                        url = pageData.getJSONObject(position).getString("linkURL");
                                        mDialo.show();
                                    } else if (pageData.getJSONObject(position).getString("linkURL").contains("//")) {
                                        // protocol-relative link
                                        url = "https:" + pageData.getJSONObject(position).getString("linkURL");
                                        mDialo.show();
                                    } else {
                                        url = NetworkConstants.MAIN_BASE_URL + pageData.getJSONObject(position).getString("linkURL");
                                        mDialo.show();
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        rvOptions.setLayoutManager(new LinearLayoutManager(FinancialTermsActivity.this));
                        rvOptions.setItemAnimator(new DefaultItemAnimator());
                        rvOptions.setAdapter(mOptionsAdapter);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the spinner is hidden and the error is only logged; the list
                    // stays empty.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                // The request sends no extra headers and declares the body as JSON.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return new HashMap<>();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Each attempt may wait up to 120000 ms (two minutes), with Volley's default retry
            // count and backoff multiplier.
            linksRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is run on the application-wide Volley queue, which delivers the
            // callbacks above on the main thread.
            BaseApplication.getInstance().addToRequestQueue(linksRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Part of the ExamInfoView contract; this screen loads and shows its data in getData instead.
     */
    @Override
    public void showExamInfo(JSONArray jsonArray) {

    }
}
