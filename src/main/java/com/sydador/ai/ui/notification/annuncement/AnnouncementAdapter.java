/*
 * Turns a list of NotificationListModel into rows with an icon, title, description, time and an
 * optional arrow. onBindViewHolder picks an image loader from the image URL's extension and shows
 * the arrow only when the row has a usable link. Each ViewHolder reports a row tap by its adapter
 * position to the RecyclerItemClickListener given to the constructor. The adapter keeps the
 * caller's list object, so the caller can look items up by the reported position.
 */
package com.sydador.ai.ui.notification.annuncement;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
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

import com.ahmadrosid.svgloader.SvgLoader;
import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.NotificationListModel;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementAdapter.ViewHolder> {

    private Context context;
    private ArrayList<NotificationListModel> announcementModelList;
    private RecyclerItemClickListener clickListener;
    /**
     * Assigned from context on every bind. The cast throws ClassCastException unless the context
     * given to the constructor is an Activity.
     */
    private Activity mActivity;

    public AnnouncementAdapter(Context context, ArrayList<NotificationListModel> announcementModelList,
                               RecyclerItemClickListener clickListener) {
        this.announcementModelList = announcementModelList;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.announcement_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String imagePath = announcementModelList.get(position).getImageURL().replaceAll("\\/","/");
        Log.e("URL", imagePath);
        mActivity = (Activity) context;
        // SVG images need their own loader, everything else goes through ImageUtils
        String ext = "";
        // The extension is the text after the last dot, and it is taken only when that dot is past
        // index 0. For example, "a/b/icon.SVG" gives "SVG", which matches case-insensitively,
        // while a path with no dot keeps ext empty and uses ImageUtils.
        if(imagePath.lastIndexOf('.') > 0)
            ext = imagePath.substring(imagePath.lastIndexOf('.') + 1);
        if(ext.equalsIgnoreCase("svg")){
            // The same placeholder drawable is passed for both placeholder slots of SvgLoader,
            // which is bound to the activity.
            SvgLoader.pluck()
                    .with(mActivity)
                    .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android)
                    .load(imagePath,holder.icon);
        }else{
            ImageUtils.setImage(holder.icon, imagePath);
        }
        holder.title.setText(announcementModelList.get(position).getHeading());
        holder.description.setText(announcementModelList.get(position).getSubHeading());
        holder.title.setText(announcementModelList.get(position).getHeading());
        holder.time.setText(announcementModelList.get(position).getUpdateDate());
        // A link equal to "#" or empty counts as no link and hides the arrow. GONE also frees its
        // space. The fragment's click handler uses the same test, so a visible arrow marks rows
        // that open a page.
        if (!announcementModelList.get(position).getLinkURL().equals("#") && !announcementModelList.get(position).getLinkURL().equals(""))
            holder.next.setVisibility(View.VISIBLE);
        else holder.next.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so items added to it appear only after the caller notifies the
        // adapter.
        return announcementModelList.size();
    }

    /**
     * It is a non-static inner class so onViewClicked can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        SimpleDraweeView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.next)
        ImageView next;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.rl_toolbar)
        RelativeLayout rlToolbar;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and the @OnClick hook through the generated ViewHolder
            // binding.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.rl_toolbar)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_toolbar:
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
