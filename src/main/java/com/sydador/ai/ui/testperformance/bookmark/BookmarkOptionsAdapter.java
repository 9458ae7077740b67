/*
 * Lists a bookmarked question's answer options and highlights the correct one. Each row shows the
 * option's HTML text and its one-based number. Rows 0 to 4 stand for the letters "a" to "e", and
 * the row whose letter equals correctAnswer gets a green background with white text. The
 * ViewHolder records its layout's default background and text colors when it is created, and each
 * bind restores them first, so a recycled row that was green does not stay green.
 */
package com.sydador.ai.ui.testperformance.bookmark;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.quiz.OptionsModel;

import java.util.ArrayList;

public class BookmarkOptionsAdapter extends RecyclerView.Adapter<BookmarkOptionsAdapter.ViewHolder>{

    /**
     * Held by reference and not copied, so the owner may clear and refill it and then notify this
     * adapter.
     */
    private ArrayList<OptionsModel> mOptionsList;
    private Context mContext;
    /**
     * Lower-case option letter. It is compared case-sensitively, so "C" would match no row.
     */
    private String correctAnswer;
    private String attemptedAnswer;
    private String answerStatus;

    /**
     * correctAnswer must not be null once any of the first five rows is bound, because equals is
     * called on it.
     */
    public BookmarkOptionsAdapter(ArrayList<OptionsModel> mOptionsList, String correctAnswer, String attempptedAnswer, String answerStatus) {
        this.mOptionsList = mOptionsList;
        this.correctAnswer = correctAnswer;
        this.attemptedAnswer = attempptedAnswer;
        this.answerStatus = answerStatus;

    }

    @Override
    public BookmarkOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent when a row is inflated and is used only for
        // inflating.
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BookmarkOptionsAdapter.ViewHolder holder, int position) {

        // Option text is parsed as HTML in legacy mode.
        holder.tvOption.setText(HtmlCompat.fromHtml(mOptionsList.get(position).getOption(),HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Numbers are one-based. For example, position 0 shows "1".
        holder.tvOptionNo.setText((position + 1) + "");
        // The defaults are restored before the highlight check because holders are recycled across
        // positions.
        holder.ll.setBackground(holder.defaultBackground);
        holder.tvOption.setTextColor(holder.defaultOptionColors);
        holder.tvOptionNo.setTextColor(holder.defaultOptionNoColors);
        // Example: correctAnswer "c" matches only at position 2, so the third row turns green.
        // Rows from position 5 on are never highlighted.
        if(position == 0) {
            if(correctAnswer.equals("a")) {
                holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));

            }
        }else if(position == 1) {
            if(correctAnswer.equals("b")) {
                holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));

            }
        }else if(position == 2) {
            if(correctAnswer.equals("c")) {
                holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));

            }
        }else if(position == 3) {
            if(correctAnswer.equals("d")) {
                holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));

            }
        }else if(position == 4) {
            if(correctAnswer.equals("e")) {
                holder.ll.setBackgroundResource(R.drawable.rectangle_background_green);
                holder.tvOption.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tvOptionNo.setTextColor(Color.parseColor("#FFFFFF"));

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
         * Captured once, before binding changes anything, so they hold the layout's own styling.
         */
        private final Drawable defaultBackground;
        private final ColorStateList defaultOptionColors;
        private final ColorStateList defaultOptionNoColors;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding must come first, because the defaults below are read from the fields it
            // fills.
            ButterKnife.bind(this, itemView);
            defaultBackground = ll.getBackground();
            defaultOptionColors = tvOption.getTextColors();
            defaultOptionNoColors = tvOptionNo.getTextColors();
        }


    }
}
