/*
 * Shows the score card for one question set. onCreate reads QSET_ID and MODULE_NAME from the
 * intent extras and asks the presenter for the results, and setUpRecyclerView turns the reply into
 * a right/wrong pie chart and a per-question list. Tapping a row opens a remark dialog; confirming
 * it posts a bookmark request directly through Volley, not through the presenter. That path marks
 * the row bookmarked at once and reverts it if the request fails. The "scroll to" label opens a
 * bottom sheet of question numbers that scrolls the outer scroll view to the chosen row.
 * jsonArray, bookMarkStatus and selecPos are shared by these paths and are indexed by list
 * position.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.ui.sectionaltest.adapter.QuestionNumbersHorizontalListAdapter_QuestionList;
import com.sydador.ai.utils.Utils;
import com.sydador.ai.utils.ViewHelper;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinalQuizScoreActivity extends BaseActivity implements FinalQuizScoreView, ObservableScrollViewCallbacks {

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
    @BindView(R.id.pie_chart)
    PieChart chart;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;

    @BindView(R.id.scrollTo)
    TextView scrollTo;

    private FinalQuizPresenter mPresenter;
    private String qsetId = "";
    private String moduleNameValue = "";
    /**
     * Index of the row whose remark dialog is open; -1 until the first tap. The adapter click sets
     * it before the dialog shows, and the dialog's confirm handler and addToBoookmark read it.
     */
    private int selecPos = -1;

    // For List View
    private TopicTestSolutionAdapter mAdapter;
    /**
     * Holds one empty MockSolutionModel per question, only so the question-number grid in the
     * bottom sheet gets the right count. The main list adapter is given jsonArray instead.
     */
    private ArrayList<MockSolutionModel> mListData;

    private EnterSolutionDialog mDialog;

    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    private int mParallaxImageHeight;

    /**
     * Holds "T" or "F" per question, in the same order as jsonArray. The dialog and the bookmark
     * error handler change entries, then call notifyDataSetChanged on mAdapter.
     */
    private List<String> bookMarkStatus = new ArrayList<>();
    /**
     * The quesInfo array from the last score reply; null until setUpRecyclerView has parsed one.
     */
    private JSONArray jsonArray;

    @Override
    protected int getResourceId() {
        return R.layout.activity_final_score_question_list;
    }

    @Override
    protected void initVariables() {
        mListData = new ArrayList<>();

        // The dialog is built once and reused for every row; which question a confirm applies to
        // is decided by selecPos at that moment.
        mDialog = new EnterSolutionDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                String remark = mDialog.getSolution();

                mDialog.cancel();
                Utils.hideKeyboard(FinalQuizScoreActivity.this);

                try {
                    // Both values come from the row's bookmarkParams object. A missing key throws
                    // JSONException, so no request is sent and the flag stays as it was.
                    // addToBoookmark takes the module before the remark.
                    addToBoookmark(jsonArray.getJSONObject(selecPos).getJSONObject("bookmarkParams").getString("bookmarkQuesIdParam"), jsonArray.getJSONObject(selecPos).getJSONObject("bookmarkParams").getString("bookmarkModuleParam"), remark);
                    // The row is shown as bookmarked once the lookup above succeeds, before the
                    // server replies; a failed request restores the previous flag.
                    bookMarkStatus.set(selecPos, "T");
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new FinalQuizPresenter(this);


        // Sends scroll offsets to onScrollChanged, which moves the header.
        mScrollView.setScrollViewCallbacks(this);

        // The list scrolls with the outer ObservableScrollView rather than on its own. That is why
        // the question-number sheet scrolls mScrollView and not the list.
        list.setNestedScrollingEnabled(false);

        tvTitle.setText("Your Score Card");
        // Both extras must be present. MODULE_NAME is used as the header text and also as the
        // module name in the score request.
        moduleName.setText(getIntent().getExtras().getString("MODULE_NAME"));

        mPresenter.getFinalScoreList(getIntent().getExtras().getString("QSET_ID"), getIntent().getExtras().getString("MODULE_NAME"));

        scrollTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBottomSheetListDialog();
            }
        });

    }

    @Override
    public void setUpRecyclerView(JSONObject response) {
        if (response != null) {
            try {


                // Both counts arrive as strings: totalQues "20" and totalRight "14" give 6 wrong,
                // passed to the pie chart next to the right count. A non-numeric value raises
                // NumberFormatException, which the JSONException catch below does not handle.
                int wrong = Integer.parseInt(response.getString("totalQues"))-Integer.parseInt(response.getString("totalRight"));

                Utils.setUpPieChart(chart, response.getString("totalRight"),String.valueOf(wrong));

                jsonArray = response.getJSONArray("quesInfo");
                String tq = response.getString("totalQues");

                // Each question adds a placeholder to mListData and a flag to bookMarkStatus at
                // the same index. Only a bookmarkedCount of exactly "1" counts as bookmarked; "0"
                // or "2" both give "F".
                for (int i=0;i<jsonArray.length();i++){
                    MockSolutionModel modelSolution = new MockSolutionModel();
                    mListData.add(modelSolution);

                    if (jsonArray.getJSONObject(i).getString("bookmarkedCount").equals("1")){
                        bookMarkStatus.add("T");
                    } else {
                        bookMarkStatus.add("F");
                    }
                }

                // A row click stores the position before showing the dialog, because the dialog's
                // confirm handler reads selecPos to find the question.
                mAdapter = new TopicTestSolutionAdapter(this, bookMarkStatus, jsonArray, tq, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        selecPos = position;
                        mDialog.show();
                    }
                });

                list.setLayoutManager(new LinearLayoutManager(this));
                list.setAdapter(mAdapter);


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
        // ButterKnife routes back-icon clicks here; only the iv_back id finishes the activity.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    private void addToBoookmark(final String questionid, final String module, final String remarks) {
        // The row index and its flag are captured now, before the dialog handler sets "T". This
        // lets the error listener restore exactly this row, even if selecPos changes before the
        // reply arrives.
        final int pos = selecPos;
        final String previousStatus = bookMarkStatus.get(pos);
        showProgressBar();
        try {
            // Posted as JSON: user id from preferences, question id, module, remark and a fixed
            // deviceType.
            String url = NetworkConstants.BASE_URL + "/newtgtest/AddToTGYMBookmark/";
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonObject.put("questionId", questionid);
            jsonObject.put("module", module);
            jsonObject.put("remark", remarks);
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Success only hides the progress bar and does not inspect the body,
                            // so the optimistic "T" stays for any successful reply.
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                    bookMarkStatus.set(pos, previousStatus);
                    mAdapter.notifyDataSetChanged();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent; the body type below is forced to plain
                    // application/json.
                    Map<String, String> localHashMap = new HashMap<>();
                    return localHashMap;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }


            };

            // Each attempt may take up to 120000 ms (120 s), with Volley's default retry count and
            // backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public void openBottomSheet(int pos) {
        try {
            // Opens the detail sheet for question pos. Any failure, such as jsonArray still being
            // null before the data loads or pos being out of range, is swallowed.
            Utils.openBottomSheet(this, jsonArray.getJSONObject(pos));
        } catch (Exception e) {

        }
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {
        int baseColor = getResources().getColor(R.color.colorPrimary);
        float alpha = Math.min(1, (float) i / mParallaxImageHeight);

        // The header moves down by half the scroll offset, so scrolling 200 px shifts it 100 px;
        // this gives a parallax effect.
        ViewHelper.setTranslationY(headerLayout, i/2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    public void openBottomSheetListDialog() {
        try {
            // Nothing opens until a score reply has filled mListData.
            if (mListData.size() > 0) {
                View view = getLayoutInflater().inflate(R.layout.dialog_legend, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(this);
                LinearLayout legendisLayout = view.findViewById(R.id.legendsLayout);
                TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
                ImageView close = view.findViewById(R.id.close);

                // The legend layout is reused: its legends are hidden and its label is replaced.
                legendisLayout.setVisibility(View.GONE);
                reportErrorLabel.setText("Scroll to Question");

                RecyclerView qNoList = view.findViewById(R.id.qNoList);

                QuestionNumbersHorizontalListAdapter_QuestionList qNoAdapter = new QuestionNumbersHorizontalListAdapter_QuestionList(FinalQuizScoreActivity.this, mListData, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(final int position) {
                        try {
                            // The sheet is cancelled at once and the scroll runs 200 ms later. The
                            // target is the list's top within the scroll content plus the row's
                            // top within the list: a list at 600 with the row at 900 scrolls to
                            // 1500.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Scroll to the selected question in the main list
                                    float scrollTo = (list.getY() + list.getChildAt(position).getY());

                                    mScrollView.smoothScrollTo(0, (int) scrollTo);
                                }
                            }, 200);

                            dialog.cancel();
                        } catch (Exception e) {

                        }

                    }
                });

                // Utils.calculateNoOfColumns, given 50, decides how many number cells fit across
                // the grid.
                int numberOfColumns = Utils.calculateNoOfColumns(FinalQuizScoreActivity.this, 50);
                qNoList.setLayoutManager(new GridLayoutManager(FinalQuizScoreActivity.this, numberOfColumns));
                qNoList.setItemAnimator(new DefaultItemAnimator());
                qNoList.setAdapter(qNoAdapter);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                dialog.setContentView(view);

                // Looked up after setContentView, which places the inflated view inside the
                // design_bottom_sheet container. Clearing that container's background lets the
                // layout's own background show.
                dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

                dialog.show();
            }
        } catch (Exception e) {
        }
    }

}
