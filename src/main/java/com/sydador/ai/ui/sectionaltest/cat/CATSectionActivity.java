/*
 * Shows one tab per key of the JSON object stored in Preferences.jsonData, each tab a
 * CATSectionFragment for that key, and opens on the tab index passed in the "POS" extra. onCreate
 * parses that JSON and reads the extras, then hands pager setup to the NotificationPresenter,
 * which is built with this activity as its view. setUpViewPager builds the fragments, the adapter
 * and the tab strip. The iv_back click closes the screen, and onDestroy detaches the presenter.
 */
package com.sydador.ai.ui.sectionaltest.cat;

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
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.notification.NotificationPresenter;
import com.sydador.ai.ui.notification.NotificationView;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CATSectionActivity extends BaseActivity implements NotificationView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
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
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    /**
     * Section object parsed from Preferences.jsonData. Its keys become tab titles. It stays null
     * when parsing fails, and then pager setup is skipped.
     */
    private JSONObject dataQA;
    private List<String> optionList;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Tab index to open on; it stays 0 unless the "POS" extra is read.
     */
    private int pos;
    private String type;
    NotificationPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_section_test_cat;
    }

    @Override
    protected void initVariables() {
        optionList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new NotificationPresenter(this);

        tvTitle.setText("Section Test");

        try {

            Preferences.getInstance().loadPreferences(this);
            dataQA = new JSONObject(Preferences.getInstance().jsonData);
            // These reads come after the parse in the same try block, so a JSONException leaves
            // pos at 0 and type null. "POS" arrives as a string; for example, "2" opens the third
            // tab.
            pos = Integer.parseInt(getIntent().getExtras().getString("POS"));
            type = getIntent().getStringExtra("TYPE");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        t1.setText(type);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // When the JSON did not parse, no fragments or adapter are created and the pager stays
        // empty.
        if (dataQA != null) {
            mPresenter.setUpViewPager();
        }
        // Runs after pager setup so the index refers to existing tabs. Tab order follows the key
        // order of dataQA, which holds the same keys CatFragment listed when it chose the index.
        viewPager.setCurrentItem(pos);
        if (rlToolbar != null && tabLayout != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
    }

    @Override
    public void setUpViewPager() {
        // Each key gives one optionList entry and one fragment, with that key as its "title"
        // argument and the screen type as "TYPE". The lists are never cleared, so a second call
        // would append a second copy of every tab.
        if (dataQA != null) {
            Iterator<String> it = dataQA.keys();
            while (it.hasNext()) {
                String key = it.next();

                optionList.add(key);
            }
            for (int i = 0; i < optionList.size(); i++) {
                Bundle bundle = new Bundle();
                CATSectionFragment obj = new CATSectionFragment();
                ArrayList<String> arrayList = new ArrayList<>();
                bundle.putString("TYPE", type);
                bundle.putString("title", optionList.get(i));
                obj.setArguments(bundle);
                mFragmentList.add(new ViewPagerModel(optionList.get(i), obj));


            }

            // An IllegalStateException from the adapter or tab setup is printed and not
            // propagated.
            try {
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void setUpData(JSONObject jsonObject) {

    }

    /**
     * Both toolbar icons are routed here by the binding; the iv_back case finishes the activity
     * and returns to the previous screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The presenter is detached before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }
}
