/*
 * Shows a list of finance articles in a RecyclerView, one row per item, each with a name, a
 * summary, an image and a read-more link. Rows are inflated from list_item_article, and
 * ButterKnife binds their views in the holder. onBindViewHolder fills each row from the list entry
 * at its position. A click on read-more reports only the row's adapter position to the listener,
 * so the caller must look up the item itself.
 */
package com.sydador.ai.ui.financearticle;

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
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FinanceArticleListAdapter extends RecyclerView.Adapter<FinanceArticleListAdapter.OptionsViewHolder> {

    private List<com.sydador.ai.pojo.FinanceArticleModel> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public FinanceArticleListAdapter(List<com.sydador.ai.pojo.FinanceArticleModel> optionsList, RecyclerItemClickListener listener) {
        this.optionsList = optionsList;
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created; in this class it is
        // only used to get the inflater on the next line.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        holder.t1.setText(optionsList.get(position).getName());
        holder.t2.setText(optionsList.get(position).getSummary());
        ImageUtils.setImage(holder.ivIcon, optionsList.get(position).getImage());

    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.readMore)
        TextView readMore;
        @BindView(R.id.iv_icon)
        SimpleDraweeView ivIcon;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.readMore)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.readMore:
                    if (clickListener != null) {
                        // getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or re-laid out, and the listener receives that value unchanged.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;

            }
        }
    }
}
