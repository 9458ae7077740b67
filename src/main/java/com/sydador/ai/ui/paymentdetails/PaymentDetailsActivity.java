/*
 * Shows a user's payment details as three tabs over one shared fragment type. On create it builds
 * a presenter, styles the tab strip and asks the presenter to fetch the data; the presenter later
 * calls setUpViewPager with the response JSON. That method splits the response into three lists,
 * passes each to its own fragment through arguments tagged with a type, and attaches them to the
 * pager and tab strip. The presenter is detached on destroy so late responses no longer reach this
 * activity.
 */
package com.sydador.ai.ui.paymentdetails;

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
import com.sydador.ai.pojo.PaymentDetailListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.paymentdetails.payonline.PayOnlineFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetailsActivity extends BaseActivity implements PaymentDetailsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.footer)
    TextView footer;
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
     * Created in onCreate and detached in onDestroy; it is null before onCreate, which onDestroy
     * checks.
     */
    PaymentDetailsPresenter mPresenter;

    @Override
    protected int getResourceId() {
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
        // The bound views are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10.0f);
        }
        mPresenter = new PaymentDetailsPresenter(this);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tvTitle.setText(this.getResources().getString(R.string.txt_payment_detail));
        // The fetch runs after the presenter exists and the title is set; its result arrives later
        // through setUpViewPager.
        mPresenter.getPaymentDetails();
        AppUsageTrackAPI.trackAppScreenUsage("PAYMENT_DETAIL_PAGE");
    }

    /**
     * Expects data.data to hold the arrays pdcArray, payOnlineArray and receiptDetailArray plus
     * the string messageAlert; any missing key throws JSONException, which shows a toast and
     * leaves the pager without an adapter.
     */
    @Override
    public void setUpViewPager(JSONObject data) {

        try {
            JSONObject innerJSONObject = data.getJSONObject("data");
            JSONArray pdcArray = innerJSONObject.getJSONArray("pdcArray");
            JSONArray payOnlineArray = innerJSONObject.getJSONArray("payOnlineArray");
            JSONArray receiptArray = innerJSONObject.getJSONArray("receiptDetailArray");
            ArrayList<PaymentDetailListModel> pdcList = new ArrayList<>();
            ArrayList<PaymentDetailListModel> receiptList = new ArrayList<>();
            ArrayList<PaymentDetailListModel> payOnlineList = new ArrayList<>();
            // Each array element becomes one list item, so an array of two objects gives a list of
            // two; an empty array gives an empty list and its tab is still added.
            for (int i = 0; i < pdcArray.length(); i++) {
                pdcList.add(new PaymentDetailListModel(pdcArray.getJSONObject(i)));
            }
            for (int i = 0; i < payOnlineArray.length(); i++) {
                payOnlineList.add(new PaymentDetailListModel(payOnlineArray.getJSONObject(i)));
            }
            for (int i = 0; i < receiptArray.length(); i++) {
                receiptList.add(new PaymentDetailListModel(receiptArray.getJSONObject(i)));
            }
            footer.setText(innerJSONObject.getString("messageAlert"));
            Bundle bundlePDC = new Bundle();
            Bundle bundleReciept = new Bundle();
            Bundle bundleOnline = new Bundle();
            PayOnlineFragment payOnlineFragment = new PayOnlineFragment();
            PayOnlineFragment recieptFragment = new PayOnlineFragment();
            PayOnlineFragment pdcFragment = new PayOnlineFragment();
            // The same fragment class serves all three tabs; the TYPE string is what tells each
            // instance which list it holds.
            bundleOnline.putParcelableArrayList("DATA", payOnlineList);
            bundleOnline.putString("TYPE", "PAY_ONLINE");
            bundleReciept.putParcelableArrayList("DATA", receiptList);
            bundleReciept.putString("TYPE", "RECEIPT");
            bundlePDC.putParcelableArrayList("DATA", pdcList);
            bundlePDC.putString("TYPE", "PDC");
            pdcFragment.setArguments(bundlePDC);
            recieptFragment.setArguments(bundleReciept);
            payOnlineFragment.setArguments(bundleOnline);

            // The order here sets the tab order: Pay Online first, then receipts, then PDC,
            // pairing each title with its fragment.
            ArrayList<ViewPagerModel> fragmentList = new ArrayList<>();
            fragmentList.add(new ViewPagerModel("Pay Online", payOnlineFragment));
            fragmentList.add(new ViewPagerModel("Payment Details(Receipt)", recieptFragment));
            fragmentList.add(new ViewPagerModel("PDC(Receipt)", pdcFragment));
            AppViewPagerAdapter adapter = new AppViewPagerAdapter(fragmentList, getSupportFragmentManager());
            // The adapter must be set before setupWithViewPager, since the tab strip takes its
            // tabs and titles from the pager's adapter.
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to load payment details", Toast.LENGTH_SHORT).show();
        } catch (IllegalStateException e){
            e.printStackTrace();
        }
        // These colors are applied after the try, so they take effect even when parsing failed.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.gray), ContextCompat.getColor(this, R.color.tabTextColor));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.selecetdTabColor));
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back icon closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into this
        // finishing activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
