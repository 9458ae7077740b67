/*
 * Lists schedule links fetched through SchedulePresenter and opens the one a user taps. onCreate
 * creates the presenter and records a screen-usage event, and onPostCreate asks the presenter for
 * the schedules. The answer comes back through showSchedules, which rebuilds the row titles in
 * mScheduleList and the matching JSON entries in scheduleLinks. The adapter shares mScheduleList,
 * so each rebuild is followed by notifyDataSetChanged. A tapped link ending in .pdf is opened
 * through an ACTION_VIEW intent; any other link opens in WebViewActivity.
 */
package com.sydador.ai.ui.schedules;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleActivity extends BaseActivity implements SchedulesView {

    /**
     * Created in onCreate, before onPostCreate uses it to request the schedules.
     */
    private SchedulePresenter mPresenter;

    /**
     * Row titles shown by the adapter; index i here matches entry i of scheduleLinks.
     */
    private List<String> mScheduleList;

    private SimpleOptionsListAdapter mSchedulesAdapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    /**
     * Rebuilt on each showSchedules call with one JSON entry per row, so a row position indexes
     * straight into it.
     */
    private JSONArray scheduleLinks;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SchedulePresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("SCHEDULES_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Requests the schedules; the result arrives in showSchedules.
        mPresenter.getSchedules();
    }

    @Override
    protected void initVariables() {
        // The adapter built in setUpAdapters keeps this list instance, which showSchedules later
        // clears and refills in place.
        mScheduleList = new ArrayList<>();
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Schedules");
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void setUpAdapters() {
        mSchedulesAdapter = new SimpleOptionsListAdapter(mScheduleList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // The row position is used as an index into scheduleLinks, which holds one entry per row.
                try {
                    String extenstion = "";
                    // The extension is the text after the last dot, and i > 0 skips both a missing
                    // dot (-1) and a leading one. Example: "files/week.pdf" has its last dot at
                    // 10, giving "pdf". The match is case-sensitive, so "PDF" goes to the web
                    // view.
                    int i = scheduleLinks.getJSONObject(position).getString("linkURL").lastIndexOf('.');
                    if (i > 0) {
                        extenstion = scheduleLinks.getJSONObject(position).getString("linkURL").substring(i + 1);
                    }

                    if (extenstion.equals("pdf")) {
                        String url = scheduleLinks.getJSONObject(position).getString("linkURL");
                        // A URL starting with "http://" or "https://" is used as is. Others are
                        // treated as relative and prefixed with MAIN_BASE_URL.
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheduleLinks.getJSONObject(position).getString("linkURL")));
                            startActivity(browseIntent);
                        } else {
                            // Example: a linkURL of "docs/a.pdf" becomes MAIN_BASE_URL followed
                            // directly by "docs/a.pdf", with no separator added.
                            String newUrl = NetworkConstants.MAIN_BASE_URL + scheduleLinks.getJSONObject(position).getString("linkURL");
                            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
                            startActivity(browseIntent);
                        }
                    } else {
                        // Non-PDF links, including ones with no extension, open in WebViewActivity
                        // with the raw linkURL under "URL".
                        Intent mIntent = new Intent(ScheduleActivity.this, WebViewActivity.class);
                        mIntent.putExtra("URL", scheduleLinks.getJSONObject(position).getString("linkURL"));
                        startActivity(mIntent);
                    }
                } catch (JSONException e) {
                    // A tapped entry with no linkURL ends here, and nothing is opened.
                    e.printStackTrace();
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mSchedulesAdapter);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is wired to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showSchedules(JSONObject response) {
        // Responses that arrive while the activity is finishing are dropped without touching the
        // views.
        if (!isFinishing()) {
            try {
                JSONArray data = response.getJSONArray("data");
                // Both collections are reset before the loop, so a repeated response replaces the
                // rows rather than adding to them.
                scheduleLinks = new JSONArray();
                mScheduleList.clear();
                for (int i = 0; i < data.length(); i++) {
                    // linkTitle wins over linkName. Entries with neither get no row, and scheduleLinks
                    // keeps only the entries that have one.
                    if (data.getJSONObject(i).has("linkTitle"))
                        mScheduleList.add(data.getJSONObject(i).getString("linkTitle"));
                    else if (data.getJSONObject(i).has("linkName"))
                        mScheduleList.add(data.getJSONObject(i).getString("linkName"));
                    else
                        continue;
                    // Example: data of [{linkTitle:A},{x:1},{linkName:B}] gives rows A and B, with
                    // scheduleLinks holding the first and third entries.
                    scheduleLinks.put(data.getJSONObject(i));
                }

            } catch (JSONException e) {
                // A missing or non-array "data" ends up here; the shimmer is still stopped and
                // hidden below.
                e.printStackTrace();
            }

            // Guarded because the adapter is created in setUpAdapters, not in this method.
            if (mSchedulesAdapter != null)
                mSchedulesAdapter.notifyDataSetChanged();

            shimmerViewContainer.stopShimmerAnimation();
            shimmerViewContainer.setVisibility(View.GONE);
            // The empty-result text is shown only when no entry had a title or name, including
            // when parsing failed before any row was added.
            if (mScheduleList.size() == 0) {
                noResult.setVisibility(View.VISIBLE);
            }
        }
    }
}
