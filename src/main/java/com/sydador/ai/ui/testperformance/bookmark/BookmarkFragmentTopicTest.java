/*
 * Shows a module's bookmarked questions one at a time, with a horizontal strip of question
 * numbers, the option list, the user's remark and actions to remove a bookmark or view a solution.
 * onCreateView binds the views, creates the presenter and asks it for the bookmarks of the module
 * passed as the "TOPIC" argument. The JSON result arrives in setUpQuestion, which rebuilds
 * mQuestionList and optionCountList and renders the first question. Tapping a number stores the
 * index in Preferences, sets selectedQuestionId and re-renders through setupOptionsAdapter and
 * then changeQuestion. mOptionsList is cleared and refilled in place, and the same list object is
 * handed to each BookmarkOptionsAdapter; setUpRecyclerView and refreshData request the list again.
 */
package com.sydador.ai.ui.testperformance.bookmark;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.testperformance.TestPerformanceActivity;
import com.sydador.ai.ui.testperformance.TestPerformancePresenter;
import com.sydador.ai.ui.testperformance.TestPerformanceView;
import com.sydador.ai.ui.topictest.adapter.TestTopicQuestionNumbersHorizontalListAdapter;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's TestPerformanceView; setUpViewPager and setListeners are empty here,
 * and the data work happens in setUpQuestion.
 */
public class BookmarkFragmentTopicTest extends BaseFragment implements TestPerformanceView {

    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.removeBookmark)
    ImageView removeBookmark;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.solution)
    Button solution;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_question_2)
    WebView tv_question_2;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Replaced with a new instance in onViewCreated and on every setupOptionsAdapter call, each
     * built from the answer fields current at that moment.
     */
    private BookmarkOptionsAdapter mOptionsAdapter;
    /**
     * Adapter for the number strip, given optionCountList, the selectedQuestionId of that moment
     * and mQuestionList when onViewCreated builds it.
     */
    private TestTopicQuestionNumbersHorizontalListAdapter mAdapter;
    /**
     * Question and instruction each get their own getter, tied to their own TextView, so images
     * load into the right view.
     */
    private PicassoImageGetter imageGetter;
    private PicassoImageGetter imageGetter_instr;
    private TestPerformancePresenter mPresnter;
    /**
     * Created in initVariables, then cleared and refilled by setUpQuestion; selectedQuestionId
     * indexes into it everywhere.
     */
    private ArrayList<QuizModel> mQuestionList;
    private ArrayList<OptionsModel> mOptionsList;
    private ExitQuizConfirmationDialog mDialog;
    private SolutionDialog solutionDialog;

    private String moduleName = "";
    /**
     * Labels "1" to "n" for the number strip, one per entry of mQuestionList and in the same
     * order.
     */
    private List<String> optionCountList;
    /**
     * Zero-based index into mQuestionList; it is shown as index + 1 in currentQuestionNumber.
     */
    private int selectedQuestionId = 0;
    private int selectedOptionId = -1;
    /**
     * These three are copied from the current QuizModel before an options adapter is built or
     * refreshed.
     */
    private String correctedAnswer = "";
    private String attempptedAnswer = "";
    private String answerStatus = "";
    /**
     * Returned by ButterKnife.bind; onDestroyView unbinds it, and a second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding must come first, because every later step here touches a bound
        // view.
        View view = inflater.inflate(R.layout.activity_view_bookamarked, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresnter = new TestPerformancePresenter(this);
        optionCountList = new ArrayList<>();
        // The module name is kept and reused for every later bookmark request.
        moduleName = getArguments().getString("TOPIC");
        removeBookmark.setImageResource(R.drawable.ic_bookmarked);
        imageGetter = new PicassoImageGetter(tvQuestion, getActivity());
        imageGetter_instr = new PicassoImageGetter(instruction, getActivity());
        // The WebView shows content containing links; with caching off, each load is fetched
        // fresh.
        tv_question_2.setHorizontalScrollBarEnabled(true);
        tv_question_2.getSettings().setJavaScriptEnabled(true);
        tv_question_2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Setting a WebViewClient keeps page loads inside this WebView; the error override only
        // defers to the default handling.
        tv_question_2.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // The result reaches setUpQuestion; the null check on mAdapter in setupOptionsAdapter
        // covers a result that arrives before onViewCreated has built that adapter.
        mPresnter.getBookmarksResult(moduleName, "");
        return view;
    }

    /**
     * Renders the question at selectedQuestionId: it picks the WebView or the text views, loads
     * both, sets the remark and builds a new options adapter. It needs a non-empty mQuestionList
     * and an index within it.
     */
    private void setupOptionsAdapter() {
        correctedAnswer = mQuestionList.get(selectedQuestionId).getCorrectAnswer();
        attempptedAnswer = mQuestionList.get(selectedQuestionId).getAttemptedAnswer();
        answerStatus = mQuestionList.get(selectedQuestionId).getAnswerStatus();

        // Cleared first so that the addAll below leaves only this question's options in the list.
        mOptionsList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        // Content with links is shown in the WebView instead of the text views
        if ((!mQuestionList.get(selectedQuestionId).getQuestion().contains("http")) && (!mQuestionList.get(selectedQuestionId).getInstruction().contains("http"))) {
            tvQuestion.setVisibility(View.VISIBLE);
            if (mQuestionList.get(selectedQuestionId).getInstruction().equals(""))
                instruction.setVisibility(View.GONE);
            else
                instruction.setVisibility(View.VISIBLE);
            tv_question_2.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.GONE);
            instruction.setVisibility(View.GONE);
            tv_question_2.setVisibility(View.VISIBLE);
        }
        // The WebView always receives the instruction and question joined by a newline, even when
        // it is hidden; in HTML that newline renders as a space.
        String text = mQuestionList.get(selectedQuestionId).getInstruction() + "\n" + mQuestionList.get(selectedQuestionId).getQuestion();
        tv_question_2.loadDataWithBaseURL("", text, "text/html", "UTF-8", "");
        Spannable span, span_instr;
        // The fromHtml overload with a flags argument exists from API 24 (N), and older devices
        // use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            span = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            span_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetter_instr, null);
        } else {
            span = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), imageGetter, null);
            span_instr = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), imageGetter_instr, null);
        }
        tvQuestion.setText(span);
        instruction.setText(span_instr);

        // The remark shows only when it is neither Java null nor the literal text "null", which is
        // what getString returns for a JSON null.
        if (mQuestionList.get(selectedQuestionId).getAnswerRemark() != null
                && !mQuestionList.get(selectedQuestionId).getAnswerRemark().equals("null")) {
            remark.setVisibility(View.VISIBLE);
            remark.setText(HtmlCompat.fromHtml("Your remark:" + mQuestionList.get(selectedQuestionId).getAnswerRemark(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else
            remark.setVisibility(View.GONE);
        // This runs after the branch above and keeps the instruction hidden while the WebView,
        // which shows it already, is visible.
        if (mQuestionList.get(selectedQuestionId).getInstruction().equals("") || tv_question_2.getVisibility() == View.VISIBLE)
            instruction.setVisibility(View.GONE);
        else
            instruction.setVisibility(View.VISIBLE);
        mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
        // The new adapter gets this question's answers together with the refilled list.
        mOptionsAdapter = new BookmarkOptionsAdapter(mOptionsList, correctedAnswer, attempptedAnswer, answerStatus);
        rvOptions.setAdapter(mOptionsAdapter);
        // Example: index 2 of five questions shows "Question 3 of 5".
        currentQuestionNumber.setText("Question " +
                (selectedQuestionId + 1) + " of " + mQuestionList.size());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on a number run the block below; mQuestionList is passed by reference along with
        // the starting index.
        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // The chosen index is saved as a string in the shared Preferences instance before
                // the screen moves to it.
                Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                Preferences.getInstance().savePreferences(getActivity());
                selectedQuestionId = position;
                // Order matters: setupOptionsAdapter renders the question and changeQuestion then
                // re-renders the text, so changeQuestion's output is what stays on screen.
                setupOptionsAdapter();
                reSetQuestionsAndCount();
            }
        }, selectedQuestionId, mQuestionList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(mLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        // Attached here so rvOptions has a layout manager and an adapter on mOptionsList;
        // setupOptionsAdapter later swaps in its own adapter on the same list.
        mOptionsAdapter = new BookmarkOptionsAdapter(mOptionsList, correctedAnswer, attempptedAnswer, answerStatus);
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * Unbinding sets every bound view field to null, and the presenter is detached in the same
     * step.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresnter.detachView();
    }

    /**
     * Creates both lists and both dialogs; setUpQuestion and onViewCreated use the lists.
     */
    @Override
    public void initVariables() {
        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();
        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Removes the bookmark of the question on screen, using the questionId string read
                // from JSON rather than the 1-based QuizModel id.
                mPresnter.removeBookmark(mQuestionList.get(selectedQuestionId).getBookMarkQuestionId());
                mDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
        // The solution dialog's positive button does nothing, and its negative button closes it.
        solutionDialog = new SolutionDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
            }

            @Override
            public void onNegativeButtonClick() {
                solutionDialog.cancel();
            }
        });
    }

    private void reSetQuestionsAndCount() {
        changeQuestion();
    }

    @Override
    public void setUpRecyclerView(JSONObject response) {
        mPresnter.getBookmarksResult(moduleName, "");
    }

    @Override
    public void setUpViewPager() {
    }

    @Override
    public void setListeners() {
    }

    /**
     * Rebuilds all question state from the bookmark response. A null response, a missing key or an
     * empty array each hide parentLayout and show noResult.
     */
    @Override
    public void setUpQuestion(JSONObject response) {
        if (response != null) {
            JSONArray bookmarkedQuestions = null;
            try {
                // State is reset before parsing, and the index returns to the first question, so
                // nothing from the previous list survives.
                mQuestionList.clear();
                mOptionsList.clear();
                selectedOptionId = -1;
                selectedQuestionId = 0;
                optionCountList.clear();
                // A missing "data" or "bookmarkedQuestions" key throws JSONException. The catch
                // below then clears the lists and shows the no-result view.
                bookmarkedQuestions = response.getJSONObject("data").getJSONArray("bookmarkedQuestions");
                if (bookmarkedQuestions != null && bookmarkedQuestions.length() > 0) {
                    for (int i = 0; i < bookmarkedQuestions.length(); i++) {
                        // j is the 1-based position, used both as the QuizModel id and as the
                        // strip label.
                        int j = i + 1;
                        QuizModel quizModel = new QuizModel();
                        // getString throws JSONException when a key is absent, which sends the
                        // whole parse to the catch.
                        quizModel.setInstruction(bookmarkedQuestions.getJSONObject(i).getString("instruction"));
                        quizModel.setSolution(bookmarkedQuestions.getJSONObject(i).getString("solution"));
                        quizModel.setQuestion(bookmarkedQuestions.getJSONObject(i).getString("questionText"));
                        quizModel.setCorrectAnswer(bookmarkedQuestions.getJSONObject(i).getString("correctAnswer"));
                        quizModel.setAttemptedAnswer(bookmarkedQuestions.getJSONObject(i).getString("markedOption"));
                        quizModel.setBookMarkQuestionId(bookmarkedQuestions.getJSONObject(i).getString("questionId"));
                        quizModel.setAnswerRemark(bookmarkedQuestions.getJSONObject(i).getString("remarks"));
                        quizModel.setQuestionId(j);
                        quizModel.setMarked(false);
                        ArrayList<OptionsModel> optionsList = new ArrayList<>();
                        // Options 1 to 3 are added when getString returns a non-null value, and
                        // options 4 and 5 only when their text is not "null". Each option id
                        // matches its key number, so a question whose option5 is null gets four
                        // options, ids 1 to 4.
                        if (bookmarkedQuestions.getJSONObject(i).getString("option1") != null) {
                            OptionsModel optionsModel = new OptionsModel();
                            optionsModel.setOption(bookmarkedQuestions.getJSONObject(i).getString("option1"));
                            optionsModel.setOptionId(1);
                            optionsList.add(optionsModel);
                        }
                        if (bookmarkedQuestions.getJSONObject(i).getString("option2") != null) {
                            OptionsModel optionsModel = new OptionsModel();
                            optionsModel.setOption(bookmarkedQuestions.getJSONObject(i).getString("option2"));
                            optionsModel.setOptionId(2);
                            optionsList.add(optionsModel);
                        }
                        if (bookmarkedQuestions.getJSONObject(i).getString("option3") != null) {
                            OptionsModel optionsModel = new OptionsModel();
                            optionsModel.setOption(bookmarkedQuestions.getJSONObject(i).getString("option3"));
                            optionsModel.setOptionId(3);
                            optionsList.add(optionsModel);
                        }
                        if (!bookmarkedQuestions.getJSONObject(i).getString("option4").equals("null")) {
                            OptionsModel optionsModel = new OptionsModel();
                            optionsModel.setOption(bookmarkedQuestions.getJSONObject(i).getString("option4"));
                            optionsModel.setOptionId(4);
                            optionsList.add(optionsModel);
                        }
                        if (!bookmarkedQuestions.getJSONObject(i).getString("option5").equals("null")) {
                            OptionsModel optionsModel = new OptionsModel();
                            optionsModel.setOption(bookmarkedQuestions.getJSONObject(i).getString("option5"));
                            optionsModel.setOptionId(5);
                            optionsList.add(optionsModel);
                        }
                        quizModel.setOptions(optionsList);
                        // Every question gets 1 as its correct option id; the adapter receives
                        // correctedAnswer separately.
                        quizModel.setCorrectOptionId(1);
                        mQuestionList.add(quizModel);
                        optionCountList.add(String.valueOf(j));
                    }
                    // Rendered only after all entries are parsed; setupOptionsAdapter also
                    // notifies the number strip of the refilled labels.
                    setupOptionsAdapter();
                    parentLayout.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.GONE);
                } else {
                    parentLayout.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // A failure part-way drops every question read so far; mOptionsList was already
                // cleared above.
                mQuestionList.clear();
                optionCountList.clear();
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            }
        } else {
            parentLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.removeBookmark, R.id.solution})
    public void onViewClicked(View view) {
        // Each dialog is shown before its texts are set.
        switch (view.getId()) {
            case R.id.removeBookmark:
                // Choosing YES removes the current question's bookmark through the listener set in
                // initVariables.
                mDialog.show();
                mDialog.setTextView("Remove Bookmark", "Are you sure you want to remove bookamrk?");
                mDialog.setPositiveButtonText("YES");
                mDialog.setNegativeButtonText("NO");
                break;
            case R.id.solution:
                solutionDialog.show();
                // Both solution calls index mQuestionList, so they need at least one parsed
                // question.
                solutionDialog.setQuestion(mQuestionList.get(selectedQuestionId).getQuestion());
                solutionDialog.setSolution(mQuestionList.get(selectedQuestionId).getSolution());
        }
    }

    /**
     * Re-renders the text views with HtmlCompat and the same image getters. It runs after
     * setupOptionsAdapter, so its text is what stays on screen. The WebView is left as
     * setupOptionsAdapter set it.
     */
    private void changeQuestion() {
        // Brings the selected number into view and redraws the strip.
        questionCount.scrollToPosition(selectedQuestionId);
        mAdapter.notifyDataSetChanged();
        // Refills the same mOptionsList and notifies the current adapter instead of building a new
        // one.
        mOptionsList.clear();
        instruction.setText(HtmlCompat.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_instr, null));
        // The remark text is set here without a check, and its visibility stays as
        // setupOptionsAdapter chose.
        remark.setText(HtmlCompat.fromHtml("Your remark:" + mQuestionList.get(selectedQuestionId).getAnswerRemark(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvQuestion.setText(HtmlCompat.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        if (mQuestionList.get(selectedQuestionId).getInstruction().equals("") || tv_question_2.getVisibility() == View.VISIBLE)
            instruction.setVisibility(View.GONE);
        else
            instruction.setVisibility(View.VISIBLE);
        // rvOptions is forced visible on every question change.
        rvOptions.setVisibility(View.VISIBLE);
        correctedAnswer = mQuestionList.get(selectedQuestionId).getCorrectAnswer();
        attempptedAnswer = mQuestionList.get(selectedQuestionId).getAttemptedAnswer();
        answerStatus = mQuestionList.get(selectedQuestionId).getAnswerStatus();
        mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
        mOptionsAdapter.notifyDataSetChanged();
        currentQuestionNumber.setText("Question " +
                (selectedQuestionId + 1) + " of " + mQuestionList.size());
    }

    @Override
    public void refreshOtherFragment() {
        // Acts only when the host is a TestPerformanceActivity, passing -1 to its
        // changeInOtherFragments.
        if (getActivity() != null && getActivity() instanceof TestPerformanceActivity) {
            ((TestPerformanceActivity) getActivity()).changeInOtherFragments(-1);
        }
    }

    public void refreshData() {
        // Refetches only while isFragmentAdded holds, so a call made when this fragment is not
        // added does nothing.
        if (isFragmentAdded()) {
            mPresnter.getBookmarksResult(moduleName, "");
        }
    }
}
