/*
 * Fetches a list of links through a FinanceArticlePresenter that is given this activity as its
 * view, and shows their titles. onCreate creates the presenter and logs the screen visit, and
 * onPostCreate starts the fetch with the URL extra. showArticles fills mTitles from the response's
 * data array and keeps the whole array in dataArray. Row taps index dataArray by position, so the
 * two must match in order and length.
 */
package com.sydador.ai.ui.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session supplements of the home screen's "Suppliments" tile (extra "URL"): their titles; a
 * PDF opens outside the app, any other link in the web view.
 */
public class SupplementsActivity extends BaseActivity implements FinanceArticleView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.noResult)
    TextView noResult;

    private FinanceArticlePresenter mPresenter;
    /**
     * Passed to the adapter in setUpAdapters; afterwards it is only cleared and refilled, never
     * reassigned.
     */
    private List<String> mTitles;
    /**
     * Replaced wholesale by showArticles. Row positions index into it.
     */
    private JSONArray dataArray = new JSONArray();
    private SimpleOptionsListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FinanceArticlePresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("SUPPLEMENTS_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so mPresenter already exists.
        mPresenter.getSupplememnts(getIntent().getStringExtra("URL"));
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        mTitles = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Supplements");
    }

    @Override
    public void setUpAdapters() {
        mAdapter = new SimpleOptionsListAdapter(mTitles, position -> {
            try {
                // position indexes dataArray directly, which relies on mTitles having been built
                // from the same array in the same order.
                String link = dataArray.getJSONObject(position).getString("linkURL");
                // The match is case-sensitive: a link ending in ".PDF" goes to the web view, not
                // to an outside app.
                if (link.endsWith(".pdf")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } else {
                    startActivity(new Intent(this, WebViewActivity.class).putExtra("URL", link));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mAdapter);
        // The loading placeholder is hidden once the list is set up, whether or not data has
        // arrived.
        shimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void showArticles(JSONObject response) {
        // Ignores a response that arrives while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        try {
            // If "data" is missing, this throws before the clear, and the old titles and array
            // stay.
            dataArray = response.getJSONArray("data");
            mTitles.clear();
            // If an item lacks linkTitle, the loop stops there, keeping the titles added so far
            // while dataArray already holds the new array.
            for (int i = 0; i < dataArray.length(); i++) {
                mTitles.add(dataArray.getJSONObject(i).getString("linkTitle"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the empty message reflects whatever titles remain.
        noResult.setVisibility(mTitles.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
