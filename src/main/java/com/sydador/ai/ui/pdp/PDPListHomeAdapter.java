/*
 * Shows a JSONArray in a RecyclerView, one list_item_pdp_home row per element. Each row's icon,
 * title and subtitle come from that element's iconURL, title and subtitle keys. A tap on a row's
 * rl_toolbar view reports the row's adapter position to the RecyclerItemClickListener given at
 * construction. The array itself is never copied or changed here.
 */
package com.sydador.ai.ui.pdp;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmadrosid.svgloader.SvgLoader;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONException;

public class PDPListHomeAdapter extends RecyclerView.Adapter<PDPListHomeAdapter.VideoCategoryViewHolder> {

    private RecyclerItemClickListener clickListener;
    private JSONArray mVideosList;
    private Context context;
    private Activity mActivty;

    public PDPListHomeAdapter(Context mContext, JSONArray videosList, RecyclerItemClickListener recyclerItemClickListener) {
        this.mVideosList = videosList;
        this.clickListener = recyclerItemClickListener;
        this.context = mContext;
        // The cast means the context must be an Activity; any other Context throws
        // ClassCastException here. SvgLoader needs the Activity.
        mActivty = (Activity) mContext;
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pdp_home, parent, false);
        return new VideoCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {
        // The row is cleared before any lookup. If a key is missing and JSONException is thrown, a
        // recycled holder then shows blanks instead of the previous item's data.
        holder.icon.setImageURI((String) null);
        holder.title.setText("");
        holder.description.setText("");
        try {
            String imageExtension = "";
            String url=mVideosList.getJSONObject(position).getString("iconURL");
            // The extension is whatever follows the last dot. For example, "img/a.SVG" gives
            // "SVG", which matches below because the check ignores case. "logo" has no dot (-1),
            // and ".svg" has its dot at index 0, so both leave the extension empty and take the
            // non-SVG path.
            int cursor=url.lastIndexOf('.');
            if(cursor>0){
                imageExtension=url.substring(cursor+1);
            }
            // SVG icons are loaded by SvgLoader with a placeholder, and all others go through
            // ImageUtils. Both paths put MAIN_BASE_URL in front, so iconURL is taken as a path
            // relative to that base.
            if(imageExtension.equalsIgnoreCase("svg")){
                SvgLoader.pluck().with(mActivty).setPlaceHolder(R.drawable.placeholder_image_android,R.drawable.placeholder_image_android)
                        .load(NetworkConstants.MAIN_BASE_URL + url, holder.icon);
            }else {
                ImageUtils.setImage(holder.icon, NetworkConstants.MAIN_BASE_URL + url);
            }
            // Title and subtitle may contain HTML markup, which is rendered as styled text in
            // legacy mode.
            holder.title.setText(HtmlCompat.fromHtml(mVideosList.getJSONObject(position).getString("title"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.description.setText(HtmlCompat.fromHtml(mVideosList.getJSONObject(position).getString("subtitle"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so onBindViewHolder is never reached with it.
        return mVideosList != null ? mVideosList.length() : 0;
    }

    /**
     * This class is not static, so onViewClicked can read the adapter's clickListener.
     */
    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.descirption)
        TextView description;
        @BindView(R.id.icon)
        SimpleDraweeView icon;

        VideoCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rl_toolbar)
        public void onViewClicked(View view) {
            if (view.getId() == R.id.rl_toolbar) {
                if (clickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or rebound, so the listener may receive -1.
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
                }
            }
        }
    }
}
