/*
 * Lists plain string options in a RecyclerView with alternating light-gray and white row
 * backgrounds. Taps on an option's text are reported back by adapter position. Each holder binds
 * its views with ButterKnife when it is constructed. The click handler forwards
 * getAdapterPosition() to the RecyclerItemClickListener passed to the constructor, when that
 * listener is non-null.
 */
package com.sydador.ai.ui.main.games;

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

import java.util.List;

public class BottomDialogOptionsAdapter extends RecyclerView.Adapter<BottomDialogOptionsAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public BottomDialogOptionsAdapter(List<String> optionsList, RecyclerItemClickListener clickListener) {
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

        holder.tvOptionName.setText(optionsList.get(position));

        // Even positions get light gray and odd positions white, so rows 0, 2 and 4 are gray and
        // rows 1 and 3 are white; both branches set a colour, so a recycled holder never keeps the
        // previous row's background.
        if(position%2==0){
            holder.rlLayout.setBackgroundResource(R.color.colorLightGray);
        }else {
            holder.rlLayout.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return optionsList != null ? optionsList.size() : 0;
    }

    /**
     * An inner, non-static class, so its click handler can read the adapter's clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            // getAdapterPosition gives the row's current position and can be NO_POSITION (-1)
            // while the adapter is updating; the value is passed through unchanged.
            switch (view.getId()) {
                case R.id.tv_option_name:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
