/*
 * Shows a test result as a tab pager of scorecard, accuracy, solution and bookmark fragments for
 * one question set. onCreate reads the "QSETID" and "QSETNAME" extras and reduces the id to its
 * qset value. It then calls the presenter's setUpViewPager. The Accuracy tab is left out for the
 * ENGG and MEDICAL product categories, which shifts every later tab position by one. The shared
 * Preferences selectedQuestionId is reset to "0" on creation and on every back exit.
 * changeInOtherFragments lets one tab make the Solutions and Bookmarks tabs reload.
 */
package com.sydador.ai.ui.scorecard;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.scorecard.accuracy.AccuracyFragment;
import com.sydador.ai.ui.scorecard.bookmark.BookmarkFragment;
import com.sydador.ai.ui.scorecard.scorecard.ScorecardFragment;
import com.sydador.ai.ui.scorecard.solution.SolutionFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoreCard extends BaseActivity implements ScoreCardView {

    /**
     * Raw "QSETID" extra; it may be a whole query string rather than a bare id.
     */
    String qSetId = "";
    String qSetName = "";
    /**
     * Tab title and fragment pairs that feed the pager adapter; each setUpViewPager call rebuilds
     * the list.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * The qset value extracted from qSetId. This value, not the raw extra, is passed to the
     * fragments under "QSETID".
     */
    private String qset = "";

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


    ScoreCardPresenter mPresenter;

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared selected question to "0" and persists it before any tab is created.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(ScoreCard.this);
        // mPresenter must exist before its setUpViewPager is called further down.
        mPresenter = new ScoreCardPresenter(ScoreCard.this);

        tvTitle.setText("Section Test");
        qSetId = getIntent().getExtras().getString("QSETID");
        try {
            Log.e("QSET_ID", qSetId);
            // Takes the text between "qset=" and the next "&", so "x?qset=42&lang=en" gives "42".
            // If "qset=" is absent, split returns one element and index 1 throws
            // ArrayIndexOutOfBoundsException, which is an IndexOutOfBoundsException. The whole
            // extra is then used as is.
            qset = qSetId.split("qset=")[1].split("&")[0];
        } catch (IndexOutOfBoundsException e) {
            qset = qSetId;
        }
        qSetName = getIntent().getExtras().getString("QSETNAME");

        mPresenter.setUpViewPager();

        // Records a visit to this screen under the "SCORECARD_PAGE" key.
        AppUsageTrackAPI.trackAppScreenUsage("SCORECARD_PAGE");
    }


    @Override
    protected int getResourceId() {

        return R.layout.activity_rankin;
    }

    /**
     * The back icon clears the selected question, as onBackPressed does, and then finishes.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(ScoreCard.this);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The selected question is cleared and saved before the default back handling closes the
        // screen.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(ScoreCard.this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before teardown.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setupScoreCardView(JSONObject jsonObject) {

    }

    @Override
    public void setUpAccuracyView(JSONObject jsonObject) {

    }

    @Override
    public void setUpSolutionView(JSONObject jsonObject) {

    }

    @Override
    public void refreshOtherFragment() {

    }

    @Override
    public void setUpBookMarksView(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewPager() {
        // Clearing first keeps a repeated call from appending duplicate tabs.
        mFragmentList.clear();
        // The same Bundle instance becomes the arguments of all four fragments. It carries the
        // extracted qset and the set name.
        Bundle bundle = new Bundle();
        bundle.putString("QSETID", qset);
        bundle.putString("QSETNAME", qSetName);
        ScorecardFragment scorecardFragment = new ScorecardFragment();
        AccuracyFragment accuracyFragment = new AccuracyFragment();
        SolutionFragment solutionFragment = new SolutionFragment();
        BookmarkFragment bookmarkFragment = new BookmarkFragment();
        scorecardFragment.setArguments(bundle);
        accuracyFragment.setArguments(bundle);
        solutionFragment.setArguments(bundle);
        bookmarkFragment.setArguments(bundle);
        mFragmentList.add(new ViewPagerModel("Scorecard", scorecardFragment));
        // prod_cat is read twice, each time through a new DataManager. ENGG or MEDICAL drops
        // Accuracy, which leaves 3 tabs (Scorecard 0, Solutions 1, Bookmarks 2) instead of 4
        // (Scorecard 0, Accuracy 1, Solutions 2, Bookmarks 3). The AccuracyFragment is created
        // either way.
        if (!(new DataManager(ScoreCard.this).getStringFromPreference("prod_cat").equals("ENGG") || new DataManager(ScoreCard.this).getStringFromPreference("prod_cat").equals("MEDICAL")))
            mFragmentList.add(new ViewPagerModel("Accuracy", accuracyFragment));
        mFragmentList.add(new ViewPagerModel("Solutions", solutionFragment));
        mFragmentList.add(new ViewPagerModel("Bookmarks", bookmarkFragment));
        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
        try {
            // If any step in this block throws IllegalStateException, the steps after it are
            // skipped and the exception is swallowed.
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The "POS" extra is an index into the list just built, so the same number selects a
            // different tab when Accuracy is absent.
            viewPager.setCurrentItem(Integer.parseInt(getIntent().getExtras().getString("POS")));
            // Creates the tabs from the adapter's page titles and keeps the tab and page selection
            // in step.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffa500"));

        } catch (IllegalStateException ex) {
        }
    }

    /**
     * Refreshes the Solutions and Bookmarks tabs, except the one pos names (2 Solutions, 3
     * Bookmarks). Their positions are counted from the end, since the Accuracy tab may be left
     * out, and the instanceof checks skip a position that holds a different fragment.
     */
    public void changeInOtherFragments(int pos) {
        // No refresh happens once the activity is finishing, or before the pager adapter exists.
        if (!isFinishing()) {
            if (mPagerAdapter != null) {
                // With 4 tabs, solutionPos is 2 and bookmarkPos is 3. With 3 tabs they are 1 and
                // 2.
                int solutionPos = mPagerAdapter.getCount() - 2;
                int bookmarkPos = mPagerAdapter.getCount() - 1;
                if (pos != 2) {
                    Fragment f = mPagerAdapter.getItem(solutionPos);
                    if (f instanceof SolutionFragment) {
                        ((SolutionFragment) f).refreshData();
                    }
                }
                if (pos != 3) {
                    Fragment f = mPagerAdapter.getItem(bookmarkPos);
                    if (f instanceof BookmarkFragment) {
                        ((BookmarkFragment) f).refreshData();
                    }
                }
            }
        }
    }
}
