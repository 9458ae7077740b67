/*
 * Binds the rows of a RecyclerView that shows solutions for a mock test: each row holds a
 * question, its options, and the test taker's answer set against the correct one. onBindViewHolder
 * reads the item at the same index from both data and the bookmark list, so the two lists must
 * line up index by index. For each row it chooses a WebView or plain text for the question, shows
 * either five option boxes or an answer line depending on question type, and colours the option
 * boxes. noOfQuest is shared by every row and decides whether the fifth option appears. Bookmark
 * taps pass the row position to the click listener, while taps on the answer key or "View More"
 * open a bottom sheet with the row's instruction, solution and question.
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
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MockSolutionAdapter extends RecyclerView.Adapter<MockSolutionAdapter.ViewHolder> {
    private ArrayList<MockSolutionModel> data;
    private Context context;
    /**
     * Option count held as text and parsed on every bind. A value of 4 hides the fifth option, and
     * 5 shows it for objective questions.
     */
    private String noOfQuest;
    /**
     * Bookmark state per row, indexed by adapter position like data. If it is shorter than data,
     * binding the extra rows throws inside the catch, and those rows keep whatever the recycled
     * views last showed.
     */
    private List<SectionTestBookmarkModel> list;
    /**
     * Receives the position of the row whose bookmark was tapped. When it is null, taps do
     * nothing.
     */
    private RecyclerItemClickListener clickListener;
    /**
     * Built once per adapter with button callbacks that do nothing.
     */
    private SolutionDialog solutionDialog;
    /**
     * One image loader per option TextView, so that images in an option's HTML load into that
     * option's view. Each holder constructor and each bind of an objective question reassigns
     * them, so they refer to the most recently bound holder.
     */
    private PicassoImageGetter imageGetter_op1, imageGetter_op2, imageGetter_op3, imageGetter_op4, imageGetter_op5;

    /**
     * Keeps the passed lists as given, so changes made to them later show up on the next bind of
     * the affected rows.
     */
    public MockSolutionAdapter(Context context, ArrayList<MockSolutionModel> data, String noOfQuest, List<SectionTestBookmarkModel> list, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.noOfQuest = noOfQuest;
        this.list = list;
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
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section_test_solution_old, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // One-based question number, so position 0 is shown as "Q.1) ".
            int noQ = position + 1;
            if (list.get(position).isBookmarkStatus()) {
                holder.bookmark.setBackgroundResource(R.drawable.rectangle_background_curve);
                holder.bookmark.setText("Bookmarked");
                holder.bookmark.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.bookmark.setBackgroundResource(R.drawable.rectangle_background_full_black);
                holder.bookmark.setText("Bookmark");
                holder.bookmark.setTextColor(Color.parseColor("#FFFFFF"));

            }
            // When either the question or the instruction contains "http", for example an image
            // URL, both are rendered together in the WebView and the two TextViews are hidden.
            if (data.get(position).getQuestionTxt().contains("http") || data.get(position).getInstruction().contains("http")) {
                holder.tvQuestion.setVisibility(View.GONE);
                holder.tvQuestionWebView.setVisibility(View.VISIBLE);
                holder.instruction.setVisibility(View.GONE);
                // JavaScript is enabled and single-column layout is used so that the HTML fits the
                // row width.
                holder.tvQuestionWebView.getSettings().setJavaScriptEnabled(true);
                holder.tvQuestionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The empty base URL and empty history URL load the HTML string directly. The
                // instruction comes first, after the "Q.n) " prefix, then a line break, then the
                // question.
                holder.tvQuestionWebView.loadDataWithBaseURL("", "Q." + noQ + ") " + data.get(position).getInstruction() + "<br>" + data.get(position).getQuestionTxt(), "text/html", "UTF-8", "");
            } else {
                holder.tvQuestion.setVisibility(View.VISIBLE);
                holder.tvQuestionWebView.setVisibility(View.GONE);
                holder.instruction.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a null question into the text "null" instead of
                // throwing.
                holder.tvQuestion.setText(HtmlCompat.fromHtml("" + data.get(position).getQuestionTxt(), HtmlCompat.FROM_HTML_MODE_LEGACY));//question
                holder.instruction.setText(HtmlCompat.fromHtml("Q." + noQ + ") " + data.get(position).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY));

                // The 300-character test counts the raw instruction including any HTML tags, but
                // the cut below is taken from the rendered text set just above.
                if (data.get(position).getInstruction().length() > 300) {
                    // Drops the last 12 rendered characters before adding "..." and "View More".
                    // For example, 320 rendered characters keep 308. Rendered text shorter than 12
                    // characters is dropped whole.
                    String setValue = holder.instruction.getText().toString().substring(0, Math.max(0, holder.instruction.getText().toString().length() - 12));
                    setValue = setValue + "...";
                    SpannableStringBuilder spanStr = new SpannableStringBuilder(setValue);
                    spanStr.append("View More");

                    // "View More" opens the same bottom sheet as the answer key button, built from
                    // this row's item.
                    ClickableSpan cs = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            try {
                                // A JSONException from put is swallowed, so the tap then does
                                // nothing.
                                JSONObject object = new JSONObject();
                                object.put("instruction", data.get(position).getInstruction());
                                object.put("solution", data.get(position).getSolution());
                                object.put("question", data.get(position).getQuestionTxt());
                                Utils.openBottomSheet(context, object);
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Draws the link in a fixed blue without an underline.
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#2980b9"));
                        }
                    };
                    // The span covers only the last nine characters, which spell "View More", so a
                    // tap on the truncated text itself does nothing.
                    spanStr.setSpan(cs, spanStr.length() - "View More".length(), spanStr.length(), 0);
                    // LinkMovementMethod is required for taps on the ClickableSpan to reach
                    // onClick.
                    holder.instruction.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.instruction.setText(spanStr, TextView.BufferType.SPANNABLE);
                }
            }
            // A type of "obj", or the literal string "null", counts as objective and shows the
            // option boxes. Any other type shows the answer line instead. A null type throws and
            // skips the rest of the bind.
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
            // This must come after the block above, because it may hide lay5 again after that
            // block showed it; a sub question keeps lay5 hidden. A noOfQuest that is not a number
            // throws, the catch handles it, and the options and answer for this row are skipped.
            int option = Integer.parseInt(noOfQuest);
            if (option == 4) {
                holder.lay5.setVisibility(View.GONE);
            } else if (option == 5 && (data.get(position).getQuestionType().equals("obj") || data.get(position).getQuestionType().equals("null"))) {
                holder.lay5.setVisibility(View.VISIBLE);
                holder.tvOption5.setText(HtmlCompat.fromHtml(data.get(position).getOptionText5(),HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                holder.lay5.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row opens the bottom sheet for
            // the item now bound to it.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("instruction", data.get(position).getInstruction());
                        object.put("solution", data.get(position).getSolution());
                        object.put("question", data.get(position).getQuestionTxt());
                        Utils.openBottomSheet(context, object);
                    } catch (Exception ignored) {
                    }
                }
            });
            if (data.get(position).getQuestionType().equals("obj") || data.get(position).getQuestionType().equals("null")) {
                Spannable s1;
                Spannable s2;
                Spannable s3;
                Spannable s4;
                Spannable s5;
                // Fresh loaders tied to this holder's option views, so images from this item load
                // into this row.
                imageGetter_op1 = new PicassoImageGetter(holder.tvOption1, context);
                imageGetter_op2 = new PicassoImageGetter(holder.tvOption2, context);
                imageGetter_op3 = new PicassoImageGetter(holder.tvOption3, context);
                imageGetter_op4 = new PicassoImageGetter(holder.tvOption4, context);
                imageGetter_op5 = new PicassoImageGetter(holder.tvOption5, context);
                // API 24 and above use the overload that takes a mode flag. Older devices use the
                // three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    s1 = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);
                    s2 = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);
                    s3 = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);
                    s4 = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
                    s5 = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op5, null);
                } else {
                    s1 = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), imageGetter_op1, null);
                    s2 = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), imageGetter_op2, null);
                    s3 = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), imageGetter_op3, null);
                    s4 = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), imageGetter_op4, null);
                    s5 = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), imageGetter_op5, null);
                }
                holder.tvOption1.setText(s1);
                holder.tvOption2.setText(s2);
                holder.tvOption3.setText(s3);
                holder.tvOption4.setText(s4);
                holder.tvOption5.setText(s5);
                // All five boxes are reset to unselected and gray before marking, which clears
                // marks left by a recycled item.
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

                // The correct option and the answer are compared ignoring case, so correct "b" and
                // answer "B" match, and only the second box is painted navy.
                if (data.get(position).getCorrectOption().equalsIgnoreCase(data.get(position).getAnsData())) {

                    // Each option can be keyed by a digit or by either letter case: "1", "a" and
                    // "A" all mean the first box.
                    if (data.get(position).getCorrectOption().equals("1") || data.get(position).getCorrectOption().equals("a") || data.get(position).getCorrectOption().equals("A")) {
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.get(position).getCorrectOption().equals("2") || data.get(position).getCorrectOption().equals("b") || data.get(position).getCorrectOption().equals("B")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.get(position).getCorrectOption().equals("3") || data.get(position).getCorrectOption().equals("c") || data.get(position).getCorrectOption().equals("C")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.get(position).getCorrectOption().equals("4") || data.get(position).getCorrectOption().equals("d") || data.get(position).getCorrectOption().equals("D")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.get(position).getCorrectOption().equals("5") || data.get(position).getCorrectOption().equals("e") || data.get(position).getCorrectOption().equals("E")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    }
                } else {
                    //correct ans
                    if (data.get(position).getCorrectOption().equals("1") || data.get(position).getCorrectOption().equals("a") || data.get(position).getCorrectOption().equals("A")) {
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.get(position).getCorrectOption().equals("2") || data.get(position).getCorrectOption().equals("b") || data.get(position).getCorrectOption().equals("B")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.get(position).getCorrectOption().equals("3") || data.get(position).getCorrectOption().equals("c") || data.get(position).getCorrectOption().equals("C")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.get(position).getCorrectOption().equals("4") || data.get(position).getCorrectOption().equals("d") || data.get(position).getCorrectOption().equals("D")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.get(position).getCorrectOption().equals("5") || data.get(position).getCorrectOption().equals("e") || data.get(position).getCorrectOption().equals("E")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                    }
                    //wrong ans
                    if (data.get(position).getAnsData().equals("1") || data.get(position).getAnsData().equals("a") || data.get(position).getAnsData().equals("A")) {
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.get(position).getAnsData().equals("2") || data.get(position).getAnsData().equals("b") || data.get(position).getAnsData().equals("B")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.get(position).getAnsData().equals("3") || data.get(position).getAnsData().equals("c") || data.get(position).getAnsData().equals("C")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.get(position).getAnsData().equals("4") || data.get(position).getAnsData().equals("d") || data.get(position).getAnsData().equals("D")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.get(position).getAnsData().equals("5") || data.get(position).getAnsData().equals("e") || data.get(position).getAnsData().equals("E")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    }
                }


            }


            // The answer line is filled for every question type, even when it is hidden for
            // objective questions.
            holder.subQuesVal.setText("Ans.) " + data.get(position).getAnsData());
            // An answer of "x" shows the not-attempted label, and any other answer hides it.
            if (data.get(position).getAnsData().equals("x")) {
                holder.notAttempted.setVisibility(View.VISIBLE);
            } else {
                holder.notAttempted.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from data alone, and list is not checked against it.
        return data.size();
    }


    /**
     * An inner class so that it can reach the adapter's context, clickListener and image loader
     * fields.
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


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields, so it must run before any field is used below.
            ButterKnife.bind(this, itemView);

            instruction.setVisibility(View.VISIBLE);

            // These loaders are replaced by new ones whenever an objective question is bound to
            // this holder.
            imageGetter_op1 = new PicassoImageGetter(tvOption1, context);
            imageGetter_op2 = new PicassoImageGetter(tvOption2, context);
            imageGetter_op3 = new PicassoImageGetter(tvOption3, context);
            imageGetter_op4 = new PicassoImageGetter(tvOption4, context);
            imageGetter_op5 = new PicassoImageGetter(tvOption5, context);
        }

        @OnClick({R.id.bookmark})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.bookmark) {
                if (clickListener != null) {
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
