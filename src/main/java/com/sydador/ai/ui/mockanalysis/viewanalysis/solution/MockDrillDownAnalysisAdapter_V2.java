/*
 * Fills a RecyclerView with mock-test questions, their options and the correct option highlighted
 * in green. onCreateViewHolder inflates an item, the ViewHolder binds its views and picks the
 * bookmark label from type, and onBindViewHolder fills the item from the model at that position.
 * Bookmark clicks go to clickListener with the adapter position, while the answer-key view and the
 * "View More" link ask the fragment for the solution by question id. The five image getter fields
 * are shared by all holders and are replaced each time a holder is created or an item with options
 * is bound.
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
import com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment.BookmarkFragment;
import com.sydador.ai.utils.PicassoImageGetter;

import java.util.ArrayList;

public class MockDrillDownAnalysisAdapter_V2 extends RecyclerView.Adapter<MockDrillDownAnalysisAdapter_V2.ViewHolder> {
    /**
     * Backing list read by position on every bind; getItemCount returns its size, so it must not
     * be null.
     */
    private ArrayList<MockSolutionModel> data;
    /**
     * Compared with "REMOVE" in each holder's constructor, so a null value makes holder creation
     * throw.
     */
    private String type;
    private Context context;
    /**
     * May be null, in which case bookmark clicks do nothing.
     */
    private RecyclerItemClickListener clickListener;
    /**
     * Receives getSolution calls; the "View More" span calls it outside any try block, so it must
     * be non-null when that link is clicked.
     */
    private BookmarkFragment fragment;

    private SolutionDialog solutionDialog;

    public MockDrillDownAnalysisAdapter_V2(Context context, BookmarkFragment fragment, ArrayList<MockSolutionModel> data, String type, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.type = type;
        this.fragment = fragment;
        this.clickListener = clickListener;
        // Both listener callbacks are empty, so the dialog's buttons cause no action in the
        // adapter.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false gives the item the parent's layout params
        // but leaves attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_section_test_solution_old, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Adapter-wide fields, not per holder: each holder creation and each bind with options
     * overwrites them, so each field refers only to the most recent holder's option view.
     */
    private PicassoImageGetter imageGetter_op1;
    private PicassoImageGetter imageGetter_op2;
    private PicassoImageGetter imageGetter_op3;
    private PicassoImageGetter imageGetter_op4;
    private PicassoImageGetter imageGetter_op5;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Any exception while binding, such as a null text in the model, is printed and the rest
        // of the bind is skipped, leaving the reused holder partly showing an earlier item.
        try {
            // 1-based question number; position 0 shows "Q.1) ".
            int i = position + 1;

            // Text with no "http" in either the question or the instruction is rendered as HTML in
            // TextViews; otherwise both go together into the WebView and the TextViews are hidden.
            if (!data.get(position).getQuestionTxt().contains("http") && !data.get(position).getInstruction().contains("http")) {
                holder.tvQuestion.setVisibility(View.VISIBLE);
                holder.tvQuestionWebView.setVisibility(View.GONE);
                holder.instruction.setVisibility(View.VISIBLE);
                holder.tvQuestion.setText(HtmlCompat.fromHtml("" + data.get(position).getQuestionTxt(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.instruction.setText(HtmlCompat.fromHtml("Q." + i + ") " + data.get(position).getInstruction(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                // Long instructions are cut short and end with a "View More" link to the solution
                if (data.get(position).getInstruction().length() > 300) {

                   // The limit is checked on the raw HTML instruction, but the cut is made on the
                   // rendered text. Example: 400 rendered chars become 388 + "..." + "View More",
                   // which is 400 again. Rendered text under 12 chars is dropped whole.
                   String text= holder.instruction.getText().toString().substring(0, Math.max(0, holder.instruction.getText().toString().length() - 12));
                   SpannableStringBuilder ss = new SpannableStringBuilder(text+"...");

                    ss.append("View More");

                   ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Looks up the question id at the bind-time position only when the
                            // link is clicked.
                            fragment.getSolution(data.get(position).getQuestionId());
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Drops the default link underline and sets a fixed blue color on the
                            // link text.
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#2980b9"));
                        }
                    };
                    // The span covers the last 9 characters, which are exactly "View More", so
                    // only that tail is clickable.
                    ss.setSpan(clickableSpan, ss.length() - 9, ss.length(), 0);
                    // Without LinkMovementMethod the TextView does not deliver touches to the
                    // ClickableSpan.
                    holder.instruction.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.instruction.setText(ss, TextView.BufferType.SPANNABLE);
                }


            } else {
                holder.tvQuestion.setVisibility(View.GONE);
                holder.tvQuestionWebView.setVisibility(View.VISIBLE);
                holder.instruction.setVisibility(View.GONE);
                holder.tvQuestionWebView.getSettings().setJavaScriptEnabled(true);
                holder.tvQuestionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The page is "Q.i) " plus the instruction, a line break and the question text,
                // loaded with an empty base URL and history URL.
                holder.tvQuestionWebView.loadDataWithBaseURL("", "Q." + i + ") " + data.get(position).getInstruction() + "<br>"
                        + data.get(position).getQuestionTxt(), "text/html", "UTF-8", "");
            }
            // A "sub" question hides all five option rows and shows the sub-question layout; any
            // other type does the opposite.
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
            // This runs after the type check, so it sets lay5's final visibility for every
            // question type. A sub question, an empty option 5 or the literal string "null" hides it.
            if (data.get(position).getQuestionType().equals("sub") || data.get(position).getOptionText5().equals("") || data.get(position).getOptionText5().equals("null")) {
                holder.lay5.setVisibility(View.GONE);
            } else {
                holder.lay5.setVisibility(View.VISIBLE);
            }

            // Set on every bind so the listener always refers to the current position; failures in
            // getSolution are printed rather than thrown.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        fragment.getSolution(data.get(position).getQuestionId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Holders are reused, so selection and backgrounds are reset to gray before
            // highlighting; otherwise a recycled row could keep another item's green highlight.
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
            // When option 1 is empty, option texts are cleared and no row is highlighted.
            if (!data.get(position).getOptionText1().equals("")) {
                Spannable option2Spannable;
                Spannable option3Spannable;
                Spannable option4Spannable;
                Spannable option5Spannable;
                Spannable option1Spannable;
                // Fresh getters tied to this holder's option views, used by Html.fromHtml to load
                // images referenced in the option HTML.
                imageGetter_op1 = new PicassoImageGetter(holder.tvOption1, context);
                imageGetter_op2 = new PicassoImageGetter(holder.tvOption2, context);
                imageGetter_op3 = new PicassoImageGetter(holder.tvOption3, context);
                imageGetter_op4 = new PicassoImageGetter(holder.tvOption4, context);
                imageGetter_op5 = new PicassoImageGetter(holder.tvOption5, context);
                // API 24 and above use the overload with mode flags and older versions use the
                // two-argument form; the casts rely on fromHtml returning a Spannable instance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    option1Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);
                    option2Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);
                    option3Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);
                    option4Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
                    option5Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), Html.FROM_HTML_MODE_LEGACY, imageGetter_op5, null);

                } else {
                    option1Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText1(), imageGetter_op1, null);
                    option2Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText2(), imageGetter_op2, null);
                    option3Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText3(), imageGetter_op3, null);
                    option4Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText4(), imageGetter_op4, null);
                    option5Spannable = (Spannable) Html.fromHtml(data.get(position).getOptionText5(), imageGetter_op5, null);
                }

                holder.tvOption1.setText(option1Spannable);
                holder.tvOption2.setText(option2Spannable);
                holder.tvOption3.setText(option3Spannable);
                holder.tvOption4.setText(option4Spannable);
                holder.tvOption5.setText(option5Spannable);


                // Matching is by case-sensitive substring, checked from 1/a to 5/e, and the first
                // match wins: "b" gives "2", "12" gives "1", and "A" matches nothing, so no row is
                // highlighted.
                String correctoptionid = "";

                if (data.get(position).getCorrectOption().contains("1") || data.get(position).getCorrectOption().contains("a")) {
                    correctoptionid = "1";
                } else if (data.get(position).getCorrectOption().contains("2") || data.get(position).getCorrectOption().contains("b")) {
                    correctoptionid = "2";
                } else if (data.get(position).getCorrectOption().contains("3") || data.get(position).getCorrectOption().contains("c")) {
                    correctoptionid = "3";
                } else if (data.get(position).getCorrectOption().contains("4") || data.get(position).getCorrectOption().contains("d")) {
                    correctoptionid = "4";
                } else if (data.get(position).getCorrectOption().contains("5") || data.get(position).getCorrectOption().contains("e")) {
                    correctoptionid = "5";
                }

                // At most one row is selected and turned green; an empty id leaves all rows gray.
                if (correctoptionid.equals("1")) {
                    holder.lay1.setSelected(true);
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctoptionid.equals("2")) {
                    holder.lay2.setSelected(true);
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctoptionid.equals("3")) {
                    holder.lay3.setSelected(true);
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctoptionid.equals("4")) {
                    holder.lay4.setSelected(true);
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (correctoptionid.equals("5")) {
                    holder.lay5.setSelected(true);
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                }
            } else {
                // Clearing the texts keeps a recycled row from showing another item's options.
                holder.tvOption1.setText("");
                holder.tvOption2.setText("");
                holder.tvOption3.setText("");
                holder.tvOption4.setText("");
                holder.tvOption5.setText("");
            }
            // Set on every bind whatever the question type.
            holder.subQuesVal.setText("Ans.) " + data.get(position).getAnsData());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Item count follows data directly, so the list must be updated together with a notify
        // call.
        return data.size();
    }

    /**
     * Inner, not static, because it reads the adapter's type, context, clickListener and image
     * getter fields.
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
            ButterKnife.bind(this, view);
            // Forced visible on creation; later binds may hide the instruction when the question
            // goes to the WebView.
            instruction.setVisibility(View.VISIBLE);
            bookmark.setVisibility(View.VISIBLE);
            // The label is chosen once per holder from type and is not changed by later binds.
            if (type.equals("REMOVE")) {
                bookmark.setText("Remove Bookmark");
            } else {
                bookmark.setText("Bookmark");
            }
            // Overwrites the adapter-wide getters with ones for this new holder's option views.
            imageGetter_op1 = new PicassoImageGetter(tvOption1, context);
            imageGetter_op2 = new PicassoImageGetter(tvOption2, context);
            imageGetter_op3 = new PicassoImageGetter(tvOption3, context);
            imageGetter_op4 = new PicassoImageGetter(tvOption4, context);
            imageGetter_op5 = new PicassoImageGetter(tvOption5, context);
        }

        @OnClick(R.id.bookmark)
        public void onViewClicked(View view) {
            // Only the bookmark id is handled; the position passed on is the holder's adapter
            // position at click time, which can be RecyclerView.NO_POSITION while the item is
            // being removed.
            switch (view.getId()) {
                case R.id.bookmark:
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
