/*
 * Builds a three-tab pager for one topic, backed by mFragmentList. onCreate first resets the saved
 * selected-question id, then reads the topic, sets the title and asks the presenter to set up the
 * pager. setUpViewPager, part of the view interface, builds the fragments and adapter and opens
 * the requested tab. changeInOtherFragments lets one tab make its siblings reload, and onDestroy
 * detaches the presenter.
 */
package com.sydador.ai.ui.testperformance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.testperformance.bookmark.BookmarkFragmentTopicTest;
import com.sydador.ai.ui.testperformance.incorrect.IncorrectQuestionTopicTest;
import com.sydador.ai.ui.testperformance.viewperformance.ViewPerformanceFragment;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Hosts the topic-test performance tabs of one topic: Performance, Bookmarks and Incorrect
 * Questions. Every tab gets the "TOPIC" extra as its argument; the "POS" extra (a numeric string,
 * "0" to "2") picks the tab opened first.
 */
public class TestPerformanceActivity extends BaseActivity implements TestPerformanceView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    private TestPerformancePresenter mPresenter;
    /**
     * The pages in tab order. setUpViewPager clears and refills this list, and
     * changeInOtherFragments walks it by index.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Empty until onCreate reads the TOPIC extra. setUpViewPager copies it into each tab's
     * arguments, so the extra must be read first.
     */
    private String topic = "";

    @Override
    protected int getResourceId() {
        // Same layout as GRETopicTestActivity, which supplies the toolbar, tabs and pager bound
        // above.
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tvTitle is used below, so the views must be bound by the time the superclass call
        // returns.
        super.onCreate(savedInstanceState);
        // The question strips of the tabs start at the first question.
        Preferences.getInstance().selectedQuestionId = "0";
        // Persisted at once, not only changed in memory.
        Preferences.getInstance().savePreferences(this);
        mPresenter = new TestPerformancePresenter(this);

        // Starting this activity without extras throws here. A missing TOPIC leaves topic null,
        // and that null is then shown as the title and passed to the tabs.
        topic = getIntent().getExtras().getString("TOPIC");
        tvTitle.setText(topic);

        mPresenter.setUpViewPager();
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached from this view before the activity is torn down.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setUpViewPager() {
        // Cleared so that a repeated call does not stack duplicate tabs.
        mFragmentList.clear();
        // All three tabs receive this same bundle, which holds only TOPIC.
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC", topic);
        ViewPerformanceFragment viewPerformanceFragment = new ViewPerformanceFragment();
        BookmarkFragmentTopicTest bookmarkFragment = new BookmarkFragmentTopicTest();
        IncorrectQuestionTopicTest incorrectFragment = new IncorrectQuestionTopicTest();
        viewPerformanceFragment.setArguments(bundle);
        bookmarkFragment.setArguments(bundle);
        incorrectFragment.setArguments(bundle);
        mFragmentList.add(new ViewPagerModel("Performance", viewPerformanceFragment));
        mFragmentList.add(new ViewPagerModel("Bookmarks", bookmarkFragment));
        mFragmentList.add(new ViewPagerModel("Incorrect Questions", incorrectFragment));
        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count (3) keeps every tab alive off screen, so
        // changeInOtherFragments can reload tabs the user is not viewing.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffa500"));
        // POS must parse as an int or this throws NumberFormatException. For example, "1" opens
        // the second tab. It is set after setupWithViewPager, so the tab strip follows the
        // selection.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getExtras().getString("POS")));
    }

    /**
     * Reloads every tab except the one at pos (-1 reloads them all), after a bookmark was added
     * or removed in one of them.
     */
    public void changeInOtherFragments(int pos) {
        // Does nothing while finishing or before the pager exists.
        if (!isFinishing() && mPagerAdapter != null) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                // pos is the caller's own tab, which already shows the change. -1 matches no
                // index, so all three tabs reload.
                if (i == pos) {
                    continue;
                }
                // The instanceof chain picks the refreshData of whichever fragment type sits at
                // position i.
                Fragment f = mPagerAdapter.getItem(i);
                if (f instanceof ViewPerformanceFragment) {
                    ((ViewPerformanceFragment) f).refreshData();
                } else if (f instanceof BookmarkFragmentTopicTest) {
                    ((BookmarkFragmentTopicTest) f).refreshData();
                } else if (f instanceof IncorrectQuestionTopicTest) {
                    ((IncorrectQuestionTopicTest) f).refreshData();
                }
            }
        }
    }

    @Override
    public void setUpRecyclerView(JSONObject object) {

    }

    @Override
    public void setUpQuestion(JSONObject object) {

    }

    @Override
    public void refreshOtherFragment() {

    }
}
