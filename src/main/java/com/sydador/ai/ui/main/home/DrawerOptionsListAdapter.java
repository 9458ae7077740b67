/*
 * Fills the home side menu's RecyclerView from a list of DrawerListModel: each row shows the
 * entry's name and an SVG icon fetched by SvgLoader from MAIN_BASE_URL joined with the entry's
 * icon path. Rows keep no state of their own; a tap anywhere on a row's parent layout hands its
 * adapter position to the click listener.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmadrosid.svgloader.SvgLoader;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DrawerListModel;

import java.util.List;

/**
 * The entries of the home screen's side menu: each entry's icon (an SVG under MAIN_BASE_URL) and
 * title; a tap reports the entry's position.
 */
public class DrawerOptionsListAdapter extends RecyclerView.Adapter<DrawerOptionsListAdapter.OptionsViewHolder> {

    /**
     * Must be an Activity: onBindViewHolder casts it for SvgLoader, so any other Context throws
     * ClassCastException on the first bind.
     */
    private Context context;
    private List<DrawerListModel> optionsList;
    private RecyclerItemClickListener clickListener;

    public DrawerOptionsListAdapter(Context context, List<DrawerListModel> optionsList, RecyclerItemClickListener clickListener) {
        this.context = context;
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drawer_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.tvOptionName.setText(optionsList.get(position).getName());
        // The same drawable is given for both placeholder arguments. The address is plain
        // concatenation with no separator added: a base ending in a slash plus an icon path
        // "icons/menu.svg" gives base + "icons/menu.svg".
        SvgLoader.pluck()
                .with((Activity) context)
                .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android)
                .load(NetworkConstants.MAIN_BASE_URL + optionsList.get(position).getIconURL(), holder.ivOption);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows rather than an exception.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View view) {
            // With a null listener a tap does nothing; the position may be NO_POSITION (-1) if the
            // row is being removed.
            if (clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
