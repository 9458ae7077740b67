/*
 * Shows one mentor card per element of a JSON array, filling the name text and loading the card's
 * image from the element's URL. The image goes through an SVG loader when the URL ends in .svg and
 * through ImageUtils otherwise. A tap on a card reports its adapter position to the click listener
 * given at construction, if there is one. Binding reads the array on every call rather than
 * copying it.
 */
package com.sydador.ai.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahmadrosid.svgloader.SvgLoader;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One card per element of mentors. Each element must be an object with "name" and
 * "linkImageURL", and the item count follows the array's length.
 */
public class MentorsAdapter extends RecyclerView.Adapter<MentorsAdapter.ViewHolder>  {
    private RecyclerItemClickListener clickListener;
    private Activity mActivity;
    private Context mContext;
    private JSONArray mentors;

    public MentorsAdapter(Context mContext, JSONArray mentors, RecyclerItemClickListener clickListener) {
        this.mentors=mentors;
        this.clickListener=clickListener;
        this.mContext=mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.about)
        TextView about;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.image)
        SimpleDraweeView image;
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.parentLayout)
        public void onViewClicked(View v) {
            if(v.getId()==R.id.parentLayout && clickListener!=null){
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }

    @Override
    public MentorsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.list_item_mantor, parent, false);
        MentorsAdapter.ViewHolder viewHolder = new MentorsAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MentorsAdapter.ViewHolder holder, int position) {
        try {
            holder.name.setText(mentors.getJSONObject(position).getString("name"));
            String icon = mentors.getJSONObject(position).getString("linkImageURL").replaceAll("\\/", "/");
            // The context passed to the constructor must be an Activity; a ClassCastException from
            // this cast is not caught by the JSONException handler.
            mActivity=(Activity) mContext;

            String ext = "";
            // The extension is the text after the last dot: "img/photo.SVG" gives "SVG", which
            // matches case-insensitively. No dot, or a dot only at index 0, leaves ext empty; a
            // query string keeps it from matching, as "a.svg?v=1" gives "svg?v=1".
            int index =icon.lastIndexOf('.');

            if (index > 0) {
                ext = icon.substring(index + 1);
            }

            if (ext.equalsIgnoreCase("svg"))
            {
                // SVG images go through SvgLoader bound to the activity, with the placeholder
                // drawable set.
                SvgLoader.pluck().with(mActivity).setPlaceHolder(R.drawable.placeholder_image_android,R.drawable.placeholder_image_android).load(icon,holder.image);
            }else {
                ImageUtils.setImage(holder.image, icon);
            }

        } catch (JSONException e) {
            // A missing "name" or "linkImageURL" key, or a non-object element, lands here; the
            // holder then keeps whatever a recycled row last showed, and a name failure also skips
            // the image.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mentors.length();
    }
}
