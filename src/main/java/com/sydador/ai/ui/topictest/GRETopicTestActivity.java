/*
 * Styles the tab strip and requests the topic-test list through TestsPresenter in onCreate.
 * handleTopicList later turns the response's data object into the pager. Each key becomes one
 * GRETopicTestFragment, given that key's object as a JSON string and paired with the key as its
 * name. Tab order follows the order in which data.keys() yields the keys.
 */
package com.sydador.ai.ui.topictest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.main.tests.TestsPresenter;
import com.sydador.ai.ui.main.tests.TestsView;
import com.sydador.ai.ui.topictest.topic.GRETopicTestFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GRE topic tests: the topic-test list, which for GRE is its drills list (GreDrillsTest/),
 * one tab per key of its "data", each a GRETopicTestFragment over that key's tests.
 */
public class GRETopicTestActivity extends BaseActivity implements TestsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initVariables and detached in onDestroy.
     */
    private TestsPresenter mPresenter;

    @Override
    protected int getResourceId() {
        // Same layout as TestPerformanceActivity, reused for its tabs and pager.
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mPresenter = new TestsPresenter(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("TOPIC TEST");
        // Scrollable, so any number of keys fits in the strip.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
        // Starts the request. Tabs are built only when handleTopicList receives the body.
        mPresenter.getTopicTestList();
        AppUsageTrackAPI.trackAppScreenUsage("GRE_TOPIC_TEST_PAGE");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void handleTopicList(ResponseBody value, String checkTopicList) {
        // Built locally, so each response replaces the pager's content rather than adding to it.
        List<ViewPagerModel> fragments = new ArrayList<>();
        try {
            // ResponseBody.string() consumes the body, so it can be read only once.
            JSONObject data = new JSONObject(value.string()).getJSONObject("data");
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Bundle bundle = new Bundle();
                // Each tab gets only its own key's object, serialized under JSON_OBJECT.
                bundle.putString("JSON_OBJECT", data.getJSONObject(key).toString());
                GRETopicTestFragment fragment = new GRETopicTestFragment();
                fragment.setArguments(bundle);
                fragments.add(new ViewPagerModel(key, fragment));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // Empty data, a missing data object or a parse error before the first key all end here,
        // with the no-result text shown and no adapter set.
        if (fragments.isEmpty()) {
            noResult.setVisibility(View.VISIBLE);
            return;
        }
        viewPager.setAdapter(new AppViewPagerAdapter(fragments, getSupportFragmentManager()));
        // Links the tab strip to the pager, so selecting a tab moves the pager and swiping moves
        // the tab.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void handleWriteMockList(ResponseBody value) {

    }
}
