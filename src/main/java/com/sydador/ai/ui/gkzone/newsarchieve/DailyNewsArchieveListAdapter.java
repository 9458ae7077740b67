/*
 * Adapter for one month's news entries. Each row is a single text view showing the entry's link
 * name. Tapping that text sends the row's adapter position to the RecyclerItemClickListener. The
 * list screen uses that position to pick the entry's date.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.content.Context;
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
import com.sydador.ai.pojo.NewsArchieveListModel;

import java.util.ArrayList;

public class DailyNewsArchieveListAdapter extends RecyclerView.Adapter<DailyNewsArchieveListAdapter.OptionsViewHolder> {
    private Context context;
    private RecyclerItemClickListener clickListener;
    private ArrayList<NewsArchieveListModel> optionsList;

    public DailyNewsArchieveListAdapter(ArrayList<NewsArchieveListModel> optionsList,
                         RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is recorded from the parent each time a holder is created.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        // Only the link name is shown. The date and URL stay in the model for the click handler.
        holder.tvOptionName.setText(optionsList.get(position).getLinkName());
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. Otherwise the count follows the list's current size.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_option_name:
                    // Without a listener, taps do nothing.
                    if (clickListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) while a layout update
                        // is pending, and it is passed on as is.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
