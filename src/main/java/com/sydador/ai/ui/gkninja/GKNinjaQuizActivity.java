/*
 * Runs a timed multiple-choice quiz streak. The first question arrives as a JSON string in the
 * launching intent, and later questions arrive through the QuizView callback setUpGameQuestion.
 * Each question loads its options into mOptionsList, which backs the RecyclerView adapter, and
 * starts a 30-second circular timer and a looping clock sound. Pressing Next or running out of
 * time grades the choice against correctOption. A correct answer adds 10 points and fetches the
 * next question through QuizPresenter. After 15 correct answers in a row, or on any miss, the
 * result is submitted, and a bottom-sheet dialog offers restart, close or sharing a screenshot of
 * the score. The RANK_NAME extra picks which presenter calls are used.
 */
package com.sydador.ai.ui.gkninja;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.circulartimerview.CircularTimerListener;
import com.sydador.ai.circulartimerview.CircularTimerView;
import com.sydador.ai.circulartimerview.TimeFormatEnum;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ReportErrorDialog;
import com.sydador.ai.dialogs.StreakCompletedDialog;
import com.sydador.ai.dialogs.WrongAnswerDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_Report_Error;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.main.quiz.QuizPresenter;
import com.sydador.ai.ui.main.quiz.QuizView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one question at a time. The counters streakCount, questionCount and sequenceNumber, the
 * running currentScore and the selection fields are shared by the click handler, the timer
 * callback and the delayed runnables, so each path must reset them in the same way.
 */
public class GKNinjaQuizActivity extends BaseActivity implements QuizView {

    @BindView(R.id.quizLayout)
    ScrollView quizLayout;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;
    @BindView(R.id.ll_bottom)
    LinearLayout bottomlayout;
    @BindView(R.id.tvreport_issue)
    TextView tvreportIssue;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.currentPoint)
    TextView currentPoint;
    @BindView(R.id.tv_close_test)
    TextView closeTest;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.ultimateNinja)
    TextView ultimateNinja;
    @BindView(R.id.played)
    TextView played;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;

    //Initialize Variables
    private CircularTimerView progressCircularTimeView;
    /**
     * Filled only by setupOptionsAdapter_GK's caller, if any. The JSON paths in this class never
     * add to it.
     */
    private ArrayList<QuizModel> mQuestionList;
    /**
     * Recreated after every stop, because a stopped MediaPlayer cannot be started again without
     * being prepared. MediaPlayer.create returns a player that is already prepared, so
     * setUpGameQuestion can call start on it directly.
     */
    private MediaPlayer mp;
    /**
     * Backs mOptionsAdapter_GK. Entries hold the option text, a 1-based option id taken from the
     * option's index in the JSON array, and the selected, neutral, attempted and correct flags
     * that the adapter renders.
     */
    private ArrayList<OptionsModel> mOptionsList;
    private OptionsAdapter_GK mOptionsAdapter_GK;
    private QuizPresenter mPresenter;
    /**
     * The 1-based id of the tapped option, or -1 while nothing is chosen. onTimeUp and
     * CountDown.onFinish use -1 to report an unanswered question.
     */
    private int selectedOptionId = -1;
    /**
     * Index into mOptionsList of the tapped option. Because options with a null text are skipped,
     * this can differ from selectedOptionId - 1.
     */
    private int selectedOptionPosition = -1;
    /**
     * streakCount counts consecutive correct answers and ends the run at 15. questionCount only
     * feeds the "Question #" label.
     */
    private int streakCount = 0, questionCount = 1;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private WrongAnswerDialog wrongAnswerDialog;
    private ReportErrorDialog mReportDialog;
    private String questionId = "";
    /**
     * Holds the correct option's 1-based id as text, for example "3". It is parsed with
     * Integer.parseInt on every grading.
     */
    private String correctOption = "";
    /**
     * Sent to the server with every fetch and submit. It starts at 1 and rises by one for each
     * correct answer. It decides the "0" or "1" flag on a loss.
     */
    private int sequenceNumber = 1;
    private String qsetId = "", quizType = "", testStatus = "";
    private int status = 0;
    private JSONObject questJSON;
    /**
     * Earns 10 per correct answer. It is zeroed after each loss, once its value has been passed to
     * the game-over dialog.
     */
    private int currentScore = 0;
    private StreakCompletedDialog streakCompletedDialog;
    /**
     * Set just before the streak-ending submitQuiz("1"). setUpQuestionResponse checks it so that
     * only that submission opens the streak dialog.
     */
    private boolean streakCompleted = false;
    private String questionResultType = "";
    private int mPosition;

    @Override
    protected int getResourceId() {
        return R.layout.activity_gk_ninja_quiz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Below this call, the code relies on mOptionsList and mOptionsAdapter_GK, which
        // initVariables creates, already existing.
        super.onCreate(savedInstanceState);

        progressCircularTimeView = findViewById(R.id.progress_circular);
        progressCircularTimeView.setProgress(0);
        progressCircularTimeView.setSuffix(" s");
        // Created here but only started at the end of onCreate, once the timer has started.
        mp = MediaPlayer.create(this, R.raw.clock);
        mPresenter = new QuizPresenter(this);

        try {
            // The intent must carry JSON_OBJECT, holding formQuestionObj (quesId, correctOption,
            // qsetId, questionText, questionOption and an optional dateOfTest) and
            // formParameterObj (typ, test). A parse failure is only logged. The question and
            // bottom layouts are then not made visible, but the timer and sound below still start.
            questJSON = new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));

            ultimateNinja.setText(getIntent().getExtras().getString("LEVEL"));
            played.setText(getIntent().getExtras().getString("GAMES"));
            points.setText(getIntent().getExtras().getString("POINT"));

            if (questJSON.getJSONObject("formQuestionObj").has("dateOfTest")) {
                tvDate.setText(questJSON.getJSONObject("formQuestionObj").getString("dateOfTest"));
            } else {
                tvDate.setVisibility(View.INVISIBLE);
            }
            questionId = questJSON.getJSONObject("formQuestionObj").getString("quesId");
            correctOption = questJSON.getJSONObject("formQuestionObj").getString("correctOption");
            qsetId = questJSON.getJSONObject("formQuestionObj").getString("qsetId");
            quizType = questJSON.getJSONObject("formParameterObj").getString("typ");
            testStatus = questJSON.getJSONObject("formParameterObj").getString("test");

            tvQuestionNo.setText("Question #" + questionCount);
            tvQuestion.setText(HtmlCompat.fromHtml(questJSON.getJSONObject("formQuestionObj").getString("questionText"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            JSONArray optionArray = questJSON.getJSONObject("formQuestionObj").getJSONArray("questionOption");
            // Option ids come from the array index, not from the list size. With four entries
            // where the third has a null text, the list gets ids 1, 2 and 4 at positions 0, 1 and
            // 2.
            for (int i = 0; i < optionArray.length(); i++) {
                // getString returns the literal text "null" for a JSON null, so such options are
                // dropped here, as in setUpGameQuestion.
                if (!optionArray.getJSONObject(i).getString("optionText").equals("null")) {
                    OptionsModel optionsModel = new OptionsModel();
                    optionsModel.setOption(optionArray.getJSONObject(i).getString("optionText"));
                    optionsModel.setOptionId(i + 1);
                    mOptionsList.add(optionsModel);
                }
            }

            rvOptions.setLayoutManager(new LinearLayoutManager(this));
            rvOptions.setAdapter(mOptionsAdapter_GK);

            bottomlayout.setVisibility(View.VISIBLE);
            quizLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tracked screen name is the RANK_NAME extra with NINJA_QUIZ_PAGE appended directly.
        AppUsageTrackAPI.trackAppScreenUsage(getIntent().getExtras().getString("RANK_NAME")+"NINJA_QUIZ_PAGE");


        progressCircularTimeView.setStrokeWidthDimension(1);
        progressCircularTimeView.setCircularTimerListener(new CircularTimerListener() {
            @Override
            public String updateDataOnTick(long remainingTimeInMs) {
                // Rounds the remaining time up to whole seconds, so 29400 ms shows as 30 and 400
                // ms shows as 1. The label never reads 0 while time is left.
                return String.valueOf((int) Math.ceil((remainingTimeInMs / 1000.f)));
            }

            @Override
            public void onTimerFinished() {
                // Clears the " s" suffix set in onCreate once time runs out.
                progressCircularTimeView.setPrefix("");
                progressCircularTimeView.setSuffix("");

                // The player is stopped and replaced only if it is still playing. If Next already
                // stopped it, this is skipped.
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                        mp = MediaPlayer.create(GKNinjaQuizActivity.this, R.raw.clock);
                    }
                }
                onTimeUp();
            }
        }, 30, TimeFormatEnum.SECONDS, 10);
        progressCircularTimeView.startTimer();
        mp.start();
        mp.setLooping(true);
    }

    /**
     * Wires the adapter and loads the options and text of the first entry of mQuestionList. It
     * needs mQuestionList to hold at least one question, or get(0) throws.
     */
    private void setupOptionsAdapter_GK() {
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(mOptionsAdapter_GK);

        mOptionsList.addAll(mQuestionList.get(0).getOptions());
        tvQuestion.setText(mQuestionList.get(0).getQuestion());
    }

    /**
     * Maps a 1-based option id to its index in mOptionsList. With ids 1, 2 and 4 stored at
     * positions 0, 1 and 2, id 4 gives 2. If no option has that id, it returns optionId - 1 as a
     * fallback index.
     */
    private int positionOfOption(int optionId) {
        for (int i = 0; i < mOptionsList.size(); i++) {
            if (mOptionsList.get(i).getOptionId() == optionId) {
                return i;
            }
        }
        return optionId - 1;
    }

    @Override
    protected void initVariables() {
        mQuestionList = new ArrayList<>();

        mOptionsList = new ArrayList<>();

        mOptionsAdapter_GK = new OptionsAdapter_GK(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try {
                    // Single selection: every option is cleared before the tapped one is marked,
                    // so at most one row shows as selected.
                    for (int i = 0; i < mOptionsList.size(); i++) {
                        mOptionsList.get(i).setSelected(false);
                    }
                    selectedOptionPosition = position;
                    mOptionsList.get(position).getOptionStringId();
                    mOptionsList.get(position).setSelected(true);
                    mOptionsAdapter_GK.notifyDataSetChanged();
                    // Uses the option's own id, not position + 1, so grading still matches
                    // correctOption when null options were skipped.
                    selectedOptionId = mOptionsList.get(position).getOptionId();
                    // Next stays hidden until an option is tapped. setUpGameQuestion and the
                    // grading paths hide it again.
                    btn_next.setVisibility(View.VISIBLE);
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            }
        });

        endQuizConfirmationDialog = new EndQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Stops the timer before finishing, so onTimerFinished does not run on a closing
                // screen.
                if (progressCircularTimeView != null) {
                    progressCircularTimeView.stopTimer();
                }
                finish();
            }

            @Override
            public void onNegativeButtonClick() {

            }

        });

        mReportDialog = new ReportErrorDialog(this, new DialogListener_Report_Error() {
            @Override
            public void onSubmitErrorClick() {

            }

            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mReportDialog.cancel();
            }

            @Override
            public void onSolutionErrorClick() {
                mReportDialog.setBackground("Solution");
            }

            @Override
            public void onQuestionErrorClick() {
                mReportDialog.setBackground("Question");
            }
        });

        // Both restart listeners here reset the counters and fetch a fresh question with
        // refreshQuiz.
        wrongAnswerDialog = new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Restarting from a wrong answer also resets sequenceNumber. The streak dialog
                // below leaves it as it is.
                questionCount = 1;
                streakCount = 0;
                sequenceNumber = 1;
                refreshQuiz();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });

        streakCompletedDialog = new StreakCompletedDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                questionCount = 1;
                streakCount = 0;
                refreshQuiz();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });

    }

    @Override
    protected void setListeners() {

    }

    /**
     * One handler for Next, report issue and close, told apart by view id.
     */
    @OnClick({R.id.btn_next, R.id.tvreport_issue, R.id.tv_close_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Hides Next right away, so a second tap cannot grade the same question again
                // while the one-second delay runs.
                btn_next.setVisibility(View.GONE);
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                        mp.release();
                        mp = MediaPlayer.create(GKNinjaQuizActivity.this, R.raw.clock);
                    }
                }
                try {
                    if (progressCircularTimeView != null) {
                        // Stops the countdown so onTimeUp cannot grade this question a second
                        // time.
                        progressCircularTimeView.stopTimer();
                    }
                    Log.e("CORECT ANSWER", "" + correctOption);
                    // Grades by id: selectedOptionId 3 against correctOption "3" is a win. A
                    // selectedOptionPosition of -1 would make the get calls below throw, and the
                    // surrounding catch swallows that.
                    if (selectedOptionId == Integer.parseInt(correctOption)) {
                        currentScore = currentScore + 10;
                        currentPoint.setText("" + currentScore);
                        questionResultType = "WIN";
                        mOptionsList.get(selectedOptionPosition).setNeutral(false);
                        mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                        mOptionsList.get(selectedOptionPosition).setCorrectAnswer(true);

                        Handler handler = new Handler(Looper.getMainLooper());
                        // The counters advance and the next request goes out after one second,
                        // while the highlighted answer stays on screen.
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        streakCount++;
                                        questionCount++;
                                        sequenceNumber++;
                                        // On the fifteenth correct answer in a row, the run is
                                        // submitted with flag "1" instead of fetching another
                                        // question. setUpQuestionResponse then shows the streak
                                        // dialog.
                                        if (streakCount >= 15) {
                                            streakCompleted = true;
                                            submitQuiz("1");
                                        } else {
                                            getNextQues();
                                        }
                                    }
                                }, 1000);

                    } else {
                        // correctOption is a 1-based option id, looked up in the list to find its
                        // position. A non-numeric correctOption throws, the catch below swallows
                        // it, and the question is left ungraded.
                        int correct_ans = positionOfOption(Integer.parseInt(correctOption));
                        questionResultType = "LOOSE";
                        mOptionsList.get(selectedOptionPosition).setNeutral(false);
                        // On a miss, both the chosen row and the correct row are marked. The
                        // chosen one is flagged as attempted and not correct, and the correct one
                        // as correct and selected.
                        mOptionsList.get(correct_ans).setNeutral(false);
                        mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                        mOptionsList.get(selectedOptionPosition).setCorrectAnswer(false);
                        mOptionsList.get(correct_ans).setCorrectAnswer(true);
                        mOptionsList.get(correct_ans).setAttemptedAnswer(true);
                        mOptionsList.get(correct_ans).setSelected(true);

                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        String optionNumber = "";
                                        String option = "";
                                        // Recomputed here because the runnable cannot read the
                                        // local variable from the enclosing branch. Ids 1 to 4 map
                                        // to letters A to D. Any other id leaves both the letter
                                        // and the text empty in the dialog.
                                        int correct_ans = positionOfOption(Integer.parseInt(correctOption));
                                        if (correctOption.equals("1")) {
                                            optionNumber = "A";
                                            option = mOptionsList.get(correct_ans).getOption();
                                        } else if (correctOption.equals("2")) {
                                            optionNumber = "B";
                                            option = mOptionsList.get(correct_ans).getOption();
                                        } else if (correctOption.equals("3")) {
                                            optionNumber = "C";
                                            option = mOptionsList.get(correct_ans).getOption();
                                        } else if (correctOption.equals("4")) {
                                            optionNumber = "D";
                                            option = mOptionsList.get(correct_ans).getOption();
                                        }

                                        String flag;
                                        // A miss on the first question (sequenceNumber 1) submits
                                        // "0". After two correct answers sequenceNumber is 3, so a
                                        // miss submits "1".
                                        if (sequenceNumber <= 1) {
                                            flag = "0";
                                        } else {
                                            flag = "1";
                                        }
                                        submitQuiz(flag);
                                        showBottomGameOverDialog("Game Over", "Wrong Answer", String.valueOf(currentScore), String.valueOf(streakCount), optionNumber, option, tvQuestion.getText().toString());
                                        // Zeroed after the dialog has received its string, so the
                                        // next run starts from 0 while the sheet still shows the
                                        // final score.
                                        currentScore = 0;
                                    }
                                }, 1000);
                    }
                    // Runs right after the flags are set and before either delayed runnable, so
                    // the highlighting appears during the one-second pause.
                    mOptionsAdapter_GK.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;
            case R.id.tv_close_test:
                endQuizConfirmationDialog.show();
                // The dialog is shown before its texts and button labels are set. The same
                // sequence is used for the back button.
                endQuizConfirmationDialog.setData("Close Test!", "Are you sure you want to stop playing?");
                endQuizConfirmationDialog.setPositiveButtonText("CLOSE");
                endQuizConfirmationDialog.setNegativeButtonText("CANCEL");

                break;
            case R.id.tvreport_issue:
                mReportDialog.show();
                break;
        }
    }

    @Override
    public void setUpGameQuestion(JSONObject responder) {
        btn_next.setVisibility(View.GONE);
        try {
            // Clears the chosen option id so a time-up on the new question counts as unanswered.
            // selectedOptionPosition is not reset here.
            selectedOptionId = -1;
            questJSON = responder.getJSONObject("data").getJSONObject("formData");
            ultimateNinja.setText(responder.getJSONObject("data").getString("gameLevel"));
            played.setText(responder.getJSONObject("data").getString("games"));
            points.setText(responder.getJSONObject("data").getString("points"));
            questionId = questJSON.getJSONObject("formQuestionObj").getString("quesId");
            correctOption = questJSON.getJSONObject("formQuestionObj").getString("correctOption");
            qsetId = questJSON.getJSONObject("formQuestionObj").getString("qsetId");
            quizType = questJSON.getJSONObject("formParameterObj").getString("typ");
            testStatus = questJSON.getJSONObject("formParameterObj").getString("test");

            tvQuestionNo.setText("Question #" + questionCount);
            tvQuestion.setText(HtmlCompat.fromHtml(questJSON.getJSONObject("formQuestionObj").getString("questionText"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            JSONArray optionArray = questJSON.getJSONObject("formQuestionObj").getJSONArray("questionOption");
            int option_len = optionArray.length();
            // The list is cleared and refilled in place, because the adapter holds this same list
            // object. notifyDataSetChanged then redraws it.
            mOptionsList.clear();
            for (int i = 0; i < option_len; i++) {
                if (!optionArray.getJSONObject(i).getString("optionText").equals("null")) {
                    OptionsModel optionsModel = new OptionsModel();
                    optionsModel.setOption(optionArray.getJSONObject(i).getString("optionText"));
                    optionsModel.setOptionId(i + 1);
                    mOptionsList.add(optionsModel);
                }
            }
            mOptionsAdapter_GK.notifyDataSetChanged();

            // Works only because every stop path replaced mp with a freshly created, prepared
            // player.
            mp.start();
            mp.setLooping(true);
            progressCircularTimeView.startTimer();
            Log.e("CURRENT_SCORE", "" + currentScore);
        } catch (Exception e) {
            btn_next.setText("Something goes wrong! Please re-open the quiz.");
            btn_next.setEnabled(false);
            btn_next.setBackgroundResource(R.drawable.rectangle_background_gray);
            e.printStackTrace();
        }
    }

    @Override
    public void setUpQuestionResponse(JSONObject response) {
        try {
            if (!isFinishing()) {
                if (streakCompleted) {
                    streakCompleted = false;
                    showStreakComplGameDialog(String.valueOf(currentScore));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        endQuizConfirmationDialog.show();
        endQuizConfirmationDialog.setData("Close Test!", "Are you sure you want to stop playing?");
        endQuizConfirmationDialog.setPositiveButtonText("CLOSE");
        endQuizConfirmationDialog.setNegativeButtonText("CANCEL");
    }

    private void refreshQuiz() {
        // Picks the quiz family from RANK_NAME by substring, checked in the order GK, Legal,
        // Vocab. Any other name falls through to facts. The arguments are fixed values for
        // starting a new run.
        if (getIntent().getExtras().getString("RANK_NAME").contains("GK")) {
            mPresenter.getGKQuizQuestion("new", "2", "", "");
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")) {
            mPresenter.getLegalQuestion("new", "2", "", "");
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")) {
            mPresenter.getVoabQuestion("new", "2", "", "");
        } else {
            mPresenter.getFactsQuestion("new", "2", "", "");
        }
    }

    /**
     * Continues the current run with the quizType and qsetId from the last loaded question and the
     * already incremented sequenceNumber.
     */
    private void getNextQues() {
        if (getIntent().getExtras().getString("RANK_NAME").contains("GK")) {
            mPresenter.getGKQuizQuestion("continue", quizType, String.valueOf(sequenceNumber), qsetId);
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")) {
            mPresenter.getLegalQuestion("continue", quizType, String.valueOf(sequenceNumber), qsetId);
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")) {
            mPresenter.getVoabQuestion("continue", quizType, String.valueOf(sequenceNumber), qsetId);
        } else {
            mPresenter.getFactsQuestion("continue", quizType, String.valueOf(sequenceNumber), qsetId);
        }
    }

    /**
     * Sends the result flag s ("1" for a finished streak, "0" or "1" on a miss, "-1" for no answer
     * at time-up) with sequenceNumber and qsetId. The checks run in the order GK, Legal, Fact, and
     * any other name falls through to vocab, unlike the fetch methods.
     */
    private void submitQuiz(String s) {
        if (getIntent().getExtras().getString("RANK_NAME").contains("GK")) {
            mPresenter.submitGKQuizQuestion(s, String.valueOf(sequenceNumber), qsetId);
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")) {
            mPresenter.submitLegalQuizQuestion(s, String.valueOf(sequenceNumber), qsetId);
        } else if (getIntent().getExtras().getString("RANK_NAME").contains("Fact")) {
            mPresenter.submitFactsQuizQuestion(s, String.valueOf(sequenceNumber), qsetId);
        } else {
            mPresenter.submitVocabQuestion(s, String.valueOf(sequenceNumber), qsetId);
        }
    }

    /**
     * The subTitle argument fills the subtitle text and currentScore fills the points field.
     * correctOption is the letter and correctAnswer is that option's text.
     */
    private void showBottomGameOverDialog(String _gameOver, String subTitle, String currentScore, String streak, String correctOption, String correctAnswer, String QuesText) {

        try {
            // The view is inflated with a null parent, so the layout's root parameters are not
            // applied until setContentView attaches it.
            View view = getLayoutInflater().inflate(R.layout.dialog_wrong_answers_2, null);

            // Bottom sheet
            BottomSheetDialog dialogGameOver = new BottomSheetDialog(this);

            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            RelativeLayout parentLayout = view.findViewById(R.id.parentLayout);
            TextView questionText = view.findViewById(R.id.tv_question);
            TextView optionNumber = view.findViewById(R.id.tv_option_number);
            TextView textAnswer = view.findViewById(R.id.tv_answer);
            TextView gameOver = view.findViewById(R.id.tv_label_game_over);
            TextView gameOverText = view.findViewById(R.id.subTitle);
            TextView mPoints = view.findViewById(R.id.points);
            TextView streaktext = view.findViewById(R.id.streakText);
            TextView labelCorrectOption = view.findViewById(R.id.tv_label_correct_option);
            Button btnRestart = view.findViewById(R.id.btn_restart);
            Button btnShare = view.findViewById(R.id.btn_share);
            TextView btnClose = view.findViewById(R.id.btn_close);
            LinearLayout shareScreenShotlayout = view.findViewById(R.id.shareScreenShotlayout);


            gameOver.setText(_gameOver);
            gameOverText.setText(subTitle);
            mPoints.setText(currentScore);
            streaktext.setText("Your streak lasted " + streak + " questions.");
            optionNumber.setText(correctOption);
            textAnswer.setText(correctAnswer);
            questionText.setText(QuesText);


            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Both branches do the same work: capture shareScreenShotlayout, write it to the cache
            // file, and open the share chooser with the score.
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareScreenShot(shareScreenShotlayout, currentScore);
                    } else {
                        Bitmap screenshot = getScreenShot(shareScreenShotlayout);
                        saveImageInCacheDirect(screenshot);
                        prepareShareIntent(currentScore);
                    }
                }
            });

            // Restart resets all three counters, requests a fresh question, and then cancels the
            // sheet.
            btnRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionCount = 1;
                    streakCount = 0;
                    sequenceNumber = 1;
                    refreshQuiz();
                    dialogGameOver.cancel();
                }
            });

            dialogGameOver.setContentView(view);
            // The sheet can only be left through its buttons, because back presses and outside
            // touches are both disabled.
            dialogGameOver.setCancelable(false);
            dialogGameOver.setCanceledOnTouchOutside(false);
            // Looks up the sheet container inside the dialog window so its default background can
            // be made transparent. This has to run after setContentView, and the lookup must find
            // a view or the call throws and the catch logs it.
            View bottomSheetInternal = dialogGameOver.getWindow().findViewById(com.sydador.ai.R.id.design_bottom_sheet);
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
            dialogGameOver.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same bottom-sheet pattern as the game-over sheet, but showing only the points. Its restart
     * also resets sequenceNumber, unlike the dialog-based streak restart in initVariables.
     */
    private void showStreakComplGameDialog(String currentScore) {

        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_streak_complete_2, null);

            // Bottom sheet
            BottomSheetDialog dialogGameOver = new BottomSheetDialog(this);

            TextView points = view.findViewById(R.id.points);
            RelativeLayout parentLayout = view.findViewById(R.id.parentLayout);
            Button btnRestart = view.findViewById(R.id.btn_restart);
            Button btnShare = view.findViewById(R.id.btn_share);
            TextView btnClose = view.findViewById(R.id.btn_close);
            LinearLayout shareScreenShotlayout = view.findViewById(R.id.shareScreenShotlayout);

            points.setText(currentScore);


            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shareScreenShot(shareScreenShotlayout, currentScore);
                    } else {
                        Bitmap screenshot = getScreenShot(shareScreenShotlayout);
                        saveImageInCacheDirect(screenshot);
                        prepareShareIntent(currentScore);
                    }
                }
            });

            btnRestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionCount = 1;
                    streakCount = 0;
                    sequenceNumber = 1;
                    refreshQuiz();
                    dialogGameOver.cancel();
                }
            });

            dialogGameOver.setContentView(view);
            dialogGameOver.setCancelable(false);
            dialogGameOver.setCanceledOnTouchOutside(false);
            View bottomSheetInternal = dialogGameOver.getWindow().findViewById(com.sydador.ai.R.id.design_bottom_sheet);
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
            dialogGameOver.show();
        } catch (Exception e) {
        }
    }

    /**
     * Enables the drawing cache, builds a Bitmap from it and disables the cache again. The view
     * must have been laid out and drawn, or getDrawingCache can return null.
     */
    public static Bitmap getScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void prepareShareIntent(String currentScore) {
        try {
            // Uses the same path expression as saveImageInCacheDirect, so the shared URI points at
            // the file just written. The two must stay in step.
            File imagePath = new File(this.getExternalCacheDir() + "Image" + ".png");
            // The authority is the package name plus ".provider". getUriForFile throws
            // IllegalArgumentException when no configured path covers the file, and the catch only
            // logs it.
            Uri uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", imagePath);
            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Grants the receiving app read access to the content URI. Without it, the
                // receiver could not open the image.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I have scored " + currentScore + " on CL " + getIntent().getExtras().getString("RANK_NAME")+". You also download and play. Download from here: https://play.google.com/store/apps/details?id=com.sydador.ai");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a PNG to a timestamped file in the app's external Pictures directory
     * and returns a FileProvider URI for it. It returns null if the file cannot be opened.
     */
    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            bmpUri = FileProvider.getUriForFile(GKNinjaQuizActivity.this, this.getPackageName() + ".provider", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Captures the view, saves it over the single cache image, and starts the share intent with
     * the given points text.
     */
    private void shareScreenShot(View view, String points) {
        Bitmap screenshot = getScreenShot(view);
        saveImageInCacheDirect(screenshot);
        prepareShareIntent(points);
    }

    /**
     * Grades the question when the 30 seconds run out. A correct choice that was never confirmed
     * with Next still counts as a win. Otherwise the correct row is marked and the loss is
     * submitted.
     */
    private void onTimeUp() {
        btn_next.setVisibility(View.GONE);
        try {
            if (selectedOptionId == Integer.parseInt(correctOption)) {
                currentScore = currentScore + 10;
                currentPoint.setText("" + currentScore);
                questionResultType = "WIN";
                mOptionsList.get(selectedOptionPosition).setNeutral(false);
                mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                mOptionsList.get(selectedOptionPosition).setCorrectAnswer(true);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                streakCount++;
                                questionCount++;
                                sequenceNumber++;
                                if (streakCount >= 15) {
                                    streakCompleted = true;
                                    submitQuiz("1");
                                } else {
                                    getNextQues();
                                }
                            }
                        }, 1000);
            } else {
                int correct_ans = positionOfOption(Integer.parseInt(correctOption));
                questionResultType = "LOOSE";
                // Marks the chosen row only when one was picked. With nothing chosen,
                // selectedOptionPosition may still hold the previous question's index.
                if (selectedOptionId != -1) {
                    mOptionsList.get(selectedOptionPosition).setNeutral(false);
                    mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                    mOptionsList.get(selectedOptionPosition).setCorrectAnswer(false);
                }
                mOptionsList.get(correct_ans).setNeutral(false);
                mOptionsList.get(correct_ans).setCorrectAnswer(true);
                mOptionsList.get(correct_ans).setAttemptedAnswer(true);
                mOptionsList.get(correct_ans).setSelected(true);
                // Dismisses the report dialog so the game-over sheet is not stacked under it.
                if (mReportDialog.isShowing()) {
                    mReportDialog.dismiss();
                }
                // If the close confirmation is open or the activity is finishing, nothing is
                // submitted and no sheet is shown, but the score is still zeroed below.
                if (!endQuizConfirmationDialog.isShowing() && !isFinishing()) {
                    String optionNumber = "";
                    String option = "";
                    if (correctOption.equals("1")) {
                        optionNumber = "A";
                        option = mOptionsList.get(correct_ans).getOption();
                    } else if (correctOption.equals("2")) {
                        optionNumber = "B";
                        option = mOptionsList.get(correct_ans).getOption();
                    } else if (correctOption.equals("3")) {
                        optionNumber = "C";
                        option = mOptionsList.get(correct_ans).getOption();
                    } else if (correctOption.equals("4")) {
                        optionNumber = "D";
                        option = mOptionsList.get(correct_ans).getOption();
                    }

                    String flag;
                    // "-1" marks an unanswered question. It takes precedence over the
                    // sequence-based "0" or "1" flags used for wrong answers.
                    if (selectedOptionId == -1) {
                        flag = "-1";
                    } else if (sequenceNumber <= 1) {
                        flag = "0";
                    } else {
                        flag = "1";
                    }
                    submitQuiz(flag);
                    showBottomGameOverDialog("Time Up", "Time Up!", String.valueOf(currentScore), String.valueOf(streakCount), optionNumber, option, tvQuestion.getText().toString());
                }
                currentScore = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CountDownTimer that writes the remaining seconds into the timer text. Its onFinish grades
     * the question the same way onTimeUp does.
     */
    class CountDown extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps only the seconds part of the remaining time. 45000 ms shows "45", and 75000 ms
            // gives 75 - 60 = 15, which shows "15".
            String s = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timer.setText(s + " seconds");
        }

        @Override
        public void onFinish() {
            timer.setText("Time Up");
            btn_next.setVisibility(View.GONE);
            try {
                if (selectedOptionId == Integer.parseInt(correctOption)) {
                    currentScore = currentScore + 10;
                    currentPoint.setText("" + currentScore);
                    questionResultType = "WIN";
                    mOptionsList.get(selectedOptionPosition).setNeutral(false);
                    mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                    mOptionsList.get(selectedOptionPosition).setCorrectAnswer(true);

                    Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(
                            new Runnable() {

                                @Override
                                public void run() {

                                    streakCount++;
                                    questionCount++;
                                    sequenceNumber++;
                                    if (streakCount >= 15) {
                                        streakCompleted = true;
                                        submitQuiz("1");
                                    } else {
                                        getNextQues();
                                    }
                                }
                            }, 1000);
                } else {
                    int correct_ans = positionOfOption(Integer.parseInt(correctOption));
                    questionResultType = "LOOSE";
                    if (selectedOptionId != -1) {
                        mOptionsList.get(selectedOptionPosition).setNeutral(false);
                        mOptionsList.get(selectedOptionPosition).setAttemptedAnswer(true);
                        mOptionsList.get(selectedOptionPosition).setCorrectAnswer(false);
                    }
                    mOptionsList.get(correct_ans).setNeutral(false);
                    mOptionsList.get(correct_ans).setCorrectAnswer(true);
                    mOptionsList.get(correct_ans).setAttemptedAnswer(true);
                    mOptionsList.get(correct_ans).setSelected(true);
                    if (mReportDialog.isShowing()) {
                        mReportDialog.dismiss();
                    }
                    // Qualified with the outer instance because this code runs inside the inner
                    // timer class.
                    if (!GKNinjaQuizActivity.this.endQuizConfirmationDialog.isShowing() && !isFinishing()) {
                        String optionNumber = "";
                        String option = "";
                        if (correctOption.equals("1")) {
                            optionNumber = "A";
                            option = mOptionsList.get(correct_ans).getOption();
                        } else if (correctOption.equals("2")) {
                            optionNumber = "B";
                            option = mOptionsList.get(correct_ans).getOption();
                        } else if (correctOption.equals("3")) {
                            optionNumber = "C";
                            option = mOptionsList.get(correct_ans).getOption();
                        } else if (correctOption.equals("4")) {
                            optionNumber = "D";
                            option = mOptionsList.get(correct_ans).getOption();
                        }

                        String flag;
                        if (selectedOptionId == -1) {
                            flag = "-1";
                        } else if (sequenceNumber <= 1) {
                            flag = "0";
                        } else {
                            flag = "1";
                        }
                        submitQuiz(flag);
                        // Unlike onTimeUp, the sheet title here is "Game Over".
                        showBottomGameOverDialog("Game Over", "Time Up!", String.valueOf(currentScore), String.valueOf(streakCount), optionNumber, option, tvQuestion.getText().toString());
                    }
                    currentScore = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases whichever player mp currently refers to when the screen is destroyed.
        mp.release();
    }

    /**
     * Writes the bitmap as a full-quality PNG to a single fixed path, so each share overwrites the
     * previous image. Errors are only logged, and prepareShareIntent then shares whatever file is
     * at that path.
     */
    private void saveImageInCacheDirect(Bitmap b) {
        File imagePath = new File(this.getExternalCacheDir() + "Image" + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(String.valueOf(imagePath));
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Required by QuizView. This screen does nothing in these three callbacks and handles answers
     * through onViewClicked instead.
     */
    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onNextClick() {

    }

}
