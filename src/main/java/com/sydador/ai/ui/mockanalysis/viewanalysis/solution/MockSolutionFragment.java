/*
 * Shows the answers to one section of a mock test and lets the user bookmark questions with a
 * note. onCreateView loads the stored test JSON from Preferences and keeps only the questions
 * whose secId matches the SEC_ID argument. It counts correct, wrong and skipped answers into the
 * pie chart, then lists the questions through MockSolutionAdapter next to a matching list of
 * bookmark models. Clicking an item opens either a remove confirmation or a note sheet, and both
 * send their result to ScoreCardPresenter. The scrollTo label opens a grid of question numbers
 * that scrolls the list.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.solution;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the ScoreCardView callbacks, only the bookmark calls made through the presenter do anything
 * here; the rest have empty bodies.
 */
public class MockSolutionFragment extends BaseFragment implements ScoreCardView {

    @BindView(R.id.rv_rules)
    RecyclerView recyclerView;
    @BindView(R.id.scrollTo)
    TextView scrollTo;
    Unbinder unbinder;
    @BindView(R.id.pie_chart)
    PieChart chart;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private ScoreCardPresenter mPresnter;
    private MockSolutionAdapter mAdapter;
    /**
     * listOfQuestion and list run in parallel: index i of list holds the bookmark state of
     * question i, so both must keep the same size and order.
     */
    private ArrayList<MockSolutionModel> listOfQuestion;
    private String questionId = "";
    private String qSetName = "";
    private String questId = "";
    /**
     * Index of the last clicked item, used together with questionId by the dialogs and the note
     * sheet.
     */
    private int pos = 0;
    private EnterSolutionDialog mDialog;
    private ExitQuizConfirmationDialog mDialog2;
    /**
     * Filled with one new model per question after parsing, so every question starts in the
     * model's default bookmark state.
     */
    private List<SectionTestBookmarkModel> list;
    /**
     * Keeps the last question-number sheet, so that a tap on scrollTo opens a new one only when
     * none is showing.
     */
    private BottomSheetDialog dialog;
    /**
     * Taken from the NO_OF_OPTION argument and passed on to the adapter.
     */
    private String  noOfOption = "";

    public MockSolutionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_solution_page_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter holds this fragment as its view until onDestroyView detaches it.
        mPresnter = new ScoreCardPresenter(this);



        try {
            // Turned off so the list does not take part in nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            listOfQuestion = new ArrayList<>();
            // Fills jsonData, which is parsed on the next line.
            Preferences.getInstance().loadPreferences(getActivity());
            // A JSONException anywhere in here ends parsing and shows a message. Questions added before it
            // stay in the list, and the chart keeps the last counts it was given.
            JSONObject object = new JSONObject(Preferences.getInstance().jsonData);
            JSONArray sectionQuesInfo = object.getJSONArray("SectionQuesInfo");
            JSONArray questionsArray = new JSONArray();
            // the questions are held in the first entry that is an array rather than an object
            for (int i = 0; i < sectionQuesInfo.length(); i++) {
                // optJSONObject returns null for any entry that is not an object. If no such entry
                // exists, questionsArray stays empty and no questions are listed.
                if (sectionQuesInfo.optJSONObject(i) == null) {
                    questionsArray = sectionQuesInfo.getJSONArray(i);
                    break;
                }
            }

            // Counts for the pie chart; only matching questions are counted.
            int skipped = 0, correct = 0, wrong = 0;
            for (int i = 0; i < questionsArray.length(); i++) {
                // Keeps only questions of this fragment's section, so the SEC_ID argument must be
                // set.
                if (questionsArray.getJSONObject(i).getString("secId").equals(getArguments().getString("SEC_ID"))) {
                    // Arguments follow the constructor's order, which puts optionText5 before
                    // optionText2.
                    MockSolutionModel question = new MockSolutionModel(questionsArray.getJSONObject(i).getJSONObject("bookmarkParams").getString("questionId"),
                            questionsArray.getJSONObject(i).getString("ansData"),
                            questionsArray.getJSONObject(i).getString("optionText1"),
                            questionsArray.getJSONObject(i).getString("optionText5"),
                            questionsArray.getJSONObject(i).getString("optionText2"),
                            questionsArray.getJSONObject(i).getString("optionText3"),
                            questionsArray.getJSONObject(i).getString("optionText4"),
                            questionsArray.getJSONObject(i).getJSONObject("quesFeedbackParams").getString("qsetId"),
                            questionsArray.getJSONObject(i).getString("solution"), questionsArray.getJSONObject(i).getString("correctOption"),
                            questionsArray.getJSONObject(i).getString("instruction"), questionsArray.getJSONObject(i).getString("questionTxt"),
                            questionsArray.getJSONObject(i).getString("questionType"));
                    listOfQuestion.add(question);

                    // An answer of "x" means skipped. Other answers count only for types "obj" or
                    // the string "null", and the match ignores case. With ten questions, two "x",
                    // six matching, one not matching and one of another type, the counts are 6
                    // correct, 1 wrong and 2 skipped.
                    if (question.getAnsData().equals("x")) {
                        skipped++;
                    } else if (question.getQuestionType().equals("obj") || question.getQuestionType().equals("null")) {
                        if (question.getCorrectOption().equalsIgnoreCase(question.getAnsData())) {
                            correct++;
                        } else {
                            wrong++;
                        }
                    }
                    // The chart is redrawn after every matching question, so the last call shows
                    // the totals; if no question matches, it is never set up.
                    Utils.setUpPieChart2(chart, "" + correct, "" + wrong, "" + skipped);
                }
            }
        } catch (JSONException e) {
            Toast.makeText(getActivity(), "Unable to load all solutions", Toast.LENGTH_LONG).show();
        }


        // Read outside the try, so it is set even when parsing fails.
        noOfOption = getArguments().getString("NO_OF_OPTION");

        // One bookmark model per listed question keeps list aligned with listOfQuestion.
        list = new ArrayList<>();
        for (int i = 0; i < listOfQuestion.size(); i++) {
            SectionTestBookmarkModel model = new SectionTestBookmarkModel();
            list.add(model);
        }

        // Called on the UI thread, runOnUiThread runs setUpData at once, so the adapter exists
        // before the view is returned.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUpData();
            }
        });

        // Tapping again while the sheet is open does nothing, so sheets do not stack.
        scrollTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    openBottomSheetListDialog();
                } else {
                    if (!dialog.isShowing()) {
                        openBottomSheetListDialog();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and stops the presenter from calling back into this
        // fragment.
        unbinder.unbind();
        mPresnter.detachView();
    }

    /**
     * Builds the two dialogs that item clicks on this screen use: one for adding a note and one
     * for confirming removal.
     */
    @Override
    public void initVariables() {
        // Both dialogs act on pos and questionId, which hold the last clicked item. Bookmark status is
        // changed locally before the presenter request, whatever its result.
        mDialog = new EnterSolutionDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The text is read before cancel, so the entered note is not lost.
                String msg = mDialog.getSolution();
                mDialog.cancel();
                Utils.hideKeyboard(getActivity());
                list.get(pos).setBookmarkStatus(true);
                mAdapter.notifyDataSetChanged();
                mPresnter.addToBookmark(msg, questionId);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
        mDialog2 = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog2.cancel();
                list.get(pos).setBookmarkStatus(false);
                mAdapter.notifyDataSetChanged();
                mPresnter.removeBookmark(questionId);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog2.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    private void setUpData() {
        // The adapter gets both parallel lists, so bookmark changes show after
        // notifyDataSetChanged.
        mAdapter = new MockSolutionAdapter(getActivity(), listOfQuestion, noOfOption, list, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // The dialog and bottom sheet callbacks read both fields later.
                pos = position;
                questionId = listOfQuestion.get(pos).getQuestionId();
                // A bookmarked item asks to confirm removal; any other item opens the note sheet
                // for adding a bookmark.
                if (list.get(position).isBookmarkStatus()) {
                    mDialog2.show();
                    mDialog2.setTextView("Remove Bookmark", "Are you sure you want to remove bookamrk?");
                    mDialog2.setPositiveButtonText("YES");
                    mDialog2.setNegativeButtonText("NO");
                } else {
                    openBottomSheetBookmark();
                }
                // Redraws every row, not only the clicked one.
                mAdapter.notifyDataSetChanged();
            }
        });
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        scrollTo.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a bottom sheet from the legend layout with the legend hidden, showing a grid of
     * question numbers; tapping a number closes the sheet and scrolls the main list to that index.
     */
    public void openBottomSheetListDialog() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_legend, null);
            dialog = new BottomSheetDialog(getActivity());
            LinearLayout layout = view.findViewById(R.id.legendsLayout);
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView closeImage = view.findViewById(R.id.close);
            layout.setVisibility(View.GONE);
            reportErrorLabel.setText("Scroll to Question");
            RecyclerView qNoListView = view.findViewById(R.id.qNoList);
            QuestionNumbersHorizontalListAdapter_QuestionList questionNumbersListAdapter = new QuestionNumbersHorizontalListAdapter_QuestionList(getActivity(), listOfQuestion, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        // The scroll is posted 200 ms later on this thread's looper, and the sheet
                        // is cancelled right after posting, so the list scrolls once the sheet is
                        // already closing.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                recyclerView.scrollToPosition(position);

                            }
                        }, 200);

                        dialog.cancel();
                    } catch (Exception e) {
                    }
                }
            });
            // The column count comes from Utils, so the grid adapts to the screen width.
            int columns = Utils.calculateNoOfColumns(getActivity(), 50);
            qNoListView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
            qNoListView.setItemAnimator(new DefaultItemAnimator());
            qNoListView.setAdapter(questionNumbersListAdapter);

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            // Makes the sheet's own container transparent so only the inflated layout's background
            // shows.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Uses a local BottomSheetDialog rather than the dialog field, so this sheet does not affect
     * the scrollTo check.
     */
    public void openBottomSheetBookmark() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_write_solution, null);
             BottomSheetDialog dialog = new BottomSheetDialog(getActivity());

            ImageView closeImage = view.findViewById(R.id.close);
            Button button = view.findViewById(R.id.submit);
            EditText solutionValue = view.findViewById(R.id.errorValue);
            // Focus goes to the note field as the sheet opens.
            solutionValue.requestFocus();

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    Utils.hideKeyboard(getActivity());
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = solutionValue.getText().toString();
                    dialog.cancel();
                    Utils.hideKeyboard(getActivity());
                    // Same steps as the EnterSolutionDialog positive button: mark locally,
                    // refresh, then send the note under questionId.
                    list.get(pos).setBookmarkStatus(true);
                    mAdapter.notifyDataSetChanged();
                    mPresnter.addToBookmark(msg, questionId);
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * The remaining ScoreCardView callbacks have empty bodies, so anything the presenter delivers
     * through them changes nothing on this screen.
     */
    @Override
    public void setUpViewPager() {

    }

    @Override
    public void setUpViewPager(JSONObject json) {

    }

    @Override
    public void refreshOtherFragment() {

    }


    @Override
    public void setupScoreCardView(JSONObject json) {

    }

    @Override
    public void setUpAccuracyView(JSONObject json) {

    }

    @Override
    public void setUpSolutionView(JSONObject json) {

    }

    @Override
    public void setUpBookMarksView(JSONObject response) {

    }
}
