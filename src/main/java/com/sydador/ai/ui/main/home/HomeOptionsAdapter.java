/*
 * Shows HomeOptionsModel tiles in a RecyclerView: each bind sets the title and loads the icon
 * through ImageUtils, taking the model's image URL when it is non-null and its drawable resource
 * id otherwise. The list is kept by reference and a null list gives zero tiles; taps report the
 * adapter position to the listener.
 */
package com.sydador.ai.ui.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.HomeOptionsModel;
import com.sydador.ai.utils.ImageUtils;

import java.util.List;

/**
 * The tiles of a home grid: each tile's icon (from its address, else its drawable) over its title;
 * a tap reports the tile's position.
 */
public class HomeOptionsAdapter extends RecyclerView.Adapter<HomeOptionsAdapter.OptionsViewHolder> {

    private List<HomeOptionsModel> optionsList;
    private RecyclerItemClickListener clickListener;

    public HomeOptionsAdapter(List<HomeOptionsModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        // Holders are reused, and both branches below set the image, so a recycled tile never
        // keeps the previous tile's icon.
        HomeOptionsModel option = optionsList.get(position);
        holder.tvOptionName.setText(option.getTitle());
        // The choice rests on null alone: any non-null URL wins over the resource id, while a
        // model with a null URL and a drawable id loads the drawable.
        if (option.getImageURL() != null) {
            ImageUtils.setImage(holder.sdvOption, option.getImageURL());
        } else {
            ImageUtils.setImage(holder.sdvOption, option.getResourceId());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles rather than an exception.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_option)
        SimpleDraweeView sdvOption;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View view) {
            if (clickListener != null) {
                // A null listener makes taps do nothing; the position comes from
                // getAdapterPosition and may be -1 while the list is changing.
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
