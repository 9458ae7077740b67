/*
 * Shows a searchable list of mock tests and a list of action buttons, both taken from one JSON
 * response that the presenter delivers. onCreate builds the presenter and asks it for the analysis
 * data; setUpAdapters builds the button list, and setUpContent fills the button titles and mock
 * entries and then swaps the loading shimmer for the content. Mock entries are kept twice as JSON
 * strings: mDataListOriginal holds every entry, and mDataList, which the mock adapter shows, holds
 * the current search result. A button click either opens a web page after a confirmation dialog or
 * starts another screen, chosen from that button's fields.
 */
package com.sydador.ai.ui.mockanalysis;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.mockanalysis.bookmarks.CatMockBookmarksActivity;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.DrillDownAnalysisActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MockAnalysis extends BaseActivity implements MockAnalysisView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.mockLists)
    RecyclerView mockLists;
    @BindView(R.id.buttonLists)
    RecyclerView buttonLists;
    @BindView(R.id.parentlayout)
    NestedScrollView parentlayout;
    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * mDataList is refilled on every search, while mDataListOriginal is only appended to, so each
     * filter pass starts from the full set of entries.
     */
    private List<String> mOptionsList, mDataList, mDataListOriginal;
    private SimpleOptionsListAdapter mOptionsAdapter;
    private MockListsAdapter mMockListAdapter;
    private MockAnalysisPresenter mPresenter;
    /**
     * Set by a button click just before the dialog is shown, and read when the dialog's positive
     * button is pressed.
     */
    private String url = "";
    private ExternalWebsiteDialog mDialo;
    private JSONArray mockListArray = new JSONArray();
    /**
     * Index i here matches row i of mOptionsList, because the titles are added in the same order,
     * so a click position selects the matching entry.
     */
    private JSONArray buttonArray;

    @Override
    protected int getResourceId() {
        return R.layout.activity_mock_analysis;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MockAnalysisPresenter(this);
        tvTitle.setText("Mock Analysis");

        mPresenter.getCATMocksAnalysis();

        AppUsageTrackAPI.trackAppScreenUsage("MOCK_ANALYSIS_PAGE");

        searchView.setVisibility(View.VISIBLE);

        // Called from onCreate on the main thread, so runOnUiThread runs this setup right away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Assumes current activity is the searchable activity
                SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                // Integer.MAX_VALUE lets the expanded search field take the full available width
                // instead of a capped one.
                searchView.setMaxWidth(Integer.MAX_VALUE);

                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back arrow is hidden while the search field is open and shown again
                        // in onClose; returning false there keeps the SearchView's normal close
                        // handling.
                        ivBack.setVisibility(View.GONE);
                    }
                });
                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose()
                    {
                        ivBack.setVisibility(View.VISIBLE);
                        return false;
                    }
                });

                // listening to search query text change
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // filter recycler view when text is changed
                        if (mMockListAdapter != null) {
                            final List<String> filteredModelList = filter(newText);
                            // mDataList is cleared and refilled in place, which keeps the same
                            // list object that was given to the mock adapter.
                            mDataList.clear();
                            mDataList.addAll(filteredModelList);
                            mMockListAdapter.notifyDataSetChanged();
                        }

                        return false;
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The shimmer runs only while the screen is visible; onPause stops it before calling
        // super.
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected void initVariables() {
        mOptionsList = new ArrayList<>();

        mDataList = new ArrayList<>();
        mDataListOriginal = new ArrayList<>();

        // The dialog is built once and reused, and each positive click opens, with ACTION_VIEW,
        // whatever url the last button click stored.
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(viewIntent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dashboard:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is null only if onCreate never got as far as creating it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        super.onDestroy();
    }

    @Override
    public void setUpContent(JSONObject response) {
        // A response that arrives while the activity is finishing is ignored, so no view of a
        // closing screen is touched.
        if (!isFinishing()) {
            try {
                // topButton is optional, and without it the button titles and buttonArray keep
                // their previous values. Each title comes from buttonWebTitle when present and
                // otherwise from buttonTitle.
                if (response.getJSONObject("data").has("topButton")) {
                    buttonArray = response.getJSONObject("data").getJSONArray("topButton");

                    mOptionsList.clear();
                    for (int i = 0; i < buttonArray.length(); i++) {

                        if (buttonArray.getJSONObject(i).has("buttonWebTitle")) {
                            mOptionsList.add(buttonArray.getJSONObject(i).getString("buttonWebTitle"));
                        } else {
                            mOptionsList.add(buttonArray.getJSONObject(i).getString("buttonTitle"));
                        }
                    }
                }

                // The stored product category picks the array key: "LST" reads "LST Mock
                // Analysis", "MBA" reads "CAT Mock Analysis", and any other value reads "Mock
                // Analysis". A missing key throws JSONException, and the loop below then adds
                // nothing.
                if (new DataManager(this).getStringFromPreference("prod_cat").equals("LST")) {
                    mockListArray = response.getJSONObject("data").getJSONArray("LST Mock Analysis");
                } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("MBA")) {
                    mockListArray = response.getJSONObject("data").getJSONArray("CAT Mock Analysis");
                } else {
                    mockListArray = response.getJSONObject("data").getJSONArray("Mock Analysis");
                }


                // Each entry is stored as its JSON text in both lists, and filter parses that text
                // back to read its Mock field. Entries are appended to what the lists already
                // hold.
                for (int i = 0; i < mockListArray.length(); i++) {
                    mDataList.add(mockListArray.getJSONObject(i).toString());
                    mDataListOriginal.add(mockListArray.getJSONObject(i).toString());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // setUpAdapters clears mOptionsList, so these titles survive only if it ran before
            // this method.
            if (mOptionsAdapter != null)
                mOptionsAdapter.notifyDataSetChanged();

            // The mock adapter is rebuilt on each response, and from then on the search listener
            // filters. After a JSONException, entries added before the failure are still shown and
            // the shimmer is still hidden.
            mMockListAdapter = new MockListsAdapter(this, mDataList);
            mockLists.setLayoutManager(new LinearLayoutManager(this));
            mockLists.setItemAnimator(new DefaultItemAnimator());
            mockLists.setAdapter(mMockListAdapter);

            shimmerViewContainer.setVisibility(View.GONE);
            parentlayout.setVisibility(View.VISIBLE);

            // Finally stop the shimmer and update the UI
            shimmerViewContainer.stopShimmerAnimation();
            shimmerViewContainer.setVisibility(View.GONE);
            parentlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpMockAnswers(JSONObject response) {

    }

    @Override
    public void setUpAdapters() {
        mOptionsList.clear();

        // A click maps position into buttonArray. An entry with buttonWebURL builds a silent-login
        // address from the stored user id and that URL and opens the dialog. Otherwise a buttonURL
        // containing "Analysis" opens the drill-down screen, and one containing "Bookmarked" opens
        // the bookmarks screen with the URL as an extra. Because "Analysis" is checked first, a
        // URL that contains both opens the drill-down screen, and any other URL does nothing.
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {

                    if (buttonArray.getJSONObject(position).has("buttonWebURL")) {
                        url = "https://www.mock-portal.example/endpoints/silentLogin/?userId=" + new DataManager(
                                MockAnalysis.this).getStringFromPreference("user_id") + "&targetURL=" + buttonArray.getJSONObject(position).getString("buttonWebURL");

                        // url has to be set before show, because the positive handler reads the
                        // field only when the button is pressed.
                        mDialo.show();
                    } else {
                        if (buttonArray.getJSONObject(position).getString("buttonURL").contains("Analysis")) {
                            Intent intent = new Intent(MockAnalysis.this, DrillDownAnalysisActivity.class);
                            startActivity(intent);
                        } else if (buttonArray.getJSONObject(position).getString("buttonURL").contains("Bookmarked")) {
                            Intent intent = new Intent(MockAnalysis.this, CatMockBookmarksActivity.class);
                            intent.putExtra("URL", buttonArray.getJSONObject(position).getString("buttonURL"));
                            startActivity(intent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        buttonLists.setLayoutManager(new LinearLayoutManager(this));
        buttonLists.setItemAnimator(new DefaultItemAnimator());
        buttonLists.setAdapter(mOptionsAdapter);

    }

    /**
     * Filters the mock list by the mock name, ignoring case.
     */
    private List<String> filter(String text) {
        //new array list that will hold the filtered data
        List<String> filterdNames = new ArrayList<>();

        // An empty query returns mDataListOriginal itself, so the caller copies every entry back
        // into mDataList.
        if (text.equals("")) {
            return mDataListOriginal;
        } else {
            // Both sides are lowercased, so the query "cat 1" matches an entry whose Mock is "CAT
            // 12". An entry with no Mock string throws JSONException, which is printed, and the
            // entry is left out.
            text = text.toLowerCase();

            for (String s : mDataListOriginal) {
                try {
                    if (new JSONObject(s).getString("Mock").toLowerCase().contains(text)) {
                        filterdNames.add(s);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Matches keep their order from mDataListOriginal.
        return filterdNames;
    }
}
