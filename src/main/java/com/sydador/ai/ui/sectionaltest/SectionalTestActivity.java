/*
 * Screen that loads sectional test data and shows it as two tabs, CAT and Non-CAT, in a ViewPager.
 * onCreate styles the tab strip, creates SectionalTestPresenter, reads the POS extra and requests
 * the data. The presenter calls setUpViewPager, which saves the raw response in
 * Preferences.jsonData. It then checks for the expected sections, builds one fragment per tab with
 * a TYPE argument and selects the tab given by POS. onDestroy detaches the presenter and clears
 * the saved JSON. mFragmentList is created in initVariables and must exist before setUpViewPager
 * runs.
 */
package com.sydador.ai.ui.sectionaltest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.sectionaltest.cat.CatFragment;
import com.sydador.ai.ui.sectionaltest.noncat.NonCatFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SectionalTestActivity extends BaseActivity implements SectionalTestView {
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
    SectionalTestPresenter mPresenter;

    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Tab index kept as a string from the POS extra and parsed only when the pager is built; "1"
     * selects the Non-CAT tab.
     */
    private String pos;


    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
        mPresenter = new SectionalTestPresenter(this);
        tvTitle.setText("Section Test");
        pos = getIntent().getExtras().getString("POS");
        mPresenter.getSectionalTestResult();

        AppUsageTrackAPI.trackAppScreenUsage("SECTIONAL_TEST_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();

    }

    @Override
    public void updateDataSet() {

    }


    @Override
    public void setUpViewPager(JSONObject jsonObject) {
        // Clearing first keeps a repeated response from adding a second pair of tabs.
        mFragmentList.clear();
        try {
            // The response is saved and persisted before any section check, so it is stored even
            // when the checks below fail and no tabs are built.
            Preferences.getInstance().jsonData = jsonObject.toString();
            Preferences.getInstance().savePreferences(SectionalTestActivity.this);

            Bundle b1 = new Bundle();
            Bundle b2 = new Bundle();
            // Fails with a JSONException when the expected sections are missing
            jsonObject.getJSONObject("testGYMASPData").getJSONObject("CAT Section Test");
            jsonObject.getJSONObject("testGYMASPDataHeader").getJSONObject("CAT Section Test");
            jsonObject.getJSONObject("testGYMASPData");
            jsonObject.getJSONObject("testGYMASPDataHeader");

            // The two fragments differ only in their TYPE argument.
            b1.putString("TYPE", "CAT");
            b2.putString("TYPE", "Non-CAT");
            CatFragment catFragment = new CatFragment();
            NonCatFragment nonCatFragment = new NonCatFragment();

            catFragment.setArguments(b1);
            nonCatFragment.setArguments(b2);
            mFragmentList.add(new ViewPagerModel("CAT Based Section Tests", catFragment));
            mFragmentList.add(new ViewPagerModel("Non-CAT Based Section Tests", nonCatFragment));


            mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
            viewPager.setAdapter(mPagerAdapter);
            // The tab titles come from the ViewPagerModel titles held by the adapter.
            tabLayout.setupWithViewPager(viewPager);
            // The requested tab is selected only after the adapter is attached, since the pager
            // has no pages before that.
            viewPager.setCurrentItem(Integer.parseInt(pos));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A dashboard click is received but does nothing.
            case R.id.iv_dashboard:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate creates the presenter.
        if (mPresenter != null)
            mPresenter.detachView();

        // The shared response is cleared and persisted, so later screens do not read stale data
        // from this one.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(SectionalTestActivity.this);
        super.onDestroy();
    }

}
