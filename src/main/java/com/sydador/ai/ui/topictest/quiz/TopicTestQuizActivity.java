/*
 * Runs a timed topic test: questions are fetched with a POST request, turned into QuizModel
 * objects, shown one per page in a ViewPager with a numbered strip above it, and the answers are
 * posted back when the user submits or the timer ends. onCreate hands loading to the presenter;
 * this view's setUpQuestionFromVolley runs getQuestion, and its response goes to
 * setUpQuestionfromVolley, which also restores a saved attempt from DAO, starts the CountDown and
 * builds the pages. mQuestionList is the shared state: page builders, option clicks, the bottom
 * sheet and the dialogs write to it, while submit and updateWholeQuestionStatusInDB read it.
 * Leaving through the exit dialog saves progress, and a redirect after submitting deletes it.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.sydador.ai.dialogs.ReportErrorDialog;
import com.sydador.ai.dialogs.TimeUpDialog;
import com.sydador.ai.dialogs.WrongAnswerDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_Report_Error;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.ui.topictest.adapter.TestTopicQuestionNumbersHorizontalListAdapter;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizScoreActivity;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.StartSnapHelper;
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
 * The TopicTestQuizView callbacks either act here or forward to private helpers; setUpQuestion,
 * onResetTest and setListeners have empty bodies.
 */
public class TopicTestQuizActivity extends BaseActivity implements TopicTestQuizView {

    /**
     * These fields are filled from the layout ids by ButterKnife binding. questionCount is the
     * horizontal strip of question numbers and pager holds one page per question, both indexed the
     * same way as mQuestionList.
     */
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_question_no)
    TextView tvQuestionNo;
    @BindView(R.id.timeLeft)
    TextView timeLeft;
    @BindView(R.id.hideShow)
    ImageView hideShow;
    @BindView(R.id.hideShowLayout)
    LinearLayout hideShowLayout;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.moduleName)
    TextView moduleName;
    /**
     * Bound to the introIcon view and used as the target of the one-time swipe hint; it is hidden
     * once the hint has been dismissed, now or on an earlier run.
     */
    @BindView(R.id.introIcon)
    ImageView swipeIcon;
    private TopicTestQuizPresenter mPresenter;

    /**
     * Built in initVariables with the same optionCountList and mQuestionList objects that
     * setUpQuestionfromVolley fills later, so the strip gets its items by those lists growing
     * rather than by being handed new ones.
     */
    private TestTopicQuestionNumbersHorizontalListAdapter mAdapter;
    private TimeUpDialog timeUpDialog;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    private ExitQuizConfirmationDialog endQuizConfirmationDialogOnBackPressed;
    private WrongAnswerDialog wrongAnswerDialog;
    private EnterSolutionDialog enterSolutionDialog;
    private ReportErrorDialog reportErrorDialog;
    /**
     * Index i is question i + 1; the same index is the pager page and the strip item, and every
     * handler that reads pager.getCurrentItem() uses it to pick the entry here.
     */
    private ArrayList<QuizModel> mQuestionList;
    private DAO dao;
    /**
     * -1 means no option is picked. Option clicks set it to the parsed id 1 to 5, and each page
     * build resets it to -1, so it holds the last choice made on any page.
     */
    private int selectedOptionId = -1;
    /**
     * Overwritten with the index of each page as it is built, and set from the DAO when a saved
     * attempt is restored; it is one shared value, not one per page.
     */
    private int mPosition = 0;
    private CountDown countDown;
    private String qsetId = "";
    private String level = "";
    private String moduleNameValue = "";
    private String timeValue = "";
    /**
     * Stays null until quesInfo has been read, so onBackPressed and the close button use it as the
     * sign that a test is loaded and ask before leaving.
     */
    private JSONArray array;
    /**
     * Read by page index in reportErrorWithVolley, so entry i must describe the same question as
     * mQuestionList entry i.
     */
    private JSONArray reportErrorArray;
    private int streakCount;
    /**
     * Text labels "1" to "n" for the strip, appended in the same loop that builds mQuestionList.
     */
    private List<String> optionCountList = new ArrayList<>();
    /**
     * Filled from the presenter in onCreate; index 0 is sent as prodCat, index 1 as prodId and
     * index 2 as userId in every request here.
     */
    private List<String> preferencesData = new ArrayList<>();
    /**
     * Rebuilt before each submit as "timeQuestionId:millis#" for each question in list order.
     */
    private String timePerQuestionString = "";
    GKQuizScreenPagerAdapter mPagerAdapter;
    /**
     * Set when the activity object is created and not reassigned in this class, so each stored
     * timeTaken is the time since the activity opened, not since that question appeared.
     */
    private long timeInitial = System.currentTimeMillis();
    /**
     * Milliseconds left as of the last timer tick; it stays -1 until the first tick and is what
     * updateWholeQuestionStatusInDB saves.
     */
    private int timeLeftInMIllis = -1;
    /**
     * Set when the DAO already holds a row for this QSET_ID, which makes the exit path update that
     * row instead of adding a second one.
     */
    private boolean isPresentInDB = false;
    MaterialShowcaseSequence sequence;

    /**
     * One shared listener attached to the pager once the pages are built.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ViewPager calls this many times during a drag, with position being the first page on
            // screen, so the header, the saved index and the strip follow the swipe while it
            // happens, and each call also writes the preferences again.
            Log.e("POSITION", "PAGER: "+position);
            Log.e("POSITION 2", "PAGER 2: "+pager.getCurrentItem());
            tvQuestionNo.setText("Question #" + (position + 1) + " of " + mQuestionList.size());
            // Same Preferences field setUpQuestionfromVolley reads to open the starting page,
            // stored as text.
            Preferences.getInstance().selectedQuestionId = String.valueOf(position);
            Preferences.getInstance().savePreferences(TopicTestQuizActivity.this);
            mAdapter.notifyDataSetChanged();
            questionCount.scrollToPosition(position);
        }

        @Override
        public void onPageSelected(int position) {
            // Shows the submit button on reaching the last page; nothing here hides it when the
            // user swipes back.
            if (position == mQuestionList.size() - 1) {
                btnSubmit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected int getResourceId() {
        return R.layout.activity_test_topic_quiz_new;
    }

    @Override
    protected void initVariables() {
        // Created before the strip adapter below so the adapter holds this same list instance.
        mQuestionList = new ArrayList<>();

        timeUpDialog = new TimeUpDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Elapsed time since timeInitial in milliseconds as text; for example, opening at
                // 1000 and timing out at 91000 gives "90000" for the page on screen.
                String timeTaken = String.valueOf(System.currentTimeMillis() - timeInitial);
                mQuestionList.get(pager.getCurrentItem()).setTimeTaken(timeTaken);
                timePerQuestionString = "";
                // Questions with no recorded time are sent with 0. With ids "q1" timed at "4500"
                // and "q2" never timed, the result is "q1:4500#q2:0#".
                for (int i = 0; i < mQuestionList.size(); i++) {
                    if (mQuestionList.get(i).getTimeTaken() != null) {
                        String submitString = mQuestionList.get(i).getTimeQuestionId() + ":" + mQuestionList.get(i).getTimeTaken() + "#";
                        timePerQuestionString = timePerQuestionString + submitString;
                    } else {
                        String submitString = mQuestionList.get(i).getTimeQuestionId() + ":0" + "#";
                        timePerQuestionString = timePerQuestionString + submitString;
                    }
                }
                // The timer has already finished here, so there is no countdown to cancel before
                // sending.
                submit();
            }

            @Override
            public void onNegativeButtonClick() {
                // Closes without submitting and without saving progress to the DAO.
                finish();
            }
        });

        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Marks the page being left as read, then moves the pager; the listener above
                // updates the header and strip. A tap before any question exists throws on get and
                // is ignored by the catch.
                try {
                    Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                    Preferences.getInstance().savePreferences(TopicTestQuizActivity.this);
                    questionCount.smoothScrollToPosition(position);
                    // The page on screen is the question being left, so it is marked as read.
                    mQuestionList.get(pager.getCurrentItem()).setRead(true);
                    pager.setCurrentItem(position);
                } catch (Exception e) {

                }
            }
        }, mPosition, mQuestionList);
        // Horizontal, not reversed; the StartSnapHelper aligns the strip to an item start after a
        // fling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        StartSnapHelper snapHelper = new StartSnapHelper();
        snapHelper.attachToRecyclerView(questionCount);
        questionCount.setLayoutManager(linearLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);


        // Confirmation shown by onSubmitClick. Cancelling the timer first keeps onFinish from
        // opening the time-up dialog while the submit request is in flight.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(TopicTestQuizActivity.this, new DialogListener() {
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
        // Confirmation for back and close. YES stops the timer, writes the whole attempt to the
        // DAO so it can be resumed, then finishes; NO only dismisses the dialog.
        endQuizConfirmationDialogOnBackPressed = new ExitQuizConfirmationDialog(TopicTestQuizActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (countDown != null) {
                    countDown.cancel();
                }

                updateWholeQuestionStatusInDB();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                endQuizConfirmationDialogOnBackPressed.cancel();
            }
        });

        // Both buttons do nothing, and the dialog is not shown anywhere in this class.
        wrongAnswerDialog = new WrongAnswerDialog(TopicTestQuizActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        // Report dialog callbacks: the two error-type buttons change the dialog's selected
        // background, positive clears its input, and submit passes the typed remarks on.
        reportErrorDialog = new ReportErrorDialog(this, new DialogListener_Report_Error() {
            @Override
            public void onPositiveButtonClick() {
                reportErrorDialog.setEmpty();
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
                String remarks = reportErrorDialog.getSolution();
                Utils.hideKeyboard(TopicTestQuizActivity.this);
                // This view's reportError sends the request through reportErrorWithVolley for the
                // question on screen.
                mPresenter.reportError(remarks);
                reportErrorDialog.cancel();
            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Needs the QSET_ID, LEVEL and MODULE_NAME extras; getExtras() returning null would throw
        // before the question request is made.
        super.onCreate(savedInstanceState);
        mPresenter = new TopicTestQuizPresenter(this);
        // "1" means the swipe hint sequence was dismissed before. The same key is written when it
        // is dismissed below and checked again in setUpQuestionfromVolley.
        if (new DataManager(this).getStringFromPreference("topic_test_quiz_sequence").equals("1")) {
            swipeIcon.setVisibility(View.GONE);

        }
        qsetId = getIntent().getExtras().getString("QSET_ID");
        level = getIntent().getExtras().getString("LEVEL");
        moduleNameValue = getIntent().getExtras().getString("MODULE_NAME");
        moduleName.setText(moduleNameValue);
        dao = new DAO(this);
        // Must be loaded before any request is built, because getQuestion, submit and
        // reportErrorWithVolley read indices 0 to 2 of it.
        preferencesData = mPresenter.getPreferencesData();
        // Questions are requested here, but pages, timer and strip are only set up when the
        // response reaches setUpQuestionfromVolley.
        mPresenter.getTopicTestQuestionsList(qsetId, level, moduleNameValue);

        //Immersive mode
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Starts the arrow at 180 degrees, the same angle the hideShow toggle uses when it hides
        // the panel.
        Utils.createRotateAnimator(hideShow, 0f, 180f).start();
    }

    /**
     * Saves the whole attempt under QSET_ID: the current page, the time left and every question's
     * state. MODULE_NAME is passed for two of the arguments.
     */
    private void updateWholeQuestionStatusInDB() {
        if (dao != null) {
            if (isPresentInDB) {
                // An existing set is updated with the page and time, then its stored question rows
                // are deleted and the current list inserted in their place.
                dao.updateQuestionSetUniversal(getIntent().getExtras().getString("QSET_ID"), String.valueOf(pager.getCurrentItem()), String.valueOf(timeLeftInMIllis));
                dao.deleteQsetDataUniversal(getIntent().getExtras().getString("QSET_ID"));
                dao.insertQuestionListSetUniversal(mQuestionList,
                        getIntent().getExtras().getString("QSET_ID"),
                        getIntent().getExtras().getString("MODULE_NAME"),
                        getIntent().getExtras().getString("MODULE_NAME"));
            } else {
                // First save for this set: adds the set row with page and time, then inserts the
                // question rows.
                dao.addQuestionSetUniversal(getIntent().getExtras().getString("MODULE_NAME"),
                        getIntent().getExtras().getString("QSET_ID"),
                        getIntent().getExtras().getString("MODULE_NAME"),
                        pager.getCurrentItem(),
                        String.valueOf(timeLeftInMIllis));
                dao.insertQuestionListSetUniversal(mQuestionList,
                        getIntent().getExtras().getString("QSET_ID"),
                        getIntent().getExtras().getString("MODULE_NAME"),
                        getIntent().getExtras().getString("MODULE_NAME"));
            }
        }

    }

    /**
     * One handler for the four clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_submit, R.id.hideShow, R.id.tv_close_test, R.id.tvreport_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Submit goes through the presenter; this view's onSubmitClick is where the
                // per-question times are built and the confirm dialog opened.
                mPresenter.onSubmitClick();
                break;

            case R.id.hideShow:
                // Toggles the panel and turns the arrow: 0 to 180 degrees on hiding, 180 back to 0
                // on showing.
                if (hideShowLayout.getVisibility() == View.VISIBLE) {
                    Utils.createRotateAnimator(hideShow, 0f, 180f).start();

                    hideShowLayout.setVisibility(View.GONE);
                } else {
                    Utils.createRotateAnimator(hideShow, 180f, 0f).start();
                    hideShowLayout.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_close_test:
                // Same test as onBackPressed: ask only once questions are loaded. The button texts
                // are set after show.
                if (array != null) {
                    endQuizConfirmationDialogOnBackPressed.show();
                    endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
                    endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
                } else {
                    // super here is the base class, so this leaves without going through this
                    // class's onBackPressed override.
                    super.onBackPressed();
                }
                break;
            case R.id.tvreport_issue:
                reportErrorDialog.show();
                break;
        }
    }

    @Override
    public void setUpQuestion(JSONObject object) {

    }

    @Override
    public void onResetTest(JSONObject object) {

    }

    /**
     * Saves the choice of the current page as the numeric id in text, for example 2 becomes "2"
     * and no choice becomes "-1", replacing the letter an option click stored.
     */
    @Override
    public void onNextClick() {
        mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(String.valueOf(selectedOptionId));
        if (selectedOptionId == -1) {
            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
        } else {
            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
        }
        // ViewPager keeps the index within 0 to count - 1, so on the last page this stays put.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    @Override
    public void onSubmitClick() {
        // Builds the time string exactly as the time-up handler does, then asks for confirmation;
        // the request is only sent from the dialog's positive button.
        String timeTaken = String.valueOf(System.currentTimeMillis() - timeInitial);
        mQuestionList.get(pager.getCurrentItem()).setTimeTaken(timeTaken);
        timePerQuestionString = "";
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (mQuestionList.get(i).getTimeTaken() != null) {
                String submitString = mQuestionList.get(i).getTimeQuestionId() + ":" + mQuestionList.get(i).getTimeTaken() + "#";
                timePerQuestionString = timePerQuestionString + submitString;
            } else {
                String submitString = mQuestionList.get(i).getTimeQuestionId() + ":0" + "#";
                timePerQuestionString = timePerQuestionString + submitString;
            }
        }
        endQuizConfirmationDialog.show();
    }

    @Override
    public void onSkipClicked() {
        // Uses mPosition, the shared value last written by a page build or the restore step,
        // rather than the pager's current item.
        mQuestionList.get(mPosition).setSkipped(true);
        onNextClick();
    }

    @Override
    public void reportError(String remarks) {
        reportErrorWithVolley(remarks);
    }

    @Override
    public void setUpQuestionFromVolley() {
        getQuestion();
    }

    @Override
    public void onBackPressed() {
        // Before questions load it leaves as normal; afterwards YES saves progress and NO stays.
        if (array != null) {
            endQuizConfirmationDialogOnBackPressed.show();
            endQuizConfirmationDialogOnBackPressed.setNegativeButtonText("NO");
            endQuizConfirmationDialogOnBackPressed.setPositiveButtonText("YES");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onFinish cannot touch views or show a dialog after the activity is
        // gone.
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Posts the attempt to the submit endpoint; the response decides whether to go to the score
     * screen. Runs from the confirm dialog and the time-up dialog, both after
     * timePerQuestionString has been rebuilt.
     */
    private void submit() {
        showProgressBar();
        try {
            String urlSubmit = NetworkConstants.BASE_URL + "newtgtest/SubmitDiagnosticTestV1/";

            JSONObject jsonObjectParams = new JSONObject();
            jsonObjectParams.put("userId", preferencesData.get(2));
            jsonObjectParams.put("prodCat", preferencesData.get(0));
            jsonObjectParams.put("dl", getIntent().getExtras().getString("LEVEL"));
            jsonObjectParams.put("prodId", preferencesData.get(1));
            jsonObjectParams.put("moduleName", getIntent().getExtras().getString("MODULE_NAME"));
            jsonObjectParams.put("qsetId", getIntent().getExtras().getString("QSET_ID"));
            jsonObjectParams.put("perQuesTime", timePerQuestionString);
            jsonObjectParams.put("quesCnt", mQuestionList.size());
            jsonObjectParams.put("ai", "0");
            jsonObjectParams.put("deviceType", "Android");
            // One entry per question, keyed by its answerName from the question response and
            // holding the marked answer, which may be a letter, typed text or a numeric id from
            // onNextClick.
            for (int i = 0; i < mQuestionList.size(); i++) {

                if (mQuestionList.get(i).getMarkedAnswer() != null) {
                    jsonObjectParams.put(mQuestionList.get(i).getSubmitQuestionId(), mQuestionList.get(i).getMarkedAnswer());
                } else {
                    // "x" is sent for questions with no marked answer.
                    jsonObjectParams.put(mQuestionList.get(i).getSubmitQuestionId(), "x");
                }
            }

            Log.e("JSON_OBJECT", "=== " + jsonObjectParams);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    urlSubmit, jsonObjectParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());

                    try {
                        // A "YES" redirect means the test is finished: the saved attempt for this
                        // set is removed, isTopicTestConducted is saved as "1" and the score
                        // screen opens with the module and set.
                        if (response.getString("redirect").equals("YES")) {
                            dao.deleteQsetDataUniversal(getIntent().getExtras().getString("QSET_ID"));
                            dao.deleteQsetUniversal(getIntent().getExtras().getString("QSET_ID"));
                            Preferences.getInstance().isTopicTestConducted = "1";
                            Preferences.getInstance().savePreferences(TopicTestQuizActivity.this);
                            Intent intent = new Intent(TopicTestQuizActivity.this, FinalQuizScoreActivity.class);
                            intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("MODULE_NAME"));
                            intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                            startActivity(intent);
                            finish();
                        } else {
                            // Any other redirect value keeps the user on the quiz and only shows a
                            // message.
                            showSnackBar("Test submitted successfully");
                        }
                    } catch (JSONException e) {
                        // A response without a redirect key throws on getString and lands here, so
                        // neither branch runs beyond hiding the progress bar.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server failure only hides the progress bar and logs; the user
                    // stays on the quiz with answers intact.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                /**
                 * Passing some request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are added; the body type below declares the payload as
                    // JSON.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60 * 2 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The retry policy above waits up to 120000 ms (60 * 2 * 1000) per attempt and allows
            // one retry.
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Ticks once a second, keeping timeLeftInMIllis and the on-screen time current, and opens the
     * time-up dialog at the end.
     */
    class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Narrowed to int, which holds values up to about 24 days in milliseconds.
            timeLeftInMIllis = (int) millisUntilFinished;
            // Builds mm:ss. The minutes are the total whole minutes and the seconds have whole
            // minutes removed, so an hour or more shows as 60 minutes or more. For example,
            // 3725000 ms (1 h 2 min 5 s) shows as "62:05".
            String string = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timeLeft.setText("" + string);
        }

        @Override
        public void onFinish() {
            // Skipped while the activity is finishing, so a timer that ends during exit does not
            // open a dialog.
            if (!isFinishing()) {
                timeLeft.setText("Finished");

                try {
                    if (!isFinishing()) {
                        // A failure to show the dialog is caught and ignored.
                        timeUpDialog.show();
                        timeUpDialog.setData();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    private void updateTimer() {


    }


    /**
     * Requests the question set for this user, product, level, module and set. The response either
     * redirects to the score screen or goes to setUpQuestionfromVolley.
     */
    private void getQuestion() {
        showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + "/newtgtest/TakeDiagnosticTest/";

            JSONObject jsonObjectParams = new JSONObject();
            jsonObjectParams.put("userId", preferencesData.get(2));
            jsonObjectParams.put("prodCat", preferencesData.get(0));
            jsonObjectParams.put("dl", getIntent().getExtras().getString("LEVEL"));
            jsonObjectParams.put("prodId", preferencesData.get(1));
            jsonObjectParams.put("moduleName", getIntent().getExtras().getString("MODULE_NAME"));
            jsonObjectParams.put("qset", getIntent().getExtras().getString("QSET_ID"));
            jsonObjectParams.put("olQ", "1");
            jsonObjectParams.put("deviceType", "Android");


            Log.e("JSON_OBJECT", "=== " + jsonObjectParams);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObjectParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());

                    try {
                        // Any redirect key, whatever its value, skips the quiz and opens the score
                        // screen for this module and set.
                        if (response.has("redirect")) {


                            Intent intent = new Intent(TopicTestQuizActivity.this, FinalQuizScoreActivity.class);
                            intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("MODULE_NAME"));
                            intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
                            startActivity(intent);
                            finish();

                        } else {
                            JSONObject jsonObject = response.getJSONObject("data");
                            // Stored before setup so reporting is possible for any page;
                            // reportErrorInfo is expected to line up with quesInfo by index.
                            reportErrorArray = jsonObject.getJSONArray("reportErrorInfo");
                            setUpQuestionfromVolley(jsonObject);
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
                }
            }) {

                /**
                 * Passing some request headers
                 */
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

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60 * 2 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns quesInfo into QuizModel objects, restores a saved attempt if the DAO has one, starts
     * the timer, builds the pages and shows the swipe hint once. A JSONException at any step
     * leaves the error text on noResult.
     */
    private void setUpQuestionfromVolley(JSONObject responseObject) {
        if (responseObject != null) {
            try {

                array = responseObject.getJSONArray("quesInfo");
                // Shows the raw seconds until the first timer tick replaces them with mm:ss.
                timeLeft.setText("" + responseObject.getString("testTimeInSeconds"));
                timeValue = responseObject.getString("testTimeInSeconds");
                if (responseObject.getString("testTimeInSeconds") != null) {
                    // The value is in seconds; for example, "600" gives a 600000 ms timer, ten
                    // minutes, ticking every 1000 ms.
                    countDown = new CountDown(Integer.parseInt(timeValue) * 1000, 1000);


                }
                // Each entry needs instruction, answerName, questionId and question; a missing key
                // throws and stops the whole setup through the catch below.
                for (int i = 0; i < array.length(); i++) {

                    QuizModel model = new QuizModel();
                    model.setInstruction(array.getJSONObject(i).getString("instruction"));
                    // answerName is the key used for this question's answer in submit, and
                    // questionId is the id used in the per-question time string.
                    model.setSubmitQuestionId(array.getJSONObject(i).getString("answerName"));
                    model.setTimeQuestionId(array.getJSONObject(i).getString("questionId"));
                    if (array.getJSONObject(i).has("quesType")) {
                        model.setType(array.getJSONObject(i).getString("quesType"));
                        // Only "obj" gets an options list; "sub" and any other type keep none.
                        if (!array.getJSONObject(i).getString("quesType").equals("sub")) {
                            if (array.getJSONObject(i).getString("quesType").equals("obj")) {
                                ArrayList<OptionsModel> optionList = new ArrayList<>();
                                // Options are added in A to E order with ids 1 to 5 and letters a
                                // to e, and absent keys are skipped, so list positions can shift:
                                // with no optionA, B sits at index 0 and fills the first row.
                                if (array.getJSONObject(i).has("optionA") && array.getJSONObject(i).getString("optionA") != null) {
                                    OptionsModel optionModel = new OptionsModel();
                                    optionModel.setOption(array.getJSONObject(i).getString("optionA"));
                                    optionModel.setOptionId(1);
                                    optionModel.setOptionStringId("a");
                                    optionList.add(optionModel);
                                }

                                if (array.getJSONObject(i).has("optionB") && array.getJSONObject(i).getString("optionB") != null) {
                                    OptionsModel optionModel = new OptionsModel();
                                    optionModel.setOption(array.getJSONObject(i).getString("optionB"));
                                    optionModel.setOptionId(2);
                                    optionModel.setOptionStringId("b");
                                    optionList.add(optionModel);
                                }
                                if (array.getJSONObject(i).has("optionC") && array.getJSONObject(i).getString("optionC") != null) {
                                    OptionsModel optionModel = new OptionsModel();
                                    optionModel.setOption(array.getJSONObject(i).getString("optionC"));
                                    optionModel.setOptionId(3);
                                    optionModel.setOptionStringId("c");
                                    optionList.add(optionModel);
                                }
                                if (array.getJSONObject(i).has("optionD") && array.getJSONObject(i).getString("optionD") != null) {
                                    OptionsModel optionModel = new OptionsModel();
                                    optionModel.setOption(array.getJSONObject(i).getString("optionD"));
                                    optionModel.setOptionId(4);
                                    optionModel.setOptionStringId("d");
                                    optionList.add(optionModel);
                                }
                                if (array.getJSONObject(i).has("optionE") && array.getJSONObject(i).getString("optionE") != null) {
                                    OptionsModel optionModel = new OptionsModel();
                                    optionModel.setOption(array.getJSONObject(i).getString("optionE"));
                                    optionModel.setOptionId(5);
                                    optionModel.setOptionStringId("e");
                                    optionList.add(optionModel);
                                }
                                model.setOptions(optionList);
                            }
                        }
                    } else {
                        // A question without quesType gets "" and is later shown through the
                        // option branch with no rows.
                        model.setType("");

                    }

                    model.setQuestion(array.getJSONObject(i).getString("question"));
                    // 1-based number for the question, while list and page indices start at 0.
                    model.setQuestionId(i + 1);
                    model.setMarked(false);
                    // Every question gets 1 here; the response is not read for it.
                    model.setCorrectOptionId(1);
                    mQuestionList.add(model);
                    optionCountList.add(String.valueOf(i + 1));
                }
                mPosition = 0;

                // Index 0 of the returned list is the saved page and index 1 the saved time left
                // in milliseconds, both as text; an empty list means no saved attempt.
                ArrayList<String> qSetDetails = dao.getQuestionSetUniversal(getIntent().getExtras().getString("QSET_ID"));

                if (qSetDetails.size() > 0) {

                    isPresentInDB = true;
                    mPosition = Integer.parseInt(qSetDetails.get(0));
                    int timeleftInLong = Integer.parseInt(qSetDetails.get(1));
                    // Whole seconds are kept: "754321" becomes 754 and the timer restarts at
                    // 754000 ms. A saved "-1" becomes 0, a timer with no time left.
                    timeleftInLong = timeleftInLong / 1000;
                    countDown = new CountDown(timeleftInLong * 1000, 1000);
                    // This restored timer replaces the one built from testTimeInSeconds above.
                    ArrayList<QuizModel> questionRecordsDetails = dao.getQuestionRecordsUniversal(getIntent().getExtras().getString("QSET_ID"));
                    //Marking filled questions
                    if (questionRecordsDetails != null && questionRecordsDetails.size() > 0) {

                        for (int i = 0; i < mQuestionList.size(); i++) {

                            try {
                                QuizModel model = mQuestionList.get(i);
                                // Saved records are matched to questions by position, and
                                // questions beyond the saved count keep their fresh state.
                                if (i < questionRecordsDetails.size()) {
                                    JSONObject jsonObject = new JSONObject(questionRecordsDetails.get(i).getJsonData());
                                    // Each flag is stored as "1" for true; a missing key throws
                                    // into the catch for this question, leaving its later fields
                                    // unrestored while other questions continue.
                                    if (jsonObject.getString("isRead").equals("1")) {
                                        model.setRead(true);
                                    }

                                    if (jsonObject.getString("isSkipped").equals("1")) {
                                        model.setSkipped(true);
                                    }

                                    if (jsonObject.getString("isMarked").equals("1")) {
                                        model.setMarked(true);
                                    }
                                    if (jsonObject.getString("isAnswered").equals("1")) {
                                        model.setAnswered(true);
                                    }
                                    model.setMarkedAnswer(jsonObject.getString("markedAnswer"));
                                    model.setTimeTaken(jsonObject.getString("timeTaken"));

                                    // For objective questions the saved letters a to d select the
                                    // option at index 0 to 3; a missing index throws and is
                                    // ignored.
                                    if (jsonObject.getString("quesType").equals("obj")) {
                                        if (jsonObject.getString("markedAnswer").equals("a")) {
                                            try {
                                                model.getOptions().get(0).setSelected(true);
                                            } catch (Exception e) {

                                            }
                                        } else if (jsonObject.getString("markedAnswer").equals("b")) {
                                            try {
                                                model.getOptions().get(1).setSelected(true);
                                            } catch (Exception e) {

                                            }
                                        } else if (jsonObject.getString("markedAnswer").equals("c")) {
                                            try {
                                                model.getOptions().get(2).setSelected(true);
                                            } catch (Exception e) {

                                            }
                                        } else {
                                            try {
                                                if (jsonObject.getString("markedAnswer").equals("d")) {
                                                    model.getOptions().get(3).setSelected(true);
                                                }

                                            } catch (Exception e) {

                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }

                        }

                    }
                }

                Preferences.getInstance().selectedQuestionId = String.valueOf(mPosition);
                Preferences.getInstance().savePreferences(this);


                parentLayout.setVisibility(View.VISIBLE);
                // Starts whichever timer was built last, the restored one when a saved attempt
                // exists.
                countDown.start();
                noResult.setVisibility(View.GONE);

                // Copied now because building the pages below overwrites mPosition before the
                // delayed scroll runs.
                final int stripPosition = mPosition;
                // The 200 ms delay gives the strip time to lay out its items before it scrolls to
                // the starting question.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        questionCount.smoothScrollToPosition(stripPosition);
                    }
                }, 200);

                mPagerAdapter = new GKQuizScreenPagerAdapter();
                pager.setAdapter(mPagerAdapter);
                // With the limit equal to the question count every page is built at once and kept,
                // so instantiateItem runs for all questions here and pages are not rebuilt when
                // swiped back to.
                pager.setOffscreenPageLimit(mQuestionList.size());
                pager.setOnPageChangeListener(listener);
                // Opens the restored question: its index was stored above, before building the
                // pages overwrote mPosition.
                pager.setCurrentItem(Integer.parseInt(Preferences.getInstance().selectedQuestionId));
                parentLayout.setVisibility(View.VISIBLE);
                tvQuestionNo.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                // Same preference key as in onCreate: once "1" is stored the hint never shows
                // again.
                if (new DataManager(TopicTestQuizActivity.this).getStringFromPreference("topic_test_quiz_sequence").equals("1")) {
                    swipeIcon.setVisibility(View.GONE);

                } else {
                    sequence = new MaterialShowcaseSequence(this);
                    sequence.addSequenceItem2(swipeIcon, "", "Swipe Left/Right for questions.");
                    // singleUse is given a fixed id for this sequence.
                    sequence.singleUse("11134");
                    sequence.start();
                    // Dismissing the hint hides the icon and stores "1" so later launches skip it.
                    sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            new DataManager(TopicTestQuizActivity.this).saveStringInPreference("topic_test_quiz_sequence", "1");
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Only JSON errors end up here.
                noResult.setText("Exception occured! Please try again.");
            }
        }
    }

    /**
     * Posts a question error report for the page on screen, with the remarks typed in the report
     * dialog.
     */
    private void reportErrorWithVolley(String remarks) {
        showProgressBar();
        try {
            // The prodCat value forms part of the URL path as well as being a request field
            // elsewhere.
            String url = NetworkConstants.BASE_URL + preferencesData.get(0) + "/sis/studentDB/";

            JSONObject jsonObjectParams = new JSONObject();
            jsonObjectParams.put("userId", preferencesData.get(2));
            // The set id, question id and number come from the reportErrorInfo entry at the
            // pager's current index.
            jsonObjectParams.put("qsetId", reportErrorArray.getJSONObject(pager.getCurrentItem()).getJSONObject("linkURLParameters").getString("qsetId"));
            jsonObjectParams.put("qId", reportErrorArray.getJSONObject(pager.getCurrentItem()).getJSONObject("linkURLParameters").getString("qId"));
            jsonObjectParams.put("qno", reportErrorArray.getJSONObject(pager.getCurrentItem()).getJSONObject("linkURLParameters").getString("qno"));
            jsonObjectParams.put("remarks", remarks);
            jsonObjectParams.put("deviceType", "Android");


            Log.e("JSON_OBJECT", "=== " + jsonObjectParams);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObjectParams, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    // Any response counts as success here; its content is only logged.
                    showSnackBar("Question reported successfully!");
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                /**
                 * Passing some request headers
                 */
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

            // Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60 * 2 * 1000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one page per question: HTML text or a WebView for the question, then either five
     * option rows or a tap-to-type answer field, with clicks writing straight into mQuestionList.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero before the list exists, so the pager shows nothing rather than failing.
            return mQuestionList != null ? mQuestionList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key returned from instantiateItem, so the match is by
            // identity.
            return object == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated with no parent and attached by container.addView at the end.
            final View view = LayoutInflater.from(TopicTestQuizActivity.this).inflate(R.layout.page_topic_test_quiz, null);
            try {
                // Writes the shared fields, so after all pages are built mPosition is the last
                // built index and selectedOptionId is -1.
                mPosition = position;

                selectedOptionId = -1;

                TextView tvQuestion = view.findViewById(R.id.tv_question);
                TextView tvInstruction = view.findViewById(R.id.instruction);
                TextView tvSubjectiveQuestion = view.findViewById(R.id.subjectiveAnswer);
                WebView tvQuestionWebview = view.findViewById(R.id.tv_question_web_view);
                TextView tvOptionA = view.findViewById(R.id.tv_option_1);
                TextView tvOptionB = view.findViewById(R.id.tv_option_2);
                TextView tvOptionC = view.findViewById(R.id.tv_option_3);
                TextView tvOptionD = view.findViewById(R.id.tv_option_4);
                TextView tvOptionE = view.findViewById(R.id.tv_option_5);
                final LinearLayout lay1 = view.findViewById(R.id.lay1);
                final LinearLayout lay2 = view.findViewById(R.id.lay2);
                final LinearLayout lay3 = view.findViewById(R.id.lay3);
                final LinearLayout lay4 = view.findViewById(R.id.lay4);
                final LinearLayout lay5 = view.findViewById(R.id.lay5);
                PicassoImageGetter imageGetterQuestion = new PicassoImageGetter(tvQuestion, TopicTestQuizActivity.this);
                PicassoImageGetter imageGetterInstruction = new PicassoImageGetter(tvInstruction, TopicTestQuizActivity.this);
                tvQuestionWebview.setHorizontalScrollBarEnabled(true);
                // JavaScript is on and the cache is bypassed, so each load fetches linked
                // resources fresh.
                tvQuestionWebview.getSettings().setJavaScriptEnabled(true);
                tvQuestionWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                tvQuestionWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);

                    }
                });


                PicassoImageGetter imageGetterOptionA = new PicassoImageGetter(tvOptionA, TopicTestQuizActivity.this);
                PicassoImageGetter imageGetterOptionB = new PicassoImageGetter(tvOptionB, TopicTestQuizActivity.this);
                PicassoImageGetter imageGetterOptionC = new PicassoImageGetter(tvOptionC, TopicTestQuizActivity.this);
                PicassoImageGetter imageGetterOptionD = new PicassoImageGetter(tvOptionD, TopicTestQuizActivity.this);
                PicassoImageGetter imageGetterOptionE = new PicassoImageGetter(tvOptionE, TopicTestQuizActivity.this);
                // Any "http" in the question or the instruction moves both into the WebView, since
                // the TextViews are hidden in that case.
                if (mQuestionList.get(mPosition).getQuestion().contains("http") ||
                        mQuestionList.get(mPosition).getInstruction().contains("http")) {
                    tvQuestion.setVisibility(View.GONE);
                    tvInstruction.setVisibility(View.GONE);
                    tvQuestionWebview.setVisibility(View.VISIBLE);
                    // Instruction and question are loaded as one HTML document with an empty base
                    // URL, so links need full addresses.
                    tvQuestionWebview.loadDataWithBaseURL("", mQuestionList.get(mPosition).getInstruction() + "\n" +
                                    mQuestionList.get(mPosition).getQuestion(),
                            "text/html", "UTF-8", "");
                } else {
                    tvQuestion.setVisibility(View.VISIBLE);
                    // A blank or whitespace-only instruction hides its view.
                    if (mQuestionList.get(mPosition).getInstruction().trim().equals("")) {
                        tvInstruction.setVisibility(View.GONE);
                    } else {
                        tvInstruction.setVisibility(View.VISIBLE);
                    }

                    Spanned spanned = null;
                    Spanned spannedInstruction = null;
                    // From API 24 the flag-taking fromHtml is used with legacy mode; older
                    // versions use the older overload. Both load images through
                    // PicassoImageGetter.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        spanned = Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetterQuestion, null);
                        spannedInstruction = Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetterInstruction, null);
                    } else {
                        spanned = Html.fromHtml(mQuestionList.get(mPosition).getQuestion(), imageGetterQuestion, null);
                        spannedInstruction = Html.fromHtml(mQuestionList.get(mPosition).getInstruction(), imageGetterInstruction, null);
                    }
                    tvQuestion.setText(spanned);
                    tvInstruction.setText(spannedInstruction);
                    tvQuestionWebview.setVisibility(View.GONE);
                }
                final List optionList = new ArrayList<>();
                // Subjective questions hide all five rows and show the typed answer, or an empty
                // field when none is stored.
                if (mQuestionList.get(mPosition).getType().equals("sub")) {
                    lay1.setVisibility(View.GONE);
                    lay2.setVisibility(View.GONE);
                    lay3.setVisibility(View.GONE);
                    lay4.setVisibility(View.GONE);
                    lay5.setVisibility(View.GONE);
                    tvSubjectiveQuestion.setVisibility(View.VISIBLE);
                    tvSubjectiveQuestion.setText("");
                    if (mQuestionList.get(mPosition).getMarkedAnswer() != null) {
                        tvSubjectiveQuestion.setText(mQuestionList.get(mPosition).getMarkedAnswer());
                    }
                    // Opens the editor for the page on screen when tapped, not the position this
                    // page was built for.
                    tvSubjectiveQuestion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBottomSheetEnterSolution(pager.getCurrentItem());
                            Utils.showKeyboard(TopicTestQuizActivity.this);
                        }
                    });
                } else {
                    // Every type other than "sub" reaches this branch, including "" when quesType
                    // was missing. Rows with no matching option are hidden.
                    if (mQuestionList.get(position).getOptions() != null) {
                        optionList.addAll(mQuestionList.get(position).getOptions());
                    }
                    // Rows A to D are filled only when the list has that many options; missing
                    // ones stay GONE with null text.
                    Spanned spannedA = optionList.size() > 0 ? Html.fromHtml(((OptionsModel) optionList.get(0)).getOption(), imageGetterOptionA, null) : null;
                    Spanned spannedB = optionList.size() > 1 ? Html.fromHtml(((OptionsModel) optionList.get(1)).getOption(), imageGetterOptionB, null) : null;
                    Spanned spannedC = optionList.size() > 2 ? Html.fromHtml(((OptionsModel) optionList.get(2)).getOption(), imageGetterOptionC, null) : null;
                    Spanned spannedD = optionList.size() > 3 ? Html.fromHtml(((OptionsModel) optionList.get(3)).getOption(), imageGetterOptionD, null) : null;
                    Spanned spannedE = null;

                    lay1.setVisibility(optionList.size() > 0 ? View.VISIBLE : View.GONE);
                    lay2.setVisibility(optionList.size() > 1 ? View.VISIBLE : View.GONE);
                    lay3.setVisibility(optionList.size() > 2 ? View.VISIBLE : View.GONE);
                    lay4.setVisibility(optionList.size() > 3 ? View.VISIBLE : View.GONE);
                    // Made visible first, then hidden below unless a fifth option exists.
                    lay5.setVisibility(View.VISIBLE);
                    tvSubjectiveQuestion.setVisibility(View.GONE);
                    tvOptionA.setText(spannedA);
                    tvOptionB.setText(spannedB);
                    tvOptionC.setText(spannedC);
                    tvOptionD.setText(spannedD);

                    // A row is highlighted when the stored answer equals its option letter; a
                    // stored numeric id or typed text highlights none.
                    if (mQuestionList.get(position).getMarkedAnswer() != null) {
                        if (optionList.size() > 0 && mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(((OptionsModel) optionList.get(0)).getOptionStringId()))) {
                            lay1.setSelected(true);
                        }
                        if (optionList.size() > 1 && mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(((OptionsModel) optionList.get(1)).getOptionStringId()))) {
                            lay2.setSelected(true);
                        }
                        if (optionList.size() > 2 && mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(((OptionsModel) optionList.get(2)).getOptionStringId()))) {
                            lay3.setSelected(true);
                        }
                        if (optionList.size() > 3 && mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(((OptionsModel) optionList.get(3)).getOptionStringId()))) {
                            lay4.setSelected(true);
                        }
                    }
                    // Row E is filled and may be highlighted only when a fifth option exists.
                    if (optionList.size() > 4) {
                        if (((OptionsModel) optionList.get(4)).getOption() != null) {

                            spannedE = Html.fromHtml(((OptionsModel) optionList.get(4)).getOption(), imageGetterOptionE, null);
                        }


                        if (spannedE != null) {
                            tvOptionE.setText(spannedE);
                        }
                        if (mQuestionList.get(position).getMarkedAnswer() != null
                                && mQuestionList.get(position).getMarkedAnswer().equals(String.valueOf(((OptionsModel) optionList.get(4)).getOptionStringId()))) {
                            lay5.setSelected(true);
                        }
                    } else {
                        lay5.setVisibility(View.GONE);
                    }


                    // Each row click clears all five highlights, selects its own and records that
                    // option's id and letter for the page on screen. Parsed ids are 1 to 5, so the
                    // question is always marked answered.
                    lay1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            lay1.setSelected(false);
                            lay2.setSelected(false);
                            lay3.setSelected(false);
                            lay4.setSelected(false);
                            lay5.setSelected(false);
                            lay1.setSelected(true);
                            selectedOptionId = ((OptionsModel) optionList.get(0)).getOptionId();
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(((OptionsModel) optionList.get(0)).getOptionStringId());
                            if (selectedOptionId != -1)
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            else
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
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
                            selectedOptionId = ((OptionsModel) optionList.get(1)).getOptionId();
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(((OptionsModel) optionList.get(1)).getOptionStringId());
                            if (selectedOptionId != -1)
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            else
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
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
                            selectedOptionId = ((OptionsModel) optionList.get(2)).getOptionId();
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(((OptionsModel) optionList.get(2)).getOptionStringId());
                            if (selectedOptionId != -1)
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            else
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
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
                            selectedOptionId = ((OptionsModel) optionList.get(3)).getOptionId();
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(((OptionsModel) optionList.get(3)).getOptionStringId());
                            if (selectedOptionId != -1)
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            else
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(false);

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
                            selectedOptionId = ((OptionsModel) optionList.get(4)).getOptionId();
                            mQuestionList.get(pager.getCurrentItem()).setMarkedAnswer(((OptionsModel) optionList.get(4)).getOptionStringId());
                            if (selectedOptionId != -1)
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                            else
                                mQuestionList.get(pager.getCurrentItem()).setAnswered(false);

                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so a page that failed part-way is still added and the pager count
            // stays consistent.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed from the container when the pager drops them.
            container.removeView((View) object);
        }
    }

    /**
     * Shows a bottom sheet where a subjective answer is typed for question pos. The field starts
     * empty and both buttons store its text, even an empty string.
     */
    public void openBottomSheetEnterSolution(int pos) {
        // Any failure while building or showing the sheet is caught and ignored.
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);

            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
            ImageView close = sheetView.findViewById(R.id.close);
            Button submit = sheetView.findViewById(R.id.submit);
            EditText solutionValue = sheetView.findViewById(R.id.errorValue);

            solutionValue.requestFocus();
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solution = solutionValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(solution);
                    // Pages are kept built, so the only way to show the new answer is a new
                    // adapter, which rebuilds every page and resets mPosition and
                    // selectedOptionId. A fresh adapter starts at page 0, hence
                    // setCurrentItem(pos).
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);
                    mBottomSheetDialog.cancel();
                    Utils.hideKeyboard(TopicTestQuizActivity.this);
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String solution = solutionValue.getText().toString();
                    mQuestionList.get(pos).setMarkedAnswer(solution);
                    mPagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(mPagerAdapter);
                    pager.setCurrentItem(pos);
                    mBottomSheetDialog.cancel();
                    Utils.hideKeyboard(TopicTestQuizActivity.this);
                }
            });
            mBottomSheetDialog.setContentView(sheetView);
            // Clears the sheet container's default background so only the inflated layout's own
            // background shows.
            mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception e) {

        }
    }
}
