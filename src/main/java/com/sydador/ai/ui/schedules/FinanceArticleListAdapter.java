/*
 * Shows a list of FinanceArticleModel items as rows with a name, a summary and an image.
 * onCreateViewHolder inflates list_item_article and binds its views into an OptionsViewHolder.
 * onBindViewHolder copies the item at the row's position into those views. The list passed to the
 * constructor is kept by reference, so callers that change it must notify the adapter themselves.
 */
package com.sydador.ai.ui.schedules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.FinanceArticleModel;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FinanceArticleListAdapter extends RecyclerView.Adapter<FinanceArticleListAdapter.OptionsViewHolder> {

    private List<FinanceArticleModel> optionsList;

    /**
     * Taken from the parent in onCreateViewHolder and used for inflation; null until the first
     * holder is created.
     */
    private Context context;

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.iv_icon)
        SimpleDraweeView ivIcon;

        OptionsViewHolder(View view) {
            super(view);
            // Sets t1, t2 and ivIcon from the row view, which onBindViewHolder relies on.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Constructor for the adapter
     *
     * @param optionsList  list for which the adapter has to be set
     */
    public FinanceArticleListAdapter(List<FinanceArticleModel> optionsList) {
        this.optionsList = optionsList;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.t1.setText(optionsList.get(position).getName());
        holder.t2.setText(optionsList.get(position).getSummary());
        // Image loading is left to ImageUtils.setImage with the item's image value.
        ImageUtils.setImage(holder.ivIcon, optionsList.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of an exception.
        return optionsList != null ? optionsList.size() : 0;
    }
}
