/*
 * Lists playlist names as clickable rows with alternating backgrounds. The list arrives later
 * through setValue, which replaces it and redraws every row; until then getItemCount reports zero.
 * A tap on a row's layout passes the row's adapter position to the RecyclerItemClickListener, and
 * the receiver can turn that position into a playlist id with getPlayListId.
 */
package com.sydador.ai.ui.main.videos;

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
import com.sydador.ai.room.entity.PlayListPOJO;

import java.util.List;

public class PlayListNameAdapter_V2 extends RecyclerView.Adapter<PlayListNameAdapter_V2.OptionsViewHolder> {


    private Context context;
    private List<PlayListPOJO> optionsList;
    private RecyclerItemClickListener recyclerItemClickListener;

    /**
     * The list is not set here; the adapter shows nothing until setValue is called.
     */
    public PlayListNameAdapter_V2(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener = recyclerItemClickListener;
    }


    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*Get context*/
        context = parent.getContext();

        /*Inflate view*/
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_play_list_v2, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        holder.playListName.setText(optionsList.get(position).getName());
        /*Alternate row backgrounds*/
        if (position % 2 == 0)
            holder.layout.setBackgroundResource(R.color.colorLightGray);
        else
            holder.layout.setBackgroundResource(R.color.colorWhite);
    }


    @Override
    public int getItemCount() {
        return optionsList == null ? 0 : optionsList.size();
    }


    public List<PlayListPOJO> getUpdatedList() {
        return optionsList;
    }


    /**
     * Replaces the reference rather than copying it, and notifyDataSetChanged rebinds every
     * visible row, so the backgrounds stay in step with positions.
     */
    public void setValue(List<PlayListPOJO> playListPOJOS) {
        optionsList = playListPOJOS;
        notifyDataSetChanged();
    }

    /**
     * The position must be within the current list; before setValue the list is null and this
     * throws.
     */
    public String getPlayListId(int position) {
        return optionsList.get(position).getId();
    }


    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playListName)
        TextView playListName;
        @BindView(R.id.layout)
        RelativeLayout layout;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.layout)
        public void onViewClicked(View view) {
            // Only clicks on the row layout are handled; any other id falls through with no
            // effect.
            switch (view.getId()) {
                case R.id.layout:
                    if (null != recyclerItemClickListener) {
                        // The listener receives getAdapterPosition as it stands, which is
                        // NO_POSITION (-1) while the row is being removed.
                        recyclerItemClickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
