/*
 * Shows the Amicus bot screen: a swipeable banner, a title and an HTML description loaded from the
 * server, and two entries that open the bot in an in-app web view. onCreate creates an
 * AmicusPresenter and asks it to build the banner; that call comes back into setUpAdapter, which
 * reads banner JSON from stored preferences. onCreate then asks the presenter to fetch the
 * content, which arrives later in setUpData. Clicks on the back icon, the link text and the start
 * button all go through onViewClicked, and the last two build the same silent-login URL from the
 * stored user id.
 */
package com.sydador.ai.ui.amicusbot;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmicusBOT extends BaseActivity implements AmicusView {
    private static final String TAG = "UpdateDetailActivity";

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.t1)
    TextView contentTitleView;
    @BindView(R.id.t3)
    TextView contentDescView;
    @BindView(R.id.t5)
    TextView botLinkView;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.l1)
    RelativeLayout mainLayout;
    @BindView(R.id.startChatting)
    Button startChatting;
    @BindView(R.id.botImage)
    SimpleDraweeView botImage;


    /**
     * Must be assigned before setUpBanner runs, because setUpAdapter calls back into it for the
     * banner data.
     */
    private AmicusPresenter mPresenter;
    /**
     * Both this and jsURL are set in setUpData from the data object's referenceLink and alexaJs
     * keys.
     */
    private String chatURL = "";
    private String jsURL = "";
    private String amazonURL = "https://www.amazon.in/example-product/dp/B000000000/";
    private ExternalWebsiteDialog mDialo;
    /**
     * Holds the last URL built by onViewClicked; the dialog's positive button opens whatever value
     * it holds at that moment.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A 10-pixel elevation is applied only when the layout contains rl_toolbar.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }

        tvTitle.setText("Amicus-AI BOT");

        ImageUtils.setImage(botImage, R.drawable.amazon_eco_alexa);

        // The presenter must exist before setUpBanner, because that call goes from the view to
        // setUpAdapter and then to mPresenter.getBannerImage.
        mPresenter = new AmicusPresenter(this);
        mPresenter.setUpBanner();
        // Returns at once. It shows the loader and the content reaches setUpData later; without a
        // network the no-network error is shown instead.
        mPresenter.getAmicusData();

        // track app usage.
        AppUsageTrackAPI.trackAppScreenUsage("AMICUS_BOT_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_amicus_bot;
    }

    @Override
    protected void initVariables() {

        // The listener reaches the dialog through mDialo so both buttons can cancel it; the
        // positive button then opens url with the system's ACTION_VIEW handler.
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(mIntent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });
    }


    @Override
    protected void setListeners() {

    }


    @Override
    public void setUpData(JSONObject responseData) {
        try {


            // All four values come from the same data object. The first missing key throws and
            // skips every assignment after it; for example, a missing alexaJs leaves chatURL set
            // but both text views untouched.
            chatURL = responseData.getJSONObject("data").getString("referenceLink");
            jsURL = responseData.getJSONObject("data").getString("alexaJs");

            contentTitleView.setText(responseData.getJSONObject("data").getString("contentTitle"));
            // contentDesc is parsed as HTML in legacy mode, so its tags become styled text.
            contentDescView.setText(HtmlCompat.fromHtml(responseData.getJSONObject("data").getString("contentDesc"), HtmlCompat.FROM_HTML_MODE_LEGACY));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpAdapter() {

        // Index 0 is the string stored under bannerJSONObject; index 1, the banner content, is not
        // used here.
        String bannerJson = mPresenter.getBannerImage()[0];

        // With no stored string, the pager and the dots are left untouched.
        if (bannerJson != null) {

            JSONArray catArray = new JSONArray();
            List<String> bannerValues = new ArrayList<>();

            try {
                JSONObject object = new JSONObject(bannerJson);
                // A parse error stops the loop, and the adapter gets the URLs read so far, which
                // may be none.
                catArray = object.getJSONArray("ebooksBannerURL");

                for (int i = 0; i < catArray.length(); i++) {
                    bannerValues.add(catArray.getString(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String adapter = new BannerPagerAdapter_String(bannerValues);
            pager.setAdapter(adapter);

            // The dots appear only when there is more than one page: three URLs show them, a
            // single URL hides them.
            if (bannerValues.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }

            dotsIndicator.setViewPager(pager);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.t5, R.id.startChatting})
    public void onViewClicked(View view) {
        Intent mIntent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.startChatting:
                // Example: with a stored user_id of 42 the URL is MAIN_BASE_URL +
                // "endpoints/silentLogin/?userId=42&targetURL=/MBA/sis/alexa/bot.jsp", passed to
                // WebViewActivity under the "URL" extra.
                url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId="+new DataManager(this).getStringFromPreference("user_id")+"&targetURL=/MBA/sis/alexa/bot.jsp";
                mIntent = new Intent(AmicusBOT.this, WebViewActivity.class);
                mIntent.putExtra("URL", url);
                startActivity(mIntent);
                break;

            case R.id.t5:

                // Builds the same URL as the start button, so both entries open the same page.
                url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId="+new DataManager(this).getStringFromPreference("user_id")+"&targetURL=/MBA/sis/alexa/bot.jsp";
                mIntent = new Intent(AmicusBOT.this, WebViewActivity.class);
                mIntent.putExtra("URL", url);
                startActivity(mIntent);
                break;
        }
    }

}
