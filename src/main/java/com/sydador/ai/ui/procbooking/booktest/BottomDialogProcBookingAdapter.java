/*
 * Lists the strings in optionsList as rows of a bottom sheet, each drawn in one fixed text colour.
 * A tap on a row's text is passed to the click listener with that row's adapter position. That
 * position is an index into the same optionsList, so the caller can look up the matching entry in
 * its own lists.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

public class BottomDialogProcBookingAdapter extends RecyclerView.Adapter<BottomDialogProcBookingAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private RecyclerItemClickListener clickListener;
    private int selectedPos;
    private Context context;

    public BottomDialogProcBookingAdapter(List<String> optionsList, RecyclerItemClickListener clickListener, int selectedPos) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.selectedPos = selectedPos;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent RecyclerView, so it is only set once the first holder
        // is created.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(
                R.layout.list_item_bottom_dialog_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {

        holder.tvOptionName.setTextColor(Color.parseColor("#3C3C3C"));
        holder.tvOptionName.setText(optionsList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;


        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding links tvOptionName and sends its taps to onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_option_name})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.tv_option_name) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed, and that value is passed on unchanged.
                if (clickListener != null)
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
