/*
 * Shows bookmarked mock-test questions in a RecyclerView, each with its correct answer marked. For
 * each row, onBindViewHolder picks a renderer: a WebView when the question or instruction text
 * contains "http", otherwise HTML-styled TextViews. It then shows either the option rows or a
 * single answer line, depending on the question type and the noOfQuest count. The correct option
 * gets a green background. The solution link and a "View More" link both open a bottom sheet
 * through Utils.openBottomSheet. The inner ViewHolder reads adapter state (context, image getters,
 * click listener) and reports bookmark clicks by adapter position.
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

public class MockBookmarkAdapter extends RecyclerView.Adapter<MockBookmarkAdapter.ViewHolder> {

    /**
     * Rows in display order; its size is the item count, and every bind indexes it directly by
     * position.
     */
    private ArrayList<MockSolutionModel> data;
    private Context context;
    /**
     * Shared by all rows: each holder construction and each objective-row bind overwrites them, so
     * they only hold the getters of the most recently handled row.
     */
    private PicassoImageGetter imageGetter_op1, imageGetter_op2, imageGetter_op3, imageGetter_op4, imageGetter_op5;
    private RecyclerItemClickListener clickListener;
    /**
     * Option count as a string, parsed on every bind; a value that is not an integer throws, and
     * the bind's catch then skips that row's remaining steps.
     */
    private String noOfQuest;
    private SolutionDialog solutionDialog;

    public MockBookmarkAdapter(Context context, ArrayList<MockSolutionModel> data, String noOfQuest, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.noOfQuest = noOfQuest;
        this.clickListener = clickListener;

        // Built once per adapter; both dialog callbacks do nothing.
        solutionDialog = new SolutionDialog(context, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section_test_solution_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Any exception, such as a null text field or a bad count, is printed, and the rest of
        // this row's setup is skipped.
        try {

            // One-based question number, e.g. position 2 is shown as "Q.3)".
            int i = position + 1;
            // The WebView renders instruction and question together, so the instruction TextView
            // is hidden on this path.
            if ((data.get(position).getQuestionTxt().contains("http")) || (data.get(position).getInstruction().contains("http"))) {
                holder.tvQuestion.setVisibility(View.GONE);
                holder.tvQuestionWebView.setVisibility(View.VISIBLE);
                holder.instruction.setVisibility(View.GONE);

                holder.tvQuestionWebView.getSettings().setJavaScriptEnabled(true);
                holder.tvQuestionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                // Instruction and question are joined with a line break, e.g. "Q.1) Read the
                // passage<br>What is...", and loaded with an empty base URL.
                holder.tvQuestionWebView.loadDataWithBaseURL("", "Q." + i + ") " + data.get(position).getInstruction() + "<br>" + data.get(position).getQuestionTxt(), "text/html", "UTF-8", "");
            } else {
                holder.tvQuestion.setVisibility(View.VISIBLE);
                holder.tvQuestionWebView.setVisibility(View.GONE);
                holder.instruction.setVisibility(View.VISIBLE);
                // The empty-string prefix turns a null question into the text "null" before it is
                // parsed as HTML.
                holder.tvQuestion.setText(HtmlCompat.fromHtml("" + data.get(position).getQuestionTxt(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.instruction.setText(HtmlCompat.fromHtml("Q." + i + ") " + data.get(position).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY));

                // Long instructions are cut short and end in a "View More" link to the full text
                if (data.get(position).getInstruction().length() > 300) {
                    // The 300 limit is checked against the raw HTML, but the cut is made on the
                    // rendered text. Example: 400 rendered characters keep the first 388, then
                    // "...", then "View More". Math.max keeps the end index from going below zero
                    // when the rendered text is shorter than 12.
                    String text = holder.instruction.getText().toString().substring(0, Math.max(0, holder.instruction.getText().toString().length() - 12)) + "...";
                    SpannableStringBuilder ssbuilder = new SpannableStringBuilder(text);

                    String viewMore = "View More";
                    ssbuilder.append(viewMore);
                    ssbuilder.setSpan(
                            new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {

                                    try {

                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("instruction", data.get(position).getInstruction());
                                        jsonObject.put("solution", data.get(position).getSolution());
                                        jsonObject.put("question", data.get(position).getQuestionTxt());

                                        Utils.openBottomSheet(context, jsonObject);

                                    } catch (Exception ex) {
                                    }

                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setUnderlineText(false);
                                    ds.setColor(Color.parseColor("#2980b9"));
                                }
                            },
                            ssbuilder.length() - 9,
                            ssbuilder.length(),
                            0);
                    // Without LinkMovementMethod, the ClickableSpan would never receive taps.
                    holder.instruction.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.instruction.setText(ssbuilder, TextView.BufferType.SPANNABLE);
                }

            }

            // The type "obj", or the literal string "null", selects the option layout; any other
            // type shows the answer block instead.
            if (data.get(position).getQuestionType().equals("obj") || data.get(position).getQuestionType().equals("null")) {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay4.setVisibility(View.VISIBLE);
                holder.lay5.setVisibility(View.VISIBLE);
                holder.subQueslayout.setVisibility(View.GONE);
            } else {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);
                holder.lay4.setVisibility(View.GONE);
                holder.lay5.setVisibility(View.GONE);
                holder.subQueslayout.setVisibility(View.VISIBLE);
            }

            // This runs after the visibility block above and can override it for the fifth option.
            // A count of 5 re-shows lay5 for objective rows only; 4 and any other number hide it,
            // so those rows show four options.
            switch (Integer.parseInt(noOfQuest)) {
                case 5:
                    if (data.get(position).getQuestionType().equals("obj") || data.get(position).getQuestionType().equals("null")) {
                        holder.lay5.setVisibility(View.VISIBLE);
                        holder.tvOption5.setText(HtmlCompat.fromHtml(data.get(position).getOptionText5(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    }
                    break;
                case 4:
                    holder.lay5.setVisibility(View.GONE);
                    break;

                default:
                    holder.lay5.setVisibility(View.GONE);
                    break;
            }

            // The listener is replaced on every bind. It sends the same instruction, solution and
            // question JSON as the "View More" link.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("instruction", data.get(position).getInstruction());
                        jsonObject.put("solution", data.get(position).getSolution());
                        jsonObject.put("question", data.get(position).getQuestionTxt());

                        Utils.openBottomSheet(context, jsonObject);

                    } catch (Exception ex) {
                    }
                }
            });

            if (data.get(position).getQuestionType().equals("obj") || data.get(position).getQuestionType().equals("null")) {

                // Each option has its own getter bound to its own TextView, so images referenced
                // in that option's HTML load into the matching view.
                imageGetter_op1 = new PicassoImageGetter(holder.tvOption1, context);
                imageGetter_op2 = new PicassoImageGetter(holder.tvOption2, context);
                imageGetter_op3 = new PicassoImageGetter(holder.tvOption3, context);
                imageGetter_op4 = new PicassoImageGetter(holder.tvOption4, context);
                imageGetter_op5 = new PicassoImageGetter(holder.tvOption5, context);
                Spannable op1Spannable, op2Spannable, op3Spannable, op4Spannable, op5Spannable;
                // API 24 and up use the overload that takes a mode flag; older releases use the
                // two-argument form. The cast to Spannable relies on fromHtml returning an
                // editable span type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    op1Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);
                    op2Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);
                    op3Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);
                    op4Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
                    op5Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op5, null);
                } else {
                    op1Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), imageGetter_op1, null);
                    op2Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), imageGetter_op2, null);
                    op3Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), imageGetter_op3, null);
                    op4Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), imageGetter_op4, null);
                    op5Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), imageGetter_op5, null);
                }
                holder.tvOption1.setText(op1Spannable);
                holder.tvOption2.setText(op2Spannable);
                holder.tvOption3.setText(op3Spannable);
                holder.tvOption4.setText(op4Spannable);
                holder.tvOption5.setText(op5Spannable);

                // The selection and gray background are reset first, because a recycled holder may
                // still show the previous row's green highlight.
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

                // The correct option may come as "prefix:value" and as a digit or a letter
                String answer;
                // Only the part after the first colon is kept, e.g. "ans:b" becomes "b".
                if (data.get(position).getCorrectOption().contains(":")) {
                    answer = data.get(position).getCorrectOption().split(":")[1];
                } else {
                    answer = data.get(position).getCorrectOption();
                }
                // The checks run in order and use contains, so the first match wins: "c" maps to
                // "3", and "12" maps to "1". Uppercase letters match nothing, and an unmatched
                // answer leaves every option unhighlighted.
                if (answer.contains("1") || answer.contains("a")) {
                    answer = "1";
                } else if (answer.contains("2") || answer.contains("b")) {
                    answer = "2";
                } else if (answer.contains("3") || answer.contains("c")) {
                    answer = "3";
                } else if (answer.contains("4") || answer.contains("d")) {
                    answer = "4";
                } else if (answer.contains("5") || answer.contains("e")) {
                    answer = "5";
                }
                // Only the option matching the normalized digit is selected and turned green.
                if (answer.equals("1")) {
                    holder.lay1.setSelected(true);
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);

                } else if (answer.equals("2")) {
                    holder.lay2.setSelected(true);
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);

                } else if (answer.equals("3")) {
                    holder.lay3.setSelected(true);
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);

                } else if (answer.equals("4")) {
                    holder.lay4.setSelected(true);
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);

                } else if (answer.equals("5")) {
                    holder.lay5.setSelected(true);
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);

                }
            }
            // Set for every row, although this text is visible only when the answer block is
            // shown.
            holder.subQuesVal.setText("Ans.) " + data.get(position).getAnsData());

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list the adapter was given.
        return data.size();
    }

    /**
     * Non-static inner class, so it reads the adapter's context, click listener and image getters.
     */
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

        public ViewHolder(View view) {
            super(view);
            // The fields are filled by the generated binding, so every use of them must come after
            // this call.
            ButterKnife.bind(this, view);

            instruction.setVisibility(View.VISIBLE);
            // The bookmark starts hidden, and the bind step never makes it visible.
            bookmark.setVisibility(View.GONE);

            // Adapter-wide getters, replaced again whenever an objective row is bound.
            imageGetter_op1 = new PicassoImageGetter(tvOption1, context);
            imageGetter_op2 = new PicassoImageGetter(tvOption2, context);
            imageGetter_op3 = new PicassoImageGetter(tvOption3, context);
            imageGetter_op4 = new PicassoImageGetter(tvOption4, context);
            imageGetter_op5 = new PicassoImageGetter(tvOption5, context);


        }

        @OnClick(R.id.bookmark)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.bookmark) {
                if (clickListener != null) {
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
