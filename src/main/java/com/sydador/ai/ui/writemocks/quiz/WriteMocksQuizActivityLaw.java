/*
 * Runs a timed written mock test, possibly split into sections, on one screen. It posts to a
 * server for one section's questions, shows them one per ViewPager page with a numbered strip
 * above, and records each answer and the time spent on each question. It then posts the answers
 * back. Control goes from onCreate to fetchQuestions, whose response feeds
 * setUpWriteMocksQuestion. submit is reached from the end-test or time-up dialogs and either opens
 * the scorecard after the last section or moves asd on and fetches the next section. mQuestionList
 * and questionNumberList are index-aligned: the pager, the strip, the legend sheet and the
 * submission lists all share them, so they are rebuilt together.
 */
package com.sydador.ai.ui.writemocks.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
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
import com.sydador.ai.pojo.LawQuestionNoListModel;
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
 * Implements SectionQuizView so SectionQuizPresenter can call back into this screen; onNextClick,
 * onSubmitClick, setUpWriteMocksQuestion and setUpQuestionFromDB have bodies here, and the
 * remaining view callbacks are empty.
 */
public class WriteMocksQuizActivityLaw extends BaseActivity implements SectionQuizView {

    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.introIcon)
    ImageView swipeIcon;

    @BindView(R.id.legend2)
    TextView legend2;
    @BindView(R.id.submitSection)
    Button submitSection;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    @BindView(R.id.hideShow)
    ImageView hideShow;

    @BindView(R.id.sectionName)
    TextView sectionName;

    /**
     * Adapter for the horizontal question-number strip, built over questionNumberList; it is told
     * to redraw with notifyDataSetChanged after read, answered or marked flags change.
     */
    private QuestionNumbersHorizontalListAdapter mAdapter;
    /***
     * Variable decllaration
     */
    private ArrayList<QuizModel> mQuestionList;
    GKQuizScreenPagerAdapter mPagerAdapter;
    private DAO dao;
    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;
    private ReportErrorDialog reportErrorDialog;
    private ForgotUserNamePassswordDialog mResetDialo;
    private TimeUpDialog timeUpDialog;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private WrongAnswerDialog wrongAnswerDialog;
    private SectionTestQuestionDialog mSectionTestQuestionDialog;
    private int selectedOptionId = -1;
    private SectionQuizPresenter mPresenter;
    private CountDown countDown;
    private String encodeId;
    private String qsetIdDecoded = "";
    /**
     * Status models for the strip and the legend sheet, kept at the same indexes as mQuestionList;
     * the flags set here (read, answered, marked, currently selected) drive getQuestionStats.
     */
    private List<QuestionNumberModel> questionNumberList = new ArrayList<>();
    private String timePerQuestionString = "";
    /**
     * Start of the current timing slice in wall-clock milliseconds; every navigation path adds now
     * minus this value to the current question's timeTaken and then resets it to now.
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * questionTimes, questionNumbers and answers are parallel lists rebuilt by onSubmitClick or
     * CountDown.onFinish and serialized by submit; for three questions with the second left blank
     * they hold numbers [1, 2, 3] and an answers list whose second entry is "x".
     */
    private List<Integer> questionTimes = new ArrayList<>();
    private List<Integer> questionNumbers = new ArrayList<>();
    private List<String> answers = new ArrayList<>();
    /**
     * Read from the presenter in onCreate; the request bodies use index 0 as prodCat, index 1 as
     * prodId and index 2 as userId, so the list needs at least three entries before fetchQuestions
     * runs.
     */
    private List<String> preferencesData = new ArrayList<>();
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    private LegendDialog mLegendDialog;
    private EnterSolutionDialog enterSolutionDialog;
    private boolean isLegendHidden = false;
    private String currentSectionName = "";
    /**
     * Section value sent as "asd" in both requests; it starts at 1, is overwritten by the server's
     * activeSectionId on each fetch and is incremented after a successful submission that is not
     * the last section.
     */
    private int asd = 1;
    private String testType = "";
    /**
     * Number of sections reported by the fetch response; submit compares asd with it to decide
     * between opening the scorecard and fetching the next section.
     */
    private int sectionCount = 1;
    private int activeSessionId = -1;
    private String timerValue = "";
    private int timeLeftInMIllis = -1;
    private boolean isPresentInDB = false;
    /**
     * Last response passed to setUpWriteMocksQuestion; onBackPressed only asks for confirmation
     * once this is set and questions are loaded.
     */
    private JSONObject questionJSONObject;
    /**
     * Page opened after each setup; nothing in this class assigns it, so every setup starts on the
     * first question.
     */
    int lastSelected = 0;
    MaterialShowcaseSequence sequence;

    /**
     * Section name and maxQuestionNumber pairs filled by fetchQuestions when sectionData lists
     * every section; setUpWriteMocksQuestion uses these cumulative upper bounds to label each
     * question with its section.
     */
    private List<LawQuestionNoListModel> questionNoList = new ArrayList<>();
    private boolean firstTimeSetup = false;
    private int streakCount;
    private String instructionData;

    /**
     * Page listener attached in setUpWriteMocksQuestion; most of the bookkeeping is in
     * onPageScrolled, which runs on every scroll callback, not once per page change.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The header, the strip position and the selected flag follow the scrolled position,
            // and that strip item is marked read.
            currentQuestionNumber.setText("Question #" + (position + 1) + " of " + mQuestionList.size());
            questionCount.scrollToPosition(position);
            for (QuestionNumberModel questionNumbersModel : questionNumberList) {
                questionNumbersModel.setCurrentlySelected(false);
            }
            questionNumberList.get(position).setCurrentlySelected(true);
            questionNumberList.get(position).setRead(true);
            // A question whose marked answer is non-empty becomes answered on the strip here; this
            // is also how a typed subjective answer reaches the strip, because the solution sheet
            // does not set the flag itself.
            if (!mQuestionList.get(position).getMarkedAnswer().equals("")) {
                questionNumberList.get(position).setAnswered(true);
            }
            // Adds the time since timeInitial to the page the pager reports as current, stored as
            // a millisecond string: with timeTaken "4000" and 2500 ms elapsed it becomes "6500";
            // an empty value is treated as a fresh start.
            if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                long timeFinish = System.currentTimeMillis() - timeInitial;
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
            } else {
                long timeFinish = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
            }

            // Resetting here makes each scroll callback charge only its own slice, so repeated
            // callbacks during one swipe add small increments instead of counting the same span
            // twice.
            timeInitial = System.currentTimeMillis();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageSelected(int position) {
            // Reaching the last page reveals the submit button; nothing in this listener hides it
            // again when the user swipes back.
            if (position == mQuestionList.size() - 1) {
                submitSection.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private TextView noteNextSection;
    private ProgressBar progressBarNextSection;
    BottomSheetDialog dialogNextSection;
    /**
     * 0 while a submission is pending or has failed and 1 after a section's answers were accepted;
     * the next-section sheet reads it to decide what a retry tap does.
     */
    private int apiStats = 0;
    /**
     * True when the fetch response's sectionData length differs from sectionCount; in that case
     * the per-question section labelling in setUpWriteMocksQuestion is skipped.
     */
    private boolean multipleSection = false;

    /**
     * Reads the launch extras, prepares preferences and the full-screen window, then starts the
     * first question request; the bound views and the dialogs from initVariables are used here, so
     * they must already exist when this body runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mPresenter = new SectionQuizPresenter(this);
        // getExtras() is dereferenced directly on each read, so the launching Intent must carry
        // extras; ENCOD_ID, QSET, TEST_NAME, TEST_TYPE, JSON_OBJECT and SUBMIT_URL are all read
        // from it.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        qsetIdDecoded = getIntent().getExtras().getString("QSET");
        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));
        testType = getIntent().getExtras().getString("TEST_TYPE");
        // A missing TIMER extra falls back to "7200", which the countdown treats as seconds: 7200
        // × 1000 gives 7,200,000 ms, shown as 02:00:00.
        if (getIntent().getExtras().getString("TIMER") != null) {
            timerValue = getIntent().getExtras().getString("TIMER");
        } else {
            timerValue = "7200";
        }
        instructionData = getIntent().getExtras().getString("JSON_OBJECT");
        dao = new DAO(this);
        // Resets the shared selectedQuestionId to "0" and persists it before any question is
        // shown.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(this);
        preferencesData = mPresenter.getPreferencesData();
        // Below Jelly Bean the window flag hides the status bar; from Jelly Bean on the decor
        // view's system UI flag does it instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            // Hide the status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        // Must come after preferencesData is loaded, because the request body reads indexes 0 to 2
        // of that list.
        fetchQuestions();

        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_QUIZ_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_quiz;
    }

    /**
     * Creates the question list, the strip adapter and every dialog with its button handling; the
     * strip and dialogs here are used by setup, navigation and submission, so they must exist
     * before any response arrives.
     */
    @Override
    protected void initVariables() {
        dao = new DAO(this);
        mQuestionList = new ArrayList<>();
        /***
         * List adapter code
         */
        mAdapter = new QuestionNumbersHorizontalListAdapter(this, questionNumberList, new RecyclerItemClickListener() {

            @Override
            public void onRecyclerItemClicked(int position) {
                for (QuestionNumberModel questionNumbersModel : questionNumberList) {
                    questionNumbersModel.setCurrentlySelected(false);
                }
                questionNumberList.get(position).setCurrentlySelected(true);
                questionNumberList.get(position).setRead(true);
                mAdapter.notifyDataSetChanged();
                // The elapsed slice is charged to pager.getCurrentItem() before setCurrentItem
                // changes it, so the time goes to the question being left rather than the one
                // tapped.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeFinish = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                } else {
                    long timeFinish = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                }
                timeInitial = System.currentTimeMillis();
                pager.setCurrentItem(position);
            }
        });

        // Both buttons end the activity: the positive one first offers an email draft naming the
        // test, course, qset and username; the negative one only closes.
        mResetDialo = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});

                String subject = "Reset Test";
                String description = "";
                description += "Test Name: " + tvTestTitle.getText().toString() + "\n";
                description += "Course Name: " + new DataManager(WriteMocksQuizActivityLaw.this).getStringFromPreference("prod_cat") + "\n";
                description += "Qset ID: " + getIntent().getExtras().getString("QSET") + "\n";
                description += "Username: " + new DataManager(WriteMocksQuizActivityLaw.this).getStringFromPreference("user_name") + "\n";


                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, description);
                // The second setType replaces "text/plain", so the chooser is built for the
                // "message/rfc822" type.
                intent.setType("message/rfc822");

                // When no app can handle the Intent, a snackbar reports it and finish() still runs
                // afterwards.
                try {
                    startActivity(Intent.createChooser(intent, "Send email using..."));
                } catch (ActivityNotFoundException ex) {
                    showSnackBar("No email clients installed.");
                }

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

        /***
         * Initialize wrong answer dialog
         */
        wrongAnswerDialog = new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        /***
         * Initialize time up dialog
         */
        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityLaw.this);
                finish();
            }
        });

        /***
         * Initialize Legend dialog
         */
        mLegendDialog = new LegendDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
            }

            @Override
            public void onNegativeButtonClick() {
                mLegendDialog.cancel();
            }
        });

        /***
         * Initialize SectionTest dialog
         */
        mSectionTestQuestionDialog = new SectionTestQuestionDialog(this);

        /***
         * Initialize Report error dialog
         */
        reportErrorDialog = new ReportErrorDialog(this, new DialogListener_Report_Error() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                reportErrorDialog.cancel();
            }

            @Override
            public void onQuestionErrorClick() {
                reportErrorDialog.setBackground("Question");
            }

            @Override
            public void onSolutionErrorClick() {
                reportErrorDialog.setBackground("Solution");
            }

            @Override
            public void onSubmitErrorClick() {

            }
        });

        /***
         * Initialize end quiz dialog
         */
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(this, new DialogListener() {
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

        // Exit confirmation used by the back key and the abort button; YES cancels the timer,
        // resets selectedQuestionId and closes without submitting, NO only dismisses.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityLaw.this);
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });
    }

    /***
     * show next question
     */
    @Override
    public void onNextClick() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * Builds the submission lists from mQuestionList and then asks for confirmation; timeTaken
     * strings are parsed with Integer.parseInt, so "6500" becomes 6500 ms and an empty or null
     * value becomes 0. If any step throws, the catch swallows it and the dialog is not shown.
     */
    @Override
    public void onSubmitClick() {
        try {
            questionNumbers.clear();
            questionTimes.clear();
            answers.clear();

            for (int i = 0; i < mQuestionList.size(); i++) {
                questionNumbers.add((i + 1));
                if (mQuestionList.get(i).getTimeTaken() != null && !mQuestionList.get(i).getTimeTaken().equals("")) {
                    questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
                } else {
                    questionTimes.add(0);
                }
                if (mQuestionList.get(i).getMarkedAnswer().equals("")) {
                    answers.add("x");
                } else {
                    answers.add(mQuestionList.get(i).getMarkedAnswer());
                }
            }
            endQuizConfirmationDialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onMarkForReviewClicked() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void setUpQuestion(JSONObject jsonObject) {

    }

    /**
     * Turns a fetch response into the pager pages and strip items for one section; on malformed
     * JSON it shows the error text and opens DevelopmentPageActivity instead.
     */
    @Override
    public void setUpWriteMocksQuestion(JSONObject jsonObject) {
        try {
            // All five lists are cleared together because they stay index-aligned with the pages.
            mQuestionList.clear();
            questionNumberList.clear();
            questionNumbers.clear();
            questionTimes.clear();
            answers.clear();
            questionJSONObject = jsonObject;
            // A testType containing "NON" always uses the first sectionData entry's sectionName;
            // other tests prefer subSectionName and fall back to sectionName when it is absent.
            if (this.testType.contains("NON")) {
                this.currentSectionName = jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("sectionName");
                sectionName.setText(currentSectionName);
            } else {
                //multi section mock test
                if (jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).has("subSectionName")) {
                    this.currentSectionName = jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("subSectionName");
                    sectionName.setText(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("subSectionName"));
                } else {
                    this.currentSectionName = jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("sectionName");
                    sectionName.setText(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("sectionName"));
                }

            }
            // getJSONArray throws JSONException for a missing key, which ends in the catch below;
            // an array that is present but empty takes the branch that closes this screen.
            JSONArray questionArray = jsonObject.getJSONObject("data").getJSONArray("questionData");

            if (questionArray == null || questionArray.length() <= 0) {
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                noResult.setText("Something goes wrong! Please try again!");
                startActivity(new Intent(WriteMocksQuizActivityLaw.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
                finish();
            } else {
                for (int index = 0; index < questionArray.length(); index++) {

                    QuizModel model = new QuizModel();

                    // Questions without an instruction or questionType key get empty strings, so
                    // later equals and contains checks never meet null.
                    if (questionArray.getJSONObject(index).has("instruction")) {
                        model.setInstruction(questionArray.getJSONObject(index).getString("instruction"));
                    } else {
                        model.setInstruction("");
                    }

                    if (questionArray.getJSONObject(index).has("questionType")) {
                        model.setType(questionArray.getJSONObject(index).getString("questionType"));
                    } else {
                        model.setType("");
                    }
                    // questionId is the 1-based position in this response, while questioNumber and
                    // the strip's option name carry the server's own questionNo label.
                    model.setQuestion(questionArray.getJSONObject(index).getString("question"));
                    model.setQuestionId((index + 1));
                    model.setQuestioNumber(questionArray.getJSONObject(index).getString("questionNo"));
                    model.setMarked(false);

                    // Options are built only for "obj" questions; "sub" questions and any other
                    // type get none from this block.
                    if (!questionArray.getJSONObject(index).getString("questionType").equals("sub")) {
                        if (questionArray.getJSONObject(index).getString("questionType").equals("obj")) {
                            ArrayList<OptionsModel> mOptionsList = new ArrayList<>();

                            // Each option takes its display text from the question but its string
                            // id from the first sectionData entry's matching key; that string id
                            // is what a tap stores as the marked answer and what submit sends.
                            if (questionArray.getJSONObject(index).has("option1") && questionArray.getJSONObject(index).getString("option1") != null) {
                                OptionsModel answersModel = new OptionsModel();
                                answersModel.setOption(questionArray.getJSONObject(index).getString("option1"));
                                answersModel.setOptionId(1);
                                answersModel.setOptionStringId(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option1"));
                                mOptionsList.add(answersModel);
                            }

                            if (questionArray.getJSONObject(index).has("option2") && questionArray.getJSONObject(index).getString("option2") != null) {
                                OptionsModel answersModel1 = new OptionsModel();
                                answersModel1.setOption(questionArray.getJSONObject(index).getString("option2"));
                                answersModel1.setOptionId(2);
                                answersModel1.setOptionStringId(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option2"));
                                mOptionsList.add(answersModel1);
                            }

                            if (questionArray.getJSONObject(index).has("option3") && questionArray.getJSONObject(index).getString("option3") != null) {
                                OptionsModel answersModel2 = new OptionsModel();
                                answersModel2.setOption(questionArray.getJSONObject(index).getString("option3"));
                                answersModel2.setOptionId(3);
                                answersModel2.setOptionStringId(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option3"));
                                mOptionsList.add(answersModel2);
                            }

                            if (questionArray.getJSONObject(index).has("option4") && questionArray.getJSONObject(index).getString("option4") != null) {
                                OptionsModel answersModel3 = new OptionsModel();
                                answersModel3.setOption(questionArray.getJSONObject(index).getString("option4"));
                                answersModel3.setOptionId(4);
                                answersModel3.setOptionStringId(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option4"));
                                mOptionsList.add(answersModel3);
                            }

                            if (questionArray.getJSONObject(index).has("option5") && questionArray.getJSONObject(index).getString("option5") != null) {
                                OptionsModel answersModel4 = new OptionsModel();
                                answersModel4.setOption(questionArray.getJSONObject(index).getString("option5"));
                                answersModel4.setOptionId(5);
                                answersModel4.setOptionStringId(jsonObject.getJSONObject("data").getJSONArray("sectionData").getJSONObject(0).getString("option5"));
                                mOptionsList.add(answersModel4);
                            }

                            model.setOptions(mOptionsList);
                        }
                    }

                    // The correct option id is set to 1 for every question.
                    model.setCorrectOptionId(1);
                    mQuestionList.add(model);
                    // The strip model starts from the QuizModel's read, answered and marked flags
                    // and is labelled with the 1-based position.
                    QuestionNumberModel model1 = new QuestionNumberModel(String.valueOf((index + 1)));
                    model1.setAnswered(model.isAnswered());
                    model1.setRead(model.isRead());
                    model1.setMarked(model.isMarked());
                    model1.setMarked(model.isMarked());
                    model1.setOptionName(questionArray.getJSONObject(index).getString("questionNo"));
                    questionNumberList.add(model1);
                }
                // The first strip item starts selected to match the pager's opening page.
                questionNumberList.get(0).setCurrentlySelected(true);

                // Assign each question the name of the section whose range contains it
                if (!multipleSection) {
                    // Each range ends at a cumulative maxQuestionNumber: with pairs (A, 10) and
                    // (B, 25), indexes 0–9 get A because nextStart becomes 10 at j = 9, then
                    // indexes 10–24 get B.
                    for (int i = 0, j = 0; i < questionNoList.size(); i++) {
                        String sectionName = questionNoList.get(i).getName();
                        int nextStart = j;
                        for (; j < Integer.parseInt(questionNoList.get(i).getQuesNumbers()); j++) {
                            try {
                                mQuestionList.get(j).setSectionName(sectionName);
                                if (j == Integer.parseInt(questionNoList.get(i).getQuesNumbers()) - 1)
                                    nextStart = Integer.parseInt(questionNoList.get(i).getQuesNumbers());
                            } catch (Exception e) {

                            }
                        }
                        j = nextStart;
                    }
                }

                parentLayout.setVisibility(View.VISIBLE);
                // Because firstTimeSetup keeps its false value in this class, each call builds and
                // starts a CountDown from timerValue seconds; "5400" gives 5,400,000 ms, and an
                // empty value falls back to 2 × 60 × 60 × 1000.
                if (!firstTimeSetup) {
                    if (timerValue.equals("")) {
                        countDown = new CountDown(2 * 60 * 60 * 1000, 1000);
                    } else {
                        countDown = new CountDown(Integer.parseInt(timerValue) * 1000, 1000);
                    }
                    countDown.start();
                }

                noResult.setVisibility(View.GONE);
                // Scrolls the strip to lastSelected on the main thread 200 ms after this method
                // returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionCount.smoothScrollToPosition(lastSelected);
                    }
                }, 200);
                // A fresh adapter is set on every setup; the offscreen limit equals the question
                // count, so every page and its option listeners are created up front.
                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setCurrentItem(lastSelected);
                // On the first setup the listener is attached after setCurrentItem(lastSelected),
                // so that initial placement charges no time.
                pager.setOnPageChangeListener(listener);
                parentLayout.setVisibility(View.VISIBLE);
                currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                // The swipe hint runs once per install: the "write_mocks_quiz_sequence" preference
                // set to "1" hides the icon; otherwise the showcase shows and its dismissal saves
                // that flag.
                if (new DataManager(WriteMocksQuizActivityLaw.this).getStringFromPreference("write_mocks_quiz_sequence").equals("1")) {
                    swipeIcon.setVisibility(View.GONE);
                } else {
                    swipeIcon.setVisibility(View.VISIBLE);
                    sequence = new MaterialShowcaseSequence(this);
                    sequence.addSequenceItem2(
                            swipeIcon, "", "Swipe Left/Right for questions."
                    );
                    sequence.singleUse("111138");
                    sequence.start();
                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(WriteMocksQuizActivityLaw.this).saveStringInPreference("write_mocks_quiz_sequence", "1");
                        }
                    });
                }
            }
        } catch (JSONException e) {
            // Any JSONException from parsing leaves the screen via DevelopmentPageActivity with
            // TYPE "1", the same as the empty-array path.
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            noResult.setText("Something goes wrong! Please try again!");
            startActivity(new Intent(WriteMocksQuizActivityLaw.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
            finish();

        }

    }

    /**
     * Replaces the question list reference and shows the layout; it does not rebuild the pager
     * adapter or the strip.
     */
    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> mQuestionList) {

        this.mQuestionList = mQuestionList;
        parentLayout.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Before questions load, back behaves normally; afterwards it resets selectedQuestionId and
     * asks for confirmation, leaving the closing to the dialog's YES button.
     */
    @Override
    public void onBackPressed() {
        if (questionJSONObject != null && mQuestionList.size() > 0) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(this);
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else
            super.onBackPressed();
    }

    /**
     * Cancelling here stops further onTick and onFinish callbacks from reaching this activity's
     * views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /***
     * Screen slide adpater
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return (mQuestionList != null) ? mQuestionList.size() : 0;
        }

        /**
         * Fills a page with the question and either an answer field or up to five options; any
         * exception while filling is printed and the partly filled view is still added to the
         * container.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int mPosition) {
            View view = LayoutInflater.from(WriteMocksQuizActivityLaw.this).inflate(R.layout.page_topic_test_quiz, null);
            try {
                final TextView questionText = view.findViewById(R.id.tv_question);
                TextView instructionText = view.findViewById(R.id.instruction);
                final TextView subjectiveAnswer = view.findViewById(R.id.subjectiveAnswer);
                WebView questionWebView = view.findViewById(R.id.tv_question_web_view);
                /***
                 * layout for options
                 */
                final TextView mOption1Text = view.findViewById(R.id.tv_option_1);
                final TextView mOption2Text = view.findViewById(R.id.tv_option_2);
                final TextView mOption3Text = view.findViewById(R.id.tv_option_3);
                final TextView mOption4Text = view.findViewById(R.id.tv_option_4);
                final TextView mOption5Text = view.findViewById(R.id.tv_option_5);
                /***
                 * Layout for options
                 */
                final LinearLayout option1Layout = view.findViewById(R.id.lay1);
                final LinearLayout option2Layout = view.findViewById(R.id.lay2);
                final LinearLayout option3Layout = view.findViewById(R.id.lay3);
                final LinearLayout option4Layout = view.findViewById(R.id.lay4);
                final LinearLayout option5Layout = view.findViewById(R.id.lay5);
                PicassoImageGetter questionTextImageGetter = new PicassoImageGetter(questionText, WriteMocksQuizActivityLaw.this);
                PicassoImageGetter instructionTextImageGetter = new PicassoImageGetter(instructionText, WriteMocksQuizActivityLaw.this);

                questionWebView.setHorizontalScrollBarEnabled(true);
                questionWebView.getSettings().setJavaScriptEnabled(true);
                questionWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                questionWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                });
                /***
                 * Picasso ImageGetter for Options
                 */
                PicassoImageGetter option1ImageGetter = new PicassoImageGetter(mOption1Text, WriteMocksQuizActivityLaw.this);
                PicassoImageGetter option2ImageGetter = new PicassoImageGetter(mOption2Text, WriteMocksQuizActivityLaw.this);
                PicassoImageGetter option3ImageGetter = new PicassoImageGetter(mOption3Text, WriteMocksQuizActivityLaw.this);
                PicassoImageGetter option4ImageGetter = new PicassoImageGetter(mOption4Text, WriteMocksQuizActivityLaw.this);
                PicassoImageGetter option5ImageGetter = new PicassoImageGetter(mOption5Text, WriteMocksQuizActivityLaw.this);

                // If the question or the instruction contains "http", both are shown in the
                // WebView as one HTML document; otherwise they are rendered as Spanned text whose
                // images load through PicassoImageGetter.
                if (mQuestionList.get(mPosition).getQuestion().contains("http") || mQuestionList.get(mPosition).getInstruction().contains("http")) {
                    /***
                     * show the questionwebView if have html
                     */
                    questionText.setVisibility(View.GONE);
                    instructionText.setVisibility(View.GONE);
                    questionWebView.setVisibility(View.VISIBLE);
                    /***
                     * load html text
                     */
                    questionWebView.loadDataWithBaseURL("", mQuestionList.get(mPosition).getInstruction() + "\n" + mQuestionList.get(mPosition).getQuestion(), "text/html", "UTF-8", "");
                } else {
                    questionText.setVisibility(View.VISIBLE);
                    // A blank or whitespace-only instruction hides its view so no empty gap shows
                    // above the question.
                    if (mQuestionList.get(mPosition).getInstruction().trim().equals("")) {
                        instructionText.setVisibility(View.GONE);
                    } else {
                        instructionText.setVisibility(View.VISIBLE);
                    }
                    Spannable html, html1;
                    // API 24 and up use the fromHtml overload with FROM_HTML_MODE_LEGACY; older
                    // versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        html = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), Html.FROM_HTML_MODE_LEGACY, questionTextImageGetter, null);
                        html1 = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), Html.FROM_HTML_MODE_LEGACY, instructionTextImageGetter, null);
                    } else {
                        html = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), questionTextImageGetter, null);
                        html1 = (Spannable) Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), instructionTextImageGetter, null);
                    }

                    questionText.setText(html);
                    instructionText.setText(html1);
                    questionWebView.setVisibility(View.GONE);
                }
                final ArrayList<OptionsModel> optionsData = new ArrayList<>();

                /***
                 * If subjetive an swer then show edittext else show options
                 */
                if (mQuestionList.get(mPosition).getType().equals("sub")) {
                    /***
                     * Change visibility of options layout
                     */
                    option1Layout.setVisibility(View.GONE);
                    option2Layout.setVisibility(View.GONE);
                    option3Layout.setVisibility(View.GONE);
                    option4Layout.setVisibility(View.GONE);
                    option5Layout.setVisibility(View.GONE);
                    subjectiveAnswer.setVisibility(View.VISIBLE);
                    subjectiveAnswer.setText(mQuestionList.get(mPosition).getMarkedAnswer());
                    subjectiveAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet saves to the pager's current item, and this tap comes from
                            // the visible page, so that item matches mPosition here.
                            openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(mPosition).getMarkedAnswer());
                            Utils.showKeyboard(WriteMocksQuizActivityLaw.this);
                        }
                    });
                } else {
                    /***
                     * add options in arraylist
                     */
                    optionsData.addAll(mQuestionList.get(mPosition).getOptions());
                    Spannable htmlOption1, htmlOption2, htmlOption3, htmlOption4, htmlOption5;
                    htmlOption1 = (Spannable) Html.fromHtml(optionsData.get(0).getOption(), option1ImageGetter, null);
                    htmlOption2 = (Spannable) Html.fromHtml(optionsData.get(1).getOption(), option2ImageGetter, null);
                    htmlOption3 = (Spannable) Html.fromHtml(optionsData.get(2).getOption(), option3ImageGetter, null);
                    /***
                     * Change the visibility
                     */
                    option1Layout.setVisibility(View.VISIBLE);
                    option2Layout.setVisibility(View.VISIBLE);
                    option3Layout.setVisibility(View.VISIBLE);
                    option4Layout.setVisibility(View.VISIBLE);
                    option5Layout.setVisibility(View.VISIBLE);
                    subjectiveAnswer.setVisibility(View.GONE);
                    /***
                     * set text in options
                     */

                    mOption1Text.setText(htmlOption1);
                    mOption2Text.setText(htmlOption2);
                    mOption3Text.setText(htmlOption3);

                    // A row starts selected when the stored marked answer equals that option's
                    // string id, which restores selections when pages are rebuilt.
                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsData.get(0).getOptionStringId()))) {
                        option1Layout.setSelected(true);
                    }
                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsData.get(1).getOptionStringId()))) {
                        option2Layout.setSelected(true);
                    }
                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsData.get(2).getOptionStringId()))) {
                        option3Layout.setSelected(true);
                    }
                    if (optionsData.size() > 4) {
                        htmlOption5 = null;
                        if (optionsData.get(4).getOption() != null) {
                            htmlOption5 = (Spannable) Html.fromHtml(optionsData.get(4).getOption(), option5ImageGetter, null);
                        }
                        if (htmlOption5 != null)
                            mOption5Text.setText(htmlOption5);

                        if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsData.get(4).getOptionStringId()))) {
                            option5Layout.setSelected(true);
                        }
                    } else {
                        option5Layout.setVisibility(View.GONE);
                    }
                    if (optionsData.size() > 3) {
                        htmlOption4 = null;
                        if (optionsData.get(3).getOption() != null) {
                            htmlOption4 = (Spannable) Html.fromHtml(optionsData.get(3).getOption(), option4ImageGetter, null);
                        }
                        if (htmlOption4 != null)
                            mOption4Text.setText(htmlOption4);

                        if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(optionsData.get(3).getOptionStringId()))) {
                            option4Layout.setSelected(true);
                        }
                    } else {
                        option4Layout.setVisibility(View.GONE);
                    }
                    /***
                     * handle layout option click
                     */
                    option1Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            option1Layout.setSelected(false);
                            option2Layout.setSelected(false);
                            option3Layout.setSelected(false);
                            option4Layout.setSelected(false);
                            option5Layout.setSelected(false);
                            option1Layout.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsData.get(0).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });


                    option2Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            option1Layout.setSelected(false);
                            option2Layout.setSelected(false);
                            option3Layout.setSelected(false);
                            option4Layout.setSelected(false);
                            option5Layout.setSelected(false);
                            option2Layout.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsData.get(1).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    option3Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            option1Layout.setSelected(false);
                            option2Layout.setSelected(false);
                            option3Layout.setSelected(false);
                            option4Layout.setSelected(false);
                            option5Layout.setSelected(false);
                            option3Layout.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsData.get(2).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    option4Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            option1Layout.setSelected(false);
                            option2Layout.setSelected(false);
                            option3Layout.setSelected(false);
                            option4Layout.setSelected(false);
                            option5Layout.setSelected(false);
                            option4Layout.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsData.get(3).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    option5Layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            option1Layout.setSelected(false);
                            option2Layout.setSelected(false);
                            option3Layout.setSelected(false);
                            option4Layout.setSelected(false);
                            option5Layout.setSelected(false);
                            option5Layout.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(optionsData.get(4).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            container.addView(view);

            return view;
        }

        /**
         * Removes the same view instance that instantiateItem added and returned as the page key.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, so identity comparison is enough.
            return object == view;
        }
    }

    /***
     * Countdown timer inner class
     */
    class CountDown extends CountDownTimer {

        public CountDown(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Shows hours, then the minutes and seconds left after whole hours and minutes: 3,723,000
         * ms is 1 hour, 62 − 60 = 2 minutes and 3723 − 3720 = 3 seconds, so "01:02:03".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            timeLeftInMIllis = (int) millisUntilFinished;
            String time = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );
            timeLeft.setText("" + time);
            // The check uses the total minutes remaining. Nothing in this class resets the color
            // afterwards.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5) {
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
            }
        }

        @Override
        public void onFinish() {
            timeLeft.setText("Time Up!");

            /***
             * Collect the answers and prompt for submission when time is up
             */
            try {
                questionNumbers.clear();
                questionTimes.clear();
                answers.clear();

                for (int i = 0; i < mQuestionList.size(); i++) {
                    questionNumbers.add((i + 1));
                    if (mQuestionList.get(i).getTimeTaken() != null && !mQuestionList.get(i).getTimeTaken().equals("")) {
                        questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
                    } else {
                        questionTimes.add(0);
                    }
                    if (mQuestionList.get(i).getMarkedAnswer().equals("")) {
                        answers.add("x");
                    } else {
                        answers.add(mQuestionList.get(i).getMarkedAnswer());
                    }
                }
                if (!isFinishing()) {
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * One handler for the toolbar and footer buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.abort_test, R.id.submitSection, R.id.questionPaper, R.id.markForReview, R.id.legend, R.id.instructionsLegend, R.id.hideShow, R.id.legend2})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Toggles between the full legend row and the compact legend2 label, rotating the
            // arrow 180 degrees each way.
            case R.id.hideShow:
                if (isLegendHidden) {
                    legend2.setVisibility(View.GONE);
                    Utils.createRotateAnimator(hideShow, 180, 0).start();
                    hideShowLayout.setVisibility(View.VISIBLE);
                    isLegendHidden = false;

                } else {
                    legend2.setVisibility(View.VISIBLE);
                    Utils.createRotateAnimator(hideShow, 0, 180).start();
                    hideShowLayout.setVisibility(View.GONE);
                    isLegendHidden = true;
                }
                break;
            case R.id.instructionsLegend:
                // Preferences are reloaded first so the instructions dialog shows the latest saved
                // webViewData HTML.
                Preferences.getInstance().loadPreferences(this);
                String dataHTML = Preferences.getInstance().webViewData;
                mInstructionTestQuestionDialog.show();
                mInstructionTestQuestionDialog.setData("General Instruction", "Web", dataHTML);
                break;
            case R.id.legend:
                // Both legend buttons open the same sheet with counts computed at the moment of
                // the click.
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.legend2:
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.questionPaper:
                mSectionTestQuestionDialog.show();
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME"), mQuestionList);
                break;
            case R.id.submitSection:
                // The submit button goes through the presenter instead of calling onSubmitClick
                // directly.
                mPresenter.onSubmitClick();
                break;
            case R.id.abort_test:
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                break;
            case R.id.markForReview:
                // Marks the current question for review and read, and marks it answered if it
                // already has a marked answer.
                mQuestionList.get(pager.getCurrentItem()).setMarked(true);
                mQuestionList.get(pager.getCurrentItem()).setRead(true);

                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals("")) {
                    mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                }

                // The strip's answered flag is set from the marked answer in both directions, so
                // marking a question without an answer shows it as reviewed but not answered.
                questionNumberList.get(pager.getCurrentItem()).setCurrentlySelected(true);
                questionNumberList.get(pager.getCurrentItem()).setRead(true);
                questionNumberList.get(pager.getCurrentItem()).setMarked(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals("")) {
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                } else {
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(false);
                }

                // The time on the current question is closed off before the pager moves on, as in
                // the other navigation paths.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeFinish = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                } else {
                    long timeFinish = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                }

                timeInitial = System.currentTimeMillis();
                mAdapter.notifyDataSetChanged();
                // Moves to the next page unless this is the last one, where the question stays in
                // place after being marked.
                if (pager.getCurrentItem() < mQuestionList.size() - 1) {
                    currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                    questionCount.scrollToPosition(pager.getCurrentItem() + 1);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;
        }
    }

    /**
     * Counts the strip's statuses for the legend, leaving the current page out of every count:
     * with five questions, the current one at index 2, index 0 read and answered, index 1 read,
     * marked and unanswered, and indexes 3–4 unread, the result is ["3", "1", "0", "0", "1", "2"].
     */
    private List<String> getQuestionStats() {
        int currentQuestion = 0;
        int answered = 0;
        int answeredReviewed = 0;
        int visitedNotAnswered = 0;
        int reviewedNotAnswered = 0;
        int notVisited = 0;
        /***
         * Count all types of question before pressing submit
         */
        for (int i = 0; i < questionNumberList.size(); i++) {
            if (pager.getCurrentItem() == i) {
                currentQuestion = i;
            } else if (i < questionNumberList.size()) {
                if (questionNumberList.get(i).isRead()) {
                    if (questionNumberList.get(i).isMarked()) {
                        if (questionNumberList.get(i).isAnswered()) {
                            answeredReviewed++;
                        } else {
                            reviewedNotAnswered++;
                        }
                    } else {
                        if (questionNumberList.get(i).isAnswered()) {
                            answered++;
                        } else {
                            visitedNotAnswered++;
                        }
                    }
                } else {
                    notVisited++;
                }
            }
        }
        List<String> legendStats = new ArrayList<>();
        legendStats.add(String.valueOf(currentQuestion + 1));
        legendStats.add(String.valueOf(answered));
        legendStats.add(String.valueOf(answeredReviewed));
        legendStats.add(String.valueOf(visitedNotAnswered));
        legendStats.add(String.valueOf(reviewedNotAnswered));
        legendStats.add(String.valueOf(notVisited));
        return legendStats;
    }

    /**
     * Posts the prepared answer lists for the current section while the next-section sheet shows
     * progress; the sheet's note lets the user retry on failure.
     */
    private void submit() {
        // Resets apiStats so a tap on the sheet reposts answers until this post succeeds.
        apiStats = 0;
        // The sheet is opened only if it is not already showing, because retries from its note
        // call this method again while it is visible.
        if (dialogNextSection == null || !dialogNextSection.isShowing()) {
            openBottomSheetDialogForNextSection();
        }
        try {
            String url = "";
            // Only a "GMAT" prod_cat changes the endpoint; "GRE" and every other value post to the
            // same path.
            if (new DataManager(WriteMocksQuizActivityLaw.this).getStringFromPreference("prod_cat").equals("GRE")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            } else if (new DataManager(WriteMocksQuizActivityLaw.this).getStringFromPreference("prod_cat").equals("GMAT")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNewGMAT/";
            } else {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            }
            JSONObject jsonObject = new JSONObject();
            // qset and qsetId both carry the decoded qset, and the three lists become JSON arrays
            // whose elements line up by index.
            jsonObject.put("userId", preferencesData.get(2));
            jsonObject.put("prodCat", preferencesData.get(0));
            jsonObject.put("qset", qsetIdDecoded);
            jsonObject.put("qsetId", qsetIdDecoded);
            jsonObject.put("asd", String.valueOf(asd));
            jsonObject.put("questionTimes", new JSONArray(questionTimes));
            jsonObject.put("questionNumbers", new JSONArray(questionNumbers));
            jsonObject.put("answers", new JSONArray(answers));
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            // After the last section the test is flagged as done in preferences
                            // and the scorecard opens; otherwise asd moves to the next section and
                            // its questions are fetched.
                            if (asd == sectionCount) {
                                Preferences.getInstance().isTopicTestConducted = "1";
                                Preferences.getInstance().savePreferences(WriteMocksQuizActivityLaw.this);
                                Intent intent = new Intent(WriteMocksQuizActivityLaw.this, TestScorecardActivity.class);
                                intent.putExtra("QSET_ID", qsetIdDecoded);
                                intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                startActivity(intent);
                                finish();
                                Utils.showToast(WriteMocksQuizActivityLaw.this, "Test submitted successfully");
                            } else {
                                asd++;
                                // apiStats becomes 1 before fetching, so if that fetch fails a tap
                                // on the note retries the fetch and the answers are not sent
                                // again.
                                apiStats = 1;
                                noteNextSection.setText("Submission successful! Starting next section.");
                                fetchQuestions();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the spinner is hidden and the note offers a retry; apiStats is
                    // still 0, so the tap reposts the same answers.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    noteNextSection.setText("Error in submitting! Click to try again.");
                    progressBarNextSection.setVisibility(View.GONE);
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();

                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // The request waits up to 120,000 ms, with one retry and a backoff multiplier of 1.0.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the questions for the current asd from the SUBMIT_URL endpoint and decides from the
     * response whether to show questions, report failure or go straight to the scorecard.
     */
    private void fetchQuestions() {
        showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + getIntent().getExtras().getString("SUBMIT_URL");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", preferencesData.get(2));
            jsonObject.put("prodId", preferencesData.get(1));
            jsonObject.put("prodCat", preferencesData.get(0));
            jsonObject.put("qsetId", qsetIdDecoded);
            jsonObject.put("qset", qsetIdDecoded);
            jsonObject.put("asd", String.valueOf(asd));
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject + "===" + url);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            // A successful response closes the next-section sheet before the
                            // response is parsed.
                            if (dialogNextSection != null && dialogNextSection.isShowing()) {
                                dialogNextSection.cancel();
                            }
                            try {

                                // sectionCount is read from the top level; activeSectionId under
                                // data replaces both activeSessionId and asd, so the server sets
                                // which section is shown.
                                if (response.has("sectionCount")) {
                                    sectionCount = Integer.parseInt(response.getString("sectionCount"));
                                }

                                if (response.getJSONObject("data").has("activeSectionId")) {
                                    activeSessionId = Integer.parseInt(response.getJSONObject("data").getString("activeSectionId"));
                                    asd = Integer.parseInt(response.getJSONObject("data").getString("activeSectionId"));
                                }

                                // loadStatus is checked first, then message; only a response with
                                // neither key is set up as questions, and a "fail" status only
                                // shows error text.
                                if (response.has("loadStatus")) {
                                    if (response.getString("loadStatus").equals("fail")) {
                                        showSnackBar("Something goes wrong! Please try again.");
                                        noResult.setText("Something goes wrong! Please try again.");
                                    }
                                } else if (response.has("message")) {
                                    // A test the server reports as already submitted goes straight
                                    // to the scorecard, as after the last section.
                                    if (response.getString("message").equals("Test already submitted")) {
                                        Preferences.getInstance().isTopicTestConducted = "1";
                                        Preferences.getInstance().savePreferences(WriteMocksQuizActivityLaw.this);
                                        Intent intent = new Intent(WriteMocksQuizActivityLaw.this, TestScorecardActivity.class);
                                        intent.putExtra("QSET_ID", qsetIdDecoded);
                                        intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                        startActivity(intent);
                                        finish();
                                        Utils.showToast(WriteMocksQuizActivityLaw.this, "Test submitted successfully");
                                    }
                                } else {
                                    // When sectionData lists every section, each entry's name and
                                    // maxQuestionNumber are appended to questionNoList for
                                    // labelling; otherwise multipleSection turns labelling off.
                                    if (response.getJSONObject("data").getJSONArray("sectionData").length() == sectionCount) {
                                        multipleSection = false;
                                        for (int i = 0; i < response.getJSONObject("data").getJSONArray("sectionData").length(); i++) {
                                            JSONObject object = response.getJSONObject("data").getJSONArray("sectionData").getJSONObject(i);
                                            LawQuestionNoListModel model1 = new LawQuestionNoListModel(object.getString("sectionName"), object.getString("maxQuestionNumber"));
                                            questionNoList.add(model1);
                                        }
                                    } else {
                                        multipleSection = true;
                                    }
                                    setUpWriteMocksQuestion(response);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("Something goes wrong! Please try again.");
                                showSnackBar("Something goes wrong! Please try again.");
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error the no-result text shows the error, and if the
                    // next-section sheet is open its note invites a retry and its spinner is
                    // hidden.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    noResult.setText("Something goes wrong! Please try again.");
                    if (dialogNextSection != null && dialogNextSection.isShowing()) {
                        noteNextSection.setText("Something goes wrong! Click here to try again.");
                        progressBarNextSection.setVisibility(View.GONE);
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();

                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000, 1, 1.0f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet to type the answer for question pos, starting from its current text;
     * both the close icon and the submit button save what was typed.
     */
    public void openBottomSheetEnterSolution(final int pos, String text) {
        try {
            View vi = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);

            ImageView close = vi.findViewById(R.id.close);
            Button submit = vi.findViewById(R.id.submit);
            final EditText errorValue = vi.findViewById(R.id.errorValue);

            // A null starting text leaves the field empty; an empty string is set as is.
            if (text != null) {
                errorValue.setText(text);
            }
            errorValue.requestFocus();

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solText = errorValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(solText);
                    // Pages are built with fixed text, so the adapter is replaced to redraw the
                    // saved answer, and the pager returns to pos afterwards.
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);
                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityLaw.this);
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solText = errorValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(solText);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);
                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityLaw.this);
                }
            });

            dialog.setContentView(vi);
            // The bottom-sheet container is made transparent so the inflated layout's own
            // background shows.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the legend counts and a grid of question numbers; legendStats must list the current
     * question, answered, answered and reviewed, visited not answered, reviewed not answered and
     * not visited, in that order.
     */
    public void openBottomSheetLegendsDialog(List<String> legendStats) {

        try {
            View vi = getLayoutInflater().inflate(R.layout.dialog_legend, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);

            ImageView close = vi.findViewById(R.id.close);
            TextView currentQuestion = vi.findViewById(R.id.currentQuestion);
            TextView answered = vi.findViewById(R.id.answered);
            TextView answeredReview = vi.findViewById(R.id.answeredAndReviewed);
            TextView notAnswered = vi.findViewById(R.id.vistedNotAnswered);
            TextView review = vi.findViewById(R.id.markedForReview);
            TextView notVisited = vi.findViewById(R.id.notVisited);

            RecyclerView recyclerViewLegend = vi.findViewById(R.id.qNoList);
            QuestionNumbersHorizontalListAdapter_Lengend mAdapterLegend = new QuestionNumbersHorizontalListAdapter_Lengend(this, questionNumberList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    for (QuestionNumberModel questionNumbersModel : questionNumberList) {
                        questionNumbersModel.setCurrentlySelected(false);
                    }
                    questionNumberList.get(position).setCurrentlySelected(true);
                    questionNumberList.get(position).setRead(true);
                    mAdapter.notifyDataSetChanged();
                    if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                        long timeFinish = System.currentTimeMillis() - timeInitial;
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                    } else {
                        long timeFinish = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeFinish));
                    }
                    timeInitial = System.currentTimeMillis();
                    pager.setCurrentItem(position);
                    dialog.cancel();
                }
            });
            // The grid's column count comes from Utils.calculateNoOfColumns with a width argument
            // of 50.
            int numberOfColumns = Utils.calculateNoOfColumns(this, 50);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, numberOfColumns);
            recyclerViewLegend.setLayoutManager(mLayoutManager);
            questionCount.setItemAnimator(new DefaultItemAnimator());
            recyclerViewLegend.setAdapter(mAdapterLegend);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            currentQuestion.setText(legendStats.get(0));
            answered.setText(legendStats.get(1));
            answeredReview.setText(legendStats.get(2));
            notAnswered.setText(legendStats.get(3));
            review.setText(legendStats.get(4));
            notVisited.setText(legendStats.get(5));

            dialog.setContentView(vi);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the progress sheet shown while answers are posted and the next section loads; its
     * note doubles as the retry button.
     */
    public void openBottomSheetDialogForNextSection() {
        try {
            View vi = getLayoutInflater().inflate(R.layout.dialog_next_section_pop_up, null);
            dialogNextSection = new BottomSheetDialog(this);
            noteNextSection = vi.findViewById(R.id.noteNextSection);
            progressBarNextSection = vi.findViewById(R.id.progress);
            noteNextSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // apiStats is 1 after a section post succeeds, so a tap on the note refetches
                    // the next section; otherwise it reposts the answers.
                    if (apiStats == 0) {
                        submit();
                    } else {
                        fetchQuestions();
                    }
                    noteNextSection.setText("Starting next section. Please wait ...");
                    progressBarNextSection.setVisibility(View.VISIBLE);
                }
            });
            dialogNextSection.setContentView(vi);
            dialogNextSection.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // The sheet cannot be dismissed by the user, so it stays until a successful fetch
            // cancels it.
            dialogNextSection.setCancelable(false);
            dialogNextSection.show();
        } catch (Exception e) {
        }
    }

    private void reSetQuestionsAndCount() {
    }
}
