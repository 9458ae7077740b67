/*
 * Shows the score booster screen: on creation it styles a scrollable tab strip, asks
 * StrengthFinderPresenter to load data and records a screen-usage event. The presenter later calls
 * setUpViewPager with the parsed response. That method reads three sub-objects out of "data" and
 * hands them to StrengthFinderFragmnetAdapter, so each tab gets its own page. onDestroy detaches
 * the presenter so that late network results are dropped.
 */
package com.sydador.ai.ui.strengthfinder;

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
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class StrengthFinder extends BaseActivity implements StrengthFinderView {

    StrengthFinderPresenter mPresenter;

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
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views such as tvTitle are used right after this call, so they must be ready
        // once super.onCreate returns.
        super.onCreate(savedInstanceState);
        mPresenter = new StrengthFinderPresenter(this);
        // This title stays only until setUpViewPager replaces it with "outerMainHeading" from the
        // response.
        tvTitle.setText("CAT Score Booster");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this,R.color.gray), ContextCompat.getColor(this,R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this,R.color.selecetdTabColor));
        // Starts the asynchronous load; the pager stays empty until the presenter calls
        // setUpViewPager.
        mPresenter.getSterngthFinder();
        AppUsageTrackAPI.trackAppScreenUsage("CAT_SCORE_BOOSTER_PAGE");
    }

    @Override
    protected void setListeners() {

    }



    @Override
    public void setUpViewPager(JSONObject responseObject) {
        if (responseObject !=null) {

            try {
                // getJSONObject and getString throw JSONException when a key is absent. So a
                // response missing "data", "outerMainHeading", "articles", "gamePlan" or "strength
                // Finder" shows noResult and builds no pager.
                JSONObject dataObject  = responseObject.getJSONObject("data");
                tvTitle.setText(dataObject.getString("outerMainHeading"));
                JSONObject articleObject = dataObject.getJSONObject("articles");

                JSONObject gamePlanObj = dataObject.getJSONObject("gamePlan");
                JSONObject strengthFinderObj = dataObject.getJSONObject("strength Finder");



                StrengthFinderFragmnetAdapter strengthFinderFragmnetAdapter = new StrengthFinderFragmnetAdapter(this,getSupportFragmentManager(),articleObject,
                        gamePlanObj,strengthFinderObj);
                viewPager.setAdapter(strengthFinderFragmnetAdapter);
                // Linking after setAdapter lets the tab strip take its labels from the adapter's
                // getPageTitle.
                tabLayout.setupWithViewPager(viewPager);
            } catch (JSONException e) {
                e.printStackTrace();
                noResult.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }else{
            noResult.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onSubmit(JSONObject object) {

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Only the back icon is acted on here, and finish closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops responses that arrive after the screen is gone
        // from reaching its views.
        if (mPresenter!= null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
