/*
 * Runs a timed sectional test: question JSON handed to setUpQuestion becomes two lists kept in
 * step by index, mQuestionList for answers and time and questionNumberList for the number strip,
 * and each question is shown on its own ViewPager page. Moving between questions adds the elapsed
 * milliseconds to the question being left, using timeInitial as the start of the interval and
 * timedPage or the pager's current item as the question charged. A CountDown drives the clock;
 * when it ends, or when the user confirms the end of the quiz, per-question numbers, times and
 * answers are gathered into three parallel lists that submit posts to the server. An empty reply
 * loads the next section through the presenter, and any other reply deletes saved progress and
 * opens the scorecard. Leaving through back or abort first writes the current page, remaining time
 * and every question's state through DAO, and setUpQuestion reads these back on a later visit.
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
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.InstructionTestQuestionDialog;
import com.sydador.ai.dialogs.LegendDialog;
import com.sydador.ai.dialogs.ReportErrorDialog;
import com.sydador.ai.dialogs.SectionTestQuestionDialog;
import com.sydador.ai.dialogs.TimeUpDialog;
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
 * Acts as the SectionQuizView that SectionQuizPresenter drives. Its bound views are used right
 * after super.onCreate, so that call must already have inflated getResourceId and bound them.
 * mQuestionList is created only in initVariables, so it stays null until that hook has run.
 */
public class SectionSectionQuizActivity extends BaseActivity implements SectionQuizView {


    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.legend)
    TextView legend;
    @BindView(R.id.questionPaper)
    TextView questionPaper;
    @BindView(R.id.instructionsLegend)
    TextView instructionsLegend;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.submitSection)
    Button submitSection;
    @BindView(R.id.markForReview)
    Button markForReview;
    @BindView(R.id.saveAndNext)
    Button saveAndNext;
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.tvreport_issue)
    TextView tvreportIssue;
    @BindView(R.id.abort_test)
    TextView abortTest;
    @BindView(R.id.introIcon)
    ImageView swipeIcon;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @BindView(R.id.hideShow)
    ImageView hideShow;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    /**
     * Built again in setUpQuestion for each section and after a subjective answer is entered, so
     * that every page is inflated afresh from mQuestionList.
     */
    GKQuizScreenPagerAdapter mPagerAdapter;

    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.rl_toolbar)
    LinearLayout rlToolbar;

    /**
     * Kept index-aligned with mQuestionList: entry i carries the strip flags for question i. The
     * strip adapter and the legend adapter both read this same list, so flag changes show up in
     * both after notifyDataSetChanged.
     */
    private List<QuestionNumberModel> questionNumberList = new ArrayList<>();
    private SectionQuizPresenter mPresenter;
    private DAO dao;
    /**
     * Holds the state that is submitted. timeTaken is a string of milliseconds, and the empty
     * string means no time has been recorded yet. markedAnswer is "" while the question is
     * unanswered.
     */
    private ArrayList<QuizModel> mQuestionList;
    private QuestionNumbersHorizontalListAdapter mAdapter;
    /**
     * Start of the interval that is charged to the next question when the user moves on; it is
     * reset to the current time after each charge.
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * Zero-based page that the interval since timeInitial belongs to.
     */
    private int timedPage = 0;
    private TimeUpDialog timeUpDialog;
    private LegendDialog mLegendDialog;
    private InstructionTestQuestionDialog mInstructionTestQuestionDialog;
    private SectionTestQuestionDialog mSectionTestQuestionDialog;
    private ReportErrorDialog reportErrorDialog;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    /**
     * The three lists at 146 to 148 are refilled together by onSubmitClick and by
     * CountDown.onFinish, and submit sends them unchanged, so position k in each refers to the
     * same question.
     */
    private List<Integer> questionTimes = new ArrayList<>();
    private List<Integer> questionNumbers = new ArrayList<>();
    private List<String> answers = new ArrayList<>();
    /**
     * Filled from the presenter in onCreate; submit reads index 2 as userId and index 0 as
     * prodCat, so the list needs at least three entries.
     */
    private List<String> preferencesData = new ArrayList<>();
    private String encodeId;
    private boolean isLegendHidden = false;
    /**
     * Replaced in setUpQuestion and again after a failed submit, so cancel always acts on the
     * newest timer; onDestroy cancels it so that ticks stop touching views.
     */
    private CountDown countDown;
    /**
     * Seconds. The TIME_LEFT extra in onCreate overrides it, and saved progress in setUpQuestion
     * replaces the timer built from it.
     */
    private int TEST_TIME = 1 * 60 * 60;
    /**
     * Starts at 1 and grows by one each time the server answers a submit with an empty object.
     * Saved progress is restored only while this is 1, and the value is posted under the key
     * "asd".
     */
    private int sectionIndex = 1;
    /**
     * Non-null once a question set has been parsed; onBackPressed uses this to choose between the
     * exit dialog and a plain back.
     */
    private JSONArray array;
    MaterialShowcaseSequence sequence;
    /**
     * Holds -1 until the first tick and after that the last remaining time reported. It is stored
     * as saved progress and used to restart the clock when a submit fails.
     */
    private int timeLeftInMIllis = -1;
    /**
     * True when DAO already held a saved set for this id, which makes
     * updateWholeQuestionStatusInDB update the existing record instead of adding a new one.
     */
    private boolean isPresentInDB = false;
    /**
     * Page to open when questions load: 0 for a new section, or the saved page when progress is
     * restored.
     */
    int lastSelected = 0;

    @Override
    protected void setListeners() {
    }


    /**
     * Attached in setUpQuestion once the adapter and the start page are set. ViewPager calls
     * onPageScrolled on every frame of a drag or an animated move, so all of its bookkeeping runs
     * many times per swipe, not once per page.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // i is the page at the left edge of the screen, so the label follows the page being
            // dragged away from until the offset passes it.
            currentQuestionNumber.setText("Question #" + (i + 1) + " of " + mQuestionList.size());
            questionCount.scrollToPosition(i);
            // Clears the selection on every strip entry so that only page i is highlighted after
            // this pass.
            for (QuestionNumberModel model : questionNumberList) {
                model.setCurrentlySelected(false);
            }
            questionNumberList.get(i).setCurrentlySelected(true);
            questionNumberList.get(i).setRead(true);
            // The strip's answered flag is only ever set to true here; a question whose answer is
            // later erased keeps the flag.
            if (!mQuestionList.get(i).getMarkedAnswer().equals("")) {
                questionNumberList.get(i).setAnswered(true);
            }
            // Charges the time since timeInitial to timedPage. Example: timeTaken "4000" with 1500
            // ms elapsed becomes "5500"; an empty timeTaken becomes just "1500".
            if (mQuestionList.get(timedPage).getTimeTaken().equals("")) {
                long finishTime = System.currentTimeMillis();
                long diff = finishTime - timeInitial;
                mQuestionList.get(timedPage).setTimeTaken(String.valueOf(diff));
            } else {
                long finishTime = System.currentTimeMillis();
                long diff = finishTime - timeInitial + Long.parseLong(mQuestionList.get(timedPage).getTimeTaken());
                mQuestionList.get(timedPage).setTimeTaken(String.valueOf(diff));
            }
            timeInitial = System.currentTimeMillis();
            // An offset below 0.5 means page i fills most of the screen, so the next interval is
            // charged to i; otherwise it goes to i + 1. Example: i = 2 with offset 0.7 sets
            // timedPage to 3.
            timedPage = v < 0.5f ? i : i + 1;

            // Redraws the number strip so the selected, read and answered flags just changed
            // become visible.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onPageSelected(int i) {
            // The submit button appears once the last page is selected, and nothing in this class
            // hides it again.
            if (i == mQuestionList.size() - 1) {
                submitSection.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    protected int getResourceId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_section_quiz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first because the bound views and the initVariables fields are used below.
        super.onCreate(savedInstanceState);
        mPresenter = new SectionQuizPresenter(this);
        // getExtras() is dereferenced directly, so the intent must carry extras; ENCOD_ID,
        // TEST_NAME and URL are read again later from the same intent.
        encodeId = getIntent().getExtras().getString("ENCOD_ID");
        tvTestTitle.setText(getIntent().getExtras().getString("TEST_NAME"));
        // The preference holds "1" once the swipe showcase has been dismissed, so the hint icon
        // stays hidden on later visits.
        if (new DataManager(this).getStringFromPreference("section_test_quiz_sequence").equals("1")) {
            swipeIcon.setVisibility(View.GONE);
        }
        // TIME_LEFT is a count of seconds as a string; a value that is not an integer makes
        // parseInt throw and stops onCreate.
        if (getIntent().getExtras().getString("TIME_LEFT") != null)
            TEST_TIME = Integer.parseInt(getIntent().getExtras().getString("TIME_LEFT"));

        // The report-issue link is hidden, so the handler for tvreport_issue is reached only if
        // something else shows it again.
        tvreportIssue.setVisibility(View.GONE);
        dao = new DAO(this);
        // Starts loading the question set for encodeId from the URL extra; submit makes the same
        // call when the server signals another section.
        mPresenter.fetchQuestionsUniversal(encodeId, getIntent().getExtras().getString("URL"));
        // Read once here; submit uses the stored values for every section.
        preferencesData = mPresenter.getPreferencesData();

        // Before Jelly Bean the window flag hides the status bar; newer versions use the system UI
        // visibility flag on the decor view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        AppUsageTrackAPI.trackAppScreenUsage("SECTION_QUIZ_PAGE");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that onTick and onFinish do not run against a destroyed activity.
        if (countDown != null)
            countDown.cancel();
        super.onDestroy();
    }

    @Override
    protected void initVariables() {
        // Creates the list and the strip adapter before any question arrives, so setUpQuestion can
        // clear and refill them in place.
        dao = new DAO(this);
        mQuestionList = new ArrayList<>();
        // A tap on a strip number charges the elapsed time to the page currently shown by the
        // pager, which is not always timedPage, and then animates to the tapped page.
        mAdapter = new QuestionNumbersHorizontalListAdapter(this, questionNumberList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                for (QuestionNumberModel model : questionNumberList) {
                    model.setCurrentlySelected(false);
                }
                questionNumberList.get(position).setCurrentlySelected(true);
                questionNumberList.get(position).setRead(true);
                mAdapter.notifyDataSetChanged();
                // Same accumulation as in onPageScrolled. Example: timeTaken "" with 2300 ms
                // elapsed becomes "2300".
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long finishTime = System.currentTimeMillis();
                    long diff = finishTime - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                } else {
                    long finishTime = System.currentTimeMillis();
                    long diff = finishTime - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                }
                timeInitial = System.currentTimeMillis();
                pager.setCurrentItem(position, true);
            }
        });
        // Horizontal, non-reversed strip of question numbers under the pager.
        LinearLayoutManager managerQuiz = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(managerQuiz);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);


        // Shown by CountDown.onFinish: the positive button submits the gathered lists, and the
        // negative button closes the screen without submitting.
        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });
        // Only its negative button does anything, which is to close the dialog.
        mLegendDialog = new LegendDialog(SectionSectionQuizActivity.this, new DialogListener() {
            @Override
            public void onNegativeButtonClick() {
                mLegendDialog.cancel();
            }

            @Override
            public void onPositiveButtonClick() {

            }
        });

        mSectionTestQuestionDialog = new SectionTestQuestionDialog(SectionSectionQuizActivity.this);
        mInstructionTestQuestionDialog = new InstructionTestQuestionDialog(SectionSectionQuizActivity.this);

        // The question and solution buttons only change the dialog's highlighted choice through
        // setBackground; the submit and positive callbacks are empty.
        reportErrorDialog = new ReportErrorDialog(SectionSectionQuizActivity.this, new DialogListener_Report_Error() {
            @Override
            public void onNegativeButtonClick() {
                reportErrorDialog.cancel();
            }

            @Override
            public void onSolutionErrorClick() {
                reportErrorDialog.setBackground("Solution");
            }

            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onQuestionErrorClick() {
                reportErrorDialog.setBackground("Question");
            }

            @Override
            public void onSubmitErrorClick() {

            }
        });

        // The timer is cancelled before submitting so onFinish cannot fire while the request is in
        // flight; onErrorResponse restarts it from timeLeftInMIllis.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(SectionSectionQuizActivity.this, new DialogListener() {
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

        // Confirms leaving the test. The positive path stops the clock and saves progress while
        // pager and timeLeftInMIllis still hold the current values, then closes the screen.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(SectionSectionQuizActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null)
                    countDown.cancel();
                updateWholeQuestionStatusInDB();
                // Resets the shared selected question id and persists it before leaving.
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(SectionSectionQuizActivity.this);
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
        // ViewPager clamps the index to its page count, so on the last page this stays put.
        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
    }

    private void reSetQuestionsAndCount() {
        changeQuestion();
    }

    private void changeQuestion() {

    }

    /**
     * Gathers the lists that submit sends, then asks for confirmation; nothing is posted until the
     * dialog's positive button is pressed. Example: times "1200", "" and "900" with answers "b",
     * "" and "c" give numbers [1,2,3], times [1200,0,900] and answers ["b","x","c"].
     */
    @Override
    public void onSubmitClick() {

        int i = 0;
        // Cleared first so repeated presses do not append a second copy of every question.
        questionNumbers.clear();
        questionTimes.clear();
        answers.clear();
        while (i < mQuestionList.size()) {
            questionNumbers.add(i + 1);
            if (mQuestionList.get(i).getTimeTaken() == null || mQuestionList.get(i).getTimeTaken()
                    .equals("")) {
                questionTimes.add(0);
            } else
                questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
            // An unanswered question is sent as "x".
            if (mQuestionList.get(i)
                    .getMarkedAnswer()
                    .equals(""))
                answers.add("x");
            else
                answers.add(mQuestionList.get(i).getMarkedAnswer());
            i++;
        }

        // Shown only after the lists are complete, because its positive button calls submit, which
        // reads them as they are.
        endQuizConfirmationDialog.show();
    }

    @Override
    public void onMarkForReviewClicked() {

    }

    @Override
    public void onSkipClicked() {

    }

    /**
     * Builds one page per question straight from mQuestionList. getCount reads the list's current
     * size, so the adapter has to be set again after the list is refilled.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mQuestionList != null ? mQuestionList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and attached to the container at the end of this method.
            View view = LayoutInflater.from(SectionSectionQuizActivity.this).inflate(R.layout.page_topic_test_quiz, null);

            // Any exception while filling the page is printed and swallowed, and the page is still
            // added, possibly half filled.
            try {


                //----------------------------- Question
                TextView tv_question = view.findViewById(R.id.tv_question);
                //----------------------------- Instruction
                TextView tv_instruction = view.findViewById(R.id.instruction);
                final TextView subjectiveAnswer = view.findViewById(R.id.subjectiveAnswer);
                WebView question_web_view = view.findViewById(R.id.tv_question_web_view);
                //----------------------------- Option01
                TextView option1 = view.findViewById(R.id.tv_option_1);
                //----------------------------- Option02
                TextView option2 = view.findViewById(R.id.tv_option_2);
                //----------------------------- Option03
                TextView option3 = view.findViewById(R.id.tv_option_3);
                //----------------------------- Option04
                TextView option4 = view.findViewById(R.id.tv_option_4);
                //----------------------------- Option05
                TextView option5 = view.findViewById(R.id.tv_option_5);
                //----------------------------- LAYOUTS
                final LinearLayout optionOne1 = view.findViewById(R.id.lay1);
                final LinearLayout optionTwo2 = view.findViewById(R.id.lay2);
                final LinearLayout optionThree3 = view.findViewById(R.id.lay3);
                final LinearLayout optionFour4 = view.findViewById(R.id.lay4);
                final LinearLayout optionFive5 = view.findViewById(R.id.lay5);

                // Each TextView gets its own PicassoImageGetter so that images in its HTML load
                // into that view.
                PicassoImageGetter imageGetter_question = new PicassoImageGetter(tv_question, SectionSectionQuizActivity.this);
                PicassoImageGetter imageGetter_instruction = new PicassoImageGetter(tv_instruction, SectionSectionQuizActivity.this);
                question_web_view.setHorizontalScrollBarEnabled(true);
                question_web_view.getSettings().setJavaScriptEnabled(true);
                question_web_view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                question_web_view.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                });

                PicassoImageGetter imageGetter_option1 = new PicassoImageGetter(option1, SectionSectionQuizActivity.this);
                PicassoImageGetter imageGetter_option2 = new PicassoImageGetter(option2, SectionSectionQuizActivity.this);
                PicassoImageGetter imageGetter_option3 = new PicassoImageGetter(option3, SectionSectionQuizActivity.this);
                PicassoImageGetter imageGetter_option4 = new PicassoImageGetter(option4, SectionSectionQuizActivity.this);
                PicassoImageGetter imageGetter_option5 = new PicassoImageGetter(option5, SectionSectionQuizActivity.this);


                // Text with no "http" in either the question or the instruction is rendered as
                // HTML in the TextViews; otherwise both go together into the WebView.
                if (!mQuestionList.get(position).getQuestion().contains("http") &&
                        !mQuestionList.get(position).getInstruction().contains("http")) {


                    tv_question.setVisibility(View.VISIBLE);
                    // A blank instruction hides its view instead of leaving an empty gap.
                    if (mQuestionList.get(position).getInstruction().trim().equals(""))
                        tv_instruction.setVisibility(View.GONE);
                    else
                        tv_instruction.setVisibility(View.VISIBLE);
                    Spannable toUtfQuestion, toUtfInstruction;
                    // FROM_HTML_MODE_LEGACY exists only from API 24 onward; older releases use the
                    // two-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        toUtfQuestion = (Spannable) Html.fromHtml(mQuestionList.get(position).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetter_question, null);
                        toUtfInstruction = (Spannable) Html.fromHtml(mQuestionList.get(position).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetter_instruction, null);
                    } else {
                        toUtfQuestion = (Spannable) Html.fromHtml(mQuestionList.get(position).getQuestion(), imageGetter_question, null);
                        toUtfInstruction = (Spannable) Html.fromHtml(mQuestionList.get(position).getInstruction(), imageGetter_instruction, null);
                    }
                    tv_question.setText(toUtfQuestion);
                    tv_instruction.setText(toUtfInstruction);
                    question_web_view.setVisibility(View.GONE);
                } else
                {
                    tv_question.setVisibility(View.GONE);
                    tv_instruction.setVisibility(View.GONE);
                    question_web_view.setVisibility(View.VISIBLE);
                    // The instruction and the question are joined into one HTML document, and a
                    // newline in HTML only renders as whitespace.
                    question_web_view.loadDataWithBaseURL("", mQuestionList.get(position).getInstruction()+"\n"+mQuestionList.get(position).getQuestion(), "text/html", "UTF-8", "");

                }
                // Final so that the option click listeners below can read it.
                final ArrayList<OptionsModel> mOptionsList = new ArrayList<>();

                // "sub" questions take typed answers: the option rows are hidden and the saved
                // text is shown in a view that opens the answer sheet when tapped.
                if (mQuestionList.get(position).getType().equals("sub")) {
                    optionOne1.setVisibility(View.GONE);
                    optionTwo2.setVisibility(View.GONE);
                    optionThree3.setVisibility(View.GONE);
                    optionFour4.setVisibility(View.GONE);
                    optionFive5.setVisibility(View.GONE);
                    subjectiveAnswer.setVisibility(View.VISIBLE);
                    subjectiveAnswer.setText(mQuestionList.get(position).getMarkedAnswer());
                    subjectiveAnswer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The sheet writes to the pager's current item, while the prefilled
                            // text comes from this page's position; the two match when the tapped
                            // page is the one on screen.
                            openBottomSheetEnterSolution(pager.getCurrentItem(), mQuestionList.get(position).getMarkedAnswer());
                            Utils.showKeyboard(SectionSectionQuizActivity.this);
                        }
                    });
                } else {
                    // Objective pages read options 0 to 3 unconditionally, so fewer than four
                    // options throws and the catch above leaves the page only partly filled.
                    mOptionsList.addAll(mQuestionList.get(position).getOptions());
                    // Options always use the two-argument fromHtml, whatever the API level.
                    Spannable toUtfOptions1 = (Spannable) Html.fromHtml(mOptionsList.get(0).getOption(), imageGetter_option1, null);
                    Spannable toUtfOptions2 = (Spannable) Html.fromHtml(mOptionsList.get(1).getOption(), imageGetter_option2, null);
                    Spannable toUtfOptions3 = (Spannable) Html.fromHtml(mOptionsList.get(2).getOption(), imageGetter_option3, null);
                    Spannable toUtfOptions4 = (Spannable) Html.fromHtml(mOptionsList.get(3).getOption(), imageGetter_option4, null);
                    optionOne1.setVisibility(View.VISIBLE);
                    optionTwo2.setVisibility(View.VISIBLE);
                    optionThree3.setVisibility(View.VISIBLE);
                    optionFour4.setVisibility(View.VISIBLE);
                    optionFive5.setVisibility(View.VISIBLE);
                    subjectiveAnswer.setVisibility(View.GONE);
                    option1.setText(toUtfOptions1);
                    option2.setText(toUtfOptions2);
                    option3.setText(toUtfOptions3);
                    option4.setText(toUtfOptions4);

                    // A row starts selected when its option id equals the stored answer, which
                    // restores the highlight when a page is rebuilt.
                    if (mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(0).getOptionStringId())))
                        optionOne1.setSelected(true);
                    if (mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(1).getOptionStringId())))
                        optionTwo2.setSelected(true);
                    if (mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(2).getOptionStringId())))
                        optionThree3.setSelected(true);
                    if (mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(3).getOptionStringId())))
                        optionFour4.setSelected(true);

                    // The fifth row is kept only when a fifth option exists, and its text is set
                    // only when that option's HTML is non-null.
                    if (mOptionsList.size() > 4) {
                        Spannable toUtfOptions5;
                        if (mOptionsList.get(4).getOption() != null)
                            toUtfOptions5 = (Spannable) Html.fromHtml(mOptionsList.get(4).getOption(), imageGetter_option5, null);
                        else
                            toUtfOptions5 = null;
                        if (toUtfOptions5 != null)
                            option5.setText(toUtfOptions5);
                        if (mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(mOptionsList.get(4).getOptionStringId())))
                            optionFive5.setSelected(true);
                    } else
                        optionFive5.setVisibility(View.GONE);


                    // Each row listener clears all five rows, selects its own, and stores that
                    // option's id as the answer. The strip's answered flag is set here, but the
                    // strip is only redrawn on the next notifyDataSetChanged.
                    optionOne1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionOne1.setSelected(false);
                            optionTwo2.setSelected(false);
                            optionThree3.setSelected(false);
                            optionFour4.setSelected(false);
                            optionFive5.setSelected(false);
                            optionOne1.setSelected(true);
                            // Uses the pager's current item as the index; the tapped row belongs
                            // to the page on screen.
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(0).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    optionTwo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionOne1.setSelected(false);
                            optionTwo2.setSelected(false);
                            optionThree3.setSelected(false);
                            optionFour4.setSelected(false);
                            optionFive5.setSelected(false);
                            optionTwo2.setSelected(true);

                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(1).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);

                        }
                    });
                    optionThree3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionOne1.setSelected(false);
                            optionTwo2.setSelected(false);
                            optionThree3.setSelected(false);
                            optionFour4.setSelected(false);
                            optionFive5.setSelected(false);
                            optionThree3.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(2).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    optionFour4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionOne1.setSelected(false);
                            optionTwo2.setSelected(false);
                            optionThree3.setSelected(false);
                            optionFour4.setSelected(false);
                            optionFive5.setSelected(false);
                            optionFour4.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(3).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                    optionFive5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            optionOne1.setSelected(false);
                            optionTwo2.setSelected(false);
                            optionThree3.setSelected(false);
                            optionFour4.setSelected(false);
                            optionFive5.setSelected(false);
                            optionFive5.setSelected(true);
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(mOptionsList.get(4).getOptionStringId());
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                        }
                    });
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
            // Added even when filling failed, so the pager always gets a view for this position.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the page view; with the offscreen limit set to the list size in setUpQuestion,
            // pages are kept instead of being destroyed as the user swipes.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the view itself, as instantiateItem returns it.
            return object == view;
        }
    }

    @Override
    public void setUpQuestionFromDB(ArrayList<QuizModel> response) {
    }

    @Override
    public void setUpWriteMocksQuestion(JSONObject response) {
    }


    /**
     * A null response shows the no-result view. Otherwise the question data is parsed, saved
     * progress is applied for the first section, and the pager, timer and showcase are started.
     */
    @Override
    public void setUpQuestion(JSONObject response) {
        if (response != null) {
            // TEST_TIME is in seconds and is multiplied in int arithmetic; one hour gives
            // 3,600,000 ms, well within range.
            countDown = new CountDown(TEST_TIME * 1000, 1000);
            try {
                array = response.getJSONArray("questionData");
                // Both lists are cleared in place so the adapters that share them see the new
                // section.
                mQuestionList.clear();
                questionNumberList.clear();

                for (int i = 0; i < array.length(); i++) {
                    QuizModel model = new QuizModel();

                    model.setInstruction(array.getJSONObject(i).getString("instruction"));
                    model.setType(array.getJSONObject(i).getString("questionType"));
                    model.setQuestion(array.getJSONObject(i).getString("question"));
                    // Ids are one-based positions within this section.
                    model.setQuestionId(i + 1);
                    model.setMarked(false);

                    // "sub" questions get no options; only "obj" questions have an option list
                    // built.
                    if (array.getJSONObject(i).getString("questionType").equals("sub")) {

                    } else if (array.getJSONObject(i).getString("questionType").equals("obj")) {
                        ArrayList<OptionsModel> mOptionList = new ArrayList<>();
                        // An option is kept only if it is neither blank nor the text "null", which
                        // org.json's getString returns for a JSON null.
                        if (!array.getJSONObject(i).getString("option1").equals("null") &&
                                !array.getJSONObject(i).getString("option1").trim().equals("")) {
                            OptionsModel option1 = new OptionsModel();
                            option1.setOption(array.getJSONObject(i).getString("option1"));
                            option1.setOptionId(1);

                            // The id saved when this option is picked comes from the first
                            // sectionData entry, so every question uses the same set of option
                            // ids.
                            option1.setOptionStringId(
                                    response.getJSONArray("sectionData").getJSONObject(0).getString("option1"));

                            mOptionList.add(option1);
                        }
                        if (!array.getJSONObject(i).getString("option2").equals("null") &&
                                !array.getJSONObject(i).getString("option2").trim().equals("")) {

                            OptionsModel option2 = new OptionsModel();
                            option2.setOption(array.getJSONObject(i).getString("option2"));
                            option2.setOptionId(2);
                            option2.setOptionStringId(response.
                                    getJSONArray("sectionData").getJSONObject(0).getString("option2"));
                            mOptionList.add(option2);
                        }
                        if (!array.getJSONObject(i).getString("option3").equals("null") &&
                                !array.getJSONObject(i).getString("option3").trim().equals("")) {
                            OptionsModel option3 = new OptionsModel();
                            option3.setOption(array.getJSONObject(i).getString("option3"));
                            option3.setOptionId(3);
                            option3.setOptionStringId(response.getJSONArray("sectionData").
                                    getJSONObject(0).getString("option3"));
                            mOptionList.add(option3);
                        }
                        if (!array.getJSONObject(i).getString("option4").equals("null") &&
                                !array.getJSONObject(i).getString("option4").trim().equals("")) {
                            OptionsModel option4 = new OptionsModel();
                            option4.setOption(array.getJSONObject(i).getString("option4"));
                            option4.setOptionId(4);
                            option4.setOptionStringId(response.getJSONArray("sectionData").
                                    getJSONObject(0).getString("option4"));
                            mOptionList.add(option4);
                        }
                        if (!array.getJSONObject(i).getString("option5").equals("null") &&
                                !array.getJSONObject(i).getString("option5").trim().equals("")) {
                            OptionsModel option5 = new OptionsModel();
                            option5.setOption(array.getJSONObject(i).getString("option5"));
                            option5.setOptionId(5);
                            option5.setOptionStringId(response.getJSONArray("sectionData").
                                    getJSONObject(0).getString("option5"));
                            mOptionList.add(option5);
                        }

                        // Options that were skipped leave no gap, so a question with three options
                        // has a list of size three.
                        model.setOptions(mOptionList);
                    }
                    // Every question gets correct option id 1.
                    model.setCorrectOptionId(1);
                    mQuestionList.add(model);
                    // The strip label is the one-based position, and its flags are copied from the
                    // freshly built model.
                    QuestionNumberModel questionNumberModel = new QuestionNumberModel(String.valueOf(i + 1));
                    questionNumberModel.setAnswered(model.isAnswered());
                    questionNumberModel.setRead(model.isRead());
                    questionNumberModel.setMarked(model.isMarked());
                    questionNumberList.add(questionNumberModel);
                }

                // Saved progress, if any: entry 0 is the page index and entry 1 the remaining
                // milliseconds, the order updateWholeQuestionStatusInDB writes them in.
                ArrayList<String> questionSet = dao.getQuestionSetUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                // Applied only while sectionIndex is 1, so later sections always start fresh.
                if (questionSet.size() > 0 && sectionIndex == 1) {
                    isPresentInDB = true;
                    lastSelected = Integer.parseInt(questionSet.get(0));
                    // The saved time is in milliseconds and is counted in whole seconds, so
                    // "90500" becomes 90 and the 500 ms remainder is dropped.
                    int savedTime = Integer.parseInt(questionSet.get(1)) / 1000;
                    // Replaces the timer built from TEST_TIME before either has been started.
                    countDown = new CountDown(savedTime * 1000, 1000);
                    ArrayList<QuizModel> questionData = dao.getQuestionRecordsUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                    if (questionData != null && questionData.size() > 0) {
                        // Records are matched to questions by index; extra records are ignored,
                        // and a record that fails to parse leaves its question as freshly loaded,
                        // because each failure is swallowed separately.
                        for (int i = 0; i < mQuestionList.size(); i++) {
                            try {
                                QuizModel model = mQuestionList.get(i);

                                if (i < questionData.size()) {
                                    JSONObject jsonObject = new JSONObject(questionData.get(i).getJsonData());

                                    if (jsonObject.getString("isRead").equals("1"))
                                        model.setRead(true);
                                    if (jsonObject.getString("isSkipped").equals("1"))
                                        model.setSkipped(true);
                                    if (jsonObject.getString("isMarked").equals("1"))
                                        model.setMarked(true);
                                    if (jsonObject.getString("isAnswered").equals("1"))
                                        model.setAnswered(true);
                                    model.setMarkedAnswer(jsonObject.getString("markedAnswer"));
                                    model.setTimeTaken(jsonObject.getString("timeTaken"));
                                    // For objective questions the stored answers "a", "b", "c" and
                                    // "d" select option 0, 1, 2 or 3; any other value leaves every
                                    // option unselected.
                                    if (jsonObject.getString("quesType").equals("obj")) {
                                        if (jsonObject.getString("markedAnswer").equals("a"))
                                            model.getOptions().get(0).setSelected(true);
                                        else if (jsonObject.getString("markedAnswer").equals("b"))
                                            model.getOptions().get(1).setSelected(true);
                                        else if (jsonObject.getString("markedAnswer").equals("c"))
                                            model.getOptions().get(2).setSelected(true);
                                        else if (jsonObject.getString("markedAnswer").equals("d"))
                                            model.getOptions().get(3).setSelected(true);
                                    }
                                    // Copies the restored flags onto the matching strip entry so
                                    // the strip reflects saved progress.
                                    QuestionNumberModel questionNumberModel = questionNumberList.get(i);

                                    questionNumberModel.setMarked(model.isMarked());
                                    questionNumberModel.setRead(model.isRead());
                                    questionNumberModel.setAnswered(model.isAnswered());
                                    questionNumberModel.setCurrentlySelected(false);

                                }
                            } catch (Exception exp) {
                            }
                        }
                    }
                }
                parentLayout.setVisibility(View.VISIBLE);
                // The clock starts only after parsing succeeded; a JSONException above skips this
                // and everything after it.
                countDown.start();
                noResult.setVisibility(View.GONE);
                // The 200 ms delay gives the strip time to lay out before it scrolls to the start
                // page.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionCount.smoothScrollToPosition(lastSelected);
                    }
                }, 200);

                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                // Setting the limit to the question count keeps every page alive, so selections
                // and typed answers stay on screen without rebuilding.
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setCurrentItem(lastSelected, true);
                // The first interval is charged to the start page. timeInitial is not reset here,
                // so that interval counts from the last charge or from when the activity was
                // created.
                timedPage = lastSelected;
                // Setting the listener replaces any earlier one, so loading a later section does
                // not register a second copy.
                pager.setOnPageChangeListener(listener);
                parentLayout.setVisibility(View.VISIBLE);

                currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                //------------------------------  views highlighting
                if (new DataManager(SectionSectionQuizActivity.this).getStringFromPreference("section_test_quiz_sequence").equals("1")) {
                    swipeIcon.setVisibility(View.GONE);
                } else {
                    swipeIcon.setVisibility(View.VISIBLE);
                    sequence = new MaterialShowcaseSequence(this);

                    sequence.addSequenceItem2(swipeIcon, "", "Swipe Left/Right for questions.");
                    // A fixed id is passed to singleUse, so the sequence library shows the hint
                    // once for that id.
                    sequence.singleUse("111135");
                    sequence.start();
                    // Dismissal hides the icon and stores "1", which onCreate and this method
                    // check on later visits.
                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(SectionSectionQuizActivity.this).saveStringInPreference("section_test_quiz_sequence", "1");

                        }
                    });
                }

            } catch (JSONException exp) {
            }
        } else {
            // A null response hides the quiz and shows the no-result text; the timer is not
            // created in this case.
            parentLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Before questions load, back behaves normally; afterwards it asks for confirmation. The
        // selected question id is reset and saved before the dialog appears, even if the user then
        // answers NO.
        if (array != null) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(this);
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else
            super.onBackPressed();
    }

    /**
     * An inner class, so every tick reads and writes the activity's fields and views on the main
     * thread.
     */
    class CountDown extends CountDownTimer {
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows the whole minutes left and the seconds within the minute.
         * Example: 3,725,000 ms is 1 h 2 min 5 s and shows "62:05".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast to int holds for up to about 24 days of remaining time.
            timeLeftInMIllis = (int) millisUntilFinished;
            String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timeLeft.setText("" + hms);
            // Turns the text red with under 5 minutes left. Nothing sets the color back
            // afterwards.
            if (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) < 5)
                timeLeft.setTextColor(Color.parseColor("#FB2E1C"));
        }

        @Override
        public void onFinish() {
            // Builds the same three lists as onSubmitClick, so the time-up dialog's positive
            // button can submit them directly.
            timeLeft.setText("Time Up!");
            try {
                int i = 0;
                questionNumbers.clear();
                questionTimes.clear();
                answers.clear();

                while (i < mQuestionList.size()) {
                    questionNumbers.add(i + 1);
                    if (mQuestionList.get(i).getTimeTaken() == null || mQuestionList.get(i).getTimeTaken().equals(""))
                        questionTimes.add(0);
                    else
                        questionTimes.add(Integer.parseInt(mQuestionList.get(i).getTimeTaken()));
                    if (mQuestionList.get(i).getMarkedAnswer().equals(""))
                        answers.add("x");
                    else
                        answers.add(mQuestionList.get(i).getMarkedAnswer());
                    i++;
                }

                // Skips the dialog when the activity is already closing, since showing a dialog
                // for a finishing activity can fail.
                if (!isFinishing()) {
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * One handler for all the bottom bar, header and legend controls, bound by ButterKnife.
     */
    @OnClick({R.id.submitSection, R.id.markForReview, R.id.saveAndNext, R.id.legend, R.id.questionPaper
            , R.id.instructionsLegend, R.id.abort_test, R.id.tvreport_issue, R.id.hideShow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitSection:
                // Routed through the presenter instead of calling onSubmitClick here.
                mPresenter.onSubmitClick();
                break;
            case R.id.markForReview:
                // Marks the question for review and as read, and marks it answered if it has an
                // answer; the strip entry gets the same flags, with answered set or cleared to
                // match.
                mQuestionList.get(pager.getCurrentItem()).setMarked(true);
                mQuestionList.get(pager.getCurrentItem()).setRead(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    mQuestionList.get(pager.getCurrentItem()).setAnswered(true);

                questionNumberList.get(pager.getCurrentItem()).setCurrentlySelected(true);
                questionNumberList.get(pager.getCurrentItem()).setRead(true);
                questionNumberList.get(pager.getCurrentItem()).setMarked(true);
                if (!mQuestionList.get(pager.getCurrentItem()).getMarkedAnswer().equals(""))
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(true);
                else
                    questionNumberList.get(pager.getCurrentItem()).setAnswered(false);
                // Charges the time spent on the current page before moving on, in the same way as
                // the page listener.
                if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                    long finishTime = System.currentTimeMillis();
                    long diff = finishTime - timeInitial;
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                } else {
                    long finishTime = System.currentTimeMillis();
                    long diff = finishTime - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                    mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                }
                timeInitial = System.currentTimeMillis();
                mAdapter.notifyDataSetChanged();

                // Advances only when there is a next page; on the last page the question stays put
                // after being marked.
                if (pager.getCurrentItem() < mQuestionList.size() - 1) {
                    currentQuestionNumber.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                    questionCount.scrollToPosition(pager.getCurrentItem() + 1);
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                }

                break;
            case R.id.saveAndNext:
                break;
            case R.id.legend:
                // Counts are taken at tap time, so the sheet shows a snapshot that does not update
                // while it is open.
                openBottomSheetLegendsDialog(getQuestionStats());
                break;
            case R.id.questionPaper:
                mSectionTestQuestionDialog.show();
                // setData is called after show, so the dialog must accept data once it is already
                // visible.
                mSectionTestQuestionDialog.setData("Question Paper for " + getIntent().getExtras().getString("TEST_NAME"), mQuestionList);
                break;
            case R.id.instructionsLegend:
                // Reloads preferences so that webViewData is current before the instructions are
                // shown.
                Preferences.getInstance().loadPreferences(this);
                mInstructionTestQuestionDialog.show();
                mInstructionTestQuestionDialog.setData("General Instruction", "WEB", Preferences.getInstance().webViewData);
                break;
            case R.id.abort_test:
                // Same dialog as back, but the selected question id is reset only if the user
                // confirms.
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");

                break;
            case R.id.hideShow:
                // Toggles the legend row and rotates the arrow 180 degrees in the matching
                // direction.
                if (isLegendHidden) {
                    hideShow.startAnimation(Utils.rotate(180, 0));
                    hideShowLayout.setVisibility(View.VISIBLE);
                    isLegendHidden = false;
                } else {
                    hideShow.startAnimation(Utils.rotate(0, 180));
                    hideShowLayout.setVisibility(View.GONE);
                    isLegendHidden = true;
                }
                break;
            case R.id.tvreport_issue:
                for (int i = 0; i < mQuestionList.size(); i++) {
                }
                reportErrorDialog.show();
                break;

        }
    }

    /**
     * Returns six counts as strings, in the order openBottomSheetLegendsDialog reads them: current
     * question (one-based), answered, answered and marked, visited but not answered, marked, and
     * not visited. The current page is left out of every category. Example: five questions on page
     * 1, with q0 read and answered, q2 read and marked but unanswered, and q3 and q4 unread, give
     * ["2","1","0","0","1","2"].
     */
    private List<String> getQuestionStats() {
        List<String> stats = new ArrayList<>();
        int currentQuestion = 0, answered = 0, answeredAndMarked = 0, visitedNotAnswered = 0, markedForReview = 0, notVisited = 0;
        for (int i = 0; i < questionNumberList.size(); i++) {
            if (pager.getCurrentItem() == i) {
                currentQuestion = i;
            } else if (i < questionNumberList.size()) {
                if (questionNumberList.get(i).isRead()) {
                    if (questionNumberList.get(i).isMarked()) {
                        if (questionNumberList.get(i).isAnswered())
                            answeredAndMarked++;
                        else
                            markedForReview++;
                    } else {
                        if (questionNumberList.get(i).isAnswered())
                            answered++;
                        else
                            visitedNotAnswered++;
                    }
                } else
                    notVisited++;
            }
        }
        // The pager index is zero-based, so one is added for display.
        currentQuestion = currentQuestion + 1;
        stats.add(String.valueOf(currentQuestion));
        stats.add(String.valueOf(answered));
        stats.add(String.valueOf(answeredAndMarked));
        stats.add(String.valueOf(visitedNotAnswered));
        stats.add(String.valueOf(markedForReview));
        stats.add(String.valueOf(notVisited));
        return stats;
    }

    /**
     * Posts the lists as they were last gathered, so onSubmitClick or onFinish must have run
     * first. The progress bar stays up until the response or the error arrives.
     */
    private void submit() {
        showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + "MBA/online/AcceptAnsNew/";

            JSONObject submitBody = new JSONObject();
            // Indexes 2 and 0 of preferencesData hold the user and product category read in
            // onCreate.
            submitBody.put("userId", preferencesData.get(2));
            submitBody.put("prodCat", preferencesData.get(0));
            submitBody.put("qset", getIntent().getExtras().getString("ENCOD_ID"));
            submitBody.put("asd", sectionIndex);
            // The three lists go out as JSON arrays with matching positions.
            submitBody.put("questionTimes", new JSONArray(questionTimes));
            submitBody.put("questionNumbers", new JSONArray(questionNumbers));
            submitBody.put("answers", new JSONArray(answers));
            submitBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + submitBody);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST
                    , url, submitBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    // An empty response means another section follows
                    if (response.toString().equals("{}")) {
                        // Incremented before the fetch, so the new section skips the restore step;
                        // setUpQuestion then builds a fresh timer from TEST_TIME.
                        sectionIndex = sectionIndex + 1;
                        lastSelected = 0;
                        parentLayout.setVisibility(View.GONE);
                        Utils.showToast(SectionSectionQuizActivity.this, "Let's move to next section!");
                        mPresenter.fetchQuestionsUniversal(encodeId, getIntent().getExtras().getString("URL"));
                    } else {
                        // Any non-empty reply ends the test: the conducted flag is saved, stored
                        // progress for this id is deleted, and the scorecard opens.
                        Preferences.getInstance().isTopicTestConducted = "1";
                        Preferences.getInstance().savePreferences(SectionSectionQuizActivity.this);
                        dao.deleteQsetDataUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                        dao.deleteQsetUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                        Intent intent = new Intent(SectionSectionQuizActivity.this, TestScorecardActivity.class);
                        if (new DataManager(SectionSectionQuizActivity.this).getStringFromPreference("prod_cat").equals("MBA"))
                            intent.putExtra("QSET_ID", encodeId);
                        else
                            intent.putExtra("QSET_ID", encodeId);
                        intent.putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_NAME"));
                        intent.putExtra("POS", "0");
                        startActivity(intent);
                        // The quiz screen is closed so that back from the scorecard does not
                        // return to it.
                        finish();
                        Utils.showToast(SectionSectionQuizActivity.this, "Test submitted successfully");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    // Any tick leaves a positive value, so the clock restarts from where it
                    // stopped. After a time-up this starts a short timer whose onFinish shows the
                    // time-up dialog again.
                    if (timeLeftInMIllis > 0) {
                        countDown = new CountDown(timeLeftInMIllis, 1000);
                        countDown.start();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are added.
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON, matching the JSONObject sent.
                    return "application/json";
                }
            };
            // 120-second timeout, one retry, and backoff multiplier 1.0 so the retry keeps the
            // same timeout.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(120000, 1,
                    1.0f));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * With an existing record, it updates the saved page and time, then deletes and reinserts
     * every question row; otherwise it adds a new set record and inserts the rows. If no tick has
     * happened yet, the saved time is -1.
     */
    private void updateWholeQuestionStatusInDB() {
        if (dao != null) {
            if (isPresentInDB) {
                dao.updateQuestionSetUniversal(getIntent().getExtras().getString("ENCOD_ID"), String.valueOf(pager.getCurrentItem()), String.valueOf(timeLeftInMIllis));
                dao.deleteQsetDataUniversal(getIntent().getExtras().getString("ENCOD_ID"));
                dao.insertQuestionListSetUniversal(mQuestionList, getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("TEST_NAME"));
            } else {
                dao.addQuestionSetUniversal(getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), pager.getCurrentItem(), String.valueOf(timeLeftInMIllis));
                dao.insertQuestionListSetUniversal(mQuestionList, getIntent().getExtras().getString("ENCOD_ID"), getIntent().getExtras().getString("TEST_NAME"), getIntent().getExtras().getString("TEST_NAME"));
            }
        }
    }

    /*
      ================================================= BOTTOM SHEET DIALOGS =================================================
     */

    public void openBottomSheetEnterSolution(final int position, String answer) {
        // Opens a sheet for typing a subjective answer. Both the close icon and submit store the
        // text, rebuild the pager so the page shows it, return to position and hide the keyboard;
        // any exception while building the sheet is swallowed.
        try {
            View view;
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.dialog_write_solution, null);

            final BottomSheetDialog dialog = new BottomSheetDialog(this);

            ImageView closeIcon = view.findViewById(R.id.close);
            Button submit = view.findViewById(R.id.submit);
            final EditText solutionValue = view.findViewById(R.id.errorValue);
            // A null answer leaves the field empty instead of setting text.
            if (answer != null)
                solutionValue.setText(answer);

            solutionValue.requestFocus();

            // Closing also stores whatever was typed, so close and submit have the same effect.
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solutionEntered = solutionValue.getText().toString();
                    mQuestionList.get(position).setMarkedAnswer(solutionEntered);
                    // A new adapter forces every page to be inflated again from mQuestionList,
                    // which puts the new text on the subjective page; setCurrentItem then returns
                    // to position.
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position, true);
                    dialog.cancel();
                    Utils.hideKeyboard(SectionSectionQuizActivity.this);
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solutionEntered = solutionValue.getText().toString();
                    mQuestionList.get(position).setMarkedAnswer(solutionEntered);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(position, true);
                    dialog.cancel();
                    Utils.hideKeyboard(SectionSectionQuizActivity.this);
                }
            });

            dialog.setContentView(view);

            // design_bottom_sheet is the Material bottom sheet container; clearing its background
            // leaves only the inflated layout's own background visible.
            View bottomSheetView = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheetView.setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Expects the six strings from getQuestionStats in their order, and shows them next to a grid
     * of question numbers; any exception while building the sheet is swallowed.
     */
    public void openBottomSheetLegendsDialog(List<String> statuses) {
        try {
            View view;
            LayoutInflater inflater = getLayoutInflater();
            view = inflater.inflate(R.layout.dialog_legend, null);

            final BottomSheetDialog dialog = new BottomSheetDialog(this);

            ImageView closeIcon = view.findViewById(R.id.close);
            TextView currentQuestion = view.findViewById(R.id.currentQuestion);
            TextView answered = view.findViewById(R.id.answered);
            TextView answeredAndReviewed = view.findViewById(R.id.answeredAndReviewed);
            TextView vistedNotAnswered = view.findViewById(R.id.vistedNotAnswered);
            TextView markedForReview = view.findViewById(R.id.markedForReview);
            TextView notVisited = view.findViewById(R.id.notVisited);
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            // The grid shares questionNumberList with the strip. A tap charges the elapsed time to
            // the page on screen, jumps without animation, and closes the sheet.
            QuestionNumbersHorizontalListAdapter_Lengend adapter = new QuestionNumbersHorizontalListAdapter_Lengend(SectionSectionQuizActivity.this, questionNumberList, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {

                            for (QuestionNumberModel model : questionNumberList) {
                                model.setCurrentlySelected(false);
                            }
                            questionNumberList.get(position).setCurrentlySelected(true);
                            questionNumberList.get(position).setRead(true);
                            mAdapter.notifyDataSetChanged();
                            if (mQuestionList.get(pager.getCurrentItem()).getTimeTaken().equals("")) {
                                long finishTime = System.currentTimeMillis();
                                long diff = finishTime - timeInitial;
                                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                            } else {
                                long finishTime = System.currentTimeMillis();
                                long diff = finishTime - timeInitial + Long.parseLong(mQuestionList.get(pager.getCurrentItem()).getTimeTaken());
                                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(String.valueOf(diff));
                            }
                            timeInitial = System.currentTimeMillis();
                            pager.setCurrentItem(position);
                            dialog.cancel();
                        }
                    }
            );

            // Utils.calculateNoOfColumns is given 50 and its result sets the grid's column count.
            int noOfColumns = Utils.calculateNoOfColumns(SectionSectionQuizActivity.this, 50);
            qNoList.setLayoutManager(new GridLayoutManager(SectionSectionQuizActivity.this, noOfColumns));
            questionCount.setItemAnimator(new DefaultItemAnimator());
            qNoList.setAdapter(adapter);

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            // Each count goes into its own label, using the order getQuestionStats returns.
            currentQuestion.setText(statuses.get(0));
            answered.setText(statuses.get(1));
            answeredAndReviewed.setText(statuses.get(2));
            vistedNotAnswered.setText(statuses.get(3));
            markedForReview.setText(statuses.get(4));
            notVisited.setText(statuses.get(5));

            dialog.setContentView(view);

            View bottomSheetView = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheetView.setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }
}
