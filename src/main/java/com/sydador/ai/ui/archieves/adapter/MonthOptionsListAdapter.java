/*
 * Shows month names as clickable rows in a RecyclerView, draws selected rows with inverted dark
 * colours, and reports the clicked row's adapter position to a listener. The adapter keeps the
 * caller's list by reference, so a selection change made by the caller appears only after the
 * caller notifies the adapter.
 */
package com.sydador.ai.ui.archieves.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.sydador.ai.pojo.MonthNameModel;

import java.util.List;

public class MonthOptionsListAdapter extends RecyclerView.Adapter<MonthOptionsListAdapter.OptionsViewHolder> {

    private Context context;
    private List<MonthNameModel> optionsList;
    private RecyclerItemClickListener clickListener;

    public MonthOptionsListAdapter(List<MonthNameModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent each time a row view is created, not from the
        // constructor.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_month_name, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        holder.tvOptionName.setText(optionsList.get(position).getName());

        // Both the background and the text colour are set in each branch, because a recycled
        // holder keeps the styling of the row it showed before.
        if (optionsList.get(position).isSelected()){
            holder.tvOptionName.setBackgroundColor(Color.parseColor("#282C3F"));
            holder.tvOptionName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tvOptionName.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvOptionName.setTextColor(Color.parseColor("#3C3C3C"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return optionsList != null ? optionsList.size() : 0;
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
            // getAdapterPosition returns NO_POSITION (-1) if the row was removed before the click
            // is handled, and the listener receives that value unchanged.
            if (view.getId() == R.id.tv_option_name && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
