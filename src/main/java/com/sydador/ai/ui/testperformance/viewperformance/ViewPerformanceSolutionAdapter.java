/*
 * Shows each question of a finished test as a RecyclerView row built from one JSONObject of a
 * JSONArray: the question as HTML in either a WebView or a TextView, its overall accuracy, up to
 * four lettered options and a bookmark icon. onBindViewHolder reads the row object on every bind.
 * For objective questions it colours the correct option green and a wrongly marked option red, and
 * for other questions it shows the correct answer as text. A tap on the solution label fills one
 * shared SolutionDialog, and a tap on the bookmark icon calls the presenter, updates the row's
 * entry in bookMarkStatus and rebinds every row. bookMarkStatus is read at the same index as data,
 * so it needs at least data.length() entries.
 */
package com.sydador.ai.ui.testperformance.viewperformance;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.ui.testperformance.TestPerformancePresenter;
import com.sydador.ai.utils.PicassoImageGetter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewPerformanceSolutionAdapter extends RecyclerView.Adapter<ViewPerformanceSolutionAdapter.ViewHolder> {

    /**
     * Holds one JSONObject per adapter position. Binds and clicks read the keys questionText,
     * option1 to option4, questionType, markedOption, correctAnswer, solution and overallAccuracy
     * from it, and a missing key raises a JSONException.
     */
    private JSONArray data;
    private Context context;
    /**
     * These getters are shared by all rows. Each holder constructor and each bind replaces them,
     * so after a bind they point at that row's option views.
     */
    private PicassoImageGetter imageGetter_op1,imageGetter_op2,imageGetter_op3,imageGetter_op4,imageGetter_op5;
    /**
     * One dialog instance serves the whole list. Its listener callbacks are empty, so button
     * presses trigger no action in this adapter.
     */
    private SolutionDialog solutionDialog;
    private TestPerformancePresenter mPresenter;
    /**
     * Runs parallel to data: "0" means not bookmarked and any other value means bookmarked. The
     * bookmark click writes "1" into it, changing the passed-in list in place.
     */
    private List<String> bookMarkStatus;
    private String noOfQuest;
    public ViewPerformanceSolutionAdapter(Context context, JSONArray data, TestPerformancePresenter mPresenter,List<String> bookMarkStatus) {
        this.data=data;
        this.context=context;
        this.mPresenter=mPresenter;
        this.noOfQuest=noOfQuest;
        this.bookMarkStatus=bookMarkStatus;
        solutionDialog = new SolutionDialog(context, new DialogListener() {
            @Override
            public void onNegativeButtonClick() {
            }

            @Override
            public void onPositiveButtonClick() {
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching (false) because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_section_test_solution, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // Both question views receive the text on every bind, and the "http" check below
            // decides which one is shown.
            holder.questionText.getSettings().setJavaScriptEnabled(true);
            holder.questionText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            holder.questionText.loadDataWithBaseURL( "",data.getJSONObject(position).getString("questionText"), "text/html", "UTF-8", "");
            // Numbering is one-based, so position 0 shows "Q. 1) " before the HTML-rendered text.
            holder.questionText2.setText(HtmlCompat.fromHtml("Q. "+(position+1)+") "+data.getJSONObject(position).getString("questionText"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            // Any status other than "0" shows the filled icon. An index past the list's end throws
            // IndexOutOfBoundsException, which the JSONException catch does not handle.
            if(bookMarkStatus.get(position).equals("0"))
                holder.bookmark.setImageResource(R.drawable.ic_bookmarked_false);
            else
                holder.bookmark.setImageResource(R.drawable.ic_bookmarked);
            // Text containing "http" anywhere, for example HTML with a link or a remote image,
            // goes to the WebView; any other text is shown in the plain TextView.
            if(data.getJSONObject(position).getString("questionText").contains("http")) {
                holder.questionText2.setVisibility(View.GONE);
                holder.questionText.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.questionText2.setVisibility(View.VISIBLE);
                holder.questionText.setVisibility(View.GONE);
            }

            //Show solution dialog
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown first and then given the question and solution of the
                    // position captured when this row was bound.
                    solutionDialog.show();
                    try {
                        solutionDialog.setQuestion(data.getJSONObject(position).getString("questionText"));
                        solutionDialog.setSolution(data.getJSONObject(position).getString("solution"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            //Add accuracy
            holder.accuracy.setVisibility(View.VISIBLE);
            // overallAccuracy is appended exactly as stored, with no formatting or unit added.
            holder.accuracy.setText("Overall Accuracy for this question: "+data.getJSONObject(position).getString("overallAccuracy"));


            // All four options are parsed before the type check, even though subjective rows hide
            // them. No fifth option text is built, and option5's text is not set here.
            Spannable op1Text = null, op2Text = null, op3Text = null, op4Text = null;
            // The new getters are tied to this holder's option views, so images inside option HTML
            // load into the TextViews of the row being bound.
            imageGetter_op1 = new PicassoImageGetter(holder.option1, context);
            imageGetter_op2 = new PicassoImageGetter(holder.option2, context);
            imageGetter_op3 = new PicassoImageGetter(holder.option3, context);
            imageGetter_op4 = new PicassoImageGetter(holder.option4, context);
            //Set options
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                op1Text= (Spannable) Html.fromHtml("a. " + data.getJSONObject(position).getString("option1"),
                        Html.FROM_HTML_MODE_LEGACY, imageGetter_op1, null);

                op2Text= (Spannable) Html.fromHtml("b. " + data.getJSONObject(position).getString("option2"),
                        Html.FROM_HTML_MODE_LEGACY, imageGetter_op2, null);

                op3Text= (Spannable) Html.fromHtml("c. " + data.getJSONObject(position).getString("option3"),
                        Html.FROM_HTML_MODE_LEGACY, imageGetter_op3, null);

                op4Text= (Spannable) Html.fromHtml("d. " + data.getJSONObject(position).getString("option4"),
                        Html.FROM_HTML_MODE_LEGACY, imageGetter_op4, null);
            } else {
                op1Text = (Spannable) Html.fromHtml("a. " + data.getJSONObject(position).getString("option1"), imageGetter_op1, null);
                op2Text = (Spannable) Html.fromHtml("b. "+ data.getJSONObject(position).getString("option2"), imageGetter_op2, null);
                op3Text = (Spannable) Html.fromHtml("c. "+ data.getJSONObject(position).getString("option3"), imageGetter_op3, null);
                op4Text = (Spannable) Html.fromHtml("d. "+ data.getJSONObject(position).getString("option4"), imageGetter_op4, null);
            }

            // The objective layout is used when questionType is "obj", the string "null", or a
            // JSON null. Any other value takes the subjective branch below.
            if(data.getJSONObject(position).getString("questionType").equals("obj")||data.getJSONObject(position).getString("questionType").equals("null")||data.getJSONObject(position).isNull("questionType")) {
                holder.option4.setVisibility(View.VISIBLE);
                holder.option3.setVisibility(View.VISIBLE);
                holder.option2.setVisibility(View.VISIBLE);
                holder.option1.setVisibility(View.VISIBLE);
                holder.subjectiveAnswer.setVisibility(View.GONE);

                holder.option1.setText(op1Text);
                holder.option2.setText(op2Text);
                holder.option3.setText(op3Text);
                holder.option4.setText(op4Text);

                // This branch runs only when a letter other than the correct one was marked; "x"
                // counts as unanswered and goes to the else branch. Example: correctAnswer "b"
                // with markedOption "d" turns option2 green and option4 red, while markedOption
                // "b" or "x" turns only option2 green.
                if(!data.getJSONObject(position).getString("markedOption").equals(data.getJSONObject(position).getString("correctAnswer"))&&!data.getJSONObject(position).getString("markedOption").equals("x")){
                    // All five options are first reset to the plain style, so a recycled row does
                    // not keep the colours of an earlier question.
                    holder.option1.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option1.setTextColor(Color.parseColor("#000000"));
                    holder.option2.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option2.setTextColor(Color.parseColor("#000000"));
                    holder.option3.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option3.setTextColor(Color.parseColor("#000000"));
                    holder.option4.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option4.setTextColor(Color.parseColor("#000000"));
                    holder.option5.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option5.setTextColor(Color.parseColor("#000000"));
                    if(data.getJSONObject(position).getString("correctAnswer").equals("a")){
                        holder.option1.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option1.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("b")){
                        holder.option2.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option2.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("c")){
                        holder.option3.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option3.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("d")){
                        holder.option4.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option4.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("e")){
                        holder.option5.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option5.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    // The red fill is applied after the green one. Because marked and correct
                    // differ in this branch, the two never land on the same option.
                    if(data.getJSONObject(position).getString("markedOption").equals("a")){
                        holder.option1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                        holder.option1.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("markedOption").equals("b")){
                        holder.option2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                        holder.option2.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("markedOption").equals("c")){
                        holder.option3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                        holder.option3.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("markedOption").equals("d")){
                        holder.option4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                        holder.option4.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("markedOption").equals("e")){
                        holder.option5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                        holder.option5.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
                else {
                    holder.option1.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option1.setTextColor(Color.parseColor("#000000"));
                    holder.option2.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option2.setTextColor(Color.parseColor("#000000"));
                    holder.option3.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option3.setTextColor(Color.parseColor("#000000"));
                    holder.option4.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option4.setTextColor(Color.parseColor("#000000"));
                    holder.option5.setBackgroundResource(R.drawable.rectangle_background);
                    holder.option5.setTextColor(Color.parseColor("#000000"));
                    // A correctAnswer outside "a" to "e" leaves every option in the plain style.
                    if(data.getJSONObject(position).getString("correctAnswer").equals("a")){
                        holder.option1.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option1.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("b")){
                        holder.option2.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option2.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("c")){
                        holder.option3.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option3.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("d")){
                        holder.option4.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option4.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    else if(data.getJSONObject(position).getString("correctAnswer").equals("e")){
                        holder.option5.setBackgroundResource(R.drawable.rectangle_background_green);
                        holder.option5.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
            else {
                holder.option4.setVisibility(View.GONE);
                holder.option3.setVisibility(View.GONE);
                holder.option2.setVisibility(View.GONE);
                holder.option1.setVisibility(View.GONE);
                holder.subjectiveAnswer.setVisibility(View.VISIBLE);
                // The correct answer is shown as raw text after an "Ans.) " prefix and is not
                // parsed as HTML.
                holder.subjectiveAnswer.setText("Ans.) " + data.getJSONObject(position).getString("correctAnswer"));
            }

        //Add bookmark
            holder.bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The bookmark payload sits in the row under
                        // bookmark.bookmarkParameterInfo and must carry questionId, remark and
                        // module. If any of these is missing, the exception is printed and the
                        // status stays unchanged.
                        JSONObject bookmark=data.getJSONObject(position).getJSONObject("bookmark").getJSONObject("bookmarkParameterInfo");
                        mPresenter.addToBookmark(bookmark.getString("questionId"),bookmark.getString("remark"),bookmark.getString("module"));
                        // The status is set to "1" locally, and notifyDataSetChanged rebinds every
                        // row so this icon switches to the bookmarked image.
                        bookMarkStatus.set(position,"1");
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            // Any JSONException stops the bind at the failing step, and the views after that step
            // keep whatever the holder's previous bind left in them.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows data alone, and bookMarkStatus is not checked against it.
        return data.length();
    }


    /**
     * The class is inner (non-static) so its constructor can reach the adapter's context and image
     * getter fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.webView)
        WebView questionText;
        @BindView(R.id.questionText)
        TextView questionText2;
        @BindView(R.id.accuracy)
        TextView accuracy;
        @BindView(R.id.option1)
        TextView option1;
        @BindView(R.id.option2)
        TextView option2;
        @BindView(R.id.option3)
        TextView option3;
        @BindView(R.id.option4)
        TextView option4;
        @BindView(R.id.option5)
        TextView option5;
        @BindView(R.id.subjectiveAnswer)
        TextView subjectiveAnswer;
        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;
        @BindView(R.id.bookmark)
        ImageView bookmark;
        @BindView(R.id.bookmarkLayout)
        RelativeLayout bookmarkLayout;

        /**
         * Each new holder overwrites the adapter's five image getters with ones tied to its own
         * option views. onBindViewHolder replaces them with ones tied to the row it binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageGetter_op1 = new PicassoImageGetter(option1, context);
            imageGetter_op2 = new PicassoImageGetter(option2, context);
            imageGetter_op3 = new PicassoImageGetter(option3, context);
            imageGetter_op4 = new PicassoImageGetter(option4, context);
            imageGetter_op5 = new PicassoImageGetter(option5, context);
            // The bookmark container is made visible once, when the holder is created, and
            // onBindViewHolder never hides it.
            bookmarkLayout.setVisibility(View.VISIBLE);
        }
    }
}
