/*
 * Runs a timed multiple-choice test. It posts the user and test ids to the server, turns the
 * returned question array into QuizModel objects, shows one question at a time under a numbered
 * question strip, and counts down from the paper's assigned minutes. Option taps store the chosen
 * option id on the current question, while Next and strip taps move mPosition and redraw both the
 * options and the strip. Submission goes through either the end-quiz confirmation or the time-up
 * dialog, and each path fills answerArray with setUpAnswer before submit posts it. A non-empty
 * solution array in the reply sets isTestSubmitted, which stops option changes and gives the
 * submit, close and back controls their post-test behaviour.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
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
import com.sydador.ai.ui.topictest.adapter.TestTopicQuestionNumbersHorizontalListAdapter;
import com.sydador.ai.ui.topictest.viewscorewithquestion.TopicTestOptionsAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishUsageQuizActivity extends BaseActivity implements TopicTestQuizView {

    private TopicTestQuizPresenter mPresenter;
    /**
     * Questions in server order. An index here matches the strip label minus one and the position
     * of that question's answer in answerArray.
     */
    private ArrayList<QuizModel> mQuestionList;
    /**
     * Options of the current question only. setupOptionsAdapter clears and refills this list in
     * place rather than replacing it, because this same list instance was handed to
     * mOptionsAdapter.
     */
    private ArrayList<OptionsModel> mOptionsList;

    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;

    @BindView(R.id.tv_question)
    TextView tvQuestion;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.subjectiveAnswer)
    TextView subjectiveAnswer;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @BindView(R.id.instruction)
    TextView instruction;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.moduleName)
    TextView moduleName;

    @BindView(R.id.timeLeft)
    TextView timeLeft;

    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    private TimeUpDialog timeUpDialog;
    private ReportErrorDialog reportErrorDialog;
    private VewEnglishUsageSolutionDialog solutionDialog;
    private TestTopicQuestionNumbersHorizontalListAdapter mAdapter;
    private TopicTestOptionsAdapter mOptionsAdapter;
    /**
     * selectedOptionId is -1 when nothing is picked on the current question; mPosition is the
     * zero-based index of the question on screen.
     */
    private int selectedOptionId = -1, mPosition = 0, streakCount;
    private String qsetId = "", level = "", moduleNameValue = "";
    private String timeValue = "", testId = "";
    /**
     * Labels "1" to "n" for the question-number strip, appended one per question in getTestPaper.
     */
    private List<String> optionCountList = new ArrayList<>();
    private List<String> preferencesData = new ArrayList<>();
    private String timePerQuestionString = "";
    /**
     * Start of the current question's timing window. It is set when the activity object is created
     * and reset on every Next, so the first question's time also covers loading the paper.
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * topScorerArray starts empty, so opening top scorers before the paper loads passes an empty
     * array. array stays null until the paper response arrives, and the close and back handlers
     * use it as the check for whether the paper is loaded.
     */
    private JSONArray topScorerArray = new JSONArray(), array;
    private String timeAssigned = "";
    /**
     * One marked answer per question in list order. setUpAnswer rebuilds it, and submit sends it
     * as the answers field.
     */
    private List<String> answerArray = new ArrayList<>();
    /**
     * Per-question solution data from the submit reply, kept so that View Solution can reopen it
     * later.
     */
    private JSONArray solutionArray = new JSONArray();
    private CountDown countDown;
    /**
     * Set only after a submit reply carries a non-empty solution array. It blocks option changes
     * and switches close, back and submit to their post-test behaviour.
     */
    private boolean isTestSubmitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because the preference data below is read through it.
        mPresenter = new TopicTestQuizPresenter(this);
        // getExtras() is dereferenced directly, so this screen expects to be started with a testId
        // extra.
        testId = getIntent().getExtras().getString("testId");
        // The submit body reads index 2 as userId and index 1 as prodId, and getTestPaper reads
        // index 2. This list must be filled before getTestPaper runs.
        preferencesData = mPresenter.getPreferencesData();
        // The request runs asynchronously. The question list, the timer and the views are filled
        // only in its response callback.
        getTestPaper();
    }

    /**
     * Redraws the current question from mPosition: options, instruction, question text and number.
     * It needs mOptionsList and mOptionsAdapter from initVariables, and it runs after every change
     * of mPosition.
     */
    private void setupOptionsAdapter() {
        mOptionsList.clear();
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setAdapter(mOptionsAdapter);

        // Lets the number strip rebind against the current question list.
        if (mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
        if( mQuestionList.size() > 0) {
            // Does nothing further when mPosition is past the last question, a state that
            // onNextClick can produce.
            if (mPosition <= mQuestionList.size()-1) {
                // getTestPaper sets every instruction to "", so for papers loaded here the
                // instruction view stays hidden.
                if (mQuestionList.get(mPosition).getInstruction().equals("")) {
                    instruction.setVisibility(View.GONE);
                } else {
                    instruction.setVisibility(View.VISIBLE);
                    instruction.setText(HtmlCompat.fromHtml(mQuestionList.get(mPosition).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }

                rvOptions.setVisibility(View.VISIBLE);

                // Adds the question's own OptionsModel objects. Because of this, setSelected in
                // the tap handler also changes the stored question, and a previous choice still
                // shows as selected when the user returns to that question.
                mOptionsList.addAll(mQuestionList.get(mPosition).getOptions());
                tvQuestion.setText(HtmlCompat.fromHtml(mQuestionList.get(mPosition).getQuestion(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // One-based for display: mPosition 0 reads "Question #1".
                tvQuestionNo.setText("Question #" + (mPosition + 1));
                // Example: with 10 questions, mPosition 9 shows Submit and hides Next. Only the
                // last question changes these buttons here, so other positions keep whatever the
                // buttons last showed.
                if (mPosition == mQuestionList.size()-1) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_english_test_quiz;
    }

    /**
     * mQuestionList and mOptionsList must exist before the adapters are built, because each
     * adapter is given these lists.
     */
    @Override
    protected void initVariables() {
        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        solutionDialog = new VewEnglishUsageSolutionDialog(this);

        // mPosition is still 0 here. updateCountList later replaces this adapter with one built
        // from the current position.
        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                // Saves the chosen index to preferences before redrawing, the same way Next does.
                Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                Preferences.getInstance().savePreferences(EnglishUsageQuizActivity.this);
                mPosition = position;
                setupOptionsAdapter();
                updateCountList();
            }
        }, mPosition, mQuestionList);

        mOptionsAdapter = new TopicTestOptionsAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                // Any exception thrown in this handler is caught and discarded.
                try {
                    // After a successful submit, taps are ignored, so the recorded answers and
                    // highlights no longer change.
                    if(!isTestSubmitted) {
                        // Next is hidden on the last question, where Submit takes its place.
                        if (mPosition+1 == mQuestionList.size()) {
                            btnNext.setVisibility(View.GONE);
                        } else {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                        // Every option is cleared first, so only one stays selected per question.
                        for (int i = 0; i < mOptionsList.size(); i++) {
                            mOptionsList.get(i).setSelected(false);
                        }
                        // The marked answer is the numeric option id as a string, "1" to "5",
                        // matching setOptionId in getTestPaper. This is the value that ends up in
                        // answerArray and is sent on submit.
                        String optionName = String.valueOf(mOptionsList.get(position).getOptionId());
                        mQuestionList.get(mPosition).setMarkedAnswer(optionName);
                        mOptionsList.get(position).setSelected(true);
                        mOptionsAdapter.notifyDataSetChanged();
                        selectedOptionId = mOptionsList.get(position).getOptionId();
                    }
                }catch (Exception e){


                }
            }
        });

        // The strip scrolls sideways. updateCountList installs a fresh manager of the same kind
        // each time it rebuilds the adapter.
        LinearLayoutManager horizontalLayout2 = new LinearLayoutManager(EnglishUsageQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(horizontalLayout2);

        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        endQuizConfirmationDialog = new EndQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The timer is stopped before posting so that its onFinish cannot open the time-up
                // dialog while the submit request is pending.
                if (countDown!=null)
                    countDown.cancel();
                // answerArray was already rebuilt by onSubmitClick before this dialog appeared.
                submit();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown!=null)
                    countDown.cancel();
                // Resets the stored question index to the first question before leaving.
                Preferences.getInstance().selectedQuestionId = "0";
                Preferences.getInstance().savePreferences(EnglishUsageQuizActivity.this);
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });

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

        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Unlike the Submit button path, there is no earlier gathering step here, so
                // answers are collected right before posting.
                setUpAnswer();
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                // Declining closes the test without posting any answers.
                EnglishUsageQuizActivity.this.finish();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.tv_report_issue, R.id.btn_next, R.id.btn_submit, R.id.tv_close_test,
            R.id.topScorer, R.id.tvreport_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvreport_issue:
                reportErrorDialog.show();
                break;
            case R.id.btn_next:
                mPresenter.onNextClick();
                break;
            case R.id.btn_submit:
                // After submission the same button reads "View Solution" and reopens the stored
                // solutionArray with a header that has no score line.
                if (isTestSubmitted){
                    solutionDialog.show();
                    solutionDialog.setData("Solution for " +
                            moduleName.getText().toString(), solutionArray);
                } else
                    mPresenter.onSubmitClick();
                break;
            case R.id.tv_close_test:
                if (isTestSubmitted){
                    finish();
                } else {
                    // array is non-null once the paper has loaded. Before that, the screen closes
                    // without asking.
                    if (array != null){
                        endQuizConfirmationDialogOnBackPressed.show();
                        endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                        endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                    } else {
                        if (countDown!=null)
                            countDown.cancel();
                        super.onBackPressed();
                    }
                }
                break;
            case R.id.topScorer:
                // Shows the top-scorer data taken from the paper response, or the empty initial
                // array if the paper has not loaded yet.
                showDialogTopScorer(topScorerArray);
                break;
        }
    }

    @Override
    public void setUpQuestion(JSONObject jsonObject) {
    }

    @Override
    public void setUpQuestionFromVolley() {

    }

    @Override
    public void onNextClick() {
        // The guard skips recording once mPosition has run past the last question.
        if (mPosition < mQuestionList.size()) {
            if (mQuestionList.get(mPosition).getType().equals("sub")) {
                // For subjective questions, the typed text becomes the marked answer.
                mQuestionList.get(mPosition).setMarkedAnswer(subjectiveAnswer.getText().toString());
            }
            long timeChecked = System.currentTimeMillis();
            // Time on a question is the milliseconds since the previous Next, stored as a string.
            // For example, timeInitial 10,000 and now 42,500 store "32500".
            String timeTaken = String.valueOf(timeChecked - timeInitial);
            mQuestionList.get(mPosition).setTimeTaken(timeTaken);
            // Resetting here makes the next question's window start at this Next.
            timeInitial = timeChecked;
        }
        mPosition = mPosition + 1;
        // The subjective field and the selection are cleared for the next question.
        subjectiveAnswer.setText("");
        selectedOptionId = -1;

        // Example: with 5 questions, Next from index 3 moves to 4, which equals size-1, so Next
        // gives way to Submit.
        if (mPosition == mQuestionList.size()-1) {
            btnSubmit.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }
        // Past the end, the position is neither saved nor redrawn; only a message is shown.
        if (mPosition >= mQuestionList.size()) {
            showSnackBar("You have reached last question!");
        } else {
            Preferences.getInstance().selectedQuestionId = String.valueOf(mPosition);
            Preferences.getInstance().savePreferences(this);
            setupOptionsAdapter();
            updateCountList();
        }
    }

    @Override
    public void onSkipClicked() {
        // Flags the current question as skipped, then advances exactly like Next, including its
        // timing.
        mQuestionList.get(mPosition).setSkipped(true);
        onNextClick();
    }

    @Override
    public void onSubmitClick() {
        // Answers are gathered before the dialog shows; its positive button only cancels the timer
        // and posts.
        setUpAnswer();
        endQuizConfirmationDialog.show();
    }

    private void setUpAnswer(){
        // Rebuild from scratch so repeated submit attempts don't append duplicates
        answerArray.clear();
        // Keeps one entry per question in list order and uses "" for unanswered ones. For example,
        // 3 questions with only the second answered with option 4 give ["", "4", ""].
        for(int i=0;i<mQuestionList.size();i++){
            if(mQuestionList.get(i).getMarkedAnswer() != null)
                answerArray.add(mQuestionList.get(i).getMarkedAnswer());
            else
                answerArray.add("");
        }
    }

    /**
     * Rebuilds the number strip with a new adapter that receives the current mPosition, then
     * scrolls so the current number stays in view. The adapter's click listener calls this method
     * again, so every strip tap produces another fresh adapter.
     */
    private void updateCountList() {
        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                Preferences.getInstance().savePreferences(EnglishUsageQuizActivity.this);
                mPosition = position;
                setupOptionsAdapter();
                updateCountList();
            }
        }, mPosition, mQuestionList);

        LinearLayoutManager horizontalLayout2 = new LinearLayoutManager(EnglishUsageQuizActivity.this, LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(horizontalLayout2);

        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        questionCount.scrollToPosition(mPosition);
    }

    @Override
    public void onResetTest(JSONObject jsonObject) {

    }

    @Override
    public void reportError(String errorMsg) {

    }

    @Override
    public void onBackPressed() {
        // After submission, back resets the stored index and leaves without asking.
        if (isTestSubmitted){
            Preferences.getInstance().selectedQuestionId = "0";
            Preferences.getInstance().savePreferences(EnglishUsageQuizActivity.this);
            finish();
        } else if (array != null){
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else {
            // Before the paper loads, back behaves as in the base class.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from firing after the activity is gone and trying to show
        // the time-up dialog.
        if (countDown!=null)
            countDown.cancel();
        super.onDestroy();
    }

    /**
     * Posts answerArray as it stands, together with the stored user and product ids, so callers
     * must run setUpAnswer first.
     */
    private void submit() {
        showProgressBar();
        try {
            String requestURL = NetworkConstants.BASE_URL + "/csat/sis/GK_Tests/SubmitGDTestPaper/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodId", preferencesData.get(1));
            jsonBody.put("testId", testId);
            // The answers go out as a JSON array of strings in question order.
            jsonBody.put("answers", new JSONArray(answerArray));
            // Logged before deviceType is added, so the log line lacks that field.
            Log.e("JSON_OBJECT","=== "+jsonBody);
            jsonBody.put("deviceType", "Android");
            final JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, requestURL, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            // on getting success in API call
                            if (response != null) {
                                try {
                                    // A reply without data or without testSubmissionData throws
                                    // JSONException, which is printed and leaves the test
                                    // unsubmitted.
                                    solutionArray = response.getJSONObject("data").getJSONArray("testSubmissionData");
                                    // An empty solution array leaves isTestSubmitted false and the
                                    // screen unchanged, so the test can be posted again.
                                    if (solutionArray.length() > 0) {
                                        if (countDown!=null)
                                            countDown.cancel();
                                        isTestSubmitted = true;
                                        solutionDialog.show();
                                        String header = "Solution for " + moduleName.getText().toString();
                                        // Example: correctQuestions "7" and totalQuestions "10"
                                        // produce "Your score: 7/10" on the line under the header.
                                        String score = "Your score: " + response.getJSONObject("data").
                                                getString("correctQuestions") + "/" +
                                                response.getJSONObject("data").getString("totalQuestions");
                                        solutionDialog.setData(header + "\n" + score, solutionArray);
                                        timeLeft.setText("Test Submitted");
                                        // From here on, the submit button opens solutions instead
                                        // of posting, through the isTestSubmitted branch in
                                        // onViewClicked.
                                        btnSubmit.setText("View Solution");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error only the progress bar is cleared.
                            // isTestSubmitted stays false and the timer is not started again.
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error","=== "+error.toString());
                        }
                    })
            {

                @Override
                public Map<String,String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent.
                    return new HashMap<>();
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON to match the JSONObject passed in.
                    return "application/json";
                }

            };

            // A 120,000 ms timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Adding the request to the queue
            BaseApplication.getInstance().addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the paper for testId and builds mQuestionList, optionCountList, the top-scorer array
     * and the timer. It appends without clearing, so it expects to run once per activity.
     */
    private void getTestPaper() {
        showProgressBar();
        try {
            String requestURL = NetworkConstants.BASE_URL + "/csat/sis/GK_Tests/ViewGDTestPaper/";
            JSONObject jsonBody = new JSONObject();
            // Reads index 2 of the preferences list, so that list must already hold at least three
            // entries.
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("testId", testId);
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT","=== "+jsonBody);
            final JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, requestURL, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            // on getting success in API call
                            if (response != null) {
                                try {
                                    JSONObject dataJsonObject = response.getJSONObject("data");
                                    topScorerArray = dataJsonObject.getJSONArray("topTestScorerData");
                                    // Keeps only the part before the first "(", trimmed. For
                                    // example, "Articles (Set 2)" shows as "Articles".
                                    if (dataJsonObject.getString("testName").contains("(")){
                                        String name = dataJsonObject.getString("testName").split("\\(")[0];
                                        moduleName.setText(name.trim());
                                    } else
                                        moduleName.setText(dataJsonObject.getString("testName"));
                                    // Strips "min" from the time text and trims it, so "20 min"
                                    // becomes "20".
                                    timeAssigned = dataJsonObject.getString("testTime").replace("min", "").trim();
                                    array = dataJsonObject.getJSONArray("testData");

                                    timeLeft.setText("Time Left: " + timeAssigned);
                                    // Converts minutes to milliseconds with one-second ticks, so
                                    // "20" gives 20 × 60 × 1000 = 1,200,000 ms. The timer is built
                                    // here but started only if questions exist.
                                    countDown = new CountDown(Integer.parseInt(timeAssigned) * 60 * 1000, 1000);

                                    for (int i = 0; i < array.length(); i++) {
                                        QuizModel models = new QuizModel();
                                        models.setInstruction("");
                                        // sequenceNumber is kept as the question's submit id.
                                        models.setSubmitQuestionId(array.getJSONObject(i).getString("sequenceNumber"));
                                        ArrayList<OptionsModel> mOptions = new ArrayList<>();

                                        // Each present option gets a fixed numeric id and letter,
                                        // from 1/a to 5/e. Ids follow the JSON key, not the list
                                        // position, so a question without an option1 key still
                                        // numbers its other options 2 to 5.
                                        if (array.getJSONObject(i).has("option1") &&
                                                array.getJSONObject(i).getString("option1")!=null) {
                                            OptionsModel mOptionsModel1 = new OptionsModel();
                                            mOptionsModel1.setOption(array.getJSONObject(i).getString("option1"));
                                            mOptionsModel1.setOptionId(1);
                                            mOptionsModel1.setOptionStringId("a");
                                            mOptions.add(mOptionsModel1);
                                        }

                                        if (array.getJSONObject(i).has("option2") &&
                                                array.getJSONObject(i).getString("option2")!=null) {
                                            OptionsModel mOptionsModel2 = new OptionsModel();
                                            mOptionsModel2.setOption(array.getJSONObject(i).getString("option2"));
                                            mOptionsModel2.setOptionId(2);
                                            mOptionsModel2.setOptionStringId("b");
                                            mOptions.add(mOptionsModel2);
                                        }

                                        if (array.getJSONObject(i).has("option3") &&
                                                array.getJSONObject(i).getString("option3")!=null) {
                                            OptionsModel mOptionsModel3 = new OptionsModel();
                                            mOptionsModel3.setOption(array.getJSONObject(i).getString("option3"));
                                            mOptionsModel3.setOptionId(3);
                                            mOptionsModel3.setOptionStringId("c");
                                            mOptions.add(mOptionsModel3);
                                        }

                                        if (array.getJSONObject(i).has("option4") &&
                                                array.getJSONObject(i).getString("option4")!=null) {
                                            OptionsModel mOptionsModel4 = new OptionsModel();
                                            mOptionsModel4.setOption(array.getJSONObject(i).getString("option4"));
                                            mOptionsModel4.setOptionId(4);
                                            mOptionsModel4.setOptionStringId("d");
                                            mOptions.add(mOptionsModel4);
                                        }

                                        // Option 5 is also skipped when its value reads "null", so
                                        // questions can carry four or five options.
                                        if (array.getJSONObject(i).has("option5") &&
                                                !array.getJSONObject(i).getString("option5").equals("null")) {
                                            OptionsModel mOptionsModel5 = new OptionsModel();
                                            mOptionsModel5.setOption(array.getJSONObject(i).getString("option5"));
                                            mOptionsModel5.setOptionId(5);
                                            mOptionsModel5.setOptionStringId("e");
                                            mOptions.add(mOptionsModel5);
                                        }
                                        models.setOptions(mOptions);
                                        models.setQuestion(array.getJSONObject(i).getString("question"));
                                        models.setMarked(false);
                                        mQuestionList.add(models);
                                        // Strip labels are one-based: question index 0 is labelled
                                        // "1".
                                        optionCountList.add(String.valueOf(i + 1));
                                    }

                                    // Only a non-empty paper reveals the quiz layout and starts
                                    // the timer. Otherwise a message is written to noResult and
                                    // the timer never starts.
                                    if (mQuestionList.size() > 0) {
                                        setupOptionsAdapter();
                                        parentLayout.setVisibility(View.VISIBLE);
                                        countDown.start();
                                        noResult.setVisibility(View.GONE);
                                    } else {
                                        noResult.setText("Sorry! Quiz not available currently! Please try after sometime.");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            VolleyLog.e("Error: ", error.getMessage());
                            Log.e("Error","=== "+error.toString());
                        }
                    })
            {

                @Override
                public Map<String,String> getHeaders() throws AuthFailureError {
                    return new HashMap<>();
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

            };

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            //Adding the request to the queue
            BaseApplication.getInstance().addToRequestQueue(stringRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the on-screen clock from the paper's assigned time and opens the time-up dialog when
     * it reaches zero. As an inner class, it updates the activity's views and reads its state
     * directly.
     */
    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats as mm:ss with the total minutes. For example, 125,000 ms shows "02:05", and
            // 65 minutes left (3,900,000 ms) shows "65:00".
            String hms = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            );
            timeLeft.setText("Time Left: " + hms);
        }

        @Override
        public void onFinish() {
            // If the activity is already finishing when the time runs out, nothing is shown.
            if(!isFinishing()) {
                timeLeft.setText("Finished");
                if (!isFinishing()) {
                    // The time-up dialog decides what happens next: its positive button gathers
                    // and posts the answers, and its negative button closes the test.
                    timeUpDialog.show();
                    timeUpDialog.setData();
                }
            }
        }
    }

    private void updateTimer() {
    }

    /**
     * Builds a new dialog on every call and shows the given scorer array under a fixed title.
     */
    private void showDialogTopScorer(JSONArray array) {
        BottomTopScorerDialog bottomDialog = new BottomTopScorerDialog(this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                // Any option tap simply dismisses the dialog.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        bottomDialog.show();
        bottomDialog.setData("TOPIC TEST", array);
    }
}
