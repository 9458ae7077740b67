/*
 * Shows a tabbed screen with one page per test section. onCreate creates the presenter and asks
 * for the sectional test result. When the reply comes back through setUpViewPager, the JSON is
 * saved to Preferences and each key under testData and then "Gmat TestGym" becomes a tab holding a
 * GMATSectionFragment. The back button closes the screen, and onDestroy detaches the view from the
 * presenter.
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
import com.sydador.ai.ui.sectionaltest.cat.GMATSectionFragment;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleSectionActivity extends BaseActivity implements SectionalTestView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t1)
    TextView t1;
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
    /**
     * Section names taken from the JSON keys, in the same index order as mFragmentList.
     */
    private List<String> optionList;
    SectionalTestPresenter mPresenter;
    private int pos;
    private String type;
    private JSONObject dataQA;
    /**
     * Pages handed to the adapter; they are appended in setUpViewPager and never cleared.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_section_test_cat;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        mPresenter = new SectionalTestPresenter(this);
        tvTitle.setText("Section Test");
        t1.setVisibility(View.GONE);
        // The request is asynchronous, and the pager is filled later in setUpViewPager once the
        // reply arrives.
        mPresenter.getSectionalTestResult();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));

    }

    @Override
    protected void initVariables() {
        // Both lists must exist before setUpViewPager appends to them.
        optionList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
        try {
            // The whole reply, not just the section object, is stored in Preferences.jsonData and
            // written out by savePreferences.
            Preferences.getInstance().jsonData = jsonObject.toString();
            Preferences.getInstance().savePreferences(SingleSectionActivity.this);
            // Throws JSONException if either key is missing, which skips the pager setup entirely.
            JSONObject jsonObj = jsonObject.getJSONObject("testData").getJSONObject("Gmat TestGym");
            Iterator<String> keys = jsonObj.keys();
            // For example, an object with the keys Quant and Verbal yields two tabs, in the order
            // that keys() returns them.
            while (keys.hasNext()) {
                // loop to get the dynamic key
                String currentDynamicKey = keys.next();
                optionList.add(currentDynamicKey);
            }
            for (int position = 0; position < optionList.size(); position++) {
                Bundle arguments = new Bundle();
                GMATSectionFragment indSectionFrag = new GMATSectionFragment();
                // The key serves as both the TYPE and the title argument of the page.
                arguments.putString("TYPE", optionList.get(position));
                arguments.putString("title", optionList.get(position));
                indSectionFrag.setArguments(arguments);
                mFragmentList.add(new ViewPagerModel(optionList.get(position), indSectionFrag));
            }
            mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
            viewPager.setAdapter(mPagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A reset reply causes no change on this screen.
     */
    @Override
    public void updateDataSet() {

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {

        // Only iv_back is handled; a click on iv_dashboard reaches this method and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the activity finishes tearing down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


}
