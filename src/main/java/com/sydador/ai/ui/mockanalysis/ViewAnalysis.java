/*
 * Shows the analysis options for one mock as a tappable list and opens the matching screen for a
 * tapped option. onCreate fills a fixed list of eight labels, wraps it in SimpleOptionsListAdapter
 * and attaches it to the RecyclerView. The click callback looks up the tapped label's text and
 * forwards the QSET_ID and QSET_NAME extras this activity was started with. The bound views must
 * already be set once super.onCreate returns, since tvTitle and buttonList are used right after
 * it.
 */
package com.sydador.ai.ui.mockanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.toppers.ToppersActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the activity listing the analysis options of a mock
 */
public class ViewAnalysis extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    /**
     * Bound to the rv_rules id; this is the list that holds the option rows.
     */
    @BindView(R.id.rv_rules)
    RecyclerView buttonList;

    /**
     * The click callback reads labels from this same list by position, so it must stay in the
     * order the adapter shows.
     */
    private List<String> mOptionsList;
    private SimpleOptionsListAdapter mOptionsAdapter;

    @Override
    protected void initVariables() {
            mOptionsList = new ArrayList<>();

    }

    @Override
    protected int getResourceId() {
        // The view binding requires iv_back, tv_title, iv_dashboard, rl_toolbar, iv_notification
        // and rv_rules to exist in this layout.
        return R.layout.activity_recycler_view_only;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lifts the toolbar by 2 pixels so it draws a shadow over the list.
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 2f);
        tvTitle.setText("View Analysis");
        mOptionsList = new ArrayList<>();
        mOptionsList.add("Scorecard");
        mOptionsList.add("Accuracy");
        mOptionsList.add("QS Analysis");
        mOptionsList.add("Booster Analysis");
        mOptionsList.add("Video Attempt");
        mOptionsList.add("Solutions");
        mOptionsList.add("Bookmarks");
        mOptionsList.add("Toppers");





        // Dispatch goes by label text, not by position: renaming a label above without changing
        // its matching equals check below stops that tap from opening a screen.
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                if (mOptionsList.get(pos).equals("QS Analysis")) {
                    Intent intent = new Intent(ViewAnalysis.this, QSAnalysisActivity.class);
                    // The extras are read on each tap, so this activity must be started with an
                    // extras bundle; if getExtras() returns null the tap throws. A missing key
                    // just forwards null.
                    intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                    intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                    startActivity(intent);
                }
                else if (mOptionsList.get(pos).equals("Scorecard")) {
                    Intent intent = new Intent(ViewAnalysis.this, TestScorecardActivity.class);
                    intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                    intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                    startActivity(intent);
                }
                else if (mOptionsList.get(pos).equals("Toppers")) {
                    Intent intent = new Intent(ViewAnalysis.this, ToppersActivity.class);
                    intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                    intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                    startActivity(intent);
                }

            }
        });
        // The RecyclerView needs a layout manager before the adapter's rows can be laid out; this
        // one stacks them vertically.
        buttonList.setLayoutManager(new LinearLayoutManager(ViewAnalysis.this));
        buttonList.setItemAnimator(new DefaultItemAnimator());
        buttonList.setAdapter(mOptionsAdapter);

        // Reports this screen under the VIEW_ANALYSIS_PAGE key each time onCreate runs.
        AppUsageTrackAPI.trackAppScreenUsage("VIEW_ANALYSIS_PAGE");


    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Both icons are routed here by the binding, but only the back arrow's id leads to
        // finish().
        if (view.getId() ==R.id.iv_back)finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
