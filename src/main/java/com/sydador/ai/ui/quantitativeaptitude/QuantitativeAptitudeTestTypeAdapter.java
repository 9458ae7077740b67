/*
 * Shows one circular cell per test model and reports taps, by adapter position, to a
 * RecyclerItemClickListener. onCreateViewHolder inflates the row, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder picks the background, icon and text from each
 * model's link, status and test level. The list is held by reference, so its size and contents
 * when a row is bound decide what is drawn.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.QuantitativeAptitudeTestTypeModel;

import java.util.List;

public class QuantitativeAptitudeTestTypeAdapter extends RecyclerView.Adapter<QuantitativeAptitudeTestTypeAdapter.ViewHolder> {
    private List<QuantitativeAptitudeTestTypeModel> algebraTestList;
    private Context mContext;
    /**
     * May be null, in which case taps do nothing.
     */
    private RecyclerItemClickListener clickListener;

    public QuantitativeAptitudeTestTypeAdapter(Context mContext, List<QuantitativeAptitudeTestTypeModel> algebraTestList,
                                              RecyclerItemClickListener clickListener) {
        this.algebraTestList=algebraTestList;
        this.mContext=mContext;
        this.clickListener=clickListener;
    }

    /**
     * Inner, not static, so onViewClicked can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView image;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        @BindView(R.id.testValue)
        TextView testValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.parentLayout:
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item left
                    // the adapter before the tap was delivered; that value is passed on unchanged.
                    if (null != clickListener)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;

            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_algebra_test_type, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A link of "#" marks a locked test: it gets the lock background and icon with no level
        // text, and its status is never read.
        if(algebraTestList.get(position).getLink().equals("#")){
            holder.parentLayout.setBackgroundResource(R.drawable.circular_progress_bar_lock_2);
            holder.image.setImageResource(R.drawable.ic_locked);
            holder.image.setVisibility(View.VISIBLE);
            holder.testValue.setVisibility(View.GONE);
        }
        else {
            // INIT and TOGIVE share one look: the neutral circle, with either a play icon or the
            // level as black text.
            if(algebraTestList.get(position).getStatus().equals("INIT")||algebraTestList.get(position).getStatus().equals("TOGIVE"))
            {
                // The level is compared as the exact string "0.0", so "0" or "0.00" take the text
                // branch and are shown as text.
                if(algebraTestList.get(position).getTestLevel().equals("0.0")){
                    holder.parentLayout.setBackgroundResource(R.drawable.circle_shape_topic_test);
                    holder.image.setImageResource(R.drawable.ic_circle_play);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.testValue.setVisibility(View.GONE);
                }
                else {
                    holder.parentLayout.setBackgroundResource(R.drawable.circle_shape_topic_test);
                    holder.image.setVisibility(View.GONE);
                    holder.testValue.setVisibility(View.VISIBLE);
                    holder.testValue.setTextColor(Color.parseColor("#000000"));
                    // The size is in sp, because the single-argument setTextSize uses that unit.
                    holder.testValue.setTextSize(12);
                    holder.testValue.setText(algebraTestList.get(position).getTestLevel());
                }
            }
            // This is a separate if rather than an else, so COMPLETE is tested on its own. For
            // example, COMPLETE with level "2.5" gives a green circle with the white check icon
            // and "2.5" in white over it.
            if(algebraTestList.get(position).getStatus().equals("COMPLETE")){

                if(algebraTestList.get(position).getTestLevel().equals("0.0")){
                    holder.parentLayout.setBackgroundResource(R.drawable.circle_shape_green_topic_test);
                    holder.image.setImageResource(R.drawable.ic_correct_circle_white);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.testValue.setVisibility(View.GONE);
                }
                else {
                    holder.parentLayout.setBackgroundResource(R.drawable.circle_shape_green_topic_test);
                    holder.image.setImageResource(R.drawable.ic_correct_circle_white);
                    holder.image.setVisibility(View.VISIBLE);
                    holder.testValue.setVisibility(View.VISIBLE);
                    holder.testValue.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.testValue.setTextSize(12);
                    holder.testValue.setText(algebraTestList.get(position).getTestLevel());
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the list must not shrink without the
        // adapter being notified.
        return algebraTestList.size();
    }
}
