/*
 * Lists civil mock tests grouped by section on one scrolling screen. Despite its name,
 * setUpViewPager inflates one section view per key under "data". Each section holds a label and a
 * RecyclerView of MockTestModel entries built from each element's "testData". Sections with no
 * tests are left out. Tapping a test opens WriteMocksInstructionActivity_CIVIL with that test's
 * details.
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

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity_CIVIL;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksCivil extends BaseActivity implements WriteMocksView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;

    /**
     * Created in onCreate with this activity as its view and detached in onDestroy.
     */
    WriteMocksPresenter mPresenter;

    /**
     * Holds the "data" keys in iteration order; index i in the inflate loop refers to the same key
     * here.
     */
    private List<String> mTopicList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WriteMocksPresenter(this);
        tvTitle.setText("Write Mocks");
        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_CIVIL_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears old sections before the refetch; setUpViewPager clears again, so repeated resumes
        // never stack duplicate sections.
        addDynamicView.removeAllViews();
        mPresenter.getMockLists();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_engg;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViewPager(JSONObject object) {
        if (object != null) {
            try {
                addDynamicView.removeAllViews();
                JSONObject jsonObject = object.getJSONObject("data");
                mTopicList = new ArrayList<>();
                // All keys are collected first so the inflate loop can address them by index.
                for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    mTopicList.add(key);
                }

                // Inflate all the View
                for (int i = 0; i < mTopicList.size(); i++) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The view is inflated with no parent and is attached only later, if its
                    // section has tests.
                    View view = inflater.inflate(R.layout.view_dynamic_video_list_item, null);
                    final TextView label = view.findViewById(R.id.label);
                    TextView seeAll = view.findViewById(R.id.seeAll);
                    seeAll.setVisibility(View.GONE);
                    seeAll.setText("Hide/Show");
                    RecyclerView list = view.findViewById(R.id.listOfTest);

                    // Flips this section's list between VISIBLE and GONE; each listener captures
                    // its own list.
                    seeAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(list.getVisibility() == View.VISIBLE) {
                               list.setVisibility(View.GONE);
                            } else {
                                list.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Set Data
                    label.setText(mTopicList.get(i));
                    // Final so the click listener below can look up the tapped test by adapter
                    // position.
                    final ArrayList<MockTestModel> mocks = new ArrayList<>();
                    // Each array element must be an object holding a "testData" object. A missing
                    // field throws JSONException, which ends the whole method: sections added so
                    // far stay and the rest are skipped.
                    for (int j = 0; j < jsonObject.getJSONArray(mTopicList.get(i)).length(); j++) {
                        final JSONObject testData = jsonObject.getJSONArray(mTopicList.get(i)).getJSONObject(j).getJSONObject("testData");
                        // Reads sno, Description, Mock, action.buttonURL, the whole
                        // action.buttonParameter object as a string, its "qset" and "Date of
                        // Test", plus a fixed true.
                        MockTestModel mockTestModel = new MockTestModel(testData.getString("sno"), testData.getString("Description"), testData.getString("Mock"),
                                testData.getJSONObject("action").getString("buttonURL"), testData.getJSONObject("action").getJSONObject("buttonParameter").toString(),
                                testData.getJSONObject("action").getJSONObject("buttonParameter").getString("qset"),
                                testData.getString("Date of Test"), true);
                        mocks.add(mockTestModel);
                    }

                    // Set Adapter
                    WriteMocksAdapter writeMocksAdapter = new WriteMocksAdapter(this, mocks, "#", new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // Passes the clicked test's sid, qset, Mock name and URL. LEVEL is
                            // fixed to an empty string, and TEST_TOPIC and TEST_TYPE are fixed to
                            // "Mock Test".
                            Intent instructIntent = new Intent(WriteMocksCivil.this, WriteMocksInstructionActivity_CIVIL.class);
                            instructIntent.putExtra("LEVEL", "");
                            instructIntent.putExtra("TEST_TOPIC", "Mock Test");
                            instructIntent.putExtra("ENCOD_ID", mocks.get(position).getSid());
                            instructIntent.putExtra("QSET", mocks.get(position).getQset());
                            instructIntent.putExtra("TEST_TYPE", "Mock Test");
                            instructIntent.putExtra("TEST_NAME", mocks.get(position).getMock());
                            instructIntent.putExtra("URL", mocks.get(position).getUrl());
                            startActivity(instructIntent);
                        }
                    });

                    list.setItemAnimator(new DefaultItemAnimator());
                    list.setLayoutManager(new LinearLayoutManager(this));
                    list.setAdapter(writeMocksAdapter);

                    // An empty array still inflates a view, but the view is dropped here.
                    if (mocks.size() > 0) {
                        addDynamicView.addView(view);
                    }
                }

            } catch (JSONException j) {
                j.printStackTrace();
            }
        }
    }

    @OnClick({ R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back button has a case; it closes the screen.
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }
}
