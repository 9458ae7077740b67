/*
 * Shows the compendium main screen: a banner pager, a description, a list of options built from
 * server JSON, and a purchase link. setUpList accepts a response whose data value is either an
 * array of links, which open straight in WebViewActivity, or an object whose keys become options.
 * Tapping such an option lists its own keys in a bottom dialog, and picking one starts
 * CompemndiumDetailActivity with that key as TITLE and the option object as JSON_OBJECT.
 * setUpAdapters fills the banner and the description from the two strings the presenter returns.
 * Both lists are created in initVariables and afterwards are only cleared and refilled.
 */
package com.sydador.ai.ui.compendium;

import android.app.Dialog;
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
import com.sydador.ai.dialogs.BottomOptionsDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompendiumActivity extends BaseActivity implements CompendiumView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    private SimpleOptionsListAdapter mOptionsAdapter;

    /**
     * Names shown in the main list: the linkName values in the array case, or the top-level keys
     * of data in the object case.
     */
    private List<String> mOptionsList;
    /**
     * Keys of the most recently tapped option; the dialog callback reads this list by position, so
     * it must stay unchanged while the dialog is open.
     */
    private List< String> subOptionsList;
    private CompendiumPresenter mPresenter;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * The data object of the last object-shaped response; clicks on the main list look up options
     * in it by name.
     */
    private JSONObject jsonObject;
    @BindView(R.id.purchaseProduct)
    TextView purchaseProduct;
    MaterialShowcaseSequence sequence;
    @BindView(R.id.noResultFoundlayout)
    LinearLayout noResultFoundlayout;

    @Override
    protected int getResourceId() {
        return R.layout.layout_option_detail_ebook;
    }

    @Override
    protected void initVariables() {
        subOptionsList = new ArrayList<>();
        mOptionsList = new ArrayList<>();

    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CompendiumPresenter(this);
        // mPresenter must exist before setUpAdapters runs, because that method reads the banner
        // strings from it.
        mPresenter.setUpbanner();
        mPresenter.getCompendiumData();

        sequence=new MaterialShowcaseSequence(this);

        sequence.addSequenceItem(rvOptions, "", "List of Ebooks");
        sequence.singleUse("343565");
        sequence.start();

        purchaseProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataManager dataManager = new DataManager(CompendiumActivity.this);
                // The address is the base URL plus the stored user_id preference, and it opens
                // outside the app through ACTION_VIEW.
                String url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=" + dataManager.getStringFromPreference("user_id");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });

        AppUsageTrackAPI.trackAppScreenUsage("COMPENDIUM_PAGE");

    }

    /**
     * Fills the title, subtitle and description with fixed string resources; if setUpAdapters runs
     * afterwards, it replaces the description and hides the subtitle.
     */
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_compendium));
        tvTitleMain.setText(getString(R.string.txt_compendium));
        tvSubTitle.setText(getString(R.string.dummy_title));
        tvDescription.setText(getString(R.string.dummy_description));


    }

    public void setUpList(JSONObject object) {
        mOptionsList.clear();
        try {
            String checkDataStructure=object.getString("data");
            // Reads the first character of data's text form to tell an array from an object,
            // because an array value reads back as text starting with [. Math.min keeps an empty
            // string from throwing here. An empty string goes to the object branch, where
            // getJSONObject throws and the outer catch prints the trace.
            checkDataStructure=checkDataStructure.substring(0,Math.min(1,checkDataStructure.length()));
            if(checkDataStructure.equals("[")){
                JSONArray dataArray=object.getJSONArray("data");
                for(int k=0;k<dataArray.length();k++){
                    try{
                        mOptionsList.add(dataArray.getJSONObject(k).getString("linkName"));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                CompendiumOptionsListAdapter adapter=new CompendiumOptionsListAdapter(dataArray, mOptionsList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try{
                            String url=dataArray.getJSONObject(position).getString("linkURL");
                            // Same address rule as the detail screen: the last character is cut
                            // off, https: is put in front and the five linkURLParameters values
                            // are added as a query.
                            url=url.substring(0,url.length()-1);
                            JSONObject jobj=dataArray.getJSONObject(position).getJSONObject("linkURLParameters");
                            String getURL="https:"+url+"?email="+jobj.getString("email")+"&password="+jobj.getString("password")+"&courseGroup="+jobj.getString("courseGroup")+"&expiryDate="+jobj.getString("expiryDate")+"&url="+jobj.getString("url");
                            Intent ebookIntent=new Intent(CompendiumActivity.this,WebViewActivity.class);
                            ebookIntent.putExtra("URL",getURL);
                            startActivity(ebookIntent);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
                rvOptions.setLayoutManager(new LinearLayoutManager(this));
                rvOptions.setItemAnimator(new DefaultItemAnimator());
                rvOptions.setAdapter(adapter);
            }else {
                 // Object case: each key of data becomes a row, in the order that keys() returns
                 // them.
                 jsonObject = object.getJSONObject("data");
                Iterator<String> is = jsonObject.keys();
                while (is.hasNext()){
                    mOptionsList.add(is.next());
                }

                mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // Refilled on every tap with the keys of the tapped option; for example,
                        // an option whose object has keys A and B gives a two-entry dialog list.
                        subOptionsList.clear();
                        try {
                            Iterator<String> iterator =  jsonObject.getJSONObject(mOptionsList.get(position)).keys();
                            while (iterator.hasNext()){
                                subOptionsList.add(iterator.next());
                            }
                            // The option object itself is passed on so the dialog callback can
                            // forward it to the detail screen.
                            showSubOptionsDialog(jsonObject.getJSONObject(mOptionsList.get(position)),mOptionsList.get(position));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The empty-result layout is toggled only in this branch; the array branch leaves
                // it as it was.
                if(mOptionsList.size()>0)
                    noResultFoundlayout.setVisibility(View.GONE);
                else
                    noResultFoundlayout.setVisibility(View.VISIBLE);
                rvOptions.setLayoutManager(new LinearLayoutManager(CompendiumActivity.this));
                rvOptions.setItemAnimator(new DefaultItemAnimator());
                rvOptions.setAdapter(mOptionsAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showSubOptionsDialog(JSONObject optionObject, String title) {
        BottomOptionsDialog bottomDialog = new BottomOptionsDialog(CompendiumActivity.this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                // The detail screen uses TITLE as the key into JSON_OBJECT, so the chosen
                // sub-option name must be a key of optionObject that holds an array.
                Intent intent = new Intent(CompendiumActivity.this,CompemndiumDetailActivity.class);
                intent.putExtra("TITLE",subOptionsList.get(position));
                intent.putExtra("JSON_OBJECT",optionObject.toString());
                startActivity(intent);

                if (dialog != null)
                    dialog.dismiss();
            }
        });
        bottomDialog.show();
        bottomDialog.setData(title, subOptionsList);
    }

    public void setUpAdapters() {
        // getBannerImage must return at least two entries: banner JSON at index 0 and description
        // JSON at index 1. Either may be null, and then that part is skipped.
        String[] data = mPresenter.getBannerImage();
        String imagedata = data[0];
        String description = data[1];
        if (imagedata != null) {
            JSONArray apiBannerArray = new JSONArray();
            List<String> bannerList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(imagedata);
                // Banner URLs come from the compendiumBannerURL array; if parsing fails part way,
                // the URLs read so far are still shown.
                apiBannerArray = jsonObject.getJSONArray("compendiumBannerURL");
                for (int i = 0; i < apiBannerArray.length(); i++) {
                    bannerList.add(apiBannerArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BannerPagerAdapter_String bannerPagerAdapter_string = new BannerPagerAdapter_String(bannerList);
            vpBanner.setAdapter(bannerPagerAdapter_string);
            // The dots appear only with two or more banners; with one banner or none they are
            // hidden.
            if (bannerList.size() > 1)
                dotsIndicator.setVisibility(View.VISIBLE);
            else
                dotsIndicator.setVisibility(View.GONE);
            dotsIndicator.setViewPager(vpBanner);
        }
        // The subtitle is hidden whether or not a description is present.
        tvSubTitle.setVisibility(View.GONE);
        if (description != null) {
            JSONArray apiBannerArray = new JSONArray();
            String descriptionString = "";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(description);
                // CompendiumContent entries are joined with no separator, so entries Hello and
                // World give HelloWorld; on a parse error the description text keeps its earlier
                // value.
                apiBannerArray = jsonObject.getJSONArray("CompendiumContent");
                for (int i = 0; i < apiBannerArray.length(); i++) {
                    descriptionString = descriptionString + apiBannerArray.getString(i);
                }
                tvDescription.setText(descriptionString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Only the back icon acts; the notification click is bound but ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void setUpBanner() {

    }
}
