/*
 * Binds a list of Manthan issues to rows and forwards button taps to the caller, which holds the
 * data and acts on the position. Click handlers are attached once per view holder rather than on
 * each bind, so a row's position is read only when a button is pressed.
 */
package com.sydador.ai.ui.generalawareness;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ManthanModel;

import java.util.ArrayList;

/**
 * One row per Manthan issue: its title, a Download and a View button, each reported by position
 * to its own listener.
 */
public class GeneralAwarenessAdapter extends RecyclerView.Adapter<GeneralAwarenessAdapter.ViewHolder> {

    private ArrayList<ManthanModel> mList;
    private RecyclerItemClickListener downloadListener, viewListener;

    public GeneralAwarenessAdapter(ArrayList<ManthanModel> mList, RecyclerItemClickListener downloadListener, RecyclerItemClickListener viewListener) {
        this.mList = mList;
        this.downloadListener = downloadListener;
        this.viewListener = viewListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_manthan, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is bound, because the buttons carry no per-row state and a tap reports
        // nothing but the position.
        holder.title.setText(mList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached for it.
        return mList != null ? mList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            itemView.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's index at tap time, so a row that has
                    // moved since it was bound reports where it is now.
                    downloadListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewListener.onRecyclerItemClicked(getAdapterPosition());
                }
            });
        }
    }
}
