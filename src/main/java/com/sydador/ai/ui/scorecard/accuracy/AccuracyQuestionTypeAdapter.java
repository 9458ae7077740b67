/*
 * Shows one RecyclerView row for each element of a JSONArray of scorecard objects.
 * onBindViewHolder puts the row's "attempts" string into the section title. For each of four
 * difficulty keys, it then splits a string of brace-wrapped score and type pairs into
 * AccuracyQuestionTypeModel entries. It inflates one chip TextView per entry into the matching
 * FlexboxLayout and colours the chip by its type. Holders are reused, so every bind first empties
 * all four boxes and then fills them again.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.AccuracyQuestionTypeModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class AccuracyQuestionTypeAdapter extends RecyclerView.Adapter<AccuracyQuestionTypeAdapter.OptionsViewHolder> {
    /**
     * Each element is expected to be a JSONObject with the string keys "attempts", "easy",
     * "easyMedium", "medium" and "difficult"; a null array gives zero rows.
     */
    private JSONArray data;
    private Context context;

    public AccuracyQuestionTypeAdapter(Context c, JSONArray jsonArray) {
        data = jsonArray;
        this.context = c;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing the parent with attachToRoot false gives the row layout params suited to the
        // parent, while leaving the RecyclerView to add the view itself.
        View listItem = layoutInflater.inflate(R.layout.list_item_accuracy_question_type, parent, false);
        return new OptionsViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        // Recycled holders still carry the chips of their previous row
        holder.easyFlexBoxLayout.removeAllViews();
        holder.easyMediumFlexBoxLayout.removeAllViews();
        holder.mediumFlexBoxLayout.removeAllViews();
        holder.difficultFlexBoxLayout.removeAllViews();
        try {
            // getString throws JSONException when a key is missing, which jumps to the catch at
            // the end of this method, so every box whose key is read after the missing one stays
            // empty for this row.
            holder.sectionName.setText(data.getJSONObject(position).getString("attempts"));
            List<AccuracyQuestionTypeModel> easyAccuracyList = new ArrayList<AccuracyQuestionTypeModel>();
            List<AccuracyQuestionTypeModel> easyMediumAccuracyList = new ArrayList<AccuracyQuestionTypeModel>();
            List<AccuracyQuestionTypeModel> difficultAccuracyList = new ArrayList<AccuracyQuestionTypeModel>();
            List<AccuracyQuestionTypeModel> mediumAccuracyList = new ArrayList<AccuracyQuestionTypeModel>();

            // Each value looks like "{score,type},{score,type},..."
            if (!data.getJSONObject(position).getString("easy").equals("")) {
                // Splitting on the literal "},{" (quoted because braces are regex syntax) turns
                // "{80,correct},{0,incorrect}" into "{80,correct" and "0,incorrect}". Stripping
                // the braces and splitting on commas then yields the pairs ("80", "correct") and
                // ("0", "incorrect").
                String[] easyQues = data.getJSONObject(position).getString("easy").split(Pattern.quote("},{"));
                for (int m = 0; m < easyQues.length; m++) {
                    // Pieces that trim to empty add nothing; for example "},{80,correct}" splits
                    // into "" and "80,correct}", and only the second becomes an entry.
                    if (!easyQues[m].trim().equals("")) {
                        try {
                            String scoreAndType = easyQues[m].replace("{", "");
                            scoreAndType = scoreAndType.replace("}", "");
                            String[] scoreType = scoreAndType.split(",");
                            // A piece without a comma, such as "{80}", splits into one element, so
                            // reading index 1 throws and the piece is dropped silently; any fields
                            // after the second comma are ignored.
                            try {
                                easyAccuracyList.add(new AccuracyQuestionTypeModel(scoreType[0].trim(), scoreType[1].trim()));
                            } catch (IndexOutOfBoundsException e) {
                            }
                        } catch (IndexOutOfBoundsException e) {
                            continue;
                        }
                    }
                }

                // The whole string is parsed before any chip is built, so a dropped piece leaves
                // no gap among the chips.
                for (int n = 0; n < easyAccuracyList.size(); n++) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each chip is inflated without a parent, so layout_ attributes on the chip
                    // layout's root are not applied, and addView below gives it the
                    // FlexboxLayout's default layout params.
                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.textview_layout_accuract_type, null);
                    TextView textView = view.findViewById(R.id.score);
                    textView.setText(easyAccuracyList.get(n).getScore());
                    // Type matching is exact and case-sensitive; any other type keeps the
                    // background that the chip layout defines.
                    if (easyAccuracyList.get(n).getQuesType().equals("incorrect")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (easyAccuracyList.get(n).getQuesType().equals("correct")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (easyAccuracyList.get(n).getQuesType().equals("not-attempted")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_gray);
                    }
                    holder.easyFlexBoxLayout.addView(view);
                }
            }
            if (!data.getJSONObject(position).getString("easyMedium").equals("")) {
                // Same parsing and chip building as the easy section, feeding the easyMedium box.
                String[] easyMediumQues = data.getJSONObject(position).getString("easyMedium").split(Pattern.quote("},{"));
                for (int m = 0; m < easyMediumQues.length; m++) {
                    if (!easyMediumQues[m].trim().equals("")) {
                        try {
                            String scoreAndType = easyMediumQues[m].replace("{", "");
                            scoreAndType = scoreAndType.replace("}", "");
                            String[] scoreType = scoreAndType.split(",");
                            try {
                                easyMediumAccuracyList.add(new AccuracyQuestionTypeModel(scoreType[0].trim(), scoreType[1].trim()));
                            } catch (IndexOutOfBoundsException e) {
                            }
                        } catch (IndexOutOfBoundsException e) {
                            continue;
                        }
                    }
                }

                for (int n = 0; n < easyMediumAccuracyList.size(); n++) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.textview_layout_accuract_type, null);
                    TextView textView = view.findViewById(R.id.score);
                    textView.setText(easyMediumAccuracyList.get(n).getScore());
                    if (easyMediumAccuracyList.get(n).getQuesType().equals("incorrect")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (easyMediumAccuracyList.get(n).getQuesType().equals("correct")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (easyMediumAccuracyList.get(n).getQuesType().equals("not-attempted")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_gray);
                    }
                    holder.easyMediumFlexBoxLayout.addView(view);
                }
            }
            if (!data.getJSONObject(position).getString("difficult").equals("")) {
                // The difficult key is read before medium, so a missing "difficult" key also
                // leaves the medium box empty.
                String[] difficultQues = data.getJSONObject(position).getString("difficult").split(Pattern.quote("},{"));
                for (int m = 0; m < difficultQues.length; m++) {
                    if (!difficultQues[m].trim().equals("")) {
                        try {
                            String scoreAndType = difficultQues[m].replace("{", "");
                            scoreAndType = scoreAndType.replace("}", "");
                            String[] scoreType = scoreAndType.split(",");
                            try {
                                difficultAccuracyList.add(new AccuracyQuestionTypeModel(scoreType[0].trim(), scoreType[1].trim()));
                            } catch (IndexOutOfBoundsException e) {
                            }
                        } catch (IndexOutOfBoundsException e) {
                            continue;
                        }
                    }
                }

                for (int n = 0; n < difficultAccuracyList.size(); n++) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.textview_layout_accuract_type, null);
                    TextView textView = view.findViewById(R.id.score);
                    textView.setText(difficultAccuracyList.get(n).getScore());
                    if (difficultAccuracyList.get(n).getQuesType().equals("incorrect")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                    } else if (difficultAccuracyList.get(n).getQuesType().equals("correct")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_green);
                    } else if (difficultAccuracyList.get(n).getQuesType().equals("not-attempted")) {
                        textView.setBackgroundResource(R.drawable.rectangle_background_gray);
                    }
                    holder.difficultFlexBoxLayout.addView(view);
                }
            }

            if (!data.getJSONObject(position).getString("medium").equals("")) {
                // Unlike the other three sections, the chip loop for medium sits outside this
                // check; on an empty string the list stays empty and the loop adds nothing.
                String[] mediumQues = data.getJSONObject(position).getString("medium").split(Pattern.quote("},{"));
                for (int m = 0; m < mediumQues.length; m++) {
                    if (!mediumQues[m].trim().equals("")) {
                        try {
                            String scoreAndType = mediumQues[m].replace("{", "");
                            scoreAndType = scoreAndType.replace("}", "");
                            String[] scoreType = scoreAndType.split(",");
                            try {
                                mediumAccuracyList.add(new AccuracyQuestionTypeModel(scoreType[0].trim(), scoreType[1].trim()));
                            } catch (IndexOutOfBoundsException e) {
                            }
                        } catch (IndexOutOfBoundsException e) {
                            continue;
                        }
                    }
                }
            }

            for (int n = 0; n < mediumAccuracyList.size(); n++) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.textview_layout_accuract_type, null);
                TextView textView = view.findViewById(R.id.score);
                textView.setText(mediumAccuracyList.get(n).getScore());
                if (mediumAccuracyList.get(n).getQuesType().equals("incorrect")) {
                    textView.setBackgroundResource(R.drawable.rectangle_background_red_fill);
                } else if (mediumAccuracyList.get(n).getQuesType().equals("correct")) {
                    textView.setBackgroundResource(R.drawable.rectangle_background_green);
                } else if (mediumAccuracyList.get(n).getQuesType().equals("not-attempted")) {
                    textView.setBackgroundResource(R.drawable.rectangle_background_gray);
                }
                holder.mediumFlexBoxLayout.addView(view);
            }

        } catch (JSONException e) {
            // The JSON error is only logged; chips added before the failure stay on screen and the
            // row is left as filled so far.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the array length, so each position passed to onBindViewHolder
        // indexes straight into the array.
        return data != null ? data.length() : 0;
    }

    /**
     * The fields are package-visible so the binding class can assign them; they stay null until
     * the constructor's bind call runs.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sectionName)
        TextView sectionName;

        @BindView(R.id.easyFlexBoxLayout)
        FlexboxLayout easyFlexBoxLayout;

        @BindView(R.id.easyMediumFlexBoxLayout)
        FlexboxLayout easyMediumFlexBoxLayout;

        @BindView(R.id.mediumFlexBoxLayout)
        FlexboxLayout mediumFlexBoxLayout;

        @BindView(R.id.difficultFlexBoxLayout)
        FlexboxLayout difficultFlexBoxLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from itemView before onBindViewHolder first reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
