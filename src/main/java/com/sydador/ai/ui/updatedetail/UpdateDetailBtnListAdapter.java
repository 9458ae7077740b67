/*
 * Shows a horizontal strip of named buttons in a RecyclerView. Each button is styled from its
 * model item's submitted and selected flags, and a tap reports the row's adapter position to a
 * RecyclerItemClickListener. The adapter does not change the flags itself: the caller updates the
 * list and asks for a redraw.
 */
package com.sydador.ai.ui.updatedetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.UpdateDetailButtonListModel;

import java.util.List;

/**
 * The list is used as passed in, so changes made by the caller show up after the next notify call.
 */
public class UpdateDetailBtnListAdapter extends RecyclerView.Adapter<UpdateDetailBtnListAdapter.OptionsViewHolder> {

    private Context context;
    private List<UpdateDetailButtonListModel> optionsList;
    private RecyclerItemClickListener clickListener;

    public UpdateDetailBtnListAdapter(List<UpdateDetailButtonListModel> mList, RecyclerItemClickListener clickListener) {
        this.optionsList = mList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used in onBindViewHolder, which RecyclerView only calls
        // after at least one holder has been created.
        this.context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_button_update_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        Drawable tickImg = context.getResources().getDrawable(R.drawable.ic_correct_circle);
        holder.button.setText(optionsList.get(position).getBtnName());
        // The combined case must be tested first; otherwise the submitted-only branch would catch
        // it. For example, submitted=true and selected=true gives the selected background with a
        // tick, while submitted=true and selected=false gives the green background with a tick.
        if (optionsList.get(position).isSubmitted() && optionsList.get(position).isSelected()) {

            holder.button.setBackgroundResource(R.drawable.tab_background_selected);
            holder.button.setTextColor(Color.parseColor("#FFFFFF"));
            // Right padding drops from 35 to 25 when the tick drawable is shown, which gives the
            // icon room.
            holder.button.setPadding(35, 10, 25, 10);
            holder.button.setCompoundDrawablesWithIntrinsicBounds(null, null, tickImg, null);
        } else if (optionsList.get(position).isSubmitted()) {
            holder.button.setBackgroundResource(R.drawable.tab_background_selected_green);
            holder.button.setTextColor(Color.parseColor("#FFFFFF"));
            holder.button.setPadding(35, 10, 25, 10);
            holder.button.setCompoundDrawablesWithIntrinsicBounds(null, null, tickImg, null);
        } else if (optionsList.get(position).isSelected()) {
            holder.button.setBackgroundResource(R.drawable.tab_background_selected);
            holder.button.setTextColor(Color.parseColor("#FFFFFF"));
            holder.button.setPadding(35, 10, 35, 10);
            // The tick is cleared explicitly because holders are recycled, and a reused button
            // would otherwise keep the icon from an earlier row.
            holder.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.button.setBackgroundResource(R.drawable.tab_background_not_selected);
            holder.button.setTextColor(Color.parseColor("#f15a22"));
            holder.button.setPadding(35, 10, 35, 10);
            holder.button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return optionsList != null ? optionsList.size() : 0;
    }

    /**
     * Non-static so the click handler can reach the adapter's clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.button)
        Button button;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressWarnings("unused")
        @OnClick({R.id.button})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.button:
                    if (clickListener != null) {
                        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) while the
                        // item is being removed or its position is pending, and that value is
                        // passed to the listener unchanged.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }

    }
}
