/*
 * Loads the user's class groups and shows one group at a time. onCreate calls myClassesButton,
 * setUpAdapters attaches the list and requests the class data, and setUpMyClasseButtons turns the
 * keys of the reply's data object into tabs. Selecting a tab runs showGroup, which rebuilds the
 * sessions list from that group's array and refreshes the adapter. groups, keys and the tabs stay
 * aligned: a tab's position indexes keys, and the key names the array in groups.
 */
package com.sydador.ai.ui.myclasses;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My classes, from the home screen and the tools: the buttons for the user's classes and their
 * attendance. Each key of the answer's "data" becomes a tab (its name without "Data"), listing
 * that group's sessions.
 */
public class MyClassesButtonActivity extends BaseActivity implements MyClassesView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.noResult)
    TextView noResult;

    private MyClassesPresenter mPresenter;
    /**
     * Starts empty so that groups is never null; each setUpMyClasseButtons call replaces it.
     */
    private JSONObject groups = new JSONObject();
    /**
     * Filled in the same iteration that adds the tabs, so index i belongs to tab i.
     */
    private List<String> keys;
    /**
     * One display string per session of the shown group. It is refilled in place and followed by
     * notifyDataSetChanged, so the list given to the adapter is never replaced.
     */
    private List<String> sessions;
    private SimpleOptionsListAdapter mAdapter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_my_classes_button;
    }

    @Override
    protected void initVariables() {
        keys = new ArrayList<>();
        sessions = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map straight to indexes in keys.
                showGroup(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MyClassesPresenter(this);
        mPresenter.myClassesButton();
        AppUsageTrackAPI.trackAppScreenUsage("MY_CLASS_PAGE");
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("My Classes");
    }

    @Override
    public void setUpAdapters() {
        mAdapter = new SimpleOptionsListAdapter(sessions, null);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(mAdapter);
        // The class data is requested only once the adapter exists.
        mPresenter.myClassData();
    }

    @Override
    public void setUpMyClasseButtons(JSONObject jsonObject) {
        // A reply without a data object is treated as having no groups.
        groups = jsonObject.optJSONObject("data") != null ? jsonObject.optJSONObject("data") : new JSONObject();
        keys.clear();
        // Old tabs and keys are removed first, so a repeated reply does not duplicate tabs.
        tabLayout.removeAllTabs();
        Iterator<String> iterator = groups.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            keys.add(key);
            // The tab text drops every occurrence of Data, so the key upcomingData becomes
            // upcoming.
            tabLayout.addTab(tabLayout.newTab().setText(key.replace("Data", "")));
        }
        if (keys.isEmpty()) {
            // With no keys there is no tab to select, so the list is emptied here and noResult is
            // shown.
            showGroup(-1);
        }
    }

    /** Lists the sessions of the group at this tab, or none. */
    private void showGroup(int position) {
        sessions.clear();
        try {
            // Position -1 gives an empty array. A group whose value is not an array throws, which
            // leaves the list empty.
            JSONArray array = position < 0 ? new JSONArray() : groups.getJSONArray(keys.get(position));
            for (int i = 0; i < array.length(); i++) {
                JSONObject session = array.getJSONObject(i);
                Object faculty = session.opt("faculty");
                // Each row joins lines: the description and the date, then the faculty and the
                // attendance when present. The faculty is its displayText when it is an object,
                // otherwise the value itself. For example, {sessionDescription: Intro, date: Mon,
                // faculty: {displayText: T1}} gives Intro\nMon\nT1.
                String text = session.getString("sessionDescription") + "\n" + session.getString("date");
                if (faculty != null) {
                    text += "\n" + (faculty instanceof JSONObject ? ((JSONObject) faculty).getString("displayText") : faculty);
                }
                if (session.has("attendance")) {
                    text += "\n" + session.getString("attendance");
                }
                sessions.add(text);
            }
        } catch (JSONException e) {
            // A bad entry stops the loop, but rows built before it stay in the list.
            e.printStackTrace();
        }
        // Runs after any failure too, so noResult and the adapter always match the current list.
        noResult.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.myClasses, R.id.myAttendence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.myClasses:
                mPresenter.myClassData();
                break;
            case R.id.myAttendence:
                mPresenter.myAttendenceData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
