/*
 * Screen for the quantitative aptitude topics. onCreate styles the toolbar, sets the title and
 * creates the presenter. onPostCreate then asks the presenter to load topics, once creation has
 * finished. The presenter calls back into showData, which takes the "Quantitative Ability" object
 * under "data" and collects its key names.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.QuantitativeAptitudeTopicsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuantitativeAptitudeMainActivity extends BaseActivity implements QuantiativeMainView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView list;

    QuantiativeMainPresenter mPresenter;
    private QuantitativeAptitudeTopicsAdapter mAdapter;
    /**
     * Key names of the last parsed topic object, replaced on each successful parse.
     */
    private List<String> names=new ArrayList<>();
    /**
     * Starts as an empty object, so it is never null before the first response.
     */
    private JSONObject dataQA=new JSONObject();
    private List<QuantitativeAptitudeTopicsModel> algebraModelList=new ArrayList<>();


    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10f);
        }
        // tvTitle is used without a null check, so views must already be bound when super.onCreate
        // returns.
        tvTitle.setText("Quantitative Aptitude(QA)");
        mPresenter = new QuantiativeMainPresenter(this);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The request starts here rather than in onCreate, so it begins only after creation and
        // the presenter are both ready.
        mPresenter.getTestTopics();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_qa;
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Back finishes the screen; the dashboard and notification ids match but take no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dashboard:
                break;
            case R.id.iv_notification:
                break;
        }
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showData(JSONObject jsonObject) {
        // Logs the number of top-level keys in the response.
        Log.e("SIZE","====="+jsonObject.length());
        // Responses that arrive while the activity is closing are ignored.
        if (!isFinishing()) {
            try {
                // Expects a response shaped as {"data": {"Quantitative Ability": {...}}}. If
                // either key is missing, a JSONException is caught and dataQA and names keep their
                // previous values.
                dataQA = jsonObject.getJSONObject("data").getJSONObject("Quantitative Ability");
                Iterator<String> iter = dataQA.keys();
                // A fresh list is created, so repeated responses do not pile up duplicate keys.
                names=new ArrayList<>();
                while (iter.hasNext()) {
                    String key = iter.next();
                    names.add(key);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
