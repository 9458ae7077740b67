/*
 * Shows a list of quiz questions for review, one card per QuizModel, with either its lettered
 * options or a note that the question is subjective. The RecyclerView calls onCreateViewHolder to
 * inflate the solution item layout and wrap it in a ViewHolder, whose fields ButterKnife fills.
 * onBindViewHolder then sets every view's visibility and text from the question at that position,
 * so a recycled card keeps no visibility from its last question. The adapter stores the caller's
 * list reference, and getItemCount reads its size.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;

import java.util.ArrayList;
import java.util.List;

public class ViewQuestionAdapter extends RecyclerView.Adapter<ViewQuestionAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy; positions index straight into it.
     */
    private ArrayList<QuizModel> data;
    private Context context;
    private String noOfQuest;
    private SolutionDialog solutionDialog;

    public ViewQuestionAdapter(Context context, ArrayList<QuizModel> questionList) {
        this.data = questionList;
        this.context = context;
        noOfQuest = noOfQuest;

        // Built once per adapter, with a DialogListener whose two button callbacks do nothing.
        solutionDialog = new SolutionDialog(context, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params, but attachToRoot is false because the RecyclerView
        // adds the item view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_section_test_solution, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The WebView is hidden, yet it is still configured and loaded with the question HTML on
        // each bind; the visible question is the TextView questionText2 below.
        viewHolder.questionText.setVisibility(View.GONE);
        viewHolder.questionText.getSettings().setJavaScriptEnabled(true);
        viewHolder.questionText.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        viewHolder.questionText.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Base and history URLs are empty; the question string is loaded as UTF-8 HTML.
        viewHolder.questionText.loadDataWithBaseURL("", data.get(position).getQuestion(), "text/html", "UTF-8", "");

        viewHolder.answerKeySolution.setVisibility(View.GONE);
        viewHolder.questionText2.setVisibility(View.VISIBLE);
        // Numbering is one-based: position 0 gives the prefix "Q. 1) ", and then the question HTML
        // is parsed.
        viewHolder.questionText2.setText(HtmlCompat.fromHtml( "Q. "+ (position+1) + ") " + data.get(position).getQuestion(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Any type other than "obj" or an empty string counts as subjective. The five option views
        // are then hidden and only the note is shown.
        if (!data.get(position).getType().equals("obj") && !data.get(position).getType().equals("")) {
            viewHolder.option5.setVisibility(View.GONE);
            viewHolder.option4.setVisibility(View.GONE);
            viewHolder.option3.setVisibility(View.GONE);
            viewHolder.option2.setVisibility(View.GONE);
            viewHolder.option1.setVisibility(View.GONE);
            viewHolder.subjectiveAnswer.setVisibility(View.VISIBLE);
            viewHolder.subjectiveAnswer.setText("This is subjective type question. You have to enter answer manually!");

        } else {
            // Visibility follows the option count. With three options, option1 to option3 show and
            // option4 and option5 are hidden; with zero options, all five are hidden.
            viewHolder.option5.setVisibility(data.get(position).getOptions().size() > 4 ? View.VISIBLE : View.GONE);
            viewHolder.option4.setVisibility(data.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
            viewHolder.option3.setVisibility(data.get(position).getOptions().size() > 2 ? View.VISIBLE : View.GONE);
            viewHolder.option2.setVisibility(data.get(position).getOptions().size() > 1 ? View.VISIBLE : View.GONE);
            viewHolder.option1.setVisibility(data.get(position).getOptions().size() > 0 ? View.VISIBLE : View.GONE);
            // Hidden option views are not cleared, so they can keep text from an earlier bind
            // while out of sight.
            viewHolder.subjectiveAnswer.setVisibility(View.GONE);

            // Each option view is shown only when the question has an option for it. option5 gets
            // text only when there are more than four options.
            List<OptionsModel> options = data.get(position).getOptions();
            // If the list runs short, the first missing index throws. The exception is swallowed,
            // so the options before it keep their new text, the later ones stay hidden, and
            // binding still completes.
            try{
                // With exactly four options, this branch fills a to d.
                if (options.size()<=4) {
                    viewHolder.option1.setText(HtmlCompat.fromHtml( "a. "+options.get(0).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option2.setText(HtmlCompat.fromHtml( "b. "+options.get(1).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option3.setText(HtmlCompat.fromHtml( "c. "+options.get(2).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option4.setText(HtmlCompat.fromHtml( "d. "+options.get(3).getOption() , HtmlCompat.FROM_HTML_MODE_LEGACY));
                }else if (  options.size()>4){
                    viewHolder.option1.setText(HtmlCompat.fromHtml( "a. "+options.get(0).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option2.setText(HtmlCompat.fromHtml( "b. "+options.get(1).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option3.setText(HtmlCompat.fromHtml( "c. "+options.get(2).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option4.setText(HtmlCompat.fromHtml( "d. "+options.get(3).getOption() , HtmlCompat.FROM_HTML_MODE_LEGACY));
                    viewHolder.option5.setText(HtmlCompat.fromHtml( "e. "+options.get(4).getOption() , HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                
            }catch (IndexOutOfBoundsException e){
            }



       }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no cards.
        return data.size();
    }

    /**
     * Holds the views of one item; its fields are package-private so that the generated binding
     * class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.webView)
        WebView questionText;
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

        @BindView(R.id.questionText)
        TextView questionText2;

        @BindView(R.id.bookmarkLayout)
        RelativeLayout bookmarkLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the next line, because bookmarkLayout is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, itemView);

            // Bookmarks are hidden once per holder rather than on each bind, and no bind step
            // shows them again.
            bookmarkLayout.setVisibility(View.GONE);
        }
    }


}
