/*
 * Activity that lists mock tests for the user: on every resume it clears its lists and asks
 * WriteMocksPresenter for fresh data, and the presenter calls back setUpViewPager with the server
 * JSON. That method turns each testInfo entry into a MockTestModel, fills a vertical RecyclerView
 * through WriteMocksAdapter and toggles noResult, the scroll container and the labels to match.
 * Tapping a row opens WriteMocksInstructionActivity with that test's details as extras.
 */
package com.sydador.ai.ui.writemocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksRBI extends BaseActivity implements  WriteMocksView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    WriteMocksPresenter mPresenter;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.nestedLayout)
    NestedScrollView nestedLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private WriteMocksAdapter mAdapter;
    private WriteMocksAdapter mAdapter2;
    /**
     * Rebuilt from the server response on each setUpViewPager call; rows clicked in the list index
     * into it by position.
     */
    private List<MockTestModel> onlineTests = new ArrayList<>();
    private List<MockTestModel> proctoredTests = new ArrayList<>();

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are used right after super.onCreate, so the views must already be bound
        // when it returns.
        super.onCreate(savedInstanceState);
        mPresenter = new WriteMocksPresenter(this);
        tvTitle.setText("Write Mocks");
        // Starts in the empty state: noResult shown and the tab, pager and scroll areas hidden
        // until data arrives.
        noResult.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        nestedLayout.setVisibility(View.GONE);
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_RBI_PAGE");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returning from a started test, so the list is refetched
        // each time; if the network is unavailable the presenter shows an error and the cleared
        // lists are not refilled.
        onlineTests.clear();
        proctoredTests.clear();
        mPresenter.getMockLists();
    }

    @Override
    public void setUpViewPager(JSONObject detailObject) {
        if (detailObject != null) {
            // Cleared again so only this response's entries remain; a missing data or testInfo key
            // throws JSONException, which is logged and leaves the views as they were.
            onlineTests.clear();
            proctoredTests.clear();
            try {
                JSONArray data = detailObject.getJSONObject("data").getJSONArray("testInfo");
                // An empty testInfo array shows noResult again.
                if (data.length() > 0)
                    noResult.setVisibility(View.GONE);
                else
                    noResult.setVisibility(View.VISIBLE);

                for (int i = 0; i < data.length(); i++ ) {

                    JSONObject jsonObject = data.getJSONObject(i);

                    // getString and getJSONObject throw JSONException when a key is absent; for
                    // example, three entries where one lacks LinkURL yield two MockTestModels.
                    try {
                        // Both branches add to onlineTests with the same fields; the only
                        // difference is the last constructor argument, true when testGymStatus is
                        // exactly NOT GIVEN and false for any other value.
                        if (jsonObject.getString("testGymStatus").equals("NOT GIVEN")) {
                            MockTestModel model = new MockTestModel(jsonObject.getString("testId"), jsonObject.getString("qsetDetail"), jsonObject.getString("testName"), jsonObject.getString("LinkURL"), jsonObject.getJSONObject("parameterInfo").toString(), jsonObject.getJSONObject("parameterInfo").getString("qset"), "", true);
                            onlineTests.add(model);
                        }
                        else {
                            MockTestModel model = new MockTestModel(jsonObject.getString("testId"), jsonObject.getString("qsetDetail"), jsonObject.getString("testName"), jsonObject.getString("LinkURL"), jsonObject.getJSONObject("parameterInfo").toString(), jsonObject.getJSONObject("parameterInfo").getString("qset"), "", false);
                            onlineTests.add(model);
                        }
                    } catch (JSONException e) {
                        // Entries with missing fields are skipped
                    }
                }

                // With no parsed entries the previous adapter stays attached, but the list and its
                // label are hidden.
                if (onlineTests.size() > 0) {
                    // A new adapter is built per response over onlineTests itself; the click
                    // handler reads onlineTests at click time, so positions must match that list.
                    mAdapter = new WriteMocksAdapter(this, onlineTests, "#", new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            try {

                                Intent intent;
                                if (new DataManager(WriteMocksRBI.this).getStringFromPreference("prod_direct").equals("LAW")) {
                                    intent = new Intent(WriteMocksRBI.this, WriteMocksInstructionActivity.class);

                                } else {
                                    intent = new Intent(WriteMocksRBI.this, WriteMocksInstructionActivity.class);
                                }
                                // Extras passed on to WriteMocksInstructionActivity: QSET,
                                // ENCOD_ID, TEST_NAME and URL come from the clicked MockTestModel,
                                // and the rest are fixed strings.
                                intent.putExtra("LEVEL", "");
                                intent.putExtra("QSET", onlineTests.get(position).getQset());
                                intent.putExtra("TEST_TOPIC", "Mock Test");
                                intent.putExtra("ENCOD_ID", onlineTests.get(position).getSid());
                                intent.putExtra("TEST_TYPE", "Mock Test");
                                intent.putExtra("TEST_NAME", onlineTests.get(position).getMock());
                                intent.putExtra("URL", onlineTests.get(position).getUrl());
                                startActivity(intent);

                            } catch (IndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Vertical linear layout; nestedLayout, which started hidden, is shown along
                    // with the first list, while the second list and both labels stay hidden.
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                    ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                    nestedLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView2.setVisibility(View.GONE);
                    proctoredLabel.setVisibility(View.GONE);
                    onlineLabel.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    onlineLabel.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Reached through the click listeners set on iv_back and iv_dashboard; back closes the
        // activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dashboard:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy; the null check covers an activity destroyed before
        // mPresenter was created.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

}
