/*
 * Shows a score card page: a scroll view whose header moves at half the scroll speed, a question
 * list, and a bottom sheet grid of question numbers that scrolls the page to a chosen question.
 * onCreate wires the scroll callbacks and the scrollTo link once the base class has set up the
 * views. It also creates a FinalQuizPresenter with this activity as its FinalQuizScoreView, and
 * setUpRecyclerView is that interface's callback for question JSON. openBottomSheetListDialog
 * reads mListData and the laid-out rows of the main list to work out where to scroll.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizPresenter;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizScoreView;
import com.sydador.ai.utils.Utils;
import com.sydador.ai.utils.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPerformanceQuestionActivity extends BaseActivity implements FinalQuizScoreView, ObservableScrollViewCallbacks {

    private String qsetId = "";
    private String moduleNameValue = "";
    private JSONArray array;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.moduleName)
    TextView moduleName;
    @BindView(R.id.rv_rules)
    RecyclerView list;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.scrollTo)
    TextView scrollTo;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    private int mParallaxImageHeight;
    /**
     * Question entries behind the bottom sheet grid; the sheet opens only when this holds at least
     * one entry.
     */
    private ArrayList<MockSolutionModel> mListData = new ArrayList<>();
    private FinalQuizPresenter mPresenter;

    @Override
    protected void setListeners() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_final_score_question_list;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: the bound views used below (mScrollView, list, tvTitle, scrollTo) have
        // to exist once it returns.
        super.onCreate(savedInstanceState);
        mPresenter = new FinalQuizPresenter(this);
        mScrollView.setScrollViewCallbacks(this);
        // Nested scrolling is off, so the outer ObservableScrollView alone scrolls the page and
        // reports offsets to onScrollChanged.
        list.setNestedScrollingEnabled(false);

        tvTitle.setText("Your Score Card");
        scrollTo.setOnClickListener(v -> openBottomSheetListDialog());

    }

    @Override
    public void setUpRecyclerView(JSONObject quesList) {
        if (quesList != null) {
            try {
                // These two lookups serve only as a check: if quesInfo or totalQues is missing, a
                // JSONException is thrown and the layout manager below is not set.
                quesList.getJSONArray("quesInfo");
                quesList.getString("totalQues");
                list.setLayoutManager(new LinearLayoutManager(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {
        getResources().getColor(R.color.colorPrimary);
        Math.min(1, (float) i / mParallaxImageHeight);
        // i is the vertical scroll offset, and integer division moves the header half as far: a
        // scroll of 301 px gives a translation of 150 px.
        ViewHelper.setTranslationY(headerLayout, i / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    public void openBottomSheetListDialog() {
        try {
            // Does nothing when mListData is empty. Any exception while building the sheet is
            // caught, and the sheet is then not shown.
            if (mListData.size() > 0) {

                View popupView = getLayoutInflater().inflate(R.layout.dialog_legend, null);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
                LinearLayout legendsLayout = popupView.findViewById(R.id.legendsLayout);
                TextView reportErrorLabel = popupView.findViewById(R.id.reportErrorLabel);
                ImageView close = popupView.findViewById(R.id.close);
                // The legend dialog layout is reused as a question picker by hiding its legends
                // and changing its label.
                legendsLayout.setVisibility(View.GONE);
                reportErrorLabel.setText("Scroll to Question");
                RecyclerView qNoList = popupView.findViewById(R.id.qNoList);
                QuestionNumbersHorizontalListAdapter_QuestionList adapter = new QuestionNumbersHorizontalListAdapter_QuestionList(this, mListData, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            Handler handler = new Handler();
                            // The scroll runs 200 ms later on the main thread, after cancel()
                            // below has already been called. The target is the list's top within
                            // the scroll content plus the tapped row's offset. For example, a list
                            // at 400 with the row at 1200 scrolls to 1600. position is used as a
                            // child index of list, so it must match a laid-out row.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    float finalHeight;
                                    finalHeight = (list.getY() + list.getChildAt(position).getY());
                                    mScrollView.smoothScrollTo(0, (int) finalHeight);
                                }
                            }, 200);
                            bottomSheetDialog.cancel();
                        } catch (Exception e) {
                        }
                    }
                });
                // The grid's column count comes from Utils.calculateNoOfColumns, with 50 as its
                // second argument.
                int mNoOfColumns = Utils.calculateNoOfColumns(this, 50);
                qNoList.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
                qNoList.setItemAnimator(new DefaultItemAnimator());
                qNoList.setAdapter(adapter);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.cancel();
                    }
                });
                bottomSheetDialog.setContentView(popupView);
                // design_bottom_sheet is the Material bottom sheet container. It can be found only
                // after setContentView. Making it transparent lets the inflated layout's own
                // background show.
                View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
            }
        } catch (Exception e) {
        }
    }
}
