/*
 * Lists sectional-test topics as rows with a label and an icon, and reports taps as positions to a
 * RecyclerItemClickListener. optionsList supplies the labels and row count. urls supplies the icon
 * at the same index, so it must have at least as many entries. onCreateViewHolder records the
 * parent's context, which onBindViewHolder then uses to load each icon: SvgLoader for .svg
 * addresses and Glide for everything else.
 */
package com.sydador.ai.ui.sectionaltest.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

public class SectionalTopicListAdapter extends RecyclerView.Adapter<SectionalTopicListAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private List<String> urls;
    private RecyclerItemClickListener clickListener;
    private Context context;
    private Activity mActivity;


    /**
     * No context is taken here. It is set in onCreateViewHolder, which runs before any bind.
     */
    public SectionalTopicListAdapter(List<String> optionsList, List<String> urls, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.urls = urls;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // This context feeds Glide and the Activity cast in onBindViewHolder.
        context = viewGroup.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.qa_list_item_section, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionalTopicListAdapter.OptionsViewHolder holder, int i) {
        // Removes the words "Section Test" and trims spaces, so "Maths Section Test" shows as
        // "Maths".
        String label= optionsList.get(i).replace("Section Test", "").trim();
        holder.tvOptionName.setText(label);

        // The cast needs the RecyclerView to live in an Activity context, or a ClassCastException
        // is thrown.
        mActivity =(Activity) context;
        String iconUrl = urls.get(i);
        String ext = "";
        // The extension is taken from after the last dot: "icons/math.svg" gives "svg". With no
        // dot, or a dot only at index 0, ext stays empty.
        int j = iconUrl.lastIndexOf(".");
        if( j > 0) {
            ext = iconUrl.substring(j + 1);
        }
        // The comparison ignores case, so "SVG" also goes to SvgLoader. An empty ext goes to
        // Glide.
        if(ext.equalsIgnoreCase("svg")) {
            SvgLoader.pluck()
                    .with(mActivity)
                    .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android) //Optional
                    .load(iconUrl, holder.icon);
        } else {
            // centerCrop scales the bitmap to fill the ImageView and trims the overflow.
            Glide.with(context).load(iconUrl).centerCrop().into(holder.icon);
        }

    }

    @Override
    public int getItemCount() {
        // A null label list gives zero rows, whatever urls holds.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    /**
     * The class is not static so that taps can reach the adapter's clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label)
        TextView tvOptionName;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;

        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.parentLayout})
        public void onViewClicked(View view) {
            // Taps are ignored without a listener. The position may be RecyclerView.NO_POSITION
            // (-1) while the row is being removed.
            if (view.getId() == R.id.parentLayout && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
