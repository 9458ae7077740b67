/*
 * Shows a user's mock bookmarks with one tab per paper. onCreate resets the selected question id
 * in Preferences and hides the tabs, and onPostCreate asks the presenter for the bookmarks. The
 * presenter calls back into showCatMocksBookmark, which saves the response's data object in
 * Preferences, collects every key except Heading as a tab title, and builds one BookmarkFragment
 * per title for the ViewPager. The fragments receive only their title as an argument; the full
 * data object stays in Preferences.jsonData until onDestroy empties it.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment.BookmarkFragment;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the activity to show bookmarks of mock to the users
 */
public class CatMockBookmarksActivity extends BaseActivity implements CatMocksBookmarkView{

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
    /**
     * Tab titles in the order the data object's keys are iterated, with Heading left out; cleared
     * at the start of each parse.
     */
    private List<String> mOptionList = new ArrayList<>();
    private List<String> papers = new ArrayList<>();
    CatMockBookmarkPresenter mPresenter;
    /**
     * Starts as an empty object so it is non-null before the first response.
     */
    private JSONObject dataJSON = new JSONObject();
    CatMockPaperFragmentAdapter mAdapter;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;

    @Override
    protected void initVariables() {
        // Scrollable mode lets any number of paper tabs fit, since their count depends on the
        // response.
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragmentList = new ArrayList<>();
        if (rlToolbar!=null && tabLayout!=null){
            ViewCompat.setElevation(rlToolbar,10f);
            ViewCompat.setElevation(tabLayout,10f);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the stored question id to "0" and saves it before any bookmark data loads.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(this);
        mPresenter = new CatMockBookmarkPresenter(this);
        // Both stay hidden until a response arrives, so an offline or failed request leaves no
        // empty tab strip.
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fetch starts once creation is complete; when offline, the presenter shows its
        // network error and the tabs stay hidden.
        mPresenter.getCatMockBookMark();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("My Bookmarks");
    }

    @Override
    public void onBackPressed() {
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(this);
        super.onBackPressed();
    }

    @Override
    public void setUpViewPager() {
    }

    @Override
    public void showCatMocksBookmark(JSONObject jsonObject) {
        if(jsonObject != null){
            // Made visible before parsing; a parse failure below hides them again.
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            try {
                // Throws JSONException when there is no data object. For example, data with keys
                // Heading, Paper1 and Paper2 yields two tabs, Paper1 and Paper2, in the order
                // keys() returns them.
                dataJSON = jsonObject.getJSONObject("data");
                // The whole data object is stored as text in Preferences, where it stays until
                // onDestroy clears it.
                Preferences.getInstance().jsonData = dataJSON.toString();
                Preferences.getInstance().savePreferences(this);
                mOptionList.clear();
                Iterator<String> keys = dataJSON.keys();

                while (keys.hasNext()) {
                    String key = keys.next();

                    // Heading gets no tab; every other key becomes one.
                    if (key.equals("Heading"))

                        continue;

                    mOptionList.add(key);
                    papers.add(key);
                }

                // Each fragment receives only its tab title, under the "title" key.
                for (int i=0; i<mOptionList.size(); i++)
                {
                    BookmarkFragment bookmarkFragment = new BookmarkFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mOptionList.get(i));
                    bookmarkFragment.setArguments(bundle);
                    mFragmentList.add(new ViewPagerModel(mOptionList.get(i),bookmarkFragment));
                }

                // A new adapter is built over the whole of mFragmentList and replaces any earlier
                // one.
                mPagerAdapter = new AppViewPagerAdapter(mFragmentList,getSupportFragmentManager());
                viewPager.setAdapter(mPagerAdapter);
                // setupWithViewPager creates the tabs from the adapter's page titles, so it must
                // come after setAdapter.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.orange_dark));

            } catch (JSONException e) {
                e.printStackTrace();
                viewPager.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                Toast.makeText(this, "Unable to load bookmarks", Toast.LENGTH_SHORT).show();
            }catch (IllegalStateException ie)
            {
                // An IllegalStateException is only logged, and the tabs stay visible.
                ie.printStackTrace();
            }

        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(this);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if(mPresenter != null){
            mPresenter.detachView();
        }
        // Emptying jsonData here means the saved bookmark data lasts only as long as this screen.
        Preferences.getInstance().jsonData = "";
        Preferences.getInstance().savePreferences(this);
        super.onDestroy();
    }

}
