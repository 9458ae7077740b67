/*
 * Runs a general-knowledge quiz. onCreate asks the presenter for the question set named by the
 * QSET_ID extra, and setUpGkPaper turns the JSON reply into QuizModel_GK entries, each shown on
 * its own ViewPager page with four options tagged a to d. Tapping an option records its letter on
 * the current question and in selectedOptionId, and Next, Skip and Submit copy that choice into
 * the question list. Submit joins one letter per question into answerString and opens a
 * confirmation dialog whose positive button sends QSET_ID, qno and that string to the presenter.
 * onSubmitClickResponse then marks the Today or Yesterday test as done in Preferences and opens
 * the score screen.
 */
package com.sydador.ai.ui.gkzone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.pojo.quiz.OptionsModel_GK;
import com.sydador.ai.pojo.quiz.QuizModel_GK;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the GKZoneView callbacks, only the paper, next, skip, submit and submit-response ones do work
 * here; the archive, Today/Yesterday set, solution, view and adapter setup callbacks are empty.
 */
public class GKQuizActivityNew extends BaseActivity implements GKZoneView {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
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
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.layoutFull)
    RelativeLayout layoutFull;
    @BindView(R.id.parentLayout)
    ScrollView parentLayout;
    /**
     * Created only while the first-run swipe hint has not yet been dismissed.
     */
    MaterialShowcaseSequence sequence;

    @BindView(R.id.introIcon)
    ImageView swipeIcon;

    /**
     * One entry per question, in the order of the questionsData array; each index equals both the
     * pager position and the questionId set in setUpGkPaper.
     */
    private ArrayList<QuizModel_GK> mQuestionList;

    private GKZonePresenter mPresenter;
    private EndQuizConfirmationDialog endQuizConfirmationDialog;
    /**
     * Shared by the close control and the back button.
     */
    private ExitQuizConfirmationDialog eexitQuizConfirmationDialog;

    /**
     * One letter per question, built in onSubmitClick and sent when the end dialog is confirmed;
     * for example three questions answered a, none and d give "axd".
     */
    private String answerString = "";
    /**
     * "x" means no option chosen. Otherwise it holds the letter of the last tapped option, which
     * Next, Skip and Submit copy into the current question.
     */
    private String selectedOptionId = "x";
    /**
     * Taken from data.submitURLParameters.qno in the paper reply and sent back unchanged on
     * submit.
     */
    private String qNo = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_quiz_new;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GKZonePresenter(this);
        // The launching intent must carry extras with QSET_ID; the parsed reply arrives later in
        // setUpGkPaper.
        mPresenter.getGKPapers(getIntent().getExtras().getString("QSET_ID"));
        AppUsageTrackAPI.trackAppScreenUsage("GK_QUIZ_PAGE");
        DataManager dataManager = new DataManager(GKQuizActivityNew.this);
        // A stored "1" means the hint was dismissed on an earlier launch, so the icon is hidden
        // and no showcase runs.
        if (dataManager.getStringFromPreference("gk_sequence").equals("1")) {
            swipeIcon.setVisibility(View.GONE);
        } else {
            sequence = new MaterialShowcaseSequence(this);
            sequence.addSequenceItem2(swipeIcon, "","Swipe Left/Right for questions.");
            sequence.singleUse("134");
            sequence.start();
            // Dismissing the hint hides the icon and stores "1", so later launches take the branch
            // above.
            sequence.setOnItemDismissedListener(
                    new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                        @Override
                        public void onDismiss(MaterialShowcaseView itemView, int position) {
                            swipeIcon.setVisibility(View.GONE);
                            DataManager dataManager = new DataManager(GKQuizActivityNew.this);
                            dataManager.saveStringInPreference("gk_sequence", "1");
                        }
                    });
        }
    }

    @Override
    protected void initVariables() {
        // Created before the paper reply arrives so that setUpGkPaper has a list to append to.
        mQuestionList = new ArrayList<>();
        // Relative labels read naturally without "on". For example, "Today" gives "Asked Today",
        // while any other name gives "Asked on " followed by that name.
        if (getIntent().getExtras().getString("QSET_NAME").equalsIgnoreCase("Today") || getIntent().getExtras().getString("QSET_NAME").equalsIgnoreCase("Yesterday")){
            tvDate.setText("Asked " + getIntent().getExtras().getString("QSET_NAME"));
        }else {
            tvDate.setText("Asked on " + getIntent().getExtras().getString("QSET_NAME"));
        }
        // qNo and answerString are read only when YES is clicked, so the values set by the most
        // recent onSubmitClick are the ones sent.
        endQuizConfirmationDialog = new EndQuizConfirmationDialog(GKQuizActivityNew.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mPresenter.submitGKPaper(getIntent().getExtras().getString("QSET_ID"), qNo, answerString);
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

        // YES closes the dialog and finishes the quiz. NO only closes the dialog.
        eexitQuizConfirmationDialog = new ExitQuizConfirmationDialog(GKQuizActivityNew.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                eexitQuizConfirmationDialog.cancel();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
                eexitQuizConfirmationDialog.cancel();
            }
        });
    }

    /**
     * Next, Skip and Submit are handed to the presenter. The close control only opens the exit
     * confirmation.
     */
    @OnClick({R.id.tvreport_issue, R.id.btn_next, R.id.btn_submit, R.id.tv_close_test, R.id.tv_skip})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.tv_close_test:
                eexitQuizConfirmationDialog.show();
                eexitQuizConfirmationDialog.setNegativeButtonText("NO");
                eexitQuizConfirmationDialog.setPositiveButtonText("YES");
                break;

            case R.id.tv_skip:
                mPresenter.onSkipClicked();
                break;

            case R.id.btn_next:
                mPresenter.onNextClick();
                break;

            case R.id.btn_submit:
                mPresenter.onSubmitClick();
                break;

        }
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpGkArchieve(JSONObject object) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void setUpGkPaper(JSONObject object) {
        // A null reply leaves the quiz layout hidden.
        if (object != null) {
            try {
                // qno is read first, so if it is missing the JSONException is thrown before any
                // question is added.
                qNo = object.getJSONObject("data").getJSONObject("submitURLParameters").getString("qno");
                JSONArray jsonArray = object.getJSONObject("data").getJSONArray("questionsData");
                // Each array element becomes one question. option1 to option4 always map to ids a
                // to d in that order, which the pager adapter relies on when it indexes options 0
                // to 3.
                for (int i = 0; i < jsonArray.length(); i++) {
                    QuizModel_GK quizModel_gk = new QuizModel_GK();
                    quizModel_gk.setQuestion(jsonArray.getJSONObject(i).getString("question"));
                    quizModel_gk.setQuestionId(i);
                    ArrayList<OptionsModel_GK> list = new ArrayList<>();

                    OptionsModel_GK optionsModel_gkA = new OptionsModel_GK();
                    optionsModel_gkA.setOption(jsonArray.getJSONObject(i).getString("option1"));
                    optionsModel_gkA.setOptionId("a");
                    list.add(optionsModel_gkA);

                    OptionsModel_GK optionsModel_gkB = new OptionsModel_GK();
                    optionsModel_gkB.setOption(jsonArray.getJSONObject(i).getString("option2"));
                    optionsModel_gkB.setOptionId("b");
                    list.add(optionsModel_gkB);

                    OptionsModel_GK optionsModel_gkC = new OptionsModel_GK();
                    optionsModel_gkC.setOption(jsonArray.getJSONObject(i).getString("option3"));
                    optionsModel_gkC.setOptionId("c");
                    list.add(optionsModel_gkC);

                    OptionsModel_GK optionsModel_gkD = new OptionsModel_GK();
                    optionsModel_gkD.setOption(jsonArray.getJSONObject(i).getString("option4"));
                    optionsModel_gkD.setOptionId("d");
                    list.add(optionsModel_gkD);

                    quizModel_gk.setOptions(list);

                    mQuestionList.add(quizModel_gk);
                }

                if (mQuestionList.size() > 0) {
                    GKQuizScreenPagerAdapter pagerAdapter = new GKQuizScreenPagerAdapter();
                    pager.setAdapter(pagerAdapter);
                    // A limit equal to the question count keeps every page alive, so option
                    // highlights made on a page survive swiping away and back.
                    pager.setOffscreenPageLimit(mQuestionList.size());
                    pager.setOnPageChangeListener(listener);
                    // The layout is shown only when at least one question was parsed; an empty
                    // questionsData array leaves it hidden.
                    parentLayout.setVisibility(View.VISIBLE);
                    // The pager starts at item 0, so ten questions give "Question #1 of 10".
                    tvQuestionNo.setText("Question #" + (pager.getCurrentItem() + 1) + " of " + mQuestionList.size());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpGkPaperSolution(JSONObject object) {

    }

    /**
     * Keeps the question counter, the Submit button and selectedOptionId in step with the page
     * being viewed.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

            Log.e("POSITION", "PAGER: " + i);
            Log.e("POSITION 2", "PAGER 2: " + pager.getCurrentItem());

            // During a drag, ViewPager reports the leftmost visible page here, so the label can
            // show the earlier page number until scrolling settles.
            tvQuestionNo.setText("Question #" + (i + 1) + " of " + mQuestionList.size());
        }

        @Override
        public void onPageSelected(int i) {
            // Submit becomes visible once the last page is reached; the shown code never sets it
            // back to hidden.
            if (i == (mQuestionList.size() - 1)) {
                btnSubmit.setVisibility(View.VISIBLE);
            }
            // The selection follows the page now shown, so Next records this page's own answer.
            selectedOptionId = mQuestionList.get(i).getAttemptedAnswer();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onSubmitClickResponse(JSONObject object) {
        // Current values are loaded first, so the single flag changed below is saved on top of
        // them.
        Preferences.getInstance().loadPreferences(GKQuizActivityNew.this);
        // Matching here is exact, while initVariables ignores case when choosing the date label.
        if (getIntent().getExtras().getString("QSET_NAME").equals("Today")){
            Preferences.getInstance().isTodayGKestConducted = "1";
        }else if (getIntent().getExtras().getString("QSET_NAME").equals("Yesterday")){
            Preferences.getInstance().isYesterdayGKTestConducted = "1";
        }
        Preferences.getInstance().savePreferences(GKQuizActivityNew.this);
        // The score screen receives the same set id and name. finish() removes the quiz from the
        // back stack.
        Intent intent = new Intent(GKQuizActivityNew.this, GKQuizScoreActivity.class);
        intent.putExtra("QSET_ID", getIntent().getExtras().getString("QSET_ID"));
        intent.putExtra("QSET_NAME",getIntent().getExtras().getString("QSET_NAME"));
        startActivity(intent);
        finish();
    }

    @Override
    public void onNextClick() {
        // The choice is stored before moving on, so coming back to this page restores it.
        // setCurrentItem past the last page is clamped by ViewPager, so on the last page Next
        // stays put.
        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
        if (!selectedOptionId.equals("x")) {
            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
        } else{
            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
        }
        pager.setCurrentItem(pager.getCurrentItem()+1);
    }

    @Override
    public void onSubmitClick() {
        // This records the current page exactly as Next does, so a choice on the last page counts
        // even if Next was never pressed there.
        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
        if (!selectedOptionId.equals("x")) {
            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
        } else{
            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);
        }
        int attempt = 0;
        // rebuilt on every submit so a cancelled dialog does not leave stale answers behind
        answerString = "";
        // With answers a, x and d, attempt ends at 2 and answerString at "axd".
        for (int i = 0; i < mQuestionList.size(); i++) {
            if (!mQuestionList.get(i).getAttemptedAnswer().equals("x")) {
                attempt++;
            }
            answerString = answerString + mQuestionList.get(i).getAttemptedAnswer();
        }
        endQuizConfirmationDialog.show();
        // The attempt text is set after show(), each time the dialog opens.
        endQuizConfirmationDialog.setAttempts("You have attempted " + attempt +" out of "+mQuestionList.size() +" questions");
        endQuizConfirmationDialog.setVisibility();
    }

    @Override
    public void onSkipClicked() {
        // Before the reply arrives the list is empty, so Skip does nothing. Otherwise Skip flags
        // the question and then runs the full Next path, so any chosen option is still recorded.
        if (mQuestionList != null && mQuestionList.size() != 0) {
           mQuestionList.get(pager.getCurrentItem()).setSkipped(true);
            onNextClick();
        }
    }

    /**
     * Builds one inflated page per question from mQuestionList and uses the page view itself as
     * the key that ViewPager tracks.
     */
    public class GKQuizScreenPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mQuestionList != null ? mQuestionList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return o == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // The page is inflated with no parent and is attached to the container at the end of
            // this method.
            View view = LayoutInflater.from(GKQuizActivityNew.this).inflate(R.layout.page_gk_quiz_screen, null);

            try {
                selectedOptionId = "x";
                TextView tv_question =  view.findViewById(R.id.tv_question);
                TextView optionsA =  view.findViewById(R.id.tv_option_1);
                TextView optionsB =  view.findViewById(R.id.tv_option_2);
                TextView optionsC =  view.findViewById(R.id.tv_option_3);
                TextView optionsD =  view.findViewById(R.id.tv_option_4);
                LinearLayout layoutA =  view.findViewById(R.id.lay1);
                LinearLayout layoutB =  view.findViewById(R.id.lay2);
                LinearLayout layoutC =  view.findViewById(R.id.lay3);
                LinearLayout layoutD =  view.findViewById(R.id.lay4);

                final ArrayList<OptionsModel_GK> mOptionsList = new ArrayList<>();
                // The click listeners below capture this copy, so each page's listeners read only
                // its own four options.
                mOptionsList.addAll(mQuestionList.get(position).getOptions());
                tv_question.setText(mQuestionList.get(position).getQuestion());

                optionsA.setText(mOptionsList.get(0).getOption());
                optionsB.setText(mOptionsList.get(1).getOption());
                optionsC.setText(mOptionsList.get(2).getOption());
                optionsD.setText(mOptionsList.get(3).getOption());

                // This restores the highlight of a saved answer. The value is null before any
                // attempt, and "x" matches none of a to d, so no option is highlighted in either
                // case.
                if (mQuestionList.get(position).getAttemptedAnswer() != null){
                    if (mQuestionList.get(position).getAttemptedAnswer().equals(mOptionsList.get(0).getOptionId())){
                        layoutA.setSelected(true);
                    }
                    if (mQuestionList.get(position).getAttemptedAnswer().equals(mOptionsList.get(1).getOptionId())){
                        layoutB.setSelected(true);
                    }

                    if (mQuestionList.get(position).getAttemptedAnswer().equals(mOptionsList.get(2).getOptionId())){
                        layoutC.setSelected(true);
                    }

                    if (mQuestionList.get(position).getAttemptedAnswer().equals(mOptionsList.get(3).getOptionId())){
                        layoutD.setSelected(true);
                    }
                }


                // Each of the four listeners clears all highlights, selects its own row and
                // records its letter on the question at pager.getCurrentItem(), which is the page
                // being tapped. The listeners differ only in which row and which option index they
                // use.
                layoutA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutA.setSelected(false);
                        layoutB.setSelected(false);
                        layoutC.setSelected(false);
                        layoutD.setSelected(false);
                        layoutA.setSelected(true);
                        selectedOptionId = mOptionsList.get(0).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
                        if (!selectedOptionId.equals("x")) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(false);

                    }
                });
                layoutB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutA.setSelected(false);
                        layoutB.setSelected(false);
                        layoutC.setSelected(false);
                        layoutD.setSelected(false);
                        layoutB.setSelected(true);
                        selectedOptionId = mOptionsList.get(1).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
                        if (!selectedOptionId.equals("x")) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {mQuestionList.get(pager.getCurrentItem()).setAnswered(false);}

                    }
                });
                layoutC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutA.setSelected(false);
                        layoutB.setSelected(false);
                        layoutC.setSelected(false);
                        layoutD.setSelected(false);
                        layoutC.setSelected(true);
                        selectedOptionId = mOptionsList.get(2).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
                        if (!selectedOptionId.equals("x")) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {mQuestionList.get(pager.getCurrentItem()).setAnswered(false);}

                    }
                });
                layoutD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        layoutA.setSelected(false);
                        layoutB.setSelected(false);
                        layoutC.setSelected(false);
                        layoutD.setSelected(false);
                        layoutD.setSelected(true);
                        selectedOptionId = mOptionsList.get(3).getOptionId();
                        mQuestionList.get(pager.getCurrentItem()).setAttemptedAnswer(selectedOptionId);
                        if (!selectedOptionId.equals("x")) {
                            mQuestionList.get(pager.getCurrentItem()).setAnswered(true);
                        } else {mQuestionList.get(pager.getCurrentItem()).setAnswered(false);}
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The view is added even if filling it threw, so the pager always gets an attached
            // page for this position.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Paired with the addView in instantiateItem; the view itself is the key object.
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving; only YES finishes the activity.
        eexitQuizConfirmationDialog.show();
        eexitQuizConfirmationDialog.setNegativeButtonText("NO");
        eexitQuizConfirmationDialog.setPositiveButtonText("YES");
    }
}
