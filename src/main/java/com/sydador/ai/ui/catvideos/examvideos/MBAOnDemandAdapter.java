/*
 * Displays a list of MBAOnDemandModelClass items as rows in a RecyclerView. Each row is inflated
 * from list_item_mba_on_demand, and the holder binds its views through ButterKnife.
 * onBindViewHolder sets the icon from the item's id and renders the title and description as HTML.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.MBAOnDemandModelClass;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MBAOnDemandAdapter extends RecyclerView.Adapter<MBAOnDemandAdapter.VideoCategoryViewHolder> {
    /**
     * Holds the caller's list by reference and does not watch it for changes, so callers must
     * notify the adapter after editing the list.
     */
    private List<MBAOnDemandModelClass> mFeatureList = null;
    private Context context;

    public MBAOnDemandAdapter(List<MBAOnDemandModelClass> featureList) {
        this.mFeatureList = featureList;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mba_on_demand, parent, false);
        return new VideoCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoCategoryViewHolder holder, final int position) {
        ImageUtils.setImage(holder.icon, mFeatureList.get(position).getId());
        // The text is parsed as HTML in legacy mode, so tags render as styled text rather than
        // showing literally.
        holder.title.setText(HtmlCompat.fromHtml(mFeatureList.get(position).getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.description.setText(HtmlCompat.fromHtml(mFeatureList.get(position).getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows no rows instead of
        // failing.
        return mFeatureList != null ? mFeatureList.size() : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.descirption)
        TextView description;
        @BindView(R.id.icon)
        SimpleDraweeView icon;

        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class. The fields stay null
            // until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
