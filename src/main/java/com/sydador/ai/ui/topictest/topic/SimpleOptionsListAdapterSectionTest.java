/*
 * Shows a list of TopicTestSubjectOrderListModel items as single text rows, each displaying the
 * item's key. A tap on a row's text is reported to the supplied RecyclerItemClickListener with the
 * row's adapter position. The list is kept by reference, so changes to it show once the caller
 * notifies the adapter.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;

import java.util.List;

public class SimpleOptionsListAdapterSectionTest extends RecyclerView.Adapter<SimpleOptionsListAdapterSectionTest.OptionsViewHolder> {

    private List<TopicTestSubjectOrderListModel> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public SimpleOptionsListAdapterSectionTest(List<TopicTestSubjectOrderListModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent at holder creation, so it is not set until the first
        // holder is made.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        String option = optionsList.get(position).getKey();
        holder.tvOptionName.setText(option);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.tv_option_name) {
                if(clickListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION when the holder is not
                    // bound to a position, and that value is passed on unchanged. With a null
                    // listener, taps do nothing.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
