/*
 * Shows the VARC tests of the module named by the "end_point" intent extra as a list, and opens a
 * tapped test's URL in WebViewActivity. onCreate asks SectionalTestPresenter for the tests, and
 * the response comes back through the view method setUpViewPager. That method fills two parallel
 * lists that the adapter and its click callback share by row position, and onDestroy detaches the
 * presenter from this view.
 */
package com.sydador.ai.ui.writemocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The VARC tests of a VARC1000 module (extra "end_point", where the list is asked for): one row
 * per test of data.testData, which opens the test's page.
 */
public class VARCTest extends BaseActivity implements SectionalTestView {

    /**
     * titles and urls grow together, one entry each per test, so a row's position indexes the same
     * test in both lists.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private SimpleOptionsListAdapter adapter;
    private SectionalTestPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        ((TextView) findViewById(R.id.tv_title)).setText("VARC Tests");
        findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
        // The callback looks up the URL by the tapped row's position, which is valid only while
        // the two lists stay the same length.
        adapter = new SimpleOptionsListAdapter(titles, position ->
                startActivity(new Intent(this, WebViewActivity.class).putExtra("URL", urls.get(position))));
        RecyclerView list = findViewById(R.id.rv_options);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SectionalTestPresenter(this);
        // The end point comes straight from the launching intent, so the presenter receives null
        // if the extra was not set.
        mPresenter.getVARCTestResult(getIntent().getStringExtra("end_point"));
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
        // The opt* getters return null for a missing key instead of throwing, so a response
        // without data or testData leaves the list empty and shows noResult. A test without
        // testTitle or testURL gets an empty string.
        JSONObject data = jsonObject.optJSONObject("data");
        JSONArray tests = data == null ? null : data.optJSONArray("testData");
        // Entries are appended and never cleared, so each call adds to what earlier calls put in.
        for (int i = 0; tests != null && i < tests.length(); i++) {
            titles.add(tests.optJSONObject(i).optString("testTitle"));
            urls.add(tests.optJSONObject(i).optString("testURL"));
        }
        findViewById(R.id.noResult).setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
        // Both lists are filled before this call, so the adapter redraws with every row and its
        // URL in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateDataSet() {
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
