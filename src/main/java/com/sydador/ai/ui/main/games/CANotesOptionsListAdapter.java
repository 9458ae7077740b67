/*
 * Shows NotesListModel names in a RecyclerView and styles each row by its selected flag. Selected
 * rows get the filled curved drawable with white text, and the others get the gray-stroke drawable
 * with black text. Taps on a row's layout report its adapter position to the
 * RecyclerItemClickListener. Nothing here changes a selected flag, so a row's style changes only
 * when its model is updated elsewhere and the row is bound again.
 */
package com.sydador.ai.ui.main.games;

import android.content.Context;
import android.graphics.Color;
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
import com.sydador.ai.pojo.NotesListModel;

import java.util.List;

public class CANotesOptionsListAdapter extends RecyclerView.Adapter<CANotesOptionsListAdapter.OptionsViewHolder> {

    private List<NotesListModel> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;

    public CANotesOptionsListAdapter(List<NotesListModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Refreshed from the parent on each holder creation and used only to get the inflater.
        context = parent.getContext();

        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_notes, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        holder.tvOptionName.setText(optionsList.get(position).getName());
        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous row's styling.
        if(optionsList.get(position).isSelected()){
            holder.rlMain.setBackgroundResource(R.drawable.rectangle_background_curve_save_next_2);
            holder.tvOptionName.setTextColor(Color.parseColor("#FFFFFF"));
        }else {
            holder.rlMain.setBackgroundResource(R.drawable.shape_rect_gray_stroke);
            holder.tvOptionName.setTextColor(Color.parseColor("#000000"));
        }




    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding never indexes into it.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.textValue)
        TextView tvOptionName;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_main)
        public void onViewClicked(View view) {
            // Only rl_main is click-bound; a null listener drops the tap, otherwise the current
            // adapter position, possibly NO_POSITION (-1) during updates, is passed on.
            switch (view.getId()) {
                case R.id.rl_main:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
