/*
 * Lists a bookmarked question's answer options as numbered rows and renders each option's HTML as
 * text. When answerStatus is exactly "Wrong", the row whose position matches correctAnswer ("a" to
 * "e" for positions 0 to 4) gets a green background and white text. Otherwise every row keeps the
 * layout's default look. The view holder records those defaults once, so a recycled row can be
 * reset before any highlight is applied.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.bookmark;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.quiz.OptionsModel;

import java.util.ArrayList;

public class BookmarkOptionsAdapter extends RecyclerView.Adapter<BookmarkOptionsAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used only for inflating rows.
     */
    private Context mContext;
    private ArrayList<OptionsModel> mOptionsList;
    private String correctAnswer;
    private String attemptedAnswer, answerStatus;

    /**
     * answerStatus must be non-null, because every bind calls equals on it; correctAnswer must be
     * non-null whenever the status is "Wrong".
     */
    public BookmarkOptionsAdapter(ArrayList<OptionsModel> mOptionsList, String correctAnswer, String attemptedAnswer, String answerStatus) {
        this.mOptionsList = mOptionsList;
        this.correctAnswer = correctAnswer;
        this.attemptedAnswer = attemptedAnswer;
        this.answerStatus = answerStatus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Option text is HTML.
        holder.tvOption.setText(HtmlCompat.fromHtml(mOptionsList.get(position).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Numbers start at 1, so the option at position 0 shows "1".
        holder.tvOptionNo.setText(position + 1 + "");
        // Restores the defaults first, because a recycled holder may still carry the green
        // background and white text from another position.
        holder.ll.setBackground(holder.defaultBackground);
        holder.tvOption.setTextColor(holder.defaultOptionColors);
        holder.tvOptionNo.setTextColor(holder.defaultOptionNoColors);
        // Example: with status "Wrong" and correctAnswer "c", only position 2 turns green. With
        // any other status, an upper-case letter, or an option at position 5 or beyond, no row is
        // highlighted.
        if (answerStatus.equals("Wrong")) {
            if (position == 0) {
                if (correctAnswer.equals("a")) {
                    holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));
                }

            } else if (position == 1) {
                if (correctAnswer.equals("b")) {
                    holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (position == 2) {
                if (correctAnswer.equals("c")) {
                    holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (position == 3) {
                if (correctAnswer.equals("d")) {
                    holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else if (position == 4) {
                if (correctAnswer.equals("e")) {
                    holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                    holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return mOptionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView tvOption;

        @BindView(R.id.tv_option_no)
        TextView tvOptionNo;

        @BindView(R.id.ll)
        LinearLayout ll;

        /**
         * Looks recorded from the freshly inflated row, before any highlight, and used to reset it
         * on each bind.
         */
        Drawable defaultBackground;
        ColorStateList defaultOptionColors;
        ColorStateList defaultOptionNoColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read only after ButterKnife.bind, because the fields are null until then.
            defaultBackground = ll.getBackground();
            defaultOptionColors = tvOption.getTextColors();
            defaultOptionNoColors = tvOptionNo.getTextColors();
        }
    }
}
