/*
 * Runs a timed, multi-section quiz screen. Question data arrives as JSON in setUpQuestion, which
 * builds one QuizModel and one numbered badge per question, restores saved progress from the DAO
 * when there is any, starts a CountDown and renders the current question. Navigation (the number
 * strip, Save and Next, mark for review) moves selectedQuestionId, and changeQuestion redraws
 * text, options and badges from the shared lists. Before a submit, the per-question numbers, times
 * and answers are gathered into three parallel lists that submit posts; an empty JSON reply loads
 * the next section, and any other reply opens the scorecard. Leaving through the exit dialog
 * stores the whole state in the DAO so the set can be resumed.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.InstructionTestQuestionDialog;
import com.sydador.ai.dialogs.LegendDialog;
import com.sydador.ai.dialogs.ReportErrorDialog;
import com.sydador.ai.dialogs.SectionTestQuestionDialog;
import com.sydador.ai.dialogs.TimeUpDialog;
import com.sydador.ai.dialogs.WrongAnswerDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_Report_Error;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.QuestionNumberModel;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements SectionQuizView. mQuestionList, optionCountList and selectedQuestionId are the shared
 * state that every navigation and rendering method reads, so the two lists must stay the same
 * length and in the same order.
 */
public class SectionSectionQuizActivity_OLD extends BaseActivity implements SectionQuizView {

    private SectionQuizPresenter mPresenter;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.saveAndNext)
    Button saveAndNext;
    @BindView(R.id.markForReview)
    Button markForReview;
    @BindView(R.id.submitSection)
    Button submitSection;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;
    @BindView(R.id.tv_question_web_view)
    WebView tv_question_web_view;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.tvreport_issue)
    TextView tvreportIssue;
    @BindView(R.id.questionPaper)
    TextView questionPaper;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.subjectiveAnswer)
    TextView subjectiveAnswer;
    @BindView(R.id.legend)
    TextView legend;
    @BindView(R.id.instructionsLegend)
    TextView instructionsLegend;
    @BindView(R.id.abort_test)
    TextView abortTest;
    @BindView(R.id.attempt)
    TextView attempt;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    @BindView(R.id.hideShow)
    ImageView hideShow;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.tv_question_2)
    HtmlTextView tvQuestion2;
    /**
     * Adapter for the horizontal number strip. It draws optionCountList, so flags changed there
     * only appear after notifyDataSetChanged.
     */
    private QuestionNumbersHorizontalListAdapter mAdapter;
    /**
     * One entry per question, in the order the server sent them; index i is question number i+1.
     */
    private ArrayList<QuizModel> mQuestionList;
    /**
     * Options for the current objective question. addAll copies references, so these are the
     * question's own OptionsModel objects, and selecting one here also changes the question's
     * option list.
     */
    private ArrayList<OptionsModel> mOptionsList;
    private SectionOptionsAdapter mOptionsAdapter;
    private int streakCount;
    /**
     * Option id (1 to 5) of the last tapped option; onNextClick resets it to -1.
     */
    private int selectedOptionId = -1;

    /**
     * One badge model per question, index-aligned with mQuestionList; holds the read, answered,
     * marked and current flags that the strip draws.
     */
    private List<QuestionNumberModel> optionCountList = new ArrayList<>();
    /**
     * Zero-based index, into both lists, of the question now shown.
     */
    private int selectedQuestionId = 0;
    private PicassoImageGetter imageGetter;
    private PicassoImageGetter imageGetter_instr;
    private JSONObject instructionData;
    private WrongAnswerDialog wrongAnswerDialog;
    private ReportErrorDialog reportErrorDialog;
    private String timePerQuestionString = "";
    /**
     * Start of the current timing span in epoch ms. It is set when the activity object is created
     * and reset on each Save and Next, so the first span includes the time spent loading.
     */
    private long timeInitial = System.currentTimeMillis();
    private CountDown countDown;
    private TimeUpDialog timeUpDialog;
    private LegendDialog mLegendDialog;
    /**
     * questionNumbers, questionTimes and answers are parallel lists rebuilt before each submit;
     * position i describes question i+1.
     */
    private List<Integer> questionTimes = new ArrayList<>();
    private List<Integer> questionNumbers = new ArrayList<>();
    private List<String> answers = new ArrayList<>();
    private String encodeId;
    /**
     * Raw questionData array. It is non-null once a response has been parsed, and that is what
     * makes back press ask for confirmation.
     */
    private JSONArray array;
    /**
     * Filled from the presenter in onCreate; submit sends index 2 as userId and index 0 as
     * prodCat.
     */
    private List<String> preferencesData = new ArrayList<>();
    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;
    private SectionTestQuestionDialog mSectionTestQuestionDialog;
    private boolean isLegendHidden = false;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    /**
     * In seconds. The intent's TIME_LEFT can replace the default one hour; a saved set replaces the
     * timer built from it.
     */
    private int TEST_TIME = 3600;
    /**
     * Section number sent as asd. It starts at 1 and goes up when the server answers a submit with
     * an empty object.
     */
    private int sectionIndex = 1;
    /**
     * Remaining time from the latest tick, or -1 before the first tick. Exit saving stores it, and
     * a failed submit restarts the timer from it.
     */
    private int timeLeftInMIllis = -1;
    private DAO dao;
    /**
     * True only when setUpQuestion restored a saved set, so that exit updates that set instead of
     * adding a new one.
     */
    private boolean isPresentInDB = false;
    private EnterSolutionDialog enterSolutionDialog;

    @Override
    protected void initVariables() {
        dao = new DAO(this);
        mQuestionList = new ArrayList();
        mOptionsList = new ArrayList();

        // Tapping a number jumps straight to that question. No time is recorded and no subjective
        // text is saved for the question being left.
        mAdapter = new QuestionNumbersHorizontalListAdapter(this, optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                selectedQuestionId = position;
                reSetQuestionsAndCount();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(linearLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);

        // Single choice: every option is cleared first, then the tapped one is selected and its
        // string id becomes the question's marked answer. Both the question and its badge are
        // flagged answered.
        mOptionsAdapter = new SectionOptionsAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                for (int i = 0; i < mOptionsList.size(); i++) {
                    mOptionsList.get(i).setSelected(false);
                }

                String markedAnswer = mOptionsList.get(position).getOptionStringId();

                mQuestionList.get(selectedQuestionId).setMarkedAnswer(markedAnswer);

                mOptionsList.get(position).setSelected(true);
                mOptionsAdapter.notifyDataSetChanged();
                mQuestionList.get(selectedQuestionId).setAnswered(true);
                optionCountList.get(selectedQuestionId).setAnswered(true);
                selectedOptionId = mOptionsList.get(position).getOptionId();
            }
        });

        wrongAnswerDialog = new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        // When time runs out, positive submits the lists that onFinish gathered, and negative
        // closes the screen without submitting.
        timeUpDialog = new TimeUpDialog(SectionSectionQuizActivity_OLD.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });

        mLegendDialog = new LegendDialog(SectionSectionQuizActivity_OLD.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mLegendDialog.cancel();
            }
        });

        mSectionTestQuestionDialog = new SectionTestQuestionDialog(SectionSectionQuizActivity_OLD.this);

        mInstructionTestQuestionDialog = new InstructionTestQuestionDialog(SectionSectionQuizActivity_OLD.this);

        // The two error-type buttons only change the dialog's background to show the chosen type;
        // negative closes it.
        reportErrorDialog = new ReportErrorDialog(SectionSectionQuizActivity_OLD.this, new DialogListener_Report_Error() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                reportErrorDialog.cancel();
            }

            @Override
            public void onSolutionErrorClick() {
                reportErrorDialog.setBackground("Solution");
            }

            @Override
            public void onQuestionErrorClick() {
                reportErrorDialog.setBackground("Question");
            }


            @Override
            public void onSubmitErrorClick() {

            }
        });

        // The running timer is stopped before submit. If the request fails, the error handler
        // builds a new timer from timeLeftInMIllis.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(SectionSectionQuizActivity_OLD.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                submit();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });


        // Confirming exit stops the timer and writes every question, the position and the time
        // left to the DAO. It then resets the stored question index to 0 and closes the screen.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(SectionSectionQuizActivity_OLD.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                updateWholeQuestionStatusInDB();
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });

        // Stores the typed text as the marked answer and shows it in the field. The answered flag
        // is set only later, by onNextClick, when the text isn't empty.
        enterSolutionDialog = new EnterSolutionDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                String markedAnswer = enterSolutionDialog.getSolution();
                mQuestionList.get(selectedQuestionId).setMarkedAnswer(markedAnswer);
                enterSolutionDialog.cancel();
                Utils.hideKeyboard(SectionSectionQuizActivity_OLD.this);
                subjectiveAnswer.setText(mQuestionList.get(selectedQuestionId).getMarkedAnswer());
            }

            @Override
            public void onNegativeButtonClick() {
                enterSolutionDialog.cancel();
                Utils.hideKeyboard(SectionSectionQuizActivity_OLD.this);
            }
        });
    }


    @Override
    protected int getResourceId() {
        return R.layout.activity_section_quiz;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SectionQuizPresenter(this);
        // ENCOD_ID identifies the question set for the presenter, the DAO and submit; TEST_NAME
        // titles the screen.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));
        // TIME_LEFT is whole seconds as text; a value that isn't an integer makes parseInt throw
        // here.
        if (getIntent().getExtras().getString("TIME_LEFT") != null) {
            TEST_TIME = Integer.parseInt(getIntent().getExtras().getString("TIME_LEFT"));
        }
        tvreportIssue.setVisibility(View.GONE);
        dao = new DAO(this);

        // The stored question index is reset to 0 on every start, before any saved position is
        // restored from the DAO.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);

        // Starts loading questions for this set and URL; the layout is filled when a response
        // reaches setUpQuestion.
        mPresenter.fetchQuestionsUniversal(encodeId, getIntent().getExtras().getString("URL"));
        // Each image getter loads the pictures embedded in question or instruction HTML into its
        // own TextView.
        imageGetter = new PicassoImageGetter(tvQuestion, SectionSectionQuizActivity_OLD.this);
        imageGetter_instr = new PicassoImageGetter(instruction, SectionSectionQuizActivity_OLD.this);
        tv_question_web_view.setHorizontalScrollBarEnabled(true);
        tv_question_web_view.getSettings().setJavaScriptEnabled(true);
        tv_question_web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tv_question_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });

        preferencesData = mPresenter.getPreferencesData();

        // Below Jelly Bean the window's fullscreen flag hides the status bar; newer versions use
        // the decor view's system UI flag instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        AppUsageTrackAPI.trackAppScreenUsage("SECTION_QUIZ_PAGE");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick or finish touches views after the activity is gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListeners() {

    }

    /**
     * First render after loading: marks the question read, attaches the options adapter, parses
     * question and instruction HTML and chooses between the TextViews and the WebView. Unlike
     * changeQuestion it doesn't notify the options adapter; it relies on setAdapter to bind the
     * refilled list.
     */
    private void setupOptionsAdapter() {
        mQuestionList.get(selectedQuestionId).setRead(true);

        rvOptions.setLayoutManager(new LinearLayoutManager(SectionSectionQuizActivity_OLD.this));
        rvOptions.setAdapter(mOptionsAdapter);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        Spannable htmlText;
        Spannable htmlText_instr;
        // From N on, FROM_HTML_MODE_LEGACY keeps the same parsing as the older two-argument call
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlText = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            htmlText_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetter_instr, null);

        } else {
            htmlText = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), imageGetter, null);
            htmlText_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), imageGetter_instr, null);

        }
        tvQuestion.setText(htmlText);
        instruction.setText(htmlText_instr);

        // Any .gif reference in the question or the instruction switches to the WebView and hides
        // both TextViews. Otherwise the instruction shows unless it is exactly empty, so
        // whitespace alone still makes it visible.
        if (!mQuestionList.get(selectedQuestionId).getQuestion().contains(".gif") && !mQuestionList.get(selectedQuestionId).getInstruction().contains(".gif")) {
            tvQuestion.setVisibility(View.VISIBLE);
            if (mQuestionList.get(selectedQuestionId).getInstruction().equals("")) {
                instruction.setVisibility(View.GONE);
            } else {
                instruction.setVisibility(View.VISIBLE);
            }
            tv_question_web_view.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.GONE);
            instruction.setVisibility(View.GONE);
            tv_question_web_view.setVisibility(View.VISIBLE);

        }

        // The WebView is loaded even when hidden. In HTML the newline between instruction and
        // question is plain whitespace, so only their own markup separates them.
        tv_question_web_view.loadDataWithBaseURL("", mQuestionList.get(selectedQuestionId).getInstruction() + "\n" + mQuestionList.get(selectedQuestionId).getQuestion(), "text/html", "UTF-8", "");

        currentQuestionNumber.setText(("Question " + (selectedQuestionId + 1) + " of " + mQuestionList.size()));
        // sub shows the tap-to-type answer field; obj shows the options, refilled from this
        // question; any other type shows the options list but leaves mOptionsList as it was.
        if (mQuestionList.get(selectedQuestionId).getType().equals("sub")) {
            rvOptions.setVisibility(View.GONE);
            subjectiveAnswer.setVisibility(View.VISIBLE);
        } else if (mQuestionList.get(selectedQuestionId).getType().equals("obj")) {
            rvOptions.setVisibility(View.VISIBLE);
            subjectiveAnswer.setVisibility(View.GONE);
            mOptionsList.clear();
            mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
        } else {
            rvOptions.setVisibility(View.VISIBLE);
            subjectiveAnswer.setVisibility(View.GONE);
        }

        // The field is cleared, then refilled only with a non-empty saved answer; for obj
        // questions it holds the option string id while hidden.
        subjectiveAnswer.setText("");
        if (mQuestionList.get(selectedQuestionId).getMarkedAnswer() != null) {
            if (!mQuestionList.get(selectedQuestionId).getMarkedAnswer().equals("")) {
                subjectiveAnswer.setText(mQuestionList.get(selectedQuestionId).getMarkedAnswer());
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Before questions arrive, back works as normal. Afterwards the stored question index is
        // reset to 0 at once, before the user answers the exit dialog.
        if (array != null) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Saves the current question and moves on by one. For a subjective question the field's text
     * becomes the marked answer, and non-empty text also flags it answered. The time since
     * timeInitial replaces the question's timeTaken instead of adding to it. On the last question
     * neither step runs; the index is raised, lowered back and a snackbar is shown.
     */
    @Override
    public void onNextClick() {
        if (selectedQuestionId < mQuestionList.size() - 1) {
            if (mQuestionList.get(selectedQuestionId).getType().equals("sub")) {
                if (!subjectiveAnswer.getText().toString().equals("")) {
                    mQuestionList.get(selectedQuestionId).setAnswered(true);
                    optionCountList.get(selectedQuestionId).setAnswered(true);
                }
                mQuestionList.get(selectedQuestionId).setMarkedAnswer(subjectiveAnswer.getText().toString());
            }

            // Example: a timeInitial of 10,000 and a current time of 25,500 store "15500" ms, and
            // the next span starts at 25,500.
            long timeClose = System.currentTimeMillis();
            String timeTaken = String.valueOf(timeClose -
                    timeInitial);
            mQuestionList.get(selectedQuestionId).setTimeTaken(timeTaken);
            timeInitial = timeClose;
        }


        optionCountList.get(selectedQuestionId).setRead(true);

        // The field is emptied before the bounds check, so it is also cleared when staying on the
        // last question; changeQuestion refills it on a real move.
        selectedQuestionId++;
        subjectiveAnswer.setText("");
        selectedOptionId = -1;

        if (selectedQuestionId >= mQuestionList.size()) {
            showSnackBar("You have reached last question!");
            selectedQuestionId--;
        } else {
            reSetQuestionsAndCount();
        }
    }

    /**
     * Every jump goes through here, so changeQuestion is the only redraw path after the first
     * render.
     */
    private void reSetQuestionsAndCount() {
        changeQuestion();

    }

    /**
     * Gathers the three submit lists, then asks for confirmation; the confirm button sends them.
     * Example: times "1200", null and "500" with answers "a", null and "" give numbers [1,2,3],
     * times [1200,0,500] and answers ["a","x",""]. An empty answer is sent as empty; only null
     * becomes "x".
     */
    @Override
    public void onSubmitClick() {

        questionNumbers.clear();
        questionTimes.clear();
        answers.clear();

        for (int i = 0; i < mQuestionList.size(); i++) {
            questionNumbers.add(i + 1);
            // timeTaken holds ms as text, and parseInt throws on text that isn't an integer.
            if (mQuestionList.get(i).getTimeTaken() != null && !mQuestionList.get(i).getTimeTaken().equals("")) {
                questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
            } else {
                questionTimes.add(0);
            }

            if (mQuestionList.get(i).getMarkedAnswer() == null) {
                answers.add("x");
            } else {
                answers.add(mQuestionList.get(i).getMarkedAnswer());
            }
        }


        endQuizConfirmationDialog.show();


    }

    @Override
    public void onSkipClicked() {
    }

    /**
     * Flags the current badge read and marked and moves to the next question. On the last question
     * the badge isn't flagged and the index stays where it is.
     */
    @Override
    public void onMarkForReviewClicked() {

        if (selectedQuestionId <= mQuestionList.size() - 1) {
            if (selectedQuestionId != mQuestionList.size() - 1) {
                optionCountList.get(selectedQuestionId).setRead(true);
                optionCountList.get(selectedQuestionId).setMarked(true);
                selectedQuestionId++;
                reSetQuestionsAndCount();
            }

        } else {
            showSnackBar("You have reached the last question");
        }
    }

    /**
     * Builds the question and badge lists from response and, for the first section, restores saved
     * progress when the DAO has some. It then renders, starts the timer and scrolls the strip. A
     * null response shows the no-result view instead.
     */
    @Override
    public void setUpQuestion(JSONObject response) {
        if (response != null) {
            // Default timer of TEST_TIME seconds. It is replaced below when saved progress is
            // restored, and the replaced one is never started.
            countDown = new CountDown(TEST_TIME * 1000, 1000);

            try {

                // A missing key throws JSONException, which the empty catch below swallows, so
                // nothing is shown and no timer starts.
                array = response.getJSONArray("questionData");
                mQuestionList.clear();
                optionCountList.clear();

                for (int i = 0; i < array.length(); i++) {

                    QuizModel model = new QuizModel();
                    model.setInstruction(array.getJSONObject(i).getString("instruction"));
                    model.setType(array.getJSONObject(i).getString("questionType"));
                    model.setQuestion(array.getJSONObject(i).getString("question"));
                    model.setQuestionId(i + 1);
                    model.setMarked(false);
                    // Options are built only for obj questions; sub and other types get none here.
                    if (!array.getJSONObject(i).getString("questionType").equals("sub")) {

                        if (array.getJSONObject(i).getString("questionType").equals("obj")) {

                            ArrayList<OptionsModel> optionsList = new ArrayList<>();
                            // Each of option1 to option5 is kept only if it isn't the text null
                            // and isn't blank. optionId is the JSON slot number, so ids can have
                            // gaps: with option3 null the list holds ids 1, 2 and 4 at positions
                            // 0, 1 and 2.
                            if (!array.getJSONObject(i).getString("option1").equals("null") && !array.getJSONObject(i).getString("option1").trim().equals("")) {
                                OptionsModel model1 = new OptionsModel();
                                model1.setOption(array.getJSONObject(i).getString("option1"));
                                model1.setOptionId(1);
                                // The string id, which becomes the marked answer when the option
                                // is chosen, comes from the first sectionData entry, so every
                                // question uses the same label for the same slot.
                                model1.setOptionStringId(response.getJSONArray("sectionData").getJSONObject(0).getString("option1"));
                                optionsList.add(model1);
                            }
                            if (!array.getJSONObject(i).getString("option2").equals("null") && !array.getJSONObject(i).getString("option2").trim().equals("")) {
                                OptionsModel model2 = new OptionsModel();
                                model2.setOption(array.getJSONObject(i).getString("option2"));
                                model2.setOptionId(2);
                                model2.setOptionStringId(response.getJSONArray("sectionData").getJSONObject(0).getString("option2"));
                                optionsList.add(model2);
                            }
                            if (!array.getJSONObject(i).getString("option3").equals("null") && !array.getJSONObject(i).getString("option3").trim().equals("")) {
                                OptionsModel model3 = new OptionsModel();
                                model3.setOption(array.getJSONObject(i).getString("option3"));
                                model3.setOptionId(3);
                                model3.setOptionStringId(response.getJSONArray("sectionData").getJSONObject(0).getString("option3"));
                                optionsList.add(model3);
                            }
                            if (!array.getJSONObject(i).getString("option4").equals("null") && !array.getJSONObject(i).getString("option4").trim().equals("")) {
                                OptionsModel model4 = new OptionsModel();
                                model4.setOption(array.getJSONObject(i).getString("option4"));
                                model4.setOptionId(4);
                                model4.setOptionStringId(response.getJSONArray("sectionData").getJSONObject(0).getString("option4"));
                                optionsList.add(model4);
                            }
                            if (!array.getJSONObject(i).getString("option5").equals("null") && !array.getJSONObject(i).getString("option5").trim().equals("")) {
                                OptionsModel model5 = new OptionsModel();
                                model5.setOption(array.getJSONObject(i).getString("option5"));
                                model5.setOptionId(5);
                                model5.setOptionStringId(response.getJSONArray("sectionData").getJSONObject(0).getString("option5"));
                                optionsList.add(model5);
                            }
                            model.setOptions(optionsList);
                        }
                    }


                    // Hardcoded correct option
                    model.setCorrectOptionId(1);
                    mQuestionList.add(model);
                    // Badge labelled i+1, copying the new model's flags.
                    QuestionNumberModel model1 = new QuestionNumberModel(String.valueOf(i + 1));
                    model1.setAnswered(model.isAnswered());
                    model1.setRead(model.isRead());
                    model1.setMarked(model.isMarked());
                    optionCountList.add(model1);
                }
                // Starts at the first question unless a saved position replaces it below.
                selectedQuestionId = 0;
                // Restore saved progress of this question set from the DB

                ArrayList<String> returned = dao.getQuestionSetUniversal(getIntent().getExtras().getString("ENCOD_ID"));

                // Restore happens only for section 1; later sections of the same set start fresh.
                // returned holds the saved question index at position 0 and the saved ms at
                // position 1.
                if (returned.size() > 0 && sectionIndex == 1) {
                    isPresentInDB = true;
                    selectedQuestionId = Integer.parseInt(returned.get(0));
                    // Integer division drops the sub-second part: "754321" ms becomes 754 s, and
                    // then a 754,000 ms timer.
                    int savedTime = Integer.parseInt(returned.get(1)) / 1000;
                    countDown = new CountDown(savedTime * 1000, 1000);
                    ArrayList<QuizModel> returnedQuestionList = dao.getQuestionRecordsUniversal(getIntent().getExtras().getString("ENCOD_ID"));

                    if (returnedQuestionList != null && returnedQuestionList.size() > 0) {
                        // Saved records are read in question order
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            QuizModel temp = mQuestionList.get(i);
                            JSONObject tempJson = new JSONObject(returnedQuestionList.get(i).getJsonData());
                            // Flags are stored as the text 1; any other value keeps the fresh
                            // model's default.
                            if (tempJson.getString("isRead").equals("1")) {
                                temp.setRead(true);
                            }
                            if (tempJson.getString("isSkipped").equals("1")) {
                                temp.setSkipped(true);
                            }
                            if (tempJson.getString("isMarked").equals("1")) {
                                temp.setMarked(true);
                            }
                            if (tempJson.getString("isAnswered").equals("1")) {
                                temp.setAnswered(true);
                            }
                            temp.setMarkedAnswer(tempJson.getString("markedAnswer"));
                            temp.setTimeTaken(tempJson.getString("timeTaken"));

                            // Only a to d are mapped, to positions 0 to 3 of the option list built
                            // above; any other marked answer leaves no option selected.
                            if (tempJson.getString("quesType").equals("obj")) {
                                // Restore the selected option for MCQs
                                if (tempJson.getString("markedAnswer").equals("a")) {
                                    temp.getOptions().get(0).setSelected(true);
                                } else if (tempJson.getString("markedAnswer").equals("b")) {
                                    temp.getOptions().get(1).setSelected(true);
                                } else if (tempJson.getString("markedAnswer").equals("c")) {
                                    temp.getOptions().get(2).setSelected(true);
                                } else if (tempJson.getString("markedAnswer").equals("d")) {
                                    temp.getOptions().get(3).setSelected(true);
                                }
                            }

                            // Badges are synced from the restored models, and each one loses the
                            // current flag before the chosen question's badge gets it below.
                            QuestionNumberModel model1 = optionCountList.get(i);
                            model1.setMarked(temp.isMarked());
                            model1.setRead(temp.isRead());
                            model1.setAnswered(temp.isAnswered());
                            model1.setCurrentlySelected(false);
                        }
                    }
                }

                // The restored index must lie inside the question list; nothing here checks it.
                optionCountList.get(selectedQuestionId).setCurrentlySelected(true);
                setupOptionsAdapter();
                parentLayout.setVisibility(View.VISIBLE);
                // The timer starts only after the question is shown.
                countDown.start();
                noResult.setVisibility(View.GONE);

                Preferences.getInstance().selectedQuestionId = String.valueOf(selectedQuestionId);
                Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);
                // The strip scroll is posted to run 200 ms later on the calling thread's looper,
                // and an IndexOutOfBoundsException from it is ignored.
                Handler handler = new Handler();
                final Runnable recyclerViewScrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            questionCount.smoothScrollToPosition(selectedQuestionId);
                        } catch (IndexOutOfBoundsException e) {

                        }
                    }
                };
                handler.postDelayed(recyclerViewScrollRunnable, 200);

            } catch (JSONException e) {
            }


        } else {
            // With a null response the questions stay hidden, the no-result message shows and no
            // timer starts.
            parentLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpWriteMocksQuestion(JSONObject response) {

    }

    /**
     * Swaps in a ready list by reference and renders its current question. Badges, timer and array
     * stay as they were, so selectedQuestionId must already be valid for the new list.
     */
    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> mQuestionListUniversal) {

        mQuestionList = mQuestionListUniversal;

        setupOptionsAdapter();
        parentLayout.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    /**
     * Redraws everything for selectedQuestionId: marks the question read, saves the index to
     * Preferences, moves the current-badge highlight, scrolls the strip, refills the options and
     * shows the saved answer. Callers must set selectedQuestionId to a valid index first.
     */
    private void changeQuestion() {
        mQuestionList.get(selectedQuestionId).setRead(true);

        Preferences.getInstance().selectedQuestionId = "" + selectedQuestionId;
        Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);

        for (QuestionNumberModel r : optionCountList) {
            r.setCurrentlySelected(false);
        }

        optionCountList.get(selectedQuestionId).setCurrentlySelected(true);
        optionCountList.get(selectedQuestionId).setRead(true);
        mAdapter.notifyDataSetChanged();
        questionCount.smoothScrollToPosition(selectedQuestionId);

        // Cleared up front, so a question that is neither sub nor obj ends up with an empty
        // options list.
        mOptionsList.clear();

        Spannable htmlText;
        Spannable htmlText_instr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlText = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            htmlText_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetter_instr, null);

        } else {
            htmlText = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), imageGetter, null);
            htmlText_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), imageGetter_instr, null);
        }
        tvQuestion.setText(htmlText);
        instruction.setText(htmlText_instr);
        // Lets links inside the instruction text respond to taps.
        instruction.setMovementMethod(LinkMovementMethod.getInstance());
        if (!mQuestionList.get(selectedQuestionId).getQuestion().contains(".gif") && !mQuestionList.get(selectedQuestionId).getInstruction().contains(".gif")) {
            tvQuestion.setVisibility(View.VISIBLE);
            if (mQuestionList.get(selectedQuestionId).getInstruction().equals("")) {
                instruction.setVisibility(View.GONE);
            } else {
                instruction.setVisibility(View.VISIBLE);
            }
            tv_question_web_view.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.GONE);
            instruction.setVisibility(View.GONE);
            tv_question_web_view.setVisibility(View.VISIBLE);

        }
        tv_question_web_view.loadDataWithBaseURL("", mQuestionList.get(selectedQuestionId).getInstruction() + "\n" + mQuestionList.get(selectedQuestionId).getQuestion(), "text/html", "UTF-8", "");


        if (mQuestionList.get(selectedQuestionId).getType().equals("sub")) {
            rvOptions.setVisibility(View.GONE);
            subjectiveAnswer.setVisibility(View.VISIBLE);
        } else if (mQuestionList.get(selectedQuestionId).getType().equals("obj")) {
            rvOptions.setVisibility(View.VISIBLE);
            subjectiveAnswer.setVisibility(View.GONE);
            mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
            mOptionsAdapter.notifyDataSetChanged();

        } else {
            rvOptions.setVisibility(View.VISIBLE);
            subjectiveAnswer.setVisibility(View.GONE);
        }

        currentQuestionNumber.setText("Question " + (selectedQuestionId + 1) + " of " + mQuestionList.size());
        subjectiveAnswer.setText("");
        // Unlike setupOptionsAdapter, this also writes back an empty saved answer.
        if (mQuestionList.get(selectedQuestionId).getMarkedAnswer() != null) {
            subjectiveAnswer.setText(mQuestionList.get(selectedQuestionId).getMarkedAnswer());
        }
    }


    /**
     * One handler for the toolbar, the bottom buttons and the answer field, chosen by view id.
     */
    @OnClick({R.id.abort_test, R.id.hideShow, R.id.legend, R.id.tvreport_issue, R.id.submitSection, R.id.questionPaper, R.id.instructionsLegend, R.id.saveAndNext, R.id.markForReview, R.id.subjectiveAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.markForReview: {
                // Sets both marked and read on the question model, which getQuestionStats counts;
                // the presenter handles what follows.
                mQuestionList.get(selectedQuestionId).setMarked(true);
                mQuestionList.get(selectedQuestionId).setRead(true);
                Preferences.getInstance().selectedQuestionId = "" + selectedQuestionId;
                Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);
                mAdapter.notifyDataSetChanged();
                mPresenter.onMarkForReview();
                break;

            }
            case R.id.saveAndNext: {
                // Read is set before the presenter step, so the question being left counts as
                // visited.
                mQuestionList.get(selectedQuestionId).setRead(true);
                mPresenter.onNextClick();

                break;
            }
            case R.id.legend: {

                // The legend figures are taken at the moment of the tap.
                List<String> legendData = getQuestionStats();
                mLegendDialog.show();
                mLegendDialog.setData(legendData);
                break;
            }
            case R.id.instructionsLegend: {
                // Reloads Preferences so the instruction dialog shows the latest stored web view
                // data.
                Preferences.getInstance().loadPreferences(SectionSectionQuizActivity_OLD.this);
                mInstructionTestQuestionDialog.show();
                mInstructionTestQuestionDialog.setData("General Instruction", "WEB", Preferences.getInstance().webViewData);
                break;
            }
            case R.id.questionPaper: {
                mSectionTestQuestionDialog.show();
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME"), mQuestionList);
                break;
            }
            case R.id.submitSection: {
                mPresenter.onSubmitClick();
                break;
            }
            case R.id.tvreport_issue: {
                for (int i = 0; i < mQuestionList.size(); i++) {
                }
                reportErrorDialog.show();

                break;
            }
            case R.id.abort_test: {
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                break;
            }
            case R.id.hideShow: {
                // Toggles the legend panel and rotates the arrow 180 degrees each way, so its
                // direction follows the panel's state.
                if (isLegendHidden) {
                    Utils.createRotateAnimator(hideShow, 180f, 0f).start();
                    hideShowLayout.setVisibility(View.VISIBLE);
                    isLegendHidden = false;
                } else {
                    Utils.createRotateAnimator(hideShow, 0f, 180f).start();
                    hideShowLayout.setVisibility(View.GONE);
                    isLegendHidden = true;
                }
                break;
            }
            // Opens the typing dialog filled with the saved answer, or empty when there is none.
            case R.id.subjectiveAnswer: {
                enterSolutionDialog.show();
                if (mQuestionList.get(selectedQuestionId).getMarkedAnswer() != null) {
                    enterSolutionDialog.setEditTextData(mQuestionList.get(selectedQuestionId).getMarkedAnswer());
                } else {
                    enterSolutionDialog.setEditTextData("");
                }
                Utils.showKeyboard(SectionSectionQuizActivity_OLD.this);
                break;
            }
        }
    }


    /**
     * Returns six counts as text in a fixed order: current question number, answered, marked and
     * answered, read but unanswered, marked and unanswered, not read. The current question is left
     * out of the five counts. Example: with five questions and index 2 current, q0 read and
     * answered, q1 read, marked and unanswered, q3 unread and q4 read and unanswered give [3, 1,
     * 0, 1, 1, 1].
     */
    private List<String> getQuestionStats() {

        List<String> currentNumbers = new ArrayList<>();

        int currentPaletteNumber = 0;
        int attempted = 0;
        int markedAttempted = 0;
        int notAttempted = 0;
        int markedNotAttempted = 0;
        int notVisited = 0;

        for (int i = 0; i < mQuestionList.size(); i++) {
            if (selectedQuestionId == i) {
                currentPaletteNumber = i;
            } else {
                if (i < mQuestionList.size()) {
                    if (mQuestionList.get(i).isRead()) {
                        if (mQuestionList.get(i).isMarked()) {
                            if (mQuestionList.get(i).isAnswered()) {
                                markedAttempted++;
                            } else {
                                markedNotAttempted++;
                            }
                        } else {
                            if (mQuestionList.get(i).isAnswered()) {
                                attempted++;
                            } else {
                                notAttempted++;
                            }
                        }
                    } else {
                        notVisited++;
                    }
                }
            }
        }
        // Turns the index into the one-based question number.
        currentPaletteNumber++;
        currentNumbers.add(String.valueOf(currentPaletteNumber));
        currentNumbers.add(String.valueOf(attempted));
        currentNumbers.add(String.valueOf(markedAttempted));
        currentNumbers.add(String.valueOf(notAttempted));
        currentNumbers.add(String.valueOf(markedNotAttempted));
        currentNumbers.add(String.valueOf(notVisited));

        return currentNumbers;

    }


    /**
     * Sends the collected answers and times of the current section to the server.
     */
    private void submit() {
        // Posts the three lists gathered by onSubmitClick or onFinish, so they must be filled
        // before this runs. The JSON body also carries the user, the product category, the set id,
        // the section number as asd and the device type.
        showProgressBar();
        try {

            String url = NetworkConstants.BASE_URL + "MBA/online" + "/AcceptAnsNew/";
            JSONObject params = new JSONObject();
            params.put("userId", preferencesData.get(2));
            params.put("prodCat", preferencesData.get(0));
            params.put("qset", getIntent().getExtras().getString("ENCOD_ID"));
            params.put("asd", sectionIndex);
            params.put("questionTimes", new JSONArray(questionTimes));
            params.put("questionNumbers", new JSONArray(questionNumbers));
            params.put("answers", new JSONArray(answers));
            params.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + params);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest
                    (Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            // An empty object means more sections remain: the same URL is fetched
                            // again, and setUpQuestion builds the next section with a new timer.
                            // Any other reply ends the test.
                            if (response.toString().equals("{}")) {
                                //Section is finished
                                sectionIndex++;
                                parentLayout.setVisibility(View.GONE);
                                Utils.showToast(SectionSectionQuizActivity_OLD.this, "Let's move to next section!");
                                mPresenter.fetchQuestionsUniversal(encodeId, getIntent().getExtras().getString("URL"));
                            } else {
                                // Marks a test as conducted in Preferences, deletes the stored
                                // rows for this set and opens the scorecard with the set id and
                                // name.
                                Preferences.getInstance().isTopicTestConducted = "1";
                                Preferences.getInstance().savePreferences(SectionSectionQuizActivity_OLD.this);

                                //delete everything which was stored for this set
                                dao.deleteQsetDataUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                                dao.deleteQsetUniversal(getIntent().getExtras().getString("ENCOD_ID"));

                                Intent intent = new Intent(SectionSectionQuizActivity_OLD.this, TestScorecardActivity.class);
                                String prodCat = new DataManager(SectionSectionQuizActivity_OLD.this).getStringFromPreference("prod_cat");
                                if (prodCat.equals("MBA")) {
                                    intent.putExtra("QSET_ID", encodeId);
                                } else {
                                    intent.putExtra("QSET_ID", encodeId);
                                }
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                intent.putExtra("POS", "0");
                                startActivity(intent);
                                finish();
                                Utils.showToast(SectionSectionQuizActivity_OLD.this, "Test submitted successfully");
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the progress bar is hidden and the timer goes on; the
                            // user stays on the quiz and can submit again.
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                            // The confirm dialog cancelled the old timer, so a new one is built
                            // from the last tick; if no positive time remains, no timer is
                            // restarted.
                            if (timeLeftInMIllis > 0) {
                                countDown = new CountDown(timeLeftInMIllis, 1000);
                                countDown.start();
                            }
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent, and the body is declared as JSON.
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };


            // 120-second timeout, one retry, backoff multiplier 1.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000,
                    1,
                    1f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Saves the status of the current question
     */
    private void updateQuestionStatusInDB() {
        if (dao != null) {
            dao.updateQuestionStatus(mQuestionList.get(selectedQuestionId), getIntent().getExtras().getString("ENCOD_ID"));
        }
    }

    /**
     * Add the overall Question status
     */
    private void updateWholeQuestionStatusInDB() {

        // Saves selectedQuestionId as the position and timeLeftInMIllis as the time left, which is
        // -1 if the timer never ticked. A restored set has its set row updated and its question
        // rows replaced by a delete followed by an insert; a new set gets a set row added and its
        // question rows inserted.
        if (dao != null) {
            if (isPresentInDB) {

                dao.updateQuestionSetUniversal(getIntent().getExtras().getString("TEST_NAME"), String.valueOf(selectedQuestionId), String.valueOf(timeLeftInMIllis));
                dao.deleteQsetDataUniversal(getIntent().getExtras().getString("ENCOD_ID"));//Delete all data of this question set
                dao.insertQuestionListSetUniversal(mQuestionList, getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("TEST_NAME"));

            } else {

                dao.addQuestionSetUniversal(getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), selectedQuestionId, String.valueOf(timeLeftInMIllis));
                dao.insertQuestionListSetUniversal(mQuestionList, getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("TEST_NAME"));
            }
        }
    }

    private void fetchQuestions() {
    }

    /**
     * Counts the section down one second at a time and writes timeLeftInMIllis, which exit saving
     * and submit error recovery read.
     */
    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The int cast holds up to about 24 days of ms.
            timeLeftInMIllis = (int) millisUntilFinished;
            // Shows hours, minutes within the hour and seconds within the minute: 754,000 ms
            // gives "00:12:34".
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timeLeft.setText("Time Left: " + hms);
            // Uses the total minutes left; under five turns the text red.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5) {
                // Once red, the colour isn't reset anywhere in this class, even for a later
                // section's timer.
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
            }

        }

        @Override
        public void onFinish() {
            // At zero, gathers the same three lists as onSubmitClick and shows the time-up dialog.
            // Any exception while gathering is swallowed, and the dialog then isn't shown.
            timeLeft.setText("Time Up!");

            try {

                questionNumbers.clear();
                questionTimes.clear();
                answers.clear();

                for (int i = 0; i < mQuestionList.size(); i++) {
                    questionNumbers.add(i + 1);
                    if (mQuestionList.get(i).getTimeTaken() != null && !mQuestionList.get(i).getTimeTaken().equals("")) {
                        questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
                    } else {
                        questionTimes.add(0);
                    }

                    if (mQuestionList.get(i).getMarkedAnswer() == null) {
                        answers.add("x");
                    } else {
                        answers.add(mQuestionList.get(i).getMarkedAnswer());
                    }
                }

                // Skips the dialog while the activity is finishing.
                if (!isFinishing()) {
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            } catch (Exception e) {
            }
        }
    }

}
