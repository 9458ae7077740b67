/*
 * Runs a timed written mock test: it posts a request for the active section's questions, turns the
 * JSON into a QuizModel list and a matching QuestionNumberModel list, and shows them as ViewPager
 * pages with a horizontal strip of question numbers. mQuestionList and questionNumberList share
 * one index per question, which is also the pager position. Every navigation handler adds the time
 * since timeInitial to the question being left. On submission, the answers, times and numbers are
 * flattened into three lists and posted. The server's reply then decides whether the next section
 * is fetched or the scorecard opens. The order is onCreate, then fetchQuestions, then
 * setUpWriteMocksQuestion, which starts the single countdown; onSubmitClick or CountDown.onFinish
 * must fill the lists before submit runs.
 */
package com.sydador.ai.ui.writemocks.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.BottomDialogSectionsAdapter;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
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
import com.sydador.ai.pojo.MocksQuestionCountModel;
import com.sydador.ai.pojo.QuestionNumberModel;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_Lengend;
import com.sydador.ai.ui.sectionaltest.quiz.SectionQuizPresenter;
import com.sydador.ai.ui.sectionaltest.quiz.SectionQuizView;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the SectionQuizView for a SectionQuizPresenter. Most of the work happens here, not in
 * the presenter: network calls, parsing, paging and timing all live in this class, and the
 * presenter is used for preference data, the notes sheet and the submit button.
 */
public class WriteMocksQuizActivity extends BaseActivity implements SectionQuizView {

    /**
     * Bottom sheet shown while a section is being submitted or the next one loaded. A
     * fetchQuestions success cancels it, and openBottomSheetDialogForNextSection dismisses any old
     * one before it builds a new one.
     */
    BottomSheetDialog dialogNextSection;
    GKQuizScreenPagerAdapter mPagerAdapter;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.submitSection)
    Button submitSection;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.sectionName)
    TextView sectionName;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.introIcon)
    ImageView swipeIcon;
    @BindView(R.id.legend2)
    TextView legend2;
    @BindView(R.id.hideShow)
    ImageView hideShow;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;
    MaterialShowcaseSequence sequence;
    private SectionQuizPresenter mPresenter;
    /**
     * Per-question state: text, options, marked answer, and time taken as a string of
     * milliseconds. Position i here, position i in questionNumberList and pager page i all
     * describe the same question.
     */
    private ArrayList<QuizModel> mQuestionList;
    private QuestionNumbersHorizontalListAdapter mAdapter;
    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;
    private SectionTestQuestionDialog mSectionTestQuestionDialog;
    private int selectedOptionId = -1;
    private CountDown countDown;
    private String qsetIdDecoded = "";
    private WrongAnswerDialog wrongAnswerDialog;
    /**
     * Display models for the number strip. The same list object is handed to both the strip
     * adapter and the legend grid adapter, so flag changes appear in both after a notify.
     */
    private List<QuestionNumberModel> questionNumberList = new ArrayList<>();
    private String timePerQuestionString = "";
    /**
     * Start of the current timing interval in epoch milliseconds. Each handler adds now minus this
     * value to the current question's timeTaken, then resets it. For example, timeInitial 10000
     * and a move at 25000 turn an empty timeTaken into "15000".
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * This list and the next two are rebuilt by onSubmitClick and CountDown.onFinish, and
     * submitApi turns them into JSON arrays. All three stay in question order and have the same
     * length.
     */
    private List<Integer> questionTimes = new ArrayList<>();
    private List<Integer> questionNumbers = new ArrayList<>();
    private List<String> answers = new ArrayList<>();
    private List<String> preferencesData = new ArrayList<String>();
    private boolean isLegendHidden = false;
    private String currentSectionName = "";
    /**
     * Active section id sent as "asd" by fetchQuestions and, in multi-request mode, by submitApi.
     * Each fetch response that carries activeSectionId overwrites it.
     */
    private int asd = 1;
    private int preAsd = 1;
    private int streakCount;
    private String instructionData;
    private String testType = "";
    private String testSectionType = "";
    private String encodeId;
    private TimeUpDialog timeUpDialog;
    private LegendDialog mLegendDialog;
    /**
     * Total number of sections as reported in the fetch response; it stays 1 until a response
     * carries "sectionCount". submitApi compares it with submitRunCount or activeSessionId to
     * decide when the test is finished.
     */
    private int sectionCount = 1;
    /**
     * Section id the server last reported as active. It is -1 until a fetch response includes
     * activeSectionId.
     */
    private int activeSessionId = -1;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ForgotUserNamePassswordDialog mResetDialo;
    /**
     * Test duration in seconds as text. onCreate falls back to "7200" when the TIMER extra is
     * missing.
     */
    private String timerValue = "";
    private int timeLeftInMIllis = -1;
    private boolean isPresentInDB = false;
    int lastSelected = 0;
    private ReportErrorDialog reportErrorDialog;
    /**
     * Decides what tapping the note in the next-section sheet retries. 0 means the last step was a
     * submission, so it submits again; 1 means the submission succeeded, so it only re-fetches the
     * next section.
     */
    private int apiStats = 0;
    private TextView noteNextSection;
    private ProgressBar progressBarNextSection;
    /**
     * This field and the next hold the 1-based first and last question numbers of the section the
     * user is in. The section list converts them to pager indexes by subtracting one.
     */
    private int minQuestionNumber = -1;
    private int maxQuestionNumber = -1;
    /**
     * One entry per section with its name and question range. It is filled only when the fetch
     * response lists more than one section, and exactly one entry carries the "T" selection flag.
     */
    private List<MocksQuestionCountModel> mocksQuestionCountModelList = new ArrayList<>();
    /**
     * In single-request mode, this counts the section submissions made so far. It goes up before
     * each submitApi, is sent as "asd", and goes back down when a request fails so that a retry
     * reuses the same number.
     */
    private int submitRunCount = 0;
    /**
     * Last successful question response. onBackPressed treats non-null as "a test is in progress"
     * and asks for confirmation instead of leaving directly.
     */
    private JSONObject questionJSONObject;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    /**
     * Set after the first successful load, so that later sections reuse the running countdown and
     * the notes sheet appears only once.
     */
    private boolean firstTimeSetup = false;
    private DAO dao;
    private EnterSolutionDialog enterSolutionDialog;

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_quiz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SectionQuizPresenter(this);
        // The launching intent must carry extras. These keys are read without defaults, so a
        // missing key leaves the field null, and a later equals or setText on it fails.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        qsetIdDecoded = getIntent().getExtras().getString("QSET");
        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));
        testType = getIntent().getExtras().getString("TEST_TYPE");

        // "1" in this preference means the swipe hint was dismissed earlier (it is saved in
        // setUpWriteMocksQuestion), so the hint icon stays hidden.
        if (new DataManager(this).getStringFromPreference("write_mocks_quiz_sequence").equals("1"))
            swipeIcon.setVisibility(View.GONE);

        // TIMER is a number of seconds. For example, "3600" later becomes a 3,600,000 ms countdown
        // in setUpWriteMocksQuestion.
        if (null != getIntent().getExtras().getString("TIMER"))
            timerValue = getIntent().getExtras().getString("TIMER");
        else timerValue = "7200";
        instructionData = getIntent().getExtras().getString("JSON_OBJECT");

        dao = new DAO(this);

        // The selected question id is reset to "0" and persisted. Every exit path in this class
        // repeats the reset before finishing.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);

        //Shared preference data
        preferencesData = mPresenter.getPreferencesData();
        //Full screen
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        //FETCH QUESTIONS
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchQuestions();
            }
        });


        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_QUIZ_PAGE");

        // The section name acts as a menu only in single-request mode, which fetchQuestions sets
        // when the response lists more than one section.
        sectionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (testSectionType.equals("Single"))
                    showBottomDialogForSectionList();
            }
        });
    }

    /**
     * Builds the adapters and dialogs. Their listeners close over the activity's fields rather
     * than copies, so they always see the current lists and pager position.
     */
    @Override
    protected void initVariables() {
        dao = new DAO(this);
        mQuestionList = new ArrayList<>();

        //RV
        mAdapter = new QuestionNumbersHorizontalListAdapter(WriteMocksQuizActivity.this, questionNumberList, new RecyclerItemClickListener() {
            // Strip tap: clear all highlights, highlight and mark the tapped number as read,
            // charge the elapsed time to the page being left, then move. The time is charged
            // before setCurrentItem; after it, getCurrentItem would point at the new page and the
            // time would go to the wrong question.
            @Override
            public void onRecyclerItemClicked(int position) {
                for (QuestionNumberModel item : questionNumberList) {
                    item.setCurrentlySelected(false);
                }
                questionNumberList.get(position).setCurrentlySelected(true);
                questionNumberList.get(position).setRead(true);
                mAdapter.notifyDataSetChanged();
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeTakenInitial = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                } else {
                    long timeTakenInitial = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                }
                timeInitial = System.currentTimeMillis();
                pager.setCurrentItem(position);
            }
        });


        // Help dialog. Its positive action builds an email with the test name, course, qset id and
        // username, and opens a chooser. Both buttons finish the activity.
        mResetDialo = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});

                String email = "";
                email = email + "Test Name: " + tvTestTitle.getText().toString() + "\n";
                email = email + "Course Name: " + new DataManager(WriteMocksQuizActivity.this).getStringFromPreference("prod_cat") + "\n";
                email = email + "Qset ID: " + getIntent().getExtras().getString("QSET") + "\n";
                email = email + "Username: " + new DataManager(WriteMocksQuizActivity.this).getStringFromPreference("user_name") + "\n";

                intent.putExtra(Intent.EXTRA_SUBJECT, "Reset Test");
                intent.putExtra(Intent.EXTRA_TEXT, email);
                // This second setType replaces the earlier text/plain type, so the chooser is
                // built for the message type.
                intent.setType("message/rfc822");
                try {
                    startActivity(Intent.createChooser(intent, "Send email using..."));
                } catch (ActivityNotFoundException ex) {
                    showSnackBar("No email clients installed.");
                }
                // finish runs even when no email app exists; the snackbar is shown just before the
                // activity closes.
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(layoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);
        mInstructionTestQuestionDialog = new InstructionTestQuestionDialog(this);
        wrongAnswerDialog = new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        // Time-up dialog. Positive submits the current answers; negative stops the timer, resets
        // the stored question id and leaves without submitting.
        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {

                if (null != countDown)
                    countDown.cancel();

                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);


                finish();
            }
        });
        mLegendDialog = new LegendDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mLegendDialog.cancel();
            }
        });
        mSectionTestQuestionDialog = new SectionTestQuestionDialog(this);
        reportErrorDialog = new ReportErrorDialog(WriteMocksQuizActivity.this, new DialogListener_Report_Error() {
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
        // Positive calls submit, which posts whatever questionNumbers, questionTimes and answers
        // already hold. onSubmitClick fills those lists before it shows this dialog.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        // Exit confirmation, shared by the back button and the abort button. Yes stops the timer,
        // resets the stored question id and finishes without posting any answers.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (null != countDown)
                    countDown.cancel();

                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);


                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });
    }


    @Override
    public void onNextClick() {
        // ViewPager keeps the index within its page range, so pressing next on the last page stays
        // there.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void onMarkForReviewClicked() {

    }

    @Override
    public void onSkipClicked() {

    }

    /**
     * Flattens every question in order. The number comes from questionNo, or from the 1-based
     * index when that is null; the time is parsed millis, or 0 when empty; the answer is the
     * stored answer, or "x" when none. For example, three questions give numbers [1,2,3], times
     * [15000,0,4200] and answers ["B","x","A"].
     */
    @Override
    public void onSubmitClick() {
        questionNumbers.clear();
        questionTimes.clear();
        answers.clear();

        for (int i = 0; i < mQuestionList.size(); i++) {
            if (null != mQuestionList.get(i).getQuestioNumber())
                questionNumbers.add(Integer.parseInt(mQuestionList.get(i).getQuestioNumber()));
            else
                questionNumbers.add((i + 1));

            if (null != mQuestionList.get(i).getTimeTaken() && !mQuestionList.get(i).getTimeTaken().equals(""))
                questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
            else
                questionTimes.add(0);

            if (mQuestionList.get(i).getMarkedAnswer().equals(""))
                answers.add("x");
            else answers.add(mQuestionList.get(i).getMarkedAnswer());

        }

        // Nothing is sent here; posting happens only when the confirmation's positive button calls
        // submit.
        endQuizConfirmationDialog.show();

    }

    @Override
    public void setUpWriteMocksQuestion(JSONObject response) {
        try {
            // Every parallel list is cleared first, so a new section replaces the old questions
            // instead of being appended to them.
            mQuestionList.clear();
            questionNumberList.clear();
            questionNumbers.clear();
            questionTimes.clear();
            answers.clear();
            questionJSONObject = response;
            // The header shows the first sectionData entry's subSectionName when present,
            // otherwise its sectionName.
            if (response.getJSONObject("data").has("sectionData")) {
                if (response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).has("subSectionName")) {
                    currentSectionName = response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("subSectionName");
                    sectionName.setText(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("subSectionName"));
                } else {
                    currentSectionName = response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("sectionName");
                    sectionName.setText(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("sectionName"));

                }
            }
            // getJSONArray throws when questionData is missing. The catch at the end then shows
            // the error text and hands over to DevelopmentPageActivity.
            JSONArray questionArray = response.getJSONObject("data").getJSONArray("questionData");
            if (null != questionArray && questionArray.length() > 0) {
                for (int i = 0; i < questionArray.length(); i++) {
                    QuizModel quizModel = new QuizModel();
                    if (questionArray.getJSONObject(i).has("instruction"))
                        quizModel.setInstruction(questionArray.getJSONObject(i).getString("instruction"));
                    else quizModel.setInstruction("");
                    if (questionArray.getJSONObject(i).has("questionType"))
                        quizModel.setType(questionArray.getJSONObject(i).getString("questionType"));
                    else quizModel.setType("");
                    quizModel.setQuestion(questionArray.getJSONObject(i).getString("question"));
                    // questionId is the 1-based position, while questioNumber keeps the server's
                    // questionNo, which onSubmitClick submits.
                    quizModel.setQuestionId((i + 1));
                    quizModel.setQuestioNumber(questionArray.getJSONObject(i).getString("questionNo"));
                    quizModel.setMarked(false);
                    // Only "obj" questions get options, built from option1 to option4. "sub"
                    // questions are answered as free text in the pager.
                    if (!questionArray.getJSONObject(i).getString("questionType").equals("sub")) {
                        if (questionArray.getJSONObject(i).getString("questionType").equals("obj")) {
                            ArrayList<OptionsModel> optionsModelArrayList = new ArrayList<>();
                            if (questionArray.getJSONObject(i).has("option1")) {
                                if (questionArray.getJSONObject(i).getString("option1") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(questionArray.getJSONObject(i).getString("option1"));
                                    optionsModel.setOptionId(1);
                                    // The stored answer for an option is the option string from
                                    // the first sectionData entry, not the per-question text. All
                                    // questions therefore share these ids, and they are what
                                    // setMarkedAnswer stores and the server receives.
                                    optionsModel.setOptionStringId(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option1"));
                                    optionsModelArrayList.add(optionsModel);
                                }
                            }
                            if (questionArray.getJSONObject(i).has("option2")) {
                                if (questionArray.getJSONObject(i).getString("option2") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(questionArray.getJSONObject(i).getString("option2"));
                                    optionsModel.setOptionId(2);
                                    optionsModel.setOptionStringId(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option2"));
                                    optionsModelArrayList.add(optionsModel);
                                }
                            }
                            if (questionArray.getJSONObject(i).has("option3")) {
                                if (questionArray.getJSONObject(i).getString("option3") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(questionArray.getJSONObject(i).getString("option3"));
                                    optionsModel.setOptionId(3);
                                    optionsModel.setOptionStringId(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option3"));
                                    optionsModelArrayList.add(optionsModel);
                                }
                            }
                            if (questionArray.getJSONObject(i).has("option4")) {
                                if (questionArray.getJSONObject(i).getString("option4") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(questionArray.getJSONObject(i).getString("option4"));
                                    optionsModel.setOptionId(4);
                                    optionsModel.setOptionStringId(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option4"));
                                    optionsModelArrayList.add(optionsModel);
                                }
                            }
                            quizModel.setOptions(optionsModelArrayList);
                        }
                    }
                    quizModel.setCorrectOptionId(1);

                    mQuestionList.add(quizModel);


                    // The strip label is the 1-based position. The server's questionNo is kept
                    // separately as the option name.
                    QuestionNumberModel model = new QuestionNumberModel(String.valueOf(i + 1));
                    model.setAnswered(quizModel.isAnswered());
                    model.setRead(quizModel.isRead());
                    model.setMarked(quizModel.isMarked());
                    model.setMarked(quizModel.isMarked());
                    model.setOptionName(questionArray.getJSONObject(i).getString("questionNo"));
                    questionNumberList.add(model);
                }
                // This branch only runs with at least one question, so index 0 exists.
                questionNumberList.get(0).setCurrentlySelected(true);
                parentLayout.setVisibility(View.VISIBLE);

                // Only the first load starts a timer. Its length is timerValue seconds, or 120
                // minutes when that is empty. For example, "5400" gives 5,400,000 ms, shown as
                // 01:30:00. The notes text depends on testSectionType, which fetchQuestions sets
                // before calling this method.
                if (!firstTimeSetup) {
                    if (timerValue.equals(""))
                        countDown = new CountDown(120 * 60000, 1000);
                    else
                        countDown = new CountDown(Integer.parseInt(timerValue) * 1000, 1000);

                    countDown.start();
                    if (testSectionType.equals("Single"))
                        mPresenter.showBottomDialogForNotes("To submit test, click on Submit button and to switch sections, click on section name at the top.", this);
                    else
                        mPresenter.showBottomDialogForNotes("To submit test, click on Submit button and then switch to next section.", this);
                    firstTimeSetup = true;
                }


                noResult.setVisibility(View.GONE);

                // The strip scroll waits 200 ms so that the RecyclerView has laid out its new
                // items before it scrolls to lastSelected.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionCount.smoothScrollToPosition(lastSelected);
                    }
                }, 200);
                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                // The offscreen limit equals the question count, so every page stays inflated.
                // Option highlights set on page views therefore survive swiping far away and back.
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setCurrentItem(lastSelected);
                // setOnPageChangeListener replaces the single listener rather than adding one, so
                // reloading a section does not stack handlers.
                pager.setOnPageChangeListener(listener);
                parentLayout.setVisibility(View.VISIBLE);
                currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());


                // The swipe hint runs once as a showcase. Dismissing it stores "1", which onCreate
                // and later loads check to keep the icon hidden.
                String sequenceType = new DataManager(this).getStringFromPreference("write_mocks_quiz_sequence");

                if (sequenceType.equals("1")) {
                    swipeIcon.setVisibility(View.GONE);
                } else {
                    swipeIcon.setVisibility(View.VISIBLE);

                    sequence = new MaterialShowcaseSequence(this);
                    sequence.addSequenceItem2(swipeIcon, "", "Swipe Left/Right for questions.");
                    sequence.singleUse("111134");
                    sequence.start();
                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(WriteMocksQuizActivity.this).saveStringInPreference("write_mocks_quiz_sequence", "1");
                        }
                    });
                }
            } else {
                // An empty question array is treated like a parse failure: the error text is
                // shown, DevelopmentPageActivity opens with TYPE "1", and this activity finishes.
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                noResult.setText("Something goes wrong! Please try again!");
                startActivity(new Intent(WriteMocksQuizActivity.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            noResult.setVisibility(View.VISIBLE);
            noResult.setText("Something goes wrong! Please try again!");
            startActivity(new Intent(WriteMocksQuizActivity.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
            finish();
        }
    }

    @Override
    public void setUpQuestion(JSONObject response) {

    }

    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> quizList) {

        // Only the question list reference and visibility change here. The strip models and the
        // pager adapter are not rebuilt.
        mQuestionList = quizList;
        parentLayout.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);


    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onBackPressed() {
        // The back button is intercepted only once questions are loaded. Before that it falls
        // through to the default back behaviour.
        if (null != questionJSONObject && mQuestionList.size() > 0) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);

            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped so that it cannot update views or trigger a submission after the
        // activity is gone.
        if (null != countDown)
            countDown.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.abort_test, R.id.legend2, R.id.instructionsLegend, R.id.submitSection, R.id.questionPaper, R.id.markForReview, R.id.legend, R.id.hideShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abort_test:
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                break;
            case R.id.hideShow:
                // Toggles between the question strip and the collapsed legend label, rotating the
                // arrow icon 180 degrees each way.
                if (isLegendHidden) {
                    legend2.setVisibility(View.GONE);
                    Utils.createRotateAnimator(hideShow, 180f, 0f).start();
                    hideShowLayout.setVisibility(View.VISIBLE);
                    isLegendHidden = false;
                } else {
                    legend2.setVisibility(View.VISIBLE);
                    Utils.createRotateAnimator(hideShow, 0f, 180f).start();
                    hideShowLayout.setVisibility(View.GONE);
                    isLegendHidden = true;
                }
                break;
            case R.id.instructionsLegend:
                // Preferences are reloaded before webViewData is read, so the dialog shows the
                // stored instruction HTML.
                Preferences.getInstance().loadPreferences(WriteMocksQuizActivity.this);
                String webViewData = Preferences.getInstance().webViewData;

                mInstructionTestQuestionDialog.show();
                mInstructionTestQuestionDialog.setData("General Instruction", "Web", webViewData);
                break;
            case R.id.questionPaper:
                mSectionTestQuestionDialog.show();
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME"), mQuestionList);
                break;
            case R.id.legend:
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.legend2:
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.markForReview:
                // Mark for review sets the current question read and marked. It counts as answered
                // only if it already has a stored answer; the strip model gets the same flags,
                // including answered false when there is none.
                mQuestionList.get(pager.getCurrentItem()).setMarked(true);
                mQuestionList.get(pager.getCurrentItem()).setRead(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                questionNumberList.get(pager.getCurrentItem()).setCurrentlySelected(true);
                questionNumberList.get(pager.getCurrentItem()).setRead(true);
                questionNumberList.get(pager.getCurrentItem()).setMarked(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                else questionNumberList.get(pager.getCurrentItem()).setAnswered(false);

                // The review action also ends a timing interval, so the time spent so far goes to
                // this question before the pager moves.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeTakenInitial = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                } else {
                    long timeTakenInitial = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                }
                timeInitial = System.currentTimeMillis();
                mAdapter.notifyDataSetChanged();
                // It advances unless this is the last question. For example, on index 2 of 10 the
                // strip scrolls to and the pager opens index 3.
                if (pager.getCurrentItem() < (mQuestionList.size() - 1)) {
                    currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                    questionCount.scrollToPosition(pager.getCurrentItem() + 1);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;
            case R.id.submitSection:
                mPresenter.onSubmitClick();
                break;
        }
    }

    /**
     * Returns six strings in the order openBottomSheetLegendsDialog reads them: current question
     * (1-based), answered, answered and marked, visited but unanswered, marked but unanswered, and
     * not visited. The current page is left out of all counts.
     */
    private List<String> getQuestionStats() {
        List<String> legendStats = new ArrayList<>();
        int currentlySelected = 0;
        int answered = 0;
        int answeredAndMarked = 0;
        int visitedNotAnswered = 0;
        int unAttempted = 0;
        int markedNotAnswered = 0;
        // For example, with five questions and the pager on index 1, where 0 is read and answered,
        // 2 is read and marked without an answer, and 3 and 4 are unread, the result is
        // "2","1","0","0","1","2".
        for (int i = 0; i < questionNumberList.size(); i++) {
            if (pager.getCurrentItem() == i) {
                currentlySelected = i;
            } else {
                if (i < questionNumberList.size()) {
                    if (questionNumberList.get(i).isRead()) {
                        if (questionNumberList.get(i).isMarked()) {
                            if (questionNumberList.get(i).isAnswered()) {
                                answeredAndMarked++;
                            } else {
                                markedNotAnswered++;
                            }
                        } else if (questionNumberList.get(i).isAnswered())
                            answered++;
                        else visitedNotAnswered++;
                    } else {
                        unAttempted++;
                    }
                }
            }
        }
        legendStats.add(String.valueOf(currentlySelected + 1));
        legendStats.add(String.valueOf(answered));
        legendStats.add(String.valueOf(answeredAndMarked));
        legendStats.add(String.valueOf(visitedNotAnswered));
        legendStats.add(String.valueOf(markedNotAnswered));
        legendStats.add(String.valueOf(unAttempted));
        return legendStats;
    }

    /**
     * Builds one page per question from mQuestionList. Any exception while filling a page is
     * caught, and the half-filled page is still added.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mQuestionList != null ? mQuestionList.size() : 0; // returns total of pages
        }

        @Override
        public Object instantiateItem(ViewGroup collection, final int mPosition) {
            // The page is inflated without a parent; it is attached to the pager container at the
            // end of instantiateItem.
            final View root = LayoutInflater.from(WriteMocksQuizActivity.this).inflate(R.layout.page_topic_test_quiz, null);
            try {
                TextView tv_question = root.findViewById(R.id.tv_question);
                TextView tv_instruction = root.findViewById(R.id.instruction);
                TextView tv_sAnswer = root.findViewById(R.id.subjectiveAnswer);
                WebView tv_question_webView = root.findViewById(R.id.tv_question_web_view);

                TextView tv_option_1 = root.findViewById(R.id.tv_option_1);
                TextView tv_option_2 = root.findViewById(R.id.tv_option_2);
                TextView tv_option_3 = root.findViewById(R.id.tv_option_3);
                TextView tv_option_4 = root.findViewById(R.id.tv_option_4);
                TextView tv_option_5 = root.findViewById(R.id.tv_option_5);

                LinearLayout lay1 = root.findViewById(R.id.lay1);
                LinearLayout lay2 = root.findViewById(R.id.lay2);
                LinearLayout lay3 = root.findViewById(R.id.lay3);
                LinearLayout lay4 = root.findViewById(R.id.lay4);
                LinearLayout lay5 = root.findViewById(R.id.lay5);

                PicassoImageGetter imageGetterQuestion = new PicassoImageGetter(tv_question, WriteMocksQuizActivity.this);
                PicassoImageGetter imageGetterInstruction = new PicassoImageGetter(tv_instruction, WriteMocksQuizActivity.this);

                tv_question_webView.setHorizontalScrollBarEnabled(true);

                tv_question_webView.getSettings().setJavaScriptEnabled(true);
                tv_question_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                tv_question_webView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                });

                PicassoImageGetter imageGetterOption_1 = new PicassoImageGetter(tv_option_1, WriteMocksQuizActivity.this);
                PicassoImageGetter imageGetterOption_2 = new PicassoImageGetter(tv_option_2, WriteMocksQuizActivity.this);
                PicassoImageGetter imageGetterOption_3 = new PicassoImageGetter(tv_option_3, WriteMocksQuizActivity.this);
                PicassoImageGetter imageGetterOption_4 = new PicassoImageGetter(tv_option_4, WriteMocksQuizActivity.this);
                PicassoImageGetter imageGetterOption_5 = new PicassoImageGetter(tv_option_5, WriteMocksQuizActivity.this);

                // If the question or instruction contains "http", both are shown together in the
                // WebView as HTML, joined by a newline. Otherwise each is rendered as HTML text,
                // with PicassoImageGetter loading any image tags into the TextView.
                if (mQuestionList.get(mPosition).getQuestion().contains("http") || mQuestionList.get(mPosition).getInstruction().contains("http")) {

                    tv_question.setVisibility(View.GONE);
                    tv_instruction.setVisibility(View.GONE);
                    tv_question_webView.setVisibility(View.VISIBLE);
                    tv_question_webView.loadDataWithBaseURL("", mQuestionList.get(mPosition).getInstruction() + "\n" + mQuestionList.get(mPosition).getQuestion(), "text/html", "UTF-8", "");
                } else {
                    tv_question.setVisibility(View.VISIBLE);

                    // The instruction row is hidden when the instruction is blank after trimming.
                    if (mQuestionList.get(mPosition).getInstruction().trim().equals("")) {
                        tv_instruction.setVisibility(View.GONE);
                    } else {
                        tv_instruction.setVisibility(View.VISIBLE);
                    }
                    Spannable spannedQuestion;
                    Spannable spannedInstruction;

                    // API 24 and up use the fromHtml overload that takes a flags argument; older
                    // versions use the overload without flags.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        spannedQuestion = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetterQuestion, null);
                        spannedInstruction = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetterInstruction, null);
                    } else {
                        spannedQuestion = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), imageGetterQuestion, null);
                        spannedInstruction = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), imageGetterInstruction, null);
                    }
                    tv_question.setText(spannedQuestion);
                    tv_instruction.setText(spannedInstruction);

                    tv_question_webView.setVisibility(View.GONE);
                }

                ArrayList<OptionsModel> optionsModelArrayList = new ArrayList<>();
                // Free-text ("sub") questions hide every option row and show the stored answer.
                // Tapping it opens the answer editor for the current pager position.
                if (mQuestionList.get(mPosition).getType().equals("sub")) {
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay4.setVisibility(View.GONE);
                    lay5.setVisibility(View.GONE);
                    tv_sAnswer.setVisibility(View.VISIBLE);
                    tv_sAnswer.setText(mQuestionList.get(mPosition).getMarkedAnswer());

                    tv_sAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(mPosition).getMarkedAnswer());
                            Utils.showKeyboard(WriteMocksQuizActivity.this);
                        }
                    });
                } else {
                    // A copy of the options is used, and the click listeners below keep it in
                    // their closures to look up option string ids.
                    optionsModelArrayList.addAll(mQuestionList.get(mPosition).getOptions());

                    Spannable spannedOption1;
                    Spannable spannedOption2;
                    Spannable spannedOption3;
                    Spannable spannedOption4;
                    Spannable spannedOption5;


                    // Expects at least two options; the third and fourth rows are hidden when
                    // absent. Fewer than two throws IndexOutOfBoundsException, and the catch at the
                    // end leaves the page with only what was filled in before this point.
                    spannedOption1 = (Spannable) Html.fromHtml(optionsModelArrayList.get(0).getOption(), imageGetterOption_1, null);
                    spannedOption2 = (Spannable) Html.fromHtml(optionsModelArrayList.get(1).getOption(), imageGetterOption_2, null);
                    spannedOption3 = optionsModelArrayList.size() > 2 ? (Spannable) Html.fromHtml(optionsModelArrayList.get(2).getOption(), imageGetterOption_3, null) : null;
                    spannedOption4 = optionsModelArrayList.size() > 3 ? (Spannable) Html.fromHtml(optionsModelArrayList.get(3).getOption(), imageGetterOption_4, null) : null;


                    lay1.setVisibility(View.VISIBLE);
                    lay2.setVisibility(View.VISIBLE);
                    // Rows three and four appear only when those options exist. With options built
                    // by setUpWriteMocksQuestion (at most four), the fifth row is hidden again
                    // further down.
                    lay3.setVisibility(optionsModelArrayList.size() > 2 ? View.VISIBLE : View.GONE);
                    lay4.setVisibility(optionsModelArrayList.size() > 3 ? View.VISIBLE : View.GONE);
                    lay5.setVisibility(View.VISIBLE);

                    tv_sAnswer.setVisibility(View.GONE);

                    tv_option_1.setText(spannedOption1);
                    tv_option_2.setText(spannedOption2);
                    tv_option_3.setText(spannedOption3);
                    tv_option_4.setText(spannedOption4);

                    // A saved answer is shown as selected again by comparing it with each option's
                    // string id. This is how a rebuilt page gets back its highlight.
                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsModelArrayList.get(0).getOptionStringId())))
                        lay1.setSelected(true);

                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsModelArrayList.get(1).getOptionStringId())))
                        lay2.setSelected(true);

                    if (optionsModelArrayList.size() > 2 && mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsModelArrayList.get(2).getOptionStringId())))
                        lay3.setSelected(true);

                    if (optionsModelArrayList.size() > 3 && mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsModelArrayList.get(3).getOptionStringId())))
                        lay4.setSelected(true);

                    // A fifth row is filled only when a fifth option exists and its text is not
                    // null.
                    if (optionsModelArrayList.size() > 4) {
                        if (optionsModelArrayList.get(4).getOption() != null)
                            spannedOption5 = (Spannable) Html.fromHtml(optionsModelArrayList.get(4).getOption(), imageGetterOption_5, null);
                        else spannedOption5 = null;
                        if (spannedOption5 != null)
                            tv_option_5.setText(spannedOption5);

                        if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsModelArrayList.get(4).getOptionStringId())))
                            lay5.setSelected(true);
                    } else lay5.setVisibility(View.GONE);

                    // Each row listener works the same way: clear all five highlights, select its
                    // own row, store its option string id on the current question, and mark the
                    // question answered in both lists. The strip shows the change at the next
                    // notifyDataSetChanged.
                    lay1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);

                            lay1.setSelected(true);


                            // pager.getCurrentItem matches mPosition here, because only the
                            // visible page can be tapped.
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsModelArrayList.get(0).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);


                        }

                    });

                    lay2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);

                            lay2.setSelected(true);


                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsModelArrayList.get(1).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);


                        }
                    });

                    lay3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);

                            lay3.setSelected(true);


                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsModelArrayList.get(2).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);


                        }
                    });

                    lay4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);

                            lay4.setSelected(true);


                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsModelArrayList.get(3).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);


                        }
                    });
                    lay5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);

                            lay5.setSelected(true);


                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsModelArrayList.get(4).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);


                        }
                    });
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

            // The page is added even after an exception, so the pager has a view for every
            // position.
            collection.addView(root);

            return root;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            // With the offscreen limit set to the question count, pages are removed mainly when
            // the adapter is replaced.
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The inflated root view itself is the page key returned by instantiateItem.
            return object == view;
        }
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        // This fires on every frame of a swipe, and i is the leftmost visible page. Each call adds
        // only the time since the previous call to the current item and resets timeInitial, so
        // the per-question sums still add up to wall-clock time.
        @Override
        public void onPageScrolled(int i, float v, int i1) {

            // Header, strip position and highlight follow page i. The page is marked read, and
            // marked answered if it already has a stored answer.
            currentQuestionNumber.setText("Question #" + (i + 1) + " of " + mQuestionList.size());
            questionCount.scrollToPosition(i);

            for (QuestionNumberModel item : questionNumberList) {
                item.setCurrentlySelected(false);
            }
            questionNumberList.get(i).setCurrentlySelected(true);
            questionNumberList.get(i).setRead(true);

            if (!mQuestionList.get(i).getMarkedAnswer().equals(""))
                questionNumberList.get(i).setAnswered(true);


            if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                long timeTakenInitial = System.currentTimeMillis() - timeInitial;
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
            } else {
                long timeTakenInitial = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
            }
            timeInitial = System.currentTimeMillis();
            // The notify refreshes the strip so that the new highlight and read or answered flags
            // appear.
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void onPageSelected(int i) {
            // The submit button appears when the last page is selected. Nothing in the listener
            // hides it again.
            if (i == mQuestionList.size() - 1)
                submitSection.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Resets apiStats to 0 so that a tap on the sheet's note retries the submission. It opens the
     * progress sheet on the calling thread and queues the request from a new thread. Volley
     * delivers the response callbacks on the main thread.
     */
    private void submit() {
        apiStats = 0;
        openBottomSheetDialogForNextSection();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // In single-request mode, submitRunCount goes up before every request, which makes
                // it the 1-based number of the section being sent.
                if (testSectionType.equals("Single")) {
                    submitRunCount++;
                    submitApi();
                } else
                    submitApi();

            }
        }).start();
    }


    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            timeLeftInMIllis = (int) millisUntilFinished;
            // Splits the remaining time into hours, minutes and seconds. For example, 5,025,000 ms
            // is 5025 s, which gives 1 h, 83 − 60 = 23 min and 5025 − 4980 = 45 s, shown as
            // "01:23:45".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));


            timeLeft.setText("" + hms);

            // Turns red once fewer than five minutes remain in total. Nothing here sets the
            // colour back.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5) {
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
            }
        }

        @Override
        public void onFinish() {
            // On time up, the lists are rebuilt the same way onSubmitClick does it, and submit
            // runs directly without a confirmation. Any exception while building them is ignored.
            timeLeft.setText("Time Up!");
            try {

                questionNumbers.clear();
                questionTimes.clear();
                answers.clear();

                for (int i = 0; i < mQuestionList.size(); i++) {
                    if (null != mQuestionList.get(i).getQuestioNumber())
                        questionNumbers.add(Integer.parseInt(mQuestionList.get(i).getQuestioNumber()));
                    else
                        questionNumbers.add((i + 1));

                    if (null != mQuestionList.get(i).getTimeTaken() && !mQuestionList.get(i).getTimeTaken().equals(""))
                        questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
                    else
                        questionTimes.add(0);

                    if (mQuestionList.get(i).getMarkedAnswer().equals(""))
                        answers.add("x");
                    else answers.add(mQuestionList.get(i).getMarkedAnswer());

                }

                submit();

            } catch (Exception e) {

            }

        }
    }

    private void submitApi() {
        //Submit answers

        try {

            String url = "";

            // The endpoint depends on the stored product category. One category has its own path,
            // and every other value, including the first one checked, uses the shared path.
            if (new DataManager(this).getStringFromPreference("prod_cat").equals("GRE")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            } else if (new DataManager(this).getStringFromPreference("prod_cat").equals("GMAT")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNewGMAT/";
            } else {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            }

            // The body carries the user id (index 2), the category (index 0), the qset id under
            // two keys, the section number "asd", the total "tsd" and the three parallel arrays.
            // For example, the first submission of a three-section single test sends asd "1" and
            // tsd "3".
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodCat", preferencesData.get(0));
            jsonBody.put("qset", qsetIdDecoded);
            jsonBody.put("qsetId", qsetIdDecoded);
            if (testSectionType.equals("Single"))
                jsonBody.put("asd", String.valueOf(submitRunCount));
            else
                jsonBody.put("asd", String.valueOf(asd));
            jsonBody.put("tsd", String.valueOf(sectionCount));
            jsonBody.put("questionTimes", new JSONArray(questionTimes));
            jsonBody.put("questionNumbers", new JSONArray(questionNumbers));
            jsonBody.put("answers", new JSONArray(answers));
            jsonBody.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonBody + "=====" + url);

            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.e("RESPO_OTP", response.toString());

                                    // Only the success itself is used; the reply's content is just
                                    // logged. In single-request mode each reply triggers the next
                                    // submission until submitRunCount reaches sectionCount. With 3
                                    // sections, runs 1, 2 and 3 post, and after the third the
                                    // scorecard opens. In multi-request mode the scorecard opens
                                    // once the active section is the last one; otherwise the next
                                    // section is fetched.
                                    if (testSectionType.equals("Single")) {
                                        if (submitRunCount < sectionCount)
                                            submit();
                                        else {
                                            Preferences.getInstance().isTopicTestConducted = "1";
                                            Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);
                                            Intent intent = new Intent(WriteMocksQuizActivity.this, TestScorecardActivity.class);
                                            intent.putExtra("QSET_ID", qsetIdDecoded);
                                            intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                            startActivity(intent);
                                            if (null != countDown)
                                                countDown.cancel();
                                            finish();
                                            Utils.showToast(WriteMocksQuizActivity.this, "Test submitted successfully");

                                        }
                                    } else {
                                        if (activeSessionId == sectionCount) {
                                            Preferences.getInstance().isTopicTestConducted = "1";
                                            Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);
                                            Intent intent = new Intent(WriteMocksQuizActivity.this, TestScorecardActivity.class);
                                            intent.putExtra("QSET_ID", qsetIdDecoded);
                                            intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                            startActivity(intent);
                                            if (null != countDown)
                                                countDown.cancel();
                                            finish();
                                            Utils.showToast(WriteMocksQuizActivity.this, "Test submitted successfully");
                                        } else {
                                            noteNextSection.setText("Submission successful! Starting next section.");
                                            // apiStats 1 makes a retry tap re-fetch the next
                                            // section instead of posting the answers again.
                                            apiStats = 1;
                                            fetchQuestions();

                                        }
                                    }
                                }
                            });

                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error", "=== " + error.toString());
                            // On failure the sheet becomes a retry prompt. Undoing the increment
                            // means the retry sends the same section number.
                            noteNextSection.setText("Error in submitting! Click to try again.");
                            progressBarNextSection.setVisibility(View.GONE);
                            if (testSectionType.equals("Single"))
                                submitRunCount--;
                        }
                    });

                }
            }) {


                // No extra headers are sent, and the body is declared as JSON.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };
            // A 120 s timeout with one retry. With a multiplier of 1.0, Volley raises the retry's
            // timeout to 240 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    1,
                    1.0f));

            BaseApplication.getInstance().addToRequestQueue(stringRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void fetchQuestions() {
        showProgressBar();
        try {


            // The path comes from the SUBMIT_URL extra and is appended to the base URL.
            String url = NetworkConstants.BASE_URL + getIntent().getExtras().getString("SUBMIT_URL");

            // The body matches submitApi's identity fields and adds the product id (index 1).
            // "asd" asks for the section last reported active, 1 at first.
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodId", preferencesData.get(1));
            jsonBody.put("prodCat", preferencesData.get(0));
            jsonBody.put("qsetId", qsetIdDecoded);
            jsonBody.put("qset", qsetIdDecoded);
            jsonBody.put("asd", String.valueOf(asd));
            jsonBody.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonBody + "====" + url);

            JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject response) {
                            hideProgressBar();
                            // Loading finished, so any next-section progress sheet is closed
                            // before the reply is handled.
                            if (dialogNextSection != null && dialogNextSection.isShowing())
                                dialogNextSection.cancel();

                            try {
                                if (response.has("sectionCount"))
                                    sectionCount = Integer.parseInt(response.getString("sectionCount"));
                                // The active section id updates activeSessionId and asd, so the
                                // next fetch or submission refers to this section.
                                if (response.getJSONObject("data").has("activeSectionId")) {
                                    activeSessionId = Integer.parseInt(response.getJSONObject("data").getString("activeSectionId"));
                                    preAsd = asd;
                                    asd = Integer.parseInt(response.getJSONObject("data").getString("activeSectionId"));
                                    Log.e("ACTIVE", "=== " + sectionCount + "====" + activeSessionId);
                                }
                                // When sectionCount is present, the range comes from the first
                                // sectionData entry. More than one entry switches to
                                // single-request mode and builds the section list, with the first
                                // entry selected and the header underlined as a tappable cue.
                                if (response.has("sectionCount")) {
                                    minQuestionNumber = Integer.parseInt(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("minQuestionNumber"));
                                    maxQuestionNumber = Integer.parseInt(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("maxQuestionNumber"));
                                    if (response.getJSONObject("data").getJSONArray("sectionData").length() > 1) {
                                        testSectionType = "Single";
                                        for (int i = 0; i < response.getJSONObject("data").getJSONArray("sectionData").length(); i++) {
                                            MocksQuestionCountModel mocksQuestionCountModel = new MocksQuestionCountModel(response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(i).getString("sectionName"), response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(i).getString("minQuestionNumber"), response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(i).getString("maxQuestionNumber"));
                                            mocksQuestionCountModelList.add(mocksQuestionCountModel);
                                        }
                                        mocksQuestionCountModelList.get(0).setIsSelected("T");
                                        sectionName.setPaintFlags(sectionName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                    } else {
                                        testSectionType = "Multiple";
                                    }

                                }

                                // A reply with loadStatus or message never reaches
                                // setUpWriteMocksQuestion; questions load only when both keys are
                                // absent. "Test already submitted" goes straight to the scorecard.
                                if (response.has("loadStatus")) {
                                    if (response.getString("loadStatus").equals("fail")) {
                                        showSnackBar("Something goes wrong! Please try again.");
                                        noResult.setText("Something goes wrong! Please try again.");
                                    }
                                } else if (response.has("message")) {
                                    if (response.getString("message").equals("Test already submitted")) {
                                        Preferences.getInstance().isTopicTestConducted = "1";
                                        Preferences.getInstance().savePreferences(WriteMocksQuizActivity.this);
                                        Intent intent = new Intent(WriteMocksQuizActivity.this, TestScorecardActivity.class);
                                        intent.putExtra("QSET_ID", qsetIdDecoded);
                                        intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                        startActivity(intent);
                                        finish();
                                        Utils.showToast(WriteMocksQuizActivity.this, "Test submitted successfully");

                                    }
                                } else {
                                    setUpWriteMocksQuestion(response);
                                }
                            } catch (
                                    JSONException e) {
                                e.printStackTrace();
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("Something goes wrong! Please try again.");
                                showSnackBar("Something goes wrong! Please try again.");
                            }

                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    noResult.setText("Something goes wrong! Please try again.");
                    // If the next-section sheet is open, its note becomes a retry prompt. apiStats
                    // stays 1 after a successful submission, so tapping re-fetches.
                    if (dialogNextSection != null && dialogNextSection.isShowing()) {
                        noteNextSection.setText("Something goes wrong! Click here to try again.");
                        progressBarNextSection.setVisibility(View.GONE);
                    }
                }
            }) {


                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    1,
                    1.0f));

            BaseApplication.getInstance().addToRequestQueue(stringRequest);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Editor for a free-text answer. Both the close icon and submit save the typed text, even when
     * it is empty. An empty answer is later sent as "x".
     */
    public void openBottomSheetEnterSolution(final int position, String solution) {
        try {
            final View sheetViewQ = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView cancel = sheetViewQ.findViewById(R.id.close);
            Button submit = sheetViewQ.findViewById(R.id.submit);
            EditText errorValue = sheetViewQ.findViewById(R.id.errorValue);
            if (null != solution)
                errorValue.setText(solution);
            errorValue.requestFocus();


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String data = errorValue.getText().toString();
                    mQuestionList.get(position).setMarkedAnswer(data);
                    // A new pager adapter re-inflates every page so the edited page shows the new
                    // text, and the pager then returns to the same position. The answered flags
                    // are not set here; onPageScrolled sets them once the stored answer is
                    // non-empty.
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position);

                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivity.this);
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String data = errorValue.getText().toString();
                    mQuestionList.get(position).setMarkedAnswer(data);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position);

                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivity.this);
                }
            });

            dialog.setContentView(sheetViewQ);
            // The sheet container's own background is made transparent so that only the inflated
            // layout's background shows. The same is done for the other bottom sheets.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the six counts from getQuestionStats (indexes 0 to 5 in that method's order) and a
     * three-column grid of question numbers. Tapping a number charges the elapsed time to the
     * current page, moves there and closes the sheet.
     */
    public void openBottomSheetLegendsDialog(List<String> questionsCount) {
        try {


            View sheetView = getLayoutInflater().inflate(R.layout.dialog_legend, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView cancel = sheetView.findViewById(R.id.close);
            TextView currentQuestion = sheetView.findViewById(R.id.currentQuestion);
            TextView answered = sheetView.findViewById(R.id.answered);
            TextView answeredAndReviewed = sheetView.findViewById(R.id.answeredAndReviewed);
            TextView vistedNotAnswered = sheetView.findViewById(R.id.vistedNotAnswered);
            TextView markedForReview = sheetView.findViewById(R.id.markedForReview);
            TextView notVisited = sheetView.findViewById(R.id.notVisited);
            RecyclerView qNoList = sheetView.findViewById(R.id.qNoList);
            QuestionNumbersHorizontalListAdapter_Lengend legendAdapter = new QuestionNumbersHorizontalListAdapter_Lengend(WriteMocksQuizActivity.this, questionNumberList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    for (QuestionNumberModel item : questionNumberList) {
                        item.setCurrentlySelected(false);
                    }
                    questionNumberList.get(position).setCurrentlySelected(true);
                    questionNumberList.get(position).setRead(true);
                    mAdapter.notifyDataSetChanged();
                    if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                        long timeTakenInitial = System.currentTimeMillis() - timeInitial;
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                    } else {
                        long timeTakenInitial = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTakenInitial));
                    }
                    timeInitial = System.currentTimeMillis();
                    pager.setCurrentItem(position);
                    dialog.cancel();
                }
            });
            qNoList.setLayoutManager(new GridLayoutManager(this, 3));
            questionCount.setItemAnimator(new DefaultItemAnimator());
            qNoList.setAdapter(legendAdapter);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            currentQuestion.setText(questionsCount.get(0));
            answered.setText(questionsCount.get(1));
            answeredAndReviewed.setText(questionsCount.get(2));
            vistedNotAnswered.setText(questionsCount.get(3));
            markedForReview.setText(questionsCount.get(4));
            notVisited.setText(questionsCount.get(5));


            dialog.setContentView(sheetView);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }

    }

    /**
     * Dismisses any open submission sheet and builds a new one. noteNextSection and
     * progressBarNextSection are reassigned, so callbacks from submitApi and fetchQuestions always
     * update the newest sheet.
     */
    public void openBottomSheetDialogForNextSection() {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_next_section_pop_up, null);
            if (dialogNextSection != null && dialogNextSection.isShowing())
                dialogNextSection.dismiss();
            dialogNextSection = new BottomSheetDialog(WriteMocksQuizActivity.this);
            noteNextSection = sheetView.findViewById(R.id.noteNextSection);
            TextView cancel = sheetView.findViewById(R.id.cancel);
            progressBarNextSection = sheetView.findViewById(R.id.progress);
            noteNextSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same note works as the retry button; apiStats decides between posting
                    // the answers again and fetching the next section.
                    if (apiStats == 0) {
                        submit();
                    } else
                        fetchQuestions();
                    noteNextSection.setText("Starting next section. Please wait ...");
                    progressBarNextSection.setVisibility(View.VISIBLE);
                }
            });
            cancel.setPaintFlags(cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogNextSection.cancel();
                }
            });

            dialogNextSection.setContentView(sheetView);
            dialogNextSection.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // Back presses and outside taps cannot close the sheet; only the cancel link or a
            // fetchQuestions success does.
            dialogNextSection.setCancelable(false);

            // Showing is skipped when the activity is finishing, so no window is attached to a
            // closing activity.
            if (!isFinishing())
                dialogNextSection.show();
        } catch (Exception e) {
        }

    }

    /**
     * Section menu for single-request mode. Exactly one entry is marked "T". Choosing a section
     * turns its 1-based minimum question number into a pager index; for example, a minimum of "21"
     * opens page 20 and scrolls the strip there.
     */
    private void showBottomDialogForSectionList() {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(WriteMocksQuizActivity.this);
            TextView noteTitle = sheetView.findViewById(R.id.reportErrorLabel);
            TextView noteData = sheetView.findViewById(R.id.notesData);
            noteData.setVisibility(View.GONE);
            ImageView cancel = sheetView.findViewById(R.id.close);
            noteTitle.setText("List of Sections");
            RecyclerView sectionList = sheetView.findViewById(R.id.qNoList);
            // This local adapter has the same name as the strip adapter field but is unrelated to
            // it.
            BottomDialogSectionsAdapter mAdapter = new BottomDialogSectionsAdapter(mocksQuestionCountModelList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    for (int i = 0; i < mocksQuestionCountModelList.size(); i++) {
                        mocksQuestionCountModelList.get(i).setIsSelected("F");
                    }
                    mocksQuestionCountModelList.get(position).setIsSelected("T");
                    minQuestionNumber = Integer.parseInt(mocksQuestionCountModelList.get(position).getMinQues());
                    maxQuestionNumber = Integer.parseInt(mocksQuestionCountModelList.get(position).getMaxQues());

                    questionCount.scrollToPosition(minQuestionNumber - 1);
                    pager.setCurrentItem(minQuestionNumber - 1);
                    sectionName.setText(mocksQuestionCountModelList.get(position).getSectionName());
                    dialog.cancel();
                }
            });
            sectionList.setLayoutManager(new LinearLayoutManager(WriteMocksQuizActivity.this));
            sectionList.setAdapter(mAdapter);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.setContentView(sheetView);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }

    }

    private void reSetQuestionsAndCount() {

    }
}
