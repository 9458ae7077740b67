/*
 * Shows topic-test subject keys as rows in a bottom dialog. Each row shows its key, except that
 * the key "ALL" is shown as "Full Length Tests". Row backgrounds alternate. A tap on a row's name
 * reaches the listener given to the constructor as that row's adapter position, which matches its
 * index in the same list.
 */
package com.sydador.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;

import java.util.List;

public class BottomDialogOptionsAdapter_TopicTest extends RecyclerView.Adapter<BottomDialogOptionsAdapter_TopicTest.OptionsViewHolder> {


    /**
     * The list is kept as the caller passed it, so items changed elsewhere only appear after the
     * adapter is notified.
     */
    private List<TopicTestSubjectOrderListModel> optionsList;
    private RecyclerItemClickListener clickListener;
    /**
     * Set each time a holder is created, so it stays null until the first onCreateViewHolder call.
     */
    private Context context;


    public BottomDialogOptionsAdapter_TopicTest(List<TopicTestSubjectOrderListModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_bottom_dialog_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        // Every item's key must be non-null, or this equals call throws. Any key other than "ALL"
        // is shown unchanged.
        if (optionsList.get(position).getKey().equals("ALL")) {
            holder.tvOptionName.setText("Full Length Tests");
        } else {
            holder.tvOptionName.setText(optionsList.get(position).getKey());
        }

        // Even positions (0, 2, 4…) get light gray and odd positions (1, 3…) get white, which
        // gives a striped list.
        if (position % 2 == 0) {
            holder.rlLayout.setBackgroundResource(R.color.colorLightGray);
        } else {
            holder.rlLayout.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;

        OptionsViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and attaches the @OnClick handler through the generated
            // ViewBinding.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            // Taps are dropped when no listener was given.
            if (view.getId() == R.id.tv_option_name && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
