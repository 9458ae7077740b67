/*
 * Runs one timed, sectioned written mock test: it posts for a section's questions, shows them one
 * per page, records an answer and time per question, and posts those back. setUpWriteMocksQuestion
 * turns each response into two lists that share one index: mQuestionList holds the question
 * models, and questionNumberList holds the flags drawn by the number strip and the legend sheet.
 * The pager, the strip, the legend grid and the mark-for-review button all move between questions
 * through the same timing step, which charges the time since timeInitial to the current page.
 * Submission needs onSubmitClick or the timer's onFinish to fill questionNumbers, questionTimes
 * and answers before submit() runs. A successful post either opens the scorecard or increments asd
 * and fetches the next section behind a bottom sheet that can retry a failed request.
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
import android.text.Spanned;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements SectionQuizView so SectionQuizPresenter can drive the screen. Several of its
 * callbacks have empty bodies here, and the work happens in the network callbacks and dialogs
 * below.
 */
public class WriteMocksQuizActivityCACS extends BaseActivity implements SectionQuizView {

    /**
     * One page per question; pager.getCurrentItem() is the index used into both mQuestionList and
     * questionNumberList.
     */
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    /**
     * Horizontal strip of question numbers, fed by mAdapter from questionNumberList.
     */
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.hideShow)
    ImageView hideShow;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    @BindView(R.id.legend2)
    TextView legend2;
    @BindView(R.id.submitSection)
    Button submitSection;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.sectionName)
    TextView sectionName;
    /**
     * Bound to the introIcon view; it shows only until the swipe hint has been dismissed once,
     * which is stored under write_mocks_quiz_sequence.
     */
    @BindView(R.id.introIcon)
    ImageView swipeIcon;

    private SectionQuizPresenter mPresenter;
    /**
     * A new timer is made for each loaded section, and every exit or submit path cancels it.
     */
    private CountDown countDown;
    private ForgotUserNamePassswordDialog mResetDialo;

    /**
     * Entry k is question k+1 of the current section, and it always lines up with entry k of
     * questionNumberList.
     */
    private ArrayList<QuizModel> mQuestionList;
    private int selectedOptionId = -1;
    private ReportErrorDialog reportErrorDialog;
    private LegendDialog mLegendDialog;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    private TimeUpDialog timeUpDialog;
    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;

    private EnterSolutionDialog enterSolutionDialog;
    private String encodeId;
    /**
     * Read from the QSET extra and sent as both qset and qsetId in the fetch and submit bodies.
     */
    private String qsetIdDecoded = "";
    private QuestionNumbersHorizontalListAdapter mAdapter;
    GKQuizScreenPagerAdapter mPagerAdapter;

    /**
     * Per-question flags (currently selected, read, answered, marked) drawn by the strip and the
     * legend sheet, kept at the same index as mQuestionList.
     */
    private List<QuestionNumberModel> questionNumberList = new ArrayList<>();

    private String timePerQuestionString = "";
    /**
     * Start of the interval not yet charged to any question. Each timing step adds now minus this
     * value to the current question's time and then resets it to now.
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * questionTimes, questionNumbers and answers are parallel lists rebuilt just before
     * submission: position i holds question i+1, its milliseconds spent and its answer, or "x" if
     * it has none.
     */
    private List<Integer> questionTimes = new ArrayList<>();
    private List<Integer> questionNumbers = new ArrayList<>();
    private List<String> answers = new ArrayList<>();
    /**
     * Filled by the presenter in onCreate: index 0 is sent as prodCat, 1 as prodId and 2 as
     * userId, so it must hold at least three entries before any request is built.
     */
    private List<String> preferencesData = new ArrayList<>();
    private DAO dao;
    /**
     * Last section response passed to setUpWriteMocksQuestion. Once it is set and questions exist,
     * the back button asks for confirmation instead of leaving.
     */
    private JSONObject questionJSONObject;
    private boolean isLegendHidden = false;
    private SectionTestQuestionDialog mSectionTestQuestionDialog;
    private WrongAnswerDialog wrongAnswerDialog;
    private String currentSectionName = "";
    /**
     * Starts at 1 and is sent as a string in both request bodies; it only grows after a successful
     * submission while it is still below sectionCount.
     */
    private int asd = 1;
    private String testType = "";
    /**
     * Taken from the fetch response when present. With the default of 1, the first successful
     * submission ends the test.
     */
    private int sectionCount = 1;
    /**
     * Section length in seconds as a string, from the TIMER extra or "7200" when that extra is
     * absent.
     */
    private String timerValue = "";
    /**
     * Milliseconds left, rewritten on every timer tick.
     */
    private int timeLeftInMIllis = -1;
    private boolean isPresentInDB = false;
    /**
     * Page that each loaded section opens at and that the strip scrolls to. Nothing here assigns
     * it after declaration, so it stays 0.
     */
    int lastSelected = 0;
    /**
     * 0 while the last request of the next-section sheet was a submission, 1 after a failed fetch
     * of the next section: tapping the sheet's note resends the one that failed.
     */
    private int apiStats = 0;
    private String testLanguage = "";
    MaterialShowcaseSequence sequence;

    /**
     * Keeps the header, strip and per-question time in step with swiping.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The header shows the page reported by the scroll, one-based, for example "Question
            // #3 of 20" at position 2.
            currentQuestionNumber.setText("Question #" + (position + 1) + " of " + mQuestionList.size());
            questionCount.scrollToPosition(position);
            // Exactly one strip entry is highlighted: all are cleared, then the reported position
            // is set.
            for (Iterator<QuestionNumberModel> iterator = questionNumberList.iterator(); iterator.hasNext(); ) {
                QuestionNumberModel questionNumberModel = iterator.next();
                questionNumberModel.setCurrentlySelected(false);
            }
            questionNumberList.get(position).setCurrentlySelected(true);
            questionNumberList.get(position).setRead(true);
            // A page that already holds an answer is drawn as answered once it has been scrolled
            // to.
            if (!mQuestionList.get(position).getMarkedAnswer().equals("")) {
                questionNumberList.get(position).setAnswered(true);
            }
            // Charges the elapsed interval to the page the pager currently reports. For example, a
            // stored "4000" with 1500 ms since timeInitial becomes "5500"; an empty value becomes
            // just the elapsed time.
            if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                long timeTaken = System.currentTimeMillis() - timeInitial;
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
            } else {
                long timeTaken = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
            }
            // Resetting here means the next charge counts only from this callback, so no interval
            // is counted twice.
            timeInitial = System.currentTimeMillis();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageSelected(int i) {
            // The submit button appears on reaching the last page; nothing in this class hides it
            // again.
            if (i == mQuestionList.size() - 1) {
                submitSection.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used straight after this call, so they must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        mPresenter = new SectionQuizPresenter(this);

        // The activity needs ENCOD_ID, QSET, TEST_NAME, TEST_TYPE and SUBMIT_URL extras;
        // getExtras() is dereferenced with no null check.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        qsetIdDecoded = getIntent().getExtras().getString("QSET");
        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));
        testType = getIntent().getExtras().getString("TEST_TYPE");

        // A missing TIMER extra falls back to 7200 seconds.
        if (getIntent().getExtras().getString("TIMER") != null) {
            timerValue = getIntent().getExtras().getString("TIMER");
        } else {
            timerValue = "7200";
        }

        // Users who already dismissed the swipe hint never see its icon again.
        if(new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("write_mocks_quiz_sequence").equals("1")){
            swipeIcon.setVisibility(View.GONE);
        }

        dao = new DAO(this);

        // Resets and persists the shared selected question id before the presenter reads
        // preference data.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(this);
        // This has to run before fetchQuestions, which reads indices 0 to 2 of this list to build
        // its body.
        preferencesData = mPresenter.getPreferencesData();

        // Older API levels use the window fullscreen flag; newer ones hide the status bar through
        // the decor view's system UI flags.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        // Starts the first section load with asd equal to 1.
        fetchQuestions();

        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_QUIZ_PAGE");
    }

    @Override
    protected void initVariables() {
        dao = new DAO(this);
        mQuestionList = new ArrayList<>();
        // Tapping a strip number highlights it, charges time to the page being left, then moves
        // the pager there.
        mAdapter = new QuestionNumbersHorizontalListAdapter(this, questionNumberList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                for (Iterator<QuestionNumberModel> iterator = questionNumberList.iterator(); iterator.hasNext(); ) {
                    QuestionNumberModel questionNumberModel = iterator.next();
                    questionNumberModel.setCurrentlySelected(false);
                }
                questionNumberList.get(position).setCurrentlySelected(true);
                questionNumberList.get(position).setRead(true);
                mAdapter.notifyDataSetChanged();

                // The time must be charged before setCurrentItem below, because afterwards
                // getCurrentItem would point at the tapped question instead of the one left.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeTaken = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                } else {
                    long timeTaken = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                }
                timeInitial = System.currentTimeMillis();
                pager.setCurrentItem(position);
            }
        });

        // Both buttons of this dialog finish the activity. The positive one first offers an email
        // that carries the test name, course, qset id and username.
        mResetDialo = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");

                String dat = "support";
                String dat1 = "@";
                String dat2 = "mail";
                String dat3 = ".";
                String dat4 = "example";

                email.putExtra(Intent.EXTRA_EMAIL, new String[]{dat + dat1 + dat2 + dat3 + dat4});
                // The body grows one line at a time: subject, then des, then asd, then lsd, which
                // holds all four lines. The local String asd hides the int field of the same name
                // inside this method.
                String subject     = "Test Name: "+tvTestTitle.getText().toString()+"\n";
                    String des     = subject+"Course Name: "+new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("prod_cat")+"\n";
                        String asd = des+"Qset ID: "+ getIntent().getExtras().getString("QSET")+"\n";
                        String lsd = asd+"Username: "+ new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("user_name")+"\n";

                email.putExtra(Intent.EXTRA_SUBJECT, "Reset Test");
                email.putExtra(Intent.EXTRA_TEXT, lsd);

                // limits the chooser to email clients
                email.setType("message/rfc822");

                // If no app can take the chooser, a snackbar reports it, and the activity still
                // finishes on the next line.
                try {
                    startActivity(Intent.createChooser(email, "Send email using..."));
                } catch (ActivityNotFoundException ex) {
                    showSnackBar("No email clients installed.");
                }
                WriteMocksQuizActivityCACS.this.finish();
            }

            @Override
            public void onNegativeButtonClick() {
                WriteMocksQuizActivityCACS.this.finish();
            }
        });
        // Horizontal, not reversed, so strip position k is question k+1.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(layoutManager1);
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

        // Positive submits the lists that CountDown.onFinish filled before showing this dialog.
        // Negative stops the timer and leaves without submitting.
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
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCACS.this);
                WriteMocksQuizActivityCACS.this.finish();
            }
        });

        // Only the negative button acts, and it closes the dialog.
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

        // Choosing solution or question only changes the dialog's highlighted background; submit
        // and the positive button do nothing here.
        reportErrorDialog = new ReportErrorDialog(this, new DialogListener_Report_Error() {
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

            @Override
            public void onNegativeButtonClick() {
                reportErrorDialog.cancel();
            }

            @Override
            public void onPositiveButtonClick() {
            }
        });

        // Runs after onSubmitClick has filled the three answer lists. It stops the timer so it
        // cannot fire a second, time-up submission.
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

        // Confirms leaving mid-test: yes stops the timer, resets the selected question id and
        // finishes without submitting; no just closes.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCACS.this);
                WriteMocksQuizActivityCACS.this.finish();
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

    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_quiz;
    }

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

    @Override
    public void onSubmitClick() {
        // Clearing first keeps the lists one entry per question even if the user opens the
        // confirmation more than once.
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

            if (mQuestionList.get(i).getMarkedAnswer().equals("")) {
                answers.add("x");
            } else {
                answers.add(mQuestionList.get(i).getMarkedAnswer());
            }
        }

        // Nothing is sent here; only the dialog's positive button calls submit().
        endQuizConfirmationDialog.show();
    }

    @Override
    public void setUpWriteMocksQuestion(JSONObject questionJSONObject) {
        try {
            // All per-section lists are emptied so the next section's questions replace the
            // previous ones instead of being appended.
            mQuestionList.clear();
            questionNumberList.clear();
            questionNumbers.clear();
            questionTimes.clear();
            answers.clear();

            this.questionJSONObject = questionJSONObject;

            currentSectionName = questionJSONObject.getJSONObject("data").getJSONObject("sectionInfo").getString("sectionName");
            sectionName.setText("Sec. name: " + questionJSONObject.getJSONObject("data").getJSONObject("sectionInfo").getString("sectionName"));

            testLanguage = questionJSONObject.getJSONObject("data").getJSONObject("languageInfo").getString("name");

            JSONArray questionArray = questionJSONObject.getJSONObject("data").getJSONArray("questionInfo");

            if (questionArray != null && questionArray.length() > 0) {

                // timerValue is seconds. For example "3600" gives a 3,600,000 ms countdown that
                // ticks once a second.
                if (timerValue.equals("")) {
                    countDown = new CountDown(7200 * 1000, 1000);
                } else {
                    countDown = new CountDown(Integer.parseInt(timerValue) * 1000, 1000);
                }

                for (int k = 0; k < questionArray.length(); k++) {
                    QuizModel mQuiz = new QuizModel();

                    // Question text and options are filled only when the language name is exactly
                    // "English"; otherwise the model keeps whatever QuizModel starts with.
                    if (testLanguage.equals("English")) {
                        // A missing instruction becomes an empty string, which the page treats as
                        // no instruction.
                        if (questionArray.getJSONObject(k).has("instruction")) {
                            mQuiz.setInstruction(questionArray.getJSONObject(k).getString("instruction"));
                        } else {
                            mQuiz.setInstruction("");
                        }
                        mQuiz.setQuestion(questionArray.getJSONObject(k).getString("questionText"));
                        mQuiz.setMarked(false);
                        mQuiz.setType("obj");

                        ArrayList<OptionsModel> mOptionsList = new ArrayList<>();
                        // getString throws when a key is missing, so each question must carry
                        // option1 to option4, each stored with ids 1 to 4 and "1" to "4".
                        if (questionArray.getJSONObject(k).getString("option1") != null) {
                            OptionsModel mOption = new OptionsModel();
                            mOption.setOption(questionArray.getJSONObject(k).getString("option1"));
                            mOption.setOptionId(1);
                            mOption.setOptionStringId("1");
                            mOptionsList.add(mOption);
                        }

                        if (questionArray.getJSONObject(k).getString("option2") != null) {
                            OptionsModel mOption = new OptionsModel();
                            mOption.setOption(questionArray.getJSONObject(k).getString("option2"));
                            mOption.setOptionId(2);
                            mOption.setOptionStringId("2");
                            mOptionsList.add(mOption);
                        }

                        if (questionArray.getJSONObject(k).getString("option3") != null) {
                            OptionsModel mOption = new OptionsModel();
                            mOption.setOption(questionArray.getJSONObject(k).getString("option3"));
                            mOption.setOptionId(3);
                            mOption.setOptionStringId("3");
                            mOptionsList.add(mOption);
                        }

                        if (questionArray.getJSONObject(k).getString("option4") != null) {
                            OptionsModel mOption = new OptionsModel();
                            mOption.setOption(questionArray.getJSONObject(k).getString("option4"));
                            mOption.setOptionId(4);
                            mOption.setOptionStringId("4");
                            mOptionsList.add(mOption);
                        }

                        mQuiz.setOptions(mOptionsList);
                    }

                    // Ids and numbers are one-based, so question k in the array is shown as number
                    // k+1.
                    mQuiz.setQuestionId(k + 1);
                    mQuiz.setQuestioNumber(String.valueOf(k + 1));
                    mQuiz.setMarked(false);
                    mQuestionList.add(mQuiz);

                    // The strip entry copies the model's flags at the same index, keeping the two
                    // lists aligned.
                    QuestionNumberModel questionNumberModel = new QuestionNumberModel(String.valueOf(k + 1));
                    questionNumberModel.setAnswered(mQuiz.isAnswered());
                    questionNumberModel.setRead(mQuiz.isRead());
                    questionNumberModel.setMarked(mQuiz.isMarked());
                    questionNumberModel.setMarked(mQuiz.isMarked());
                    questionNumberModel.setOptionName(String.valueOf(k + 1));
                    questionNumberList.add(questionNumberModel);
                }

                // The first strip entry starts highlighted, matching lastSelected, which is 0.
                questionNumberList.get(0).setCurrentlySelected(true);
                parentLayout.setVisibility(View.VISIBLE);
                countDown.start();
                noResult.setVisibility(View.GONE);

                // The handler is bound to the current thread's looper, so the strip scroll runs on
                // the main thread 200 ms later.
                Handler handler_ = new Handler();
                handler_.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        questionCount.smoothScrollToPosition(lastSelected);

                    }
                }, 200);

                // A fresh adapter per section, with an offscreen limit equal to the question
                // count, keeps every page view and its option selection alive while swiping.
                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setCurrentItem(lastSelected);
                // The listener is attached after the initial setCurrentItem, so that first
                // positioning does not reach the timing code.
                pager.setOnPageChangeListener(listener);

                parentLayout.setVisibility(View.VISIBLE);
                currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());

                // The swipe showcase runs only while the preference is not "1"; dismissing it
                // writes "1" so it is not shown again.
                if(new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("write_mocks_quiz_sequence").equals("1")){
                    swipeIcon.setVisibility(View.GONE);
                }else {
                    swipeIcon.setVisibility(View.VISIBLE);
                    sequence = new MaterialShowcaseSequence(WriteMocksQuizActivityCACS.this);
                    sequence.addSequenceItem2(swipeIcon,"","Swipe Left/Right for questions.");
                    sequence.singleUse("111136");
                    sequence.start();
                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(WriteMocksQuizActivityCACS.this).saveStringInPreference("write_mocks_quiz_sequence","1");
                        }
                    });
                }

            } else {
                // An empty or missing question array hides the quiz, then hands off to
                // DevelopmentPageActivity with TYPE "1" and closes this screen.
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
                noResult.setText("Something goes wrong! Please try again!");

                startActivity(new Intent(WriteMocksQuizActivityCACS.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
                finish();
            }
        } catch (JSONException e) {
            // A malformed response takes the same hand-off as an empty question list.
            e.printStackTrace();

            noResult.setVisibility(View.VISIBLE);
            noResult.setText("Something goes wrong! Please try again!");

            startActivity(new Intent(WriteMocksQuizActivityCACS.this, DevelopmentPageActivity.class).putExtra("TYPE", "1"));
            finish();
        }
    }

    @Override
    public void setUpQuestion(JSONObject questionJSONObject) {
    }

    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> mQuestions) {
        mQuestionList = mQuestions;
        parentLayout.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Once a section with questions is loaded, back opens the exit confirmation instead of
        // leaving at once.
        if (questionJSONObject != null && mQuestionList.size() > 0) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(this);
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.markForReview, R.id.legend, R.id.instructionsLegend, R.id.hideShow, R.id.legend2, R.id.submitSection, R.id.abort_test, R.id.questionPaper})
    public void onViewClicked(View view) {
        // Mark for review also charges time and then moves forward, the same way a swipe does.
        switch (view.getId()) {
            case R.id.markForReview:
                // Marks the current question as read and marked for review, and as answered if it
                // already holds an answer.
                mQuestionList.get(pager.getCurrentItem()).setMarked(true);
                mQuestionList.get(pager.getCurrentItem()).setRead(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals("")) {
                    mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                }
                questionNumberList.get(pager.getCurrentItem()).setCurrentlySelected(true);
                questionNumberList.get(pager.getCurrentItem()).setRead(true);
                questionNumberList.get(pager.getCurrentItem()).setMarked(true);


                // The strip's answered flag is set from the stored answer, so it can also be
                // cleared here.
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals("")) {
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                } else {
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(false);
                }

                // Charges time to the marked page before the pager moves, so the interval is not
                // credited to the next question.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long timeTaken = System.currentTimeMillis() - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                } else {
                    long timeTaken = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                }
                timeInitial = System.currentTimeMillis();
                mAdapter.notifyDataSetChanged();

                // On the last question the pager stays put; otherwise the strip scrolls to the
                // next question and the pager follows.
                if (pager.getCurrentItem() < mQuestionList.size() - 1) {
                    currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                    questionCount.scrollToPosition(pager.getCurrentItem() + 1);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;
            case R.id.questionPaper:
                // The dialog is shown before setData receives the title and the full question
                // list.
                mSectionTestQuestionDialog.show();
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME"), mQuestionList);
                break;
            case R.id.abort_test:
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                break;
            case R.id.legend:
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.legend2:
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.instructionsLegend:
                // Preferences are reloaded so the instruction HTML is the one last saved.
                Preferences.getInstance().loadPreferences(WriteMocksQuizActivityCACS.this);
                String mHtmlString = Preferences.getInstance().webViewData;
                mInstructionTestQuestionDialog.show();
                mInstructionTestQuestionDialog.setData("General Instruction", "Web", mHtmlString);
                break;
            case R.id.hideShow:
                // Toggles between the full legend row and the compact legend2 link, rotating the
                // arrow 180 degrees each way.
                if (isLegendHidden) {
                    legend2.setVisibility(View.GONE);
                    Utils.createRotateAnimator(hideShow, 180f, 0).start();
                    hideShowLayout.setVisibility(View.VISIBLE);
                    isLegendHidden = false;
                } else {
                    legend2.setVisibility(View.VISIBLE);
                    Utils.createRotateAnimator(hideShow, 0, 180f).start();
                    hideShowLayout.setVisibility(View.GONE);
                    isLegendHidden = true;
                }
                break;
            case R.id.submitSection:
                // Hands the submit tap to the presenter.
                mPresenter.onSubmitClick();
                break;
        }
    }

    /**
     * Returns six counts as strings, in the order the legend sheet reads them: current question
     * (one-based), answered, answered and marked, visited but unanswered, marked only, and not
     * visited. The current question is left out of the other five counts.
     */
    private List<String> getQuestionStats() {
        List<String> stats = new ArrayList<>();
        int currentQuestion = 0;
        int answered = 0;
        int answeredAndReviewed = 0;
        int vistedNotAnswered = 0;
        int markedForReviewed = 0;
        int notVisited = 0;

        // For example, with five questions on page 2, where 0 is read and answered, 1 is read and
        // marked, 3 is unread and 4 is read, marked and answered, the result is
        // ["3","1","1","0","1","1"].
        for (int i = 0; i < questionNumberList.size(); i++) {
            if (pager.getCurrentItem() == i) {
                currentQuestion = i;
            } else {
                if (i < questionNumberList.size()) {
                    if (questionNumberList.get(i).isRead()) {
                        if (questionNumberList.get(i).isMarked()) {
                            if (questionNumberList.get(i).isAnswered()) {
                                answeredAndReviewed++;
                            } else {
                                markedForReviewed++;
                            }
                        } else {
                            if (questionNumberList.get(i).isAnswered()) {
                                answered++;
                            } else {
                                vistedNotAnswered++;
                            }
                        }
                    } else {
                        notVisited++;
                    }
                }
            }
        }
        currentQuestion += 1;
        stats.add(String.valueOf(currentQuestion));
        stats.add(String.valueOf(answered));
        stats.add(String.valueOf(answeredAndReviewed));
        stats.add(String.valueOf(vistedNotAnswered));
        stats.add(String.valueOf(markedForReviewed));
        stats.add(String.valueOf(notVisited));

        return stats;
    }

    /**
     * Posts the lists filled by onSubmitClick or onFinish. The next-section sheet opens first so
     * its note and progress views exist when the response callbacks update them.
     */
    private void submit() {
        openBottomSheetDialogForNextSection();

        try {
            String url = "";
            // Only prod_cat "GMAT" uses the GMAT endpoint; "GRE" and any other value post to the
            // same path.
            if (new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("prod_cat").equals("GRE")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            } else if (new DataManager(WriteMocksQuizActivityCACS.this).getStringFromPreference("prod_cat").equals("GMAT")) {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNewGMAT/";
            } else {
                url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";
            }

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodCat", preferencesData.get(0));
            jsonBody.put("qset", qsetIdDecoded);
            jsonBody.put("qsetId", qsetIdDecoded);
            jsonBody.put("asd", String.valueOf(asd));
            // Each list becomes a JSON array in the same order, so index i of all three describes
            // question i+1.
            jsonBody.put("questionTimes", new JSONArray(questionTimes));
            jsonBody.put("questionNumbers", new JSONArray(questionNumbers));
            jsonBody.put("answers", new JSONArray(answers));
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);

            JsonObjectRequest mStringRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());

                            // Once the last section is submitted, the test is flagged as conducted
                            // and the scorecard opens. Otherwise asd moves to the next section and
                            // its questions are fetched while the sheet stays open.
                            if (asd == sectionCount) {
                                Preferences.getInstance().isTopicTestConducted = "1";
                                Preferences.getInstance().savePreferences(WriteMocksQuizActivityCACS.this);

                                Intent mI = new Intent(WriteMocksQuizActivityCACS.this, TestScorecardActivity.class);
                                mI.putExtra("QSET_ID", qsetIdDecoded);
                                mI.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                startActivity(mI);
                                finish();
                                Utils.showToast(WriteMocksQuizActivityCACS.this, "Test submitted successfully");
                            } else {
                                asd++;
                                noteNextSection.setText("Submission successful! Starting next section.");
                                fetchQuestions();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    // Setting apiStats to 0 makes a tap on the sheet's note resend this
                    // submission.
                    apiStats = 0;
                    noteNextSection.setText("Error in submitting! Click to try again.");
                    progressBarNextSection.setVisibility(View.GONE);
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

            // 120000 ms socket timeout, with Volley's default retry count and backoff multiplier.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            BaseApplication.getInstance().addToRequestQueue(mStringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void reSetQuestionsAndCount() {
    }

    private void fetchQuestions() {
        // The endpoint path comes from the SUBMIT_URL extra, and the body names the section by
        // asd.
        showProgressBar();
        try {
            String mURL = NetworkConstants.BASE_URL + getIntent().getExtras().getString("SUBMIT_URL");
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodId", preferencesData.get(1));
            jsonBody.put("prodCat", preferencesData.get(0));
            jsonBody.put("qsetId", qsetIdDecoded);
            jsonBody.put("qset", qsetIdDecoded);
            jsonBody.put("asd", String.valueOf(asd));
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);

            JsonObjectRequest mStringRequest = new JsonObjectRequest(Request.Method.POST,
                    mURL, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            // A response of any kind closes the next-section sheet.
                            if(dialogNextSection != null && dialogNextSection.isShowing()){
                                dialogNextSection.cancel();
                            }

                            try {
                                // sectionCount arrives as a string and decides when submit() stops
                                // fetching further sections.
                                if (response.has("sectionCount")) {
                                    sectionCount = Integer.parseInt(response.getString("sectionCount"));
                                }

                                // A loadStatus key short-circuits parsing: "fail" shows an error
                                // and any other value does nothing. Without it, a "Test already
                                // submitted" message opens the scorecard, another message does
                                // nothing, and no message means the body is a section to load.
                                if (response.has("loadStatus")) {
                                    if (response.getString("loadStatus").equals("fail")) {
                                        showSnackBar("Something goes wrong! Please try again.");
                                        noResult.setText("Something goes wrong! Please try again.");
                                    }
                                } else {
                                    if (response.has("message")) {
                                        if (response.getString("message").equals("Test already submitted")) {
                                            Preferences.getInstance().isTopicTestConducted = "1";
                                            Preferences.getInstance().savePreferences(WriteMocksQuizActivityCACS.this);

                                            Intent mI = new Intent(WriteMocksQuizActivityCACS.this, TestScorecardActivity.class);
                                            mI.putExtra("QSET_ID", qsetIdDecoded);
                                            mI.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                                            startActivity(mI);
                                            finish();
                                            Utils.showToast(WriteMocksQuizActivityCACS.this, "Test submitted successfully");
                                        }
                                    } else {
                                        setUpWriteMocksQuestion(response);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the next-section sheet is open, apiStats becomes 1 so tapping its note
                    // retries this fetch instead of a submission.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    noResult.setText("Something goes wrong! Please try again.");

                    if(dialogNextSection != null && dialogNextSection.isShowing()){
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

            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            BaseApplication.getInstance().addToRequestQueue(mStringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Edits a typed answer for the question at position, prefilled with previousAnswer. Closing
     * and submitting both save the text, then rebuild the pager adapter so the page shows the new
     * answer. Any exception is swallowed and no sheet appears.
     */
    public void openBottomSheetEnterSolution(final int position, String previousAnswer) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView clse = layout.findViewById(R.id.close);
            Button submit = layout.findViewById(R.id.submit);
            EditText errorValue = layout.findViewById(R.id.errorValue);

            if(previousAnswer!= null){
                errorValue.setText(previousAnswer);
            }

            errorValue.requestFocus();

            clse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String answer = errorValue.getText().toString();

                    mQuestionList.get(position).setMarkedAnswer(answer);
                    // Replacing the adapter is what redraws the page text, because pages otherwise
                    // keep the views made when they were created.
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position);

                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityCACS.this);
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String answer = errorValue.getText().toString();

                    mQuestionList.get(position).setMarkedAnswer(answer);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position);

                    dialog.cancel();
                    Utils.hideKeyboard(WriteMocksQuizActivityCACS.this);
                }
            });
            dialog.setContentView(layout);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * qStat must hold six entries in getQuestionStats order; fewer entries throw, which the empty
     * catch swallows so no sheet appears.
     */
    public void openBottomSheetLegendsDialog(List<String> qStat) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.dialog_legend, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView close = layout.findViewById(R.id.close);
            TextView currentQuestion = layout.findViewById(R.id.currentQuestion);
            TextView answered = layout.findViewById(R.id.answered);
            TextView answeredAndMarked = layout.findViewById(R.id.answeredAndReviewed);
            TextView visitedButNotAnswered = layout.findViewById(R.id.vistedNotAnswered);
            TextView reviewLater = layout.findViewById(R.id.markedForReview);
            TextView notVisited = layout.findViewById(R.id.notVisited);
            RecyclerView qNo = layout.findViewById(R.id.qNoList);

            // The legend grid shares questionNumberList with the strip. A tap moves the highlight,
            // charges time to the page being left, jumps the pager and closes the sheet.
            QuestionNumbersHorizontalListAdapter_Lengend mAdapterLegend = new QuestionNumbersHorizontalListAdapter_Lengend(this, questionNumberList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    for (Iterator<QuestionNumberModel> iterator = questionNumberList.iterator(); iterator.hasNext(); ) {
                        QuestionNumberModel questionNumberModel = iterator.next();
                        questionNumberModel.setCurrentlySelected(false);
                    }
                    questionNumberList.get(position).setCurrentlySelected(true);
                    questionNumberList.get(position).setRead(true);
                    mAdapter.notifyDataSetChanged();

                    if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                        long timeTaken = System.currentTimeMillis() - timeInitial;
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                    } else {
                        long timeTaken = System.currentTimeMillis() - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(timeTaken));
                    }
                    timeInitial = System.currentTimeMillis();
                    pager.setCurrentItem(position);
                    dialog.cancel();
                }
            });

            // Columns are chosen by Utils from the screen width and 50.
            int mNoOfColumns = Utils.calculateNoOfColumns(WriteMocksQuizActivityCACS.this, 50);
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, mNoOfColumns);
            qNo.setLayoutManager(mLayoutManager);
            questionCount.setItemAnimator(new DefaultItemAnimator());
            qNo.setAdapter(mAdapterLegend);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            currentQuestion.setText(qStat.get(0));
            answered.setText(qStat.get(1));
            answeredAndMarked.setText(qStat.get(2));
            visitedButNotAnswered.setText(qStat.get(3));
            reviewLater.setText(qStat.get(4));
            notVisited.setText(qStat.get(5));
            dialog.setContentView(layout);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * These views belong to the next-section sheet. They are reassigned each time it is built and
     * read by the callbacks in submit and fetchQuestions.
     */
    private TextView noteNextSection;
    private ProgressBar progressBarNextSection;

    BottomSheetDialog dialogNextSection;
    /**
     * Rebuilds the sheet each time, closing any open one first. It cannot be cancelled, so it
     * stays until a fetch response closes it or the activity leaves.
     */
    public void openBottomSheetDialogForNextSection() {
        try {
            if (dialogNextSection != null && dialogNextSection.isShowing()) {
                dialogNextSection.dismiss();
            }
            View layout = getLayoutInflater().inflate(R.layout.dialog_next_section_pop_up, null);
            dialogNextSection = new BottomSheetDialog(this);
            noteNextSection = layout.findViewById(R.id.noteNextSection);
            progressBarNextSection = layout.findViewById(R.id.progress);

            noteNextSection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // apiStats records which request last failed, so the tap repeats that same
                    // request.
                    if(apiStats == 0){
                        submit();
                    }else {
                        fetchQuestions();
                    }

                    noteNextSection.setText("Starting next section. Please wait ...");
                    progressBarNextSection.setVisibility(View.VISIBLE);
                }
            });

            dialogNextSection.setContentView(layout);
            dialogNextSection.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialogNextSection.setCancelable(false);
            dialogNextSection.show();
        } catch (Exception e) {
        }
    }


    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast to int holds for remaining times under about 24 days.
            timeLeftInMIllis = (int) millisUntilFinished;

            // Whole hours, then leftover minutes and seconds. For example, 3,725,000 ms gives 1
            // hour, 62-60=2 minutes and 3725-3720=5 seconds, shown as "01:02:05".
            String hms = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timeLeft.setText("" + hms);

            // Under five whole minutes left, the clock turns red and stays red for the rest of the
            // section.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5) {
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
            }
        }

        @Override
        public void onFinish() {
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

                    if (mQuestionList.get(i).getMarkedAnswer().equals("")) {
                        answers.add("x");
                    } else {
                        answers.add(mQuestionList.get(i).getMarkedAnswer());
                    }
                }

                // The dialog is skipped when the activity is already finishing, so it never shows
                // over a closing window.
                if (!isFinishing()) {
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            } catch (Exception ignored) {

            }
        }
    }


    /**
     * Builds each question page from mQuestionList, showing either HTML text or a web view, then
     * either four or five options or a typed answer.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (mQuestionList != null) {
                return mQuestionList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is enough here.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int mPosition) {
            View mPageLayout;
            mPageLayout = LayoutInflater.from(WriteMocksQuizActivityCACS.this).inflate(R.layout.page_topic_test_quiz, null);

            try {
                final TextView tvQuestionText = mPageLayout.findViewById(R.id.tv_question);
                final TextView tvInstText = mPageLayout.findViewById(R.id.instruction);
                TextView tvAnswerSub = mPageLayout.findViewById(R.id.subjectiveAnswer);
                WebView tvQuestionText_Web_View = mPageLayout.findViewById(R.id.tv_question_web_view);
                final TextView tvOption1 = mPageLayout.findViewById(R.id.tv_option_1);
                final TextView tvOption2 = mPageLayout.findViewById(R.id.tv_option_2);
                final TextView tvOption3 = mPageLayout.findViewById(R.id.tv_option_3);
                final TextView tvOption4 = mPageLayout.findViewById(R.id.tv_option_4);
                final TextView tvOption5 = mPageLayout.findViewById(R.id.tv_option_5);
                final LinearLayout layoutOption1 = mPageLayout.findViewById(R.id.lay1);
                final LinearLayout layoutOption2 = mPageLayout.findViewById(R.id.lay2);
                final LinearLayout layoutOption3 = mPageLayout.findViewById(R.id.lay3);
                final LinearLayout layoutOption4 = mPageLayout.findViewById(R.id.lay4);
                final LinearLayout layoutOption5 = mPageLayout.findViewById(R.id.lay5);

                final PicassoImageGetter mQuesImageGetter = new PicassoImageGetter(tvQuestionText, WriteMocksQuizActivityCACS.this);
                final PicassoImageGetter mInstrImageGetter = new PicassoImageGetter(tvInstText, WriteMocksQuizActivityCACS.this);
                tvQuestionText_Web_View.setHorizontalScrollBarEnabled(true);
                tvQuestionText_Web_View.getSettings().setJavaScriptEnabled(true);
                tvQuestionText_Web_View.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                tvQuestionText_Web_View.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(webView, errorCode, description, failingUrl);
                    }
                });

                final PicassoImageGetter mOption1ImageGetter = new PicassoImageGetter(tvOption1, WriteMocksQuizActivityCACS.this);
                final PicassoImageGetter mOption2ImageGetter = new PicassoImageGetter(tvOption2, WriteMocksQuizActivityCACS.this);
                final PicassoImageGetter mOption3ImageGetter = new PicassoImageGetter(tvOption3, WriteMocksQuizActivityCACS.this);
                final PicassoImageGetter mOption4ImageGetter = new PicassoImageGetter(tvOption4, WriteMocksQuizActivityCACS.this);
                final PicassoImageGetter mOption5ImageGetter = new PicassoImageGetter(tvOption5, WriteMocksQuizActivityCACS.this);

                // If either the question or the instruction contains "http", both are rendered in
                // the web view, with the instruction first and a newline between them.
                if (mQuestionList.get(mPosition).getQuestion().contains("http") || mQuestionList.get(mPosition).getInstruction().contains("http")) {
                    tvQuestionText.setVisibility(View.GONE);
                    tvInstText.setVisibility(View.GONE);
                    tvQuestionText_Web_View.setVisibility(View.VISIBLE);

                    tvQuestionText_Web_View.loadDataWithBaseURL("", mQuestionList.get(mPosition).getInstruction() + "\n" + mQuestionList.get(mPosition).getQuestion(), "text/html", "UTF-8", "");
                } else {
                    tvQuestionText.setVisibility(View.VISIBLE);

                    // A blank or whitespace-only instruction hides its text view.
                    if (mQuestionList.get(mPosition).getInstruction().trim().equals("")) {
                        tvInstText.setVisibility(View.GONE);
                    } else {
                        tvInstText.setVisibility(View.VISIBLE);
                    }

                    Spanned spanQuestion = null;
                    Spanned spanInstruction = null;

                    // API 24 and later need the flag overload of Html.fromHtml; both paths load
                    // images through the same getters.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        spanQuestion = Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), Html.FROM_HTML_MODE_LEGACY, mQuesImageGetter, null);
                        spanInstruction = Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), Html.FROM_HTML_MODE_LEGACY, mInstrImageGetter, null);
                    } else {
                        spanQuestion = Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), mQuesImageGetter, null);
                        spanInstruction = Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), mInstrImageGetter, null);
                    }

                    tvQuestionText.setText(spanQuestion);
                    tvInstText.setText(spanInstruction);

                    tvQuestionText_Web_View.setVisibility(View.GONE);
                }

                List<OptionsModel> mOptionsList = new ArrayList<>();

                // For type "sub", all option rows are hidden and the typed answer is shown;
                // tapping it opens the solution sheet for the current page.
                if (mQuestionList.get(mPosition).getType().equals("sub")) {
                    layoutOption1.setVisibility(View.GONE);
                    layoutOption2.setVisibility(View.GONE);
                    layoutOption3.setVisibility(View.GONE);
                    layoutOption4.setVisibility(View.GONE);
                    layoutOption5.setVisibility(View.GONE);

                    tvAnswerSub.setVisibility(View.VISIBLE);
                    tvAnswerSub.setText(mQuestionList.get(mPosition).getMarkedAnswer());
                    tvAnswerSub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(mPosition).getMarkedAnswer());
                            Utils.showKeyboard(WriteMocksQuizActivityCACS.this);
                        }
                    });
                } else {
                    // Objective pages read options 0 to 3 directly, so a question with fewer than
                    // four options throws and is caught below.
                    mOptionsList.addAll(mQuestionList.get(mPosition).getOptions());

                    Spanned spannedOption1 = Html.fromHtml(mOptionsList.get(0).getOption(), mOption1ImageGetter, null);
                    Spanned spannedOption2 = Html.fromHtml(mOptionsList.get(1).getOption(), mOption2ImageGetter, null);
                    Spanned spannedOption3 = Html.fromHtml(mOptionsList.get(2).getOption(), mOption3ImageGetter, null);
                    Spanned spannedOption4 = Html.fromHtml(mOptionsList.get(3).getOption(), mOption4ImageGetter, null);

                    layoutOption1.setVisibility(View.VISIBLE);
                    layoutOption2.setVisibility(View.VISIBLE);
                    layoutOption3.setVisibility(View.VISIBLE);
                    layoutOption4.setVisibility(View.VISIBLE);
                    layoutOption5.setVisibility(View.VISIBLE);

                    tvAnswerSub.setVisibility(View.GONE);
                    tvOption1.setText(spannedOption1);
                    tvOption2.setText(spannedOption2);
                    tvOption3.setText(spannedOption3);
                    tvOption4.setText(spannedOption4);

                    // The stored answer is an option's string id, so for example "3" restores the
                    // third row as selected.
                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(0).getOptionStringId()))) {
                        layoutOption1.setSelected(true);
                    }

                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(1).getOptionStringId()))) {
                        layoutOption2.setSelected(true);
                    }

                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(2).getOptionStringId()))) {
                        layoutOption3.setSelected(true);
                    }

                    if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(3).getOptionStringId()))) {
                        layoutOption4.setSelected(true);
                    }

                    // The fifth row appears only when the list has more than four options;
                    // questions built in setUpWriteMocksQuestion have exactly four, so their fifth
                    // row is hidden.
                    if (mOptionsList.size() > 4) {
                        Spanned spannedOption5 = null;

                        if (mOptionsList.get(4).getOption() != null) {
                            spannedOption5 = Html.fromHtml(mOptionsList.get(4).getOption(), mOption5ImageGetter, null);
                        }

                        if (spannedOption5 != null) {
                            tvOption5.setText(spannedOption5);
                        }

                        if (mQuestionList.get(mPosition).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(4).getOptionStringId()))) {
                            layoutOption5.setSelected(true);
                        }
                    } else {
                        layoutOption5.setVisibility(View.GONE);
                    }

                    // Each row clears all five selections, selects itself, and stores its option
                    // id as the current question's answer in both lists.
                    layoutOption1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layoutOption1.setSelected(false);
                            layoutOption2.setSelected(false);
                            layoutOption3.setSelected(false);
                            layoutOption4.setSelected(false);
                            layoutOption5.setSelected(false);

                            layoutOption1.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(0).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });

                    layoutOption2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layoutOption1.setSelected(false);
                            layoutOption2.setSelected(false);
                            layoutOption3.setSelected(false);
                            layoutOption4.setSelected(false);
                            layoutOption5.setSelected(false);

                            layoutOption2.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(1).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });

                    layoutOption3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layoutOption1.setSelected(false);
                            layoutOption2.setSelected(false);
                            layoutOption3.setSelected(false);
                            layoutOption4.setSelected(false);
                            layoutOption5.setSelected(false);

                            layoutOption3.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(2).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });

                    layoutOption4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layoutOption1.setSelected(false);
                            layoutOption2.setSelected(false);
                            layoutOption3.setSelected(false);
                            layoutOption4.setSelected(false);
                            layoutOption5.setSelected(false);

                            layoutOption4.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(3).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });

                    layoutOption5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            layoutOption1.setSelected(false);
                            layoutOption2.setSelected(false);
                            layoutOption3.setSelected(false);
                            layoutOption4.setSelected(false);
                            layoutOption5.setSelected(false);

                            layoutOption5.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(4).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(mPageLayout);
            return mPageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // Detaches the view that instantiateItem added for this position.
            container.removeView((View) view);
        }
    }
}
