/*
 * Shows each option of a bookmarked question as one row of list_item_option, numbered from one.
 * The list handed to the constructor is held, not copied, and each bind reads its entry at that
 * moment. getItemCount treats a null list as an empty one.
 */
package com.sydador.ai.ui.scorecard.bookmark;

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

/**
 * Lists the numbered options of a bookmarked question.
 */
public class BookmarkOptionsAdapter extends RecyclerView.Adapter<BookmarkOptionsAdapter.ViewHolder> {

    private ArrayList<OptionsModel> mOptionsList;

    public BookmarkOptionsAdapter(ArrayList<OptionsModel> mOptionsList) {
        this.mOptionsList = mOptionsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The option text is parsed as HTML, so tags in it are rendered as formatting rather than
        // shown as text.
        holder.tvOption.setText(HtmlCompat.fromHtml(mOptionsList.get(position).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The label is the position plus one, made a String by the empty-string concatenation, so
        // position 0 reads "1" and position 3 reads "4".
        holder.tvOptionNo.setText(position + 1 + "");
    }

    @Override
    public int getItemCount() {
        return mOptionsList != null ? mOptionsList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_option_no)
        TextView tvOptionNo;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills tvOption, tvOptionNo and ll through the generated binding; they stay null
            // if this call is removed.
            ButterKnife.bind(this, itemView);
        }
    }
}
