/*
 * onCreate asks the presenter for the academic details, and the presenter calls showAcademicDetail
 * back with the server's JSON. That method builds the list of tabs and hands it to the pager and
 * the tab layout. Each SECTIONS row gives a key inside "data", the TYPE passed to the fragment,
 * and the tab title. A section becomes a tab only when its array exists and is not empty, and
 * every tab's fragment receives the whole data object as text. When no tab is built, the noResult
 * view is shown instead.
 */
package com.sydador.ai.ui.academicprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.academicprofile.academicdetail.AcadmeicDetailFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's academic profile, opened from the tools and the user profile: one tab per section
 * of the academic details the server holds (education, CAT attempts, work experience), each an
 * AcadmeicDetailFragment given the details and its TYPE. Views are looked up directly, without a
 * ButterKnife binding.
 */
public class AcademicProfileActivity2 extends BaseActivity implements AcademicProfileView {

    /**
     * Each row is {key in data, TYPE argument, tab title}, and the rows' order is the order of the
     * tabs.
     */
    private static final String[][] SECTIONS = {
            {"educationDetails", "Academic", "Academic Details"},
            {"catAttemptDetails", "CAT", "CAT Attempts"},
            {"workDetails", "WORK", "Work Experience"}};

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView noResult;
    private AcademicProfilePresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        noResult = findViewById(R.id.noResult);
        ((TextView) findViewById(R.id.tv_title)).setText("Academic Profile");
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new AcademicProfilePresenter(this);
        mPresenter.getAcademicDetail();
    }

    @Override
    public void showAcademicDetail(JSONObject jsonObject) {
        // The answer can arrive after the activity has started finishing, and its views are then
        // left alone.
        if (isFinishing())
            return;
        List<ViewPagerModel> tabs = new ArrayList<>();
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            for (String[] section : SECTIONS) {
                // For data {"educationDetails":[two items], "workDetails":[]}, only the "Academic
                // Details" tab is made, since CAT is missing and WORK is empty.
                if (data.has(section[0]) && data.getJSONArray(section[0]).length() > 0) {
                    AcadmeicDetailFragment fragment = new AcadmeicDetailFragment();
                    Bundle arguments = new Bundle();
                    // Each fragment is given every section; only its TYPE differs from one tab to
                    // the next.
                    arguments.putString("JSON_OBJECT", data.toString());
                    arguments.putString("TYPE", section[1]);
                    fragment.setArguments(arguments);
                    tabs.add(new ViewPagerModel(section[2], fragment));
                }
            }
        } catch (JSONException e) {
            // A parse error stops the loop but keeps the tabs built before it; if there are none,
            // noResult is shown.
            e.printStackTrace();
        }
        noResult.setVisibility(tabs.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is set even when the list is empty, so the pager then shows no pages.
        viewPager.setAdapter(new AppViewPagerAdapter(tabs, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }
}
