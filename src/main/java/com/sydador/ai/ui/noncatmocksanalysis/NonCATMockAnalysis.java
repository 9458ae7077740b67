/*
 * Shows a screen of mock test results with a list of option buttons above a searchable list of
 * mocks. onCreate builds a MockAnalysisPresenter and asks it for data, and the presenter reports
 * back through the MockAnalysisView callbacks. setUpAdapters prepares the button list, and
 * setUpContent parses the response into button titles and one JSON string per mock. Two lists hold
 * the mocks: mDataListOriginal keeps every parsed entry, while mDataList is the list
 * MockListsAdapter shows and the search filter rewrites in place. A shimmer placeholder runs until
 * setUpContent replaces it with the scroll view.
 */
package com.sydador.ai.ui.noncatmocksanalysis;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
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
import com.sydador.ai.ui.mockanalysis.MockAnalysisPresenter;
import com.sydador.ai.ui.mockanalysis.MockAnalysisView;
import com.sydador.ai.ui.mockanalysis.MockListsAdapter;
import com.sydador.ai.ui.mockanalysis.bookmarks.CatMockBookmarksActivity;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.DrillDownAnalysisActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NonCATMockAnalysis extends BaseActivity implements MockAnalysisView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.buttonLists)
    RecyclerView buttonLists;
    @BindView(R.id.mockLists)
    RecyclerView mockLists;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.parentlayout)
    NestedScrollView parentlayout;
    private SimpleOptionsListAdapter mOptionsAdapter;
    private List<String> mOptionsList;
    private MockListsAdapter mMockListAdapter;
    /**
     * Each entry is one mock's JSON object serialized to a string; the search listener clears and
     * refills this same list object rather than replacing it.
     */
    private List<String> mDataList;
    /**
     * Holds every entry parsed by setUpContent and is not changed by searching, so each filter
     * pass starts from the full set.
     */
    private List<String> mDataListOriginal;
    private JSONArray mockListArray = new JSONArray();
    /**
     * topButton array from the response; its order fixes the positions the option click listener
     * acts on.
     */
    private JSONArray buttonArray;

    MockAnalysisPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (rlToolbar != null) {
            // ViewCompat.setElevation takes pixels, so this is 2 px whatever the screen density.
            ViewCompat.setElevation(rlToolbar, 2);
        }

        mPresenter = new MockAnalysisPresenter(this);
        tvTitle.setText("Non-CAT Mock Analysis");

        // Data from this request reaches the screen through setUpContent; until then
        // mMockListAdapter stays null, which the search listener checks for.
        mPresenter.getnonCATMocksAnalysis();

        searchView.setVisibility(View.VISIBLE);
        AppUsageTrackAPI.trackAppScreenUsage("NON_CAT_MOCK_ANALYSIS_PAGE");

        // Because onCreate runs on the main thread, runOnUiThread runs this block at once instead
        // of posting it, so the search setup is done before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                // Integer.MAX_VALUE removes the width cap, so the expanded search field can take
                // the full available width.
                searchView.setMaxWidth(Integer.MAX_VALUE);

                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow is hidden while the search field is expanded and is
                        // restored in onClose below.
                        ivBack.setVisibility(View.GONE);
                    }
                });

                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        ivBack.setVisibility(View.VISIBLE);
                        // Returning false lets SearchView still carry out its own close handling
                        // after the arrow is restored.
                        return false;
                    }
                });

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false leaves submission to SearchView's default handling;
                        // filtering already happens on each text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // The adapter exists only after setUpContent, so text typed before that
                        // changes nothing.
                        if (mMockListAdapter != null) {
                            List<String> filtered = filter(newText);
                            // For empty text filter returns mDataListOriginal itself; copying it
                            // into mDataList keeps the two lists separate, so clearing mDataList
                            // never empties the full copy.
                            mDataList.clear();
                            mDataList.addAll(filtered);
                            mMockListAdapter.notifyDataSetChanged();
                        }
                        return false;
                    }
                });
            }
        });
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_mock_analysis;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, even after content has loaded and the container is hidden.
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected void initVariables() {
        // The presenter callbacks and the search listener add to and clear these lists without
        // null checks.
        mOptionsList = new ArrayList<>();
        mDataList = new ArrayList<>();
        mDataListOriginal = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpMockAnswers(JSONObject answersObject) {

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
            // The null check covers a destroy that comes before onCreate has assigned the
            // presenter.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setUpContent(JSONObject requiredObject) {
        // A response that arrives while the activity is finishing is ignored, so no views are
        // touched after the user has left the screen.
        if (!isFinishing()) {
            try {
                buttonArray = requiredObject.getJSONObject("data").getJSONArray("topButton");
                mOptionsList.clear();
                for (int i = 0; i < buttonArray.length(); i++) {
                    // Indexes 0 and 1 read "buttonWebTitle" and later ones "buttonTitle"; for
                    // example, a four-button array gives two web titles, then two plain titles.
                    // Positions 0 and 1 are also the two that open web pages in the click
                    // listener.
                    if (i > 1) {
                        mOptionsList.add(buttonArray.getJSONObject(i).getString("buttonTitle"));
                    } else {
                        mOptionsList.add(buttonArray.getJSONObject(i).getString("buttonWebTitle"));
                    }
                }

                // Each mock object is stored twice as JSON text: once in the visible list and once
                // in the full list that the search reads.
                mockListArray = requiredObject.getJSONObject("data").getJSONArray("Non CAT Mock Analysis");
                for (int i = 0; i < mockListArray.length(); i++) {
                    mDataList.add(mockListArray.getJSONObject(i).toString());
                    mDataListOriginal.add(mockListArray.getJSONObject(i).toString());
                }

            } catch (JSONException e) {
                // After a parse failure the lists keep whatever was added before the bad entry,
                // and the code below still builds the list and hides the shimmer.
                e.printStackTrace();
            }

            // Null until setUpAdapters has run; the parsed titles stay in mOptionsList either way.
            if (mOptionsAdapter != null) {
                mOptionsAdapter.notifyDataSetChanged();
            }

            // mDataList is passed here, and the search listener later edits that same list object
            // and notifies this adapter.
            mMockListAdapter = new MockListsAdapter(this, mDataList);
            mockLists.setLayoutManager(new LinearLayoutManager(this));
            mockLists.setItemAnimator(new DefaultItemAnimator());
            mockLists.setAdapter(mMockListAdapter);

            // Loading is over: the shimmer is stopped and hidden, and the content scroll view is
            // shown.
            shimmerViewContainer.stopShimmerAnimation();
            shimmerViewContainer.setVisibility(View.GONE);
            parentlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpAdapters() {
        // Because this clears mOptionsList, setUpAdapters has to come before setUpContent; run
        // afterwards, it would drop the titles setUpContent parsed.
        mOptionsList.clear();
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Intent intent;
                // Positions follow topButton order: 0 and 1 open fixed web pages, 2 opens
                // drill-down analysis and 3 opens bookmarks; any other position does nothing.
                if (position == 3) {
                    intent = new Intent(NonCATMockAnalysis.this, CatMockBookmarksActivity.class);
                    startActivity(intent);

                } else if (position == 2) {
                    intent = new Intent(NonCATMockAnalysis.this, DrillDownAnalysisActivity.class);
                    startActivity(intent);
                } else if (position == 0) {
                    intent = new Intent(NonCATMockAnalysis.this, WebViewActivity.class);
                    // The page address is MAIN_BASE_URL plus a fixed path, passed under the "URL"
                    // extra key.
                    intent.putExtra("URL", NetworkConstants.MAIN_BASE_URL + "MBA/sis/which-genres-to-read-to-crack-RCs.jsp");
                    startActivity(intent);
                } else if (position == 1) {
                    intent = new Intent(NonCATMockAnalysis.this, WebViewActivity.class);
                    intent.putExtra("URL", NetworkConstants.MAIN_BASE_URL + "MBA/sis/how-to-analys-mock.jsp");
                    startActivity(intent);
                }
            }
        });

        buttonLists.setLayoutManager(new LinearLayoutManager(this));
        buttonLists.setItemAnimator(new DefaultItemAnimator());
        buttonLists.setAdapter(mOptionsAdapter);
    }

    /**
     * Matches a case-insensitive substring of each entry's "Mock" value; for example, "mock 1"
     * keeps "Mock 1" and "Mock 12" but drops "Mock 2". Empty text returns mDataListOriginal
     * itself, not a copy.
     */
    private List<String> filter(String text) {
        if (text.equals("")) {
            return mDataListOriginal;
        } else {
            text = text.toLowerCase();
            List<String> filteredMocks = new ArrayList<>();
            for (String mockJson : mDataListOriginal) {
                try {
                    // An entry that is not valid JSON or has no "Mock" key throws here; it is
                    // logged and left out of the result.
                    JSONObject jsonObject = new JSONObject(mockJson);
                    String testName = jsonObject.getString("Mock").toLowerCase();
                    if (testName.contains(text)) {
                        filteredMocks.add(mockJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return filteredMocks;
        }
    }

}
