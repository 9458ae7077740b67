/*
 * Shows the GRE section tests grouped by category, and sends each tap either to the test's
 * instruction screen or to its scorecard. onCreate creates the SectionalTestPresenter with this
 * activity as its view. onResume clears the container and asks that presenter for results on every
 * resume, not only the first. setUpViewPager, the SectionalTestView callback, reads the response
 * as data, then its first key, then category, then test name, then test object, and inflates one
 * block with its own RecyclerView per category. The presenter is detached in onDestroy.
 */
package com.sydador.ai.ui.writemocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.ui.topictest.topic.PreLimTestListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionTestGRE extends BaseActivity implements SectionalTestView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;
    /**
     * Created in onCreate and detached in onDestroy; it must exist before onResume calls
     * getSectionalTestResult.
     */
    SectionalTestPresenter mPresenter;
    /**
     * Category names from the most recent response, rebuilt on every setUpViewPager call; their
     * order follows the JSONObject key iteration.
     */
    private List<String> mTopicList;

    @Override
    protected int getResourceId() {
        // The layout must hold the toolbar views and the addDynamicView container bound by
        // SectionTestGRE_ViewBinding.
        return R.layout.activity_write_mocks_engg;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvTitle is dereferenced right after this call, so the views must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        mPresenter = new SectionalTestPresenter(this);
        tvTitle.setText("Section Test");
        AppUsageTrackAPI.trackAppScreenUsage("SECTIONAL_TEST_GRE_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptied before the fetch so the blocks from the previous visit are not left on screen
        // while the new result loads.
        addDynamicView.removeAllViews();
        mPresenter.getSectionalTestResult();
    }

    @Override
    public void setUpViewPager(JSONObject response) {
//        check for the dynamic json key
        if (response != null) {
            try {
                // Emptied again here so a repeated call rebuilds the list rather than adding a
                // second copy of every block.
                addDynamicView.removeAllViews();
                JSONObject valuesObject = response.getJSONObject("data");
                // Only the first key under "data" is read and any further keys are ignored; an
                // empty "data" object returns here and leaves the container empty.
                Iterator<String> dataKeys = valuesObject.keys();
                if (!dataKeys.hasNext()) {
                    return;
                }
                String key = dataKeys.next();
                // Example shape: {"data":{"k":{"Quant":{"Test 1":{"testStatus":"NOT
                // GIVEN","testLink":...,"testLinkParameters":{"qset":...}}}}}} gives one category
                // "Quant" holding one test "Test 1".
                JSONObject categoryObject = valuesObject.getJSONObject(key);

                mTopicList = new ArrayList<>();
                Iterator<String> categoryList = categoryObject.keys();
                while (categoryList.hasNext()) {
                    String category = categoryList.next();
                    mTopicList.add(category);
                }

//            add the views every time
                for (int i = 0; i < mTopicList.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent so it is attached only later by addView, and only if
                    // the category has at least one test.
                    final View addView = inflater.inflate(R.layout.view_dynamic_video_list_item, null);
                    final TextView title = addView.findViewById(R.id.label);
                    final TextView viewAll = addView.findViewById(R.id.seeAll);
                    viewAll.setVisibility(View.GONE);
                    viewAll.setText("Hide/Show");
                    final RecyclerView recyclerView = addView.findViewById(R.id.listOfTest);

                    title.setText(mTopicList.get(i));

                    final ArrayList<ChapterTestModel> tests = new ArrayList<>();
                    // Each key under the category is a test name, and its value is that test's
                    // JSON object.
                    Iterator<String> testNames = categoryObject.getJSONObject(mTopicList.get(i)).keys();

                    while (testNames.hasNext()) {
                        String testName = testNames.next();
                        JSONObject testObject = categoryObject.getJSONObject(mTopicList.get(i)).getJSONObject(testName);

                        ChapterTestModel chapterTestModel = new ChapterTestModel();

                        // The whole test object is stored as a string in value so the click
                        // handler can parse it again later. A test without "testStatus" throws
                        // before tests.add and is skipped alone, because this inner catch lets the
                        // loop go on.
                        try {
                            chapterTestModel.setKey(testName);
                            chapterTestModel.setValue(testObject.toString());
                            chapterTestModel.setStatus(testObject.getString("testStatus"));
                            tests.add(chapterTestModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The "prod_cat" preference is passed to the adapter. The first listener does
                    // nothing; the second one opens the test or its scorecard.
                    PreLimTestListAdapter mPreLimTestListAdapter = new PreLimTestListAdapter(new DataManager(this).getStringFromPreference("prod_cat"), SectionTestGRE.this, tests, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {

                        }
                    }, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            try {
                                // The test's JSON is parsed again from the string stored while
                                // building the list.
                                JSONObject object = new JSONObject(tests.get(position).getValue());

                                // The match is exact and case-sensitive: only "NOT GIVEN" opens
                                // the instruction screen, and any other status, for example
                                // "COMPLETED", opens the scorecard.
                                if (tests.get(position).getStatus().equals("NOT GIVEN")) {
                                    Intent intent = new Intent(SectionTestGRE.this, WriteMocksInstructionActivity.class);
                                    intent.putExtra("LEVEL", "");
                                    intent.putExtra("TEST_TOPIC", "Section Test");
                                    // ENCOD_ID receives the whole testLinkParameters object as
                                    // JSON text, and QSET only its "qset" field. If
                                    // testLinkParameters or testLink is missing, a JSONException
                                    // is caught below and the tap starts nothing.
                                    intent.putExtra("ENCOD_ID", object.getJSONObject("testLinkParameters").toString());
                                    intent.putExtra("QSET", object.getJSONObject("testLinkParameters").getString("qset"));
                                    intent.putExtra("TEST_TYPE", "Section Test");
                                    intent.putExtra("TEST_NAME", tests.get(position).getKey());
                                    intent.putExtra("URL", object.getString("testLink"));
                                    startActivity(intent);
                                } else {
                                    // The scorecard needs only the qset and the test name as its
                                    // name.
                                    Intent intent = new Intent(SectionTestGRE.this, TestScorecardActivity.class);
                                    intent.putExtra("QSET_ID", object.getJSONObject("testLinkParameters").getString("qset"));
                                    intent.putExtra("QSET_NAME", tests.get(position).getKey());
                                    startActivity(intent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(mPreLimTestListAdapter);

                    // Categories left with no valid tests are never added, so they leave no empty
                    // header.
                    if (tests.size() > 0)
                        addDynamicView.addView(addView);
                }
            } catch (JSONException e) {
                // A malformed outer structure stops the build here; blocks added before the
                // failure stay in the container.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateDataSet() {

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen and returns to the previous one on the back stack.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate failed before the presenter was assigned.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
