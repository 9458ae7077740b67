/*
 * Shows a test's scorecard: summary lines, a two-column grid of buttons that open further analysis
 * screens, and a list of per-section results. onCreate creates the presenter, and onPostCreate
 * asks it for the scorecard using the "QSET_ID" and "QSET_NAME" intent extras. setUpScoreCard, a
 * QSAnalysisView callback, fills the header texts, builds the button grid from "topButtons" and
 * hands "sectionDetailArray" to ScorecardListAdapter. Each visible button's JSON is kept as text
 * in buttonJsonStrings at the same index as its title, so a tapped grid position can find that
 * button's URL and parameters. The presenter is detached in onDestroy.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.mockanalysis.ScoreCardButtonListAdapter;
import com.sydador.ai.ui.mockanalysis.VideoAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.AccuracyActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.BookmarksActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.SolutionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisPresenter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisView;
import com.sydador.ai.ui.mockanalysis.viewanalysis.toppers.ToppersActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestScorecardActivity extends BaseActivity implements QSAnalysisView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mockPercentile)
    TextView mockPercentile;
    @BindView(R.id.qsetName)
    TextView qsetName;
    @BindView(R.id.overAllScore)
    TextView overAllScore;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.buttonsList)
    RecyclerView buttonsList;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    QSAnalysisPresenter mPresenter;
    /**
     * JSON text of each shown button, at the same index as its title in the grid. It is created in
     * initVariables, which must run before setUpScoreCard.
     */
    private List<String> buttonJsonStrings;

    @Override
    protected int getResourceId() {
        // Layout handed to BaseActivity for this screen.
        return R.layout.activity_qs_analysis_scorecard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new QSAnalysisPresenter(this);
        DataManager dataManager = new DataManager(this);
        // Hides the percentile line when the stored "prod_cat" preference is "CIVIL_SERVICE".
        // mockPercentile must already be bound by super.onCreate for this call.
        if (dataManager.getStringFromPreference("prod_cat").equals("CIVIL_SERVICE")){
            mockPercentile.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so mPresenter exists. The launching intent needs extras carrying
        // "QSET_ID" and "QSET_NAME", and getString yields null for a key that is absent.
        mPresenter.getQSAnalysisScoreCard(getIntent().getExtras().getString("QSET_ID"),getIntent().getExtras().getString("QSET_NAME"));
    }

    @Override
    protected void initVariables() {
        tvTitle.setText("Scorecard");
        buttonJsonStrings = new ArrayList<>();
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10.0f);
        }
    }

    @Override
    protected void setListeners() {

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
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setUpScoreCard(JSONObject response) {
        // A null response leaves the screen as it was.
        if (response != null){
            try {
                // All values sit under "data". Any missing key throws JSONException, which is
                // caught at the end and skips every step after it. For example, a missing
                // "topButtons" leaves the header texts set but shows neither list.
                JSONArray sectionArray = response.getJSONObject("data")
                        .getJSONArray("sectionDetailArray");
                JSONObject qsetObject  = response.getJSONObject("data").getJSONObject("qsetDetail");
                // Header values are read with getString, which also turns a JSON number into text,
                // so a numeric "Percentile" still shows, e.g. "Percentile: 87.5".
                mockPercentile.setText("Percentile: "+qsetObject.getString("Percentile"));
                overAllScore.setText("Overall Score: "+qsetObject.getString("Overall score"));
                qsetName.setText("Qset: "+qsetObject.getString("Qset Title"));
                JSONArray top_buttons  = response.getJSONObject("data").getJSONArray("topButtons");
                List<String> buttonNames = new ArrayList<>();
                // A button is kept when it has no "hide" key or its "hide" value reads as the text
                // "false"; a JSON boolean false also reads that way. Any other value, such as
                // "true", drops it. For example, buttons A (no hide), B (hide "true") and C (hide
                // false) give titles [A, C], and their JSON texts are appended in the same order,
                // so index 1 means C in both lists.
                for (int i =0;i<top_buttons.length();i++){
                    if (top_buttons.getJSONObject(i).has("hide")){
                        if (top_buttons.getJSONObject(i).getString("hide").equals("false")){
                            buttonNames.add(top_buttons.getJSONObject(i).getString("buttonTitle"));
                            buttonJsonStrings.add(top_buttons.getJSONObject(i).toString());
                        }
                    }
                    else {
                        buttonNames.add(top_buttons.getJSONObject(i).getString("buttonTitle"));
                        buttonJsonStrings.add(top_buttons.getJSONObject(i).toString());
                    }
                }
                ScoreCardButtonListAdapter scoreCardButtonListAdapter = new ScoreCardButtonListAdapter(buttonNames, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            // position is the tapped grid index and is used in both parallel
                            // lists. The button's JSON is parsed again from its stored text.
                            JSONObject buttonObject= new JSONObject(buttonJsonStrings.get(position));
                            // Titles are matched by substring in this fixed order and the first
                            // match wins. "ccuracy" therefore catches both "Accuracy" and
                            // "accuracy", and a title that matches none of the checks opens
                            // nothing.
                            if (buttonNames.get(position).contains("ccuracy")){
                                Intent intent = new Intent(TestScorecardActivity.this, AccuracyActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                // Passes on the button's URL, its "buttonParameter" object as JSON
                                // text, and the test id and name. A missing "buttonURL" or
                                // "buttonParameter" throws, and then no screen opens.
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Question Analysis")){
                                Intent intent = new Intent(TestScorecardActivity.this, QSAnalysisActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Booster Analysis")){
                                // This target receives only TYPE "1" and none of the button's
                                // data.
                                Intent intent = new Intent(TestScorecardActivity.this, DevelopmentPageActivity.class);
                                intent.putExtra("TYPE", "1");
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Videos Attempt")){
                                Intent intent = new Intent(TestScorecardActivity.this, VideoAnalysisActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Solution")){
                                Intent intent = new Intent(TestScorecardActivity.this, SolutionActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Bookmarks")){
                                Intent intent = new Intent(TestScorecardActivity.this, BookmarksActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                startActivity(intent);
                            }
                            else  if (buttonNames.get(position).contains("Toppers")){
                                Intent intent = new Intent(TestScorecardActivity.this, ToppersActivity.class);
                                intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                                intent.putExtra("URL", buttonObject.getString("buttonURL"));
                                intent.putExtra("PARAM", buttonObject.getJSONObject("buttonParameter").toString());
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
                                // Toppers receives the same extras as the other analysis screens
                                // plus TYPE "1".
                                intent.putExtra("TYPE", "1");
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Two-column grid, so the titles fill rows of two in list order.
                buttonsList.setLayoutManager(new GridLayoutManager(this, 2));
                buttonsList.setAdapter(scoreCardButtonListAdapter);
                // Taps on a section name in this list reach this listener and have no effect.
                ScorecardListAdapter scorecardListAdapter = new ScorecardListAdapter(this,sectionArray, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {

                    }
                });
                recyclerView.setAdapter(scorecardListAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpViewPager(JSONObject response) {

    }

    @Override
    public void setUpSolution(JSONObject response) {

    }
}
