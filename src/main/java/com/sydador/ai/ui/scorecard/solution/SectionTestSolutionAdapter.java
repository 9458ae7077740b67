/*
 * Renders each test question as a solution row. The question, instruction and options a–e are
 * HTML, converted to styled text with images loaded through PicassoImageGetter. Option backgrounds
 * mark the correct answer in green and a different attempted answer in red. Row i reads data's
 * JSONObject i and its bookmark state from list at the same index. The answer key text opens one
 * shared SolutionDialog for the row, and a bookmark tap passes the holder's adapter position to
 * the RecyclerItemClickListener. noOfQuest decides whether option e is shown.
 */
package com.sydador.ai.ui.scorecard.solution;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.dialogs.SolutionDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.utils.PicassoImageGetter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SectionTestSolutionAdapter extends RecyclerView.Adapter<SectionTestSolutionAdapter.ViewHolder> {

    /**
     * One JSONObject per row, read with keys questionTxt, instruction, optionText1–5,
     * questionType, correctOption, attemptAns and solution; its length is the item count.
     */
    private JSONArray data;
    private Context context;
    /**
     * Parsed with Integer.parseInt on each bind and each new holder: 5 shows option e and any
     * other number hides it. A non-numeric string throws NumberFormatException, which the
     * JSONException handlers here do not catch.
     */
    private String noOfQuest;
    /**
     * These getters are adapter fields shared by every holder. Each new holder and each bind
     * replaces them, so they point at the last row touched; each fromHtml call uses the getter
     * assigned just before it.
     */
    private PicassoImageGetter imageGetter;
    private PicassoImageGetter imageGetter_instr;
    private PicassoImageGetter imageGetter_option1;
    private PicassoImageGetter imageGetter_option2;
    private PicassoImageGetter imageGetter_option3;
    private PicassoImageGetter imageGetter_option4;
    private PicassoImageGetter imageGetter_option5;
    /**
     * Bookmark states indexed like data; it needs at least data.length() entries or list.get
     * throws IndexOutOfBoundsException.
     */
    private List<SectionTestBookmarkModel> list;
    /**
     * Created once and reused by every row; both of its button callbacks do nothing.
     */
    private SolutionDialog solutionDialog;
    private RecyclerItemClickListener clickListener;

    public SectionTestSolutionAdapter(Context context, JSONArray jsonArray, String noOfQuest, List<SectionTestBookmarkModel> list, RecyclerItemClickListener clickListener) {
        this.data = jsonArray;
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
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section_test_solution, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // 1-based number used in the instruction prefix; position 0 gives "Q.1) ".
            int q = position + 1;
            // Created first because option e is rendered before options a–d.
            imageGetter_option5 = new PicassoImageGetter(holder.option5, context);
            // Bookmark
            if (list.get(position).isBookmarkStatus()) {
                holder.bookMarkIcon.setImageResource(R.drawable.ic_bookmarked);
            } else {
                holder.bookMarkIcon.setImageResource(R.drawable.ic_bookmarked_false);
            }


            // The bookmark icon is set in both branches because recycled holders would otherwise
            // keep the previous row's icon. 4 hides option e, 5 shows it with an "e. " prefix, and
            // any other count hides it.
            if (Integer.parseInt(noOfQuest) == 4) {
                holder.option5.setVisibility(View.GONE);

            } else if (Integer.parseInt(noOfQuest) == 5) {
                holder.option5.setVisibility(View.VISIBLE);
                // The flag-taking fromHtml exists from API 24 (N); FROM_HTML_MODE_LEGACY matches
                // the older two-argument form used below it.
                holder.option5.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? Html.fromHtml("e. " + data.getJSONObject(position).getString("optionText5"), Html.FROM_HTML_MODE_LEGACY, imageGetter_option5, null)
                        : Html.fromHtml("e. " + data.getJSONObject(position).getString("optionText5"), imageGetter_option5, null));

            } else {
                holder.option5.setVisibility(View.GONE);

            }

            Spannable questionHtml;
            Spannable instructionHtml;
            Spannable html_option1;
            Spannable html_option2;
            Spannable html_option3;
            Spannable html_option4;
            imageGetter = new PicassoImageGetter(holder.questionText2, context);
            imageGetter_instr = new PicassoImageGetter(holder.instruction, context);
            imageGetter_option1 = new PicassoImageGetter(holder.option1, context);
            imageGetter_option2 = new PicassoImageGetter(holder.option2, context);
            imageGetter_option3 = new PicassoImageGetter(holder.option3, context);
            imageGetter_option4 = new PicassoImageGetter(holder.option4, context);

            // Letter prefixes and the "Q.n) " label are joined to the HTML before parsing, so they
            // become part of each view's styled text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionHtml = (Spannable) Html.fromHtml("" + data.getJSONObject(position).getString("questionTxt"), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
                instructionHtml = (Spannable) Html.fromHtml("Q." + q + ") " + data.getJSONObject(position).getString("instruction"), Html.FROM_HTML_MODE_LEGACY, imageGetter_instr, null);
                html_option1 = (Spannable) Html.fromHtml("a. " + data.getJSONObject(position).getString("optionText1"), Html.FROM_HTML_MODE_LEGACY, imageGetter_option1, null);
                html_option2 = (Spannable) Html.fromHtml("b. " + data.getJSONObject(position).getString("optionText2"), Html.FROM_HTML_MODE_LEGACY, imageGetter_option2, null);
                html_option3 = (Spannable) Html.fromHtml("c. " + data.getJSONObject(position).getString("optionText3"), Html.FROM_HTML_MODE_LEGACY, imageGetter_option3, null);
                html_option4 = (Spannable) Html.fromHtml("d. " + data.getJSONObject(position).getString("optionText4"), Html.FROM_HTML_MODE_LEGACY, imageGetter_option4, null);

            } else {
                questionHtml = (Spannable) Html.fromHtml("" + data.getJSONObject(position).getString("questionTxt"), imageGetter, null);
                instructionHtml = (Spannable) Html.fromHtml("Q." + q + ") " + data.getJSONObject(position).getString("instruction"), imageGetter_instr, null);
                html_option1 = (Spannable) Html.fromHtml("a. " + data.getJSONObject(position).getString("optionText1"), imageGetter_option1, null);
                html_option2 = (Spannable) Html.fromHtml("b. " + data.getJSONObject(position).getString("optionText2"), imageGetter_option2, null);
                html_option3 = (Spannable) Html.fromHtml("c. " + data.getJSONObject(position).getString("optionText3"), imageGetter_option3, null);
                html_option4 = (Spannable) Html.fromHtml("d. " + data.getJSONObject(position).getString("optionText4"), imageGetter_option4, null);
            }

            holder.questionText2.setText(questionHtml);
            holder.instruction.setText(instructionHtml);
            holder.option1.setText(html_option1);
            holder.option2.setText(html_option2);
            holder.option3.setText(html_option3);
            holder.option4.setText(html_option4);

            // "obj" shows options a–d and leaves option e as the option count decided. Any other
            // type hides all five options, even when noOfQuest is 5, and shows subjectiveAnswer
            // instead.
            if (data.getJSONObject(position).getString("questionType").equals("obj")) {
                holder.option1.setVisibility(View.VISIBLE);
                holder.option2.setVisibility(View.VISIBLE);
                holder.option3.setVisibility(View.VISIBLE);
                holder.option4.setVisibility(View.VISIBLE);
                holder.subjectiveAnswer.setVisibility(View.GONE);
            } else {
                holder.option1.setVisibility(View.GONE);
                holder.option2.setVisibility(View.GONE);
                holder.option3.setVisibility(View.GONE);
                holder.option4.setVisibility(View.GONE);
                holder.option5.setVisibility(View.GONE);
                holder.subjectiveAnswer.setVisibility(View.VISIBLE);
            }

            // Filled for every row, though it is visible only for rows whose type is not "obj".
            holder.subjectiveAnswer.setText(data.getJSONObject(position).getString("correctOption"));


            // A new listener replaces the recycled one on each bind and captures this bind's
            // position. It shows the dialog, then sets the question and solution; if either key is
            // missing, the exception is printed and the dialog stays open with whatever text it
            // already had.
            holder.answerKeySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    solutionDialog.show();
                    try {
                        solutionDialog.setQuestion(data.getJSONObject(position).getString("questionTxt"));
                        solutionDialog.setSolution(data.getJSONObject(position).getString("solution"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

            // Every branch first resets all five options to the plain background and black text,
            // because recycled holders keep colors from earlier rows. When the attempt matches,
            // only the correct option turns green.
            if(data.getJSONObject(position).getString("correctOption").equals(data.getJSONObject(position).getString("attemptAns"))){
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

                // Letters map a→option1 through e→option5; a correctOption outside a–e leaves
                // every option plain.
                if (data.getJSONObject(position).getString("correctOption").equals("a")) {
                    holder.option1.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option1.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("b")) {
                    holder.option2.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option2.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("c")) {
                    holder.option3.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option3.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("d")) {
                    holder.option4.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option4.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("e")) {
                    holder.option5.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option5.setTextColor(Color.parseColor("#FFFFFF"));

                }

            }
            else{
                // A different attempt gets green on the correct option, then red on the attempted
                // one. For correctOption "b" and attemptAns "d", option2 turns green and option4
                // red.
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

                if (data.getJSONObject(position).getString("correctOption").equals("a")) {
                    holder.option1.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option1.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("b")) {
                    holder.option2.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option2.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("c")) {
                    holder.option3.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option3.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("d")) {
                    holder.option4.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option4.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("correctOption").equals("e")) {
                    holder.option5.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.option5.setTextColor(Color.parseColor("#FFFFFF"));

                }

                // An attemptAns outside a–e adds no red, so only the correct option is marked.
                if (data.getJSONObject(position).getString("attemptAns").equals("a")) {
                    holder.option1.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.option1.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("attemptAns").equals("b")) {
                    holder.option2.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.option2.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("attemptAns").equals("c")) {
                    holder.option3.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.option3.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("attemptAns").equals("d")) {
                    holder.option4.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.option4.setTextColor(Color.parseColor("#FFFFFF"));

                } else if (data.getJSONObject(position).getString("attemptAns").equals("e")) {
                    holder.option5.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    holder.option5.setTextColor(Color.parseColor("#FFFFFF"));

                }


            }


        } catch (JSONException e) {
            // A missing key or index ends the rest of the bind. Views set before the failure show
            // the new row, and those after it keep whatever the recycled holder last displayed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from data, not from list.
        return data.length();
    }

    /**
     * Non-static so the constructor and click handler can read the adapter's context, noOfQuest,
     * getter fields and clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.webView)
        WebView questionText;
        @BindView(R.id.questionText)
        TextView questionText2;
        @BindView(R.id.instruction)
        TextView instruction;
        @BindView(R.id.option1)
        TextView option1;
        @BindView(R.id.bookmarkLayout)
        RelativeLayout bookmarkLayout;
        @BindView(R.id.option2)
        TextView option2;
        @BindView(R.id.option3)
        TextView option3;
        @BindView(R.id.option4)
        TextView option4;
        @BindView(R.id.option5)
        TextView option5;
        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;
        @BindView(R.id.subjectiveAnswer)
        TextView subjectiveAnswer;
        @BindView(R.id.bookmark)
        ImageView bookMarkIcon;

        public ViewHolder(View view) {
            super(view);
            // Creates the ViewBinding that fills the fields below, so it must run before any of
            // them is used.
            ButterKnife.bind(this, view);
            bookmarkLayout.setVisibility(View.VISIBLE);
            instruction.setVisibility(View.VISIBLE);
            // Replaced again on every bind, so these assignments affect nothing the bind reads.
            imageGetter = new PicassoImageGetter(questionText2, context);
            imageGetter_instr = new PicassoImageGetter(instruction, context);
            imageGetter_option1 = new PicassoImageGetter(option1, context);
            imageGetter_option2 = new PicassoImageGetter(option2, context);
            imageGetter_option3 = new PicassoImageGetter(option3, context);
            imageGetter_option4 = new PicassoImageGetter(option4, context);
            imageGetter_option5 = new PicassoImageGetter(option5, context);


            // Initial option e visibility; onBindViewHolder repeats the same check before the row
            // is shown.
            if (Integer.parseInt(noOfQuest) == 4) {
                option5.setVisibility(View.GONE);

            } else if (Integer.parseInt(noOfQuest) == 5) {
                option5.setVisibility(View.VISIBLE);

            } else {
                option5.setVisibility(View.GONE);

            }

        }

        @OnClick(R.id.bookmark)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.bookmark:
                    if (clickListener != null) {
                        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the
                        // adapter has pending changes. A null listener drops the tap.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
