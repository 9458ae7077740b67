/*
 * Lists exam-information pages and opens a chosen one in WebViewActivity. onCreate creates the
 * presenter and logs a screen-usage event, and onPostCreate asks the presenter for the data, which
 * comes back through showExamInfo. showExamInfo takes each entry's "pageName" as a row label and
 * keeps the matching JSON object in dataArray. A clicked row's position can then be used to look
 * up that entry's "pageURL". The layout also holds a header and a web view, which setUpViews
 * hides, leaving only the list.
 */
package com.sydador.ai.ui.examinformation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ExamInformationActivity extends BaseActivity implements ExamInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView rvOptions;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;


    private ExamInfoPresenter mPresenter;
    /**
     * Row labels taken from each entry's "pageName".
     */
    private List<String> mOptionsList = new ArrayList<>();
    private ExamInformationOptionsListAdapter mOptionsAdapter;
    /**
     * Entries whose label was read, kept in row order. The click handler indexes into this array
     * with the row position.
     */
    private JSONArray dataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new ExamInfoPresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("EXAM_INFO_PAGE");
}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fetch starts once creation has completed, and the result arrives asynchronously
        // through showExamInfo.
        mPresenter.getExamInfoResult();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * The adapter needs the data, so it is built in showExamInfo instead.
     */
    @Override
    public void setUpAdapters() {
        //do nothing
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Only the back icon has behaviour here. Dashboard and notification clicks reach this
        // switch but match no case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setUpViews() {
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 10f);
        tvTitle.setText("Exam Information");
        header.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        rvOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExamInfo(JSONArray data) {
        // Skipped when the activity is finishing, since the response can arrive after the user has
        // left.
        if (!isFinishing()) {
            dataArray = new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                try {
                    // An entry without "pageName" throws before it is put into dataArray, so it is
                    // left out of both lists and positions stay aligned. For example, if 3 entries
                    // arrive and the second has no name, rows 0 and 1 map to entries 0 and 2.
                    mOptionsList.add(data.getJSONObject(i).getString("pageName"));
                    dataArray.put(data.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            mOptionsAdapter = new ExamInformationOptionsListAdapter(dataArray, mOptionsList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {

                    try {
                        // relative page paths are resolved against the main base URL
                        if (dataArray.getJSONObject(position).getString("pageURL").startsWith("/")) {
                            // For example, "/exam/info" becomes MAIN_BASE_URL followed by
                            // "/exam/info".
                            String inAppPageUrl = NetworkConstants.MAIN_BASE_URL + dataArray.getJSONObject(position).getString("pageURL");
                            Intent inAppPageIntent = new Intent(ExamInformationActivity.this, WebViewActivity.class);
                            inAppPageIntent.putExtra("URL", inAppPageUrl);
                            startActivity(inAppPageIntent);
                        } else {
                            // Any other value, such as a full URL, is passed to WebViewActivity
                            // unchanged.
                            Intent inAppPageIntent = new Intent(ExamInformationActivity.this, WebViewActivity.class);
                            inAppPageIntent.putExtra("URL", dataArray.getJSONObject(position).getString("pageURL"));
                            startActivity(inAppPageIntent);
                        }
                    } catch (JSONException e) {
                        // A missing "pageURL" is only logged, and no page opens.
                        e.printStackTrace();
                    }

                }
            });
            // A new layout manager and adapter are set on each call, replacing any earlier list.
            rvOptions.setLayoutManager(new LinearLayoutManager(this));
            rvOptions.setItemAnimator(new DefaultItemAnimator());
            rvOptions.setAdapter(mOptionsAdapter);
        }


    }

}
