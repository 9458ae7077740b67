/*
 * Shows the bookmarked questions of one mock-test section as a scrolling list, built from JSON
 * kept in Preferences, and lets the user jump to a question through a bottom-sheet grid of
 * question numbers. onCreateView binds the views and reads the section array named by the "KEY"
 * argument. It turns each entry into a MockSolutionModel according to the "NO_OF_OPTION" argument,
 * then setUpData hands the rows to MockBookmarkAdapter. The bottom sheet is built from the same
 * bookmarkedQuestions list, and a tapped number scrolls the outer scroll view to the list child at
 * that position. The ScoreCardView callbacks do nothing here; the presenter is created with the
 * view and detached when the view is destroyed.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.bookmark;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.pojo.QuestionNumberModel;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.mockanalysis.viewanalysis.solution.MockBookmarkAdapter;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksBookmarkFragment extends BaseFragment implements ScoreCardView {

    /**
     * Created with this fragment as its view in onCreateView and detached in onDestroyView.
     */
    private ScoreCardPresenter mPresnter;

    @BindView(R.id.pie_chart)
    PieChart chart;



    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;


    private int mParallaxImageHeight;

    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;

    @BindView(R.id.rv_rules)
    RecyclerView recyclerView;

    private com.sydador.ai.ui.scorecard.bookmark.BookmarkOptionsAdapter mOptionsAdapter;

    private ArrayList<QuizModel> mQuestionList;
    private ArrayList<OptionsModel> mOptionsList;
    private LinearLayoutManager mLinearLayoutManager;


    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.scrollTo)
    TextView scrollTo;

    private String qSetId = "";
    private String qSetName = "";


    private List<QuestionNumberModel> optionCountList = new ArrayList<>();
    private int selectedQuestionId = 0;
    private int selectedOptionId = -1;
    private String correctedAnswer = "";
    private String attempptedAnswer = "";
    private String answerStatus = "";
    private String noOfOption = "";


    private List<SectionTestBookmarkModel> list = new ArrayList<>();

    private int pos = 0;


    private MockBookmarkAdapter mAdapter;
    /**
     * Rows parsed in onCreateView, in JSON array order; both the list adapter and the
     * question-number picker read this same list, so a picker position matches a list position.
     */
    private ArrayList<MockSolutionModel> bookmarkedQuestions;
    private EnterSolutionDialog mDialog;
    private ExitQuizConfirmationDialog mDialog2;
    private SolutionDialog solutionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_solution_page, container, false);
        // Fills the @BindView fields; this must happen before chart, recyclerView or scrollTo are
        // used below, or they are still null.
        unbinder = ButterKnife.bind(this, v);
        mPresnter = new ScoreCardPresenter(this);

        // The inflated layout includes a pie chart, which this screen keeps hidden.
        chart.setVisibility(View.GONE);

        // With nested scrolling off, the list moves with the enclosing ObservableScrollView, which
        // is why question jumps scroll mScrollView rather than the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        bookmarkedQuestions = new ArrayList<>();

        // Only "4" and "5" produce rows below. Any other value leaves bookmarkedQuestions empty, so the list
        // and the picker are empty.
        noOfOption = getArguments().getString("NO_OF_OPTION");

        try {
            // Loads stored preferences first so that jsonData holds the saved JSON before it is
            // parsed on the next line.
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject json = new JSONObject(Preferences.getInstance().jsonData);
            // If the "KEY" argument names no array under "sectionObj", a JSONException is thrown
            // here and the list stays empty.
            JSONArray array = json.getJSONObject("sectionObj").getJSONArray(getArguments().getString("KEY"));
            for (int i = 0; i < array.length(); i++) {
                if (noOfOption.equals("4")) {
                    // Four-option row: the question id comes from the nested
                    // removeBookmarkButton.buttonParameter object, and the fourth and eighth
                    // constructor arguments are passed as empty strings.
                    MockSolutionModel model = new MockSolutionModel(array.getJSONObject(i).getJSONObject("removeBookmarkButton").getJSONObject("buttonParameter").getString("questionId"),
                            array.getJSONObject(i).getString("userRemarks"),
                            array.getJSONObject(i).getJSONObject("option1Obj").getString("optionText"),
                            "",
                            array.getJSONObject(i).getJSONObject("option2Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option3Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option4Obj").getString("optionText"),
                            "",
                            array.getJSONObject(i).getString("questionSolution"),
                            array.getJSONObject(i).getString("correctAns"),
                            array.getJSONObject(i).getString("questionInstruction"),
                            array.getJSONObject(i).getString("questionTxt"),
                            array.getJSONObject(i).getString("questionType")
                    );

                    bookmarkedQuestions.add(model);

                } else if (noOfOption.equals("5")) {
                    // Five-option row: same as above, except that the fourth argument takes the
                    // text of option5Obj; the eighth stays empty.
                    MockSolutionModel model = new MockSolutionModel(array.getJSONObject(i).getJSONObject("removeBookmarkButton").getJSONObject("buttonParameter").getString("questionId"),
                            array.getJSONObject(i).getString("userRemarks"),
                            array.getJSONObject(i).getJSONObject("option1Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option5Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option2Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option3Obj").getString("optionText"),
                            array.getJSONObject(i).getJSONObject("option4Obj").getString("optionText"),
                            "",
                            array.getJSONObject(i).getString("questionSolution"),
                            array.getJSONObject(i).getString("correctAns"),
                            array.getJSONObject(i).getString("questionInstruction"),
                            array.getJSONObject(i).getString("questionTxt"),
                            array.getJSONObject(i).getString("questionType")
                    );

                    bookmarkedQuestions.add(model);
                }
            }
        } catch (JSONException ignored) {
            // Parsing stops at the first malformed entry; questions read so far are kept
        }


        // Adds one placeholder per parsed question, so list and bookmarkedQuestions stay the same length and
        // share indices.
        for (int i = 0; i < bookmarkedQuestions.size(); i++) {
            SectionTestBookmarkModel model = new SectionTestBookmarkModel();
            list.add(model);
        }

        // Runs after parsing so the adapter is given the filled bookmarkedQuestions list.
        setUpData();


        scrollTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new sheet opens only when none has been made yet or the last one is no longer
                // showing, so repeated taps do not stack sheets.
                if (dialog == null) {
                    openBottomSheetListDialog();
                } else if (!dialog.isShowing()) {
                    openBottomSheetListDialog();
                }

            }
        });
        return v;
    }

    private void setUpData() {
        // The adapter receives noOfOption together with the rows; its item-click callback is
        // empty, so tapping a row does nothing here.
        mAdapter = new MockBookmarkAdapter(getActivity(), bookmarkedQuestions, noOfOption, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        // The scroll-to-question control appears only after the list has its adapter.
        scrollTo.setVisibility(View.VISIBLE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Releases the presenter's reference to this view once the bound views have been cleared.
        mPresnter.detachView();

    }

    @Override
    public void setListeners() {

    }


    @Override
    public void initVariables() {
        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
    }


    @Override
    public void refreshOtherFragment() {

    }

    /**
     * This screen fills its list from stored JSON in onCreateView, so the presenter-driven
     * ScoreCardView callbacks below are left empty.
     */
    @Override
    public void setupScoreCardView(JSONObject json) {

    }


    @Override
    public void setUpViewPager(JSONObject json) {

    }

    @Override
    public void setUpAccuracyView(JSONObject json) {

    }

    @Override
    public void setUpSolutionView(JSONObject json) {

    }

    @Override
    public void setUpBookMarksView(JSONObject json) {

    }

    @Override
    public void setUpViewPager() {

    }

    /**
     * The most recently built bottom sheet; the scrollTo click handler checks it before building
     * another.
     */
    private BottomSheetDialog dialog;

    /**
     * Builds a fresh sheet on each call from the dialog_legend layout: it hides the legends
     * section, relabels the header and fills a grid with one number cell per bookmarked question.
     * Any exception during setup is swallowed, in which case no sheet is shown.
     */
    public void openBottomSheetListDialog() {
        try {
            final View dialogView = getLayoutInflater().inflate(R.layout.dialog_legend, null);
            dialog = new BottomSheetDialog(getActivity());
            LinearLayout llLayout = dialogView.findViewById(R.id.legendsLayout);
            TextView label = dialogView.findViewById(R.id.reportErrorLabel);
            ImageView cross = dialogView.findViewById(R.id.close);
            llLayout.setVisibility(View.GONE);
            label.setText("Scroll to Question");
            RecyclerView qNoList = dialogView.findViewById(R.id.qNoList);
            QuestionNumbersHorizontalListAdapter_QuestionList qAdptere = new QuestionNumbersHorizontalListAdapter_QuestionList(getActivity(), bookmarkedQuestions, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(final int pos) {
                    try {

                        // The jump is posted 200 ms later, so it runs after dialog.cancel() below
                        // has started closing the sheet.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                // Target offset is the list's top inside the scroll content plus
                                // the tapped child's top inside the list; for example, a list at
                                // y=400 and a child at y=1200 give a scroll to 1600.
                                float y = recyclerView.getY() + recyclerView.getChildAt(pos).getY();
                                mScrollView.smoothScrollTo(0, (int) y);

                            }
                        }, 200);
                        dialog.cancel();
                    } catch (Exception ignored) {
                    }

                }
            });
            // The grid's column count comes from Utils.calculateNoOfColumns for the current
            // activity, so the number of cells per row depends on the screen.
            int noOfColumns = Utils.calculateNoOfColumns(getActivity(), 50);
            qNoList.setLayoutManager(new GridLayoutManager(getActivity(), noOfColumns));
            qNoList.setItemAnimator(new DefaultItemAnimator());
            qNoList.setAdapter(qAdptere);

            cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(dialogView);
            // The sheet's container view is looked up only after setContentView has placed the
            // content inside it; making it transparent lets the inflated layout's own background
            // show.
            View view = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            view.setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception ignored) {
        }
    }

}
