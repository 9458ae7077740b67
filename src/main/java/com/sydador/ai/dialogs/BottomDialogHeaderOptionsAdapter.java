/*
 * Binds a list of MockListItem to two row layouts chosen by isHeader, and fills the single text
 * view of each row with getHeaderName. The view type from getItemViewType picks the layout in
 * onCreateViewHolder. Both layouts must contain tv_option_name, because the holder always looks
 * that view up. Each holder attaches its click listener once, and the listener reports the row's
 * current adapter position.
 */
package com.sydador.ai.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockListItem;

import java.util.List;

/**
 * Lists MockListItem rows for a bottom sheet: header rows as section titles, the others as options.
 * A tap on any row, header or not, reports its position; the listener decides what a header tap
 * does.
 */
public class BottomDialogHeaderOptionsAdapter extends RecyclerView.Adapter<BottomDialogHeaderOptionsAdapter.OptionsViewHolder> {

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; any item that is not a header
     * counts as an option.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_OPTION = 1;

    private List<MockListItem> optionsList;
    private RecyclerItemClickListener clickListener;

    public BottomDialogHeaderOptionsAdapter(List<MockListItem> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return optionsList.get(position).isHeader() ? TYPE_HEADER : TYPE_OPTION;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.list_item_bottom_dialog_header : R.layout.list_item_bottom_dialog_options;
        return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        // Headers and options both show getHeaderName; only the layout tells them apart.
        holder.tvOptionName.setText(optionsList.get(position).getHeaderName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        TextView tvOptionName;

        OptionsViewHolder(View itemView) {
            super(itemView);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            // Set once per holder. getAdapterPosition gives the row's current position, which can
            // be RecyclerView.NO_POSITION (−1) while a layout change is pending.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                }
            });
        }
    }
}
