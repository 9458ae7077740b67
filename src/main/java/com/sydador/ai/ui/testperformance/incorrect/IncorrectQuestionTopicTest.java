/*
 * Shows a topic's incorrectly answered questions one at a time, with a horizontal strip of
 * question numbers for moving between them. The presenter is created with this fragment as its
 * view. setUpQuestion parses a response's data.incorrectQuestions array into mQuestionList, and
 * setupOptionsAdapter then renders the selected entry. A click in the strip runs
 * setupOptionsAdapter and then changeQuestion for that index. The bookmark icon opens
 * EnterSolutionDialog to bookmark the current question with a typed solution, and
 * setUpRecyclerView and refreshOtherFragment mark the question as bookmarked.
 */
package com.sydador.ai.ui.testperformance.incorrect;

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
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.testperformance.TestPerformanceActivity;
import com.sydador.ai.ui.testperformance.TestPerformancePresenter;
import com.sydador.ai.ui.testperformance.TestPerformanceView;
import com.sydador.ai.ui.testperformance.bookmark.BookmarkOptionsAdapter;
import com.sydador.ai.ui.topictest.adapter.TestTopicQuestionNumbersHorizontalListAdapter;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncorrectQuestionTopicTest extends BaseFragment implements TestPerformanceView{

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    /**
     * Holds the ButterKnife binding so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.questionCount)
    RecyclerView questionCount;
    @BindView(R.id.currentQuestionNumber)
    TextView currentQuestionNumber;
    @BindView(R.id.solution)
    Button solution;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.instruction)
    TextView instruction;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Topic key read from the arguments and sent with every fetch and bookmark request in this
     * class.
     */
    private String moduleName = "";
    private EnterSolutionDialog mDialog;
    @BindView(R.id.removeBookmark)
    ImageView removeBookmark;
    @BindView(R.id.tv_question_2)
    WebView tv_question_2;

    /**
     * Passed to Html.fromHtml to supply drawables for image tags in tvQuestion and instruction.
     */
    private PicassoImageGetter imageGetter, imageGetter_instr;
    /**
     * Shared by reference with every BookmarkOptionsAdapter this fragment creates, so clearing and
     * refilling it changes what the current adapter shows.
     */
    private ArrayList<OptionsModel> mOptionsList;
    /**
     * Labels "1" to "n" for the number strip, one per question, built in setUpQuestion.
     */
    private List<String> optionCountList = new ArrayList<>();
    private ArrayList<QuizModel> mQuestionList;

    private BookmarkOptionsAdapter mOptionsAdapter;
    private TestTopicQuestionNumbersHorizontalListAdapter mAdapter;

    private SolutionDialog solutionDialog;

    /**
     * Zero-based index into mQuestionList of the question on screen. It is reset to 0 by each
     * parsed response.
     */
    private int selectedQuestionId = 0;
    private int selectedOptionId = -1;
    private TestPerformancePresenter mPresnter;
    /**
     * Answer data of the selected question, copied from mQuestionList before an options adapter is
     * built.
     */
    private String correctedAnswer = "";
    private String attempptedAnswer = "";
    private String answerStatus = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_view_bookamarked, container, false);
        unbinder = ButterKnife.bind(this, view);

        mPresnter = new TestPerformancePresenter(this);
        // The arguments bundle must be present. A missing "TOPIC" leaves moduleName null, and that
        // null is then sent to the presenter.
        moduleName = getArguments().getString("TOPIC");
        imageGetter = new PicassoImageGetter(tvQuestion, getActivity());
        imageGetter_instr = new PicassoImageGetter(instruction, getActivity());
        tv_question_2.setHorizontalScrollBarEnabled(true);
        // JavaScript is enabled for the question HTML. LOAD_NO_CACHE makes the WebView load
        // resources from the network instead of its cache.
        tv_question_2.getSettings().setJavaScriptEnabled(true);
        tv_question_2.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tv_question_2.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Starts the first fetch with an empty second argument. refreshData repeats the same call.
        mPresnter.getIncorrectQuestion(moduleName,"");

        return view;
    }
    /**
     * Renders the question at selectedQuestionId: the bookmark icon, remark, question and
     * instruction text, options and the position label. A new BookmarkOptionsAdapter is built each
     * time because the correct answer reaches the adapter only through its constructor.
     * mQuestionList must be non-empty and selectedQuestionId must be inside it.
     */
    private void setupOptionsAdapter() {

        correctedAnswer = mQuestionList.get(selectedQuestionId).getCorrectAnswer();
        attempptedAnswer = mQuestionList.get(selectedQuestionId).getAttemptedAnswer();
        answerStatus = mQuestionList.get(selectedQuestionId).getAnswerStatus();
        // The list is emptied here and refilled further down from the question's options, after
        // the new answers have been read.
        mOptionsList.clear();

        if (mAdapter != null) {
            // Redraws the number strip. This is skipped while onViewCreated has not yet built the
            // strip adapter.
            mAdapter.notifyDataSetChanged();
        }

        if(mQuestionList.get(selectedQuestionId).isBookmarked()) {
            removeBookmark.setImageResource(R.drawable.ic_bookmarked);
        } else {
            removeBookmark.setImageResource(R.drawable.ic_bookmarked_false);
        }
        // The remark is appended to a fixed label and parsed as HTML, so tags in the remark are
        // rendered.
        remark.setText(HtmlCompat.fromHtml("Your remark:"+mQuestionList.get(selectedQuestionId).getAnswerRemark(),HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Questions with linked content are shown in the WebView instead of the text views
        if(!mQuestionList.get(selectedQuestionId).getQuestion().contains("http")&&!mQuestionList.get(selectedQuestionId).getInstruction().contains("http")) {
            tvQuestion.setVisibility(View.VISIBLE);
            if(mQuestionList.get(selectedQuestionId).getInstruction().equals("")) {
                instruction.setVisibility(View.GONE);
            }else {
                instruction.setVisibility(View.VISIBLE);
            }
            tv_question_2.setVisibility(View.GONE);
        }else {
            tvQuestion.setVisibility(View.GONE);
            instruction.setVisibility(View.GONE);
            tv_question_2.setVisibility(View.VISIBLE);
        }
        // Every call loads the instruction and then the question into the WebView as one HTML
        // page, whether or not the WebView is the visible view.
        tv_question_2.loadDataWithBaseURL("",
                mQuestionList.get(selectedQuestionId).getInstruction()+"\n"+mQuestionList.get(selectedQuestionId).getQuestion(), "text/html", "UTF-8", "");
        Spannable question_temp = null;
        Spannable instr_temp = null;
        // The flags overload of Html.fromHtml exists from API 24 (N). Older versions use the
        // overload without flags, which matches legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            question_temp = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            instr_temp = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), Html.FROM_HTML_MODE_LEGACY, imageGetter_instr, null);
        } else {
            question_temp = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(), imageGetter, null);
            instr_temp = (Spannable) Html.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(), imageGetter_instr, null);
        }
        tvQuestion.setText(question_temp);
        instruction.setText(instr_temp);
        mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
        mOptionsAdapter = new BookmarkOptionsAdapter(mOptionsList,correctedAnswer,attempptedAnswer, answerStatus);
        rvOptions.setAdapter(mOptionsAdapter);
        int index = selectedQuestionId + 1;
        // Example: selectedQuestionId 2 in a list of 7 shows "Question 3 of 7".
        currentQuestionNumber.setText("Question "+index+" of "+ mQuestionList.size());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        mAdapter = new TestTopicQuestionNumbersHorizontalListAdapter(optionCountList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Preferences.getInstance().selectedQuestionId = String.valueOf(position);
                Preferences.getInstance().savePreferences(getActivity());
                selectedQuestionId = position;
                // setupOptionsAdapter must run first. It builds the adapter that holds the new
                // correct answer, and changeQuestion only notifies that adapter.
                setupOptionsAdapter();
                reSetQuestionsAndCount();

            }
        }, selectedQuestionId,mQuestionList);


        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        questionCount.setLayoutManager(horizontalLayoutManager);
        questionCount.setItemAnimator(new DefaultItemAnimator());
        questionCount.setAdapter(mAdapter);

        // Gives rvOptions an adapter over the shared option list, and makes mOptionsAdapter
        // non-null for the notify calls in setUpQuestion.
        mOptionsAdapter = new BookmarkOptionsAdapter(mOptionsList,correctedAnswer,attempptedAnswer, answerStatus);
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so no code that touches them may run after
        // this point.
        unbinder.unbind();
        mPresnter.detachView();
    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initVariables() {

        mQuestionList = new ArrayList<>();
        mOptionsList = new ArrayList<>();

        mDialog = new EnterSolutionDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                // The typed solution is read before the dialog is cancelled. The request then
                // bookmarks the currently selected question with that solution.
                String solution = mDialog.getSolution();
                mDialog.cancel();
                Utils.hideKeyboard(getActivity());
                mPresnter.addToBookmark(mQuestionList.get(selectedQuestionId).getBookMarkQuestionId(), solution,moduleName);
            }
            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });

        // Only the negative button acts, and it closes the dialog.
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
    /**
     * Only forwards to changeQuestion.
     */
    private void reSetQuestionsAndCount() {
        changeQuestion();
    }


    @Override
    public void setUpRecyclerView(JSONObject object) {
        mQuestionList.get(selectedQuestionId).setBookmarked(true);
        removeBookmark.setImageResource(R.drawable.ic_bookmarked);
    }

    @Override
    public void setUpQuestion(JSONObject response) {
        if (response != null) {
            try {

                mQuestionList.clear();
                mOptionsList.clear();
                optionCountList.clear();
                selectedOptionId = -1;
                selectedQuestionId = 0;
                QuizModel mQuizModel = null;
                // getJSONObject and getJSONArray throw JSONException for a missing key, which
                // leads to the catch below.
                JSONObject data = response.getJSONObject("data");

                JSONArray questions = data.getJSONArray("incorrectQuestions");
                if (questions != null && questions.length() > 0) {
                    for (int i = 0; i < questions.length(); i++) {
                        mQuizModel = new QuizModel();
                        mQuizModel.setInstruction(questions.getJSONObject(i).getString("instruction"));
                        mQuizModel.setSolution(questions.getJSONObject(i).getString("solution"));
                        mQuizModel.setQuestion(questions.getJSONObject(i).getString("questionText"));
                        mQuizModel.setCorrectAnswer(questions.getJSONObject(i).getString("correctAnswer"));
                        mQuizModel.setAttemptedAnswer(questions.getJSONObject(i).getString("markedOption"));
                        mQuizModel.setBookMarkQuestionId(questions.getJSONObject(i).getString("questionId"));

                        // bookmarkedCount is compared as text. Only exactly "1" marks the question
                        // bookmarked, so "0" or "2" leave it unbookmarked.
                        if(questions.getJSONObject(i).getString("bookmarkedCount").equals("1")) {
                            mQuizModel.setBookmarked(true);
                        }else {
                            mQuizModel.setBookmarked(false);
                        }

                        // One-based number. For example, the third entry (i = 2) gets 3.
                        mQuizModel.setQuestionId(i + 1);
                        mQuizModel.setMarked(false);
                        ArrayList<OptionsModel> optionsList = new ArrayList<>();
                        // getString throws for a missing key and never returns null, so options 1
                        // to 3 are required. A JSONException ends parsing, the lists are cleared
                        // and the empty message is shown.
                        if (questions.getJSONObject(i).getString("option1") != null) {
                            OptionsModel model = new OptionsModel();
                            model.setOption(questions.getJSONObject(i).getString("option1"));
                            model.setOptionId(1);
                            optionsList.add(model);
                        }
                        if (questions.getJSONObject(i).getString("option2") != null) {
                            OptionsModel model = new OptionsModel();
                            model.setOption(questions.getJSONObject(i).getString("option2"));
                            model.setOptionId(2);
                            optionsList.add(model);
                        }
                        if (questions.getJSONObject(i).getString("option3") != null) {
                            OptionsModel model = new OptionsModel();
                            model.setOption(questions.getJSONObject(i).getString("option3"));
                            model.setOptionId(3);
                            optionsList.add(model);
                        }
                        // getString returns a JSON null as the text "null", so that option is
                        // skipped. For example, if option4 and option5 are both null, the question
                        // has three options. A missing key still throws.
                        if (!questions.getJSONObject(i).getString("option4").equals("null")) {
                            OptionsModel model = new OptionsModel();
                            model.setOption(questions.getJSONObject(i).getString("option4"));
                            model.setOptionId(4);
                            optionsList.add(model);
                        }
                        if (!questions.getJSONObject(i).getString("option5").equals("null")) {
                            OptionsModel model = new OptionsModel();
                            model.setOption(questions.getJSONObject(i).getString("option5"));
                            model.setOptionId(5);
                            optionsList.add(model);
                        }

                        mQuizModel.setOptions(optionsList);
                        mQuizModel.setCorrectOptionId(1);
                        mQuestionList.add(mQuizModel);
                        // The strip label matches the question number, for example "3" for i = 2.
                        optionCountList.add((i + 1) + "");
                    }
                    // With an empty array this block is skipped. The lists stay cleared, and the
                    // empty message is shown instead.
                    setupOptionsAdapter();
                    parentLayout.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.GONE);
                } else {
                    // The lists were cleared above, so these notify calls empty the strip and the
                    // options on screen.
                    mAdapter.notifyDataSetChanged();
                    mOptionsAdapter.notifyDataSetChanged();
                    parentLayout.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                mQuestionList.clear();
                mOptionsList.clear();
                optionCountList.clear();
                mAdapter.notifyDataSetChanged();
                mOptionsAdapter.notifyDataSetChanged();
                parentLayout.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            }
        } else {
            parentLayout.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }
    }
    @OnClick({R.id.solution, R.id.removeBookmark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.solution:
                solutionDialog.show();
                solutionDialog.setQuestion(mQuestionList.get(selectedQuestionId).getQuestion());
                solutionDialog.setSolution(mQuestionList.get(selectedQuestionId).getSolution());
                break;

            case R.id.removeBookmark:
                if (!mQuestionList.get(selectedQuestionId).isBookmarked()) {
                    mDialog.show();
                    mDialog.setHint();
                    mDialog.setTitle();
                }
                break;

        }
    }

    /**
     * Runs after setupOptionsAdapter. It re-applies instruction visibility from the blank check,
     * keeping it hidden while the WebView is shown, and scrolls the strip to the selected number.
     */
    private void changeQuestion() {

        // Scrolls the strip so that the selected number is in view, then redraws the strip.
        questionCount.scrollToPosition(selectedQuestionId);
        mAdapter.notifyDataSetChanged();
        // Cleared here and refilled below from the selected question's options.
        mOptionsList.clear();

        instruction.setText(HtmlCompat.fromHtml(mQuestionList.get(selectedQuestionId).getInstruction(),HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_instr, null));
        remark.setText(HtmlCompat.fromHtml("Your remark:"+mQuestionList.get(selectedQuestionId).getAnswerRemark(),HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvQuestion.setText(HtmlCompat.fromHtml(mQuestionList.get(selectedQuestionId).getQuestion(),HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        if(mQuestionList.get(selectedQuestionId).getInstruction().equals("") || tv_question_2.getVisibility() == View.VISIBLE) {
            instruction.setVisibility(View.GONE);
        }else {
            instruction.setVisibility(View.VISIBLE);
        }


        if(mQuestionList.get(selectedQuestionId).isBookmarked()) {
            removeBookmark.setImageResource(R.drawable.ic_bookmarked);
        } else {
            removeBookmark.setImageResource(R.drawable.ic_bookmarked_false);
        }

        rvOptions.setVisibility(View.VISIBLE);

        // These fields are refreshed, but the adapter is only notified, so the highlight comes
        // from the adapter that setupOptionsAdapter built.
        correctedAnswer = mQuestionList.get(selectedQuestionId).getCorrectAnswer();
        attempptedAnswer = mQuestionList.get(selectedQuestionId).getAttemptedAnswer();
        answerStatus = mQuestionList.get(selectedQuestionId).getAnswerStatus();

        mOptionsList.addAll(mQuestionList.get(selectedQuestionId).getOptions());
        mOptionsAdapter.notifyDataSetChanged();
        int index = selectedQuestionId + 1;
        currentQuestionNumber.setText("Question "+index+" of "+ mQuestionList.size());
    }


    public void refreshData() {
        // Refetches only while the base class reports the fragment as added. A response passed to
        // setUpQuestion then returns the view to the first question.
        if (isFragmentAdded()) {
            mPresnter.getIncorrectQuestion(moduleName, "");
        }

    }

    @Override
    public void refreshOtherFragment() {
        // When the host is TestPerformanceActivity, asks it to update its other fragments, passing
        // 2. It then marks the selected question as bookmarked, in the same way as
        // setUpRecyclerView.
        if(getActivity()!=null&&getActivity() instanceof TestPerformanceActivity) {
            ((TestPerformanceActivity) getActivity()).changeInOtherFragments(2);
        }

        mQuestionList.get(selectedQuestionId).setBookmarked(true);
        removeBookmark.setImageResource(R.drawable.ic_bookmarked);

    }
}
