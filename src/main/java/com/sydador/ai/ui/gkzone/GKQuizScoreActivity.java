/*
 * Shows the result of one submitted GK paper. onCreate reads the paper name and id from the intent
 * extras, sets the title and asks a GKZonePresenter for the paper's solution. The reply fills the
 * score line and a solution list in setUpGkPaperSolution. The other GKZoneView callbacks are left
 * empty on this screen.
 */
package com.sydador.ai.ui.gkzone;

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
import com.sydador.ai.utils.AppUsageTrackAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The score of a submitted GK paper (extras QSET_ID, QSET_NAME) and its solutions: each question
 * with the user's answer and the right one.
 */
public class GKQuizScoreActivity extends BaseActivity implements GKZoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rv_rules)
    RecyclerView rvSolutions;
    /**
     * Created in onCreate with this activity as its view.
     */
    private GKZonePresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_gk_quiz_score;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * The launching intent must carry extras: QSET_NAME goes into the title and QSET_ID names the
     * paper whose solution is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("GK Test: " + getIntent().getExtras().getString("QSET_NAME"));
        mPresenter = new GKZonePresenter(this);
        mPresenter.getGKPapersSolution(getIntent().getExtras().getString("QSET_ID"));
        AppUsageTrackAPI.trackAppScreenUsage("GK_QUIZ_SCORE_PAGE");
    }

    /**
     * Needs response.data with score, totalQuestions and a solutionData array; getString turns
     * numbers into text, so score 7 of 10 reads "You scored 7 out of 10". A missing key is only
     * logged and skips the remaining steps, leaving the list without a layout manager or adapter.
     */
    @Override
    public void setUpGkPaperSolution(JSONObject response) {
        try {
            JSONObject data = response.getJSONObject("data");
            tvScore.setText("You scored " + data.getString("score") + " out of " + data.getString("totalQuestions"));
            rvSolutions.setLayoutManager(new LinearLayoutManager(this));
            rvSolutions.setAdapter(new GKSolutionAdapter(this, data.getJSONArray("solutionData")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back icon is the only clickable view bound here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Of the GKZoneView callbacks, only setUpGkPaperSolution has a body on this screen; the rest
     * do nothing.
     */
    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpGkArchieve(JSONObject response) {

    }

    @Override
    public void setUpGkPaper(JSONObject response) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onSubmitClickResponse(JSONObject response) {

    }

    @Override
    public void onSkipClicked() {

    }
}
