/*
 * Renders a review list of multiple-choice answers held in a JSONArray, one RecyclerView row per
 * array element. onCreateViewHolder inflates a row and the ViewHolder binds and hides its extra
 * sections. onBindViewHolder then reads the element at the row's position, fills the question and
 * four options, and colours the option rows by comparing checkedAnswer with correctAnswer. The
 * array and the context are the only state shared across calls. getItemCount returns the array
 * length, so positions index the array directly.
 */
package com.sydador.ai.ui.gkzone;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;

import org.json.JSONArray;
import org.json.JSONException;

public class GKSolutionAdapter extends RecyclerView.Adapter<GKSolutionAdapter.ViewHolder> {
    /**
     * Each element must be a JSONObject with string keys questionText, option1 to option4,
     * checkedAnswer and correctAnswer. A non-object element or a missing key throws JSONException
     * inside onBindViewHolder, where it is caught.
     */
    private JSONArray data;
    /**
     * Used only to load the tick and cross drawables on every bind.
     */
    private Context context;
    private SolutionDialog solutionDialog;
    /**
     * The fields are package-private so that the binding class in this package can assign them.
     * The row stays in whatever state the last bind left it, because holders are reused for other
     * positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each id here must match the one looked up for the same field by the binding class, or
         * the lookup throws when a holder is created.
         */
        @BindView(R.id.instruction)
        TextView instruction;
        @BindView(R.id.tv_question)
        TextView tvQuestion;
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
        @BindView(R.id.subQuesVal)
        TextView subQues;

        @BindView(R.id.subQueslayout)
        LinearLayout sublayout;

        @BindView(R.id.bookmark)
        TextView boomark;
        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;

        @BindView(R.id.notAttempted)
        TextView notAttempted;
        @BindView(R.id.tv_question_web_view)
        WebView tvQuestionWebView;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the visibility calls below, because until then every field
            // is null.
            ButterKnife.bind(this, itemView);
            // These four views are hidden once per holder. onBindViewHolder never changes their
            // visibility, so they stay hidden for every position the holder later shows.
            boomark.setVisibility(View.GONE);
            answerKeySolution.setVisibility(View.GONE);
            sublayout.setVisibility(View.GONE);
            notAttempted.setVisibility(View.GONE);
        }


    }
    public GKSolutionAdapter(Context context, JSONArray data) {
        this.data=data;
        this.context=context;
        // The dialog is built once per adapter with a listener whose callbacks do nothing.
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
    public GKSolutionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params,
        // while RecyclerView itself attaches the view. The view type i is ignored, so every row
        // uses this one layout.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_section_test_solution_old, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int i) {
        try{

            // Concatenating the Spanned with a String calls toString, so any HTML styling in the
            // question is lost and only the text remains. For example, at i = 2 the question
            // "<b>Capital?</b>" shows as "3.Capital?" in plain text.
            holder.tvQuestion.setText(String.valueOf(i+1)+
                    "."+ HtmlCompat.fromHtml(data.getJSONObject(i).getString("questionText"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Visibility is set on every bind because a reused holder keeps its earlier state. The
            // fifth option row is hidden, so only four options show.
            holder.lay4.setVisibility(View.VISIBLE);
            holder.lay3.setVisibility(View.VISIBLE);
            holder.lay2.setVisibility(View.VISIBLE);
            holder.lay1.setVisibility(View.VISIBLE);
            holder.lay5.setVisibility(View.GONE);
            // Only option1 to option4 are read. tvOption5 keeps whatever text it already had.
            holder.tvOption1.setText(
                HtmlCompat.fromHtml(data.getJSONObject(i).getString("option1"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.tvOption2.setText(
                HtmlCompat.fromHtml(data.getJSONObject(i).getString("option2"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.tvOption3.setText(
                HtmlCompat.fromHtml(data.getJSONObject(i).getString("option3"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.tvOption4.setText(
                HtmlCompat.fromHtml(data.getJSONObject(i).getString("option4"),HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The green drawable is the tick shown on the correct option. The red one is the cross
            // shown on a wrongly chosen option.
            Drawable drawableGreen = context.getResources().getDrawable(R.drawable.ic_correct_circle);
            Drawable drawableRed = context.getResources().getDrawable(R.drawable.ic_incorrect_wite);

            // Answered correctly: highlight the correct option
            if(data.getJSONObject(i).getString("checkedAnswer").equals(
                    data.getJSONObject(i).getString("correctAnswer"))){

                // All five rows are first reset to the plain background, black text and no icon. A
                // reused holder may still carry the green, navy or red styling of an earlier
                // position, and without this reset it would leak into this row.
                holder.lay1.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption1.setTextColor(Color.parseColor("#000000"));
                holder.lay2.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption2.setTextColor(Color.parseColor("#000000"));
                holder.lay3.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption3.setTextColor(Color.parseColor("#000000"));
                holder.lay4.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption4.setTextColor(Color.parseColor("#000000"));
                holder.lay5.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption5.setTextColor(Color.parseColor("#000000"));
                holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);


                // The letters a to e map to rows lay1 to lay5 by exact, case-sensitive equality.
                // For example, correctAnswer "c" gives lay3 a navy fill with white text and a
                // tick, while any other value leaves all five rows plain.
                if(data.getJSONObject(i).getString("correctAnswer").equals("a")){
                    holder.lay1.setBackgroundResource(R.drawable.shape_rect_navyblue_fill);
                    holder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("b")){
                    holder.lay2.setBackgroundResource(R.drawable.shape_rect_navyblue_fill);
                    holder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("c")){
                    holder.lay3.setBackgroundResource(R.drawable.shape_rect_navyblue_fill);
                    holder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("d")){
                    holder.lay4.setBackgroundResource(R.drawable.shape_rect_navyblue_fill);
                    holder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("e")){
                    holder.lay5.setBackgroundResource(R.drawable.shape_rect_navyblue_fill);
                    holder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }

            }
            // "x" marks an unattempted question: only show the correct option
            else if(data.getJSONObject(i).getString("checkedAnswer").equals("x")){

                // The same full reset runs here so that an unattempted row starts from plain
                // styling whatever the holder showed before.
                holder.lay1.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption1.setTextColor(Color.parseColor("#000000"));
                holder.lay2.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption2.setTextColor(Color.parseColor("#000000"));
                holder.lay3.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption3.setTextColor(Color.parseColor("#000000"));
                holder.lay4.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption4.setTextColor(Color.parseColor("#000000"));
                holder.lay5.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption5.setTextColor(Color.parseColor("#000000"));
                holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);


                // Unlike the other two branches, the correct row gets a green fill and white text
                // but no tick icon.
                if(data.getJSONObject(i).getString("correctAnswer").equals("a")){
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("b")){
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("c")){
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("d")){
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("e")){
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                }

            }
            // Answered wrongly: mark the correct option green and the chosen one red
            else{

                // Reset again, because this branch may reuse a holder last styled by either of the
                // other branches.
                holder.lay1.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption1.setTextColor(Color.parseColor("#000000"));
                holder.lay2.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption2.setTextColor(Color.parseColor("#000000"));
                holder.lay3.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption3.setTextColor(Color.parseColor("#000000"));
                holder.lay4.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption4.setTextColor(Color.parseColor("#000000"));
                holder.lay5.setBackgroundResource(R.drawable.rectangle_background);
                holder.tvOption5.setTextColor(Color.parseColor("#000000"));
                holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                // The correct option is marked first with a green fill, white text and a tick.
                if(data.getJSONObject(i).getString("correctAnswer").equals("a")){
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("b")){
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("c")){
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("d")){
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                else if(data.getJSONObject(i).getString("correctAnswer").equals("e")){
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableGreen,null);
                }
                // The chosen option is then marked red with a cross. This branch runs only when
                // checkedAnswer differs from correctAnswer, so the two marks land on different
                // rows. For example, correct "b" and checked "d" give lay2 green with a tick and
                // lay4 red with a cross. A checkedAnswer outside a to e marks only the correct
                // row.
                if(data.getJSONObject(i).getString("checkedAnswer").equals("a")){
                    holder.lay1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRed,null);
                }
                else if(data.getJSONObject(i).getString("checkedAnswer").equals("b")){
                    holder.lay2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRed,null);
                }
                else if(data.getJSONObject(i).getString("checkedAnswer").equals("c")){
                    holder.lay3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRed,null);
                }
                else if(data.getJSONObject(i).getString("checkedAnswer").equals("d")){
                    holder.lay4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRed,null);
                }
                else if(data.getJSONObject(i).getString("checkedAnswer").equals("e")){
                    holder.lay5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRed,null);
                }

            }

        }catch (JSONException e){
            // Any JSONException ends the bind early, and the row keeps whatever was set before the
            // failure. For example, a missing "option3" leaves tvOption3, tvOption4 and all the
            // colours as they were from the holder's previous position.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // The row count is the number of array elements, so an empty array shows an empty list.
        // The array is read on each call, so adding or removing elements changes the count.
        return data.length();
    }

}
