/*
 * Shows the stored answers of a mock module as a scrolling list with a jump-to-question sheet.
 * onCreate sets the title and asks MockAnalysisPresenter for the answers using four intent extras.
 * The response comes back through setUpMockAnswers, which parses it into questionList and attaches
 * a MockDrillDownAnalysisAdapter to rv_rules. questionList is shared by that adapter, by its
 * bookmark callback, which sends the row's questionId to the presenter, and by the bottom sheet
 * from openBottomSheetListDialog, whose number grid scrolls rv_rules to the chosen row.
 * setUpContent shows a confirmation snackbar.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.ui.mockanalysis.MockAnalysisPresenter;
import com.sydador.ai.ui.mockanalysis.MockAnalysisView;
import com.sydador.ai.ui.mockanalysis.viewanalysis.solution.MockDrillDownAnalysisAdapter;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowMockAnswerDrill extends BaseActivity implements MockAnalysisView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_rules)
    RecyclerView rv_rules;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    @BindView(R.id.scrollTo)
    TextView scrollTo;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    private int pos = 0;
    private String questionId="";

    private SolutionDialog mDialog;
    private EnterSolutionDialog mDialog_remark;
    private MockDrillDownAnalysisAdapter mAdapter;
    private MockAnalysisPresenter mPresenter;

    /**
     * Receives one default SectionTestBookmarkModel per parsed question.
     */
    private List<SectionTestBookmarkModel> bookmarkList;
    /**
     * Entry i here is row i of the answer list and of the question-number grid, so both callbacks
     * index it with their position.
     */
    private ArrayList<MockSolutionModel> questionList;

    /**
     * The most recently built sheet; null until scrollTo is first tapped.
     */
    private BottomSheetDialog dialog;

    @Override
    protected int getResourceId() {
        return R.layout.activity_recycler_view_only;
    }

    @Override
    protected void initVariables() {
        // setUpMockAnswers and openBottomSheetListDialog append to and read these lists, so the
        // lists must exist before either runs.
        bookmarkList = new ArrayList<>();
        questionList = new ArrayList<>();
    }


    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter holds this activity as its view until onDestroy detaches it.
        mPresenter = new MockAnalysisPresenter(this);
        // getExtras must be non-null. tvTitle is read right after super.onCreate, so views must be
        // bound by then, and a missing MODULE_NAME shows as "null" in the title.
        tvTitle.setText("Mock Answers for " + getIntent().getExtras().getString("MODULE_NAME"));
        mPresenter.getMockAnswers(getIntent().getExtras().getString("MODULE_NAME"), getIntent().getExtras().getString("MODULE_ID"), getIntent().getExtras().getString("end_point"), getIntent().getExtras().getString("TYPE"));


        this.scrollTo.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Opens a new sheet only when none exists or the last one is no longer showing, so
                // repeated taps never stack two sheets.
                if (dialog == null) {
                    openBottomSheetListDialog();
                } else {
                    if (!dialog.isShowing()) {
                        openBottomSheetListDialog();
                    }
                }
            }
        });
    }


    @Override
    public void setUpAdapters() {


    }

    @Override
    public void setUpContent(JSONObject response) {
        // The response is not read, so this message appears for any reply, null included.
        showSnackBar("Bookmarked successfully!");
    }

    @Override
    public void setUpMockAnswers(JSONObject response) {
        // A null response leaves the screen unchanged.
        if (response != null) {
            // An empty data object leaves the list unset and the jump button hidden.
            try {
                // The question list sits under the first key of "data"
                if (!response.getJSONObject("data").keys().hasNext()) {
                    return;
                }
                JSONArray questions = response.getJSONObject("data").getJSONArray(response.getJSONObject("data").keys().next());

                // Each call appends to both lists without clearing them, so a second response
                // would add its questions after the first set.
                for (int i = 0; i < questions.length(); i++) {
                    SectionTestBookmarkModel sectionTestBookmarkModel = new SectionTestBookmarkModel();
                    bookmarkList.add(sectionTestBookmarkModel);
                }

                for (int i = 0; i < questions.length(); i++) {
                    MockSolutionModel model = null;
                    if (questions.getJSONObject(i).has("Option 5")) {
                        questions.getJSONObject(i).getString("Option 5");
                    }
                    // Absent options become empty strings. questionId (under
                    // bookMarkForm.formURLParameters), userAns, solution, correctAns, instruction
                    // and questionText are required. A missing one ends parsing with questionList
                    // holding only the earlier questions and no adapter set.
                    model = new MockSolutionModel(questions.getJSONObject(i).
                            getJSONObject("bookMarkForm").getJSONObject("formURLParameters").getString("questionId"), questions.getJSONObject(i).getString("userAns"), questions.getJSONObject(i).has("Option 1") ? questions.getJSONObject(i).getString("Option 1") : "", questions.getJSONObject(i).has("Option 5") ? questions.getJSONObject(i).getString("Option 5") : "", questions.getJSONObject(i).has("Option 2") ? questions.getJSONObject(i).getString("Option 2") : "", questions.getJSONObject(i).has("Option 3") ? questions.getJSONObject(i).getString("Option 3") : "", questions.getJSONObject(i).has("Option 4") ? questions.getJSONObject(i).getString("Option 4") : "", "", questions.getJSONObject(i).getString("solution"), questions.getJSONObject(i).getString("correctAns"), questions.getJSONObject(i).getString("instruction"), questions.getJSONObject(i).getString("questionText"), "obj");
                    questionList.add(model);
                }

                new Fragment();
                mAdapter = new MockDrillDownAnalysisAdapter(ShowMockAnswerDrill.this, questionList, "0", new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // A bookmark tap sends the tapped row's questionId with an empty first
                        // argument; position is used directly as an index into questionList.
                        mPresenter.addToBookmark("", questionList.get(position).getQuestionId());
                    }
                });

                // A vertical linear layout keeps row order equal to questionList order, which the
                // sheet's scroll targets rely on.
                LinearLayoutManager manager = new LinearLayoutManager(ShowMockAnswerDrill.this);
                rv_rules.setLayoutManager(manager);
                rv_rules.setAdapter(mAdapter);
                // The jump button appears only once the list is set, since the sheet is built from
                // questionList.
                scrollTo.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }



    }

    @Override
    protected void onDestroy() {
        // Guarded because mPresenter is assigned only after super.onCreate returns.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes this screen; the dashboard button has no action.
                finish();
                break;
            case R.id.iv_dashboard:
                break;
        }
    }


    public void openBottomSheetListDialog() {
        // Any exception while building the sheet is swallowed. If one occurs after dialog is
        // assigned, that unshown dialog stays in the field, and the next scrollTo tap builds a
        // fresh one because isShowing is false.
        try {
            //Prepare the View for the Bottom Sheet
            View legendView = getLayoutInflater().inflate(R.layout.dialog_legend, null);
//Create the Dialog and set the View
            dialog = new BottomSheetDialog(this);
            LinearLayout legendsLayout = legendView.findViewById(R.id.legendsLayout);
            TextView reportErrorLabel = legendView.findViewById(R.id.reportErrorLabel);
            ImageView closeBtn = legendView.findViewById(R.id.close);
            // The legend part of the shared layout is hidden and its label is reused as the sheet
            // title.
            legendsLayout.setVisibility(View.GONE);
            reportErrorLabel.setText("Scroll to Question");

            RecyclerView qNoList = legendView.findViewById(R.id.qNoList);

            QuestionNumbersHorizontalListAdapter_QuestionList questionNumbersAdapter = new QuestionNumbersHorizontalListAdapter_QuestionList(ShowMockAnswerDrill.this, questionList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        // The scroll is posted 200 ms ahead while cancel below runs at once, so
                        // the sheet starts closing before rv_rules moves; position indexes
                        // rv_rules directly.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                rv_rules.smoothScrollToPosition(position);

                            }
                        }, 200);

                        // dialog is the field, which here is the sheet this grid belongs to, since
                        // no new sheet can be built while this one is showing.
                        dialog.cancel();

                    } catch (Exception ignored) {

                    }

                }
            });
            // The column count comes from Utils.calculateNoOfColumns with 50 as its argument, and
            // the grid fills rows left to right in question order.
            int numberOfColumns = Utils.calculateNoOfColumns(ShowMockAnswerDrill.this, 50);
            qNoList.setLayoutManager(new GridLayoutManager(ShowMockAnswerDrill.this, numberOfColumns));
            qNoList.setItemAnimator(new DefaultItemAnimator());

            qNoList.setAdapter(questionNumbersAdapter);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            // setContentView must come before the lookup below, since the design_bottom_sheet
            // container exists only once the dialog has its content.
            dialog.setContentView(legendView);
            // Make the default bottom sheet container background transparent
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
//Show the dialog
            dialog.show();
        } catch (Exception ignored) {

        }

    }
}
