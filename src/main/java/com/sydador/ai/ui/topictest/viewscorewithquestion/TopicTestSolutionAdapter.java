/*
 * Renders one review card per question from a JSONArray of answered questions. Each card shows the
 * question, an optional instruction and a bookmark toggle. Objective questions get up to five
 * colour-coded options, and every other type gets a single answer line. onBindViewHolder reads the
 * row's object at each step and resets every view it touches, because holders are recycled across
 * positions. bookmarkStatus runs parallel to data, and bookmark taps go to clickListener.
 * Answer-key taps call the hosting FinalQuizScoreActivity. The shared image getters are rebuilt
 * during each objective bind, so option images load into the holder being bound.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.utils.PicassoImageGetter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TopicTestSolutionAdapter extends RecyclerView.Adapter<TopicTestSolutionAdapter.ViewHolder> {
    /**
     * Each element is one question object. The keys read are quesType, question, instruction,
     * displayChecked, markedOption, answer and optionA to optionE. Its length is the item count.
     */
    private JSONArray data;
    private Context context;
    /**
     * Question count kept as text and parsed with Integer.parseInt on every bind. A non-numeric
     * value throws NumberFormatException, which the JSONException handler does not catch.
     */
    private String noOfQuest;
    private RecyclerItemClickListener clickListener;
    private SolutionDialog solutionDialog;
    /**
     * Shared by all holders and overwritten both in every ViewHolder constructor and in every
     * objective bind. The copies made during the bind are the ones passed to Html.fromHtml, so
     * each targets the TextViews of the holder being bound.
     */
    private PicassoImageGetter imageGetter_op1, imageGetter_op2, imageGetter_op3, imageGetter_op4, imageGetter_op5;
    /**
     * Entry i is "T" when question i is bookmarked, and any other value shows the unbookmarked
     * state. The list needs at least data.length() entries, or get(position) throws.
     */
    private List<String>bookmarkStatus;


    public TopicTestSolutionAdapter(Context context, List<String>bookmarkStatus, JSONArray data, String noOfQues, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.noOfQuest = noOfQues;
        this.bookmarkStatus = bookmarkStatus;
        this.clickListener = clickListener;
        // Both dialog callbacks have empty bodies, so the dialog's buttons trigger no work in this
        // adapter.
        solutionDialog = new SolutionDialog(context, new DialogListener() {
            @Override
            public void onNegativeButtonClick() {

            }

            @Override
            public void onPositiveButtonClick() {

            }
        });
    }

    /**
     * Every row inflates the same layout whatever the viewType. Differences between question types
     * are applied later in onBindViewHolder, only through visibility and content.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_section_test_solution_old, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // A missing key makes getString throw JSONException, which is caught and printed below.
        // Views updated before the throw keep their new state, and later ones keep whatever a
        // previous row left on this recycled holder.
        try {
            // One-based label for display: position 0 shows as Q.1).
            int quesNumber = position + 1;
            // Both branches set background, text and colour, so a recycled holder never keeps the
            // previous row's bookmark look.
            if (bookmarkStatus.get(position).equals("T")) {
                holder.boomark.setBackgroundResource(R.drawable.rectangle_background_curve);
                holder.boomark.setText("Bookmarked");
                holder.boomark.setTextColor(Color.parseColor("#000000"));
            } else {
                holder.boomark.setBackgroundResource(R.drawable.rectangle_background_full_black);
                holder.boomark.setText("Bookmark");
                holder.boomark.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // Only the exact value "sub" hides the five option rows; any other type shows them.
            // The "obj" check further down decides what they contain, and lay5 may be hidden again
            // there.
            if (data.getJSONObject(position).getString("quesType").equals("sub")) {
                holder.lay1.setVisibility(View.GONE);
                holder.lay2.setVisibility(View.GONE);
                holder.lay3.setVisibility(View.GONE);
                holder.lay4.setVisibility(View.GONE);
                holder.lay5.setVisibility(View.GONE);
                holder.sublayout.setVisibility(View.VISIBLE);
            } else {
                holder.lay1.setVisibility(View.VISIBLE);
                holder.lay2.setVisibility(View.VISIBLE);
                holder.lay3.setVisibility(View.VISIBLE);
                holder.lay4.setVisibility(View.VISIBLE);
                holder.lay5.setVisibility(View.VISIBLE);
                holder.sublayout.setVisibility(View.GONE);
            }
            int noOfQuestion = Integer.parseInt(noOfQuest);

            // Settings are reapplied on every bind because the WebView belongs to a recycled
            // holder.
            holder.tvQuestionWebView.getSettings().setJavaScriptEnabled(true);
            holder.tvQuestionWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // The same numbered HTML goes into both the WebView and the TextView. The "http" check
            // below decides which of the two is visible.
            holder.tvQuestionWebView.loadDataWithBaseURL("", "Q." + quesNumber + ") " + data.getJSONObject(position).getString("question"), "text/html", "UTF-8", "");
            holder.tvQuestion.setText(HtmlCompat.fromHtml("Q." + quesNumber + ") " + data.getJSONObject(position).getString("question"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The listener is replaced on every bind, so the captured position always belongs to
            // the row now shown. The cast requires the adapter's context to be a
            // FinalQuizScoreActivity, or the tap throws ClassCastException.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((FinalQuizScoreActivity) context).openBottomSheet(position);
                }
            });
            // Hide the instruction view when there is no instruction text
            if (data.getJSONObject(position).has("instruction")) {
                // Whitespace-only text counts as empty because of trim(), so an instruction of "
                // " hides the view just like a missing key.
                if (data.getJSONObject(position).getString("instruction").trim().equals("")) {
                    holder.instruction.setVisibility(View.GONE);
                } else {
                    holder.instruction.setVisibility(View.VISIBLE);
                    holder.instruction.setText(data.getJSONObject(position).getString("instruction"));
                }
            } else {
                holder.instruction.setVisibility(View.GONE);
            }

            // Questions containing links (images) are shown in the web view
            if (data.getJSONObject(position).getString("question").contains("http")) {
                holder.tvQuestionWebView.setVisibility(View.VISIBLE);
                holder.tvQuestion.setVisibility(View.GONE);
            } else {
                holder.tvQuestionWebView.setVisibility(View.GONE);
                holder.tvQuestion.setVisibility(View.VISIBLE);
            }

            // Exact match only; any other displayChecked value, such as one containing "Wrong",
            // hides the label.
            if (data.getJSONObject(position).getString("displayChecked").equals("Not Attempted")) {
                holder.notAttempted.setVisibility(View.VISIBLE);
            } else {
                holder.notAttempted.setVisibility(View.GONE);
            }

            // Only "obj" fills the option rows. Every other quesType, including "sub", takes the
            // else branch and shows a single answer line instead.
            if (data.getJSONObject(position).getString("quesType").equals("obj")) {
                Spannable option_one = null, option_two = null, option_three = null, option_four = null, option_five = null;
                imageGetter_op1 = new PicassoImageGetter(holder.tvOption1, context);
                imageGetter_op2 = new PicassoImageGetter(holder.tvOption2, context);
                imageGetter_op3 = new PicassoImageGetter(holder.tvOption3, context);
                imageGetter_op4 = new PicassoImageGetter(holder.tvOption4, context);
                imageGetter_op5 = new PicassoImageGetter(holder.tvOption5, context);

                // From Android N the overload with FROM_HTML_MODE_LEGACY is used, and older
                // versions use the two-getter overload. Both results are cast to Spannable so they
                // can be set on the option TextViews.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    option_one = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionA"), Html.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);
                    option_two = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionB"), Html.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);
                    option_three = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionC"), Html.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);
                    option_four = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionD"), Html.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
                    // optionE is optional. This overrides the VISIBLE set for lay5 earlier, so a
                    // four-option question hides the fifth row.
                    if (data.getJSONObject(position).has("optionE")) {
                        option_five = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionE"), Html.FROM_HTML_MODE_LEGACY, imageGetter_op5, null);
                        holder.lay5.setVisibility(View.VISIBLE);
                    } else {
                        holder.lay5.setVisibility(View.GONE);
                    }
                } else {
                    option_one = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionA"), imageGetter_op1, null);
                    option_two = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionB"), imageGetter_op2, null);
                    option_three = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionC"), imageGetter_op3, null);
                    option_four = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionD"), imageGetter_op4, null);
                    if (data.getJSONObject(position).has("optionE")) {
                        option_five = (Spannable) Html.fromHtml(data.getJSONObject(position).getString("optionE"), imageGetter_op5, null);
                        holder.lay5.setVisibility(View.VISIBLE);
                    } else {
                        holder.lay5.setVisibility(View.GONE);
                    }
                }
                holder.tvOption1.setText(option_one);
                holder.tvOption2.setText(option_two);
                holder.tvOption3.setText(option_three);
                holder.tvOption4.setText(option_four);
                // tvOption5 is written only when optionE exists. Otherwise its row is already GONE
                // from the check above.
                if (option_five != null) {
                    holder.tvOption5.setText(option_five);
                }


                // Clears selection from the previous row this holder showed before the correct and
                // marked options are flagged below.
                holder.lay1.setSelected(false);
                holder.lay2.setSelected(false);
                holder.lay3.setSelected(false);
                holder.lay4.setSelected(false);
                holder.lay5.setSelected(false);


                // Restores the neutral background on all five rows, so only the rows chosen below
                // get a coloured fill.
                holder.lay1.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay2.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay3.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay4.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);
                holder.lay5.setBackgroundResource(R.drawable.shape_rect_gray_stroke_options_question);


                // When the marked letter equals the answer, only that row is filled navy. Example:
                // answer "b" and marked "b" selects lay2 and leaves the other four gray.
                if (data.getJSONObject(position).getString("markedOption").equals(data.getJSONObject(position).getString("answer"))) {
                    //Correct

                    if (data.getJSONObject(position).getString("answer").equals("a")) {
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.getJSONObject(position).getString("answer").equals("b")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.getJSONObject(position).getString("answer").equals("c")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.getJSONObject(position).getString("answer").equals("d")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    } else if (data.getJSONObject(position).getString("answer").equals("e")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    }

                } else {
                    //Wrong
                    if (data.getJSONObject(position).getString("answer").equals("a")) {
                        // The correct row is painted green first, then the marked row red. The two
                        // letters differ in this branch, so both colours stay visible.
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.getJSONObject(position).getString("answer").equals("b")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.getJSONObject(position).getString("answer").equals("c")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.getJSONObject(position).getString("answer").equals("d")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (data.getJSONObject(position).getString("answer").equals("e")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                    }


                    // A markedOption outside a to e, such as an empty value for an unanswered
                    // question, matches no row. The card then shows only the green answer.
                    // Example: answer "c", marked "a" gives lay3 green and lay1 red.
                    if (data.getJSONObject(position).getString("markedOption").equals("a")) {
                        holder.lay1.setSelected(true);
                        holder.lay1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.getJSONObject(position).getString("markedOption").equals("b")) {
                        holder.lay2.setSelected(true);
                        holder.lay2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.getJSONObject(position).getString("markedOption").equals("c")) {
                        holder.lay3.setSelected(true);
                        holder.lay3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.getJSONObject(position).getString("markedOption").equals("d")) {
                        holder.lay4.setSelected(true);
                        holder.lay4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (data.getJSONObject(position).getString("markedOption").equals("e")) {
                        holder.lay5.setSelected(true);
                        holder.lay5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    }

                }
            } else {
                // Any displayChecked containing "Wrong" turns the answer box red with white text,
                // and otherwise the box is plain with black text. Both branches set both
                // properties for recycled holders.
                if (data.getJSONObject(position).getString("displayChecked").contains("Wrong")) {
                    holder.sublayout.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.subQues.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.sublayout.setBackgroundResource(R.drawable.rectangle_background);
                    holder.subQues.setTextColor(Color.parseColor("#000000"));
                }
                // The candidate's own markedOption is shown when present. The answer key is used
                // only when that key is absent from the object.
                if (data.getJSONObject(position).has("markedOption")) {
                    holder.subQues.setText("Ans.) " + data.getJSONObject(position).getString("markedOption"));
                } else if (data.getJSONObject(position).has("answer")) {
                    holder.subQues.setText("Ans.) " + data.getJSONObject(position).getString("answer"));
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes only from data, so bookmarkStatus must be at least as long.
        return data.length();
    }

    /**
     * Holds the card's views. It also links bookmark taps to clickListener and, through its
     * constructor, sets the adapter's shared image getters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.instruction)
        TextView instruction;

        @BindView(R.id.tv_question_web_view)
        WebView tvQuestionWebView;

        @BindView(R.id.tv_question)
        TextView tvQuestion;

        @BindView(R.id.subQuesVal)
        TextView subQues;

        @BindView(R.id.subQueslayout)
        LinearLayout sublayout;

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
        TextView boomark;

        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;

        @BindView(R.id.notAttempted)
        TextView notAttempted;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {

            super(itemView);

            // Fills the @BindView fields from itemView. This must come before the image getters
            // below, which are built around tvOption1 to tvOption5.
            ButterKnife.bind(ViewHolder.this, itemView);

            // These getters are replaced again during each objective bind, so the later instances
            // are the ones that actually load images.
            imageGetter_op1 = new PicassoImageGetter(tvOption1, context);
            imageGetter_op2 = new PicassoImageGetter(tvOption2, context);
            imageGetter_op3 = new PicassoImageGetter(tvOption3, context);
            imageGetter_op4 = new PicassoImageGetter(tvOption4, context);
            imageGetter_op5 = new PicassoImageGetter(tvOption5, context);
        }

        /**
         * Called through the debounced listener attached to the bookmark view. The only id handled
         * is R.id.bookmark.
         */
        @OnClick({R.id.bookmark})
        public void onViewClicked(View view) {


            switch (view.getId()) {

                //on click interface and pass view and mentine postion
                case R.id.bookmark:
                    // The listener is optional. getAdapterPosition() returns
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to an
                    // adapter position, and that value is passed on unchanged.
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;


            }
        }


    }

}
