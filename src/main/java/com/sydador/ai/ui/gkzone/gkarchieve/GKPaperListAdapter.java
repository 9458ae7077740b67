/*
 * Adapter that lists plain strings in the same tile layout as the archive grid. The set-count text
 * is hidden, so each row shows only its title. A tap on a row's rl_main view reaches the
 * RecyclerItemClickListener with the row's adapter position, which the caller maps back to its own
 * list.
 */
package com.sydador.ai.ui.gkzone.gkarchieve;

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

public class GKPaperListAdapter extends RecyclerView.Adapter<GKPaperListAdapter.VideoCategoryViewHolder>{


    private List<String> mTestSetList;
    private Context context;
    private RecyclerItemClickListener itemClickListener;
    /**
     * Row count reported to RecyclerView, fixed at construction.
     */
    private int size;

    public GKPaperListAdapter(List<String>  testSetList, RecyclerItemClickListener itemClickListener, int size) {
        this.mTestSetList = testSetList;
        this.itemClickListener = itemClickListener;
        this.size = size;
    }
    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_gk_archieve,
                viewGroup, false);

        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder categoryViewHolder, int i) {
        categoryViewHolder.ttile.setText(mTestSetList.get(i));
    }


    @Override
    public int getItemCount() {
        // The count is the given size, not the list's current length. It must not exceed the list,
        // or onBindViewHolder reads past its end. A null list gives zero rows.
        return (mTestSetList == null) ? 0 : size;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView ttile;

        @BindView(R.id.setNumbers)
        TextView setNumbers;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        VideoCategoryViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // This adapter has no count to show. GONE also removes the space the view would take
            // in the shared layout.
            setNumbers.setVisibility(View.GONE);

        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout pass is
            // pending, and the listener receives it unchanged.
            if (view.getId() == R.id.rl_main) {
                if (itemClickListener != null)
                    itemClickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
