/*
 * Builds the question-analysis tabs for one attempt. onCreate passes the QSET_ID and QSET_NAME
 * extras to QSAnalysisPresenter.getQSAnalysis, and the reply comes back through setUpViewPager.
 * There the whole data object is saved in Preferences before one fragment per tableData key is
 * created, and onDestroy wipes that saved copy. A reply without data or tableData shows the
 * noResult text.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment.QSAnalysisFragment;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Question analysis of one attempt (extras QSET_ID, QSET_NAME): one tab per group of
 * data.tableData, each a QSAnalysisFragment (argument KEY) that reads the data cached in
 * Preferences.jsonData.
 */
public class QSAnalysisActivity extends BaseActivity implements QSAnalysisView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    private QSAnalysisPresenter mPresenter;
    /**
     * Created in initVariables and cleared at each reply, so it must exist before setUpViewPager
     * runs.
     */
    private ArrayList<ViewPagerModel> mFragmentList;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
        tvTitle.setText("Question Analysis");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tab text is gray when unselected and tabTextColor when selected; these colours and the
        // indicator colour are set once here, not on each reply.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10f);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new QSAnalysisPresenter(this);
        // Needs the extras Bundle: an intent started without extras throws here before any request
        // goes out.
        mPresenter.getQSAnalysis(getIntent().getExtras().getString("QSET_ID"), getIntent().getExtras().getString("QSET_NAME"));
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        // Wipes the cached analysis and saves, so this attempt's data does not outlive the screen.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
        super.onDestroy();
    }

    @Override
    public void setUpViewPager(JSONObject response) {
        // Drops a reply that arrives while the activity is finishing.
        if (isFinishing()) return;
        try {
            JSONObject data = response.getJSONObject("data");
            // Saved before the tabs exist, so each QSAnalysisFragment finds the data in place when
            // the pager creates it.
            Preferences.getInstance().jsonData = data.toString();
            Preferences.getInstance().savePreferences(this);
            // Emptied first so a second reply replaces the tabs instead of appending to them.
            mFragmentList.clear();
            Iterator<String> keys = data.getJSONObject("tableData").keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Bundle bundle = new Bundle();
                // Each tab takes its argument and its title from the same key: tableData {Easy,
                // Hard} gives tabs Easy and Hard.
                bundle.putString("KEY", key);
                QSAnalysisFragment fragment = new QSAnalysisFragment();
                fragment.setArguments(bundle);
                mFragmentList.add(new ViewPagerModel(key, fragment));
            }
            // An empty tableData object leaves no tabs, so noResult shows.
            noResult.setVisibility(mFragmentList.isEmpty() ? View.VISIBLE : View.GONE);
            viewPager.setAdapter(new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
        } catch (JSONException e) {
            // Reached when data or data.tableData is missing or not an object; only noResult
            // changes.
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpScoreCard(JSONObject response) {

    }

    @Override
    public void setUpSolution(JSONObject response) {

    }
}
