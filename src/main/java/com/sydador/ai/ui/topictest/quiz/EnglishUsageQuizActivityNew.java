/*
 * Runs a timed multiple-choice test screen. It posts the test id and user to the server and turns
 * the returned questions into QuizModel entries, shown one per ViewPager page with a numbered
 * strip above, then counts down the allotted minutes. A tap on an option stores that option's id
 * as the question's attempted answer. On submit, whether the user confirms or the time-up dialog
 * fires, setUpAnswer flattens those answers into an ordered list that submit posts back. A
 * submission that returns results flips isTestSubmitted; after that the submit button reopens the
 * solutions and close or back simply leave. The raw question array field doubles as the sign that
 * a paper was loaded, which decides whether leaving asks for confirmation.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.BottomTopScorerDialog;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.ReportErrorDialog;
import com.sydador.ai.dialogs.TimeUpDialog;
import com.sydador.ai.dialogs.VewEnglishUsageSolutionDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_Report_Error;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.ui.grammarzone.EnglishUsageSolutionAdapter;
import com.sydador.ai.ui.grammarzone.TopScorerAdapter;
import com.sydador.ai.ui.topictest.adapter.TestTopicQuestionNumbersHorizontalListAdapter;
import com.sydador.ai.ui.topictest.viewscorewithquestion.TopicTestOptionsAdapter;
import com.sydador.ai.utils.GateAnimation;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishUsageQuizActivityNew extends BaseActivity implements TopicTestQuizView {

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.questionCount)
    RecyclerView questionCount;

    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;

    @BindView(R.id.moduleName)
    TextView moduleName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Questions built from the server's testData, kept in server order. The pager, the number
     * strip and setUpAnswer all index into this one list, so position i means the same question
     * everywhere.
     */
    private ArrayList<QuizModel> mQuestionList;
    private ArrayList<OptionsModel> mOptionsList;
    private TestTopicQuestionNumbersHorizontalListAdapter mAdapter;
    private TopicTestOptionsAdapter mOptionsAdapter;
    private TopicTestQuizPresenter mPresenter;
    /**
     * Id of the option last tapped on any page. instantiateItem resets it to -1 each time a page
     * is built, so it only means something right after a tap.
     */
    private int selectedOptionId = -1;
    /**
     * Position handed to the number strip adapter; onSkipClicked uses it to pick the question it
     * marks as skipped.
     */
    private int mPosition = 0;
    private VewEnglishUsageSolutionDialog solutionDialog;
    private String qsetId = "";
    private String level = "";
    private String moduleNameValue = "";
    private String timeValue = "";
    private String testId = "";
    /**
     * Labels "1", "2" and so on for the number strip, one per question. getTestPaper appends them
     * in step with mQuestionList.
     */
    private List<String> optionCountList = new ArrayList<>();
    /**
     * Values returned by the presenter. Index 2 is sent as userId and index 1 as prodId, so the
     * list needs at least three entries before either request is built.
     */
    private List<String> preferencesData = new ArrayList<>();
    private String timePerQuestionString = "";
    private long timeInitial = System.currentTimeMillis();
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    private ReportErrorDialog reportErrorDialog;
    private TimeUpDialog timeUpDialog;

    @BindView(R.id.timeLeft)
    TextView timeLeft;

    /**
     * Created once the paper arrives, from its testTime, and null until then. That is why every
     * cancel call is guarded by a null check.
     */
    private CountDown countDown;
    private int streakCount;
    /**
     * Top scorer entries from the paper response, opened by the topScorer button. Until the paper
     * loads it is an empty array, so an early tap sorts nothing and shows an empty sheet.
     */
    private JSONArray topScorerArray = new JSONArray();
    /**
     * testTime with "min" removed, so "30 min" becomes "30". It must parse as a whole number of
     * minutes.
     */
    private String timeAssigned = "";
    /**
     * Answers in question order, rebuilt by setUpAnswer right before each submit. An empty string
     * stands for a question with no recorded answer.
     */
    private List<String> answerArray = new ArrayList<>();
    /**
     * Per-question results from the submit response. After a successful submit the submit button
     * reuses it to reopen the solutions.
     */
    private JSONArray solutionArray = new JSONArray();
    /**
     * Set only after a submit response carries at least one result. From then on the submit button
     * shows solutions, and close or back leave without asking.
     */
    private boolean isTestSubmitted = false;
    MaterialShowcaseSequence sequence;
    @BindView(R.id.introIcon)
    ImageView swipeIcon;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.noResult)
    TextView noResult;

    @Override
    protected int getResourceId() {
        return R.layout.activity_english_test_quiz_new;
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new TopicTestQuizPresenter(this);
        // The launching intent must carry extras with testId; both the paper request and the
        // submit request send it.
        testId = getIntent().getExtras().getString("testId");

        DataManager dataManager = new DataManager(this);
        // A stored "1" means the swipe hint was dismissed before, so the hint icon is hidden from
        // the start.
        if (dataManager.getStringFromPreference("english_quiz_sequence").equals("1")) {
            swipeIcon.setVisibility(View.GONE);

        }
        // Must be loaded before getTestPaper, because that request reads the user id from this
        // list.
        preferencesData = mPresenter.getPreferencesData();
        getTestPaper();

    }

    @Override
    public void onResetTest(JSONObject response) {

    }

    @Override
    public void reportError(String errorMsg) {
    }

    @Override
    public void setUpQuestionFromVolley() {

    }

    @Override
    public void setUpQuestion(JSONObject data) {

    }


    @Override
    protected void initVariables() {
        // Fresh lists for this screen. The strip adapter below receives these same list objects,
        // and getTestPaper fills them once the paper arrives.
        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        // Resets the shared selectedQuestionId to "0" and saves it. The strip click handler and
        // onPageScrolled keep it updated afterwards.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(EnglishUsageQuizActivityNew.this);

        solutionDialog = new VewEnglishUsageSolutionDialog(this);


        // Tapping a number saves that index and jumps the pager there. The pager's scroll callback
        // then updates the header and the strip.
        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                Preferences.getInstance().savePreferences(EnglishUsageQuizActivityNew.this);

                pager.setCurrentItem(position);
            }
        }, mPosition, mQuestionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(EnglishUsageQuizActivityNew.this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(mLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        // Shown by onSubmitClick after the answers are collected. Confirming cancels the timer
        // before posting, so onFinish cannot raise the time-up dialog while the request is
        // running.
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

        // Leave-confirmation used by both the close button and back while a paper is loaded.
        // Confirming stops the timer, resets the stored question index and finishes the screen
        // without submitting.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(EnglishUsageQuizActivityNew.this);
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }

        }
        );

        // The Question and Solution choices only call setBackground with the chosen kind. The
        // positive and submit callbacks do nothing here, and the negative one just cancels the
        // dialog.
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

        // Shown by CountDown.onFinish. The positive button collects the answers and submits them;
        // the negative one closes the screen without submitting.
        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                setUpAnswer();
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        });

    }

    /**
     * One handler for the bottom bar and header buttons. What submit and close do depends on
     * isTestSubmitted.
     */
    @OnClick({R.id.btn_next, R.id.btn_submit, R.id.tvreport_issue, R.id.tv_close_test,R.id.topScorer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                mPresenter.onNextClick();
                break;
            case R.id.btn_submit:
                // After a successful submit the same button reopens the stored solutions, titled
                // with the test name currently on screen.
                if (isTestSubmitted) {
                    solutionDialog.show();
                    solutionDialog.setData("Solution for " +moduleName.getText().toString(),solutionArray);
                } else
                    mPresenter.onSubmitClick();
                break;
            case R.id.tvreport_issue:
                reportErrorDialog.show();
                break;

            case R.id.topScorer:
                openBottomSheetTopScorer(topScorerArray);
                break;

            case R.id.tv_close_test:

                if (isTestSubmitted) {
                    finish();
                } else {
                    // array is set only when a paper response is parsed. A null here means nothing
                    // was loaded, so the timer is cancelled if present and the screen exits at
                    // once.
                    if (array != null) {
                        endQuizConfirmationDialogOnBackPressed.show();
                        endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                        endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                    } else {
                        if (countDown != null) {
                            countDown.cancel();
                        }
                        // Goes straight to the superclass back handling, bypassing this class's
                        // onBackPressed.
                        super.onBackPressed();
                    }
                }
                break;
        }
    }


    @Override
    public void onNextClick() {
        // ViewPager clamps the requested index to its page range, so pressing next on the last
        // page leaves the pager where it is.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void onSubmitClick() {
        // Collects the answers first; the confirmation dialog's positive button then posts
        // whatever answerArray holds.
        setUpAnswer();

        endQuizConfirmationDialog.show();
    }

    /**
     * Builds one entry per question in list order, so the server can match answers by position. A
     * question adds its attempted answer (an option id such as "3") when getMarkedAnswer is
     * non-null, otherwise an empty string. For example, three questions where only the second
     * passes the check with answer "2" give ["", "2", ""].
     */
    private void setUpAnswer() {
        // rebuild the answers from scratch so repeated submit attempts don't duplicate them
        answerArray.clear();
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (mQuestionList.get(i).getMarkedAnswer() != null) {
                answerArray.add(mQuestionList.get(i).getAttemptedAnswer());
            } else {
                answerArray.add("");
            }
        }
    }

    @Override
    public void onSkipClicked() {
        // Flags the question at mPosition as skipped, then moves the pager one page forward.
        mQuestionList.get(mPosition).setSkipped(true);
        onNextClick();
    }

    @Override
    public void onBackPressed() {
        // After submission back leaves directly, resetting the stored question index first.
        if (isTestSubmitted) {
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(EnglishUsageQuizActivityNew.this);
            finish();
        } else {
            // While a paper is loaded and not yet submitted, back asks for confirmation. The timer
            // keeps running behind the dialog until the user confirms.
            if (array != null) {
                endQuizConfirmationDialogOnBackPressed.show();
                endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so onFinish cannot run and show the time-up dialog for a destroyed
        // screen.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    /**
     * submitting the test to server
     */
    private void submit() {
        showProgressBar();
        try {
            // Posts the collected answers. preferencesData entries 2 and 1 supply userId and
            // prodId, and answers becomes a JSON array in question order.
            String url = NetworkConstants.BASE_URL + "/csat/sis/GK_Tests/SubmitGDTestPaper/";
            JSONObject jsonParam = new JSONObject();

            jsonParam.put("userId", preferencesData.get(2));
            jsonParam.put("prodId", preferencesData.get(1));
            jsonParam.put("testId", testId);
            jsonParam.put("answers", new JSONArray(answerArray));

            Log.e("JSON_OBJECT", "=== " + jsonParam);
            // deviceType is added after the log call, so the logged body does not include it.
            jsonParam.put("deviceType", "Android");


            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    if (response != null) {
                        try {

                            // A missing data or testSubmissionData key throws JSONException. The
                            // catch only prints it, so the screen stays unsubmitted.
                            solutionArray = response.getJSONObject("data")
                                    .getJSONArray("testSubmissionData");
                            // An empty result list counts as no submission: the flag stays false
                            // and the submit button posts again when pressed.
                            if (solutionArray.length() > 0) {
                                if (countDown != null) {
                                    countDown.cancel();
                                }
                                isTestSubmitted = true;
                                String correctCount = response.getJSONObject("data").getString("correctQuestions");
                                // The wrong count is total minus correct, so unanswered questions
                                // count as wrong. For example, totalQuestions "20" and
                                // correctQuestions "14" give "6".
                                String wrongCount = String.valueOf(Integer.parseInt(response.getJSONObject("data").getString("totalQuestions")) -
                                        Integer.parseInt(response.getJSONObject("data").getString("correctQuestions")));

                                openBottomSheetSolution(moduleName.getText().toString(), correctCount, wrongCount, solutionArray);
                                timeLeft.setText("Test Submitted");
                                // The new label matches the button's new role, since onViewClicked
                                // now routes it to the solution dialog.
                                btnSubmit.setText("View Solution");

                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error only the progress bar is hidden, and
                    // isTestSubmitted stays false. If the submit came through the confirmation
                    // dialog, the timer was already cancelled and is not restarted.
                    hideProgressBar();

                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The request sends no extra headers.
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * fetching the test paper and building the quiz from it
     */
    private void getTestPaper() {
        showProgressBar();
        try {
            // Requests the paper for testId and the user in preferencesData entry 2. The response
            // fills the question list, the strip labels, the timer and the top scorers.
            String url = NetworkConstants.BASE_URL + "/csat/sis/GK_Tests/ViewGDTestPaper/";
            JSONObject jsonParam = new JSONObject();

            jsonParam.put("userId", preferencesData.get(2));
            jsonParam.put("testId", testId);
            jsonParam.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonParam);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonParam, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    if (response != null) {
                        try {

                            JSONObject jsonObject = response.getJSONObject("data");
                            topScorerArray = jsonObject.getJSONArray("topTestScorerData");
                            // Only the text before the first "(" is shown, so "Articles (Set 2)"
                            // becomes "Articles". The solution dialog and the result sheet later
                            // reuse this displayed name.
                            if (jsonObject.getString("testName").contains("(")) {
                                moduleName.setText(jsonObject.getString("testName").split("\\(")[0].trim());

                            } else {
                                moduleName.setText(jsonObject.getString("testName"));
                            }
                            // A testTime such as "30 min" must reduce to digits only, because
                            // parseInt below converts it to minutes.
                            timeAssigned = jsonObject.getString("testTime").replace("min", "").trim();
                            // Assigning array marks the paper as loaded for the close and back
                            // handlers, even if it turns out to hold no questions.
                            array = jsonObject.getJSONArray("testData");
                            timeLeft.setText("Time Left: " + timeAssigned);
                            // Converts minutes to milliseconds with one tick per second. For
                            // example, "30" gives 1,800,000 ms and about 1,800 ticks. The timer is
                            // created here but started only when there is at least one question.
                            countDown = new CountDown(Integer.parseInt(timeAssigned) * 60 * 1000, 1000L);
                            for (int i = 0; i < array.length(); i++) {
                                QuizModel question = new QuizModel();
                                question.setInstruction("");
                                // sequenceNumber is stored as the submit question id, but submit
                                // sends answers by position, not by this id.
                                question.setSubmitQuestionId(array.getJSONObject(i).getString("sequenceNumber"));
                                ArrayList<OptionsModel> optionsModels = new ArrayList<>();
                                // Options one to four are added whenever their key exists, with
                                // ids 1 to 4 and letters a to d. Option five also needs a value
                                // other than the text "null". Missing keys are skipped, so later
                                // options move to lower list indexes while keeping their own ids.
                                if (array.getJSONObject(i).has("option1") && array.getJSONObject(i).getString("option1") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(array.getJSONObject(i).getString("option1"));
                                    optionsModel.setOptionId(1);
                                    optionsModel.setOptionStringId("a");
                                    optionsModels.add(optionsModel);
                                }
                                if (array.getJSONObject(i).has("option2") && array.getJSONObject(i).getString("option2") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(array.getJSONObject(i).getString("option2"));
                                    optionsModel.setOptionId(2);
                                    optionsModel.setOptionStringId("b");
                                    optionsModels.add(optionsModel);
                                }
                                if (array.getJSONObject(i).has("option3") && array.getJSONObject(i).getString("option3") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(array.getJSONObject(i).getString("option3"));
                                    optionsModel.setOptionId(3);
                                    optionsModel.setOptionStringId("c");
                                    optionsModels.add(optionsModel);
                                }
                                if (array.getJSONObject(i).has("option4") && array.getJSONObject(i).getString("option4") != null) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(array.getJSONObject(i).getString("option4"));
                                    optionsModel.setOptionId(4);
                                    optionsModel.setOptionStringId("d");
                                    optionsModels.add(optionsModel);
                                }
                                if (array.getJSONObject(i).has("option5") && !array.getJSONObject(i).getString("option5").equals("null")) {
                                    OptionsModel optionsModel = new OptionsModel();
                                    optionsModel.setOption(array.getJSONObject(i).getString("option5"));
                                    optionsModel.setOptionId(5);
                                    optionsModel.setOptionStringId("e");
                                    optionsModels.add(optionsModel);
                                }
                                question.setOptions(optionsModels);
                                question.setQuestion(array.getJSONObject(i).getString("question"));
                                question.setMarked(false);
                                // Each question and its strip label are appended together, so the
                                // two lists always have the same length.
                                mQuestionList.add(question);
                                optionCountList.add(String.valueOf(i + 1));
                            }


                            if (mQuestionList.size() > 0) {
                                // The timer, pager and swipe hint are set up only when at least
                                // one question was parsed.
                                countDown.start();
                                noResult.setVisibility(View.GONE);
                                GKQuizScreenPagerAdapter pagerAdapter = new GKQuizScreenPagerAdapter();
                                pager.setAdapter(pagerAdapter);
                                // Keeping as many offscreen pages as there are questions means no
                                // page is destroyed and rebuilt while swiping, so each page keeps
                                // its selection highlight.
                                pager.setOffscreenPageLimit(mQuestionList.size());
                                new GateAnimation();
                                pager.setOnPageChangeListener(listener);
                                parentLayout.setVisibility(View.VISIBLE);


                                // The header starts from the pager's current item, which is 0
                                // right after the adapter is set.
                                tvQuestionNo.setText("Question #" + (pager.getCurrentItem() + 1) +
                                        " of " + mQuestionList.size());
                                DataManager dataManager = new DataManager(EnglishUsageQuizActivityNew.this);
                                // The swipe hint appears only until it is dismissed once.
                                // Dismissing it stores "1", which both this check and onCreate
                                // read.
                                if (dataManager.getStringFromPreference("english_quiz_sequence").equals("1")) {
                                    swipeIcon.setVisibility(View.GONE);
                                } else {
                                    sequence = new MaterialShowcaseSequence(EnglishUsageQuizActivityNew.this);
                                    sequence.addSequenceItem2(swipeIcon,
                                            "", "Swipe Left/Right for questions.");

                                    sequence.singleUse("1134");
                                    sequence.start();
                                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                                        @Override
                                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                                            swipeIcon.setVisibility(View.GONE);
                                            DataManager dataManager = new DataManager(EnglishUsageQuizActivityNew.this);
                                            dataManager.saveStringInPreference("english_quiz_sequence", "1");
                                        }
                                    });
                                }
                            } else {
                                // With no questions only the message text changes, and the timer
                                // is never started.
                                noResult.setText("Sorry! Quiz not available currently! Please try after sometime.");
                            }


                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();

                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw testData from the paper response, null until a response is parsed. The close and back
     * handlers use this null check to choose between asking and leaving straight away.
     */
    private JSONArray array;

    /**
     * class for new pager adapter
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {
        /**
         * Builds one page per question. It renders the question and options as HTML, restores an
         * earlier pick from the question's attempted answer, and wires the four rows as a
         * single-choice group.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;

            view = LayoutInflater.from(EnglishUsageQuizActivityNew.this).inflate(R.layout.page_gk_quiz_screen, null);

            try {
                // This shared field is reset on every page build, and neighbouring pages are built
                // too, so it cannot be read as the choice on the page in view.
                selectedOptionId = -1;
                TextView tvQuestion = view.findViewById(R.id.tv_question);

                TextView tvFirstVal = view.findViewById(R.id.tv_option_1);
                TextView tvSecondVal = view.findViewById(R.id.tv_option_2);

                TextView tvThirdVal = view.findViewById(R.id.tv_option_3);

                TextView tvFourthVal = view.findViewById(R.id.tv_option_4);

                LinearLayout option1Layout = view.findViewById(R.id.lay1);
                LinearLayout option2Layout = view.findViewById(R.id.lay2);

                LinearLayout option3Layout = view.findViewById(R.id.lay3);

                LinearLayout option4Layout = view.findViewById(R.id.lay4);


                // Local copy of this question's options that shadows the field of the same name.
                // The click listeners below read option ids from this copy.
                final ArrayList<OptionsModel> mOptionsList = new ArrayList<>();
                mOptionsList.addAll(mQuestionList.get(position).getOptions());


                tvQuestion.setText(HtmlCompat.fromHtml(mQuestionList.get(position).getQuestion(), HtmlCompat.FROM_HTML_MODE_LEGACY));


                // Each page shows at most the first four options; a fifth option is parsed but
                // never shown. Rows with no matching option are hidden.
                tvFirstVal.setText(mOptionsList.size() > 0 ? HtmlCompat.fromHtml(mOptionsList.get(0).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);

                tvSecondVal.setText(mOptionsList.size() > 1 ? HtmlCompat.fromHtml(mOptionsList.get(1).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);

                tvThirdVal.setText(mOptionsList.size() > 2 ? HtmlCompat.fromHtml(mOptionsList.get(2).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);

                tvFourthVal.setText(mOptionsList.size() > 3 ? HtmlCompat.fromHtml(mOptionsList.get(3).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
                option1Layout.setVisibility(mOptionsList.size() > 0 ? View.VISIBLE : View.GONE);
                option2Layout.setVisibility(mOptionsList.size() > 1 ? View.VISIBLE : View.GONE);
                option3Layout.setVisibility(mOptionsList.size() > 2 ? View.VISIBLE : View.GONE);
                option4Layout.setVisibility(mOptionsList.size() > 3 ? View.VISIBLE : View.GONE);


                // Restores the highlight by comparing the stored id with each shown option's id.
                // With option2 missing, a stored "3" therefore highlights the second row.
                if (mQuestionList.get(position).getAttemptedAnswer() != null) {
                    if (mOptionsList.size() > 0 && mQuestionList.get(position).getAttemptedAnswer().equals(String.valueOf(mOptionsList.get(0).getOptionId()))) {
                        option1Layout.setSelected(true);
                    }
                    if (mOptionsList.size() > 1 && mQuestionList.get(position).getAttemptedAnswer().equals(String.valueOf(mOptionsList.get(1).getOptionId()))) {
                        option2Layout.setSelected(true);
                    }
                    if (mOptionsList.size() > 2 && mQuestionList.get(position).getAttemptedAnswer().equals(String.valueOf(mOptionsList.get(2).getOptionId()))) {
                        option3Layout.setSelected(true);
                    }
                    if (mOptionsList.size() > 3 && mQuestionList.get(position).getAttemptedAnswer().equals(String.valueOf(mOptionsList.get(3).getOptionId()))) {
                        option4Layout.setSelected(true);
                    }
                }

                // Each row clears all four highlights and then selects itself, so at most one row
                // is selected. The chosen option's id, not the row number, is saved as the
                // attempted answer.
                option1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option1Layout.setSelected(false);
                        option2Layout.setSelected(false);
                        option3Layout.setSelected(false);
                        option4Layout.setSelected(false);
                        option1Layout.setSelected(true);

                        selectedOptionId = mOptionsList.get(0).getOptionId();
                        // Writes to the pager's current item rather than position. The tapped page
                        // is the one in view, so the two normally agree.
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(String.valueOf(selectedOptionId));
                        if (selectedOptionId != -1) {
                            // Option ids on these rows are 1 to 4, so a tap marks the question as
                            // answered.
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
                        }
                    }
                });

                // Same steps as the first row, using the option at list index 1.
                option2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option1Layout.setSelected(false);
                        option2Layout.setSelected(false);
                        option3Layout.setSelected(false);
                        option4Layout.setSelected(false);


                        option2Layout.setSelected(true);

                        selectedOptionId = mOptionsList.get(1).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(String.valueOf(selectedOptionId));
                        if (selectedOptionId != -1) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
                        }

                    }
                });

                // Same steps, using the option at list index 2.
                option3Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option1Layout.setSelected(false);
                        option2Layout.setSelected(false);
                        option3Layout.setSelected(false);
                        option4Layout.setSelected(false);


                        option3Layout.setSelected(true);

                        selectedOptionId = mOptionsList.get(2).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(String.valueOf(selectedOptionId));
                        if (selectedOptionId != -1) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
                        }

                    }
                });

                // Same steps, using the option at list index 3.
                option4Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option1Layout.setSelected(false);
                        option2Layout.setSelected(false);
                        option3Layout.setSelected(false);
                        option4Layout.setSelected(false);

                        option4Layout.setSelected(true);
                        selectedOptionId = mOptionsList.get(3).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(String.valueOf(selectedOptionId));
                        if (selectedOptionId != -1) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
                        }
                    }
                });



            } catch (Exception e) {
                // Any failure while filling the page is printed, and the possibly half-filled page
                // is still added below.
                e.printStackTrace();
            }


            // The inflated view itself serves as the page key, which isViewFromObject compares by
            // identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object == view;
        }

        @Override
        public int getCount() {
            // Returns 0 while the list is null, otherwise one page per parsed question.
            return mQuestionList != null ? mQuestionList.size() : 0;

        }
    }

    /**
     * Keeps the header, the saved question index and the number strip in step with the pager.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Submit appears once the last page is selected and is not hidden again when moving
            // back.
            if (position == mQuestionList.size() - 1) {
                btnSubmit.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
            Log.e("POSITION", "PAGER: " + position);
            Log.e("POSITION 2", "PAGER 2: " + pager.getCurrentItem());
            // Runs repeatedly during a drag, with position set to the leftmost visible page.
            // Dragging from index 2 toward 3 keeps "Question #3" until the new page settles, and
            // then it shows "Question #4".
            tvQuestionNo.setText("Question #" + (position + 1) +
                    " of " + mQuestionList.size());
            Preferences.getInstance().selectedQuestionId = String.valueOf(position);
            Preferences.getInstance().savePreferences(EnglishUsageQuizActivityNew.this);
            // Refreshes the whole strip on every scroll callback and scrolls it so the current
            // number stays in view.
            mAdapter.notifyDataSetChanged();
            questionCount.scrollToPosition(position);
        }


    };


    /**
     * Result sheet shown after a submit: the test name, a pie chart of correct against wrong
     * counts, and the per-question solutions list. Any exception while building it is swallowed,
     * and the sheet then simply does not appear.
     */
    public void openBottomSheetSolution(String moduleName, String correct, String wrong, JSONArray jsonArray) {
        try {
            View view = getLayoutInflater().inflate(R.layout.bottom_sheet_score_question_list, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView close = view.findViewById(R.id.close);
            TextView module = view.findViewById(R.id.moduleName);
            PieChart pieChart = view.findViewById(R.id.pie_chart);
            RecyclerView qList = view.findViewById(R.id.qList);
            module.setText(moduleName);
            Utils.setUpPieChart(pieChart, correct, wrong);

            qList.setAdapter(new EnglishUsageSolutionAdapter(this, jsonArray));
            qList.setLayoutManager(new LinearLayoutManager(this));


            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            // The bottom sheet container's own background is made transparent, so only the
            // inflated layout's background shows.
            View bottomSheetInternal = dialog.getWindow().findViewById(com.sydador.ai.R.id.design_bottom_sheet);

            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);

            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * showing top scorer
     * @param jsonArray
     */

    private void showDialogTopScorer(JSONArray jsonArray) {
        // Dismisses the top scorer dialog when any entry is tapped; the title is fixed as TOPIC
        // TEST.
        BottomTopScorerDialog bottomTopScorerDialog = new BottomTopScorerDialog(this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        bottomTopScorerDialog.show();
        bottomTopScorerDialog.setData("TOPIC TEST", jsonArray);
    }

    private void setupOptionsAdapter() {
    }

    private void updateTimer() {
    }

    /**
     * countdown timer for the quiz time limit
     */
    class CountDown extends CountDownTimer {

        /**
         * @param millisInFuture    Millis for which the ticks will take place.
         *                          E.g. 60000L will call onTick method 60 times until it finishes.
         * @param countDownInterval Interval to fire each call.
         *                          E.g. 1000L will call once per second.
         */
        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Minutes are the total minutes left and seconds are taken modulo one minute.
            // 1,805,000 ms shows "30:05", while 3,725,000 ms (1 h 2 min 5 s) shows "62:05".
            String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            timeLeft.setText("Time Left: " + hms);
        }

        @Override
        public void onFinish() {
            // Skips the time-up dialog when the activity is already finishing, so the dialog is
            // not shown over a screen that is closing.
            if (!isFinishing()) {
                timeLeft.setText("Finished");
                if (!isFinishing()) {
                    // The user then chooses between submitting the answers given so far and
                    // leaving without submitting.
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            }
        }
    }

    /**
     * Shows the top scorers in a bottom sheet, sorted by obtainedScore with the highest first.
     */
    public void openBottomSheetTopScorer(JSONArray jArray) {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_top_scorer, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            ImageView close = view.findViewById(R.id.close);
            RecyclerView recyclerView = view.findViewById(R.id.listOfCities);
            List<JSONObject> jsonValues = new ArrayList<JSONObject>();
            // Entries that are not JSON objects are left out after the error is printed.
            for (int i = 0; i < jArray.length(); i++) {
                try {
                    jsonValues.add(jArray.getJSONObject(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An ascending comparison is wrapped in reverseOrder, so scores "7", "12" and "9" end
            // up as 12, 9, 7. A missing or non-numeric obtainedScore makes parseInt throw; the
            // outer catch swallows it and the sheet is not shown.
            Collections.sort(jsonValues, Collections.reverseOrder(new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    String valA = "";
                    String valB = "";

                    try {
                        valA = a.getString("obtainedScore");
                        valB = b.getString("obtainedScore");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Scores compare as integers rather than strings, so "12" ranks above "9".
                    return (Integer.parseInt(valA) - Integer.parseInt(valB));
                }
            }));
            TopScorerAdapter topScorerAdapter = new TopScorerAdapter(jsonValues);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(topScorerAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            // As in the result sheet, the container background is cleared so the inflated layout's
            // own background shows.
            View bottomSheetInternal = dialog.getWindow().findViewById(com.sydador.ai.R.id.design_bottom_sheet);
            bottomSheetInternal.setBackgroundResource(android.R.color.transparent);

            dialog.show();

        } catch (Exception e) {
        }
    }

}
