/*
 * Shows a list of online sessions fetched through PDPPresenter. onCreate reads tvTitle right after
 * super.onCreate, so initVariables must already have run by then; onPostCreate then sends the
 * request, whose reply comes to showEbooks. That method hides the loading placeholder, builds the
 * list from the reply's data array, toggles the no-result text and makes each row open its URL in
 * WebViewActivity.
 */
package com.sydador.ai.ui.pdp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The PDP online sessions (extra TITLE): the sessions of OnlinePDPVideoSession, one row each with
 * its linkTitle and linkParagraph; "View" opens the session's linkURL in the web view. Views are
 * looked up directly, without a ButterKnife binding.
 */
public class OnlineSessionEbookActivity extends BaseActivity implements PDPView {

    private TextView tvTitle;
    private RecyclerView rvOptions;
    private TextView noResult;
    private View shimmerViewContainer;
    private PDPPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        tvTitle = findViewById(R.id.tv_title);
        rvOptions = findViewById(R.id.rv_options);
        noResult = findViewById(R.id.noResult);
        shimmerViewContainer = findViewById(R.id.shimmer_view_container);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is not checked, so the activity must be started with an extras bundle; a
        // missing TITLE only leaves the title empty, as setText treats null as empty text.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter = new PDPPresenter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request is sent on each creation of the activity, so a recreated activity fetches
        // the list again.
        mPresenter.getOnlineSessionEbookData();
    }

    @Override
    public void showEbooks(JSONObject jsonObject) {
        // Replies that come after finish, or null replies, are dropped without touching the views;
        // a null reply also leaves the placeholder showing.
        if (isFinishing() || jsonObject == null)
            return;
        shimmerViewContainer.setVisibility(View.GONE);
        try {
            final JSONArray sessions = jsonObject.getJSONArray("data");
            rvOptions.setLayoutManager(new LinearLayoutManager(this));
            // The click handler closes over the same sessions array the adapter shows, so a row's
            // position indexes the entry it displays.
            rvOptions.setAdapter(new OnlineSessionEbookAdapter(sessions, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        startActivity(new Intent(OnlineSessionEbookActivity.this, WebViewActivity.class)
                                .putExtra("URL", sessions.getJSONObject(position).getString("linkURL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
            // An empty data array shows the no-result text; a missing or non-array data field goes
            // to the catch, which shows it too.
            noResult.setVisibility(sessions.length() > 0 ? View.GONE : View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }
}
