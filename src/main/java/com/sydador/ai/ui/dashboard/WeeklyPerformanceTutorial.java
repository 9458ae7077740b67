/*
 * Tutorial screen listing two groups of expandable entries, each a title with a hidden
 * description, in two RecyclerViews. onCreate builds the entries as JSON strings with keys t1 and
 * t2, plus a parallel list of flags with one flag per entry: T for open and F for closed. Each
 * adapter reads both lists, and its click callback rewrites the flags so at most one entry per
 * group is open, then redraws. The second group uses type IMAGE, which shows an extra image in
 * each row.
 */
package com.sydador.ai.ui.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.catreadinesstest.InstructionPresenter;
import com.sydador.ai.ui.catreadinesstest.InstructionView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyPerformanceTutorial extends BaseActivity implements InstructionView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.l1)
    RecyclerView l1;
    @BindView(R.id.l2)
    RecyclerView l2;
    private InstructionPresenter mPresenter;
    /**
     * dataList and statsList back the first list, and dataList2 and statsList2 the second. Each
     * flag list must stay as long as its data list, because the adapter reads both at the same
     * position.
     */
    private ArrayList<String> dataList;
    private ArrayList<String> statsList;
    private ArrayList<String> statsList2;
    private ArrayList<String> dataList2;

    /**
     * The click callbacks refer to these adapters, and a local could not be used inside its own
     * initializer's anonymous class, so they are fields.
     */
    WeeklyPerofTutorialAdapter mAdapter, mAdapter2;

    @Override
    protected int getResourceId() {
        return R.layout.activity_weekly_performance_tutorial;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void setUpVideoList(ResponseBody responseBody) {

    }

    @Override
    public void setUpData(JSONObject responseBody) {

    }

    @Override
    public void setUpTopicTest(ResponseBody responseBody) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new InstructionPresenter(this);
        tvTitle.setText("Weekly Performance Tutorial");
        AppUsageTrackAPI.trackAppScreenUsage("WEEKLY PERFORMANCE TUTORIAL");
        dataList = new ArrayList<>();
        statsList = new ArrayList<>();
        dataList2 = new ArrayList<>();
        statsList2 = new ArrayList<>();

        // JSONObject.put declares JSONException, hence the try. If it were thrown, neither list
        // would get an adapter.
        try {
            // Every entry is added with flag F, so all descriptions start hidden.
            JSONObject listItem = new JSONObject();
            listItem.put("t1", "Test Gym");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList.add(listItem.toString());
            statsList.add("F");
            listItem = new JSONObject();
            listItem.put("t1", "Sectional Tests");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList.add(listItem.toString());
            statsList.add("F");
            listItem = new JSONObject();
            listItem.put("t1", "Mocks");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList.add(listItem.toString());
            statsList.add("F");

            listItem = new JSONObject();
            listItem.put("t1", "Sprinting");
            listItem.put("t2", "This is the optimum performance level. If you are Sprinting in a week, it would mean that you have completed the suggested tasks for that week. While 'Sprinting', you are moving exactly at the pace that is required for a terrific performance in the exams");
            dataList2.add(listItem.toString());
            statsList2.add("F");
            listItem = new JSONObject();
            listItem.put("t1", "Jogging");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList2.add(listItem.toString());
            statsList2.add("F");
            listItem = new JSONObject();
            listItem.put("t1", "Walking");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList2.add(listItem.toString());
            statsList2.add("F");
            listItem = new JSONObject();
            listItem.put("t1", "Idle");
            listItem.put("t2", "Weekly test gym tasks completed comprise of 25% of the overall score used to calculate the performance.");
            dataList2.add(listItem.toString());
            statsList2.add("F");

            // An empty type means rows in the first list hide the extra image.
            mAdapter = new WeeklyPerofTutorialAdapter("", dataList, statsList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // Tapping an open entry closes it, and tapping a closed one closes every entry
                    // and opens only that one. For example, flags F,T,F and a tap at 2 give F,F,T,
                    // and a second tap at 2 gives F,F,F.
                    if (statsList.get(position).equals("T")) {
                        for (int i = 0; i < statsList.size(); i++)
                            statsList.set(i, "F");
                        // A full redraw is needed because up to two rows change state at once.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < statsList.size(); i++)
                            statsList.set(i, "F");
                        statsList.set(position, "T");
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Same toggling as the first group, applied to statsList2 over its four entries.
            mAdapter2 = new WeeklyPerofTutorialAdapter("IMAGE", dataList2, statsList2, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    if (statsList2.get(position).equals("T")) {
                        for (int i = 0; i < statsList2.size(); i++)
                            statsList2.set(i, "F");
                        mAdapter2.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < statsList2.size(); i++)
                            statsList2.set(i, "F");
                        statsList2.set(position, "T");
                        mAdapter2.notifyDataSetChanged();
                    }
                }
            });
            // Each list gets a vertical LinearLayoutManager.
            l1.setAdapter(mAdapter);
            l1.setLayoutManager(new LinearLayoutManager(this));

            l2.setAdapter(mAdapter2);
            l2.setLayoutManager(new LinearLayoutManager(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Only the back icon is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
