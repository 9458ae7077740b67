/*
 * Builds the drill-down tabs from one presenter reply. onCreate starts
 * CatMockBookmarkPresenter.getDrillDownAnalysis, and the answer comes back through
 * showCatMocksBookmark. That callback stores the whole data object in Preferences before creating
 * the fragments, and onDestroy wipes that copy. A reply with no usable key, or one without a data
 * object, shows the noResult text instead.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis;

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
import com.sydador.ai.ui.mockanalysis.bookmarks.CatMockBookmarkPresenter;
import com.sydador.ai.ui.mockanalysis.bookmarks.CatMocksBookmarkView;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment.DrillDownFragment;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drill-down analysis of the user's mocks: the reply's data is cached in Preferences.jsonData and
 * each of its keys (but "Heading") becomes a DrillDownFragment tab (argument "topic").
 */
public class DrillDownAnalysisActivity extends BaseActivity implements CatMocksBookmarkView {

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

    private CatMockBookmarkPresenter mPresenter;
    /**
     * Created in initVariables and refilled on each reply; it must exist before
     * showCatMocksBookmark runs.
     */
    private ArrayList<ViewPagerModel> mFragmentList;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // Scrollable mode lets many topic tabs fit by sliding instead of squeezing.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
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
        mPresenter = new CatMockBookmarkPresenter(this);
        mPresenter.getDrillDownAnalysis();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Drill Down Analysis");
    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void showCatMocksBookmark(JSONObject jsonObject) {
        // A reply that arrives while the activity is finishing is ignored, so no fragments are
        // added to a closing screen.
        if (isFinishing()) return;
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            // Stored before any tab is built, so the cached copy is already in place when the
            // pager first creates a fragment.
            Preferences.getInstance().jsonData = data.toString();
            Preferences.getInstance().savePreferences(this);
            // Cleared first so a repeated reply replaces the tabs instead of adding to them.
            mFragmentList.clear();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Every other key becomes a tab titled with that key: data {Heading, Quant,
                // Verbal} yields tabs Quant and Verbal, in the order keys() returns them.
                if (key.equals("Heading"))
                    continue;
                Bundle bundle = new Bundle();
                bundle.putString("topic", key);
                DrillDownFragment fragment = new DrillDownFragment();
                fragment.setArguments(bundle);
                mFragmentList.add(new ViewPagerModel(key, fragment));
            }
            // Data holding only Heading gives no tabs, so the noResult text shows.
            noResult.setVisibility(mFragmentList.isEmpty() ? View.VISIBLE : View.GONE);
            viewPager.setAdapter(new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.orange_dark));
        } catch (JSONException e) {
            // A reply without a data object lands here and shows noResult; the existing tabs stay
            // as they were.
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Of the two ids routed here, iv_back finishes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        // Wipes the cached analysis and saves, so it does not outlive this screen.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
        super.onDestroy();
    }
}
