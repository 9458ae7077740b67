/*
 * Adapter for one month's grid on the archive screen. Each tile shows a group key as its title and
 * its paper count followed by " Sets". A tap on a tile's rl_main view goes through the holder's
 * onViewClicked to the RecyclerItemClickListener, with the tile's adapter position. The caller
 * uses that position to index its own list, so both must keep the same order.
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
import com.sydador.ai.pojo.ArchieveListModel;

import java.util.List;

public class GKArchieveAdapter extends RecyclerView.Adapter<GKArchieveAdapter.VideoCategoryViewHolder>{


    private List<ArchieveListModel> mTestSetList;
    private Context context;
    private RecyclerItemClickListener itemClickListener;
    /**
     * Row count reported to RecyclerView.
     */
    private int size;

    public GKArchieveAdapter(List<ArchieveListModel>  testSetList, RecyclerItemClickListener itemClickListener, int size) {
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
        categoryViewHolder.setNumbers.setText(mTestSetList.get(i).getSetNumners() + " Sets");
        categoryViewHolder.ttile.setText(mTestSetList.get(i).getName());
    }


    @Override
    public int getItemCount() {
        // The count is the size given to the constructor, not the list's current length. It must
        // not exceed the list, or onBindViewHolder reads past its end. A null list gives zero
        // rows.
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
            // Fills the annotated fields and wires the rl_main click; the fields are null before
            // this line.
            ButterKnife.bind(this, v);

        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout pass is
            // pending, and it is passed on unchanged.
            if (view.getId() == R.id.rl_main) {
                if (itemClickListener != null)
                    itemClickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
