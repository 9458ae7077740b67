/*
 * Renders each object of a JSON array as a row showing its contentHeading, its contentBody and the
 * buttonTitle of its contentButton. Taps on the row's button go to a RecyclerItemClickListener
 * along with the row's adapter position. Rows whose heading contains "Share" hide the button.
 */
package com.sydador.ai.ui.pdp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhoAmIListAdapter extends RecyclerView.Adapter<WhoAmIListAdapter.VideoCategoryViewHolder> {


     private JSONArray mVideosList;
     private Context context;
     private RecyclerItemClickListener clickListener;

     public WhoAmIListAdapter(JSONArray mVideoCategoryList, RecyclerItemClickListener listener) {
        this.mVideosList = mVideoCategoryList;
        this.clickListener=listener;
    }

    @Override
    public WhoAmIListAdapter.VideoCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.who_am_list_item, viewGroup, false);
        WhoAmIListAdapter.VideoCategoryViewHolder holder = new WhoAmIListAdapter.VideoCategoryViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final WhoAmIListAdapter.VideoCategoryViewHolder holder, final int position) {

        try {

            // A missing heading throws and is only logged; a missing body or button shows empty text.
            holder.t1.setText(mVideosList.getJSONObject(position).getString("contentHeading"));
            holder.t2.setText(mVideosList.getJSONObject(position).optString("contentBody"));
            // Both branches set visibility because holders are recycled; a holder reused after a
            // heading like "Share your profile" would otherwise keep its button hidden.
            if(mVideosList.getJSONObject(position).getString("contentHeading").contains("Share")){
                holder.t3.setVisibility(View.GONE);
            }else{
                holder.t3.setVisibility(View.VISIBLE);
            }
            JSONObject button = mVideosList.getJSONObject(position).optJSONObject("contentButton");
            holder.t3.setText(button != null ? button.optString("buttonTitle") : "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {

         // A null array yields an empty list instead of throwing.
         return  mVideosList!=null? mVideosList.length():0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;


        VideoCategoryViewHolder(View itemView) {
            super(itemView);

            // Fills t1, t2 and t3 and attaches the t3 click handler through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);

        }

        @OnClick(R.id.t3)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.t3:
                    if(clickListener!=null){
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is detached or pending removal. That value is passed on unchanged, and
                        // the activity's getJSONObject(-1) then throws and is only logged.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
