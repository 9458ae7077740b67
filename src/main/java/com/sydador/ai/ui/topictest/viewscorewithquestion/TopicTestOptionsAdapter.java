package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.content.Context;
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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;

import java.util.ArrayList;

/**
 * Shows one numbered, selectable row per option. A click is reported to the listener given at
 * construction as the adapter position of the row.
 */
public class TopicTestOptionsAdapter extends RecyclerView.Adapter<TopicTestOptionsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<OptionsModel> mOptionsList;
    private RecyclerItemClickListener recyclerItemClickListener;

    public TopicTestOptionsAdapter(ArrayList<OptionsModel> mOptionsList, RecyclerItemClickListener recyclerItemClickListener) {
        this.mOptionsList = mOptionsList;
        this.recyclerItemClickListener = recyclerItemClickListener;
    }

    @Override
    public TopicTestOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is taken from the parent on every inflation, so it stays null until the
        // first holder is created.
        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Inflate the layout
        View contactView = inflater.inflate(R.layout.list_item_option, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new TopicTestOptionsAdapter.ViewHolder(contactView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopicTestOptionsAdapter.ViewHolder holder, final int position) {

        // Option text is parsed as HTML, so tags in the option string are rendered rather than
        // shown literally.
        holder.tvOption.setText(HtmlCompat.fromHtml(mOptionsList.get(position).getOption(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Numbering starts at 1, so position 0 is shown as "1".
        holder.tvOptionNo.setText("" + (position + 1));

        // Selection is set from the model on every bind, so a recycled row never keeps the
        // previous item's highlight.
        holder.ll.setSelected(mOptionsList.get(position).isSelected());

    }

    @Override
    public int getItemCount() {
        return mOptionsList.size();
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        @BindView(R.id.tv_option)
        TextView tvOption;

        @BindView(R.id.tv_option_no)
        TextView tvOptionNo;

        @BindView(R.id.ll)
        LinearLayout ll;

        // We also create a constructor that accepts the entire item row

        public ViewHolder(View itemView) {

            super(itemView);

            ButterKnife.bind(ViewHolder.this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // getAdapterPosition() can be NO_POSITION (-1) if the item was removed before the
            // click was handled. That value is passed on unchanged.
            recyclerItemClickListener.onRecyclerItemClicked(getAdapterPosition());
            // on click interface and pass view
        }
    }
}
