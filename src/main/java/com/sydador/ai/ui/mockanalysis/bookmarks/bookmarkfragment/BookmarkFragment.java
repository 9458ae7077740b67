/*
 * Shows the bookmarked questions of one topic as a list inside a scroll view, with a bottom sheet
 * for jumping to a question. onCreateView takes the topic key from the fragment arguments and
 * pulls that topic's array from JSON cached in Preferences. It converts each entry to a
 * MockSolutionModel and attaches the adapter. Row actions go through BookmarkFragmentPresenter. A
 * removal remembers the tapped position, and showRemoveBookMark drops that row when the reply
 * arrives. A solution lookup ends in showViewSolution, which opens the solution in a bottom sheet.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.BookmarkQuestionModel;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.ui.mockanalysis.viewanalysis.solution.MockDrillDownAnalysisAdapter_V2;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkFragment extends BaseFragment implements BookMarkView {

    @BindView(R.id.rv_rules)
    RecyclerView recyclerView;
    @BindView(R.id.scrollTo)
    TextView scrollTo;
    @BindView(R.id.pie_chart)
    PieChart chart;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    /**
     * These are the rows shown in the list. The question-number sheet also reads them, so a
     * removal shows up in any sheet opened afterwards.
     */
    private ArrayList<MockSolutionModel> mListData;
    private MockDrillDownAnalysisAdapter_V2 mAdapter;
    /**
     * Holds the last sheet opened, so a second tap on scrollTo does not open another sheet while
     * this one is showing.
     */
    private BottomSheetDialog dialog;
    private int mParallaxImageHeight;
    /**
     * Holds the key of this topic's array inside the cached JSON, taken from the title argument.
     */
    private String topic = "";
    private Unbinder unbinder;
    private BookmarkFragmentPresenter mPresenter;
    /**
     * Position of the row whose removal is pending. It stays -1 until a row is tapped.
     */
    private int selectedBookmarkPos = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_solution_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new BookmarkFragmentPresenter(this);
        // Nested scrolling is turned off so the list scrolls with the outer ObservableScrollView
        // rather than on its own.
        chart.setVisibility(View.GONE);
        recyclerView.setNestedScrollingEnabled(false);
        // Requires a title argument: with no arguments, getArguments() returns null and this line
        // throws.
        topic = getArguments().getString("title");
        try {
            mListData = new ArrayList<>();
            Preferences.getInstance().loadPreferences(getActivity());
            // jsonData must hold a JSON object with an array under the topic key. Otherwise a
            // JSONException ends parsing, setUpData is skipped and no adapter is attached.
            JSONArray array = new JSONObject(Preferences.getInstance().jsonData).getJSONArray(topic);
            for (int i = 0; i < array.length(); i++) {

                // instruction, the remark and the question fall back to empty strings when absent.
                // questionId and questionAns under solutionButton.buttonURLParameters are
                // required, and a missing one throws and stops the whole loop.
                String instruction = !array.getJSONObject(i).has("instruction") ? "" : array.getJSONObject(i).getString("instruction");
                String your_remark = !(array.getJSONObject(i).has("Your Remark:")) ? "" : array.getJSONObject(i).getString("Your Remark:");
                String question = !array.getJSONObject(i).has("Question") ? "" : array.getJSONObject(i).getString("Question");
                String qid = array.getJSONObject(i).getJSONObject("solutionButton").getJSONObject("buttonURLParameters").getString("questionId");
                String ansT = array.getJSONObject(i).getJSONObject("solutionButton").getJSONObject("buttonURLParameters").getString("questionAns");
                String type = "";
                String option1 = "null";
                String option2 = "null";
                String option3 = "null";
                String option4 = "null";
                String option5 = "null";

                // An entry with an Option 1 is objective: options 2 to 5 are read when present and
                // otherwise keep the text "null". An entry without Option 1 is subjective, and all
                // of its options stay "null".
                if (array.getJSONObject(i).has("Option 1")) {
                    option1 = array.getJSONObject(i).getString("Option 1");
                    if (array.getJSONObject(i).has("Option 2")) {
                        option2 = array.getJSONObject(i).getString("Option 2");
                    }
                    if (array.getJSONObject(i).has("Option 3")) {
                        option3 = array.getJSONObject(i).getString("Option 3");
                    }
                    if (array.getJSONObject(i).has("Option 4")) {
                        option4 = array.getJSONObject(i).getString("Option 4");
                    }
                    if (array.getJSONObject(i).has("Option 5")) {
                        option5 = array.getJSONObject(i).getString("Option 5");
                    }
                    type = "obj";
                } else {
                    type = "sub";
                }

                // Arguments follow the MockSolutionModel constructor's order, with option5 placed
                // right after option1 and ansT passed twice.
                MockSolutionModel obj_1 = new MockSolutionModel(qid, your_remark, option1, option5, option2, option3, option4, "", ansT, ansT, instruction, question, type);
                mListData.add(obj_1);
            }
            setUpData();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        scrollTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new sheet only when none exists yet or the previous one has closed.
                if (dialog == null) {
                    openBottomSheetListDialog();
                } else {
                    if (!dialog.isShowing())
                        openBottomSheetListDialog();
                }
            }
        });

        return view;
    }

    private void setUpData() {
        // The adapter gets this fragment and the REMOVE mode string. Its click callback stores the
        // position and asks for removal by question id. The list itself changes only when the
        // reply arrives.
        mAdapter = new MockDrillDownAnalysisAdapter_V2(getActivity(), this, mListData, "REMOVE", new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                selectedBookmarkPos = pos;
                mPresenter.removeBookMarkQuestion(mListData.get(pos).getQuestionId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        // The question-jump button is made visible only once the list is attached.
        scrollTo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call would throw from the binding.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpData(ArrayList<BookmarkQuestionModel> mListData) {

    }

    @Override
    public void showRemoveBookMark(JSONObject jsonObject) {
        try {
            // Removes the row stored when the request was made. If selectedBookmarkPos is out of
            // range, the exception is caught, the list is left as it was and no message is shown.
            mListData.remove(selectedBookmarkPos);
            mAdapter.notifyDataSetChanged();
            showSnackBar("Removed successfully!");
        } catch (Exception e) {

        }
    }

    @Override
    public void showViewSolution(JSONObject jsonObject) {
        try {
            // Expects data holding Question and Solution, and instruction becomes empty when
            // absent. If a required key is missing, no sheet opens.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject object = new JSONObject();
            object.put("instruction", !data.has("instruction") ? "" : data.getString("instruction"));
            object.put("question", data.getString("Question"));
            object.put("solution", data.getString("Solution"));
            Utils.openBottomSheet(getActivity(), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a fresh sheet each time, listing question numbers from mListData. Tapping a number
     * closes the sheet and scrolls to that row.
     */
    public void openBottomSheetListDialog() {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_legend, null);

            dialog = new BottomSheetDialog(getActivity());
            LinearLayout legendsLayout = sheetView.findViewById(R.id.legendsLayout);
            TextView reportErrorLabel = sheetView.findViewById(R.id.reportErrorLabel);
            ImageView close = sheetView.findViewById(R.id.close);
            legendsLayout.setVisibility(View.GONE);
            reportErrorLabel.setText("Scroll to Question");
            RecyclerView qNoList = sheetView.findViewById(R.id.qNoList);
            QuestionNumbersHorizontalListAdapter_QuestionList adpater = new QuestionNumbersHorizontalListAdapter_QuestionList(getActivity(), mListData, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int pos) {
                    try {
                        final int position = pos;
                        // The scroll runs 200 ms later, so dialog.cancel below has already run
                        // when the scroll starts.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View view_ = recyclerView.getChildAt(position);

                                // The target offset adds the list's Y in its parent to the row's Y
                                // in the list. For example, a list at 300 and a row at 850 give a
                                // scroll to 1150.
                                int yTo = (int) (recyclerView.getY() + view_.getY());
                                mScrollView.smoothScrollTo(0, yTo);
                            }
                        }, 200);
                        dialog.cancel();
                    } catch (Exception e) {
                    }
                }
            });
            // The grid's column count comes from Utils for a column width of 50.
            int columnCount = Utils.calculateNoOfColumns(getActivity(), 50);
            qNoList.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
            qNoList.setItemAnimator(new DefaultItemAnimator());
            qNoList.setAdapter(adpater);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.setContentView(sheetView);
            // The sheet container is looked up only after setContentView, and its background is
            // made transparent.
            View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Starts a solution lookup for one question. The reply reaches showViewSolution through the
     * presenter.
     */
    public void getSolution(String questionId) {
        mPresenter.viewSolution(questionId);
    }
}
