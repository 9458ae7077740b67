/*
 * Fills the rows of a RecyclerView that reviews mock test questions with their answer options and
 * marks the correct option in green. The constructor takes the question list, a type string that
 * chooses the bookmark label and a listener for bookmark taps. onCreateViewHolder inflates a row,
 * the ViewHolder binds its views and sets the label, and onBindViewHolder fills each row from the
 * model at its position. Question text is shown as HTML in text views, or in a WebView when the
 * question or instruction contains "http". Tapping the answer key or a View More link opens a
 * bottom sheet with the instruction, solution and question.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.solution;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockSolutionModel;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MockDrillDownAnalysisAdapter extends RecyclerView.Adapter<MockDrillDownAnalysisAdapter.ViewHolder> {
    private String type;
    /**
     * The five image getters are shared by all rows: the ViewHolder constructor and each bind
     * overwrite them, and each bind uses them at once to load images into that row's option text
     * views.
     */
    private PicassoImageGetter imageGetter_op1;
    private PicassoImageGetter imageGetter_op2;
    private PicassoImageGetter imageGetter_op3;
    private PicassoImageGetter imageGetter_op4;
    private PicassoImageGetter imageGetter_op5;
    private Context context;
    /**
     * Read by position in every bind and sized by getItemCount; the list is stored as passed in.
     */
    private ArrayList<MockSolutionModel> data;
    private SolutionDialog solutionDialog;
    private RecyclerItemClickListener clickListener;

    /**
     * type must not be null, since each ViewHolder calls equals on it.
     */
    public MockDrillDownAnalysisAdapter(Context context, ArrayList<MockSolutionModel> data, String type, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.type = type;
        this.clickListener = clickListener;
        solutionDialog = new SolutionDialog(context, new DialogListener() {
            @Override
            public void onNegativeButtonClick() {

            }

            @Override
            public void onPositiveButtonClick() {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_section_test_solution_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception during binding, such as a null field in the model, is caught and printed,
        // which leaves the row only partly updated.
        try {
            int q_number = position + 1;

            // Rows whose question and instruction are both free of "http" use the plain text
            // views; if either one contains it, both go into the WebView together.
            if (!data.get(position).getQuestionTxt().contains("http") && !data.get(position).getInstruction().contains("http")) {
                holder.tvQuestion.setVisibility(View.VISIBLE);
                holder.tvQuestionWebView.setVisibility(View.GONE);
                holder.instruction.setVisibility(View.VISIBLE);
                holder.tvQuestion.setText(HtmlCompat.fromHtml("" + data.get(position).getQuestionTxt(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.instruction.setText(HtmlCompat.fromHtml("Q." + q_number + ") " + data.get(position).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // The length test uses the raw instruction string, HTML tags included, while the
                // cut below works on the rendered text. For rendered text of 400 characters, the
                // first 388 are kept and "..." and "View More" are appended. The span then covers
                // the last 9 characters, 391 to 400, which are exactly "View More".
                if (data.get(position).getInstruction().length() > 300) {

                    // Math.max keeps the end index at zero when the rendered text is shorter than
                    // 12 characters.
                    String tempData = holder.instruction.getText().toString().substring(0, Math.max(0, holder.instruction.getText().toString().length() - 12));
                    SpannableStringBuilder completeSsb = new SpannableStringBuilder(tempData + "...");
                    completeSsb.append("View More");

                    // The span sends the full instruction, solution and question to the bottom
                    // sheet, so the whole text stays reachable after the cut.
                    final ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            try {
                                JSONObject object = new JSONObject();
                                object.put("instruction", data.get(position).getInstruction());
                                object.put("solution", data.get(position).getSolution());
                                object.put("question", data.get(position).getQuestionTxt());
                                Utils.openBottomSheet(context, object);
                            } catch (Exception ex) {

                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // The link is drawn in a fixed blue with no underline.
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#2980b9"));
                        }
                    };
                    completeSsb.setSpan(clickableSpan, completeSsb.length() - 9, completeSsb.length(), 0);

                    // LinkMovementMethod is what lets the ClickableSpan receive taps; without it
                    // the link text would not respond.
                    holder.instruction.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.instruction.setText(completeSsb, TextView.BufferType.SPANNABLE);
                }
            } else {
                holder.tvQuestion.setVisibility(View.GONE);
                holder.tvQuestionWebView.setVisibility(View.VISIBLE);
                holder.instruction.setVisibility(View.GONE);
                // JavaScript is turned on, and the WebView is asked to lay its content out in one
                // column as wide as the view.
                holder.tvQuestionWebView.getSettings().setJavaScriptEnabled(true);
                holder.tvQuestionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The instruction is prefixed with the 1-based question number, so position 0
                // shows "Q.1) ", followed by the instruction, a line break and the question text.
                holder.tvQuestionWebView.loadDataWithBaseURL("", "Q." + q_number + ") " + data.get(position).getInstruction() + "<br>" + data.get(position).getQuestionTxt(), "text/html", "UTF-8", "");
            }
            // Sub questions hide all five option rows and show the written answer area instead;
            // every other type shows the option rows.
            if (data.get(position).getQuestionType().equals("sub")) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);
                holder.lay4.setVisibility(View.GONE);
                holder.lay5.setVisibility(View.GONE);
                holder.subQueslayout.setVisibility(View.VISIBLE);
            } else {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay4.setVisibility(View.VISIBLE);
                holder.lay5.setVisibility(View.VISIBLE);
                holder.subQueslayout.setVisibility(View.GONE);
            }

            // This runs after the block above. A sub question, an empty option 5 or the literal
            // string "null" hides lay5.
            if (data.get(position).getQuestionType().equals("sub") || data.get(position).getOptionText5().equals("") || data.get(position).getOptionText5().equals("null")) {
                holder.lay5.setVisibility(View.GONE);
            } else {
                holder.lay5.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on each bind, so a recycled row opens the bottom sheet for
            // the question it was last bound to.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("instruction", data.get(position).getInstruction());
                        object.put("solution", data.get(position).getSolution());
                        object.put("question", data.get(position).getQuestionTxt());
                        Utils.openBottomSheet(context, object);
                    } catch (Exception ex) {

                    }
                }
            });

            // An empty first option skips all option text, selection and colour updates for the
            // row.
            if (!data.get(position).getOptionText1().equals("")) {
                Spannable html1, html2, html3, html4, html5;
                // These getters replace the ones made in the ViewHolder constructor and load
                // images referenced in each option's HTML into the matching option view.
                imageGetter_op1 = new PicassoImageGetter(holder.tvOption1, context);
                imageGetter_op2 = new PicassoImageGetter(holder.tvOption2, context);
                imageGetter_op3 = new PicassoImageGetter(holder.tvOption3, context);
                imageGetter_op4 = new PicassoImageGetter(holder.tvOption4, context);
                imageGetter_op5 = new PicassoImageGetter(holder.tvOption5, context);
                // Android N and later use the fromHtml overload with a mode flag; older releases
                // use the overload without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    html1 = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);
                    html2 = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);
                    html3 = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);
                    html4 = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
                    html5 = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter_op5, null);

                } else {
                    html1 = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), imageGetter_op1, null);
                    html2 = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), imageGetter_op2, null);
                    html3 = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), imageGetter_op3, null);
                    html4 = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), imageGetter_op4, null);
                    html5 = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), imageGetter_op5, null);
                }

                holder.tvOption1.setText(html1);
                holder.tvOption2.setText(html2);
                holder.tvOption3.setText(html3);
                holder.tvOption4.setText(html4);
                holder.tvOption5.setText(html5);

                // Each option is reset to unselected and gray before the correct one is marked,
                // because a recycled row may still carry the green marking from another question.
                holder.lay1.setSelected(false);
                holder.lay2.setSelected(false);
                holder.lay3.setSelected(false);
                holder.lay4.setSelected(false);
                holder.lay5.setSelected(false);

                holder.lay1.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay2.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay3.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay4.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay5.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);

                String correctOption = "";

                // The correct option string is matched with contains, in order 1 to 5, and the
                // first branch that matches wins. For example, "d" fails the first three tests and
                // becomes "4", while a value containing both "a" and "b" becomes "1". A value that
                // matches none of them leaves correctOption empty, and no option is marked.
                if (data.get(position).getCorrectOption().contains("1") || data.get(position).getCorrectOption().contains("a")) {
                    correctOption = "1";
                } else if (data.get(position).getCorrectOption().contains("2") || data.get(position).getCorrectOption().contains("b")) {
                    correctOption = "2";
                } else if (data.get(position).getCorrectOption().contains("3") || data.get(position).getCorrectOption().contains("c")) {
                    correctOption = "3";
                } else if (data.get(position).getCorrectOption().contains("4") || data.get(position).getCorrectOption().contains("d")) {
                    correctOption = "4";
                } else if (data.get(position).getCorrectOption().contains("5") || data.get(position).getCorrectOption().contains("e")) {
                    correctOption = "5";
                }
                
                if (correctOption.equals("1")) {
                    holder.lay1.setSelected(true);
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctOption.equals("2")) {
                    holder.lay2.setSelected(true);
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctOption.equals("3")) {
                    holder.lay3.setSelected(true);
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctOption.equals("4")) {
                    holder.lay4.setSelected(true);
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctOption.equals("5")) {
                    holder.lay5.setSelected(true);
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                }
            }
            // Every row sets the answer text, with "Ans.) " in front, whatever its question type.
            holder.subQuesVal.setText("Ans.) "+data.get(position).getAnsData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.instruction)
        TextView instruction;
        @BindView(R.id.notAttempted)
        TextView notAttempted;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_question_web_view)
        WebView tvQuestionWebView;
        @BindView(R.id.subQuesVal)
        TextView subQuesVal;
        @BindView(R.id.subQueslayout)
        LinearLayout subQueslayout;
        @BindView(R.id.tv_option_1)
        TextView tvOption1;
        @BindView(R.id.lay1)
        LinearLayout lay1;
        @BindView(R.id.tv_option_2)
        TextView tvOption2;
        @BindView(R.id.lay2)
        LinearLayout lay2;
        @BindView(R.id.tv_option_3)
        TextView tvOption3;
        @BindView(R.id.lay3)
        LinearLayout lay3;
        @BindView(R.id.tv_option_4)
        TextView tvOption4;
        @BindView(R.id.lay4)
        LinearLayout lay4;
        @BindView(R.id.tv_option_5)
        TextView tvOption5;
        @BindView(R.id.lay5)
        LinearLayout lay5;
        @BindView(R.id.bookmark)
        TextView bookmark;
        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;

        /**
         * Runs once per inflated row: binding fills the annotated fields, then the bookmark label
         * is set to "Remove Bookmark" when type is "REMOVE" and to "Bookmark" otherwise.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            instruction.setVisibility(View.VISIBLE);

            bookmark.setVisibility(View.VISIBLE);

            if (type.equals("REMOVE")) {
                bookmark.setText("Remove Bookmark");
            } else {
                bookmark.setText("Bookmark");
            }
            // The holder also points the adapter-wide image getters at this row's option views;
            // onBindViewHolder replaces them before use.
            imageGetter_op1 = new PicassoImageGetter(tvOption1, context);
            imageGetter_op2 = new PicassoImageGetter(tvOption2, context);
            imageGetter_op3 = new PicassoImageGetter(tvOption3, context);
            imageGetter_op4 = new PicassoImageGetter(tvOption4, context);
            imageGetter_op5 = new PicassoImageGetter(tvOption5, context);
        }

        /**
         * Reached through the binding's debounced click listener. getAdapterPosition gives the
         * row's current position, which can be RecyclerView.NO_POSITION during layout changes, and
         * taps are ignored when no listener was supplied.
         */
        @OnClick(R.id.bookmark)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.bookmark:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }

}
