/*
 * Lists tests of one kind, chosen by the TYPE intent extra, and opens each test either to start it
 * or to view its scorecard. The TYPE string decides the toolbar title, the server path, how the
 * response becomes ChapterTestModel or ToolsResponseModel rows, which adapter the RecyclerView
 * shows, and which JSON keys a tap reads. For "GRE TOPIC TEST" the rows come from a JSON intent
 * extra; every other type posts user and product preferences to the server and appends the parsed
 * rows to the shared tests or toolkits list. Each row keeps its source JSON as a string, so the
 * click handlers parse it again to build the extras for WriteMocksInstructionActivity or
 * TestScorecardActivity. When a stored preference flag says a test was completed, onResume marks
 * the last tapped row as taken and clears the flag.
 */
package com.sydador.ai.ui.main.home;

import android.content.Intent;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.pojo.ToolsResponseModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.tools.ToolKitListAdapter;
import com.sydador.ai.ui.topictest.topic.PreLimTestListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyTestActivity extends BaseActivity implements FinanceArticleView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    /**
     * Stays hidden until a load produces no rows or its response cannot be parsed; then it shows
     * "No Test Found!".
     */
    @BindView(R.id.noResult)
    TextView noResult;
    private SimpleOptionsListAdapter mArticlesAdapter;
    private List<String> mArticlesList;
    /**
     * Created in onCreate with this activity as its view; showArticles below is the
     * FinanceArticleView callback.
     */
    private FinanceArticlePresenter mPresenter;
    private PreLimTestListAdapter mAdapter;
    /**
     * Backing list for mAdapter. It is filled by the GRE extra parser, by the network response and
     * by showArticles, and it is read by the tap handler and by onResume through selectedPosition.
     */
    private ArrayList<ChapterTestModel> tests;
    private ToolKitListAdapter toolKitListAdapter;
    /**
     * Rows for the TOOLKIT type only; each entry holds one pageContent object as a JSON string.
     */
    private ArrayList<ToolsResponseModel> toolkits;

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the base class first, then builds the presenter and records a screen-usage event
        // under the WEEKLY_TEST_PAGE label.
        super.onCreate(savedInstanceState);
        mPresenter = new FinanceArticlePresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("WEEKLY_TEST_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The TYPE extra is required here and in every branch below; without it these calls throw.
        // GRE TOPIC TEST builds its list from the "JSON" extra instead of calling the server, and
        // it relies on tests and mAdapter already existing.
        if (getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
            try {
                // The extra must be a JSON object mapping a test name to that test's object. For
                // example, {"Set A": {"testStatus": "NOT GIVEN", ...}} gives a row with key "Set
                // A" and status NOT GIVEN. An entry that is not an object or lacks testStatus is
                // skipped on its own, while an unparsable extra skips the whole list.
                dataObject = new JSONObject(getIntent().getExtras().getString("JSON"));
                Iterator<?> keys = dataObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    ChapterTestModel testStatusModel = new ChapterTestModel();
                    try {
                        JSONObject jsonObject = dataObject.getJSONObject(key);
                        testStatusModel.setKey(key);
                        testStatusModel.setValue(jsonObject.toString());
                        testStatusModel.setStatus(jsonObject.getString("testStatus"));
                        tests.add(testStatusModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is refreshed only when at least one entry was added; an empty result
                // leaves noResult hidden on this path.
                if (tests.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Every other TYPE, including an unrecognised one, goes to the network load.
            loadTests();
        }
    }

    @Override
    protected void initVariables() {
        // setUpAdapters hands these same list objects to the adapters, so rows appended later
        // appear once notifyDataSetChanged is called.
        tests = new ArrayList<>();
        toolkits = new ArrayList<>();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void setUpViews() {
        // Each branch calls equals on the TYPE extra, so a missing TYPE throws here. "WEEKLY" and
        // any unmatched value fall through to "Weekly Tests".
        if (getIntent().getExtras().getString("TYPE").equals("TOPIC") || getIntent().getExtras().getString("TYPE").equals("TOPIC_FRM")) {
            tvTitle.setText("Topic Tests");
        } else if (getIntent().getExtras().getString("TYPE").equals("Mocks")) {
            tvTitle.setText("Mock Papers");
        } else if (getIntent().getExtras().getString("TYPE").equals("All India")) {
            tvTitle.setText("All India Mock Papers");
        } else if (getIntent().getExtras().getString("TYPE").equals("Placement")) {
            tvTitle.setText("Placement Tests");
        } else if (getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
            // For GRE lists the title is the KEY extra itself; a missing KEY leaves the title
            // empty.
            tvTitle.setText(getIntent().getExtras().getString("KEY"));
        } else if (getIntent().getExtras().getString("TYPE").equals("TOOLKIT")) {
            tvTitle.setText("My Toolkit");
        } else {
            tvTitle.setText("Weekly Tests");
        }
    }

    public void onResume() {
        // Reloads preferences from storage before reading the flag, so a value saved by the test
        // screen is seen here.
        super.onResume();
        shimmerViewContainer.startShimmerAnimation();
        Preferences.getInstance().loadPreferences(this);
        // Any value other than "0" means a test finished since the last check. The flag is reset
        // and saved first, so the update below runs once per finished test.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")) {
            Preferences.getInstance().isTopicTestConducted = "0";
            Preferences.getInstance().savePreferences(this);
            try {
                // Marks the row tapped last. If tests is empty or shorter than selectedPosition,
                // for example an empty list with index 0, the IndexOutOfBoundsException is
                // swallowed and nothing changes.
                tests.get(selectedPosition).setStatus("GIVEN");
            } catch (Exception ignored) {
            }
            // Refreshes mAdapter even when the toolkit adapter is the one on screen.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        // Stops the placeholder animation before the base class pauses, matching the start in
        // onResume.
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void setUpAdapters() {
        // The first listener does nothing; the second handles row taps. The stored prod_cat
        // preference is passed to the adapter.
        mAdapter = new PreLimTestListAdapter(new DataManager(this).getStringFromPreference("prod_cat"), this, tests, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int itemPosition) {

            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int itemPosition) {
                // RecyclerView.NO_POSITION is -1, which tests.get would reject, so taps during a
                // layout change are dropped.
                if (itemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                try {
                    selectedPosition = itemPosition;
                    // The row's saved JSON is parsed again, so every key read below must be
                    // present in the stored object.
                    JSONObject jsonObject = new JSONObject(tests.get(itemPosition).getValue());
                    // Only the exact string "NOT GIVEN" opens the instruction screen. Any other
                    // status, including whatever testStatus the server sent for TOPIC, Placement,
                    // All India or GRE rows, opens the scorecard instead.
                    if (tests.get(itemPosition).getStatus().equals("NOT GIVEN")) {
                        selectedPosition = itemPosition;
                        Intent intent = new Intent(WeeklyTestActivity.this, WriteMocksInstructionActivity.class);
                        intent.putExtra("LEVEL", "");
                        // TOPIC_FRM, WEEKLY and All India are not matched here and get "Weekly
                        // Test"; the TEST_TYPE chain below repeats the same mapping.
                        if (getIntent().getExtras().getString("TYPE").equals("TOPIC")) {
                            intent.putExtra("TEST_TOPIC", "Topic Test");
                        } else if (getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("TEST_TOPIC", "Topic Test");
                        } else if (getIntent().getExtras().getString("TYPE").equals("Mocks")) {
                            intent.putExtra("TEST_TOPIC", "Mock Paper");
                        } else if (getIntent().getExtras().getString("TYPE").equals("Placement")) {
                            intent.putExtra("TEST_TOPIC", "Placement Tests");
                        } else {
                            intent.putExtra("TEST_TOPIC", "Weekly Test");
                        }
                        // Mocks and GRE rows keep their link data under testLinkParameters, and
                        // the rest under testLinkURLParameters. The whole object goes out as
                        // ENCOD_ID, and qset is read from that same object.
                        if (getIntent().getExtras().getString("TYPE").equals("Mocks") || getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("ENCOD_ID", jsonObject.getJSONObject("testLinkParameters").toString());
                        } else {
                            intent.putExtra("ENCOD_ID", jsonObject.getJSONObject("testLinkURLParameters").toString());
                        }
                        if (getIntent().getExtras().getString("TYPE").equals("Mocks") || getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("QSET", jsonObject.getJSONObject("testLinkParameters").getString("qset"));
                        } else {
                            intent.putExtra("QSET", jsonObject.getJSONObject("testLinkURLParameters").getString("qset"));
                        }
                        if (getIntent().getExtras().getString("TYPE").equals("TOPIC")) {
                            intent.putExtra("TEST_TYPE", "Topic Test");
                        } else if (getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("TEST_TYPE", "Topic Test");
                        } else if (getIntent().getExtras().getString("TYPE").equals("Mocks")) {
                            intent.putExtra("TEST_TYPE", "Mock Paper");
                        } else if (getIntent().getExtras().getString("TYPE").equals("Placement")) {
                            intent.putExtra("TEST_TYPE", "Placement Tests");
                        } else {
                            intent.putExtra("TEST_TYPE", "Weekly Test");
                        }
                        // GRE rows take the test name from the row key, which is the JSON object
                        // key, and the URL from testLink. Other rows read testName and
                        // testLinkURL.
                        if (getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("TEST_NAME", tests.get(itemPosition).getKey());
                            intent.putExtra("URL", jsonObject.getString("testLink"));
                        } else {
                            intent.putExtra("TEST_NAME", jsonObject.getString("testName"));
                            intent.putExtra("URL", jsonObject.getString("testLinkURL"));
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(WeeklyTestActivity.this, TestScorecardActivity.class);
                        // The scorecard needs only the question-set id and name, and takes qset
                        // from the same parameter object chosen above.
                        if (getIntent().getExtras().getString("TYPE").equals("Mocks") || getIntent().getExtras().getString("TYPE").equals("GRE TOPIC TEST")) {
                            intent.putExtra("QSET_ID", jsonObject.getJSONObject("testLinkParameters").getString("qset"));
                        } else {
                            intent.putExtra("QSET_ID", jsonObject.getJSONObject("testLinkURLParameters").getString("qset"));
                        }
                        // testName is read for every type. A row without it throws a
                        // JSONException, and no screen opens.
                        intent.putExtra("QSET_NAME", jsonObject.getString("testName"));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    // Any missing key aborts the tap silently: startActivity is never reached and
                    // the user sees no message.
                    e.printStackTrace();
                }
            }
        });

        // Toolkit taps follow a different row shape from the test rows. Each row's pageContent
        // JSON is parsed again on tap.
        toolKitListAdapter = new ToolKitListAdapter(toolkits, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int itemPosition) {
                try {
                    JSONObject jsonObject = new JSONObject(toolkits.get(itemPosition).getJson());
                    // The presence of linkShowWhenNotATTEMPTED alone decides whether the test can
                    // be started. Its linkParameter.qset, linkURL and the row's Section become the
                    // extras for the instruction screen.
                    if (jsonObject.has("linkShowWhenNotATTEMPTED")) {
                        Intent intent = new Intent(WeeklyTestActivity.this, WriteMocksInstructionActivity.class);
                        intent.putExtra("LEVEL", "");
                        intent.putExtra("TEST_TOPIC", "Mock Paper   ");
                        intent.putExtra("ENCOD_ID", jsonObject.getJSONObject("linkShowWhenNotATTEMPTED").toString());
                        intent.putExtra("QSET", jsonObject.getJSONObject("linkShowWhenNotATTEMPTED").getJSONObject("linkParameter").getString("qset"));
                        intent.putExtra("TEST_TYPE", "Mock Paper");
                        intent.putExtra("TEST_NAME", jsonObject.getString("Section"));
                        intent.putExtra("URL", jsonObject.getJSONObject("linkShowWhenNotATTEMPTED").getString("linkURL"));
                        startActivity(intent);
                    } else {
                        // Rows without a start link only show a message and open nothing.
                        showSnackBar("In - Progress");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Both adapters are always built, but only the one that matches TYPE is attached; the
        // other list stays unused.
        if (getIntent().getExtras().getString("TYPE").equals("TOOLKIT")) {
            rvOptions.setAdapter(toolKitListAdapter);
        } else {
            rvOptions.setAdapter(mAdapter);
        }
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setVisibility(View.VISIBLE);

        // The placeholder is stopped and hidden here, before any network result arrives;
        // showProgressBar in loadTests then signals loading.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler; the check keeps other ids from triggering
        // navigation.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showArticles(JSONObject data) {
        // Skips the update when the activity is already finishing.
        if (!isFinishing()) {
            try {
                // tests is replaced by a new list here instead of being appended to.
                tests = new ArrayList<>();
                dataArray = data.getJSONArray("data");
                tests.clear();
                for (int i = 0; i < dataArray.length(); i++) {
                    ChapterTestModel testStatusModel = new ChapterTestModel();
                    try {
                        JSONObject jsonObject = dataArray.getJSONObject(i);
                        testStatusModel.setKey(jsonObject.getString("testName"));
                        testStatusModel.setValue(jsonObject.toString());
                        // The same status rule as the network path applies. For example, a
                        // testLinkName of "View Solution" gives GIVEN, while "Start Test" or
                        // lowercase "solution" gives NOT GIVEN, because contains is
                        // case-sensitive.
                        if (jsonObject.getString("testLinkName").contains("Solution")) {
                            testStatusModel.setStatus("GIVEN");
                        } else {
                            testStatusModel.setStatus("NOT GIVEN");
                        }
                        tests.add(testStatusModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Notifies only mArticlesAdapter, and only when it is non-null.
            if (mArticlesAdapter != null) {
                mArticlesAdapter.notifyDataSetChanged();
            }
        }
    }

    private void loadTests() {
        // The progress indicator is shown before the request is queued; both the success and error
        // listeners hide it.
        showProgressBar();
        // Maps TYPE to a server path under BASE_URL plus the stored prod_direct segment. For
        // example, "Mocks" gives BASE_URL + prod_direct + "/sis/FullLenthTest/", and a TYPE
        // matching none of the seven gives an empty URL.
        String URL = getIntent().getExtras().getString("TYPE").equals("TOPIC") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/TopicTest/" :
                getIntent().getExtras().getString("TYPE").equals("TOPIC_FRM") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/FreeMock/" :
                        getIntent().getExtras().getString("TYPE").equals("WEEKLY") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/WeeklyTest/" :
                                getIntent().getExtras().getString("TYPE").equals("Mocks") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/FullLenthTest/" :
                                        getIntent().getExtras().getString("TYPE").equals("All India") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/AllIndiaTest/" :
                                                getIntent().getExtras().getString("TYPE").equals("Placement") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/PlacementTest/" :
                                                        getIntent().getExtras().getString("TYPE").equals("TOOLKIT") ? NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/diagnostic-test/analysis/" : "";

        // Every request carries the user, product id, category and demo flag from stored
        // preferences, plus the fixed device type.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonBody.put("demoFlag", new DataManager(this).getStringFromPreference("demoFlag"));
            jsonBody.put("deviceType", "Android");
            // Only TOPIC requests add the test_gym preference and the "ai" flag set to "1".
            if (getIntent().getExtras().getString("TYPE").equals("TOPIC")) {
                jsonBody.put("testGym", new DataManager(this).getStringFromPreference("test_gym"));
                jsonBody.put("ai", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress indicator is hidden before parsing, so it also disappears
                        // when parsing fails.
                        hideProgressBar();
                        try {
                            // TOPIC and Placement responses nest their tests two levels down,
                            // under data, then ".", then ".", as an object keyed by id.
                            if (getIntent().getExtras().getString("TYPE").equals("TOPIC") || getIntent().getExtras().getString("TYPE").equals("Placement")) {
                                dataObject = response.getJSONObject("data").getJSONObject(".").getJSONObject(".");
                                Iterator<?> keys = dataObject.keys();
                                while (keys.hasNext()) {
                                    ChapterTestModel testStatusModel = new ChapterTestModel();
                                    try {
                                        // Unlike the GRE path, the row key comes from the object's
                                        // testName and not from the JSON key. An entry without
                                        // testName or testStatus is skipped alone.
                                        JSONObject jsonObject = dataObject.getJSONObject((String) keys.next());
                                        testStatusModel.setKey(jsonObject.getString("testName"));
                                        testStatusModel.setValue(jsonObject.toString());
                                        testStatusModel.setStatus(jsonObject.getString("testStatus"));
                                        tests.add(testStatusModel);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Rows are appended to tests, which is not cleared first, so this
                                // relies on a single load per screen.
                                if (tests.size() > 0) {
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    noResult.setVisibility(View.VISIBLE);
                                    noResult.setText("No Test Found!");
                                }
                            } else if (getIntent().getExtras().getString("TYPE").equals("TOOLKIT")) {
                                // Each pageContent element is stored whole. This branch shows no
                                // empty-state message, and an element that is not an object throws
                                // to the outer catch, which drops the rest.
                                JSONArray jsonArray = response.getJSONObject("data").getJSONArray("pageContent");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ToolsResponseModel model = new ToolsResponseModel();
                                    model.setJson(jsonArray.getJSONObject(i).toString());
                                    toolkits.add(model);
                                }
                                if (toolKitListAdapter != null) {
                                    toolKitListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // WEEKLY, TOPIC_FRM, Mocks and All India responses carry a flat
                                // data array.
                                dataArray = response.getJSONArray("data");
                                for (int i = 0; i < dataArray.length(); i++) {
                                    ChapterTestModel testStatusModel = new ChapterTestModel();
                                    try {
                                        // All India rows take their label from testNameDetail and
                                        // their status straight from testStatus. The other types
                                        // derive the status from testLinkName.
                                        if (getIntent().getExtras().getString("TYPE").equals("All India")) {
                                            JSONObject jsonObject = dataArray.getJSONObject(i);
                                            testStatusModel.setKey(jsonObject.getString("testNameDetail"));
                                            testStatusModel.setValue(jsonObject.toString());
                                            testStatusModel.setStatus(jsonObject.getString("testStatus"));
                                            tests.add(testStatusModel);
                                        } else {
                                            JSONObject jsonObject = dataArray.getJSONObject(i);
                                            testStatusModel.setKey(jsonObject.getString("testName"));
                                            testStatusModel.setValue(jsonObject.toString());
                                            if (jsonObject.getString("testLinkName").contains("Solution")) {
                                                testStatusModel.setStatus("GIVEN");
                                            } else {
                                                testStatusModel.setStatus("NOT GIVEN");
                                            }
                                            tests.add(testStatusModel);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (tests.size() > 0) {
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    noResult.setVisibility(View.VISIBLE);
                                    noResult.setText("No Test Found!");
                                }
                            }
                        } catch (JSONException e) {
                            // Any structural mismatch, such as a missing data key, ends up here
                            // and shows the empty-state message, whatever rows were added before
                            // the failure.
                            e.printStackTrace();
                            noResult.setVisibility(View.VISIBLE);
                            noResult.setText("No Test Found!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, only the progress indicator is hidden and the error logged;
                // noResult stays hidden and the list stays empty.
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Returns an empty map, so the request carries no extra headers.
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Overrides Volley's default JSON content type so that no charset parameter is
                // sent.
                return "application/json";
            }
        };
        // Waits 120000 ms and allows one retry. With a backoff multiplier of 1.0 the retry's
        // timeout grows by 120000 × 1.0, giving 240000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
        // The request runs on the shared application queue, and its listeners are called back on
        // the main thread.
        BaseApplication.getInstance().addToRequestQueue(postRequest);
    }

    /**
     * The index of the last tapped row in tests. It starts at 0 and is read by onResume.
     */
    private int selectedPosition = 0;

    /**
     * Scratch holder for the object-shaped data parsed by the GRE extra path and by the
     * TOPIC/Placement response path.
     */
    private JSONObject dataObject;
    /**
     * Scratch holder for the array-shaped data parsed by showArticles and by the flat-array
     * response branch.
     */
    private JSONArray dataArray;

}
