/*
 * Lists mock tests in two sections, online and proctored, and requests the lists again on every
 * resume. onCreate creates the presenter with this activity as its view and starts with only the
 * noResult text showing. onResume clears both lists and calls getMockLists. setUpViewPager, the
 * WriteMocksView callback, reads the data object of a JSON response and builds a MockTestModel for
 * each row. It sorts each row into a list by its Description and gives each non-empty list a fresh
 * adapter on its own RecyclerView. Tapping a row opens WriteMocksInstructionActivity, with extras
 * read by position from the same list the adapter was built from.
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

public class WriteMocksSingle extends BaseActivity implements WriteMocksView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.nestedLayout)
    NestedScrollView nestedLayout;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * mAdapter serves recyclerView with onlineTests and mAdapter2 serves recyclerView2 with
     * proctoredTests; each is replaced by a new adapter on every response that has rows for it.
     */
    private WriteMocksAdapter mAdapter, mAdapter2;
    /**
     * Click handlers look rows up here by position, so these lists must match what the adapters
     * show. They are cleared in onResume and again at the start of each non-null response, so
     * repeated responses do not append duplicates.
     */
    private List<MockTestModel> onlineTests = new ArrayList<>();
    private List<MockTestModel> proctoredTests = new ArrayList<>();

    WriteMocksPresenter mPresenter;

    @Override
    protected int getResourceId() {
        // WriteMocksSingleCA inflates this same layout, so view ids changed here affect both
        // screens.
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right below, so super.onCreate must already have set the
        // content view from getResourceId and bound them; otherwise tvTitle would be null here.
        super.onCreate(savedInstanceState);
        mPresenter = new WriteMocksPresenter(this);
        tvTitle.setText("Write Mocks");
        // Until a response arrives only noResult shows; the tabs and pager are hidden here and
        // nothing in this class shows them again.
        noResult.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        nestedLayout.setVisibility(View.GONE);
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After this clear, a tap on a row that is still on screen before the new response arrives
        // finds no row at that position; the click handlers catch the resulting
        // IndexOutOfBoundsException.
        onlineTests.clear();
        proctoredTests.clear();
        // Asking on every resume means returning from a test refreshes both sections.
        mPresenter.getMockLists();
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
        // A null response only shows noResult; lists, adapters and the other views are not
        // touched.
        if (jsonObject != null) {
            onlineTests.clear();
            proctoredTests.clear();
            try {
                JSONArray array = new JSONArray();
                try {
                    // Rows come from data.Mock when that key exists, else from data.tableData. If
                    // data is missing or the chosen value is not an array, JSONException jumps to
                    // the catch below and the views stay as they were.
                    if (jsonObject.getJSONObject("data").has("Mock")) {
                        array = jsonObject.getJSONObject("data").getJSONArray("Mock");
                    } else {
                        array = jsonObject.getJSONObject("data").getJSONArray("tableData");
                    }
                    // noResult is hidden when the array has rows; an empty array shows it again
                    // and hides nestedLayout.
                    if (array.length() > 0)
                        noResult.setVisibility(View.GONE);
                    else {
                        noResult.setVisibility(View.VISIBLE);
                        nestedLayout.setVisibility(View.GONE);
                    }
                    for (int j = 0; j < array.length(); j++) {
                        // getJSONObject(j) sits outside the per-row try, so an entry that is not
                        // an object ends the loop through the outer catch, and no adapter is built
                        // for this response.
                        JSONObject tempObject = array.getJSONObject(j);
                        try {
                            MockTestModel mockTestModel = null;
                            // Rows with an Action array take the link and parameters from its
                            // first element. Rows without it use testName for both name slots,
                            // testLink, testLinkParameters and testDate.
                            if (tempObject.has("Action")) {
                                // The question set is linkURLParameters.qset when that key exists,
                                // otherwise linkURLParameters.qsetId. A row with neither throws
                                // and is skipped by the row catch, as is any row missing another
                                // field read here.
                                if (tempObject.getJSONArray("Action").getJSONObject(0).getJSONObject("linkURLParameters").has("qset")) {
                                    mockTestModel = new MockTestModel(tempObject.getString("#"), tempObject.getString("Description"), tempObject.getString("Mock")
                                            , tempObject.getJSONArray("Action").getJSONObject(0).getString("linkURL"), tempObject.getJSONArray("Action").getJSONObject(0).getJSONObject("linkURLParameters").toString(),
                                            tempObject.getJSONArray("Action").getJSONObject(0).getJSONObject("linkURLParameters").getString("qset"), tempObject.getString("Date of Test"), true);
                                } else {
                                    mockTestModel = new MockTestModel(tempObject.getString("#"), tempObject.getString("Description"), tempObject.getString("Mock")
                                            , tempObject.getJSONArray("Action").getJSONObject(0).getString("linkURL"), tempObject.getJSONArray("Action").getJSONObject(0).getJSONObject("linkURLParameters").toString(),
                                            tempObject.getJSONArray("Action").getJSONObject(0).getJSONObject("linkURLParameters").getString("qsetId"), tempObject.getString("Date of Test"), true);
                                }
                            } else {
                                mockTestModel = new MockTestModel(tempObject.getString("#"), tempObject.getString("testName"), tempObject.getString("testName")
                                        , tempObject.getString("testLink"), tempObject.getJSONObject("testLinkParameters").toString(),
                                        tempObject.getJSONObject("testLinkParameters").getString("qset"), tempObject.getString("testDate"), true);
                            }

                            // Example: Description "online" or "ONLINE" goes to onlineTests, any
                            // other Description such as "Proctored" goes to proctoredTests, and a
                            // row with no Description, as in the testName form, goes to
                            // onlineTests.
                            if (tempObject.has("Description")) {
                                if (tempObject.getString("Description").equalsIgnoreCase("ONLINE")) {
                                    onlineTests.add(mockTestModel);
                                } else {
                                    proctoredTests.add(mockTestModel);
                                }
                            } else {
                                onlineTests.add(mockTestModel);
                            }
                        } catch (JSONException ignored) {

                        }
                    }

                    // The anonymous listener reads the onlineTests field when tapped, not a copy
                    // taken now, so it always sees the list's current contents.
                    if (onlineTests.size() > 0) {
                        mAdapter = new WriteMocksAdapter(this, onlineTests, "#", new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                Intent intent;
                                try {
                                    if (new DataManager(WriteMocksSingle.this).getStringFromPreference("prod_direct").equals("LAW")) {
                                        intent = new Intent(WriteMocksSingle.this, WriteMocksInstructionActivity.class);
                                    } else {
                                        intent = new Intent(WriteMocksSingle.this, WriteMocksInstructionActivity.class);
                                    }
                                    // Extras for an online test are an empty LEVEL, the fixed
                                    // topic and type "Mock Test", and the row's qset, sid, mock
                                    // name and url passed as stored.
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
                        RecyclerView.LayoutManager managerAsPerLevel = new LinearLayoutManager(this);
                        ((LinearLayoutManager) managerAsPerLevel).setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(managerAsPerLevel);
                        recyclerView.setAdapter(mAdapter);

                        onlineLabel.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // nestedLayout is shown as soon as either list has rows; only an empty
                        // array hides it again.
                        nestedLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty online list hides its label and recycler. Whether nestedLayout
                        // shows is left to the proctored branch and the empty-array check above.
                        recyclerView.setVisibility(View.GONE);
                        onlineLabel.setVisibility(View.GONE);
                    }

                    if (proctoredTests.size() > 0) {
                        mAdapter2 = new WriteMocksAdapter(this, proctoredTests, "#", new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                Intent intent;
                                try {
                                    if (new DataManager(WriteMocksSingle.this).getStringFromPreference("prod_direct").equals("LAW")) {
                                        intent = new Intent(WriteMocksSingle.this, WriteMocksInstructionActivity.class);
                                    } else {
                                        intent = new Intent(WriteMocksSingle.this, WriteMocksInstructionActivity.class);
                                    }

                                    // Unlike online rows, the proctored URL gets the question set
                                    // appended as a query string: a url ending in /mock with qset
                                    // 17 becomes /mock?qset=17.
                                    intent.putExtra("URL", proctoredTests.get(position).getUrl() + "?qset=" + proctoredTests.get(position).getQset());
                                    intent.putExtra("LEVEL", "");

                                    intent.putExtra("QSET", proctoredTests.get(position).getQset());
                                    intent.putExtra("TEST_TOPIC", "Mock Test");
                                    intent.putExtra("ENCOD_ID", proctoredTests.get(position).getSid());
                                    intent.putExtra("TEST_TYPE", "Mock Test");
                                    intent.putExtra("TEST_NAME", proctoredTests.get(position).getMock());

                                    startActivity(intent);
                                } catch (IndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        RecyclerView.LayoutManager managerAsPerLevel = new LinearLayoutManager(this);
                        ((LinearLayoutManager) managerAsPerLevel).setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView2.setLayoutManager(managerAsPerLevel);
                        recyclerView2.setAdapter(mAdapter2);

                        proctoredLabel.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.VISIBLE);
                        nestedLayout.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView2.setVisibility(View.GONE);
                        proctoredLabel.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A parse failure leaves whatever was visible before; noResult is not shown
                    // again here.
                    e.printStackTrace();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            noResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both icons are routed here, but only iv_back has a case, so a tap on iv_notification passes
     * through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before onCreate reached the presenter's creation.
        // Detaching comes before super.onDestroy.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
