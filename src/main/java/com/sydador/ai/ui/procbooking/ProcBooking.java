/*
 * Screen with a scrollable tab bar over a view pager holding five booking pages. onCreate creates
 * the presenter, styles the tabs and asks the presenter to set up the pager, which calls back
 * setUpViewPager here; that method builds the page list, attaches the adapter and links the tabs
 * to the pager. The JSON overload of setUpViewPager, reached from a parsed network response
 * through the presenter, has an empty body. Back closes the screen, and onDestroy detaches the
 * presenter before the base class tears down.
 */
package com.sydador.ai.ui.procbooking;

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
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageFragment;
import com.sydador.ai.ui.procbooking.bookingrule.BookingRuleFragment;
import com.sydador.ai.ui.procbooking.booktest.BookTestFragment;
import com.sydador.ai.ui.procbooking.contactus.ConatctUsFragment;
import com.sydador.ai.ui.procbooking.mybooking.MyBookingFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class ProcBooking extends BaseActivity implements ProcBookingView {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * Filled once by setUpViewPager in tab order; it must be created by initVariables first, or
     * the add calls fail.
     */
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;

    ProcBookingPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new ProcBookingPresenter(this);
        // The views are used right after super.onCreate, so they must already be bound by the time
        // it returns.
        tvTitle.setText("Proc Booking");

        // Scrollable mode lets the five titles keep their full width instead of squeezing into the
        // screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray),
                ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));

        // This only calls back setUpViewPager() and no request is sent.
        mPresenter.setUpViewPager();
        AppUsageTrackAPI.trackAppScreenUsage("PROC_BOOKING_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
    }


    @Override
    public void setUpViewPager() {

        Bundle bundle = new Bundle();

        BookingPageFragment bookingPageFragment = new BookingPageFragment();
        BookingRuleFragment bookingRuleFragment = new BookingRuleFragment();
        BookTestFragment bookTestFragment = new BookTestFragment();
        MyBookingFragment myBookingFragment = new MyBookingFragment();
        ConatctUsFragment conatctUsFragment = new ConatctUsFragment();

        mFragmentList.add(new ViewPagerModel("Booking Home", bookingPageFragment));
        mFragmentList.add(new ViewPagerModel("Rules of Booking", bookingRuleFragment));
        mFragmentList.add(new ViewPagerModel("Book My Test", bookTestFragment));
        mFragmentList.add(new ViewPagerModel("My Bookings", myBookingFragment));
        mFragmentList.add(new ViewPagerModel("Contact Us", conatctUsFragment));

        mPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
        try {
            viewPager.setAdapter(mPagerAdapter);
            // Index 2 opens on "Book My Test", the third page added above.
            viewPager.setCurrentItem(2);
            // Tab titles come from the adapter, so linking the tabs must follow setAdapter.
            tabLayout.setupWithViewPager(viewPager);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void setUpViewPager(JSONObject dataQA) {

    }

    /**
     * Both icons are wired here, but only iv_back does anything; a dashboard tap falls through
     * with no action.
     */
    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaches before super.onDestroy, so presenter callbacks stop reaching this activity
            // while it is torn down.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

}
