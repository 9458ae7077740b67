/*
 * Shows mock tests in tabs for the product category stored under "prod_cat". On each resume it
 * asks the presenter for mock lists, and setUpViewPager receives the JSON result, caches it in
 * Preferences and rebuilds the tabs. CS gets one WriteMocksCSFragment per key under "data". SSC
 * and RBI get one WriteMockSSCFragment per key, with two keys renamed. Any other category gets two
 * fixed CatMocksFragment tabs. The cached JSON is cleared when the activity is destroyed.
 */
package com.sydador.ai.ui.writemocks;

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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.writemocks.catmocks.CatMocksFragment;
import com.sydador.ai.ui.writemocks.catmocks.WriteMockSSCFragment;
import com.sydador.ai.ui.writemocks.catmocks.WriteMocksCSFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocks extends BaseActivity implements WriteMocksView {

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
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.noResult)
    TextView noResult;

    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    WriteMocksPresenter mPresenter;

    /**
     * Allocated in initVariables. Every branch of setUpViewPager clears it first, so a reload
     * replaces the tabs instead of appending to them.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    /**
     * Stays null until the first setUpViewPager call; that null is what firstLoad tests.
     */
    private AppViewPagerAdapter mPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WriteMocksPresenter(this);
        tvTitle.setText("Write Mocks");
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_PAGE");

        // Scrollable mode keeps tabs readable when the "data" object has many keys.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen refetches the lists; setUpViewPager
        // restores the tab the user was on.
        mPresenter.getMockLists();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({ R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        // Empties the cached response and saves it before the activity goes away.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
        super.onDestroy();
    }

    @Override
    public void setUpViewPager(JSONObject object) {
        if (object != null) {
            try {
                // The whole response is stored as a string in the Preferences singleton and saved
                // at once.
                Preferences.getInstance().jsonData = object.toString();
                Preferences.getInstance().savePreferences(this);
                // Must be read before any branch assigns a new adapter; only the last branch uses
                // it.
                boolean firstLoad = mPagerAdapter == null;
                // Captured before the adapter is replaced and reapplied afterwards. For example,
                // if the user is on tab 2 when a reload arrives, setCurrentItem(2) keeps them
                // there.
                int currentItem = viewPager.getCurrentItem();

                // The match is exact and case-sensitive, so "cs" falls through to the last branch.
                if (new DataManager(this).getStringFromPreference("prod_cat").equals("CS")) {
                    mFragmentList.clear();
                    for (Iterator<String> iter = object.getJSONObject("data").keys(); iter.hasNext(); ) {
                        WriteMocksCSFragment writeMocksCSFragment = new WriteMocksCSFragment();
                        String key = iter.next();
                        Bundle bundle = new Bundle();
                        // Each fragment gets its own "data" key as TEST_TYPE, and the same key is
                        // used as the tab title.
                        bundle.putString("TEST_TYPE", key);
                        writeMocksCSFragment.setArguments(bundle);
                        mFragmentList.add(new ViewPagerModel(key, writeMocksCSFragment));
                    }
                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    viewPager.setCurrentItem(currentItem);
                    // Runs after setAdapter so the tabs are rebuilt from the new adapter.
                    tabLayout.setupWithViewPager(viewPager);

                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("SSC") || new DataManager(this).getStringFromPreference("prod_cat").equals("RBI")) {
                    mFragmentList.clear();
                    for (Iterator<String> iter = object.getJSONObject("data").keys(); iter.hasNext(); ) {
                        WriteMockSSCFragment writeMockSSCFragment = new WriteMockSSCFragment();
                        String key = iter.next();
                        Bundle bundle = new Bundle();
                        bundle.putString("TEST_TYPE", key);
                        writeMockSSCFragment.setArguments(bundle);
                        // Compares without case. "testData" is shown as "Descriptive Mock Tests"
                        // and "downloadData" as "Mock Tests"; any other key is shown as is.
                        // TEST_TYPE still carries the raw key in every case.
                        if (key.equalsIgnoreCase("testData")) {
                            mFragmentList.add(new ViewPagerModel("Descriptive Mock Tests", writeMockSSCFragment));
                        } else if (key.equalsIgnoreCase("downloadData")) {
                            mFragmentList.add(new ViewPagerModel("Mock Tests", writeMockSSCFragment));
                        }else {
                            mFragmentList.add(new ViewPagerModel(key, writeMockSSCFragment));
                        }

                    }
                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    viewPager.setCurrentItem(currentItem);
                    tabLayout.setupWithViewPager(viewPager);
                }
                else {
                    // This branch ignores the keys under "data" and always builds exactly two
                    // tabs, CAT first and NON-CAT second.
                    mFragmentList.clear();
                    Bundle bundleCAT = new Bundle();
                    Bundle bundleNonCAT = new Bundle();

                    CatMocksFragment catMocksFragment = new CatMocksFragment();
                    CatMocksFragment nonCatMocksFragment = new CatMocksFragment();

                    bundleCAT.putString("TEST_TYPE", "CAT");
                    bundleNonCAT.putString("TEST_TYPE", "NONCAT");

                    catMocksFragment.setArguments(bundleCAT);
                    nonCatMocksFragment.setArguments(bundleNonCAT);

                    mFragmentList.add(new ViewPagerModel("CAT Mocks", catMocksFragment));
                    mFragmentList.add(new ViewPagerModel("NON-CAT Mocks", nonCatMocksFragment));

                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    // On first load the tab comes from the "POS" string extra, so "1" opens
                    // NON-CAT Mocks; later reloads keep the current tab.
                    viewPager.setCurrentItem(firstLoad ? Integer.parseInt(this.getIntent().getExtras().getString("POS")) : currentItem);
                    tabLayout.setupWithViewPager(viewPager);
                }

            } catch (JSONException j) {
                j.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            // A null response only shows noResult; nothing in this class hides it again.
            noResult.setVisibility(View.VISIBLE);
        }
    }

}
