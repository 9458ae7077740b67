/*
 * Shows the ebooks screen: a banner pager, a description text and a list of ebook categories or
 * links filled from a server response. In onCreate the presenter is built and immediately calls
 * back into setUpAdapters, which reads two cached JSON strings through the presenter and attaches
 * an adapter over mOptionsList. onPostCreate then asks the presenter for the ebook list, and the
 * reply arrives in showEbooks, which refills that same list and refreshes the adapter. A list tap
 * either opens EBookSubActivity or an external link, depending on which JSON shape the reply had.
 * The purchase button and the dialog share the url field.
 */
package com.sydador.ai.ui.ebooks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.ebooks.ebookquant.EBookSubActivity;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EBooksActivity extends BaseActivity implements EBooksView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.noResultFoundlayout)
    LinearLayout noResultFoundlayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    MaterialShowcaseSequence sequence;
    private EBooksPresenter mPresenter;
    private SimpleOptionsListAdapter mOptionsAdapter;
    private List<String> mOptionsList;
    /**
     * Target for the ACTION_VIEW intents; set by the purchase click before the dialog opens, and
     * by link-style list taps.
     */
    private String url = "";
    /**
     * Confirmation dialog: positive opens whatever url holds at that moment, negative only closes
     * it.
     */
    private ExternalWebsiteDialog mDialo;
    /**
     * Set only when the reply's "data" is an object; its non-null value makes list taps open
     * EBookSubActivity instead of a link.
     */
    private JSONObject data;
    /**
     * Set only when the reply's "data" is an array of link entries; list positions index into it
     * directly.
     */
    private JSONArray dataArray;
    @BindView(R.id.purchaseProduct)
    TextView purchaseProduct;

    @Override
    protected int getResourceId() {
        return R.layout.layout_option_detail_ebook;
    }

    @Override
    protected void initVariables() {
        mOptionsList = new ArrayList<>();
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new EBooksPresenter(this);
        // Must follow the presenter assignment, because the setUpAdapters callback reads
        // mPresenter to get the banner strings.
        mPresenter.setUpAdapters();


        sequence = new MaterialShowcaseSequence(this);


        sequence.addSequenceItem(rvOptions, "", "List of Ebooks");

        // Marks the sequence single-use under this key, so the tutorial hint on the list is not
        // repeated on later visits.
        sequence.singleUse("343");
        sequence.start();

        AppUsageTrackAPI.trackAppScreenUsage("EBOOK_PAGE");
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Started after onCreate finishes, so the adapter already exists when showEbooks refreshes
        // it.
        mPresenter.getEbooksResult();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_e_books));
        tvTitleMain.setText(getString(R.string.txt_e_books));
        tvSubTitle.setText(getString(R.string.dummy_title));
        tvDescription.setText(getString(R.string.dummy_description));
    }

    @Override
    public void showEbooks(JSONObject object) {

        // The network reply can arrive after the activity started finishing; views are then left
        // untouched.
        if (!isFinishing()) {
            try {
                // Chooses the parse path from the first character of "data" as text: "{" means a
                // map of categories, anything else (e.g. "[") is treated as a link array.
                if (String.valueOf(object.get("data").toString().charAt(0)).contains("{")) {
                    data = object.getJSONObject("data");
                    mOptionsList.clear();
                    // Each top-level key is a category whose value maps further keys to arrays; a
                    // category is counted across all its arrays, e.g.
                    // {"Quant":{"a":[x,y]},"Verbal":{"a":[]}} gives counts 2 and 0, so only
                    // "Quant" is listed.
                    Iterator<String> tags = data.keys();
                    while (tags.hasNext()) {
                        String TAG = tags.next();
                        int count = 0;
                        Iterator<String> dates = data.getJSONObject(TAG).keys();
                        while (dates.hasNext()) {
                            String DATE = dates.next();
                            count = count + data.getJSONObject(TAG).getJSONArray(DATE).length();
                        }
                        // only list categories that contain at least one ebook
                        if (count > 0)
                            mOptionsList.add(TAG);
                    }
                } else {
                    // Each array element supplies its "linkTitle" as the row text; its "linkURL"
                    // is read later on tap using the same position.
                    dataArray = object.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        mOptionsList.add(dataArray.getJSONObject(i).getString("linkTitle"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs even after a JSONException, so whatever rows were added before the failure
            // decide whether the empty-result layout shows.
            if (mOptionsList.size() > 0)
                noResultFoundlayout.setVisibility(View.GONE);
            else
                noResultFoundlayout.setVisibility(View.VISIBLE);

            // The list is refilled in place because it is the instance passed to the adapter
            // constructor in setUpAdapters.
            if (mOptionsAdapter != null) {
                mOptionsAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setUpAdapters() {
        // Index 0 is the banner JSON and index 1 the description JSON, both read from stored
        // preferences and possibly null.
        String[] bannerArray = mPresenter.getBannerImage();
        String bannerStr = bannerArray[0];
        String bannerContent = bannerArray[1];
        if (bannerStr != null) {
            List<String> bannerList = new ArrayList<>();
            try {
                JSONObject jObject = new JSONObject(bannerStr);
                // Expects {"ebooksBannerURL":[url, ...]}; a parse error leaves the list with
                // whatever was read, and the pager is still attached.
                JSONArray jsonArray = jObject.getJSONArray("ebooksBannerURL");
                for (int i = 0; i < jsonArray.length(); i++) {
                    bannerList.add(jsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String bannerPagerAdapter = new BannerPagerAdapter_String(bannerList);
            vpBanner.setAdapter(bannerPagerAdapter);
            // Dots only help when there is more than one page to swipe between.
            if (bannerList.size() > 1)
                dotsIndicator.setVisibility(View.VISIBLE);
            else
                dotsIndicator.setVisibility(View.GONE);
            dotsIndicator.setViewPager(vpBanner);
        }
        // The subtitle is hidden whether or not content is present.
        tvSubTitle.setVisibility(View.GONE);
        if (bannerContent != null) {
            try {
                JSONObject jObject = new JSONObject(bannerContent);
                JSONArray contentArray = jObject.getJSONArray("EBooksContent");
                String content = "";
                // Strings are joined with no separator, e.g. ["Read ", "more"] becomes "Read
                // more".
                for (int i = 0; i < contentArray.length(); i++) {
                    content += contentArray.getString(i);
                }
                tvDescription.setText(content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The list is emptied before it is handed to the adapter; rows appear only once showEbooks
        // fills it.
        mOptionsList.clear();
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // The row text is the category key, so it looks up the matching sub-object, which
                // is passed on as a JSON string.
                if (data != null) {
                    try {
                        Intent intent = new Intent(EBooksActivity.this, EBookSubActivity.class);
                        intent.putExtra("TITLE", mOptionsList.get(position));
                        intent.putExtra("JSON_OBJECT", data.getJSONObject(mOptionsList.get(position)).toString());
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Stores the link in url as well as opening it directly, without the
                        // confirmation dialog.
                        url = dataArray.getJSONObject(position).getString("linkURL");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_notification, R.id.purchaseProduct})
    public void onViewClicked(View view) {
        // Switches on the view id because the binding routes all three clickable views to this one
        // method.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_notification:
                break;
            case R.id.purchaseProduct:
                // Builds the purchase link from the base URL plus the stored user id; the dialog's
                // positive button then opens it.
                url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLoginCLOnline/" +
                        "?userId=" + new DataManager(EBooksActivity.this).getStringFromPreference("user_id");
                mDialo.show();
                break;
        }
    }

}
