/*
 * Screen that lists previous-year papers as tabs over a ViewPager, with one page per key of the
 * response's data object. onCreate reads END_POINT from the launch intent and hides the tabs and
 * the pager. onPostCreate asks the presenter to fetch, and showPYPaper later builds the adapter
 * and reveals both. The activity is detached from the presenter in onDestroy.
 */
package com.sydador.ai.ui.prevyearpapers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrevYearPaperActivity extends BaseActivity implements PreYPView {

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
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    PreYPPresenter mPresenter;
    private String endPoint;
    /**
     * Replaced by the data object of each response shown.
     */
    private JSONObject dataJSON = new JSONObject();

    private List<String> mOptionList = new ArrayList<>();
    private List<String> papers = new ArrayList<>();
    PrevYearPaperFragmentAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PreYPPresenter(this);
        // The launching intent must carry extras; END_POINT is passed unchanged to the fetch in
        // onPostCreate.
        endPoint = getIntent().getExtras().getString("END_POINT");
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        AppUsageTrackAPI.trackAppScreenUsage("PREV_YEAR_PAGE");


    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fetch starts only after onCreate has stored endPoint and hidden the tabs and pager.
        mPresenter.getPreYearPaperResult(endPoint);
    }


    @Override
    protected void initVariables() {

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        if (rlToolbar != null && tabLayout != null) {
            ViewCompat.setElevation(rlToolbar, 10f);
            ViewCompat.setElevation(tabLayout, 10f);

        }
    }


    @Override
    protected void setListeners() {


    }

    @Override
    public void setUpViews() {

        tvTitle.setText("Pre Year Papers");
    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void showPYPaper(JSONObject jsonObject) {
        if (jsonObject != null) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            try {
                // Each key of data becomes one tab, and that key is what the page receives as its
                // topic.
                dataJSON = jsonObject.getJSONObject("data");
                mOptionList.clear();
                Iterator<String> iterator = dataJSON.keys();
                while (iterator.hasNext()) {
                    String iteratorKey = iterator.next();
                    mOptionList.add("" + iteratorKey);
                    papers.add(iteratorKey);
                }
                // Both lists are copied in reverse, so tabs appear opposite to the key iteration
                // order; for example, keys A, B, C give tabs C, B, A.
                List<String> tempOptionList = new ArrayList<>();
                List<String> tempPapers = new ArrayList<>();
                for (int i = papers.size() - 1; i >= 0; i--) {
                    tempPapers.add(papers.get(i));
                }
                for (int i = mOptionList.size() - 1; i >= 0; i--) {
                    tempOptionList.add(mOptionList.get(i));
                }
                // The adapter gets the reversed copies, so titles and topic keys line up index by
                // index.
                mAdapter = new PrevYearPaperFragmentAdapter(getSupportFragmentManager(), tempOptionList, tempPapers, dataJSON);
                viewPager.setAdapter(mAdapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#f15a22"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // iv_dashboard is also routed here by the binding, but only iv_back has a case, so
        // dashboard taps do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected int getResourceId() {
        // Uses the activity_rankin layout, which must hold every id bound in
        // PrevYearPaperActivity_ViewBinding.
        return R.layout.activity_rankin;
    }


}
