/*
 * Shows a tabbed list of tests whose kind comes from the SOURCE intent extra. onCreate uses that
 * value to choose the title and which presenter request to send. handleTopicList then turns the
 * response JSON into one fragment per key and attaches them to the ViewPager and TabLayout through
 * AppViewPagerAdapter. The raw response text is kept in Preferences.jsonData while the screen
 * lives and is emptied in onDestroy. optionList, archiveList and mFragmentList carry the tab data
 * between parsing and the adapter, and pos chooses the first visible tab for some sources.
 */
package com.sydador.ai.ui.topictest;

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

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.ArchieveListModel;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.main.tests.TestsPresenter;
import com.sydador.ai.ui.main.tests.TestsView;
import com.sydador.ai.ui.topictest.topic.ChapterTestFragment;
import com.sydador.ai.ui.topictest.topic.OnlineTestFragment;
import com.sydador.ai.ui.topictest.topic.PrelimTestFragment;
import com.sydador.ai.ui.topictest.topic.SectionFragmentLAW;
import com.sydador.ai.ui.topictest.topic.TopicsFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicTestActivity extends BaseActivity implements TestsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    TestsPresenter mPresenter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * Key/value pairs, one per tab. Only the TOPIC branch replaces the list, and the other
     * branches append to the one made in onCreate.
     */
    private ArrayList<TopicTestSubjectOrderListModel> optionList;
    /**
     * Month entries for the Prelims source, sorted by their parsed date before tabs are built.
     */
    private ArrayList<ArchieveListModel> archiveList = new ArrayList<>();

    /**
     * One title and fragment pair per tab, handed as-is to AppViewPagerAdapter. It is cleared at
     * the start of every handled response.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Index of the tab to open first, taken from the POS extra. It is applied only by the TOPIC,
     * SECTION_PRACTICE and default section branches.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views such as tvTitle are used right after this call, so they must already be
        // set by then.
        super.onCreate(savedInstanceState);
        mPresenter = new TestsPresenter(this);

        // Needs both the extras and the SOURCE string, since any missing one throws here. A SOURCE
        // of "Practice" has no title branch of its own, so it falls through to "SECTION TEST".
        if (getIntent().getExtras().getString("SOURCE").equals("TOPIC")) {
            tvTitle.setText("TOPIC TEST");
        } else if (getIntent().getExtras().getString("SOURCE").equals("Chapter")) {
            tvTitle.setText("Chapter Test");
        }else if (getIntent().getExtras().getString("SOURCE").equals("Prelims")) {
            tvTitle.setText("Prelim Booster");
        }else if (getIntent().getExtras().getString("SOURCE").equals("SECTION_PRACTICE")) {
            tvTitle.setText("Practice Test");
        } else {
            tvTitle.setText("SECTION TEST");
        }
        // POS arrives as text and is parsed with parseInt, so "2" opens the third tab and
        // non-numeric text throws NumberFormatException.
        if (getIntent().getExtras().getString("POS") != null) {
            pos = Integer.parseInt(getIntent().getExtras().getString("POS"));
        } else {
            pos = 0;
        }
        optionList = new ArrayList<>();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));

        // Gives the toolbar a 10-unit elevation so it sits above the tab strip, and skips this if
        // either view is missing from the layout.
        if (rlToolbar != null && tabLayout != null) {
            ViewCompat.setElevation(rlToolbar, 10.0F);
        }

        // handleTopicList branches on the same source names as this chain, and any value matched
        // here needs a matching branch there to be parsed.
        if (getIntent().getExtras().getString("SOURCE").equals("TOPIC")) {
            mPresenter.getTopicTestList();
        } else if (getIntent().getExtras().getString("SOURCE").equals("Chapter")) {
            mPresenter.getChapterTestList();
        } else if (getIntent().getExtras().getString("SOURCE").equals("Prelims")) {
            mPresenter.getPreLimsTestList();
        }else if (getIntent().getExtras().getString("SOURCE").equals("Practice")) {
            mPresenter.getPracticeTestList(getIntent().getExtras().getString("URL"));

        }else if (getIntent().getExtras().getString("SOURCE").equals("SECTION_PRACTICE")) {
            mPresenter.getPracticeTestListLAW();
        } else {
            mPresenter.getSectionTestListLAW();
        }
        // Logs the screen as SOURCE plus "_PAGE", so "Chapter" is tracked as "Chapter_PAGE".
        AppUsageTrackAPI.trackAppScreenUsage(getIntent().getExtras().getString("SOURCE") + "_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initVariables() {
        // handleTopicList calls clear() on this list, so it must exist before the first response
        // arrives.
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
        super.onDestroy();
    }

    @Override
    public void handleTopicList(ResponseBody responseBody, String source) {
        try {
            // string() reads the whole body in one go and can raise the IOException handled below.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            Preferences.getInstance().jsonData = jsonObject.toString();
            Preferences.getInstance().savePreferences(this);
            TopicTestSubjectOrderListModel model;
            // Clearing first means a second response replaces the tabs instead of adding to them.
            mFragmentList.clear();
            if (source.equals("TOPIC")) {
                // subjectOrder maps each tab key to its position as a numeric string, and every
                // value must be a string or getString throws.
                JSONObject subjectOrder = jsonObject.getJSONObject("subjectOrder");
                optionList = new ArrayList<>();
                Iterator<String> keys = subjectOrder.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    model = new TopicTestSubjectOrderListModel(key, subjectOrder.getString(key));
                    optionList.add(model);
                }

                // Orders tabs by their numeric value, so {"Maths":"2","English":"1"} gives English
                // then Maths. A non-integer value throws NumberFormatException, which none of the
                // catch blocks here handles.
                Collections.sort(optionList, new Comparator<TopicTestSubjectOrderListModel>() {
                    @Override
                    public int compare(TopicTestSubjectOrderListModel lhs, TopicTestSubjectOrderListModel rhs) {
                        return Integer.parseInt(lhs.getValue()) - Integer.parseInt(rhs.getValue());
                    }
                });

                // With no keys no adapter is set, and the empty check at the end then shows
                // noResult.
                if (optionList.size() > 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        Bundle bundle;
                        TopicsFragment fragment;
                        bundle = new Bundle();
                        fragment = new TopicsFragment();
                        bundle.putString("KEY", optionList.get(i).getKey());
                        fragment.setArguments(bundle);
                        mFragmentList.add(new ViewPagerModel(optionList.get(i).getKey(), fragment));
                    }
                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // ViewPager clamps pos into the range of tabs, so a too-large POS opens the
                    // last tab.
                    viewPager.setCurrentItem(pos);

                }
            } else if (source.equals("Chapter")) {
                // Every value under data must itself be an object or getJSONObject throws. Its
                // JSON text is stored, but each fragment receives only the key, and tabs follow
                // the order keys() yields with no sort.
                JSONObject chapters = jsonObject.getJSONObject("data");
                Iterator<String> keys = chapters.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    model = new TopicTestSubjectOrderListModel(key, chapters.getJSONObject(key).toString());
                    optionList.add(model);
                }
                for (int i = 0; i < optionList.size(); i++) {
                    Bundle bundle;
                    ChapterTestFragment fragment;
                    bundle = new Bundle();
                    fragment = new ChapterTestFragment();
                    bundle.putString("KEY", optionList.get(i).getKey());
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(optionList.get(i).getKey(), fragment));
                }

                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else if (source.equals("Practice")) {
                // Parsed like the Chapter branch but read from testGYMASPData, with each tab shown
                // by an OnlineTestFragment.
                JSONObject practiceTests = jsonObject.getJSONObject("testGYMASPData");
                Iterator<String> keys = practiceTests.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    model = new TopicTestSubjectOrderListModel(key, practiceTests.getJSONObject(key).toString());
                    optionList.add(model);
                }
                for (int i = 0; i < optionList.size(); i++) {
                    Bundle bundle;
                    OnlineTestFragment fragment;
                    bundle = new Bundle();
                    fragment = new OnlineTestFragment();
                    bundle.putString("KEY", optionList.get(i).getKey());
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(optionList.get(i).getKey(), fragment));
                }
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else if (source.equals("Prelims")) {
                // The response's pageHeading replaces the title that onCreate chose for Prelims.
                tvTitle.setText(jsonObject.getJSONObject("data").getString("pageHeading"));
                JSONObject months = jsonObject.getJSONObject("data").getJSONObject("pageContent");
                Iterator<String> keys = months.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    ArchieveListModel model1;
                    // Each key must be a three-letter English month, a dash and a two-digit year.
                    // It parses to the start of that month, which serves only as the sort key.
                    SimpleDateFormat sdf = new SimpleDateFormat("MMM-yy", Locale.ENGLISH);
                    java.util.Date d = sdf.parse(key);
                    // The key is kept as the tab name, and the second argument is left empty.
                    model1 = new ArchieveListModel(key, "",new Date(d.getTime()));
                    archiveList.add(model1);
                }

                // newest month first
                Collections.sort(archiveList, Collections.reverseOrder(new Comparator<ArchieveListModel>() {
                    @Override
                    public int compare(ArchieveListModel lhs, ArchieveListModel rhs) {
                        // Sorts ascending by date and is wrapped in reverseOrder, and since the
                        // sort is stable, keys with equal dates keep the order keys() gave them.
                        return lhs.getDate().compareTo(rhs.getDate());
                    }
                }));
                if (archiveList.size() > 0) {
                    for (int i = 0; i < archiveList.size(); i++) {
                        Bundle bundle;
                        PrelimTestFragment fragment;
                        bundle = new Bundle();
                        fragment = new PrelimTestFragment();
                        // Prelim fragments receive the month key under TITLE instead of KEY.
                        bundle.putString("TITLE", archiveList.get(i).getName());
                        fragment.setArguments(bundle);
                        mFragmentList.add(new ViewPagerModel(archiveList.get(i).getName(), fragment));
                    }
                    mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                    viewPager.setAdapter(mPagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                }
            }
            else if (source.equals("SECTION_PRACTICE")) {
                JSONObject jo = new JSONObject();
                // Only the key names under Practice Sheets are used, and their values are ignored.
                jo = jsonObject.getJSONObject("data").getJSONObject("Practice Sheets");

                Iterator<String> keys = jo.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    model = new TopicTestSubjectOrderListModel(key, "");
                    optionList.add(model);
                }
                for (int i = 0; i < optionList.size(); i++) {
                    Bundle bundle;
                    SectionFragmentLAW fragment;
                    bundle = new Bundle();
                    fragment = new SectionFragmentLAW();
                    bundle.putString("SECTION_NAME", optionList.get(i).getKey());
                    // The fragment gets both the section name and the intent's SOURCE, so it can
                    // tell which request built the list.
                    bundle.putString("SOURCE", getIntent().getExtras().getString("SOURCE"));
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(optionList.get(i).getKey(), fragment));
                }

                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setCurrentItem(pos);
            }
            else {
                JSONObject jo = new JSONObject();
                // the section list lives under a different key per product category
                if (new DataManager(this).getStringFromPreference("prod_cat").equals("LST")) {
                    if (getIntent().getExtras().getString("SOURCE").equals("SECTION_PRACTICE")) {
                        jo = jsonObject.getJSONObject("data");
                    }else {
                        jo = jsonObject.getJSONObject("data").getJSONObject("LST Test Gym");
                    }
                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("BANKING")) {
                    jo = jsonObject.getJSONObject("data").getJSONObject("Section Tests");
                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("SSC")) {
                    jo = jsonObject.getJSONObject("data").getJSONObject("SSC Section Test");
                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("AFTER-12")) {
                    jo = jsonObject.getJSONObject("data").getJSONObject("BBA Topic Test");
                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("RBI")) {
                    jo = jsonObject.getJSONObject("data").getJSONObject("Session Tests");
                }
                Iterator<String> keys = jo.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    model = new TopicTestSubjectOrderListModel(key, "");
                    optionList.add(model);
                }
                for (int i = 0; i < optionList.size(); i++) {
                    Bundle bundle;
                    SectionFragmentLAW fragment;
                    bundle = new Bundle();
                    fragment = new SectionFragmentLAW();
                    bundle.putString("SECTION_NAME", optionList.get(i).getKey());
                    bundle.putString("SOURCE", getIntent().getExtras().getString("SOURCE"));
                    fragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(optionList.get(i).getKey(), fragment));
                }

                mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                viewPager.setCurrentItem(pos);
            }
            // Covers every branch that ended with no tabs, including TOPIC and Prelims, which
            // never set an adapter when empty.
            if (mFragmentList.size() == 0){
                noResult.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A malformed response or an unreadable body shows noResult; a bad month key is only
            // logged. Tabs collected before the failure are never attached to the pager.
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } catch (IOException e) {
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleWriteMockList(ResponseBody responseBody) {

    }
}
