/*
 * Shows a list of e-books as single text rows, one per EbookListModel, each displaying only the
 * book's name. A tap on a row's text goes from the holder's onViewClicked to the listener given at
 * construction. The listener receives the holder's current adapter position and looks up the book
 * itself.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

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
import com.sydador.ai.pojo.EbookListModel;

import java.util.List;

public class EbooksListAdapter extends RecyclerView.Adapter<EbooksListAdapter.VideoCategoryViewHolder> {
    private Context context;
    private RecyclerItemClickListener itemClickListener;
    /**
     * The list is kept by reference, not copied, so changes to the caller's list show once the
     * adapter is notified.
     */
    private List<EbookListModel> mEbookList;

    public EbooksListAdapter(List<EbookListModel> mEbookList, RecyclerItemClickListener itemClickListener) {
        this.mEbookList = mEbookList;
        this.itemClickListener = itemClickListener;

    }

    @NonNull
    @Override
    public VideoCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_simple_options, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoCategoryViewHolder holder, final int position) {
         holder.tvOptionName.setText(mEbookList.get(position).getEbookName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mEbookList != null ? mEbookList.size() : 0;
    }

    /**
     * ViewHolder
     */
    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        VideoCategoryViewHolder(View view) {
            super(view);
            // ButterKnife binds tvOptionName and its click handler against this row view.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tv_option_name})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_option_name:
                    // A null listener makes taps do nothing. getAdapterPosition can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed, and that value
                    // is passed on as is.
                    if (itemClickListener != null)
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
