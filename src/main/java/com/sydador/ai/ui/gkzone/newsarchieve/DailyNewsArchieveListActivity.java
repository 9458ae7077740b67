/*
 * Lists the news entries of one month and opens a chosen entry's content. onCreate requests the
 * whole archive again and titles the toolbar from the TITLE extra. setUpGkArchieve picks the array
 * stored under that same key in "data" and shows each entry's link name in a vertical list. A tap
 * saves the entry's newsDate in a field and asks the presenter for that date's detail.
 * setUpGkPaper reads newsLetterData.contentBody and starts BSkoolRankingSubActivity with that
 * body, titled by the saved date.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.NewsArchieveListModel;
import com.sydador.ai.ui.b_school_ranking.BSkoolRankingSubActivity;
import com.sydador.ai.ui.gkzone.GKZonePresenter;
import com.sydador.ai.ui.gkzone.GKZoneView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyNewsArchieveListActivity extends BaseActivity implements GKZoneView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_rules)
    RecyclerView rvRules;
    GKZonePresenter mPresnter;
    /**
     * Filled by setUpGkArchieve and read by position in the click handler. It is not cleared
     * before filling, so each call appends to what is already there.
     */
    ArrayList<NewsArchieveListModel> mNewsList = new ArrayList<>();
    /**
     * Written on each tap and read by setUpGkPaper. It stays empty until the first tap.
     */
    private String newsDate = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_gk_archive;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresnter = new GKZonePresenter(DailyNewsArchieveListActivity.this);
        mPresnter.getDailyNewsArchieve();
        // Needs an Intent carrying extras with TITLE, as DailyNewsArchieve sends. Without extras,
        // getExtras() returns null and this line throws.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        AppUsageTrackAPI.trackAppScreenUsage("DAILY_NEWS_ARCHIEVE_LIST_PAGE");
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpGkArchieve(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // If the freshly loaded data has no array under the TITLE key, JSONException skips
                // building the list.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray(getIntent().getExtras().getString("TITLE"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // This local newsDate shadows the field, so loading entries does not change
                    // the saved tap date.
                    String newsDate = jsonArray.getJSONObject(i).getJSONObject("linkURLParameters").getString("newsDate");
                    String linkUrl = jsonArray.getJSONObject(i).getString("linkURL");
                    String linkName = jsonArray.getJSONObject(i).getString("linkName");
                    NewsArchieveListModel model = new NewsArchieveListModel(newsDate, linkUrl, linkName);
                    mNewsList.add(model);
                }
                DailyNewsArchieveListAdapter adapter = new DailyNewsArchieveListAdapter(mNewsList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // The date is saved before the request so the next screen can be titled
                        // with it. A second tap before the reply overwrites it.
                        newsDate = mNewsList.get(position).getNewsDate();
                        mPresnter.getDailyNewsArchieveDetail(mNewsList.get(position).getNewsDate());
                    }
                });
                rvRules.setItemAnimator(new DefaultItemAnimator());
                rvRules.setLayoutManager(new LinearLayoutManager(this));
                rvRules.setAdapter(adapter);
                rvRules.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    public void setUpGkPaper(JSONObject jsonObject) {
        // Only JSONException is caught, so a null jsonObject would throw out of this method.
        try {
            JSONObject object = jsonObject.getJSONObject("newsLetterData");
            String contentBody = object.getString("contentBody");
            Intent in = new Intent(DailyNewsArchieveListActivity.this, BSkoolRankingSubActivity.class);
            in.putExtra("DATA", contentBody);
            // The title is the newsDate of the most recent tap, not necessarily the one this reply
            // belongs to.
            in.putExtra("TITLE", newsDate);
            startActivity(in);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the remaining GKZoneView callbacks do nothing on this screen.
     */
    @Override
    public void setUpGkPaperSolution(JSONObject jsonObject) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onSubmitClickResponse(JSONObject jsonObject) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow routes here, and it acts like the system back button.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
