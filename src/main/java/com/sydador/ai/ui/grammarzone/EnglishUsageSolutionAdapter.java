/*
 * Shows a list of answered questions as a review screen. Each JSONArray element becomes one row
 * with its numbered question, four or five HTML-rendered options, and colouring that marks the
 * correct option and, when the chosen option differs, the wrong choice. onCreateViewHolder
 * inflates a row, and ViewHolder binds its views and hides the parts this screen does not use.
 * onBindViewHolder then resets and restyles the recycled row on every bind. All row content is
 * read from data at bind time, so the array's order and length decide what is shown.
 */
package com.sydador.ai.ui.grammarzone;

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

public class EnglishUsageSolutionAdapter extends RecyclerView.Adapter<EnglishUsageSolutionAdapter.ViewHolder> {
    /**
     * Question objects, one per row. Each must hold the keys question, option1 to option5,
     * selectedOption and correctOption, because onBindViewHolder reads them with getString, which
     * throws JSONException for a missing key.
     */
    private JSONArray data;
    /**
     * Used only to load the two option drawables in onBindViewHolder; inflation uses the parent's
     * context instead.
     */
    private Context context;
    private  String noOfQuest;
    private SolutionDialog solutionDialog;

    public EnglishUsageSolutionAdapter(Context context , JSONArray data) {
        this.data = data;
            this.context = context;
            this.noOfQuest = noOfQuest;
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
    public EnglishUsageSolutionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_section_test_solution_old, parent, false);
        return new EnglishUsageSolutionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EnglishUsageSolutionAdapter.ViewHolder viewHolder, final int position) {


        try {
            // Position is 0-based, so row 0 shows "Q. 1) " before its question. The prefix and
            // question text are parsed together as HTML in legacy mode.
            viewHolder.tvQuestion.setText(HtmlCompat.fromHtml("Q. "+(position+1)+") " +data.getJSONObject(position).getString("question"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // Rows are recycled, so visibility is restored on every bind. lay5 is set separately
            // by the option5 check below.
            viewHolder.lay4.setVisibility(View.VISIBLE);
            viewHolder.lay3.setVisibility(View.VISIBLE);
            viewHolder.lay2.setVisibility(View.VISIBLE);
            viewHolder.lay1.setVisibility(View.VISIBLE);
            // Both drawables are loaded once per bind and reused for whichever option receives the
            // tick or the cross.
            Drawable imgCorrect =  context.getResources().getDrawable(R.drawable.ic_correct_circle);
            Drawable imgIncorrect =  context.getResources().getDrawable(R.drawable.ic_incorrect_wite);

            viewHolder.tvOption1.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("option1"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            viewHolder.tvOption2.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("option2"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            viewHolder.tvOption3.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("option3"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            viewHolder.tvOption4.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("option4"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // A JSON null in option5 comes back from getString as the text "null", which hides the
            // fifth option. Any other value shows it with its HTML rendered.
            if(data.getJSONObject(position).getString("option5").equals("null")){
                viewHolder.lay5.setVisibility(View.GONE);
            }
            else {
                viewHolder.lay5.setVisibility(View.VISIBLE);
                viewHolder.tvOption5.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("option5"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }


            // Clears every option's icon, background and text colour before styling. Without this,
            // a recycled row would keep the tick, cross or fill of the question it showed before.
            viewHolder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            viewHolder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            viewHolder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            viewHolder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            viewHolder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            viewHolder.lay1.setBackgroundResource(R.drawable.rectangle_background);
            viewHolder.tvOption1.setTextColor(Color.parseColor("#000000"));
            viewHolder.lay2.setBackgroundResource(R.drawable.rectangle_background);
            viewHolder.tvOption2.setTextColor(Color.parseColor("#000000"));
            viewHolder.lay3.setBackgroundResource(R.drawable.rectangle_background);
            viewHolder.tvOption3.setTextColor(Color.parseColor("#000000"));
            viewHolder.lay4.setBackgroundResource(R.drawable.rectangle_background);
            viewHolder.tvOption4.setTextColor(Color.parseColor("#000000"));
            viewHolder.lay5.setBackgroundResource(R.drawable.rectangle_background);
            viewHolder.tvOption5.setTextColor(Color.parseColor("#000000"));


            // This is the wrong-answer branch: it is taken when the choice differs from
            // correctOption and is not "x", the marker for not attempted. Example: selectedOption
            // "2" with correctOption "4" paints lay4 green with the tick and lay2 red with the
            // cross.
            if(!data.getJSONObject(position).getString("selectedOption").equals(data.getJSONObject(position).getString("correctOption")) && !data.getJSONObject(position).getString("selectedOption").equals("x")){
                // Option numbers are compared as the strings "1" to "5". Any other correctOption
                // value leaves every option in the neutral style.
                if(data.getJSONObject(position).getString("correctOption").equals("1")){
                    viewHolder.lay1.setBackgroundResource(R.drawable.rectangle_background_green);
                    viewHolder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("2")){
                    viewHolder.lay2.setBackgroundResource(R.drawable.rectangle_background_green);
                    viewHolder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("3")){
                    viewHolder.lay3.setBackgroundResource(R.drawable.rectangle_background_green);
                    viewHolder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("4")){
                    viewHolder.lay4.setBackgroundResource(R.drawable.rectangle_background_green);
                    viewHolder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("5")){
                    viewHolder.lay5.setBackgroundResource(R.drawable.rectangle_background_green);
                    viewHolder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCorrect, null);
                }


                // Runs after the correct option is painted. The branch condition ensures the
                // selected option differs from the correct one, so the red fill never overwrites
                // the green.
                if(data.getJSONObject(position).getString("selectedOption").equals("1")){
                    viewHolder.lay1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    viewHolder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null, null,imgIncorrect, null);
                }
                else if(data.getJSONObject(position).getString("selectedOption").equals("2")){
                    viewHolder.lay2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    viewHolder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null, null,imgIncorrect, null);
                }
                else if(data.getJSONObject(position).getString("selectedOption").equals("3")){
                    viewHolder.lay3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    viewHolder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null, null,imgIncorrect, null);
                }
                else if(data.getJSONObject(position).getString("selectedOption").equals("4")){
                    viewHolder.lay4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    viewHolder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null, null,imgIncorrect, null);
                }
                else if(data.getJSONObject(position).getString("selectedOption").equals("5")){
                    viewHolder.lay5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    viewHolder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null, null,imgIncorrect, null);
                }

            }
            else {
                // Reached when the choice matches correctOption or is "x", and only the correct
                // option is filled, in navy with the tick. Example: selectedOption "3" with
                // correctOption "3" fills lay3 navy, while selectedOption "x" with correctOption
                // "1" fills lay1 navy and marks nothing red.
                if(data.getJSONObject(position).getString("correctOption").equals("1")){
                    viewHolder.lay1.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    viewHolder.tvOption1.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption1.setCompoundDrawablesWithIntrinsicBounds(null, null,imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("2")){
                    viewHolder.lay2.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    viewHolder.tvOption2.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption2.setCompoundDrawablesWithIntrinsicBounds(null, null,imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("3")){
                    viewHolder.lay3.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    viewHolder.tvOption3.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption3.setCompoundDrawablesWithIntrinsicBounds(null, null,imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("4")){
                    viewHolder.lay4.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    viewHolder.tvOption4.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption4.setCompoundDrawablesWithIntrinsicBounds(null, null,imgCorrect, null);
                }
                else if(data.getJSONObject(position).getString("correctOption").equals("5")){
                    viewHolder.lay5.setBackgroundResource(R.drawable.rectangle_background_navy_blue_fill);
                    viewHolder.tvOption5.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.tvOption5.setCompoundDrawablesWithIntrinsicBounds(null, null,imgCorrect, null);
                }

            }

        } catch (JSONException e) {
            // A missing key or an index past the end of the array ends the bind here. Views not
            // yet set keep their reset or recycled state, and the row is still shown.
            e.printStackTrace();

        }









    }

    @Override
    public int getItemCount() {
        // The row count is the array length, read on every call, so changes to data reach the list
        // only through the adapter's notify calls.
        return  data.length();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field names must match those that the ViewBinding class sets and clears.
         */
        @BindView(R.id.instruction)
        TextView instruction;

        @BindView(R.id.tv_question)
        TextView tvQuestion;
        /**
         * Bound, but never written by this adapter; the question text goes to tvQuestion instead.
         */
        @BindView(R.id.tv_question_web_view)
        WebView tvQuestionWebView;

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


        /**
         * ButterKnife.bind fills the annotated fields first, so the hiding below can use them. The
         * bookmark, answer key, sub-question block and not-attempted label are hidden once per
         * holder, and no code in this adapter shows them again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            boomark.setVisibility(View.GONE);

            answerKeySolution.setVisibility(View.GONE);
            sublayout.setVisibility(View.GONE);
            notAttempted.setVisibility(View.GONE);
        }

    }



}
