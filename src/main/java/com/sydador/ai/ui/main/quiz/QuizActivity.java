/*
 * Runs a question-by-question vocabulary quiz whose requests go through QuizPresenter; replies
 * arrive in the QuizView callbacks setUpGameQuestion and setUpQuestionResponse. Each parsed
 * question refills mOptionsList in place for the OptionsAdapter_GK list; a tap marks one option
 * and shows Next, and Next compares that option's 1-based id with the question's correctOption.
 * Score, question number and the ids from the last reply live in fields, so they last only as long
 * as this activity instance.
 */
package com.sydador.ai.ui.main.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.ui.gkninja.OptionsAdapter_GK;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The English (vocabulary) quiz of the grammar zone: one question at a time from the vocab game;
 * a right answer brings the next question, a wrong answer or a skip ends the quiz, which is then
 * submitted with its streak.
 */
public class QuizActivity extends BaseActivity implements QuizView {

    @BindView(R.id.parentLayout)
    ScrollView parentLayout;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private QuizPresenter mPresenter;
    /**
     * Cleared and refilled in place, never reassigned, so the list given to the adapter stays the
     * one that changes.
     */
    private ArrayList<OptionsModel> mOptionsList = new ArrayList<>();
    private OptionsAdapter_GK mOptionsAdapter;
    /**
     * -1 means no option picked; ids from parsing start at 1.
     */
    private int selectedOptionId = -1;
    /**
     * The 1-based number of the current question, used for its label and sent with every request
     * and submission.
     */
    private int sequenceNumber = 1;
    /**
     * Rises by 10 per right answer and is shown when the quiz ends; three right answers and then a
     * wrong one leave 30.
     */
    private int currentScore = 0;
    /**
     * Start empty and then hold the values from the last parsed question, which the next request
     * or submission sends back.
     */
    private String correctOption = "", qsetId = "", quizType = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void initVariables() {
        mOptionsAdapter = new OptionsAdapter_GK(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Skips negative positions such as RecyclerView.NO_POSITION, which would make
                // get(position) throw.
                if (position < 0) return;
                // Only the tapped option stays selected, and the full refresh redraws every row so
                // the old highlight clears.
                for (int i = 0; i < mOptionsList.size(); i++) {
                    mOptionsList.get(i).setSelected(i == position);
                }
                mOptionsAdapter.notifyDataSetChanged();
                selectedOptionId = mOptionsList.get(position).getOptionId();
                btnNext.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rvOptions and mOptionsAdapter are used right after this call, so super.onCreate must
        // already have bound the views and run initVariables.
        super.onCreate(savedInstanceState);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(mOptionsAdapter);
        mPresenter = new QuizPresenter(this);
        // No qsetId is known before the first reply, so an empty string is sent; later requests
        // use the ids from the reply.
        mPresenter.getVoabQuestion("new", "2", "1", "");
        AppUsageTrackAPI.trackAppScreenUsage("ENGLISH_QUIZ_PAGE");
    }

    @OnClick({R.id.btn_next, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Both clicks go to the presenter rather than straight to this activity's onNextClick or
        // onSkipClicked.
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.onNextClick();
                break;
            case R.id.tv_skip:
                mPresenter.onSkipClicked();
                break;
        }
    }

    @Override
    public void setUpGameQuestion(JSONObject jsonObject) {
        try {
            // Reads data.formData.formQuestionObj for the question and
            // formData.formParameterObj.typ for the quiz type; a missing key throws JSONException,
            // caught below, after any earlier fields were already updated.
            JSONObject formData = jsonObject.getJSONObject("data").getJSONObject("formData");
            JSONObject question = formData.getJSONObject("formQuestionObj");
            correctOption = question.getString("correctOption");
            qsetId = question.getString("qsetId");
            quizType = formData.getJSONObject("formParameterObj").getString("typ");
            tvQuestionNo.setText("Question #" + sequenceNumber);
            tvQuestion.setText(HtmlCompat.fromHtml(question.getString("questionText"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Previous options are dropped before the new ones are added, so only the current
            // question's options are shown.
            mOptionsList.clear();
            JSONArray options = question.getJSONArray("questionOption");
            for (int i = 0; i < options.length(); i++) {
                OptionsModel option = new OptionsModel();
                option.setOption(options.getJSONObject(i).getString("optionText"));
                // Ids follow list order from 1, and correctOption is compared against this
                // numbering: with four options, tapping the third gives id 3.
                option.setOptionId(i + 1);
                mOptionsList.add(option);
            }
            mOptionsAdapter.notifyDataSetChanged();
            // Reset so the previous answer cannot carry over; Next stays hidden until a new tap.
            selectedOptionId = -1;
            btnNext.setVisibility(View.GONE);
            // The screen is shown only after a question has parsed fully; on JSONException it
            // stays as it was.
            parentLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A right answer earns 10 points and asks for the next question; a wrong one ends the quiz.
     */
    @Override
    public void onNextClick() {
        // The id is compared as text: selectedOptionId 3 becomes "3" and matches a correctOption
        // of "3".
        if (String.valueOf(selectedOptionId).equals(correctOption)) {
            currentScore += 10;
            sequenceNumber++;
            mPresenter.getVoabQuestion("continue", quizType, String.valueOf(sequenceNumber), qsetId);
        } else {
            // The first argument is "0" for a miss on question 1 and "1" after that; a wrong
            // answer on question 4 sends ("1", "4", qsetId).
            mPresenter.submitVocabQuestion(sequenceNumber <= 1 ? "0" : "1", String.valueOf(sequenceNumber), qsetId);
        }
    }

    @Override
    public void onSkipClicked() {
        // A skip sends "-1" with the current question number, whatever option was selected.
        mPresenter.submitVocabQuestion("-1", String.valueOf(sequenceNumber), qsetId);
    }

    @Override
    public void onSubmitClick() {

    }

    /**
     * The quiz is over once the server has its result.
     */
    @Override
    public void setUpQuestionResponse(JSONObject jsonObject) {
        // Emptying the options and hiding both Next and Skip leaves no way to answer again; the
        // message shows the score counted on this screen.
        mOptionsList.clear();
        mOptionsAdapter.notifyDataSetChanged();
        btnNext.setVisibility(View.GONE);
        tvSkip.setVisibility(View.GONE);
        tvQuestion.setText("Quiz over! You scored " + currentScore + " points.");
    }
}
