/*
 * Shows test lists grouped into titled sections that are built at run time inside addDynamicView.
 * On every resume the container is cleared. If the stored product category is PG_ENGG, the
 * activity posts its own subject-test request through getTests. Otherwise it asks
 * WriteMocksPresenter for mock lists, and setUpViewPager renders a response of that shape. Both
 * paths read a JSON object whose keys become section labels and whose arrays become the rows of
 * one RecyclerView per section. Tapping a row opens the instruction screen, or the scorecard for a
 * subject test whose status is not "NOT GIVEN".
 */
package com.sydador.ai.ui.writemocks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.topictest.topic.PreLimTestListAdapter;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksEngg extends BaseActivity implements WriteMocksView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /**
     * Receives one inflated section view per response key. It is emptied before each rebuild so
     * sections from an earlier load do not pile up.
     */
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;


    WriteMocksPresenter mPresenter;
    /**
     * Section keys of the latest response, in the JSON object's iteration order. It is replaced
     * rather than appended to on each load, and only read while that load's sections are built.
     */
    private List<String> mTopicList;

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_engg;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new WriteMocksPresenter(this);

        // The same PG_ENGG check is repeated in onResume, so the title and the data source always
        // match.
        if (new DataManager(this).getStringFromPreference("prod_cat").equals("PG_ENGG")) {
            tvTitle.setText("Subject Tests");
            AppUsageTrackAPI.trackAppScreenUsage("SUBJECT_TEST_ENGG_PAGE");
        } else {
            tvTitle.setText("Write Mocks");
            AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_PAGE");
        }

        // Logged on every create, in addition to the branch-specific event above.
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_QUIZ_CIVIL_PAGE");

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading runs on each resume, not only on create, so coming back to this screen (for
        // example from a test it launched) reloads the lists. Clearing the container and hiding
        // noResult first resets the screen before the new result arrives.
        addDynamicView.removeAllViews();
        noResult.setVisibility(View.GONE);

        if (new DataManager(this).getStringFromPreference("prod_cat").equals("PG_ENGG")) {
            getTests();
        } else {
            // The non-PG_ENGG path leaves fetching to the presenter.
            mPresenter.getMockLists();
        }
    }

    @Override
    public void setUpViewPager(JSONObject response) {

        if (response != null) {
            try {
                // Cleared here as well as in onResume, so a second response during the same resume
                // does not stack duplicate sections.
                addDynamicView.removeAllViews();
                JSONObject mocksBySection = response.getJSONObject("Mocks");

                mTopicList = new ArrayList<>();
                Iterator<String> iter = mocksBySection.keys();
                while (iter.hasNext()) {
                    String key = iter.next();

                    mTopicList.add(key);
                }

                // An empty "Mocks" object shows noResult instead of any section.
                if (mTopicList.size() > 0) {
                    for (int i = 0; i < mTopicList.size(); i++) {

                        View addView = null;
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // Every section reuses the same item layout: a label, a seeAll toggle and
                        // a RecyclerView of tests.
                        addView = inflater.inflate(R.layout.view_dynamic_video_list_item, null);

                        TextView labelView = addView.findViewById(R.id.label);
                        TextView seeAllView = addView.findViewById(R.id.seeAll);

                        // With the toggle hidden, the hide/show listener below only has an effect
                        // if seeAll is made visible.
                        seeAllView.setVisibility(View.GONE);

                        seeAllView.setText("Hide/Show");
                        RecyclerView list = addView.findViewById(R.id.listOfTest);

                        seeAllView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (list.getVisibility() == View.VISIBLE) {
                                    list.setVisibility(View.GONE);
                                } else {
                                    list.setVisibility(View.VISIBLE);

                                }
                            }
                        });

                        // The section heading is the raw JSON key.
                        labelView.setText(mTopicList.get(i));

                        ArrayList<MockTestModel> mocks = new ArrayList<>();
                        // Row numbers are 1-based positions within the section, so the third
                        // object of an array is labelled "3".
                        for (int j = 0; j < mocksBySection.getJSONArray(mTopicList.get(i)).length(); j++) {
                            JSONObject data = mocksBySection.getJSONArray(mTopicList.get(i)).getJSONObject(j);

                            MockTestModel mock;

                            // Every row here is created as available (last argument true). The
                            // qset is read from button.buttonURLParameters, and the whole
                            // parameters object is also kept as a string. A missing key throws and
                            // ends the rebuild.
                            mock = new MockTestModel(String.valueOf((j + 1)), data.getString("Description"), data.getString("Mock"),
                                    data.getJSONObject("button").getString("buttonURL"),
                                    data.getJSONObject("button").getJSONObject("buttonURLParameters").toString(),
                                    data.getJSONObject("button").getJSONObject("buttonURLParameters").getString("qset"),
                                    data.getString("Date of Test"), true);

                            mocks.add(mock);

                        }

                        // mocks is a new list for each section, so position indexes only
                        // this section's items.
                        WriteMocksAdapter adapter = new WriteMocksAdapter(WriteMocksEngg.this, mocks, "#", new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // Passes the tapped row's stored values to the instruction screen.
                                // LEVEL is always empty, and TEST_TOPIC and TEST_TYPE are both
                                // "Mock Test".
                                Intent intent = new Intent(WriteMocksEngg.this, WriteMocksInstructionActivity.class);
                                intent.putExtra("LEVEL", "");
                                intent.putExtra("TEST_TOPIC", "Mock Test");
                                intent.putExtra("ENCOD_ID", mocks.get(position).getSid());
                                intent.putExtra("QSET", mocks.get(position).getQset());
                                intent.putExtra("TEST_TYPE", "Mock Test");
                                intent.putExtra("TEST_NAME", mocks.get(position).getMock());
                                intent.putExtra("URL", mocks.get(position).getUrl());
                                startActivity(intent);
                            }
                        });

                        // Each section gets its own layout manager and adapter, because a
                        // LinearLayoutManager can be attached to only one RecyclerView.
                        list.setItemAnimator(new DefaultItemAnimator());
                        list.setLayoutManager(new LinearLayoutManager(WriteMocksEngg.this));
                        list.setAdapter(adapter);

                        // Sections are appended in key order, so the first key appears at the top.
                        addDynamicView.addView(addView);
                    }
                } else {
                    noResult.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Both toolbar icons are routed here. Only iv_back has a case, so a tap on iv_dashboard
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Posts the user id, product id and category from preferences to the product's SubjectTest
     * endpoint. It then builds one section per key of the response's "data" object. Each row is a
     * ChapterTestModel holding the test name, its status and the whole row JSON as text. The
     * progress bar shown here is hidden again in both the success and the error callback.
     */
    private void getTests() {
        showProgressBar();
        // The path segment comes from the "prod_direct" preference, giving BASE_URL + prod_direct
        // + "/sis/SubjectTest/".
        String url = NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_direct") + "/sis/SubjectTest/";

        JSONObject object = new JSONObject();

        try {

            object.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            object.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            object.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            object.put("deviceType", "Android");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both callbacks on the main thread, which is why they update views
        // directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,
                object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Hidden before parsing, so the spinner clears even when the response cannot be
                // read.
                hideProgressBar();

                if (response != null) {
                    try {

                        addDynamicView.removeAllViews();
                        // Subject tests are read from "data", not from "Mocks" as in
                        // setUpViewPager.
                        JSONObject subjects = response.getJSONObject("data");

                        mTopicList = new ArrayList<>();
                        Iterator<String> iter = subjects.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();

                            mTopicList.add(key);
                        }

                        // An empty "data" object shows noResult.
                        if (mTopicList.size() > 0) {
                            for (int i = 0; i < mTopicList.size(); i++) {

                                View addView;

                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                addView = inflater.inflate(R.layout.view_dynamic_video_list_item, null);

                                TextView labelView = addView.findViewById(R.id.label);
                                TextView seeAllView = addView.findViewById(R.id.seeAll);
                                seeAllView.setVisibility(View.GONE);

                                RecyclerView listView = addView.findViewById(R.id.listOfTest);

                                labelView.setText(mTopicList.get(i));


                                // Holds only this section's rows; the tap listener below indexes
                                // into this list by position.
                                final ArrayList<ChapterTestModel> names = new ArrayList<>();

                                for (int j = 0; j < subjects.getJSONArray(mTopicList.get(i)).length(); j++) {

                                    ChapterTestModel model = new ChapterTestModel();

                                    // A try around each row: a row missing testQsetName or
                                    // testStatus is left out and the rest of the section still
                                    // loads. In setUpViewPager, by contrast, one bad row ends the
                                    // rebuild.
                                    try {
                                        JSONObject obj = subjects.getJSONArray(mTopicList.get(i)).getJSONObject(j);

                                        model.setKey(obj.getString("testQsetName"));
                                        // The whole row is stored as JSON text so the tap handler
                                        // can re-parse its link fields later.
                                        model.setValue(obj.toString());
                                        model.setStatus(obj.getString("testStatus"));

                                        names.add(model);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The first listener has an empty body; taps are handled by the
                                // second one.
                                PreLimTestListAdapter adapter = new PreLimTestListAdapter(new DataManager(WriteMocksEngg.this).getStringFromPreference("prod_cat"), WriteMocksEngg.this, names, new RecyclerItemClickListener() {
                                    @Override
                                    public void onRecyclerItemClicked(int position) {

                                    }
                                }, new RecyclerItemClickListener() {
                                    @Override
                                    public void onRecyclerItemClicked(int position) {
                                        try {
                                            // Re-parses the stored row text. A parse error or
                                            // missing key is printed and nothing opens.
                                            JSONObject obj = new JSONObject(names.get(position).getValue());

                                            // Only the exact status "NOT GIVEN" starts the test.
                                            // Any other value, including a different letter case,
                                            // opens the scorecard.
                                            if (names.get(position).getStatus().equals("NOT GIVEN")) {
                                                Intent intent = new Intent(WriteMocksEngg.this, WriteMocksInstructionActivity.class);
                                                intent.putExtra("LEVEL", "");
                                                intent.putExtra("TEST_TOPIC", "Subject Test");
                                                // ENCOD_ID carries the whole testLinkURLParameters
                                                // object as text, while QSET takes just its qsetId.
                                                intent.putExtra("ENCOD_ID", obj.getJSONObject("testLinkURLParameters").toString());
                                                intent.putExtra("QSET", obj.getJSONObject("testLinkURLParameters").getString("qsetId"));
                                                intent.putExtra("TEST_TYPE", "Subject Test");
                                                intent.putExtra("TEST_NAME", obj.getString("testQsetName"));
                                                intent.putExtra("URL", obj.getString("testLinkURL"));
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(WriteMocksEngg.this, TestScorecardActivity.class);
                                                // The scorecard id is read from the "qset" key,
                                                // whereas the start path reads "qsetId".
                                                intent.putExtra("QSET_ID", obj.getJSONObject("testLinkURLParameters").getString("qset"));
                                                intent.putExtra("QSET_NAME", obj.getString("testQsetName"));
                                                startActivity(intent);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                                listView.setItemAnimator(new DefaultItemAnimator());
                                listView.setLayoutManager(new LinearLayoutManager(WriteMocksEngg.this));
                                listView.setAdapter(adapter);
                                addDynamicView.addView(addView);
                            }
                        } else {
                            noResult.setVisibility(View.VISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();

                // On failure the error is logged. No sections are added and noResult is shown.
                noResult.setVisibility(View.VISIBLE);
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {

            // No extra headers are sent.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares the JSON body type for the POST.
                return "application/json";
            }
        };

        // Sets a 120000 ms (two-minute) timeout and one retry with Volley's default backoff
        // multiplier of 1. The retry's timeout therefore becomes 120000 + 120000 × 1 = 240000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

}
