/*
 * onCreate reads a question set's id and name from the intent extras and asks
 * MockAnalysisPresenter for its toppers. The reply arrives in setUpContent, which fills
 * mToppersList and refreshes the list. setUpAdapters gives that same list object to
 * ToppersListAdapter, so the adapter sees every change made here and only needs notifying.
 * setUpAdapters has to run before setUpContent, because setUpContent notifies the adapter already
 * set on rvOptions.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.toppers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ToppersListModel;
import com.sydador.ai.ui.mockanalysis.MockAnalysisPresenter;
import com.sydador.ai.ui.mockanalysis.MockAnalysisView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The toppers of one question set (extras QSET_ID, QSET_NAME): rank, enrolment id, city and
 * percentile of each, from MockAnalysisPresenter.getToppersData.
 */
public class ToppersActivity extends BaseActivity implements MockAnalysisView {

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

    private MockAnalysisPresenter mPresenter;
    /**
     * Shared with the adapter by reference; this class only clears and refills it and never
     * replaces it.
     */
    private List<ToppersListModel> mToppersList;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        mToppersList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MockAnalysisPresenter(this);
        tvTitle.setText("Toppers");
        // Both extras are read through getExtras, so the intent has to carry a bundle; a missing
        // key yields a null id or name.
        mPresenter.getToppersData(getIntent().getExtras().getString("QSET_ID"), getIntent().getExtras().getString("QSET_NAME"));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this method, so any other id falls through and is
        // ignored.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setUpAdapters() {
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(new ToppersListAdapter(mToppersList));
    }

    /**
     * Reads data.heading and the rows of data.toppers; no rows shows noResult.
     */
    @Override
    public void setUpContent(JSONObject response) {
        // If the activity is finishing or the reply is null, the screen is left unchanged, shimmer
        // included.
        if (isFinishing() || response == null) return;
        // The shimmer is stopped before parsing, so it goes away even when the reply cannot be
        // read.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        try {
            JSONObject data = response.getJSONObject("data");
            header.setText(data.getString("heading"));
            header.setVisibility(View.VISIBLE);
            JSONArray toppers = data.getJSONArray("toppers");
            // The list is cleared only after data and heading have been read, so a reply without
            // them keeps the earlier rows. For example, three entries in toppers give three rows,
            // each built from cityName, serialNumber, clPercentile and enrollId.
            mToppersList.clear();
            for (int i = 0; i < toppers.length(); i++) {
                JSONObject topper = toppers.getJSONObject(i);
                mToppersList.add(new ToppersListModel(topper.getString("cityName"), topper.getString("serialNumber"),
                        topper.getString("clPercentile"), topper.getString("enrollId")));
            }
            rvOptions.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is decided after the try, whatever happened in it. An empty list at this point,
        // from no toppers or a failure on the first row, shows noResult.
        noResult.setVisibility(mToppersList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpMockAnswers(JSONObject response) {

    }
}
