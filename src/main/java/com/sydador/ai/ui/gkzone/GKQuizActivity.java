/*
 * Runs one GK question set as a quiz. It fetches the paper for the QSET_ID extra, turns the JSON
 * reply into four-option questions, and shows them one at a time. Click handlers pass Next, Submit
 * and Skip to the presenter, while the GKZoneView methods onNextClick, onSubmitClick and
 * onSkipClicked change the quiz state. That state lives in mPosition, selectedOptionId and
 * mOptionsList, and the options adapter displays mOptionsList. Submitting builds an answer string
 * and shows a confirmation dialog. A confirmed submission goes to the presenter, and its response
 * records the Today or Yesterday flag and opens the score screen.
 */
package com.sydador.ai.ui.gkzone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.WrongAnswerDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel_GK;
import com.sydador.ai.pojo.quiz.QuizModel_GK;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GKQuizActivity extends BaseActivity implements GKZoneView {

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Questions in server order; mPosition indexes into this list, and each question's id equals
     * its index.
     */
    private ArrayList<QuizModel_GK> mQuestionList;
    /**
     * The list the adapter displays. It is refilled in place with clear and addAll, so the adapter
     * keeps the same reference.
     */
    private ArrayList<OptionsModel_GK> mOptionsList;
    private GKOptionsAdapter mOptionsAdapter;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;
    /**
     * Built in onSubmitClick and sent when the end dialog's positive button is pressed.
     */
    private String answerString = "";
    /**
     * "x" means no option is chosen for the current question; it is reset to "x" after each move
     * forward.
     */
    private String selectedOptionId = "x";
    private int mPosition = 0;
    @BindView(R.id.parentLayout)
    ScrollView parentLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ExitQuizConfirmationDialog eexitQuizConfirmationDialog;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;


    private GKZonePresenter mPresenter;

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Read from the paper reply and sent back unchanged with the submission.
     */
    private String qNo = "";
    private int streakCount;
    private WrongAnswerDialog wrongAnswerDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GKZonePresenter(this);
        // The reply comes back through setUpGkPaper, which fills the lists created in
        // initVariables.
        mPresenter.getGKPapers(getIntent().getExtras().getString("QSET_ID"));

        AppUsageTrackAPI.trackAppScreenUsage("GK_QUIZ_PAGE");
    }

    /**
     * Shows the first question. It reads index 0 rather than mPosition, since it runs once after
     * loading while mPosition is still 0.
     */
    private void setupOptionsAdapter() {
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(mOptionsAdapter);
        mOptionsList.addAll(mQuestionList.get(0).getOptions());
        tvQuestion.setText(mQuestionList.get(0).getQuestion());
        // With a one-question set, 0 equals size minus 1, so Skip is hidden from the start.
        if (mPosition == mQuestionList.size() - 1) {
            tvSkip.setVisibility(View.INVISIBLE);
        }

        tvQuestionNo.setText("Question #" + (mPosition + 1) + " of " + mQuestionList.size());

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpViews() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_quiz;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        // "Today" and "Yesterday" give "Asked Today" or "Asked Yesterday"; any other set name is
        // shown as "Asked on <name>". This check ignores case, but onSubmitClickResponse matches
        // case exactly.
        if (!getIntent().getExtras().getString("QSET_NAME").equalsIgnoreCase("Today") && !getIntent().getExtras().getString("QSET_NAME").equalsIgnoreCase("Yesterday")) {
            tvDate.setText("Asked on " + getIntent().getExtras().getString("QSET_NAME"));
        } else {
            tvDate.setText("Asked " + getIntent().getExtras().getString("QSET_NAME"));
        }

        // Picking an option reveals Submit on the last question and Next elsewhere. onNextClick
        // hides both, so a button only appears after a choice is made.
        mOptionsAdapter = new GKOptionsAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    if (mPosition + 1 == mQuestionList.size()) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.GONE);
                    } else {
                        btnNext.setVisibility(View.VISIBLE);
                        btnSubmit.setVisibility(View.GONE);
                    }

                    // All flags are cleared first so only the tapped option stays marked.
                    for (int i = 0; i < mOptionsList.size(); i++) {
                        mOptionsList.get(i).setSelected(false);
                    }
                    mOptionsList.get(position).setSelected(true);
                    mOptionsAdapter.notifyDataSetChanged();
                    selectedOptionId = mOptionsList.get(position).getOptionId();
                } catch (Exception e) {
                }

            }
        });

        //Initialize dialog
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // answerString was rebuilt by onSubmitClick just before this dialog was shown.
                mPresenter.submitGKPaper(getIntent().getExtras().getString("QSET_ID"), qNo, answerString);
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        eexitQuizConfirmationDialog = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Closes the quiz without submitting anything.
                eexitQuizConfirmationDialog.cancel();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                eexitQuizConfirmationDialog.cancel();
            }
        });

        //Initialize dialog
        wrongAnswerDialog=new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }


    /**
     * tvreport_issue is bound here but falls to the default branch and does nothing.
     */
    @OnClick({R.id.tvreport_issue, R.id.btn_next, R.id.btn_submit, R.id.tv_close_test, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.onNextClick();
                break;
            case R.id.btn_submit:
                mPresenter.onSubmitClick();
                break;
            case R.id.tv_close_test:
                eexitQuizConfirmationDialog.show();
                eexitQuizConfirmationDialog.setNegativeButtonText("NO");
                eexitQuizConfirmationDialog.setPositiveButtonText("YES");
                break;
            case R.id.tv_skip:
                mPresenter.onSkipClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUpGkPaper(JSONObject response) {
        if (response != null) {
            try {
                // If this key path is missing, the JSONException is caught below and no questions
                // are added, so the layout stays hidden.
                qNo = response.getJSONObject("data").getJSONObject("submitURLParameters").getString("qno");
                JSONArray questionArray = response.getJSONObject("data").getJSONArray("questionsData");
                for (int i = 0; i < questionArray.length(); i++) {
                    QuizModel_GK quizModel = new QuizModel_GK();
                    quizModel.setQuestion(questionArray.getJSONObject(i).getString("question"));
                    // The id is the loop index, matching the question's position in mQuestionList.
                    quizModel.setQuestionId(i);

                    ArrayList<OptionsModel_GK> optionsModels = new ArrayList<>();
                    // Each question gets exactly four options, mapped from option1 to option4 with
                    // ids a to d. These letters are what the answer string is made of. If a later
                    // question lacks a key, the questions added before it stay in the list, but
                    // setupOptionsAdapter is never reached.
                    OptionsModel_GK optionsModel_A = new OptionsModel_GK();
                    optionsModel_A.setOption(questionArray.getJSONObject(i).getString("option1"));
                    optionsModel_A.setOptionId("a");
                    optionsModels.add(optionsModel_A);

                    OptionsModel_GK optionsModel_B = new OptionsModel_GK();
                    optionsModel_B.setOption(questionArray.getJSONObject(i).getString("option2"));
                    optionsModel_B.setOptionId("b");
                    optionsModels.add(optionsModel_B);

                    OptionsModel_GK optionsModel_C = new OptionsModel_GK();
                    optionsModel_C.setOption(questionArray.getJSONObject(i).getString("option3"));
                    optionsModel_C.setOptionId("c");
                    optionsModels.add(optionsModel_C);

                    OptionsModel_GK optionsModel_D = new OptionsModel_GK();
                    optionsModel_D.setOption(questionArray.getJSONObject(i).getString("option4"));
                    optionsModel_D.setOptionId("d");
                    optionsModels.add(optionsModel_D);

                    quizModel.setOptions(optionsModels);
                    mQuestionList.add(quizModel);
                }

                // The quiz is shown only when at least one question was parsed.
                if (mQuestionList.size() > 0) {
                    setupOptionsAdapter();
                    parentLayout.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void setUpGkPaperSolution(JSONObject response) {

    }

    @Override
    public void setUpGkArchieve(JSONObject response) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void onSubmitClickResponse(JSONObject response) {

        // Preferences are loaded before the flag is set and saved after it. Only an exact "Today"
        // or "Yesterday" name sets a flag.
        Preferences.getInstance().loadPreferences(this);
        if (getIntent().getExtras().getString("QSET_NAME").equals("Today")) {
            Preferences.getInstance().isTodayGKestConducted = "1";
        } else if (getIntent().getExtras().getString("QSET_NAME").equals("Yesterday")) {
            Preferences.getInstance().isYesterdayGKTestConducted = "1";
        }
        Preferences.getInstance().savePreferences(this);

        // The score screen gets the same set id and name. finish() keeps Back from returning to
        // the finished quiz.
        Intent intent = new Intent(GKQuizActivity.this, GKQuizScoreActivity.class);
        intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
        intent.putExtra("QSET_NAME", getIntent().getExtras().getString("QSET_NAME"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onNextClick() {
        // Records the current choice; "x" is stored when nothing was picked.
        mQuestionList.get(mPosition).setAttemptedAnswer(selectedOptionId);
        if (selectedOptionId.equals("x")) {
            mQuestionList.get(mPosition).setAnswered(false);
        } else {
            mQuestionList.get(mPosition).setAnswered(true);
        }

        btnNext.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.GONE);
        // The pre-increment moves to the next question before reading it. Next and Skip are hidden
        // on the last question, so this index stays within the list when reached from those
        // controls.
        tvQuestion.setText(mQuestionList.get(++mPosition).getQuestion());
        // The new question starts unanswered, and both buttons remain hidden until an option is
        // tapped.
        selectedOptionId = "x";
        mOptionsList.clear();
        mOptionsList.addAll(mQuestionList.get(mPosition).getOptions());
        mOptionsAdapter.notifyDataSetChanged();

        // On the last question only Submit can appear, once an option is picked.
        if (mPosition == mQuestionList.size() - 1) {
            btnNext.setVisibility(View.GONE);
            tvSkip.setVisibility(View.INVISIBLE);
        }

        tvQuestionNo.setText("Question #" + (mPosition + 1) + " of " + mQuestionList.size());
    }

    @Override
    public void onSubmitClick() {
        // Saves the last question's choice the same way onNextClick does before the answers are
        // gathered.
        mQuestionList.get(mPosition).setAttemptedAnswer(selectedOptionId);
        if (selectedOptionId.equals("x")) {
            mQuestionList.get(mPosition).setAnswered(false);
        } else {
            mQuestionList.get(mPosition).setAnswered(true);
        }


        // attempted counts answered questions, not correct ones: any stored answer other than "x"
        // adds one.
        int attempted = 0;
        // Resetting here keeps repeated Submit taps from appending to an earlier string.
        answerString = "";
        // The answer string holds one letter per question in list order. For example, answers a,
        // none, c over three questions give "axc" with attempted 2.
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (!mQuestionList.get(i).getAttemptedAnswer().equals("x")) {
                attempted++;
            }
            answerString = answerString + mQuestionList.get(i).getAttemptedAnswer();
        }


        // Nothing is sent yet; submission waits for the dialog's positive button.
        endQuizConfirmationDialog.show();
        endQuizConfirmationDialog.setAttempts("You have attempted " + attempted + " out of " + mQuestionList.size() + " questions");
        endQuizConfirmationDialog.setVisibility();

    }

    @Override
    public void onSkipClicked() {
        // Guards against a skip before any questions have loaded. onNextClick still records any
        // option picked before skipping, so a question can be both skipped and answered.
        if (mQuestionList != null && mQuestionList.size() != 0) {
            mQuestionList.get(mPosition).setSkipped(true);
            onNextClick();
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens the exit confirmation instead of closing. Button texts are set after show().
        eexitQuizConfirmationDialog.show();
        eexitQuizConfirmationDialog.setNegativeButtonText("NO");
        eexitQuizConfirmationDialog.setPositiveButtonText("YES");
    }
}
