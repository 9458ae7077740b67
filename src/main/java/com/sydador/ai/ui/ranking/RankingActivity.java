/*
 * Shows weekly and monthly leaderboards in two tabs for the ranking named in the launching intent.
 * onCreate sets the title from RANK_NAME, parses JSON_OBJECT into a field, styles the tabs and
 * asks the presenter to set up the pager, which calls back into setUpViewPager. That method picks
 * the section of the JSON that matches the ranking name and builds two lists in which the current
 * user's row sits between the entries above and below. It hands the lists to RankinAdapter.
 * Missing or malformed ranking data makes the noResult text visible instead.
 */
package com.sydador.ai.ui.ranking;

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
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingActivity extends BaseActivity implements RankinView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    /**
     * Built in setUpViewPager; stays null when the data cannot be used.
     */
    RankinAdapter mAdapter;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    RankinPresenter mPresenter;

    /**
     * Parsed ranking payload from the intent; null when parsing failed, which setUpViewPager
     * treats as no result.
     */
    private JSONObject object;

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
    protected  int getResourceId() {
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
        super.onCreate(savedInstanceState);

        // The presenter is created before the pager setup is requested, because that request goes
        // through it and it only calls back while this view is attached.
        mPresenter = new RankinPresenter(this);

        tvTitle.setText(getIntent().getExtras().getString("RANK_NAME"));

        // A parse failure is only logged, leaving object null so setUpViewPager shows noResult
        // rather than a pager.
        try {
            object = new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this,R.color.gray), ContextCompat.getColor(this,R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));

        // The presenter calls straight back into setUpViewPager below while this activity is
        // attached.
        mPresenter.setUpViewPager();

        AppUsageTrackAPI.trackAppScreenUsage("RANKING_PAGE");
    }

    @Override
    public void setUpViewPager() {
        String weeklyMessage, monthlyMessage;
        List<WeeklyRankModel> weeklyRankList = new ArrayList<>();
        List<WeeklyRankModel> monthlyRankList = new ArrayList<>();
        JSONObject obj = null;
        try {

            if (object == null) {
                noResult.setVisibility(View.VISIBLE);
                return;
            }
            // The first match wins in the order GK, Facts, Vocab, so a title containing both GK
            // and Vocab reads the GK section. A title matching none leaves obj null and shows
            // noResult, and a missing section key throws JSONException, which also ends in
            // noResult.
            if (getIntent().getExtras().getString("RANK_NAME").contains("GK"))
                obj = object.getJSONObject("Gk Ninza Leaderboard Rankings");
            else if (getIntent().getExtras().getString("RANK_NAME").contains("Facts"))
                obj = object.getJSONObject("Facts and Trivia Leaderboard Rankings");
            else if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab"))
                obj = object.getJSONObject("Vocab Ninja Leaderboard Leaderboard Rankings");

            if(obj != null)
            {
                JSONArray weekAbove = obj.getJSONArray("weekAbove");
                JSONArray weekBelow = obj.getJSONArray("weekBelow");

                // Rows from weekAbove are added first, then the user's own row, then weekBelow,
                // which keeps the user between the two groups.
                for (int i = 0; i < weekAbove.length(); i++) {
                    JSONObject weekObject = weekAbove.getJSONObject(i);
                    weeklyRankList.add(new WeeklyRankModel(weekObject.getString("ranking"), weekObject.getString("genderImage"), weekObject.getString("username"), weekObject.getString("coins"), weekObject.getString("rankState"), weekObject.getString("status")));
                }

                String str = obj.getString("myWeeklyRanking");

                // Only the rank part before "/" is shown
                String[] arr = str.split("/");
                // For example, a myWeeklyRanking of "12/340" gives rank "12"; a value with no "/"
                // is kept whole, since split then returns the original string as its only element.
                String rank = arr[0];

                DataManager mManager = new DataManager(this);
                // The user's own row takes its name from saved preferences rather than from the
                // response.
                String username = mManager.getStringFromPreference("user_name");

                // The user's row has empty rankState and status, unlike the rows read from the
                // arrays.
                weeklyRankList.add(new WeeklyRankModel(rank, obj.getString("myGenderImage"), username, obj.getString("myWeeklyCoins"), "", ""));

                for (int i = 0; i < weekBelow.length(); i++) {
                    JSONObject weekObject = weekBelow.getJSONObject(i);
                    weeklyRankList.add(new WeeklyRankModel(weekObject.getString("ranking"), weekObject.getString("genderImage"), weekObject.getString("username"), weekObject.getString("coins"), weekObject.getString("rankState"), weekObject.getString("status")));
                }

                // The monthly list repeats the weekly steps with the month keys and the same
                // myGenderImage and username.
                JSONArray monthAbove = obj.getJSONArray("monthAbove");
                JSONArray monthBelow = obj.getJSONArray("monthBelow");

                for (int i = 0; i < monthAbove.length(); i++) {
                    JSONObject monthObject = monthAbove.getJSONObject(i);
                    monthlyRankList.add(new WeeklyRankModel(monthObject.getString("ranking"), monthObject.getString("genderImage"), monthObject.getString("username"), monthObject.getString("coins"), monthObject.getString("rankState"), monthObject.getString("status")));
                }

                str = obj.getString("myMonthlyRanking");

                arr = str.split("/");
                rank = arr[0];

                monthlyRankList.add(new WeeklyRankModel(rank, obj.getString("myGenderImage"), username, obj.getString("myMonthlyCoins"), "", ""));

                for (int i = 0; i < monthBelow.length(); i++) {
                    JSONObject monthObject = monthBelow.getJSONObject(i);
                    monthlyRankList.add(new WeeklyRankModel(monthObject.getString("ranking"), monthObject.getString("genderImage"), monthObject.getString("username"), monthObject.getString("coins"), monthObject.getString("rankState"), monthObject.getString("status")));
                }

                weeklyMessage = obj.getString("weeklyRankingMessage");
                monthlyMessage = obj.getString("monthlyRankingMessage");

                // Every key read above must be present; any getString or getJSONArray that misses
                // throws JSONException before the adapter is built, so a partly parsed response
                // never reaches the pager.
                mAdapter = new RankinAdapter(this, getSupportFragmentManager(), weeklyRankList, weeklyMessage, monthlyRankList, monthlyMessage);

                viewPager.setAdapter(mAdapter);
                // Tab labels come from the adapter's getPageTitle once the pager is linked.
                tabLayout.setupWithViewPager(viewPager);
            }
            else
            {
                noResult.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            // Malformed ranking data leaves the pager empty and shows noResult
            noResult.setVisibility(View.VISIBLE);
        } catch (IllegalStateException e) {
            // Ignored: the pager cannot be set up in the current state
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void setUpRecyclerView(JSONObject jsonObject) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setUpGameQuestion(JSONObject jsonObject) {

    }

    @Override
    public void setUpVocabNinjaRecyclerView(JSONObject jsonObject) {

    }

    @Override
    public void setUpLegalNingaRecyclerView(JSONObject jsonObject) {

    }
}
