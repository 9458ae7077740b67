/*
 * Uses the ranking sub-page layout as a plain HTML viewer. onCreate takes the title from TITLE,
 * hides the header and the list, shows the web view and loads the DATA extra into it. The fields
 * are filled by the ButterKnife binding, which also wires the back icon to onViewClicked.
 */
package com.sydador.ai.ui.b_school_ranking;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;

/**
 * Shows one page of HTML the caller already holds (extra DATA), e.g. a daily news letter, under
 * the title TITLE.
 */
public class BSkoolRankingSubActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        header.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // The HTML is passed in as text in utf-8, not fetched; with a null base URL, relative
        // links in it have no page to resolve against.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("DATA"), "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Checks the id, so only the back icon leads to onBackPressed.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
