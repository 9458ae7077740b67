/*
 * Screen that shows a mentor card, academic-record counts and progress counts taken from one JSON
 * response. onCreate sets the header title, creates a PDPPresenter with this activity as its view
 * and calls setUpAdapters, and onPostCreate then asks the presenter for data through
 * getHomePageData. showEbooks fills the views from the response and makes the scroll container
 * visible only after every field has parsed. The back arrow calls onBackPressed.
 */
package com.sydador.ai.ui.pdp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherDetailsActivity extends BaseActivity implements PDPView {
    private PDPPresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.examCount)
    TextView examCount;
    @BindView(R.id.addExam)
    TextView addExam;
    @BindView(R.id.callCount)
    TextView callCount;
    @BindView(R.id.addCall)
    TextView addCall;
    @BindView(R.id.updateGoals)
    TextView updateGoals;
    @BindView(R.id.goalsAchieved)
    TextView goalsAchieved;
    @BindView(R.id.piAchieved)
    TextView piAchieved;
    @BindView(R.id.whoAmI)
    TextView whoAmI;

    /**
     * The layout resource handed to BaseActivity for this screen.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_other_details;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tvTitle is used right after super.onCreate returns, so the view fields must already be
        // bound by that point.
        super.onCreate(savedInstanceState);
        tvTitle.setText("Other details");
        mPresenter = new PDPPresenter(this);
        mPresenter.setUpAdapters();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Data is requested in onPostCreate, which runs after onCreate has created mPresenter;
        // calling it any earlier would reach a null presenter.
        mPresenter.getHomePageData();
    }

    @Override
    public void setUpViews() {

    }


    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showEbooks(JSONObject data) {
        // Updates are skipped once the activity is finishing, and a null response is ignored.
        if (!isFinishing() && data != null) {
            try {
                // All three sections sit under the top-level data object. A missing object or key
                // throws JSONException, which stops the remaining assignments and skips the
                // visibility change below, while fields set before the failure keep their new
                // text.
                JSONObject mentor = data.getJSONObject("data").getJSONObject("mentorContent");
                ImageUtils.setImage(image, mentor.getString("image"));
                t1.setText(mentor.getString("name"));
                t2.setText(mentor.getString("emailId"));
                t3.setText(mentor.getString("phoneNo"));

                JSONObject academicRecord = data.getJSONObject("data").getJSONObject("academicRecordContent");
                examCount.setText(academicRecord.getString("yourExamsCount"));
                callCount.setText(academicRecord.getString("yourCalls"));

                JSONObject progress = data.getJSONObject("data").getJSONObject("yourProgressContent");
                goalsAchieved.setText(progress.getString("piTrackerCount"));
                piAchieved.setText(progress.getString("piTrackerCount"));
                whoAmI.setText(progress.getString("whoAmICount"));
                // The container is shown only when the block above completed, so a failed parse
                // never reveals a half-filled screen through this call.
                parentLayout.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
