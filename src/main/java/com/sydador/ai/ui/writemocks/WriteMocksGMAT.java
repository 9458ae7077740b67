/*
 * Shows the free mock list in one RecyclerView. On each resume WriteMocksPresenter is asked for
 * the mock lists, and setUpViewPager turns the response's data.pageContent array into
 * MockTestModel rows. A row whose button name contains "View" is marked unavailable, and tapping
 * it opens WeeklyTestActivity with TYPE "TOOLKIT". Other rows open the instruction screen with
 * their stored values. The screen shares the engineering layout but fills its list view rather
 * than the section container.
 */
package com.sydador.ai.ui.writemocks;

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

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.main.home.WeeklyTestActivity;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksGMATAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksGMAT extends BaseActivity implements WriteMocksView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;


    WriteMocksPresenter mPresenter;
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

        // Made visible explicitly, because this screen fills the list directly instead of adding
        // sections.
        list.setVisibility(View.VISIBLE);

        mPresenter = new WriteMocksPresenter(this);

        tvTitle.setText("Free Mocks");

        AppUsageTrackAPI.trackAppScreenUsage("FREE_MOCKS_GMAT_PAGE");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so the list is refreshed each time the screen comes back.
        mPresenter.getMockLists();
    }

    @Override
    public void setUpViewPager(JSONObject response) {

        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");

                JSONArray pageContent = data.getJSONArray("pageContent");

                ArrayList<MockTestModel> mocks = new ArrayList<>();
                for (int i = 0; i < pageContent.length(); i++) {
                    JSONObject object = pageContent.getJSONObject(i);

                    MockTestModel mock;

                    // A case-sensitive substring test: a button named "View Scores" matches, "view
                    // scores" does not.
                    if (object.getJSONObject("button").getString("buttonName").contains("View")) {
                        // These rows store the whole button object in both parameter slots and are
                        // marked unavailable (false). The URL key here is "buttonUrl", unlike
                        // "buttonURL" in WriteMocksEngg.
                        mock = new MockTestModel(object.getString("sno"), object.getString("Description"), object.getString("Mock"),
                                object.getJSONObject("button").getString("buttonUrl"),
                                object.getJSONObject("button").toString(),
                                object.getJSONObject("button").toString(),
                                "",
                                false
                        );
                    } else {
                        // Available rows take their parameters and qset from
                        // button.buttonParameter, and the date slot is left empty.
                        mock = new MockTestModel(object.getString("sno"), object.getString("Description"), object.getString("Mock"),
                                object.getJSONObject("button").getString("buttonUrl"),
                                object.getJSONObject("button").getJSONObject("buttonParameter").toString(),
                                object.getJSONObject("button").getJSONObject("buttonParameter").getString("qset"),
                                "",
                                true
                        );
                    }

                    mocks.add(mock);
                }


                WriteMocksGMATAdapter adapter = new WriteMocksGMATAdapter(WriteMocksGMAT.this, mocks, "#", new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // The availability set while parsing decides which screen the tap opens.
                        if (mocks.get(position).isTestAvailable()) {
                            Intent intent = new Intent(WriteMocksGMAT.this, WriteMocksInstructionActivity.class);
                            intent.putExtra("LEVEL", "");
                            intent.putExtra("TEST_TOPIC", "Mock Test");
                            intent.putExtra("ENCOD_ID", mocks.get(position).getSid());
                            intent.putExtra("QSET", mocks.get(position).getQset());
                            intent.putExtra("TEST_TYPE", "Mock Test");
                            intent.putExtra("TEST_NAME", mocks.get(position).getMock());
                            intent.putExtra("URL", mocks.get(position).getUrl());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(WriteMocksGMAT.this, WeeklyTestActivity.class).putExtra("TYPE", "TOOLKIT"));
                        }
                    }
                });

                list.setItemAnimator(new DefaultItemAnimator());
                list.setLayoutManager(new LinearLayoutManager(WriteMocksGMAT.this));
                list.setAdapter(adapter);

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
        // Only iv_back has a case, so a tap on iv_dashboard does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
