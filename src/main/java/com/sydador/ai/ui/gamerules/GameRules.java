/*
 * Shows the rule list handed over by the launching screen and, on each resume, asks the quiz
 * presenter for a new question set picked by the rank name in the intent extras. The presenter
 * answers through setUpGameQuestion, which stores the level, games, points and form data. The play
 * button forwards these to GKNinjaQuizActivity and closes this screen, but only once that form
 * data has arrived. When the source extra is PLAY or RULES, play stays disabled until the checkbox
 * is ticked; any other source enables it at once.
 */
package com.sydador.ai.ui.gamerules;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.GameRuleListModel;
import com.sydador.ai.ui.catreadinesstest.InstructionTestModelClass;
import com.sydador.ai.ui.gkninja.GKNinjaQuizActivity;
import com.sydador.ai.ui.gkninja.GameRuleAdapter;
import com.sydador.ai.ui.main.quiz.QuizPresenter;
import com.sydador.ai.ui.main.quiz.QuizView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements QuizView so the presenter made in onCreate can call back with question data;
 * setUpGameQuestion is the only callback with a body, and the other four are empty.
 */
public class GameRules extends BaseActivity implements QuizView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rv_rules)
    RecyclerView list;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.btn_play)
    Button startTest;
    @BindView(R.id.tv_label_terms)
    TextView tvLabelTerms;
    /**
     * Null until setUpGameQuestion parses formData; while it is null, tapping play does nothing.
     */
    JSONObject questJSON;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    private List<InstructionTestModelClass> listData = new ArrayList<>();
    private String encodedId = "";
    private JSONObject object;
    /**
     * Level, games and point are read from the presenter's data object as strings and forwarded
     * unchanged as the LEVEL, GAMES and POINT extras.
     */
    private String level = "";
    private String games = "";
    private String point = "";

    private QuizPresenter mPresenter;
    private ArrayList<GameRuleListModel> gameRulesList = new ArrayList<GameRuleListModel>();

    @Override
    protected int getResourceId() {
        return R.layout.activity_game_rule;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The toolbar is raised with a 10.0f elevation only when its view is bound, so a null
        // toolbar is skipped rather than passed to ViewCompat.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10.0f);
        }
        // Null when the extra is absent; the size check further down treats null and empty the
        // same way by showing the no-result text.
        gameRulesList = getIntent().getParcelableArrayListExtra("GAME_RULE_LIST");
        mPresenter = new QuizPresenter(this);
        tvTitle.setText(getIntent().getExtras().getString("RANK_NAME"));
        startTest.setText("Play " + getIntent().getExtras().getString("RANK_NAME"));

        // The PLAY and RULES sources make the user tick the checkbox before playing, so the button
        // starts gray and disabled; every other source hides the checkbox and enables play
        // straight away.
        if (getIntent().getExtras().getString("SOURCE").equals("PLAY") || getIntent().getExtras().getString("SOURCE").equals("RULES")) {
            startTest.setBackgroundResource(R.drawable.rectangle_background_gray);
            startTest.setEnabled(false);
            chkbox.setVisibility(View.VISIBLE);
        } else {
            startTest.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
            startTest.setEnabled(true);
            chkbox.setVisibility(View.GONE);
        }
        // Keeps the button's enabled state and background in step with the checkbox, so unticking
        // it disables play again.
        chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startTest.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                    startTest.setEnabled(true);
                } else {
                    startTest.setBackgroundResource(R.drawable.rectangle_background_gray);
                    startTest.setEnabled(false);
                }
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        // Header and footer appear only with a non-empty list; otherwise only noResult is made
        // visible.
        if (gameRulesList != null && gameRulesList.size() > 0) {
            GameRuleAdapter gameRuleAdapter = new GameRuleAdapter(this, gameRulesList);
            list.setLayoutManager(llm);
            list.setAdapter(gameRuleAdapter);
            footer.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.VISIBLE);
        }
        AppUsageTrackAPI.trackAppScreenUsage("GAME_RULE_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just after creation, so coming back to this screen
        // requests a new question set. The match is by substring and the first match wins: a rank
        // name containing both GK and Vocab fetches GK questions, and a name matching none of the
        // three fetches facts questions.
        if (getIntent().getExtras().getString("RANK_NAME").contains("GK")) {
            mPresenter.getGKQuizQuestion("new", "2", "1", "");
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")) {
            mPresenter.getLegalQuestion("new", "2", "1", "");
        }
        else if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")) {
            mPresenter.getVoabQuestion("new", "2", "1", "");
        }
        else {
            mPresenter.getFactsQuestion("new", "2", "1", "");
        }
    }

    @Override
    protected void initVariables() {

    }


    private void createDummyContent() {
        InstructionTestModelClass itmc1 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "For the MCQ type questions each wrong answer will attract a penalty of one mark. There will be no negative marking for the non-MCQ type question.");
        InstructionTestModelClass itmc2 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "30 seconds will be provided to attempt a question.");
        InstructionTestModelClass itmc3 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "Each correct answer earns 10 points.");
        InstructionTestModelClass itmc4 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "Every correct attempt will lead to another question, building a streak.");
        InstructionTestModelClass itmc5 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "The higher the streak the more points you gain.");
        InstructionTestModelClass itmc6 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "A streak of 15 questions holds a reward of 300 extra points.");
        InstructionTestModelClass itmc7 = new InstructionTestModelClass(String.valueOf(R.drawable.ic_time), "Gain points and unlock rewards*");
        listData.add(itmc1);
        listData.add(itmc2);
        listData.add(itmc3);
        listData.add(itmc4);
        listData.add(itmc5);
        listData.add(itmc6);
        listData.add(itmc7);
    }


    @OnClick({R.id.iv_back, R.id.btn_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_play:
                // Taps before the presenter has replied are ignored because questJSON is still
                // null. The form data travels as a JSON string, and this screen finishes so that
                // going back from the quiz does not return to the rules.
                if (questJSON != null) {
                    Intent intent1 = new Intent(GameRules.this, GKNinjaQuizActivity.class);
                    intent1.putExtra("JSON_OBJECT", questJSON.toString());
                    intent1.putExtra("LEVEL", level);
                    intent1.putExtra("GAMES", games);
                    intent1.putExtra("POINT", point);
                    intent1.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }


    @Override
    public void setUpQuestionResponse(JSONObject object) {

    }


    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void setUpGameQuestion(JSONObject object) {
        // A missing key throws at that step, so the assignments after it are skipped. Fields set
        // before the failure keep their new values, and questJSON keeps its earlier value, which
        // is null on the first call, leaving play inert.
        listData.clear();
        try {
            level = object.getJSONObject("data").getString("gameLevel");
            games = object.getJSONObject("data").getString("games");
            point = object.getJSONObject("data").getString("points");
            questJSON = object.getJSONObject("data").getJSONObject("formData");
            Preferences.getInstance().loadPreferences(GameRules.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkipClicked() {

    }
}
