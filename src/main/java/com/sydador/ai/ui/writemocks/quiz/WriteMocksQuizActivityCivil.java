/*
 * Runs a timed, possibly multi-section written mock test. fetchQuestions posts the user, product
 * and section index (asd) to the server, and setUpWriteMocksQuestion turns the reply into two
 * lists kept index-aligned with the pager: mQuestionList holds the QuizModel answers and times,
 * and questionNumberList holds the number strip's states. Each navigation path adds the
 * milliseconds since timeInitial to the question being left. Submitting, or the two-hour CountDown
 * ending, fills three parallel lists for a confirmation dialog whose positive button calls submit.
 * A successful submit either opens the scorecard when asd equals sectionCount, or increments asd
 * and fetches the next section.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.android.volley.RetryPolicy;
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

public class WriteMocksQuizActivityCivil extends BaseActivity implements SectionQuizView {

    /**
     * Horizontal strip of question numbers, driven by mAdapter over questionNumberList. Its
     * position i always stands for pager page i.
     */
    @BindView(R.id.questionCount)
    RecyclerView questionCount;

    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;

    @BindView(R.id.timeLeft)
    TextView timeLeft;

    @BindView(R.id.sectionName)
    TextView sectionName;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.submitSection)
    Button submitSection;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Swipe hint shown until the showcase sequence is dismissed once. The
     * "write_mocks_quiz_sequence" preference set to "1" keeps it hidden afterwards.
     */
    @BindView(R.id.introIcon)
    ImageView swipeIcon;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Showcase built only when that preference is not yet "1"; its dismissal listener saves the
     * preference.
     */
    MaterialShowcaseSequence sequence;

    private SectionQuizPresenter mPresenter;

    private DAO dao;

    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;

    private SectionTestQuestionDialog mSectionTestQuestionDialog;

    private LegendDialog mLegendDialog;

    private EnterSolutionDialog enterSolutionDialog;

    private TimeUpDialog timeUpDialog;

    private WrongAnswerDialog wrongAnswerDialog;

    private ReportErrorDialog reportErrorDialog;

    private ForgotUserNamePassswordDialog mResetDialo;

    /**
     * One QuizModel per question of the current section, in server order. Index i is pager page i
     * and questionNumberList entry i, and every path that touches it relies on that alignment.
     */
    private ArrayList<QuizModel> mQuestionList;

    /**
     * Adapter for the top number strip. It is notified after each change to questionNumberList so
     * the colours follow the read, answered and marked flags.
     */
    private QuestionNumbersHorizontalListAdapter mAdapter;

    /**
     * Rebuilt whenever pages must re-render (language change, subjective answer saved), because
     * each page reads its text and selection only once, in instantiateItem.
     */
    GKQuizScreenPagerAdapter mPagerAdapter;

    /**
     * Last question response passed to setup. While it is non-null and questions are loaded, back
     * press asks for confirmation instead of leaving.
     */
    private JSONObject questionJSONObject;

    /**
     * Current section timer, created anew for each loaded section and cancelled before submit,
     * exit or destroy.
     */
    private CountDown countDown;

    private int selectedOptionId = -1;

    /**
     * Both read from intent extras; qsetIdDecoded is sent as both "qset" and "qsetId" in every
     * request.
     */
    private String encodeId, qsetIdDecoded = "";

    private String testType = "";

    private int streakCount;

    private EndQuizConfirmationDialog endQuizConfirmationDialog;

    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;

    /**
     * Per-question display state (current, read, answered, marked) for the strip, the legend grid
     * and getQuestionStats.
     */
    private List<QuestionNumberModel> questionNumberList = new ArrayList<>();

    private String timePerQuestionString = "";

    /**
     * Start in milliseconds of the interval not yet credited to any question. Every navigation
     * path adds the time since this value to the question being left and then resets it to now.
     */
    private long timeInitial = System.currentTimeMillis();

    /**
     * questionTimes, questionNumbers and answers are parallel lists, rebuilt just before a submit:
     * element i belongs to question i + 1.
     */
    private List<Integer> questionTimes = new ArrayList<>();

    private List<Integer> questionNumbers = new ArrayList<>();

    private List<String> answers = new ArrayList<>();

    /**
     * Values from the presenter, used by position in both requests: index 0 is sent as prodCat, 1
     * as prodId and 2 as userId.
     */
    private List<String> preferencesData = new ArrayList<>();

    /**
     * Taken from the TIMER extra, falling back to "7200" when the extra is absent.
     */
    private String timerValue = "";

    private String instructionData;

    /**
     * Whether the compact legend2 view is showing in place of hideShowLayout. Toggled by the
     * hideShow button together with its rotation.
     */
    private boolean isLegendHidden = false;

    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;

    @BindView(R.id.legend2)
    TextView legend2;

    @BindView(R.id.hideShow)
    ImageView hideShow;

    private String currentSectionName = "";

    /**
     * One-based index of the section being fetched and submitted. It starts at 1 and rises by one
     * after each successful submit that is not the last section.
     */
    private int asd = 1;

    // Section next pop up //////////////////////////////
    BottomSheetDialog dialogNextSection;
    /**
     * Message line of the next-section sheet. It reports progress and errors and doubles as the
     * retry button.
     */
    private TextView noteNextSection;

    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;

    /**
     * Number of sections from the fetch reply's "sectionCount", defaulting to 1. When asd reaches
     * it, a successful submit opens the scorecard instead of fetching again.
     */
    private int sectionCount = 1;

    private ProgressBar progressBarNextSection;

    /**
     * Milliseconds left at the last tick, or -1 before the first tick.
     */
    private int timeLeftInMIllis = -1;

    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;

    /**
     * Either "English" or "Hindi". Read by each page as it is built, so changing it requires
     * rebuilding the pager adapter.
     */
    private String lang = "English";

    @BindView(R.id.pgRadiGroup)
    RadioGroup pgRadiGroup;

    private boolean isPresentInDB = false;

    /**
     * Page shown and strip position scrolled to after a section loads. It starts at 0, so each
     * section opens on its first question.
     */
    int lastSelected = 0;

    /**
     * Remembers which request last failed so a tap on the sheet's message retries it: 0 repeats
     * submit, 1 repeats fetchQuestions.
     */
    private int apiStats=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The calls below use bound views such as tvTestTitle, so binding must be complete once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        mPresenter = new SectionQuizPresenter(this);

        // getExtras() must be non-null: every extra here is read without a check, and a missing
        // bundle throws.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        qsetIdDecoded = getIntent().getExtras().getString("QSET");

        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));

        testType = getIntent().getExtras().getString("TEST_TYPE");

        // A missing TIMER extra falls back to 7200 seconds.
        if (getIntent().getExtras().getString("TIMER")!=null){
            timerValue = getIntent().getExtras().getString("TIMER");
        }
        else timerValue = "7200";

        // Hides the swipe hint right away if the showcase was already seen.
        // setUpWriteMocksQuestion checks the same preference again when questions arrive.
        if (new DataManager(this).getStringFromPreference("write_mocks_quiz_sequence").equals("1")) {
            swipeIcon.setVisibility(View.GONE);
        }

        dao = new DAO(this);

        // Resets the saved selected-question id to "0" and persists it before the test starts.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(this);

        // Must run before fetchQuestions, since the request body reads indexes 0, 1 and 2 of this
        // list.
        preferencesData = mPresenter.getPreferencesData();

        // Hides the status bar: below Jelly Bean through the window fullscreen flag, otherwise
        // through the decor view's system UI flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        sectionName.setVisibility(View.GONE);

        // Starts the first section's request. The reply reaches setUpWriteMocksQuestion
        // asynchronously on the Volley callback.
        fetchQuestions();

        // The language radio group switches lang between "Hindi" and "English" based on the
        // checked button's label, and persists it. Pages render their text only when instantiated,
        // so a fresh adapter is set and the previous page restored.
        pgRadiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (((RadioButton) findViewById(checkedId)).getText().toString().equalsIgnoreCase("Hindi")){
                    lang = "Hindi";
                }else
                    lang = "English";

                Preferences.getInstance().language = lang;
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

                int current = pager.getCurrentItem();
                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                pager.setCurrentItem(current);
            }
        });

        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_QUIZ_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_quiz;
    }

    @Override
    protected void initVariables() {
        // Creates the list, the adapters and every dialog the activity uses. The dialog callbacks
        // below call submit and finish, so they carry the test's exit paths.
        dao = new DAO(this);

        mQuestionList = new ArrayList<>();

        // Tapping number i in the strip marks only i as current and read, credits time to the
        // question being left, then jumps. For example, leaving a question with timeTaken "" after
        // 3000 ms stores "3000", and timeInitial restarts before the pager moves.
        mAdapter = new QuestionNumbersHorizontalListAdapter(this, questionNumberList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int i) {

                for (QuestionNumberModel questionNumberModels : questionNumberList)
                    questionNumberModels.setCurrentlySelected(false);

                questionNumberList.get(i).setCurrentlySelected(true);
                questionNumberList.get(i).setRead(true);

                mAdapter.notifyDataSetChanged();

                // pager.getCurrentItem() still points at the old page here, because
                // setCurrentItem(i) comes last.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long diff = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                } else {
                    long diff = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                }
                timeInitial = System.currentTimeMillis();

                pager.setCurrentItem(i);
            }
        });


        // Both buttons finish the activity. The positive one first composes a plain email with the
        // test name, course, qset and username for a test reset.
        mResetDialo = new ForgotUserNamePassswordDialog(WriteMocksQuizActivityCivil.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                Intent email = new Intent(Intent.ACTION_SEND);
                String[] s = {"support@quizapp.example"};
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_EMAIL, s);

                String text = "Test Name: " + tvTestTitle.getText().toString() + "\n";
                text += "Course Name: " + new DataManager(WriteMocksQuizActivityCivil.this).getStringFromPreference("prod_cat") + "\n";
                text += "Qset ID: " + getIntent().getExtras().getString("QSET") + "\n";
                text += "Username: " + new DataManager(WriteMocksQuizActivityCivil.this).getStringFromPreference("user_name") + "\n";

                email.putExtra(Intent.EXTRA_SUBJECT, "Reset Test");
                email.putExtra(Intent.EXTRA_TEXT, text + "");

                email.setType("message/rfc822");


                // If no email app can handle the chooser, a snackbar reports it and the activity
                // still finishes.
                try {
                    startActivity(Intent.createChooser(email,
                            "Send email using..."));
                }

                catch (ActivityNotFoundException e) {

                    showSnackBar("No email clients installed.");
                }

                finish();
            }

            @Override
            public void onNegativeButtonClick() {

                finish();
            }
        });

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        questionCount.setLayoutManager(horizontalLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        mInstructionTestQuestionDialog = new InstructionTestQuestionDialog(WriteMocksQuizActivityCivil.this);

        // Both callbacks do nothing.
        wrongAnswerDialog = new WrongAnswerDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {


            }

            @Override
            public void onNegativeButtonClick() {


            }
        });
        // Shown from CountDown.onFinish. Positive submits the answers collected there; negative
        // stops the timer, resets the saved question id and leaves without submitting.
        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                submit();
            }

            @Override
            public void onNegativeButtonClick() {

                if (countDown != null)
                    countDown.cancel();

                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

                finish();
            }
        });

        // Only the negative button acts, by closing the dialog.
        mLegendDialog = new LegendDialog(WriteMocksQuizActivityCivil.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

                mLegendDialog.cancel();

            }
        });

        mSectionTestQuestionDialog = new SectionTestQuestionDialog(this);

        // The error type buttons only change the dialog's highlighted choice with
        // setBackground("Solution") or setBackground("Question"); submit does nothing in this
        // listener.
        reportErrorDialog = new ReportErrorDialog(this, new DialogListener_Report_Error() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

                reportErrorDialog.cancel();
            }

            @Override
            public void onSubmitErrorClick() {

            }

            @Override
            public void onSolutionErrorClick() {

                reportErrorDialog.setBackground("Solution");
            }

            @Override
            public void onQuestionErrorClick() {

                reportErrorDialog.setBackground("Question");
            }
        });

        // Positive stops the timer before submit so onFinish cannot open the time-up dialog while
        // the answers are being sent.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(WriteMocksQuizActivityCivil.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                if (countDown != null)
                    countDown.cancel();

                submit();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        // Shared by back press and the abort button. YES stops the timer, resets the saved
        // question id and finishes without submitting; NO only closes the dialog.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(WriteMocksQuizActivityCivil.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                if (countDown != null)
                    countDown.cancel();

                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

                finish();
            }

            @Override
            public void onNegativeButtonClick() {

                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {
    }

    /**
     * Moves one page on. ViewPager clamps the index, so on the last page the call has no effect.
     */
    @Override
    public void onNextClick() {

        pager.setCurrentItem(pager.getCurrentItem() + 1);

    }

    @Override
    public void onMarkForReviewClicked() {
    }

    @Override
    public void onSkipClicked() {
    }

    /**
     * Builds the submit payload from mQuestionList, then asks for confirmation. With three
     * questions whose timeTaken values are "", "4200" and "900", questionTimes becomes [0, 4200,
     * 900]; unanswered questions send "x" in answers. The answers are the option string ids or
     * subjective texts.
     */
    @Override
    public void onSubmitClick() {

        questionNumbers.clear();
        questionTimes.clear();
        answers.clear();
        for (int i = 0; i < mQuestionList.size(); i++) {

            questionNumbers.add(i + 1);

            // Time strings are accumulated milliseconds, parsed as int, so they must stay below
            // Integer.MAX_VALUE.
            if (mQuestionList.get(i).getTimeTaken() == null || mQuestionList.get(i).getTimeTaken().equals("")) {
                questionTimes.add(0);
            } else
                questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));

            if (mQuestionList.get(i).getMarkedAnswer().equals(""))
                answers.add("x");
            else
                answers.add(mQuestionList.get(i).getMarkedAnswer());

        }

        // Nothing is sent here. The dialog's positive button cancels the timer and calls submit,
        // which reads the lists filled above.
        endQuizConfirmationDialog.show();
    }

    @Override
    public void setUpQuestion(JSONObject json) {

    }

    /**
     * Loads one section's questions and resets all per-section state, since later sections reuse
     * this activity. Any JSONException, such as a missing "question" or "questionNo", shows an
     * error and leaves for DevelopmentPageActivity.
     */
    @Override
    public void setUpWriteMocksQuestion(JSONObject json) {

        try {
            // Clears the lists before parsing so a following section replaces the previous one
            // rather than extending it.
            mQuestionList.clear();
            questionNumberList.clear();
            questionNumbers.clear();
            questionTimes.clear();
            answers.clear();

            questionJSONObject = json;

            // for Questions
            JSONArray data = questionJSONObject.getJSONObject("data").getJSONArray("questionData");

            // An empty questionData array is handled like a failure in the else branch below.
            if (data != null && data.length() > 0) {

                // fixed two-hour test duration
                int timeMs = 7200 * 1000;

                // Ticks every 1000 ms for 7,200,000 ms and starts once all questions are built.
                countDown = new CountDown(timeMs, 1000);

                for (int i = 0; i < data.length(); i++) {

                    QuizModel q = new QuizModel();

                    if (data.getJSONObject(i).has("instruction"))
                        q.setInstruction(data.getJSONObject(i).getString("instruction"));
                    else
                        q.setInstruction("");// for instruction

                    if (data.getJSONObject(i).has("instructionHindi"))
                        q.setInstructionHindi(data.getJSONObject(i).getString("instructionHindi"));
                    else
                        q.setInstructionHindi("");// for instruction


                    // questionType defaults to "" when absent. The option check further down reads
                    // the key directly, so a missing type throws there.
                    if (data.getJSONObject(i).has("questionType"))
                        q.setType(data.getJSONObject(i).getString("questionType")); // question type
                    else
                        q.setType(""); // question type

                    if (data.getJSONObject(i).has("questionHindi"))
                        q.setQuestionHindi(data.getJSONObject(i).getString("questionHindi"));
                    else
                        q.setQuestionHindi("");

                    // "question" and "questionNo" are required keys: getString throws
                    // JSONException when either is absent.
                    q.setQuestion(data.getJSONObject(i).getString("question"));  // for Question

                    // Sequential 1-based id, independent of the server's questionNo label.
                    q.setQuestionId(i + 1); // Question Id

                    q.setQuestioNumber(data.getJSONObject(i).getString("questionNo"));// question No
                    q.setMarked(false);
                    // Only "obj" questions get options; "sub" and any other type leave getOptions
                    // as the model provides it. The page builder treats every type other than
                    // "sub" as having at least four options.
                    if (!data.getJSONObject(i).getString("questionType").equalsIgnoreCase("sub")) {
                        if (data.getJSONObject(i).getString("questionType").equalsIgnoreCase("obj")) {
                            ArrayList<OptionsModel> options = new ArrayList<>();

                            // Each of the four blocks builds one option: display text, Hindi text
                            // or "" when absent, numeric id 1 to 4, and a string id. getString
                            // throws on a missing key, so all four option keys are required for
                            // obj questions.
                            if (data.getJSONObject(i).getString("option1") != null) {
                                OptionsModel opt = new OptionsModel();

                                if (data.getJSONObject(i).has("option1Hindi"))
                                    opt.setOptionHindi(data.getJSONObject(i).getString("option1Hindi"));
                                else
                                    opt.setOptionHindi("");

                                opt.setOption(data.getJSONObject(i).getString("option1"));// set options
                                opt.setOptionId(1); // optionNumber
                                // The string id comes from the first sectionData entry, so every
                                // question in the section shares the same four ids. This id is
                                // what a click stores as the marked answer and what submit sends.
                                opt.setOptionStringId(json.getJSONObject("data")
                                        .getJSONArray("sectionData").getJSONObject(0)
                                        .getString("option1"));// set option String Id
                                options.add(opt);
                            }

                            if (data.getJSONObject(i).getString("option2") != null) {

                                OptionsModel opt = new OptionsModel();


                                if (data.getJSONObject(i).has("option2Hindi"))
                                    opt.setOptionHindi(data.getJSONObject(i).getString("option2Hindi"));
                                else
                                    opt.setOptionHindi("");

                                opt.setOption(data.getJSONObject(i).getString("option2"));// set options
                                opt.setOptionId(2); // optionNumber
                                opt.setOptionStringId(json.getJSONObject("data")
                                        .getJSONArray("sectionData").getJSONObject(0)
                                        .getString("option2"));// set option String Id

                                options.add(opt);
                            }

                            if (data.getJSONObject(i).getString("option3") != null) {
                                OptionsModel opt = new OptionsModel();


                                if (data.getJSONObject(i).has("option3Hindi"))
                                    opt.setOptionHindi(data.getJSONObject(i).getString("option3Hindi"));
                                else
                                    opt.setOptionHindi("");

                                opt.setOption(data.getJSONObject(i).getString("option3"));// set options
                                opt.setOptionId(3); // optionNumber
                                opt.setOptionStringId(json.getJSONObject("data")
                                        .getJSONArray("sectionData").getJSONObject(0)
                                        .getString("option3"));// set option String Id
                                options.add(opt);
                            }

                            if (data.getJSONObject(i).getString("option4") != null) {
                                OptionsModel opt = new OptionsModel();


                                if (data.getJSONObject(i).has("option4Hindi"))
                                    opt.setOptionHindi(data.getJSONObject(i).getString("option4Hindi"));
                                else
                                    opt.setOptionHindi("");

                                opt.setOption(data.getJSONObject(i).getString("option4"));// set options
                                opt.setOptionId(4); // optionNumber
                                opt.setOptionStringId(json.getJSONObject("data")
                                        .getJSONArray("sectionData").getJSONObject(0)
                                        .getString("option4"));// set option String Id
                                options.add(opt);
                            }

                            q.setOptions(options);


                        }
                    }

                    // Every question is given correct option id 1 here.
                    q.setCorrectOptionId(1);

                    mQuestionList.add(q);

                    // Strip label is the 1-based position; optionName keeps the server's
                    // questionNo.
                    QuestionNumberModel questionNumber = new QuestionNumberModel(String.valueOf(i + 1));
                    questionNumber.setAnswered(q.isAnswered());
                    questionNumber.setRead(q.isRead());
                    questionNumber.setMarked(q.isMarked());
                    questionNumber.setMarked(q.isMarked());
                    questionNumber.setOptionName(data.getJSONObject(i).getString("questionNo"));

                    questionNumberList.add(questionNumber);
                }

                // The first entry is marked current to match page 0 set below.
                questionNumberList.get(0).setCurrentlySelected(true);


                parentLayout.setVisibility(View.VISIBLE);
                pgRadiGroup.setVisibility(View.VISIBLE);
                // The timer starts only after questions are present, so an empty or failed load
                // never starts one.
                countDown.start();

                noResult.setVisibility(View.GONE);

                // Scrolls the strip to lastSelected 200 ms later, on the main thread.
                new Handler().postDelayed(new Runnable() {
                                              @Override
                                              public void run() {
                                                  questionCount.smoothScrollToPosition(lastSelected);
                                              }
                                          }
                        , 200);


                // The adapter reads mQuestionList, which is complete at this point.
                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                // A limit equal to the question count keeps every page alive once built, so a page
                // keeps the selections made on its views while the user swipes away.
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setCurrentItem(lastSelected);

                // The listener is attached after the adapter and current item are set.
                pager.setOnPageChangeListener(listener);

                parentLayout.setVisibility(View.VISIBLE);
                currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());

                // The showcase runs until its item is dismissed, then saves "1" so later sections
                // and launches skip it.
                if (new DataManager(WriteMocksQuizActivityCivil.this).getStringFromPreference("write_mocks_quiz_sequence").equals("1")) {
                    swipeIcon.setVisibility(View.GONE);
                } else {
                    swipeIcon.setVisibility(View.VISIBLE);

                    sequence = new MaterialShowcaseSequence(this);
                    sequence.addSequenceItem2(swipeIcon, "", "Swipe Left/Right for questions.");
                    sequence.singleUse("111137");

                    sequence.start();

                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(WriteMocksQuizActivityCivil.this)
                                    .saveStringInPreference("write_mocks_quiz_sequence", "1");


                        }
                    });
                }

            } else {

                // No questions: hides the quiz, shows a message, opens DevelopmentPageActivity
                // with TYPE "1" and closes this screen.
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                noResult.setText("Something goes wrong! Please try again!");

                startActivity(new Intent(WriteMocksQuizActivityCivil.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
                finish();
            }
        } catch (JSONException e) {
            // Same exit as an empty question list, with the stack trace logged first.
            e.printStackTrace();
            noResult.setVisibility(View.VISIBLE);
            noResult.setText("Something goes wrong! Please try again!");
            startActivity(new Intent(WriteMocksQuizActivityCivil.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
            finish();
        }

    }

    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> questionsFromDb) {

        // Replaces the list reference only. The adapters, number list and timer are not rebuilt
        // here.
        mQuestionList = questionsFromDb;
        parentLayout.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);

    }

    private void reSetQuestionsAndCount() {

    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

            // Reaching the last page reveals the submit button, and nothing in this listener hides
            // it again.
            if (position == mQuestionList.size() - 1) {
                submitSection.setVisibility(View.VISIBLE);
            }
        }

        // Called repeatedly while a page moves and once more after it settles. position is the
        // first page currently displayed, and the header and the strip follow that index; the
        // time goes to the current item.
        @Override
        public void onPageScrolled(int position, float v, int i1) {

            // Header shows the 1-based position, for example position 4 of 20 gives "Question #5
            // of 20".
            currentQuestionNumber.setText("Question #" + (position + 1) + " of " + mQuestionList.size());

            questionCount.scrollToPosition(position);

            for (QuestionNumberModel questionNumberModels : questionNumberList)
                questionNumberModels.setCurrentlySelected(false);

            // The answered flag is only raised here, from a non-empty marked answer; clearing an
            // answer does not lower it.
            questionNumberList.get(position).setCurrentlySelected(true);
            questionNumberList.get(position).setRead(true);

            if (!mQuestionList.get(position).getMarkedAnswer().equals("")) {
                questionNumberList.get(position).setAnswered(true);
            }

            // Adds the milliseconds since timeInitial to the current question and restarts the
            // clock, so each interval is counted once. For example, timeTaken "4000" plus 2500 ms
            // elapsed gives "6500". This runs on every scroll callback, so a swipe spreads its
            // small increments over the pages it passes.
            if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                // Credits the elapsed interval to the page the pager reports as current, which
                // during a swipe may differ from the position being scrolled.
                long diff = System.currentTimeMillis() - timeInitial;
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
            } else {
                long diff = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
            }
            timeInitial = System.currentTimeMillis();

            // Redraws the strip once all flags for this callback are set.
            mAdapter.notifyDataSetChanged();

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onBackPressed() {

        // Before questions load there is nothing to lose, so back behaves normally. Afterwards it
        // resets the saved question id and opens the YES/NO exit dialog.
        if (questionJSONObject != null && mQuestionList.size() > 0) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and a late onFinish from touching views of a destroyed
        // activity.
        if (countDown != null)
            countDown.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.questionPaper, R.id.legend, R.id.submitSection,R.id.markForReview, R.id.instructionsLegend, R.id.hideShow,R.id.legend2,R.id.abort_test})
    public void onViewClicked(View view) {
        // A single handler for eight toolbar and footer controls, dispatched by view id.
        switch (view.getId()) {

            // Same YES/NO exit dialog as back press, without the loaded-questions check.
            case R.id.abort_test:
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                break;

            // Marks the current question for review on both the model and the strip, credits its
            // time, then advances one page unless it is the last.
            case R.id.markForReview:

                mQuestionList.get(pager.getCurrentItem()).setMarked(true);
                mQuestionList.get(pager.getCurrentItem()).setRead(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                questionNumberList.get(pager.getCurrentItem()).setCurrentlySelected(true);
                questionNumberList.get(pager.getCurrentItem()).setRead(true);
                questionNumberList.get(pager.getCurrentItem()).setMarked(true);

                // The strip's answered flag is recomputed from the marked answer here, so it can
                // be set back to false.
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                else
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(false);


                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long diff = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                } else {
                    long diff = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                }
                timeInitial = System.currentTimeMillis();

                mAdapter.notifyDataSetChanged();

                // The header is written with the current index before the move; onPageScrolled
                // then overwrites it with the new page's number.
                if (pager.getCurrentItem() < mQuestionList.size() - 1) {
                    currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());

                    questionCount.scrollToPosition(pager.getCurrentItem() + 1);

                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }

                break;

            case R.id.submitSection:

                // The footer submit goes through the presenter rather than straight to
                // onSubmitClick.
                mPresenter.onSubmitClick();

                break;

            case R.id.legend:

                // Both legend controls open the same sheet with freshly computed counts.
                openBottomSheetLegendsDialog(getQuestionStats());
                break;

            case R.id.legend2:

                openBottomSheetLegendsDialog(getQuestionStats());
                break;

            case R.id.instructionsLegend:

                // Instruction HTML is read from preferences at click time, in Hindi or English
                // according to lang.
                Preferences.getInstance().loadPreferences(WriteMocksQuizActivityCivil.this);

                if (lang.equalsIgnoreCase("Hindi")) {
                    String ins = Preferences.getInstance().webViewDataHindi;
                    mInstructionTestQuestionDialog.show();
                    mInstructionTestQuestionDialog.setData("General Instruction", "Web", ins);
                } else {
                    String ins = Preferences.getInstance().webViewData;
                    mInstructionTestQuestionDialog.show();
                    mInstructionTestQuestionDialog.setData("General Instruction", "Web", ins);
                }
                break;

            case R.id.questionPaper:
                mSectionTestQuestionDialog.show();
                // Passes the whole current question list to the question-paper dialog.
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME") + "", mQuestionList);
                break;

            case R.id.hideShow:


                // Swaps the full legend layout and the compact legend2 view, rotating the arrow
                // between 0 and 180 degrees each way.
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
        }
    }

    /**
     * Builds each question page on demand from mQuestionList. Language, option texts and the
     * preselected option are fixed when a page is created, which is why language and
     * subjective-answer changes install a new adapter.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return mQuestionList != null ? mQuestionList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are their own keys: instantiateItem returns the inflated view itself.
            return object == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Inflated without a parent; the page is attached by container.addView at the end.
            View view = LayoutInflater.from(WriteMocksQuizActivityCivil.this).inflate(R.layout.page_topic_test_quiz, null);

            try {

                final TextView question = view.findViewById(R.id.tv_question);

                final List<OptionsModel> options = new ArrayList<>();

                TextView instruction = view.findViewById(R.id.instruction);

                TextView subjectiveAnswer = view.findViewById(R.id.subjectiveAnswer);
                WebView questionInWebView = view.findViewById(R.id.tv_question_web_view);

                final TextView option1 = view.findViewById(R.id.tv_option_1);
                final TextView option2 = view.findViewById(R.id.tv_option_2);
                final TextView option3 = view.findViewById(R.id.tv_option_3);
                final TextView option4 = view.findViewById(R.id.tv_option_4);
                final TextView option5 = view.findViewById(R.id.tv_option_5);

                final LinearLayout lay1 = view.findViewById(R.id.lay1);
                final LinearLayout lay2 = view.findViewById(R.id.lay2);
                final LinearLayout lay3 = view.findViewById(R.id.lay3);
                final LinearLayout lay4 = view.findViewById(R.id.lay4);
                final LinearLayout lay5 = view.findViewById(R.id.lay5);

                PicassoImageGetter imageGetter = new PicassoImageGetter(question, WriteMocksQuizActivityCivil.this);
                PicassoImageGetter instructionImage = new PicassoImageGetter(instruction, WriteMocksQuizActivityCivil.this);


                // The WebView path is used for content containing "http". JavaScript is on and
                // caching is off for every page.
                questionInWebView.setHorizontalScrollBarEnabled(true);
                questionInWebView.getSettings().setJavaScriptEnabled(true);
                questionInWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                questionInWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description,
                                failingUrl);
                    }

                });

                PicassoImageGetter option1Image = new PicassoImageGetter(option1, WriteMocksQuizActivityCivil.this);
                PicassoImageGetter option2Image = new PicassoImageGetter(option2, WriteMocksQuizActivityCivil.this);
                PicassoImageGetter option3Image = new PicassoImageGetter(option3, WriteMocksQuizActivityCivil.this);
                PicassoImageGetter option4Image = new PicassoImageGetter(option4, WriteMocksQuizActivityCivil.this);
                final PicassoImageGetter option5Image = new PicassoImageGetter(option5, WriteMocksQuizActivityCivil.this);

                // A page's language is decided once here. A later language change needs a rebuilt
                // adapter to take effect.
                boolean isHindi = lang.equalsIgnoreCase("Hindi");

                if (isHindi) {

                    // The WebView is used when the Hindi question or instruction contains "http",
                    // or when both Hindi fields are empty.
                    if (mQuestionList.get(position).getQuestionHindi().contains("http") || mQuestionList.get(position).getInstructionHindi().contains("http")
                            || (mQuestionList.get(position).getInstructionHindi().equals("") && mQuestionList.get(position).getQuestionHindi().equals(""))) {
                        question.setVisibility(View.GONE);
                        instruction.setVisibility(View.GONE);
                        questionInWebView.setVisibility(View.VISIBLE);

                        if (mQuestionList.get(position).getInstructionHindi().equals("") && mQuestionList.get(position).getQuestionHindi().equals("")) {
                            // With no Hindi text at all, the page falls back to the English
                            // instruction and question in the WebView.
                            questionInWebView.loadDataWithBaseURL("", mQuestionList.get(position).getInstruction() + "\n" + mQuestionList.get(position).getQuestion(), "text/html", "UTF-8", "");
                        } else {
                            questionInWebView.loadDataWithBaseURL("", mQuestionList.get(position).getInstructionHindi() + "\n" + mQuestionList.get(position).getQuestionHindi(), "text/html", "UTF-8", "");
                        }

                    } else {

                        question.setVisibility(View.VISIBLE);

                        // An instruction made only of whitespace is hidden.
                        if (mQuestionList.get(position).getInstructionHindi().trim().equals("")) {
                            instruction.setVisibility(View.GONE);
                        } else {
                            instruction.setVisibility(View.VISIBLE);
                        }

                        // re-decode Hindi text received as ISO-8859-1 into UTF-8
                        String hindiQuestion = new String(mQuestionList.get(position).getQuestionHindi()
                                .getBytes("ISO-8859-1"), "utf-8");

                        String hindiInstruction = new String(mQuestionList.get(position).getInstructionHindi()
                                .getBytes("ISO-8859-1"), "utf-8");

                        Spannable sequenceQuestion;
                        Spannable sequenceInstruction;

                        // From Android N the explicit legacy flag is passed; older versions use
                        // the two-argument overload with the same image getter.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sequenceQuestion = (Spannable) Html.fromHtml(hindiQuestion,
                                    Html.FROM_HTML_MODE_LEGACY, imageGetter, null);

                            sequenceInstruction = (Spannable) Html.fromHtml(hindiInstruction,
                                    Html.FROM_HTML_MODE_LEGACY, instructionImage, null);
                        } else {
                            sequenceQuestion = (Spannable) Html.fromHtml(hindiQuestion, imageGetter, null);
                            sequenceInstruction = (Spannable) Html.fromHtml(hindiInstruction, instructionImage, null);

                        }
                        question.setText(sequenceQuestion);
                        instruction.setText(sequenceInstruction);

                        questionInWebView.setVisibility(View.GONE);
                    }

                    // Any type other than exactly "sub" reads options 0 to 3 by index. A list
                    // shorter than four throws, and the catch at the end still attaches the partly
                    // filled page.
                    if (!mQuestionList.get(position).getType().equals("sub")) {

                        options.addAll(mQuestionList.get(position).getOptions());

                        Spannable sequenceOption1;
                        Spannable sequenceOption2;
                        Spannable sequenceOption3;
                        Spannable sequenceOption4;
                        Spannable sequenceOption5 = null;
                        // Each option shows its Hindi text when present and falls back to the
                        // English text otherwise.
                        if (!options.get(0).getOptionHindi().equals("")) {
                            sequenceOption1 = (Spannable) Html.fromHtml(options.get(0).getOptionHindi(),
                                    option1Image, null);
                        } else {
                            sequenceOption1 = (Spannable) Html.fromHtml(options.get(0).getOption(), option1Image, null);
                        }

                        if (!options.get(1).getOptionHindi().equals("")) {
                            sequenceOption2 = (Spannable) Html.fromHtml(options.get(1).getOptionHindi(),
                                    option2Image, null);
                        } else {
                            sequenceOption2 = (Spannable) Html.fromHtml(options.get(1).getOption(),
                                    option2Image, null);
                        }

                        if (!options.get(2).getOptionHindi().equals("")) {
                            sequenceOption3 = (Spannable) Html.fromHtml(options.get(2).getOptionHindi(),
                                    option3Image, null);
                        } else {
                            sequenceOption3 = (Spannable) Html.fromHtml(options.get(2).getOption(),
                                    option3Image, null);
                        }

                        if (!options.get(3).getOptionHindi().equals("")) {
                            sequenceOption4 = (Spannable) Html.fromHtml(options.get(3).getOptionHindi(),
                                    option4Image, null);
                        } else {
                            sequenceOption4 = (Spannable) Html.fromHtml(options.get(3).getOption(),
                                    option4Image, null);
                        }

                        // All five rows start visible; row 5 is hidden below when there is no
                        // fifth option.
                        lay1.setVisibility(View.VISIBLE);
                        lay2.setVisibility(View.VISIBLE);
                        lay3.setVisibility(View.VISIBLE);
                        lay4.setVisibility(View.VISIBLE);
                        lay5.setVisibility(View.VISIBLE);

                        subjectiveAnswer.setVisibility(View.GONE);

                        option1.setText(sequenceOption1);
                        option2.setText(sequenceOption2);
                        option3.setText(sequenceOption3);
                        option4.setText(sequenceOption4);

                        // A row is preselected when the saved answer equals its option string id,
                        // ignoring case. Since all questions share the same ids, restoring works
                        // per question through its own marked answer.
                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(0).getOptionStringId())))
                            lay1.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(1).getOptionStringId())))
                            lay2.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(2).getOptionStringId())))
                            lay3.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(3).getOptionStringId())))
                            lay4.setSelected(true);

                        // setUpWriteMocksQuestion builds at most four options, so from that path
                        // row 5 is hidden.
                        if (options.size() > 4) {

                            // A fifth option is given text only from its Hindi field; with an
                            // empty Hindi text the row stays visible but blank.
                            if (!options.get(4).getOptionHindi().equals(""))
                                sequenceOption5 = (Spannable) Html.fromHtml(options.get(4).getOptionHindi(),
                                        option5Image, null);


                            if (sequenceOption5 != null)
                                option5.setText(sequenceOption5);

                            if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(4).getOptionStringId())))
                                lay5.setSelected(true);

                        } else
                            lay5.setVisibility(View.GONE);


                    } else {

                        // Subjective questions hide all option rows and show the typed answer,
                        // which opens the edit sheet on tap.
                        lay1.setVisibility(View.GONE);
                        lay2.setVisibility(View.GONE);
                        lay3.setVisibility(View.GONE);
                        lay4.setVisibility(View.GONE);
                        lay5.setVisibility(View.GONE);

                        subjectiveAnswer.setVisibility(View.VISIBLE);

                        subjectiveAnswer.setText(mQuestionList.get(position).getMarkedAnswer());

                        subjectiveAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The sheet edits the answer at the pager's current item, and the
                                // text shown in it is this page's saved answer.
                                openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(position).getMarkedAnswer());
                                Utils.showKeyboard(WriteMocksQuizActivityCivil.this);
                            }
                        });

                    }


                } else {
                    // In English, "http" in either the question or the instruction sends both to
                    // the WebView together.
                    if (mQuestionList.get(position).getQuestion().contains("http") || mQuestionList.get(position).getInstruction().contains("http")) {
                        question.setVisibility(View.GONE);
                        instruction.setVisibility(View.GONE);
                        questionInWebView.setVisibility(View.VISIBLE);
                        questionInWebView.loadDataWithBaseURL("", mQuestionList.get(position).getInstruction() + "\n" + mQuestionList.get(position).getQuestion(), "text/html", "UTF-8", "");
                    } else {

                        question.setVisibility(View.VISIBLE);

                        if (mQuestionList.get(position).getInstruction().trim().equals("")) {
                            instruction.setVisibility(View.GONE);
                        } else {
                            instruction.setVisibility(View.VISIBLE);
                        }

                        Spannable sequenceQuestion;
                        Spannable sequenceInstruction;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            sequenceQuestion = (Spannable) Html.fromHtml(mQuestionList.get(position).getQuestion(),
                                    Html.FROM_HTML_MODE_LEGACY, imageGetter, null);

                            sequenceInstruction = (Spannable) Html.fromHtml(mQuestionList.get(position).getInstruction(),
                                    Html.FROM_HTML_MODE_LEGACY, instructionImage, null);
                        } else {
                            sequenceQuestion = (Spannable) Html.fromHtml(mQuestionList.get(position).getQuestion(), imageGetter, null);
                            sequenceInstruction = (Spannable) Html.fromHtml(mQuestionList.get(position).getInstruction(), instructionImage, null);

                        }
                        question.setText(sequenceQuestion);
                        instruction.setText(sequenceInstruction);

                        questionInWebView.setVisibility(View.GONE);
                    }

                    // The English branch compares the type ignoring case, so "SUB" also counts as
                    // subjective here.
                    if (mQuestionList.get(position).getType().equalsIgnoreCase("sub")) {

                        lay1.setVisibility(View.GONE);
                        lay2.setVisibility(View.GONE);
                        lay3.setVisibility(View.GONE);
                        lay4.setVisibility(View.GONE);
                        lay5.setVisibility(View.GONE);

                        subjectiveAnswer.setVisibility(View.VISIBLE);

                        subjectiveAnswer.setText(mQuestionList.get(position).getMarkedAnswer());

                        subjectiveAnswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(position).getMarkedAnswer());
                                Utils.showKeyboard(WriteMocksQuizActivityCivil.this);
                            }
                        });
                    } else {

                        // Same rendering as the Hindi branch, with English texts and no fallback.
                        options.addAll(mQuestionList.get(position).getOptions());

                        Spannable sequenceOption1 = (Spannable) Html.fromHtml(options.get(0).getOption(), option1Image, null);
                        Spannable sequenceOption2 = (Spannable) Html.fromHtml(options.get(1).getOption(), option2Image, null);
                        Spannable sequenceOption3 = (Spannable) Html.fromHtml(options.get(2).getOption(), option3Image, null);
                        Spannable sequenceOption4 = (Spannable) Html.fromHtml(options.get(3).getOption(), option4Image, null);
                        Spannable sequenceOption5 = null;

                        lay1.setVisibility(View.VISIBLE);
                        lay2.setVisibility(View.VISIBLE);
                        lay3.setVisibility(View.VISIBLE);
                        lay4.setVisibility(View.VISIBLE);
                        lay5.setVisibility(View.VISIBLE);
                        subjectiveAnswer.setVisibility(View.GONE);

                        option1.setText(sequenceOption1);
                        option2.setText(sequenceOption2);
                        option3.setText(sequenceOption3);
                        option4.setText(sequenceOption4);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(0).getOptionStringId())))
                            lay1.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(1).getOptionStringId())))
                            lay2.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(2).getOptionStringId())))
                            lay3.setSelected(true);

                        if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(3).getOptionStringId())))
                            lay4.setSelected(true);

                        if (options.size() > 4) {

                            // Row 5 gets text whenever the fifth option's English text is
                            // non-null.
                            if (options.get(4).getOption() != null)
                                sequenceOption5 = (Spannable) Html.fromHtml(options.get(4).getOption(), option5Image, null);

                            if (sequenceOption5 != null)
                                option5.setText(sequenceOption5);

                            if (mQuestionList.get(position).getMarkedAnswer().equalsIgnoreCase(String.valueOf(options.get(4).getOptionStringId())))
                                lay5.setSelected(true);
                        } else
                            lay5.setVisibility(View.GONE);


                    }

                }

                // Each row click keeps exactly one row selected, stores that option's string id as
                // the answer of the pager's current item, and flags it answered on the model and
                // the strip. The strip redraws on the next notify, for example on the next scroll.
                lay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lay1.setSelected(false);
                        lay2.setSelected(false);
                        lay3.setSelected(false);
                        lay4.setSelected(false);
                        lay5.setSelected(false);

                        lay1.setSelected(true);

                        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(options.get(0).getOptionStringId());

                        mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                    }
                });
                // Same as row 1, for option index 1.
                lay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lay1.setSelected(false);
                        lay2.setSelected(false);
                        lay3.setSelected(false);
                        lay4.setSelected(false);
                        lay5.setSelected(false);
                        lay2.setSelected(true);

                        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(options.get(1).getOptionStringId());
                        mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                    }
                });
                // Same as row 1, for option index 2.
                lay3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lay1.setSelected(false);
                        lay2.setSelected(false);
                        lay3.setSelected(false);
                        lay4.setSelected(false);
                        lay5.setSelected(false);
                        lay3.setSelected(true);

                        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(options.get(2).getOptionStringId());

                        mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                    }
                });

                // Same as row 1, for option index 3.
                lay4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lay1.setSelected(false);
                        lay2.setSelected(false);
                        lay3.setSelected(false);
                        lay4.setSelected(false);
                        lay5.setSelected(false);
                        lay4.setSelected(true);

                        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(options.get(3).getOptionStringId());

                        mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        questionNumberList.get(pager.getCurrentItem()).setAnswered(true);

                    }
                });
                // Same as row 1, for option index 4, which only exists when the question has five
                // options.
                lay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lay1.setSelected(false);
                        lay2.setSelected(false);
                        lay3.setSelected(false);
                        lay4.setSelected(false);
                        lay5.setSelected(false);
                        lay5.setSelected(true);

                        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(options.get(4).getOptionStringId());

                        mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        questionNumberList.get(pager.getCurrentItem()).setAnswered(true);

                    }
                });
            } catch (Exception e) {
                // Any rendering failure is logged, and the partly built view is still attached
                // below so the pager has a page for this position.
                e.printStackTrace();
            }

            // The view is both attached and returned, which matches the identity check in
            // isViewFromObject.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // Detaches the page. With the offscreen limit set to the question count, this mostly
            // happens when the adapter is replaced.
            container.removeView((View) object);
        }
    }

    /**
     * Section timer. It updates timeLeft every tick and, on finish, collects answers and opens the
     * time-up dialog.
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

        /**
         * millisUntilFinished is the milliseconds left; for example 3,725,000 ms shows
         * "01:02:05". The int field holds at most 7,200,000, which is well within int range.
         */
        @Override
        public void onTick(long millisUntilFinished) {

            // Keeps the latest remaining time in the activity field.
            timeLeftInMIllis = (int) millisUntilFinished;

            // Hours, then minutes and seconds left over after the whole hours and minutes are
            // removed, each padded to two digits.
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timeLeft.setText(hms + "");

            // Turns red once fewer than five minutes remain in total. Nothing in this timer sets
            // the colour back.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5) {
                // The colour value is applied as is.
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
            }
        }

        @Override
        public void onFinish() {


            // The label is replaced once the countdown ends.
            timeLeft.setText("Time Up!");

            try {
                // Fills the same three parallel lists as onSubmitClick, so the time-up dialog's
                // submit sends the answers as they stood when time ran out.
                questionNumbers.clear();
                questionTimes.clear();
                answers.clear();

                for (int i = 0; i < mQuestionList.size(); i++) {

                    questionNumbers.add(i + 1);

                    if (mQuestionList.get(i).getTimeTaken() == null || mQuestionList.get(i).getTimeTaken().equals("")) {
                        questionTimes.add(0);
                    } else
                        questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));

                    if (mQuestionList.get(i).getMarkedAnswer().equals(""))
                        answers.add("x");
                    else
                        answers.add(mQuestionList.get(i).getMarkedAnswer());

                }

                // The time-up dialog opens only while the activity is not finishing. Its positive
                // button submits; its negative one leaves without submitting.
                if (!isFinishing()) {
                    // setData is called after show.
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Counts questions for the legend sheet. It returns six strings in a fixed order: current
     * question number, answered, answered and marked, visited but unanswered, marked but
     * unanswered, not visited.
     */
    private List<String> getQuestionStats() {

        List<String> legendStats = new ArrayList<>();

        int answeredAndReviewed = 0;
        int answered = 0;
        int vistedNotAnswered = 0;
        int markedForReview = 0;
        int notVisited = 0;
        int currentQuestion = 0;

        // The current page is left out of every other count. For example, with 5 questions and the
        // pager on index 2, currentQuestion becomes "3" and the other four questions are sorted by
        // their read, marked and answered flags.
        for (int i = 0; i < questionNumberList.size(); i++) {

            if (pager.getCurrentItem() == i)
                currentQuestion = i;

            else if (i < questionNumberList.size()) {

                // Unread questions count as not visited, whatever their other flags.
                if (questionNumberList.get(i).isRead()) {

                    if (questionNumberList.get(i).isMarked()) {

                        if (questionNumberList.get(i).isAnswered())
                            answeredAndReviewed++;
                        else
                            markedForReview++;

                    } else {

                        if (questionNumberList.get(i).isAnswered())
                            answered++;
                        else
                            vistedNotAnswered++;

                    }

                } else
                    notVisited++;
            }
        }
        // Turns the 0-based page index into the 1-based number shown.
        currentQuestion++;
        legendStats.add(String.valueOf(currentQuestion));
        legendStats.add(String.valueOf(answered));
        legendStats.add(String.valueOf(answeredAndReviewed));
        legendStats.add(String.valueOf(vistedNotAnswered));
        legendStats.add(String.valueOf(markedForReview));
        legendStats.add(String.valueOf(notVisited));
        return legendStats;
    }


    /**
     * Sends the current section's answers. It opens the non-cancelable next-section sheet first,
     * so its message and progress bar report the outcome. It expects questionNumbers,
     * questionTimes and answers to be filled by onSubmitClick or CountDown.onFinish.
     */
    private void submit() {

        openBottomSheetDialogForNextSection();

        try {

            String apiUrl;
            // GMAT uses its own endpoint; GRE and every other course use the same default path.
            if (new DataManager(this).getStringFromPreference("prod_cat").equals("GRE"))
                apiUrl = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            else if (new DataManager(this).getStringFromPreference("prod_cat").equals("GMAT"))
                apiUrl = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNewGMAT/";
            else
                apiUrl = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";

            JSONObject obj = new JSONObject();
            // The three lists go as JSON arrays of equal length, together with the section index
            // asd and the ids from preferencesData.
            obj.put("userId", preferencesData.get(2));
            obj.put("prodCat", preferencesData.get(0));
            obj.put("qset", qsetIdDecoded);
            obj.put("qsetId", qsetIdDecoded);
            obj.put("asd", String.valueOf(asd));
            obj.put("questionTimes", new JSONArray(questionTimes));
            obj.put("questionNumbers", new JSONArray(questionNumbers));
            obj.put("answers", new JSONArray(answers));
            obj.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + obj);

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, apiUrl, obj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());

                            // With sectionCount 3, submits at asd 1 and 2 fetch the next section.
                            // The submit at asd 3 marks the test conducted and opens the scorecard
                            // for this qset.
                            if (asd == sectionCount) {
                                Preferences.getInstance().isTopicTestConducted = "1";
                                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

                                Intent scoreCardIntent = new Intent(WriteMocksQuizActivityCivil.this, TestScorecardActivity.class);
                                scoreCardIntent.putExtra("QSET_ID", qsetIdDecoded);
                                scoreCardIntent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                startActivity(scoreCardIntent);

                                finish();
                                Utils.showToast(WriteMocksQuizActivityCivil.this, "Test submitted successfully");
                            } else {
                                // asd must be incremented before fetchQuestions, because the fetch
                                // sends it to choose the next section.
                                asd++;

                                noteNextSection.setText("Submission successful! Starting next section.");

                                // The sheet stays open until the fetch reply cancels it.
                                fetchQuestions();

                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());

                    // Marks the submit as the failed step, so tapping the message calls submit
                    // again with the same lists.
                    apiStats = 0;
                    noteNextSection.setText("Error in submitting! Click to try again.");
                    progressBarNextSection.setVisibility(View.GONE);
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Sends no extra headers.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON.
                    return "application/json";
                }
            };

            // 120 s per attempt, with Volley's default retry count and backoff.
            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            req.setRetryPolicy(policy);

            BaseApplication.getInstance().addToRequestQueue(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests the questions of section asd from the endpoint named in the SUBMIT_URL extra, then
     * shows them or reacts to a status in the reply.
     */
    private void fetchQuestions() {

        showProgressBar();
        try {
            String apiUrl;

            apiUrl = NetworkConstants.BASE_URL + getIntent().getExtras().getString("SUBMIT_URL");

            JSONObject obj = new JSONObject();
            obj.put("userId", preferencesData.get(2));
            obj.put("prodId", preferencesData.get(1));
            obj.put("prodCat", preferencesData.get(0));
            obj.put("qsetId", qsetIdDecoded);
            obj.put("qset", qsetIdDecoded);
            obj.put("asd", String.valueOf(asd));
            obj.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + obj);

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, apiUrl, obj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            hideProgressBar();

                            // A successful reply closes the next-section sheet if it is showing.
                            if (dialogNextSection != null && dialogNextSection.isShowing())
                                dialogNextSection.cancel();

                            try {
                                // The server sends the count as a string.
                                if (response.has("sectionCount")) {
                                    sectionCount = Integer.parseInt(response.getString("sectionCount"));
                                }

                                // A reply with "loadStatus" is never passed to setup: "fail" shows
                                // an error and any other value does nothing. A "Test already
                                // submitted" message goes to the scorecard, and only replies with
                                // neither key load questions.
                                if (response.has("loadStatus")) {

                                    if (response.getString("loadStatus").equals("fail")) {
                                        showSnackBar("Something goes wrong! Please try again.");
                                        noResult.setText("Something goes wrong! Please try again.");
                                    }

                                } else if (response.has("message")) {

                                    if (response.getString("message").equalsIgnoreCase("Test already submitted")){

                                        Preferences.getInstance().isTopicTestConducted = "1";
                                        Preferences.getInstance().savePreferences(WriteMocksQuizActivityCivil.this);

                                        Intent scoreCardIntent = new Intent(WriteMocksQuizActivityCivil.this, TestScorecardActivity.class);
                                        scoreCardIntent.putExtra("QSET_ID", qsetIdDecoded);
                                        scoreCardIntent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                        startActivity(scoreCardIntent);

                                        finish();
                                        Utils.showToast(WriteMocksQuizActivityCivil.this, "Test submitted successfully");
                                    }
                                }
                                else {

                                    setUpWriteMocksQuestion(response);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());

                    noResult.setText("Something goes wrong! Please try again.");

                    // Only while the sheet is showing is the fetch marked as the failed step
                    // (apiStats 1), so tapping the message refetches without resubmitting. On the
                    // first load the message only appears in noResult.
                    if (dialogNextSection != null && dialogNextSection.isShowing()) {

                        apiStats = 1;
                        noteNextSection.setText("Something goes wrong! Click here to try again.");
                        progressBarNextSection.setVisibility(View.GONE);
                    }
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

            req.setRetryPolicy(policy);

            BaseApplication.getInstance().addToRequestQueue(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Edits the subjective answer of question pos in a bottom sheet. Closing and submitting both
     * save the typed text, then install a fresh pager adapter so the page shows it, and return to
     * pos.
     */
    public void openBottomSheetEnterSolution(final int pos, String str) {

        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);

            ImageView cancel = view.findViewById(R.id.close);
            Button submit = view.findViewById(R.id.submit);
            final EditText errorValue = view.findViewById(R.id.errorValue);

            // A null text leaves the field empty.
            if (str != null)
                errorValue.setText(str);

            errorValue.requestFocus();

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The close icon saves too; it does not discard the edit.
                    String value = errorValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(value);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);

                    mBottomSheetDialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityCivil.this);
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String value = errorValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(value);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);
                    mBottomSheetDialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityCivil.this);
                }
            });

            mBottomSheetDialog.setContentView(view);
            // The sheet's own background is made transparent so the inflated layout's shape shows.
            mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Display Legends in Bottom Sheet Dialog
     */
    public void openBottomSheetLegendsDialog(List<String> legendsCount) {

        // Shows the legend counts and a grid of all question numbers. Any exception while building
        // the sheet is swallowed and no sheet appears.
        try {

            View view = getLayoutInflater().inflate(R.layout.dialog_legend, null);

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);

            ImageView closeButton = view.findViewById(R.id.close);

            TextView currentQuestion = view.findViewById(R.id.currentQuestion);
            TextView answered = view.findViewById(R.id.answered);
            TextView answeredAndReviewed = view.findViewById(R.id.answeredAndReviewed);
            TextView vistedNotAnswered = view.findViewById(R.id.vistedNotAnswered);
            TextView markedForReview = view.findViewById(R.id.markedForReview);
            TextView notVisited = view.findViewById(R.id.notVisited);

            RecyclerView questionNumberGrid = view.findViewById(R.id.qNoList);

            // Tapping grid number i works like the strip: credit time to the page being left, mark
            // i current and read, jump, then close the sheet.
            final QuestionNumbersHorizontalListAdapter_Lengend legendAdapter = new QuestionNumbersHorizontalListAdapter_Lengend(this, questionNumberList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int i) {

                    for (QuestionNumberModel questionNumberModels : questionNumberList)
                        questionNumberModels.setCurrentlySelected(false);

                    questionNumberList.get(i).setCurrentlySelected(true);
                    questionNumberList.get(i).setRead(true);

                    mAdapter.notifyDataSetChanged();

                    if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                        long diff = System.currentTimeMillis() - timeInitial;
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                    } else {
                        long diff = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                    }
                    timeInitial = System.currentTimeMillis();

                    pager.setCurrentItem(i);

                    mBottomSheetDialog.cancel();
                }
            });

            // Column count fitted to the screen for cells of 50.
            int noOfColumns = Utils.calculateNoOfColumns(this, 50f);

            questionNumberGrid.setLayoutManager(new GridLayoutManager(this, noOfColumns));
            questionCount.setItemAnimator(new DefaultItemAnimator());
            questionNumberGrid.setAdapter(legendAdapter);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mBottomSheetDialog.cancel();
                }
            });

            // Indexes follow the order built by getQuestionStats.
            currentQuestion.setText(legendsCount.get(0));
            answered.setText(legendsCount.get(1));
            answeredAndReviewed.setText(legendsCount.get(2));
            vistedNotAnswered.setText(legendsCount.get(3));
            markedForReview.setText(legendsCount.get(4));
            notVisited.setText(legendsCount.get(5));

            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();

        } catch (Exception e) {
        }

    }

    /**
     * Shows a sheet that cannot be dismissed by the user and tracks a submit and the following
     * fetch. A tap on its message retries the step recorded in apiStats.
     */
    public void openBottomSheetDialogForNextSection() {

        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_next_section_pop_up, null);

            dialogNextSection = new BottomSheetDialog(this);

            noteNextSection = view.findViewById(R.id.noteNextSection);
            progressBarNextSection = view.findViewById(R.id.progress);

            noteNextSection.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // A failed submit closes this sheet and calls submit, which opens a new one; a
                    // failed fetch keeps this sheet and calls fetchQuestions again.
                    if (apiStats == 0) {
                        dialogNextSection.dismiss();
                        submit();
                    } else
                        fetchQuestions();

                    // Runs after either retry is started, so the message and spinner show progress
                    // until the reply updates them.
                    noteNextSection.setText("Starting next section. Please wait ...");
                    progressBarNextSection.setVisibility(View.VISIBLE);
                }
            });

            dialogNextSection.setContentView(view);
            dialogNextSection.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            // The user cannot close the sheet by tapping outside it or pressing back; it is closed
            // by a successful fetch or a submit retry.
            dialogNextSection.setCancelable(false);
            dialogNextSection.show();
        } catch (Exception e) {
        }
    }
}
