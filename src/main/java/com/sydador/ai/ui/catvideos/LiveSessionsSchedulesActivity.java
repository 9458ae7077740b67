/*
 * Shows a titled list of live sessions fetched from the server and opens a session's web page when
 * its row is tapped. onCreate starts a POST whose body carries the user and product ids from saved
 * preferences. The response's "data" array fills two parallel lists, one of models and one of
 * titles, and the list is then refreshed. A shimmer placeholder shows until the request ends, and
 * the no-result text appears on error or when the list comes back empty.
 */
package com.sydador.ai.ui.catvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.LiveSessionListModel;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule of the live sessions (extras "name", the title, and "end_point", where the list
 * is posted for): one row per session, which opens the session's page.
 */
public class LiveSessionsSchedulesActivity extends BaseActivity {

    /**
     * sessions and titles are parallel lists, so titles[i] is the title of sessions[i]; both are
     * final and refilled in place because the adapter was built with titles.
     */
    private final List<LiveSessionListModel> sessions = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private SimpleOptionsListAdapter adapter;
    private ShimmerFrameLayout shimmer;
    private TextView noResult;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        shimmer = findViewById(R.id.shimmer_view_container);
        noResult = findViewById(R.id.noResult);
        // The tapped row's position indexes sessions, which relies on the parallel order kept by
        // showSessions.
        adapter = new SimpleOptionsListAdapter(titles, position -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("URL", sessions.get(position).getWebUrl());
            startActivity(intent);
        });
        RecyclerView list = findViewById(R.id.rv_options);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request's callbacks use shimmer, noResult and adapter, which initVariables assigns,
        // so they must be set before a response arrives.
        getSessions();
        AppUsageTrackAPI.trackAppScreenUsage("LIVE_SESSIONS_SCHEDULE_PAGE");
    }

    private void getSessions() {
        DataManager prefs = new DataManager(this);
        JSONObject body = new JSONObject();
        try {
            body.put("userId", prefs.getStringFromPreference("user_id"));
            body.put("prodId", prefs.getStringFromPreference("prod_id"));
            body.put("prodCat", prefs.getStringFromPreference("prod_cat"));
            body.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // end_point must be present, or replace throws on null; "/endpoints" is removed before
        // joining, so "/endpoints/live" gives BASE_URL + "/live".
        String url = NetworkConstants.BASE_URL + getIntent().getStringExtra("end_point").replace("/endpoints", "");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
            shimmer.setVisibility(View.GONE);
            showSessions(response.optJSONArray("data"));
        }, error -> {
            shimmer.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        });
        // Volley waits 120000 ms, then retries once; the multiplier of 1.0 adds the timeout to
        // itself, so the retry waits 240000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        BaseApplication.getInstance().addToRequestQueue(request);
    }

    /** One row per session of data: {title, bannerURL, webUrl}. */
    private void showSessions(JSONArray data) {
        sessions.clear();
        titles.clear();
        // A null data array, for example from a response without "data", skips the loop and shows
        // the no-result text; optString returns "" for a missing key, so {"title":"A"} becomes a
        // row "A" with empty banner and web URLs.
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject session = data.optJSONObject(i);
            sessions.add(new LiveSessionListModel(session.optString("title"), session.optString("bannerURL"),
                    session.optString("webUrl")));
            titles.add(session.optString("title"));
        }
        noResult.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
